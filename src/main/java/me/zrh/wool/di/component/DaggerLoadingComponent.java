/*
 * Injects the presenter into LoadingDialogFragment under the DialogComponent interface. The
 * builder takes an AppComponent and the loading view, initialize wires the providers, and inject()
 * hands the cached presenter to the dialog through BaseDialogFragmentMembersInjector. App-wide
 * services come from the AppComponent through providers that forward each call. The model and
 * presenter sit behind DoubleCheck, so one component creates each of them at most once.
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
import me.zrh.wool.base.BaseDialogFragmentMembersInjector;
import me.zrh.wool.contract.LoadingContract;
import me.zrh.wool.mvp.model.LoadingModel;
import me.zrh.wool.mvp.model.LoadingModelFactory;
import me.zrh.wool.mvp.presenter.LoadingPresenter;
import me.zrh.wool.mvp.presenter.LoadingPresenterFactory;
import me.zrh.wool.mvp.ui.dialog.LoadingDialogFragment;

/**
 * Implements DialogComponent, yet its builder and inject method work with the loading view and
 * LoadingDialogFragment types.
 */
public final class DaggerLoadingComponent implements DialogComponent {
  private Provider<com.jess.arms.integration.IRepositoryManager> repositoryManager;

  private Provider<Gson> gson;

  private Provider<Application> application;

  private Provider<LoadingModel> loadingModel;

  /**
   * Wraps the view from the builder; each get() returns that object, and the presenter factory
   * receives it.
   */
  private Provider<LoadingContract.LoadingView> module;

  private Provider<RxErrorHandler> rxErrorHandler;

  private Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoader;

  private Provider<com.jess.arms.integration.AppManager> appManager;

  private Provider<LoadingPresenter> loadingPresenter;

  /**
   * Only Builder.build() calls this, after checking that both values were set.
   */
  private DaggerLoadingComponent(AppComponent appComponentParam,
      LoadingContract.LoadingView moduleParam) {

    initialize(appComponentParam, moduleParam);

  }

  public static DialogComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Assignments run in dependency order: the model factory's three inputs come first, then the
   * model, then the view and the other services, with the presenter factory last. A factory placed
   * above one of its inputs would receive null.
   */
  private void initialize(final AppComponent appComponentParam,
      final LoadingContract.LoadingView moduleParam) {
    this.repositoryManager = new RepositoryManagerProvider(appComponentParam);
    this.gson = new GsonProvider(appComponentParam);
    this.application = new ApplicationProvider(appComponentParam);
    // DoubleCheck stores the first model it creates and returns it on every later get() from this
    // component.
    this.loadingModel = DoubleCheck.provider(LoadingModelFactory.create(repositoryManager, gson, application));
    this.module = InstanceFactory.create(moduleParam);
    this.rxErrorHandler = new RxErrorHandlerProvider(appComponentParam);
    this.imageLoader = new ImageLoaderProvider(appComponentParam);
    this.appManager = new AppManagerProvider(appComponentParam);
    // The presenter factory is given the cached model provider, so the presenter works with the
    // component's one model.
    this.loadingPresenter = DoubleCheck.provider(LoadingPresenterFactory.create((Provider) loadingModel, module, rxErrorHandler, application, imageLoader, appManager));
  }

  @Override
  public void inject(LoadingDialogFragment loadingFragment) {
    injectLoadingDialogFragment(loadingFragment);
  }

  /**
   * Sets the presenter through the dialog-fragment injector rather than the activity or fragment
   * one. The provider is cached, so repeated injections share one presenter.
   */
  private LoadingDialogFragment injectLoadingDialogFragment(LoadingDialogFragment instance) {
    BaseDialogFragmentMembersInjector.injectPresenter(instance, loadingPresenter.get());
    return instance;
  }

  /**
   * Each setter throws NullPointerException on null, returns the builder, and replaces any earlier
   * value.
   */
  private static final class Builder implements DialogComponent.Builder {
    private AppComponent appComponent;

    private LoadingContract.LoadingView view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(LoadingContract.LoadingView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public DialogComponent build() {
      // Throws IllegalStateException when either value is missing, checking the view before the
      // AppComponent.
      Preconditions.checkBuilderRequirement(view, LoadingContract.LoadingView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerLoadingComponent(appComponent, view);
    }
  }

  /**
   * Holds no result: every get() calls the AppComponent again and turns a null reply into a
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
   * The same Application provider is passed to both the model factory and the presenter factory.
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
   * Like the RxErrorHandler and ImageLoader providers, this one is used only by the presenter
   * factory.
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
