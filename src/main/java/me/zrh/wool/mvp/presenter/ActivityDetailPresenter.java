/*
 * Presenter for the activity detail screen, scoped to one Activity. It holds the injected model,
 * view and four injected helpers, starts no requests itself, and only releases those helpers on
 * destroy.
 */
package me.zrh.wool.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.zrh.wool.contract.ActivityDetailContract;

/**
 * ================================================
 * 活动详情
 * <p>
 * ================================================
 */
@ActivityScope
public class ActivityDetailPresenter extends BasePresenter<ActivityDetailContract.ActivityDetailModelContract, ActivityDetailContract.ActivityDetailView> {

    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    AppManager appManager;
    @Inject
    ImageLoader imageLoader;


    @Inject
    public ActivityDetailPresenter(ActivityDetailContract.ActivityDetailModelContract model, ActivityDetailContract.ActivityDetailView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs before the fields are cleared.
        super.onDestroy();
        this.errorHandler = null;
        this.imageLoader = null;
        this.appManager = null;
        this.application = null;
    }
}
