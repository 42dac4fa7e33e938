/*
 * Builds FeedbackPresenter objects. get() gets the model and view from their providers, constructs
 * the presenter through newInstance, and then fills the error handler, application, image loader
 * and app manager with FeedbackPresenterMembersInjector's static setters. The six providers are
 * only stored, so each get() call asks all of them again and returns a new presenter.
 */
package me.zrh.wool.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.zrh.wool.contract.FeedbackContract;

public final class FeedbackPresenterFactory implements Factory<FeedbackPresenter> {
    private final Provider<FeedbackContract.FeedbackModelContract> modelProvider;
    private final Provider<FeedbackContract.FeedbackView> rootViewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<AppManager> appManagerProvider;

    public FeedbackPresenterFactory(
            Provider<FeedbackContract.FeedbackModelContract> modelProvider,
            Provider<FeedbackContract.FeedbackView> rootViewProvider,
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
    public FeedbackPresenter get() {
        // Arguments are evaluated left to right, so the model provider runs before the view
        // provider. A failure in either stops the call before any object exists.
        FeedbackPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
        // These setters run after construction, so FeedbackPresenter's constructor cannot use
        // these four values from this path. If a later provider throws, the half-filled presenter
        // is not returned.
        FeedbackPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        FeedbackPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
        FeedbackPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
        FeedbackPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
        return instance;
    }

    /**
     * Only forwards to the constructor with the providers in the same order.
     */
    public static FeedbackPresenterFactory create(
            Provider<FeedbackContract.FeedbackModelContract> modelProvider,
            Provider<FeedbackContract.FeedbackView> rootViewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager>
                    appManagerProvider) {
        return new FeedbackPresenterFactory(
                modelProvider,
                rootViewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }

    /**
     * Constructs the presenter from the model and view only and injects no fields. Use get() to
     * receive a fully filled presenter.
     */
    public static FeedbackPresenter newInstance(
            FeedbackContract.FeedbackModelContract model, FeedbackContract.FeedbackView rootView) {
        return new FeedbackPresenter(model, rootView);
    }
}
