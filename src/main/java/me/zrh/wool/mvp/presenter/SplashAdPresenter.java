/*
 * Presenter for the splash advertisement screen. The activity loads the ad itself, so this class
 * holds only the model, the view and four field-injected framework objects, and it has no request
 * logic. onDestroy runs the base teardown first and then nulls the injected fields, so nothing
 * injected is kept once the screen is destroyed.
 */
package me.zrh.wool.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.zrh.wool.contract.SplashAdContract;

/**
 * ================================================
 * 开屏广告 Presenter (广告由 SplashAdActivity 自己加载)
 * <p>
 * ================================================
 */
@ActivityScope
public class SplashAdPresenter extends BasePresenter<SplashAdContract.SplashAdModelContract, SplashAdContract.SplashAdView> {

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;


    @Inject
    public SplashAdPresenter(SplashAdContract.SplashAdModelContract model, SplashAdContract.SplashAdView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mImageLoader = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
