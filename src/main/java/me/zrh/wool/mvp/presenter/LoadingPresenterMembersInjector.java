/*
 * Assigns the four injected fields of an existing LoadingPresenter. injectMembers resolves each
 * stored provider once and calls the matching static setter. LoadingPresenterFactory.get() invokes
 * those same setters after construction. Because the setters write the fields directly, the fields
 * must stay visible within this package.
 */
package me.zrh.wool.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.internal.InjectedFieldSignature;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LoadingPresenterMembersInjector implements dagger.MembersInjector<LoadingPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  /**
   * No null checks are made. A null provider only fails when injectMembers runs.
   */
  public LoadingPresenterMembersInjector(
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
   * Returns a new injector typed as the interface, with the providers in the same order.
   */
  public static dagger.MembersInjector<LoadingPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,

      Provider<AppManager>
          appManagerProvider) {
    return new LoadingPresenterMembersInjector(
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Replaces any earlier values with fresh ones from the providers. The order is error handler,
   * application, image loader, app manager, and a failure partway leaves the later fields as they
   * were.
   */
  @Override
  public void injectMembers(LoadingPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());

    injectAppManager(instance, appManagerProvider.get());
  }

  /**
   * The annotation string records the LoadingPresenter field this method writes and has to change
   * if the field is renamed. No null check is made.
   */
  @InjectedFieldSignature("me.zrh.wool.mvp.presenter.LoadingPresenter.errorHandler")
  public static void injectErrorHandler(
      LoadingPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  @InjectedFieldSignature("me.zrh.wool.mvp.presenter.LoadingPresenter.application")
  public static void injectApplication(
      LoadingPresenter instance, Application application) {
    instance.application = application;
  }

  @InjectedFieldSignature("me.zrh.wool.mvp.presenter.LoadingPresenter.imageLoader")
  public static void injectImageLoader(LoadingPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("me.zrh.wool.mvp.presenter.LoadingPresenter.appManager")
  public static void injectAppManager(LoadingPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
