/*
 * Creates AboutPresenter objects for the dependency graph. Each get reads the model and view from
 * their providers and builds the presenter through newInstance. It then assigns the error handler,
 * application, image loader and app manager straight into the presenter's fields. The factory
 * holds only providers, so whether a dependency is shared or made fresh is decided by its
 * provider, not here.
 */
package me.zrh.wool.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.zrh.wool.contract.AboutContract;

/**
 * Builds an AboutPresenter from model and view, then sets its four injected fields directly
 * (AboutPresenter has no MembersInjector). Each get() returns a new presenter.
 */
public final class AboutPresenter_Factory implements Factory<AboutPresenter> {
    private final Provider<AboutContract.AboutModelContract> modelProvider;
    private final Provider<AboutContract.AboutView> rootViewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public AboutPresenter_Factory(
            Provider<AboutContract.AboutModelContract> modelProvider,
            Provider<AboutContract.AboutView> rootViewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public AboutPresenter get() {
        // Providers are read in a fixed order: model, view, then the four fields. If any of them
        // throws, no presenter is returned.
        AboutPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
        // The fields are set after construction, so the constructor cannot rely on them. They must
        // stay visible to this package for these assignments to compile.
        instance.errorHandler = errorHandlerProvider.get();
        instance.application = applicationProvider.get();
        instance.imageLoader = imageLoaderProvider.get();
        instance.appManager = appManagerProvider.get();
        return instance;
    }

    /**
     * Static creator taking the constructor's argument order; it stores the providers and calls
     * none of them.
     */
    public static AboutPresenter_Factory create(
            Provider<AboutContract.AboutModelContract> modelProvider,
            Provider<AboutContract.AboutView> rootViewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new AboutPresenter_Factory(
                modelProvider,
                rootViewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }

    /**
     * Builds a presenter without its four injected fields; a caller using only this method must
     * set them itself.
     */
    public static AboutPresenter newInstance(
            AboutContract.AboutModelContract model, AboutContract.AboutView rootView) {
        return new AboutPresenter(model, rootView);
    }
}
