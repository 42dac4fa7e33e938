/*
 * Wires the activity-list fragment's graph. Shared services come from AppComponent through thin
 * adapter providers. The model, entity list, adapter, presenter and layout manager are each
 * created once per component instance. The cached entity list provider is handed to both the
 * adapter factory and the presenter factory, so they draw on one list object. inject() then writes
 * the presenter, layout manager, adapter and list into the fragment.
 */
package me.zrh.wool.di.component;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import javax.inject.Provider;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.zrh.wool.contract.ActivityListContract;
import me.zrh.wool.di.module.ActivityEntityListFactory;
import me.zrh.wool.di.module.ActivityListAdapterFactory;
import me.zrh.wool.di.module.ActivityListLayoutManagerFactory;
import me.zrh.wool.mvp.model.ActivityListModel;
import me.zrh.wool.mvp.model.ActivityListModel_Factory;
import me.zrh.wool.mvp.model.entity.ActivityEntity;
import me.zrh.wool.mvp.presenter.ActivityListPresenter;
import me.zrh.wool.mvp.presenter.ActivityListPresenter_Factory;
import me.zrh.wool.mvp.ui.fragment.ActivityListFragment;
import me.zrh.wool.mvp.ui.fragment.ActivityListFragmentMembersInjector;

public final class ActivityListComponentImpl implements ActivityListComponent {
    private Provider<ActivityListModel> activityListModel;

    private Provider<IRepositoryManager> repositoryManager;

    private Provider<Gson> gson;

    private Provider<Application> application;

    private Provider<ActivityListContract.ActivityListView> activityListView;

    private Provider<RxErrorHandler> errorHandler;

    private Provider<ImageLoader> imageLoader;

    private Provider<AppManager> appManager;

    /**
     * One list per component. Because it is cached, the presenter and the fragment's entity list
     * field receive the same object.
     */
    private Provider<List<ActivityEntity>> entities;

    /**
     * Uses the raw DefaultAdapter type. It is built from the cached entities provider and exists
     * once per component.
     */
    private Provider<DefaultAdapter> adapter;

    private Provider<ActivityListPresenter> activityListPresenter;

    /**
     * Built from the view rather than from AppComponent, and cached like the others.
     */
    private Provider<RecyclerView.LayoutManager> layoutManager;

    private ActivityListComponentImpl(AppComponent appComponentParam,
                                      ActivityListContract.ActivityListView activityListViewParam) {

        initialize(appComponentParam, activityListViewParam);
    }

    public static ActivityListComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Each factory captures whatever provider sits in the field when create() runs. So entities
     * must be assigned before adapter, and both before the presenter. Reversing them would pass
     * null providers that fail only later, at get().
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AppComponent appComponentParam,
                            final ActivityListContract.ActivityListView activityListViewParam) {
        this.repositoryManager = new RepositoryManagerProvider(appComponentParam);
        this.gson = new GsonProvider(appComponentParam);
        this.application = new ApplicationProvider(appComponentParam);
        this.activityListModel =
                DoubleCheck.provider(ActivityListModel_Factory.create(repositoryManager, gson, application));
        this.activityListView = InstanceFactory.create(activityListViewParam);
        this.errorHandler = new ErrorHandlerProvider(appComponentParam);
        this.imageLoader = new ImageLoaderProvider(appComponentParam);
        this.appManager = new AppManagerProvider(appComponentParam);
        // The list factory takes no inputs, so the list depends on neither AppComponent nor the
        // view.
        this.entities = DoubleCheck.provider(ActivityEntityListFactory.create());
        this.adapter = DoubleCheck.provider(ActivityListAdapterFactory.create(entities));
        // The model provider is cast to a raw Provider, which the unchecked suppression covers.
        // The entities and adapter passed here are the same cached providers created above.
        this.activityListPresenter =
                DoubleCheck.provider(ActivityListPresenter_Factory.create((Provider) activityListModel, activityListView,
                        errorHandler, application, imageLoader, appManager, entities, adapter));
        // Created last because it depends only on the view provider assigned earlier.
        this.layoutManager =
                DoubleCheck.provider(ActivityListLayoutManagerFactory.create(activityListView));
    }

    @Override
    public void inject(ActivityListFragment fragment) {
        injectActivityListFragment(fragment);
    }

    /**
     * The first presenter get() forces the entities and the adapter into existence. The later
     * adapter.get() and entities.get() calls return those cached objects, not new ones, so the
     * fragment's fields match the ones handed to the presenter.
     */
    private ActivityListFragment injectActivityListFragment(ActivityListFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, activityListPresenter.get());
        ActivityListFragmentMembersInjector.injectMLayoutManager(instance, layoutManager.get());
        ActivityListFragmentMembersInjector.injectMAdapter(instance, adapter.get());
        ActivityListFragmentMembersInjector.injectMEntityList(instance, entities.get());
        return instance;
    }

    /**
     * Adapter over AppComponent.repositoryManager(). Every get() calls through again, and a null
     * result throws NullPointerException.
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

    /**
     * Gson is consumed only by the model factory.
     */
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
     * Application goes to both the model and presenter factories, so this one provider serves
     * both.
     */
    private static class ApplicationProvider implements Provider<Application> {
        private final AppComponent appComponent;

        ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds rxErrorHandler() to the presenter factory only.
     */
    private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        ErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds imageLoader() to the presenter factory only.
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

    /**
     * Feeds appManager() to the presenter factory only.
     */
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

    /**
     * Both setters reject null immediately. build() throws IllegalStateException naming the
     * missing type if either setter was never called, and only then constructs the component.
     */
    private static final class Builder implements ActivityListComponent.Builder {
        private AppComponent appComponent;

        private ActivityListContract.ActivityListView activityListModule;

        private Builder() {
        }

        @Override
        public ActivityListComponent build() {
            Preconditions.checkBuilderRequirement(activityListModule, ActivityListContract.ActivityListView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new ActivityListComponentImpl(appComponent, activityListModule);
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder activityListModule(ActivityListContract.ActivityListView activityListModule) {
            this.activityListModule = Preconditions.checkNotNull(activityListModule);
            return this;
        }
    }
}
