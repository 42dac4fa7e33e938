/*
 * Creates ActivityDetailPresenter objects for the dependency graph. get builds the presenter from
 * the model and view providers through newInstance. It then fills the error handler, application,
 * image loader and app manager by direct field assignment. Each call returns a new presenter, and
 * the factory itself keeps only the six providers. Whether those dependencies are shared between
 * presenters depends on the providers.
 */
package me.zrh.wool.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.zrh.wool.contract.ActivityDetailContract;

/**
 * Builds an ActivityDetailPresenter from model and view, then sets its four injected fields
 * directly (ActivityDetailPresenter has no MembersInjector). Each get() returns a new presenter.
 */
public final class ActivityDetailPresenter_Factory implements Factory<ActivityDetailPresenter> {
    private final Provider<ActivityDetailContract.ActivityDetailModelContract> modelProvider;
    private final Provider<ActivityDetailContract.ActivityDetailView> rootViewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    /**
     * Providers are stored as given, with no null check. A null provider shows up only as a
     * NullPointerException on the first get.
     */
    public ActivityDetailPresenter_Factory(
            Provider<ActivityDetailContract.ActivityDetailModelContract> modelProvider,
            Provider<ActivityDetailContract.ActivityDetailView> rootViewProvider,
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
    public ActivityDetailPresenter get() {
        // The model and view are fetched before construction. The other four values are fetched
        // only after the presenter exists, one provider at a time.
        ActivityDetailPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
        // Plain field writes: if the field moves to another package or becomes private, these
        // assignments stop compiling.
        instance.errorHandler = errorHandlerProvider.get();
        instance.application = applicationProvider.get();
        instance.imageLoader = imageLoaderProvider.get();
        instance.appManager = appManagerProvider.get();
        return instance;
    }

    /**
     * Takes the same arguments, in the same order, as the constructor. No provider is called until
     * get runs.
     */
    public static ActivityDetailPresenter_Factory create(
            Provider<ActivityDetailContract.ActivityDetailModelContract> modelProvider,
            Provider<ActivityDetailContract.ActivityDetailView> rootViewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new ActivityDetailPresenter_Factory(
                modelProvider,
                rootViewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }

    /**
     * Builds the presenter from model and view only. The error handler, application, image loader
     * and app manager stay unset until get assigns them.
     */
    public static ActivityDetailPresenter newInstance(
            ActivityDetailContract.ActivityDetailModelContract model, ActivityDetailContract.ActivityDetailView rootView) {
        return new ActivityDetailPresenter(model, rootView);
    }
}
