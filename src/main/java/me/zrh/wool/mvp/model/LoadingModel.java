/*
 * Fragment-scoped model for the loading screen. It offers nothing beyond its injected Gson and
 * Application, which onDestroy releases.
 */
package me.zrh.wool.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

import me.zrh.wool.contract.LoadingContract;

@FragmentScope
public class LoadingModel extends BaseModel implements LoadingContract.LoadingModelContract {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public LoadingModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
