/*
 * Sets the four field dependencies of an existing SplashAdPresenter: error handler, application,
 * image loader and app manager. Each one is assigned directly to the presenter's field.
 * injectMembers pulls one value from each stored Provider per call and hands it to a static helper
 * per field. SplashAdPresenterFactory calls these same static helpers after constructing a
 * presenter, so both paths write the fields identically.
 */
package me.zrh.wool.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SplashAdPresenterMembersInjector implements MembersInjector<SplashAdPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public SplashAdPresenterMembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  public static MembersInjector<SplashAdPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new SplashAdPresenterMembersInjector(
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Each call queries every provider again and overwrites the fields without checking them, so a
   * second call replaces earlier values and a null from a provider is stored as is.
   */
  @Override
  public void injectMembers(SplashAdPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  /**
   * The annotation names the presenter field this helper writes. The plain assignment only
   * compiles while that field is visible from this package, so making it private breaks this
   * class.
   */
  @InjectedFieldSignature("me.zrh.wool.mvp.presenter.SplashAdPresenter.mErrorHandler")
  public static void injectMErrorHandler(SplashAdPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  /**
   * Same direct-assignment pattern as the error-handler helper, for the Application field.
   */
  @InjectedFieldSignature("me.zrh.wool.mvp.presenter.SplashAdPresenter.mApplication")
  public static void injectMApplication(SplashAdPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  @InjectedFieldSignature("me.zrh.wool.mvp.presenter.SplashAdPresenter.mImageLoader")
  public static void injectMImageLoader(SplashAdPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  @InjectedFieldSignature("me.zrh.wool.mvp.presenter.SplashAdPresenter.mAppManager")
  public static void injectMAppManager(SplashAdPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
