package me.zrh.wool.mvp.presenter;

import android.app.Application;

import com.jess.arms.c.e.c_2;
import com.jess.arms.d.g_2;

import javax.inject.Provider;

import dagger.internal.InjectedFieldSignature;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets four fields on an already built HomePresenter. Its static setters are also used by
 * HomePresenterFactory.
 */
public final class HomePresenterMembersInjector implements e.g_2<HomePresenter> {
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<c_2> imageLoaderProvider;
    private final Provider<g_2> appManagerProvider;

    /**
     * Providers are stored unchecked, so a null one fails only once a is invoked.
     */
    public HomePresenterMembersInjector(
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<c_2> imageLoaderProvider,
            Provider<g_2> appManagerProvider) {
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;

        this.appManagerProvider = appManagerProvider;
    }

    public static e.g_2<HomePresenter> create(
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<c_2> imageLoaderProvider,
            Provider<g_2> appManagerProvider) {
        return new HomePresenterMembersInjector(
                errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    @Override
    public void a(HomePresenter instance) {
        // Must stay in the same order as HomePresenterFactory.get so both routes agree. An
        // exception from a provider leaves the later fields unset.
        injectErrorHandler(instance, errorHandlerProvider.get());
        injectApplication(instance, applicationProvider.get());
        injectImageLoader(instance, imageLoaderProvider.get());
        injectAppManager(instance, appManagerProvider.get());
    }

    /**
     * Static so it can be called without an injector instance. Null is stored without complaint.
     */
    @InjectedFieldSignature("me.zrh.wool.mvp.presenter.HomePresenter.mErrorHandler")
    public static void injectErrorHandler(
            HomePresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    @InjectedFieldSignature("me.zrh.wool.mvp.presenter.HomePresenter.mApplication")
    public static void injectApplication(
            HomePresenter instance, Application application) {
        instance.application = application;
    }

    @InjectedFieldSignature("me.zrh.wool.mvp.presenter.HomePresenter.mImageLoader")
    public static void injectImageLoader(
            HomePresenter instance, c_2 imageLoader) {
        instance.imageLoader = imageLoader;
    }

    /**
     * Assigns the field directly, so the field must remain accessible within this package.
     */
    @InjectedFieldSignature("me.zrh.wool.mvp.presenter.HomePresenter.mAppManager")
    public static void injectAppManager(HomePresenter instance, g_2 appManager) {
        instance.appManager = appManager;
    }
}
