/*
 * Runs the update check for the about screen. It fetches the latest update info from the model,
 * waits two seconds, works on the IO scheduler, delivers on the main thread, and stops with the
 * view's lifecycle. Every Observer callback is forwarded to the view's AboutPresenter2. That
 * object receives the raw events and then either a repeat checkUpdate call or showUpdateInfo,
 * depending on the version comparison.
 */
package me.zrh.wool.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.zrh.wool.contract.AboutContract;
import me.zrh.wool.mvp.model.entity.UpdateInfoEntity;

/**
 * ================================================
 * 关于页面
 * <p>
 * ================================================
 */
@ActivityScope
public class AboutPresenter extends BasePresenter<AboutContract.AboutModelContract, AboutContract.AboutView> {

    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    AppManager appManager;
    @Inject
    ImageLoader imageLoader;


    @Inject
    public AboutPresenter(AboutContract.AboutModelContract model, AboutContract.AboutView rootView) {
        super(model, rootView);
    }

    /**
     * 检查更新
     */
    public void checkUpdate() {
        // Each result and the completion are held for two seconds before reaching the observer.
        // Errors pass without that wait, which is delay's default behavior.
        mModel.getUpdateInfo()
                .delay(2L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new Observer<UpdateInfoEntity>() {
                    // Read once, when checkUpdate builds this observer, so all four callbacks go
                    // to the same object even if the view later returns another one.
                    AboutContract.AboutPresenter2 presenter = mRootView.getPresenter();

                    @Override
                    public void onNext(UpdateInfoEntity updateInfo) {
                        presenter.onNext(updateInfo);
                        // A null result, or a code not above DeviceUtils.getVersionCode(application), goes to
                        // checkUpdate(). Only a strictly higher code shows the update. For
                        // example, with a value of 5, code 5 checks again and code 6 shows info.
                        if (updateInfo == null) {
                            presenter.checkUpdate();
                        } else {
                            if (updateInfo.getCode() <= DeviceUtils.getVersionCode(application)) {
                                presenter.checkUpdate();
                            } else {
                                presenter.showUpdateInfo(updateInfo);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        presenter.onError(throwable);
                    }

                    @Override
                    public void onComplete() {
                        presenter.onComplete();

                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // The Disposable is handed to the view's presenter, so that object holds
                        // the only handle this code gives for cancelling the request.
                        presenter.onSubscribe(disposable);
                    }
                });
    }

    /**
     * Runs the base teardown first, then clears the four injected references held by this
     * presenter.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.imageLoader = null;
        this.appManager = null;
        this.application = null;
    }
}
