/*
 * Builds ActivitySortPresenter objects. get() takes the model and view from their providers and
 * passes them to the two-argument constructor through newInstance. It then sets the four remaining
 * fields through the static setters of ActivitySortPresenterMembersInjector. The constructor only
 * stores the providers, so nothing is resolved until get() runs, and every call resolves them
 * again.
 */
package me.zrh.wool.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.zrh.wool.contract.ActivitySortContract;

public final class ActivitySortPresenterFactory implements Factory<ActivitySortPresenter> {
    private final Provider<ActivitySortContract.ActivitySortModelContract> modelProvider;
    private final Provider<ActivitySortContract.ActivitySortView> rootViewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<AppManager> appManagerProvider;

    public ActivitySortPresenterFactory(
            Provider<ActivitySortContract.ActivitySortModelContract> modelProvider,
            Provider<ActivitySortContract.ActivitySortView> rootViewProvider,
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
    public ActivitySortPresenter get() {
        // Each call makes a new presenter. Java evaluates arguments left to right, so the model
        // provider is asked before the view provider; if either throws, no presenter is built.
        ActivitySortPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
        // The fields are set only after the constructor returns, so the presenter's constructor
        // cannot rely on the error handler, application, image loader or app manager from this
        // factory. The four values are assigned in this fixed order.
        ActivitySortPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        ActivitySortPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
        ActivitySortPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
        ActivitySortPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
        return instance;
    }

    /**
     * Does the same as the public constructor. It only forwards the six providers in the same
     * order.
     */
    public static ActivitySortPresenterFactory create(
            Provider<ActivitySortContract.ActivitySortModelContract> modelProvider,
            Provider<ActivitySortContract.ActivitySortView> rootViewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,

            Provider<AppManager>
                    appManagerProvider) {
        return new ActivitySortPresenterFactory(
                modelProvider,
                rootViewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }

    /**
     * Calls the constructor and nothing else, so a presenter made through this method alone has
     * none of the four injected fields set by it.
     */
    public static ActivitySortPresenter newInstance(
            ActivitySortContract.ActivitySortModelContract model,
            ActivitySortContract.ActivitySortView rootView) {
        return new ActivitySortPresenter(model, rootView);
    }
}
