/*
 * Fills five field dependencies of an existing SplashPresenter: error handler, application, image
 * loader, app manager and RxPermissions. Each is assigned directly to the presenter's field.
 * injectMembers queries every stored Provider once per call and passes each result to a static
 * per-field helper. SplashPresenterFactory reuses those static helpers after building the
 * presenter, which keeps both injection paths writing the same fields in the same order.
 */
package me.zrh.wool.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SplashPresenterMembersInjector implements MembersInjector<SplashPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<RxPermissions> mRxPermissionsProvider;

  /**
   * Only stores the providers; no value is resolved until injectMembers is called.
   */
  public SplashPresenterMembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider, Provider<RxPermissions> mRxPermissionsProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mRxPermissionsProvider = mRxPermissionsProvider;
  }

  public static MembersInjector<SplashPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<RxPermissions> mRxPermissionsProvider) {
    return new SplashPresenterMembersInjector(
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mRxPermissionsProvider);
  }

  /**
   * Every call asks all five providers again and overwrites the fields unconditionally, so
   * repeated calls replace earlier values, and a null returned by a provider ends up in the field.
   */
  @Override
  public void injectMembers(SplashPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMRxPermissions(instance, mRxPermissionsProvider.get());
  }

  /**
   * The annotation identifies the field this helper targets. The direct assignment needs the
   * presenter field to stay visible from this package.
   */
  @InjectedFieldSignature("me.zrh.wool.mvp.presenter.SplashPresenter.mErrorHandler")
  public static void injectMErrorHandler(SplashPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("me.zrh.wool.mvp.presenter.SplashPresenter.mApplication")
  public static void injectMApplication(SplashPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  @InjectedFieldSignature("me.zrh.wool.mvp.presenter.SplashPresenter.mImageLoader")
  public static void injectMImageLoader(SplashPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  @InjectedFieldSignature("me.zrh.wool.mvp.presenter.SplashPresenter.mAppManager")
  public static void injectMAppManager(SplashPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  /**
   * The one helper the splash-ad injector lacks. It writes the presenter's RxPermissions field
   * directly, under the same visibility rule as the other helpers.
   */
  @InjectedFieldSignature("me.zrh.wool.mvp.presenter.SplashPresenter.mRxPermissions")
  public static void injectMRxPermissions(SplashPresenter instance, RxPermissions mRxPermissions) {
    instance.mRxPermissions = mRxPermissions;
  }
}
