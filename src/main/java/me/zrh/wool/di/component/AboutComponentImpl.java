/*
 * Builds the object graph for the about screen and injects its presenter. The builder checks that
 * it has an AppComponent and a view, then passes both to the constructor, which runs initialize to
 * link the providers. Small adapter providers read shared services from AppComponent. The model is
 * built from the repository manager, Gson and Application. The presenter is built from the model,
 * the view, the error handler, the image loader and the app manager. The model and the presenter
 * are each created once per component instance, so repeated inject calls on one component hand out
 * the same presenter.
 */
package me.zrh.wool.di.component;

import android.app.Application;

import javax.inject.Provider;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.zrh.wool.contract.AboutContract;
import me.zrh.wool.mvp.model.AboutModel;
import me.zrh.wool.mvp.model.AboutModel_Factory;
import me.zrh.wool.mvp.presenter.AboutPresenter;
import me.zrh.wool.mvp.presenter.AboutPresenter_Factory;
import me.zrh.wool.mvp.ui.activity.AboutActivity;

public final class AboutComponentImpl implements AboutComponent {
  /**
   * Cached: the first get() builds the model and later calls return that same object.
   */
  private Provider<AboutModel> aboutModel;

  private Provider<IRepositoryManager> repositoryManager;

  private Provider<Gson> gson;

  private Provider<Application> application;

  private Provider<AboutContract.AboutView> aboutView;

  private Provider<RxErrorHandler> errorHandler;

  private Provider<ImageLoader> imageLoader;

  private Provider<AppManager> appManager;

  private Provider<AboutPresenter> aboutPresenter;

  private AboutComponentImpl(AppComponent appComponentParam, AboutContract.AboutView aboutViewParam) {

    initialize(appComponentParam, aboutViewParam);
  }

  public static AboutComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Order of assignment matters. Each factory captures the provider fields as they are at call
   * time, so every dependency field must be assigned before the factory that uses it. Moving the
   * presenter line above aboutModel would hand its factory a null provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponentParam, final AboutContract.AboutView aboutViewParam) {
    this.repositoryManager = new RepositoryManagerProvider(appComponentParam);
    this.gson = new GsonProvider(appComponentParam);
    this.application = new ApplicationProvider(appComponentParam);
    this.aboutModel = DoubleCheck.provider(AboutModel_Factory.create(repositoryManager, gson, application));
    // Wraps the builder-supplied view so the presenter factory can take it like any other
    // provider.
    this.aboutView = InstanceFactory.create(aboutViewParam);
    this.errorHandler = new ErrorHandlerProvider(appComponentParam);
    this.imageLoader = new ImageLoaderProvider(appComponentParam);
    this.appManager = new AppManagerProvider(appComponentParam);
    // The model provider is passed as a raw Provider, and that unchecked cast is what the method's
    // annotation covers. DoubleCheck makes the presenter a single instance for this component.
    this.aboutPresenter = DoubleCheck.provider(AboutPresenter_Factory.create((Provider) aboutModel, aboutView, errorHandler, application, imageLoader, appManager));
  }

  @Override
  public void inject(AboutActivity activity) {
    injectAboutActivity(activity);
  }

  /**
   * The first call to get() creates the presenter, and through it the model. Injecting a second
   * activity with the same component would give it that same presenter.
   */
  private AboutActivity injectAboutActivity(AboutActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, aboutPresenter.get());
    return instance;
  }

  /**
   * The setters reject null at once with NullPointerException. build() throws
   * IllegalStateException for either input that was never set, checking the view first.
   */
  private static final class Builder implements AboutComponent.Builder {
    private AppComponent appComponent;

    private AboutContract.AboutView aboutModule;

    private Builder() {
    }

    @Override
    public AboutComponent build() {
      Preconditions.checkBuilderRequirement(aboutModule, AboutContract.AboutView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new AboutComponentImpl(appComponent, aboutModule);
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder aboutModule(AboutContract.AboutView aboutModule) {
      this.aboutModule = Preconditions.checkNotNull(aboutModule);
      return this;
    }
  }

  /**
   * Adapts AppComponent.repositoryManager() to a Provider. It has no cache of its own: each get()
   * asks AppComponent again, and a null result throws NullPointerException.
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
   * Consumed only by the model factory, so it is called whenever the cached model is first built.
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
   * Shared by the model and presenter factories, which both need the Application.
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
   * Forwards to rxErrorHandler(); only the presenter factory uses it.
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
   * Forwards to imageLoader(); only the presenter factory uses it.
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
   * Forwards to appManager(); only the presenter factory uses it.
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
}
