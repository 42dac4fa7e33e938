/*
 * Supplies FeedbackActivity with its presenter. The builder takes an AppComponent and the feedback
 * view, initialize wires the providers, and inject() sets the activity's presenter through the
 * base-activity members injector. Services from the AppComponent are fetched through pass-through
 * providers on every request. The model and presenter are held by DoubleCheck, so one component
 * yields a single model and a single presenter no matter how often it injects.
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
import me.zrh.wool.contract.FeedbackContract;
import me.zrh.wool.mvp.model.FeedbackModel;
import me.zrh.wool.mvp.model.FeedbackModelFactory;
import me.zrh.wool.mvp.presenter.FeedbackPresenter;
import me.zrh.wool.mvp.presenter.FeedbackPresenterFactory;
import me.zrh.wool.mvp.ui.activity.FeedbackActivity;

public final class DaggerFeedbackComponent implements FeedbackComponent {
  private Provider<com.jess.arms.integration.IRepositoryManager> repositoryManager;

  private Provider<Gson> gson;

  private Provider<Application> application;

  private Provider<FeedbackModel> feedbackModel;

  /**
   * Wraps the view given to the builder; each get() returns that exact object, and the presenter
   * factory receives it.
   */
  private Provider<FeedbackContract.FeedbackView> module;

  private Provider<RxErrorHandler> rxErrorHandler;

  private Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoader;

  private Provider<com.jess.arms.integration.AppManager> appManager;

  private Provider<FeedbackPresenter> feedbackPresenter;

  /**
   * Reached only from Builder.build(), which has already checked that both arguments are present.
   */
  private DaggerFeedbackComponent(AppComponent appComponentParam,
      FeedbackContract.FeedbackView moduleParam) {

    initialize(appComponentParam, moduleParam);

  }

  public static FeedbackComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Fields are set in dependency order: first the three providers the model factory needs, then
   * the model, then the view and the remaining services, and the presenter factory last. A factory
   * given a field that had not been assigned yet would receive null.
   */
  private void initialize(final AppComponent appComponentParam,
      final FeedbackContract.FeedbackView moduleParam) {
    this.repositoryManager = new RepositoryManagerProvider(appComponentParam);
    this.gson = new GsonProvider(appComponentParam);
    this.application = new ApplicationProvider(appComponentParam);
    // DoubleCheck keeps the first model built, so every later request from this component returns
    // that instance.
    this.feedbackModel = DoubleCheck.provider(FeedbackModelFactory.create(repositoryManager, gson, application));
    this.module = InstanceFactory.create(moduleParam);
    this.rxErrorHandler = new RxErrorHandlerProvider(appComponentParam);
    this.imageLoader = new ImageLoaderProvider(appComponentParam);
    this.appManager = new AppManagerProvider(appComponentParam);
    // The presenter factory gets the cached model provider, so the presenter shares the
    // component's one model.
    this.feedbackPresenter = DoubleCheck.provider(FeedbackPresenterFactory.create((Provider) feedbackModel, module, rxErrorHandler, application, imageLoader, appManager));
  }

  @Override
  public void inject(FeedbackActivity feedbackActivity) {
    injectFeedbackActivity(feedbackActivity);
  }

  /**
   * Only the presenter is set. Because it comes from a cached provider, injecting a second
   * activity with this component would hand over the same presenter object.
   */
  private FeedbackActivity injectFeedbackActivity(FeedbackActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, feedbackPresenter.get());
    return instance;
  }

  /**
   * Setters throw NullPointerException on null and return this for chaining. A repeated call
   * overwrites the stored value.
   */
  private static final class Builder implements FeedbackComponent.Builder {
    private AppComponent appComponent;

    private FeedbackContract.FeedbackView view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(FeedbackContract.FeedbackView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public FeedbackComponent build() {
      // Throws IllegalStateException if the view or the AppComponent was never set. The view is
      // checked first.
      Preconditions.checkBuilderRequirement(view, FeedbackContract.FeedbackView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerFeedbackComponent(appComponent, view);
    }
  }

  /**
   * Stores nothing: every get() calls the AppComponent again. A null result becomes a
   * NullPointerException with the message below.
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
   * The same Application provider goes to both the model factory and the presenter factory.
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
   * Like the RxErrorHandler and ImageLoader providers, this one is used only as an argument to the
   * presenter factory.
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
