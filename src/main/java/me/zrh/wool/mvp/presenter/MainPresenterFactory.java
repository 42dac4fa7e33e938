/*
 * Builds MainPresenter objects. get() passes values from the model and view providers to the
 * constructor through newInstance. It then fills the four remaining fields with
 * MainPresenterMembersInjector's static setters. The providers are only stored, so every get()
 * resolves them again and returns a new presenter.
 */
package me.zrh.wool.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.zrh.wool.contract.MainContract;

public final class MainPresenterFactory implements Factory<MainPresenter> {
  private final Provider<MainContract.MainModelContract> modelProvider;
  private final Provider<MainContract.MainView> rootViewProvider;
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager>
      appManagerProvider;

  public MainPresenterFactory(
      Provider<MainContract.MainModelContract> modelProvider,
      Provider<MainContract.MainView> rootViewProvider,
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
  public MainPresenter get() {
    // The model provider runs before the view provider, since Java evaluates arguments left to
    // right.
    MainPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    // These assignments come after construction, so MainPresenter's constructor cannot depend on
    // these four values from this factory.
    MainPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    MainPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    MainPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());

    MainPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Forwards the providers to the constructor in the same order.
   */
  public static MainPresenterFactory create(
      Provider<MainContract.MainModelContract> modelProvider,
      Provider<MainContract.MainView> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,

      Provider<AppManager>
          appManagerProvider) {
    return new MainPresenterFactory(
        modelProvider,
        rootViewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,

        appManagerProvider);
  }

  /**
   * Only calls the constructor, so the four injected fields stay unassigned by this path.
   */
  public static MainPresenter newInstance(
      MainContract.MainModelContract model, MainContract.MainView rootView) {
    return new MainPresenter(model, rootView);
  }
}
