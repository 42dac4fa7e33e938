/*
 * Builds a SplashAdPresenter in two stages: the model and view go through its constructor, then
 * the error handler, application, image loader and app manager are written into its fields by the
 * static helpers of SplashAdPresenterMembersInjector. Each dependency is kept as an unresolved
 * Provider and only queried inside get(), so every call to get() asks all six providers for a
 * value at that moment.
 */
package me.zrh.wool.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.zrh.wool.contract.SplashAdContract.SplashAdModelContract;
import me.zrh.wool.contract.SplashAdContract.SplashAdView;

/**
 * The constructor only stores the six providers and calls get() on none of them, so creating the
 * factory resolves no dependency.
 */
public final class SplashAdPresenterFactory implements Factory<SplashAdPresenter> {
  private final Provider<SplashAdModelContract> modelProvider;

  private final Provider<SplashAdView> rootViewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public SplashAdPresenterFactory(Provider<SplashAdModelContract> modelProvider, Provider<SplashAdView> rootViewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static SplashAdPresenterFactory create(Provider<SplashAdModelContract> modelProvider, Provider<SplashAdView> rootViewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new SplashAdPresenterFactory(modelProvider, rootViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Runs the constructor alone, so a presenter made here has none of its four field dependencies
   * set until the injector helpers assign them.
   */
  public static SplashAdPresenter newInstance(SplashAdModelContract model, SplashAdView rootView) {
    return new SplashAdPresenter(model, rootView);
  }

  @Override
  public SplashAdPresenter get() {
    // Construction has to come first because the field helpers need an existing instance. The
    // fields are only assigned after the constructor returns, so SplashAdPresenter's constructor
    // cannot use any of them.
    SplashAdPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    // The fields are filled in the order error handler, application, image loader, app manager;
    // each provider is queried right before its own assignment.
    SplashAdPresenterMembersInjector.injectMErrorHandler(instance, rxErrorHandlerProvider.get());
    SplashAdPresenterMembersInjector.injectMApplication(instance, applicationProvider.get());
    SplashAdPresenterMembersInjector.injectMImageLoader(instance, imageLoaderProvider.get());
    SplashAdPresenterMembersInjector.injectMAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
