package me.zrh.wool.mvp.presenter;

import android.app.Application;

import com.jess.arms.c.e.c_2;
import com.jess.arms.d.g_2;

import javax.inject.Provider;

import dagger.internal.InjectedFieldSignature;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Injects the error handler, application, image loader and app manager into a FeedbackPresenter
 * that already exists.
 */
public final class FeedbackPresenterMembersInjector implements e.g_2<FeedbackPresenter> {
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<c_2> imageLoaderProvider;
    private final Provider<g_2> appManagerProvider;

    /**
     * No null checks are done here. A missing provider fails at the first call to a.
     */
    public FeedbackPresenterMembersInjector(
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<c_2> imageLoaderProvider,
            Provider<g_2> appManagerProvider) {
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;

        this.appManagerProvider = appManagerProvider;
    }

    public static e.g_2<FeedbackPresenter> create(
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<c_2> imageLoaderProvider,
            Provider<g_2> appManagerProvider) {
        return new FeedbackPresenterMembersInjector(
                errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    @Override
    public void a(FeedbackPresenter instance) {
        // Keep this order in step with FeedbackPresenterFactory.get so both paths produce the same
        // state. If a provider throws partway, the fields after it remain unset.
        injectErrorHandler(instance, errorHandlerProvider.get());
        injectApplication(instance, applicationProvider.get());
        injectImageLoader(instance, imageLoaderProvider.get());
        injectAppManager(instance, appManagerProvider.get());
    }

    /**
     * Static so the factory can use it directly. It assigns the field without checks, so null is
     * accepted.
     */
    @InjectedFieldSignature("me.zrh.wool.mvp.presenter.FeedbackPresenter.mErrorHandler")
    public static void injectErrorHandler(
            FeedbackPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    @InjectedFieldSignature("me.zrh.wool.mvp.presenter.FeedbackPresenter.mApplication")
    public static void injectApplication(
            FeedbackPresenter instance, Application application) {
        instance.application = application;
    }

    @InjectedFieldSignature("me.zrh.wool.mvp.presenter.FeedbackPresenter.mImageLoader")
    public static void injectImageLoader(
            FeedbackPresenter instance, c_2 imageLoader) {
        instance.imageLoader = imageLoader;
    }

    /**
     * Writes the field directly, which requires the field to stay visible within this package.
     */
    @InjectedFieldSignature("me.zrh.wool.mvp.presenter.FeedbackPresenter.mAppManager")
    public static void injectAppManager(FeedbackPresenter instance, g_2 appManager) {
        instance.appManager = appManager;
    }
}
