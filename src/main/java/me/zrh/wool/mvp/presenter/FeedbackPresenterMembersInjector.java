/*
 * Assigns the error handler, application, image loader and app manager of an existing
 * FeedbackPresenter. injectMembers pulls one value from each stored provider and hands it to the
 * matching static setter. FeedbackPresenterFactory.get() calls the same setters itself after
 * construction. The setters write the presenter's fields directly, so those fields have to stay
 * reachable from this package.
 */
package me.zrh.wool.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.internal.InjectedFieldSignature;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FeedbackPresenterMembersInjector implements dagger.MembersInjector<FeedbackPresenter> {
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    /**
     * No null checks are done here. A missing provider fails at the first call to injectMembers.
     */
    public FeedbackPresenterMembersInjector(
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
     * Forwards to the constructor and returns the object typed as the MembersInjector interface.
     */
    public static dagger.MembersInjector<FeedbackPresenter> create(
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new FeedbackPresenterMembersInjector(
                errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    /**
     * Overwrites whatever these fields held before with fresh provider values. The order is error
     * handler, application, image loader, app manager; an exception partway leaves the earlier
     * fields changed and the later ones untouched.
     */
    @Override
    public void injectMembers(FeedbackPresenter instance) {
        injectErrorHandler(instance, errorHandlerProvider.get());
        injectApplication(instance, applicationProvider.get());
        injectImageLoader(instance, imageLoaderProvider.get());
        injectAppManager(instance, appManagerProvider.get());
    }

    /**
     * The annotation string names the field this method writes, so it has to match if the field is
     * renamed. No null check is made on either argument.
     */
    @InjectedFieldSignature("me.zrh.wool.mvp.presenter.FeedbackPresenter.errorHandler")
    public static void injectErrorHandler(
            FeedbackPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    @InjectedFieldSignature("me.zrh.wool.mvp.presenter.FeedbackPresenter.application")
    public static void injectApplication(
            FeedbackPresenter instance, Application application) {
        instance.application = application;
    }

    @InjectedFieldSignature("me.zrh.wool.mvp.presenter.FeedbackPresenter.imageLoader")
    public static void injectImageLoader(
            FeedbackPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    @InjectedFieldSignature("me.zrh.wool.mvp.presenter.FeedbackPresenter.appManager")
    public static void injectAppManager(FeedbackPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }
}
