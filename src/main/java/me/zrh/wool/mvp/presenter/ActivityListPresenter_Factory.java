/*
 * Creates ActivityListPresenter objects for the dependency graph. get builds the presenter from
 * the model and view providers through newInstance. It then fills six fields, including the entity
 * list and adapter, through the static setters of ActivityListPresenterMembersInjector. Each call
 * returns a new presenter. Whether the list and adapter are shared between presenters depends only
 * on what their providers return.
 */
package me.zrh.wool.mvp.presenter;

import android.app.Application;

import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.zrh.wool.contract.ActivityListContract;
import me.zrh.wool.mvp.model.entity.ActivityEntity;

/**
 * Builds an ActivityListPresenter from model and view, then sets its six injected fields through
 * the static setters of ActivityListPresenterMembersInjector. Each get() returns a new presenter.
 */
public final class ActivityListPresenter_Factory implements Factory<ActivityListPresenter> {
    private final Provider<ActivityListContract.ActivityListModelContract> modelProvider;
    private final Provider<ActivityListContract.ActivityListView> rootViewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;
    private final Provider<List<ActivityEntity>> entityListProvider;
    private final Provider<DefaultAdapter> adapterProvider;

    /**
     * Providers are stored without checks and called only inside get. The constructor itself never
     * touches a dependency.
     */
    public ActivityListPresenter_Factory(
            Provider<ActivityListContract.ActivityListModelContract> modelProvider,
            Provider<ActivityListContract.ActivityListView> rootViewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider,
            Provider<List<ActivityEntity>> entityListProvider,
            Provider<DefaultAdapter> adapterProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
        this.entityListProvider = entityListProvider;
        this.adapterProvider = adapterProvider;
    }

    @Override
    public ActivityListPresenter get() {
        // The model and view are fetched first, because the presenter cannot exist without them.
        // All later values are set after construction.
        ActivityListPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
        // Uses the injector's static setters instead of writing fields here, so the field
        // assignments live in one place; no MembersInjector instance is created.
        ActivityListPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        ActivityListPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
        ActivityListPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
        ActivityListPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
        // The provider's list is stored by reference. A provider that returns one shared list
        // gives every presenter the same object.
        ActivityListPresenterMembersInjector.injectEntityList(instance, entityListProvider.get());
        // Set last, matching injectMembers. If a provider throws earlier, get fails and no partly
        // filled presenter is returned.
        ActivityListPresenterMembersInjector.injectAdapter(instance, adapterProvider.get());
        return instance;
    }

    /**
     * Static creator with the constructor's parameter order; it only wraps the eight providers.
     */
    public static ActivityListPresenter_Factory create(
            Provider<ActivityListContract.ActivityListModelContract> modelProvider,
            Provider<ActivityListContract.ActivityListView> rootViewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider,
            Provider<List<ActivityEntity>> entityListProvider,
            Provider<DefaultAdapter> adapterProvider) {
        return new ActivityListPresenter_Factory(
                modelProvider,
                rootViewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                entityListProvider,
                adapterProvider);
    }

    /**
     * Builds the presenter from model and view alone. The six injected fields stay unset until get
     * or an injector fills them.
     */
    public static ActivityListPresenter newInstance(
            ActivityListContract.ActivityListModelContract model,
            ActivityListContract.ActivityListView rootView) {
        return new ActivityListPresenter(model, rootView);
    }
}
