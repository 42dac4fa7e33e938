/*
 * Wires HomeFragment to its presenter. A builder gathers the AppComponent and the home view,
 * initialize connects the providers, and inject() assigns the presenter through the base-fragment
 * members injector. App-wide services come from the AppComponent through providers that forward
 * every call. The model and presenter are cached by DoubleCheck, so each exists once per component
 * instance.
 */
package me.zrh.wool.di.component;

import android.app.Application;

import javax.inject.Provider;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.zrh.wool.contract.HomeContract;
import me.zrh.wool.mvp.model.HomeModel;
import me.zrh.wool.mvp.model.HomeModelFactory;
import me.zrh.wool.mvp.presenter.HomePresenter;
import me.zrh.wool.mvp.presenter.HomePresenterFactory;
import me.zrh.wool.mvp.ui.fragment.HomeFragment;

public final class DaggerHomeComponent implements HomeComponent {
  private Provider<com.jess.arms.integration.IRepositoryManager> repositoryManager;

  private Provider<Gson> gson;

  private Provider<Application> application;

  private Provider<HomeModel> homeModel;

  /**
   * Holds the view passed to the builder; get() always returns that same object, and the presenter
   * factory receives it.
   */
  private Provider<HomeContract.HomeView> module;

  private Provider<RxErrorHandler> rxErrorHandler;

  private Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoader;

  private Provider<com.jess.arms.integration.AppManager> appManager;

  private Provider<HomePresenter> homePresenter;

  /**
   * Private: callers must go through builder(), whose build() has checked both values.
   */
  private DaggerHomeComponent(AppComponent appComponentParam,
      HomeContract.HomeView moduleParam) {

    initialize(appComponentParam, moduleParam);

  }

  public static HomeComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is assigned before it is handed to a factory. The model factory needs
   * repositoryManager, gson and application; the presenter factory needs the model, the view and
   * the three remaining services. Reordering could pass a null field into a factory.
   */
  private void initialize(final AppComponent appComponentParam,
      final HomeContract.HomeView moduleParam) {
    this.repositoryManager = new RepositoryManagerProvider(appComponentParam);
    this.gson = new GsonProvider(appComponentParam);
    this.application = new ApplicationProvider(appComponentParam);
    // Cached via DoubleCheck: the first model built is reused for every later request on this
    // component.
    this.homeModel = DoubleCheck.provider(HomeModelFactory.create(repositoryManager, gson, application));
    this.module = InstanceFactory.create(moduleParam);
    this.rxErrorHandler = new RxErrorHandlerProvider(appComponentParam);
    this.imageLoader = new ImageLoaderProvider(appComponentParam);
    this.appManager = new AppManagerProvider(appComponentParam);
    // Takes the cached model provider, so the presenter and any other request see the same model.
    this.homePresenter = DoubleCheck.provider(HomePresenterFactory.create((Provider) homeModel, module, rxErrorHandler, application, imageLoader, appManager));
  }

  @Override
  public void inject(HomeFragment homeFragment) {
    injectHomeFragment(homeFragment);
  }

  /**
   * Sets only the presenter field. The provider is cached, so repeated injections with one
   * component share a single presenter.
   */
  private HomeFragment injectHomeFragment(HomeFragment instance) {
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, homePresenter.get());
    return instance;
  }

  /**
   * Setters reject null immediately with a NullPointerException, return the builder for chaining,
   * and overwrite on a repeated call.
   */
  private static final class Builder implements HomeComponent.Builder {
    private AppComponent appComponent;

    private HomeContract.HomeView view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(HomeContract.HomeView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public HomeComponent build() {
      // Throws IllegalStateException if either value is unset. The view is checked before the
      // AppComponent.
      Preconditions.checkBuilderRequirement(view, HomeContract.HomeView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerHomeComponent(appComponent, view);
    }
  }

  /**
   * Caches nothing: each get() asks the AppComponent anew, and a null reply throws a
   * NullPointerException with this message.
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
   * Shared input: the same Application provider reaches both the model factory and the presenter
   * factory.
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

  /**
   * Used only by the presenter factory, as are the RxErrorHandler and ImageLoader providers above.
   */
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
