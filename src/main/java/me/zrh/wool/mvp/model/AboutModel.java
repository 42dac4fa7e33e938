/*
 * Gets the latest update info for the about screen from the Retrofit ActivityService, which it
 * obtains from the repository manager.
 */
package me.zrh.wool.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import me.zrh.wool.contract.AboutContract;
import me.zrh.wool.mvp.model.api.service.ActivityService;
import me.zrh.wool.mvp.model.entity.UpdateInfoEntity;

@ActivityScope
public class AboutModel extends BaseModel implements AboutContract.AboutModelContract{
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public AboutModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<UpdateInfoEntity> getUpdateInfo() {
        // The service is obtained on each call. The request runs only when the returned Observable
        // is subscribed, and its result reaches the subscriber unchanged.
        return mRepositoryManager.obtainRetrofitService(ActivityService.class).getLatestUpdate("asdf");
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
