/*
 * Builds LoadingPresenter objects. get() creates the presenter from the model and view providers
 * through newInstance. It then sets the error handler, application, image loader and app manager
 * using LoadingPresenterMembersInjector's static setters. The stored providers are consulted on
 * every get() call, so each call yields a new presenter.
 */
package me.zrh.wool.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.zrh.wool.contract.LoadingContract;

public final class LoadingPresenterFactory implements Factory<LoadingPresenter> {
  private final Provider<LoadingContract.LoadingModelContract> modelProvider;
  private final Provider<LoadingContract.LoadingView> rootViewProvider;
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager>
      appManagerProvider;

  public LoadingPresenterFactory(
      Provider<LoadingContract.LoadingModelContract> modelProvider,
      Provider<LoadingContract.LoadingView> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,

      Provider<AppManager>
          appManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;

    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public LoadingPresenter get() {
    // The model provider is evaluated before the view provider. If either throws, no presenter is
    // made.
    LoadingPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    // Fields are set only after the constructor has run, so LoadingPresenter's constructor cannot
    // use these four values from this factory.
    LoadingPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    LoadingPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    LoadingPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());

    LoadingPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Only forwards the six providers to the constructor in the same order.
   */
  public static LoadingPresenterFactory create(
      Provider<LoadingContract.LoadingModelContract> modelProvider,
      Provider<LoadingContract.LoadingView> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,

      Provider<AppManager> appManagerProvider) {
    return new LoadingPresenterFactory(
        modelProvider,
        rootViewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,

        appManagerProvider);
  }

  /**
   * Makes the presenter with the constructor alone. None of the four injected fields is assigned
   * here.
   */
  public static LoadingPresenter newInstance(
      LoadingContract.LoadingModelContract model, LoadingContract.LoadingView rootView) {
    return new LoadingPresenter(model, rootView);
  }
}
