/*
 * Drives the startup sequence from the lifecycle create event. A stored agreement flag decides the
 * first step: a first-time user goes to the agreement screen, and anyone else goes straight to the
 * permission step. Two event-bus subscribers carry the flow on, one when the agreement is accepted
 * and one when the permission guide dialog closes. The permission step shows the guide only if
 * some permission is missing. Either way it ends in one runtime permission request, and its single
 * result launches the splash ad screen and ends this one, whatever the user granted.
 */
package me.zrh.wool.mvp.presenter;

import android.Manifest;
import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.orhanobut.hawk.Hawk;
import com.tbruyelle.rxpermissions2.RxPermissions;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.zrh.wool.contract.SplashContract;
import me.zrh.wool.mvp.ui.activity.AgreementActivity;
import me.zrh.wool.mvp.ui.activity.SplashAdActivity;
import me.zrh.wool.mvp.ui.dialog.PermissionGuideDialogFragment;

import org.simple.eventbus.Subscriber;

import timber.log.Timber;

/**
 * ================================================
 * 启动页 Presenter
 * 启动流程: 用户协议(首次) -> 权限说明弹窗 -> 申请权限 -> 开屏广告
 * <p>
 * ================================================
 */
@ActivityScope
public class SplashPresenter extends BasePresenter<SplashContract.SplashModelContract, SplashContract.SplashView> {

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    @Inject
    RxPermissions mRxPermissions;

    /**
     * The same five permissions are checked before the guide is shown and requested afterwards, so
     * a change here affects both steps.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION};


    @Inject
    public SplashPresenter(SplashContract.SplashModelContract model, SplashContract.SplashView rootView) {
        super(model, rootView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
        // Hawk returns the given default false when the key was never stored, so a fresh install
        // always starts at the agreement screen.
        if (!Hawk.get("ALLOW_AGREEMENT", false)) {
            // 首次启动: 先同意用户协议, 同意后 AgreementActivity 以 ALLOW_AGREEMENT 通知
            mRootView.launchActivity(AgreementActivity.getAgreementIntent(mRootView.getActivity()));
        } else {
            showPermissionGuide();
        }
    }

    /**
     * Runs on the event bus for the ALLOW_AGREEMENT tag. The posted activity is never used; only
     * the signal moves the flow to the permission step.
     */
    @Subscriber(tag = "ALLOW_AGREEMENT")
    public void onAgreementAllowed(AgreementActivity activity) {
        Timber.d("onAgreementAllowed");
        showPermissionGuide();
    }

    /**
     * The result string is only logged. However the guide dialog closes, the permission request
     * follows.
     */
    @Subscriber(tag = "PERMISSION_GUIDE_DIALOG_CLOSE")
    public void onPermissionGuideClosed(String result) {
        Timber.d("onPermissionGuideClosed:%s", result);
        requestPermissions();
    }

    private void showPermissionGuide() {
        // 权限都已授予时不再说明, 直接进入开屏广告
        boolean allGranted = true;
        for (String permission : PERMISSIONS) {
            // The &= keeps checking every permission, and a single missing one makes allGranted
            // false, which shows the guide.
            allGranted &= mRxPermissions.isGranted(permission);
        }
        if (allGranted) {
            requestPermissions();
            return;
        }
        PermissionGuideDialogFragment.newInstance().showDialog(mRootView.getActivity().getSupportFragmentManager());
    }

    /**
     * 申请协议中说明的设备、相机、相册、位置权限; 无论是否授予都进入开屏广告
     */
    private void requestPermissions() {
        // For several permissions RxPermissions emits one combined boolean, true only if all are
        // granted, so the subscriber runs once and launches the ad screen whether or not it is
        // true.
        mRxPermissions.request(PERMISSIONS)
                .subscribe(granted -> {
                    Timber.d("requestPermissions granted:%s", granted);
                    mRootView.launchActivity(SplashAdActivity.createIntent(mRootView.getActivity()));
                    mRootView.killMyself();
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mImageLoader = null;
        this.mAppManager = null;
        this.mApplication = null;
        this.mRxPermissions = null;
    }
}
