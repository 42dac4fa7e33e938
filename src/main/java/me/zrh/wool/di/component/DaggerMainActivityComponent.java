/*
 * Wires MainActivity for injection: the builder takes a MainView and an AppComponent, the
 * constructor turns them into a graph of providers, and inject sets the presenter, pager adapter
 * and tab list on the activity. Gson, the repository manager, the Application and the other
 * services are fetched from the AppComponent on every request through small adapter providers. The
 * model, presenter, fragment list, pager adapter and tab list are wrapped in DoubleCheck, so each
 * exists once per component instance. Building a second component therefore gives a fresh
 * presenter and model.
 */
package me.zrh.wool.di.component;

import android.app.Application;

import androidx.fragment.app.Fragment;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.zrh.wool.contract.MainContract;
import me.zrh.wool.di.module.MainFragmentListFactory;
import me.zrh.wool.di.module.MainPagerAdapterFactory;
import me.zrh.wool.di.module.MainTabListFactory;
import me.zrh.wool.mvp.model.MainModel;
import me.zrh.wool.mvp.model.MainModelFactory;
import me.zrh.wool.mvp.presenter.MainPresenter;
import me.zrh.wool.mvp.presenter.MainPresenterFactory;
import me.zrh.wool.mvp.ui.activity.MainActivity;
import me.zrh.wool.mvp.ui.activity.MainActivityMembersInjector;

public final class DaggerMainActivityComponent implements MainComponent {
    /**
     * Each field is assigned once in initialize and never replaced, so every later get() goes
     * through the same chain.
     */
    private Provider<IRepositoryManager> repositoryManager;
    private Provider<Gson> gson;
    private Provider<Application> application;
    private Provider<MainModel> mainModel;
    private Provider<MainContract.MainView> view;
    private Provider<RxErrorHandler> rxErrorHandler;
    private Provider<ImageLoader> imageLoader;
    private Provider<AppManager> appManager;
    private Provider<MainPresenter> mainPresenter;
    private Provider<List<Fragment>> fragments;
    private Provider<androidx.fragment.app.FragmentPagerAdapter> pagerAdapter;
    private Provider<ArrayList<CustomTabEntity>> tabEntities;

    /**
     * The returned builder needs both view and appComponent set before build, in either order.
     */
    public static MainComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each factory receives the provider field values at the moment it is created,
     * so a field must be assigned before any line that passes it on. Moving the mainModel line
     * above the repositoryManager line, for example, would hand the factory a null provider.
     */
    private void initialize(AppComponent appComponent, MainContract.MainView viewParam) {
        this.repositoryManager = new RepositoryManagerProvider(appComponent);
        this.gson = new GsonProvider(appComponent);
        this.application = new ApplicationProvider(appComponent);
        // DoubleCheck memoizes the factory, so the first get() builds the MainModel and every
        // later get() on this component returns that same object.
        this.mainModel = DoubleCheck.provider(MainModelFactory.create(repositoryManager, gson, application));
        // Every get() returns the exact view instance given to the builder.
        this.view = InstanceFactory.create(viewParam);
        this.rxErrorHandler = new RxErrorHandlerProvider(appComponent);
        this.imageLoader = new ImageLoaderProvider(appComponent);
        this.appManager = new AppManagerProvider(appComponent);
        // The presenter and the pager adapter two lines below read the same view provider, so both
        // see the same MainView object.
        this.mainPresenter = DoubleCheck.provider(MainPresenterFactory.create((Provider) mainModel, view, rxErrorHandler, application, imageLoader, appManager));
        this.fragments = DoubleCheck.provider(MainFragmentListFactory.create());
        // Built from the memoized fragment list above, so the adapter and any other reader of
        // fragments share one list instance.
        this.pagerAdapter = DoubleCheck.provider(MainPagerAdapterFactory.create(view, fragments));
        this.tabEntities = DoubleCheck.provider(MainTabListFactory.create());
    }

    /**
     * Each get() creates its object on first use, so the first inject on a component does the
     * construction. A second inject, even into another activity, receives the same presenter,
     * adapter and tab list.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, mainPresenter.get());
        MainActivityMembersInjector.injectMFragmentPagerAdapter(instance, pagerAdapter.get());
        MainActivityMembersInjector.injectMainTabEntityList(instance, tabEntities.get());
        return instance;
    }

    @Override
    public void inject(MainActivity activity) {
        injectMainActivity(activity);
    }

    /**
     * Private, so the only way in is Builder.build, which has already checked that both arguments
     * are present.
     */
    private DaggerMainActivityComponent(AppComponent appComponentParam, MainContract.MainView viewParam) {
        initialize(appComponentParam, viewParam);
    }

    private static final class Builder implements MainComponent.Builder {
        private MainContract.MainView view;
        private AppComponent appComponent;

        @Override
        public MainComponent build() {
            // Throws IllegalStateException if view or appComponent was never set. The setters
            // already reject explicit nulls, so only a missing call fails here.
            Preconditions.checkBuilderRequirement(view, MainContract.MainView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerMainActivityComponent(appComponent, view);
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            // A null argument throws NullPointerException at once; calling again replaces the
            // earlier value.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder view(MainContract.MainView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }
    }

    /**
     * Not memoized: each get() calls appComponent.application() again, so any caching is left to
     * the AppComponent.
     */
    private static class ApplicationProvider implements Provider<Application> {
        private final AppComponent appComponent;

        ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            // A null from the AppComponent becomes a NullPointerException with this message rather
            // than a null passed into a factory.
            return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pass-through pattern, for the repository manager that MainModelFactory takes.
     */
    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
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

    /**
     * Used only by the presenter factory; like the others it asks the AppComponent on every get().
     */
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
