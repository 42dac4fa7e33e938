/*
 * Builds HomePresenter objects. get() gets the model and view from their providers and constructs
 * the presenter through newInstance. It then assigns the four extra fields with
 * HomePresenterMembersInjector's static setters. Providers are held unchanged and are queried anew
 * on every get(), which returns a new presenter each time.
 */
package me.zrh.wool.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.zrh.wool.contract.HomeContract;

public final class HomePresenterFactory implements Factory<HomePresenter> {
    private final Provider<HomeContract.HomeModelContract> modelProvider;
    private final Provider<HomeContract.HomeView> rootViewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<AppManager> appManagerProvider;

    public HomePresenterFactory(
            Provider<HomeContract.HomeModelContract> modelProvider,
            Provider<HomeContract.HomeView> rootViewProvider,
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
    public HomePresenter get() {
        // The model provider is asked before the view provider because Java evaluates arguments
        // left to right.
        HomePresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
        // These assignments follow construction, so the presenter's constructor does not yet have
        // these four values from this factory. The order is error handler, application, image
        // loader, then app manager.
        HomePresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        HomePresenterMembersInjector.injectApplication(instance, applicationProvider.get());
        HomePresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
        HomePresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
        return instance;
    }

    /**
     * Equivalent to the constructor, with the providers forwarded in the same order.
     */
    public static HomePresenterFactory create(
            Provider<HomeContract.HomeModelContract> modelProvider,
            Provider<HomeContract.HomeView> rootViewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager>
                    appManagerProvider) {
        return new HomePresenterFactory(
                modelProvider,
                rootViewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }

    /**
     * Performs only the constructor call. The four injected fields are left as the presenter's own
     * code initialises them.
     */
    public static HomePresenter newInstance(
            HomeContract.HomeModelContract model, HomeContract.HomeView rootView) {
        return new HomePresenter(model, rootView);
    }
}
