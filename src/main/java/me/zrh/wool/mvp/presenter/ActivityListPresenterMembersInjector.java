/*
 * Fills the injectable fields of an ActivityListPresenter. injectMembers reads six providers and
 * passes each value to a static setter. ActivityListPresenter_Factory calls those same setters
 * directly, so both routes share one assignment per field. Each setter carries an
 * InjectedFieldSignature annotation naming a field path as a string. No setter checks its
 * arguments.
 */
package me.zrh.wool.mvp.presenter;

import android.app.Application;

import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.InjectedFieldSignature;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.zrh.wool.mvp.model.entity.ActivityEntity;

/**
 * Sets the six injectable fields on an ActivityListPresenter that already exists. It never
 * constructs the presenter, so any constructor arguments must be supplied elsewhere before this
 * runs.
 */
public final class ActivityListPresenterMembersInjector implements dagger.MembersInjector<ActivityListPresenter> {

    /**
     * The providers are kept for the injector's lifetime and read again on every injectMembers
     * call, so injecting two presenters makes two separate provider requests per field.
     */
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application>    applicationProvider;
    private final Provider<ImageLoader>            imageLoaderProvider;
    private final Provider<AppManager>            appManagerProvider;
    /**
     * Supplies the list object itself; the presenter ends up holding whatever list this returns,
     * shared or new.
     */
    private final Provider<List<ActivityEntity>> entityListProvider;
    private final Provider<DefaultAdapter>    adapterProvider;

    /**
     * The providers are stored without null checks. A null provider only shows up as a
     * NullPointerException later, when injectMembers is called.
     */
    public ActivityListPresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider, Provider<List<ActivityEntity>> entityListProvider, Provider<DefaultAdapter> adapterProvider) {
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
        this.entityListProvider = entityListProvider;
        this.adapterProvider = adapterProvider;
    }

    /**
     * Takes its arguments in the same order as the constructor.
     */
    public static dagger.MembersInjector<ActivityListPresenter> create(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider, Provider<List<ActivityEntity>> entityListProvider, Provider<DefaultAdapter> adapterProvider) {
        return new ActivityListPresenterMembersInjector(errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, entityListProvider, adapterProvider);
    }

    @InjectedFieldSignature("me.zrh.wool.mvp.presenter.ActivityListPresenter.adapter")
    public static void injectAdapter(ActivityListPresenter instance, DefaultAdapter adapter) {
        // Writes the field directly, so the field must stay visible within this package. A null
        // adapter is stored unchanged.
        instance.adapter = adapter;
    }

    @InjectedFieldSignature("me.zrh.wool.mvp.presenter.ActivityListPresenter.appManager")
    public static void injectAppManager(ActivityListPresenter instance, AppManager appManager) {
        // Like the other setters, this overwrites any value already in the field, so injecting
        // twice keeps the second value.
        instance.appManager = appManager;
    }

    @InjectedFieldSignature("me.zrh.wool.mvp.presenter.ActivityListPresenter.application")
    public static void injectApplication(ActivityListPresenter instance, Application application) {
        instance.application = application;
    }

    @InjectedFieldSignature("me.zrh.wool.mvp.presenter.ActivityListPresenter.mEntityList")
    public static void injectEntityList(ActivityListPresenter instance, List<ActivityEntity> list) {
        // Stores the reference it is given and makes no copy here. Later changes to that list
        // object are therefore seen by the presenter.
        instance.activities = list;
    }

    @InjectedFieldSignature("me.zrh.wool.mvp.presenter.ActivityListPresenter.errorHandler")
    public static void injectErrorHandler(ActivityListPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    @InjectedFieldSignature("me.zrh.wool.mvp.presenter.ActivityListPresenter.imageLoader")
    public static void injectImageLoader(ActivityListPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    @Override
    public void injectMembers(ActivityListPresenter instance) {
        // Each provider is queried once per call, so whether presenters share an object depends on
        // the provider. If a provider throws, the fields after it in this sequence stay unset.
        injectErrorHandler(instance, errorHandlerProvider.get());
        // The order here matches the factory's get, so both routes set the fields in the same
        // sequence.
        injectApplication(instance, applicationProvider.get());
        injectImageLoader(instance, imageLoaderProvider.get());
        injectAppManager(instance, appManagerProvider.get());
        injectEntityList(instance, entityListProvider.get());
        // The adapter is set last. If an earlier provider throws, the presenter is left without an
        // adapter, whichever route did the injection.
        injectAdapter(instance, adapterProvider.get());
    }
}
