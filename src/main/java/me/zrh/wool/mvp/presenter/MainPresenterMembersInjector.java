/*
 * Sets the error handler, application, image loader and app manager of an already built
 * MainPresenter. injectMembers resolves each stored provider once and passes the value to the
 * matching static setter. MainPresenterFactory.get() calls the same setters directly after
 * construction. These setters assign the fields directly, so the fields must be accessible from
 * this package.
 */
package me.zrh.wool.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.internal.InjectedFieldSignature;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MainPresenterMembersInjector implements dagger.MembersInjector<MainPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  /**
   * Providers are not checked for null. A null one fails when injectMembers is called.
   */
  public MainPresenterMembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager>
          appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;

    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Returns the injector as the MembersInjector interface, forwarding the providers in the same
   * order.
   */
  public static dagger.MembersInjector<MainPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,

      Provider<AppManager>
          appManagerProvider) {
    return new MainPresenterMembersInjector(
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Every call overwrites the four fields with new provider values. If a provider throws midway,
   * the fields set before it have changed and the rest are untouched.
   */
  @Override
  public void injectMembers(MainPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());

    injectAppManager(instance, appManagerProvider.get());
  }

  /**
   * The annotation string names the MainPresenter field this method writes and has to be updated
   * if that field is renamed. The value is stored without checking for null.
   */
  @InjectedFieldSignature("me.zrh.wool.mvp.presenter.MainPresenter.errorHandler")
  public static void injectErrorHandler(
      MainPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  @InjectedFieldSignature("me.zrh.wool.mvp.presenter.MainPresenter.application")
  public static void injectApplication(
      MainPresenter instance, Application application) {
    instance.application = application;
  }

  @InjectedFieldSignature("me.zrh.wool.mvp.presenter.MainPresenter.imageLoader")
  public static void injectImageLoader(MainPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("me.zrh.wool.mvp.presenter.MainPresenter.appManager")
  public static void injectAppManager(MainPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
