package me.zrh.wool.mvp.presenter;

import android.app.Application;

import com.jess.arms.c.e.c_2;
import com.jess.arms.d.g_2;

import javax.inject.Provider;

import dagger.internal.InjectedFieldSignature;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets the four shared fields on an existing ActivitySortPresenter. ActivitySortPresenterFactory
 * calls these setters right after construction.
 */
public final class ActivitySortPresenterMembersInjector implements e.g_2<ActivitySortPresenter> {
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<c_2> imageLoaderProvider;
    private final Provider<g_2> appManagerProvider;

    /**
     * Providers are kept unchecked, so a null one fails only when a runs.
     */
    public ActivitySortPresenterMembersInjector(
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<c_2> imageLoaderProvider,
            Provider<g_2>
                    appManagerProvider) {
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    public static e.g_2<ActivitySortPresenter> create(
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<c_2> imageLoaderProvider,

            Provider<g_2>
                    appManagerProvider) {
        return new ActivitySortPresenterMembersInjector(
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }

    /**
     * Static so the factory can call it without an injector instance. The field it writes must
     * stay visible to this package.
     */
    @InjectedFieldSignature("me.zrh.wool.mvp.presenter.ActivitySortPresenter.mAppManager")
    public static void injectAppManager(ActivitySortPresenter instance, g_2 appManager) {
        instance.appManager = appManager;
    }

    @InjectedFieldSignature("me.zrh.wool.mvp.presenter.ActivitySortPresenter.mApplication")
    public static void injectApplication(ActivitySortPresenter instance, Application application) {
        instance.application = application;
    }

    @InjectedFieldSignature("me.zrh.wool.mvp.presenter.ActivitySortPresenter.mErrorHandler")
    public static void injectErrorHandler(ActivitySortPresenter instance, RxErrorHandler errorHandler) {
        // Any value is stored as is, including null.
        instance.errorHandler = errorHandler;
    }

    @InjectedFieldSignature("me.zrh.wool.mvp.presenter.ActivitySortPresenter.mImageLoader")
    public static void injectImageLoader(ActivitySortPresenter instance, c_2 imageLoader) {
        instance.imageLoader = imageLoader;
    }

    @Override
    public void a(ActivitySortPresenter instance) {
        // Uses the same order as ActivitySortPresenterFactory.get, so both paths leave the
        // presenter in the same state. Each provider is read once per call.
        injectErrorHandler(instance, errorHandlerProvider.get());
        injectApplication(instance, applicationProvider.get());
        injectImageLoader(instance, imageLoaderProvider.get());
        injectAppManager(instance, appManagerProvider.get());
    }
}
