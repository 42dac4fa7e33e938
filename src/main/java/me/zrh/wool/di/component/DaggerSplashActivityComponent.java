/*
 * Wires SplashActivity for injection: the builder takes the SplashView and the AppComponent,
 * initialize assembles the providers, and inject sets only the presenter. Besides the model, the
 * view and the services pulled from the AppComponent, the presenter also receives an RxPermissions
 * object built from the view. The model, the RxPermissions object and the presenter are memoized
 * per component instance. Each AppComponent-backed provider queries the AppComponent again on
 * every get().
 */
package me.zrh.wool.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.zrh.wool.contract.SplashContract;
import me.zrh.wool.di.module.RxPermissionsFactory;
import me.zrh.wool.mvp.model.SplashModel;
import me.zrh.wool.mvp.model.SplashModelFactory;
import me.zrh.wool.mvp.presenter.SplashPresenter;
import me.zrh.wool.mvp.presenter.SplashPresenterFactory;
import me.zrh.wool.mvp.ui.activity.SplashActivity;

public final class DaggerSplashActivityComponent implements SplashComponent {
    /**
     * Assigned once in initialize; the presenter's factory holds references to most of these, so
     * replacing a field later would not reach it.
     */
    private Provider<IRepositoryManager> repositoryManager;
    private Provider<Gson> gson;
    private Provider<Application> application;
    private Provider<SplashModel> splashModel;
    private Provider<SplashContract.SplashView> view;
    private Provider<RxErrorHandler> rxErrorHandler;
    private Provider<ImageLoader> imageLoader;
    private Provider<AppManager> appManager;
    private Provider<RxPermissions> rxPermissions;
    private Provider<SplashPresenter> splashPresenter;

    /**
     * Both builder setters must be called before build; their order does not matter.
     */
    public static SplashComponent.Builder builder() {
        return new Builder();
    }

    /**
     * The view must be assigned before rxPermissions, and rxPermissions before splashPresenter,
     * because each factory captures the provider values current when it is created.
     */
    private void initialize(AppComponent appComponent, SplashContract.SplashView viewParam) {
        this.repositoryManager = new RepositoryManagerProvider(appComponent);
        this.gson = new GsonProvider(appComponent);
        this.application = new ApplicationProvider(appComponent);
        // Memoized, so one SplashModel serves the whole component no matter how often it is
        // requested.
        this.splashModel = DoubleCheck.provider(SplashModelFactory.create(repositoryManager, gson, application));
        // Holds the exact SplashView passed to the builder.
        this.view = InstanceFactory.create(viewParam);
        this.rxErrorHandler = new RxErrorHandlerProvider(appComponent);
        this.imageLoader = new ImageLoaderProvider(appComponent);
        this.appManager = new AppManagerProvider(appComponent);
        // The RxPermissions factory takes the view provider. DoubleCheck keeps one RxPermissions
        // per component, and in this class only the presenter factory receives it.
        this.rxPermissions = DoubleCheck.provider(RxPermissionsFactory.create(view));
        // Takes seven providers; memoizing it means repeated inject calls on one component hand
        // out the same SplashPresenter.
        this.splashPresenter = DoubleCheck.provider(SplashPresenterFactory.create((Provider) splashModel, view, rxErrorHandler, application, imageLoader, appManager, rxPermissions));
    }

    /**
     * Only the presenter is set on the activity; the first get() here triggers its construction.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, splashPresenter.get());
        return instance;
    }

    @Override
    public void inject(SplashActivity activity) {
        injectSplashActivity(activity);
    }

    /**
     * Reached only from Builder.build after both requirements have been checked.
     */
    private DaggerSplashActivityComponent(AppComponent appComponentParam, SplashContract.SplashView viewParam) {
        initialize(appComponentParam, viewParam);
    }

    private static final class Builder implements SplashComponent.Builder {
        private SplashContract.SplashView view;
        private AppComponent appComponent;

        @Override
        public SplashComponent build() {
            // Throws IllegalStateException when view or appComponent was never supplied.
            Preconditions.checkBuilderRequirement(view, SplashContract.SplashView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerSplashActivityComponent(appComponent, view);
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            // Rejects null immediately with NullPointerException; a repeat call overwrites the
            // earlier value.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder view(SplashContract.SplashView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }
    }

    /**
     * Pass-through with no caching: every get() asks the AppComponent again.
     */
    private static class ApplicationProvider implements Provider<Application> {
        private final AppComponent appComponent;

        ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            // Turns a null from the AppComponent into a NullPointerException carrying this
            // message.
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
            // Supplies the repository manager that SplashModelFactory takes.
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
