/*
 * Builds the object graph for ActivitySortFragment. The builder collects an AppComponent and the
 * sort view, the constructor wires one provider per dependency, and inject() pushes the presenter,
 * pager adapter, entity list and fragment list into the fragment. App-wide services are read
 * through small pass-through providers that ask the AppComponent on every request. The model,
 * presenter, both lists and the adapter are wrapped in DoubleCheck, so each is built at most once
 * per component and then reused. Because the adapter factory and the fragment draw on the same
 * cached list providers, they see one list of fragments and one list of entities.
 */
package me.zrh.wool.di.component;

import android.app.Application;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.zrh.wool.contract.ActivitySortContract;
import me.zrh.wool.di.module.ActivitySortPagerAdapterFactory;
import me.zrh.wool.di.module.SortEntityListFactory;
import me.zrh.wool.di.module.SortFragmentListFactory;
import me.zrh.wool.mvp.model.ActivitySortModel;
import me.zrh.wool.mvp.model.ActivitySortModelFactory;
import me.zrh.wool.mvp.model.entity.SortEntity;
import me.zrh.wool.mvp.presenter.ActivitySortPresenter;
import me.zrh.wool.mvp.presenter.ActivitySortPresenterFactory;
import me.zrh.wool.mvp.ui.fragment.ActivitySortFragment;
import me.zrh.wool.mvp.ui.fragment.ActivitySortFragmentMembersInjector;

public final class DaggerActivitySortComponent implements ActivitySortComponent {
  private Provider<com.jess.arms.integration.IRepositoryManager> repositoryManager;

  private Provider<Gson> gson;

  private Provider<Application> application;

  private Provider<ActivitySortModel> activitySortModel;

  /**
   * Wraps the view handed to the builder; every get() returns that same object, which both the
   * presenter factory and the pager adapter factory receive.
   */
  private Provider<ActivitySortContract.ActivitySortView> module;

  private Provider<RxErrorHandler> rxErrorHandler;

  private Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoader;

  private Provider<com.jess.arms.integration.AppManager> appManager;

  private Provider<ActivitySortPresenter> activitySortPresenter;

  private Provider<List<Fragment>> fragments;

  private Provider<ArrayList<SortEntity>> sortEntities;

  private Provider<androidx.fragment.app.FragmentPagerAdapter> pagerAdapter;

  /**
   * Private, so the only way in is builder().build(), which has already rejected a missing or null
   * argument.
   */
  private DaggerActivitySortComponent(AppComponent appComponentParam,
      ActivitySortContract.ActivitySortView moduleParam) {

    initialize(appComponentParam, moduleParam);

  }

  public static ActivitySortComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order follows dependencies: repositoryManager, gson and application are set before
   * the model factory takes them, and the model, view and service providers are set before the
   * presenter factory. Moving a line above one of its inputs would pass a still-null field to that
   * factory.
   */
  private void initialize(final AppComponent appComponentParam,
      final ActivitySortContract.ActivitySortView moduleParam) {
    this.repositoryManager = new RepositoryManagerProvider(appComponentParam);
    this.gson = new GsonProvider(appComponentParam);
    this.application = new ApplicationProvider(appComponentParam);
    // DoubleCheck keeps the first model it builds, so the presenter factory and any later request
    // on this component get that one instance.
    this.activitySortModel = DoubleCheck.provider(ActivitySortModelFactory.create(repositoryManager, gson, application));
    this.module = InstanceFactory.create(moduleParam);
    this.rxErrorHandler = new RxErrorHandlerProvider(appComponentParam);
    this.imageLoader = new ImageLoaderProvider(appComponentParam);
    this.appManager = new AppManagerProvider(appComponentParam);
    this.activitySortPresenter = DoubleCheck.provider(ActivitySortPresenterFactory.create((Provider) activitySortModel, module, rxErrorHandler, application, imageLoader, appManager));
    // Both lists are cached before the adapter factory receives their providers, so the adapter
    // and the fragment's injected fields refer to the same list objects.
    this.fragments = DoubleCheck.provider(SortFragmentListFactory.create());
    this.sortEntities = DoubleCheck.provider(SortEntityListFactory.create());
    this.pagerAdapter = DoubleCheck.provider(ActivitySortPagerAdapterFactory.create(module, fragments, sortEntities));
  }

  /**
   * A second inject() on the same component hands over the same presenter, adapter and lists,
   * because every provider used there is cached.
   */
  @Override
  public void inject(ActivitySortFragment activitySortFragment) {
    injectActivitySortFragment(activitySortFragment);
  }

  /**
   * The order of these gets does not change which objects arrive. Every provider here is cached,
   * so the lists set on the fragment are the ones the adapter's provider was given.
   */
  private ActivitySortFragment injectActivitySortFragment(ActivitySortFragment instance) {
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, activitySortPresenter.get());
    ActivitySortFragmentMembersInjector.injectMAdapter(instance, pagerAdapter.get());
    ActivitySortFragmentMembersInjector.injectMEntityList(instance, sortEntities.get());
    ActivitySortFragmentMembersInjector.injectMFragment(instance, fragments.get());
    return instance;
  }

  /**
   * Each setter rejects null at once with a NullPointerException and returns the builder for
   * chaining. Calling a setter again replaces the earlier value.
   */
  private static final class Builder implements ActivitySortComponent.Builder {
    private AppComponent appComponent;

    private ActivitySortContract.ActivitySortView activitySortModule;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder activitySortModule(ActivitySortContract.ActivitySortView activitySortModule) {
      this.activitySortModule = Preconditions.checkNotNull(activitySortModule);
      return this;
    }

    @Override
    public ActivitySortComponent build() {
      // build() throws IllegalStateException if either value was never set. The view is checked
      // first, so when both are missing the message names the view type.
      Preconditions.checkBuilderRequirement(activitySortModule, ActivitySortContract.ActivitySortView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerActivitySortComponent(appComponent, activitySortModule);
    }
  }

  /**
   * Keeps nothing between calls: each get() asks the AppComponent again, so any caching is up to
   * the AppComponent. A null answer fails with a NullPointerException carrying the given message.
   */
  private static class RepositoryManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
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
   * This single Application provider feeds both the model factory and the presenter factory.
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
   * RxErrorHandler, ImageLoader and AppManager are each passed only to the presenter factory.
   */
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

  private static class ImageLoaderProvider implements Provider<com.jess.arms.http.imageloader.ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.http.imageloader.ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements Provider<com.jess.arms.integration.AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
