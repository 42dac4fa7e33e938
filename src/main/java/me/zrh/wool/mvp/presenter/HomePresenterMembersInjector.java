/*
 * Sets the four injected fields of an already constructed HomePresenter. injectMembers takes one
 * value from each stored provider and passes it to the matching static setter.
 * HomePresenterFactory.get() reuses those setters right after it constructs a presenter. Since the
 * setters assign fields directly, the fields must remain accessible from this package.
 */
package me.zrh.wool.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.internal.InjectedFieldSignature;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomePresenterMembersInjector implements dagger.MembersInjector<HomePresenter> {
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    /**
     * Providers are stored unchecked, so a null one fails only once injectMembers is invoked.
     */
    public HomePresenterMembersInjector(
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;

        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Forwards to the constructor and exposes the result through the MembersInjector interface
     * only.
     */
    public static dagger.MembersInjector<HomePresenter> create(
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new HomePresenterMembersInjector(
                errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    /**
     * Each call gets new provider values and replaces the previous ones. If a provider throws,
     * only the fields set before it have changed.
     */
    @Override
    public void injectMembers(HomePresenter instance) {
        injectErrorHandler(instance, errorHandlerProvider.get());
        injectApplication(instance, applicationProvider.get());
        injectImageLoader(instance, imageLoaderProvider.get());
        injectAppManager(instance, appManagerProvider.get());
    }

    /**
     * The annotation string names the HomePresenter field this method writes, so it has to follow
     * the field if it is renamed. The value is assigned without a null check.
     */
    @InjectedFieldSignature("me.zrh.wool.mvp.presenter.HomePresenter.errorHandler")
    public static void injectErrorHandler(
            HomePresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    @InjectedFieldSignature("me.zrh.wool.mvp.presenter.HomePresenter.application")
    public static void injectApplication(
            HomePresenter instance, Application application) {
        instance.application = application;
    }

    @InjectedFieldSignature("me.zrh.wool.mvp.presenter.HomePresenter.imageLoader")
    public static void injectImageLoader(
            HomePresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    @InjectedFieldSignature("me.zrh.wool.mvp.presenter.HomePresenter.appManager")
    public static void injectAppManager(HomePresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }
}
