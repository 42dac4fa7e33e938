package me.zrh.wool.mvp.presenter;

import android.app.Application;

import com.jess.arms.c.e.c_2;
import com.jess.arms.d.g_2;

import javax.inject.Provider;

import dagger.internal.InjectedFieldSignature;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Injects four shared fields into an existing LoadingPresenter. LoadingPresenterFactory reuses its
 * static setters.
 */
public final class LoadingPresenterMembersInjector implements e.g_2<LoadingPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<c_2> imageLoaderProvider;
  private final Provider<g_2> appManagerProvider;

  /**
   * No null checks are made. A null provider only fails when a runs.
   */
  public LoadingPresenterMembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<c_2> imageLoaderProvider,
      Provider<g_2>
          appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;

    this.appManagerProvider = appManagerProvider;
  }

  public static e.g_2<LoadingPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<c_2> imageLoaderProvider,

      Provider<g_2>
          appManagerProvider) {
    return new LoadingPresenterMembersInjector(
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  @Override
  public void a(LoadingPresenter instance) {
    // Keep this order aligned with LoadingPresenterFactory.get. If a provider throws, the
    // remaining fields stay unset.
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());

    injectAppManager(instance, appManagerProvider.get());
  }

  /**
   * Static for direct use by the factory. The value is assigned unchecked, null included.
   */
  @InjectedFieldSignature("me.zrh.wool.mvp.presenter.LoadingPresenter.mErrorHandler")
  public static void injectErrorHandler(
      LoadingPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  @InjectedFieldSignature("me.zrh.wool.mvp.presenter.LoadingPresenter.mApplication")
  public static void injectApplication(
      LoadingPresenter instance, Application application) {
    instance.application = application;
  }

  @InjectedFieldSignature("me.zrh.wool.mvp.presenter.LoadingPresenter.mImageLoader")
  public static void injectImageLoader(LoadingPresenter instance, c_2 imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * The field is written directly and must stay visible to this package.
   */
  @InjectedFieldSignature("me.zrh.wool.mvp.presenter.LoadingPresenter.mAppManager")
  public static void injectAppManager(LoadingPresenter instance, g_2 appManager) {
    instance.appManager = appManager;
  }
}
