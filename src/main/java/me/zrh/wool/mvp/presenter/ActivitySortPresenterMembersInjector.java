/*
 * Sets the four injected fields of an ActivitySortPresenter that has already been built: error
 * handler, application, image loader and app manager. injectMembers resolves each stored provider
 * once and passes the value to the matching static setter. ActivitySortPresenterFactory.get()
 * calls the same setters directly after it constructs a presenter. Because the setters write the
 * presenter's fields directly, those fields must stay visible to this package.
 */
package me.zrh.wool.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.internal.InjectedFieldSignature;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ActivitySortPresenterMembersInjector implements dagger.MembersInjector<ActivitySortPresenter> {
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    /**
     * Providers are kept unchecked, so a null one fails only when injectMembers runs.
     */
    public ActivitySortPresenterMembersInjector(
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager>
                    appManagerProvider) {
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Returns the injector typed as the interface. It only forwards the four providers in the same
     * order.
     */
    public static dagger.MembersInjector<ActivitySortPresenter> create(
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,

            Provider<AppManager>
                    appManagerProvider) {
        return new ActivitySortPresenterMembersInjector(
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }

    /**
     * The annotation string records which ActivitySortPresenter field this method writes, so
     * renaming the field means updating it too. A null value is stored as is.
     */
    @InjectedFieldSignature("me.zrh.wool.mvp.presenter.ActivitySortPresenter.appManager")
    public static void injectAppManager(ActivitySortPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }

    @InjectedFieldSignature("me.zrh.wool.mvp.presenter.ActivitySortPresenter.application")
    public static void injectApplication(ActivitySortPresenter instance, Application application) {
        instance.application = application;
    }

    @InjectedFieldSignature("me.zrh.wool.mvp.presenter.ActivitySortPresenter.errorHandler")
    public static void injectErrorHandler(ActivitySortPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    @InjectedFieldSignature("me.zrh.wool.mvp.presenter.ActivitySortPresenter.imageLoader")
    public static void injectImageLoader(ActivitySortPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    /**
     * Every call takes fresh values from the providers and overwrites anything set before. If one
     * provider throws, the fields set ahead of it keep their new values and the later ones keep
     * their old values.
     */
    @Override
    public void injectMembers(ActivitySortPresenter instance) {
        injectErrorHandler(instance, errorHandlerProvider.get());
        injectApplication(instance, applicationProvider.get());
        injectImageLoader(instance, imageLoaderProvider.get());
        injectAppManager(instance, appManagerProvider.get());
    }
}
