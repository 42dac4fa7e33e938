/*
 * Activity-scoped model for the splash ad screen. It declares no data methods and only holds the
 * injected Gson and Application until onDestroy.
 */
package me.zrh.wool.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

import me.zrh.wool.contract.SplashAdContract;

@ActivityScope
public class SplashAdModel extends BaseModel implements SplashAdContract.SplashAdModelContract {
    @Inject
    Gson gson;
    @Inject
    Application application;
    @Inject
    public SplashAdModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
