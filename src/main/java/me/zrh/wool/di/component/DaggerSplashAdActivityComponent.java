/*
 * Wires SplashAdActivity for injection with a single member: the presenter. The builder collects a
 * SplashAdView and an AppComponent. initialize chains the AppComponent-backed providers into a
 * memoized SplashAdModel and then a memoized SplashAdPresenter. Unlike the splash component, this
 * graph has no permission object, so the presenter is assembled from the model, the view and four
 * shared services only.
 */
package me.zrh.wool.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.zrh.wool.contract.SplashAdContract;
import me.zrh.wool.mvp.model.SplashAdModel;
import me.zrh.wool.mvp.model.SplashAdModelFactory;
import me.zrh.wool.mvp.presenter.SplashAdPresenter;
import me.zrh.wool.mvp.presenter.SplashAdPresenterFactory;
import me.zrh.wool.mvp.ui.activity.SplashAdActivity;

public final class DaggerSplashAdActivityComponent implements SplashAdComponent {
    /**
     * Set once by initialize; the factories keep their own references, so these fields matter only
     * during setup and for the get() call in injection.
     */
    private Provider<IRepositoryManager> repositoryManager;
    private Provider<Gson> gson;
    private Provider<Application> application;
    private Provider<SplashAdModel> splashAdModel;
    private Provider<SplashAdContract.SplashAdView> view;
    private Provider<RxErrorHandler> rxErrorHandler;
    private Provider<ImageLoader> imageLoader;
    private Provider<AppManager> appManager;
    private Provider<SplashAdPresenter> splashAdPresenter;

    /**
     * The builder must receive both the view and the AppComponent before build succeeds.
     */
    public static SplashAdComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Lines run in dependency order: a provider is assigned before the factory call that consumes
     * it, since each factory stores the field value it is given at that moment.
     */
    private void initialize(AppComponent appComponent, SplashAdContract.SplashAdView viewParam) {
        this.repositoryManager = new RepositoryManagerProvider(appComponent);
        this.gson = new GsonProvider(appComponent);
        this.application = new ApplicationProvider(appComponent);
        // DoubleCheck makes the model a per-component single instance built lazily on first get().
        this.splashAdModel = DoubleCheck.provider(SplashAdModelFactory.create(repositoryManager, gson, application));
        // Each get() returns the SplashAdView given to the builder.
        this.view = InstanceFactory.create(viewParam);
        this.rxErrorHandler = new RxErrorHandlerProvider(appComponent);
        this.imageLoader = new ImageLoaderProvider(appComponent);
        this.appManager = new AppManagerProvider(appComponent);
        // The model provider is passed as a raw Provider to match the factory's parameter. The
        // presenter is memoized, so every inject on this component shares one SplashAdPresenter.
        this.splashAdPresenter = DoubleCheck.provider(SplashAdPresenterFactory.create((Provider) splashAdModel, view, rxErrorHandler, application, imageLoader, appManager));
    }

    /**
     * The first call creates the presenter and its model; later calls reuse them.
     */
    private SplashAdActivity injectSplashAdActivity(SplashAdActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, splashAdPresenter.get());
        return instance;
    }

    @Override
    public void inject(SplashAdActivity activity) {
        injectSplashAdActivity(activity);
    }

    /**
     * Private; Builder.build is the only caller.
     */
    private DaggerSplashAdActivityComponent(AppComponent appComponentParam, SplashAdContract.SplashAdView viewParam) {
        initialize(appComponentParam, viewParam);
    }

    private static final class Builder implements SplashAdComponent.Builder {
        private SplashAdContract.SplashAdView view;
        private AppComponent appComponent;

        @Override
        public SplashAdComponent build() {
            // Missing view or appComponent makes build throw IllegalStateException.
            Preconditions.checkBuilderRequirement(view, SplashAdContract.SplashAdView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerSplashAdActivityComponent(appComponent, view);
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            // A null argument is refused at once with NullPointerException.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder view(SplashAdContract.SplashAdView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }
    }

    /**
     * Forwards to appComponent.application() on every get(), without caching.
     */
    private static class ApplicationProvider implements Provider<Application> {
        private final AppComponent appComponent;

        ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            // A null result throws NullPointerException with this message.
            return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            // Same forwarding with a null check, for the repository manager.
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class GsonProvider implements Provider<Gson> {
        private final AppComponent appComponent;

        GsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ImageLoaderProvider implements Provider<ImageLoader> {
        private final AppComponent appComponent;

        ImageLoaderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ImageLoader get() {
            return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class AppManagerProvider implements Provider<AppManager> {
        private final AppComponent appComponent;

        AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
