/*
 * Builds a SplashPresenter by passing the model and view to its constructor and then assigning
 * five field dependencies through the static helpers of SplashPresenterMembersInjector: error
 * handler, application, image loader, app manager and RxPermissions. The seven Providers are only
 * stored at construction and are queried inside get(), one value per provider per call. The
 * presenter's constructor therefore runs before any of the five fields exists.
 */
package me.zrh.wool.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.zrh.wool.contract.SplashContract.SplashModelContract;
import me.zrh.wool.contract.SplashContract.SplashView;

public final class SplashPresenterFactory implements Factory<SplashPresenter> {
  private final Provider<SplashModelContract> modelProvider;

  private final Provider<SplashView> rootViewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * This provider is only used in get(), where it supplies the presenter's RxPermissions field as
   * the last dependency assigned.
   */
  private final Provider<RxPermissions> rxPermissionsProvider;

  public SplashPresenterFactory(Provider<SplashModelContract> modelProvider, Provider<SplashView> rootViewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider, Provider<RxPermissions> rxPermissionsProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
  }

  public static SplashPresenterFactory create(Provider<SplashModelContract> modelProvider, Provider<SplashView> rootViewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider, Provider<RxPermissions> rxPermissionsProvider) {
    return new SplashPresenterFactory(modelProvider, rootViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, rxPermissionsProvider);
  }

  /**
   * Creates the presenter with its constructor dependencies only; the five field dependencies stay
   * unassigned until the injector helpers run.
   */
  public static SplashPresenter newInstance(SplashModelContract model, SplashView rootView) {
    return new SplashPresenter(model, rootView);
  }

  @Override
  public SplashPresenter get() {
    // The instance must exist before any helper can write to it, so the constructor call precedes
    // every field assignment.
    SplashPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    SplashPresenterMembersInjector.injectMErrorHandler(instance, rxErrorHandlerProvider.get());
    SplashPresenterMembersInjector.injectMApplication(instance, applicationProvider.get());
    SplashPresenterMembersInjector.injectMImageLoader(instance, imageLoaderProvider.get());
    SplashPresenterMembersInjector.injectMAppManager(instance, appManagerProvider.get());
    // RxPermissions is assigned after the other four, so nothing that runs during construction or
    // earlier assignments can see it.
    SplashPresenterMembersInjector.injectMRxPermissions(instance, rxPermissionsProvider.get());
    return instance;
  }
}
