/*
 * Assembles the activity-detail screen's dependencies and hands its presenter to the activity. The
 * builder validates the AppComponent and the view, and the constructor calls initialize to link
 * the providers. Services such as the repository manager, Gson and Application are forwarded from
 * AppComponent on demand. The model depends on those three. The presenter depends on the model,
 * the view and three more AppComponent services. The model and the presenter are cached per
 * component instance, so every activity injected through one component shares a single presenter.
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
import me.zrh.wool.contract.ActivityDetailContract;
import me.zrh.wool.mvp.model.ActivityDetailModel;
import me.zrh.wool.mvp.model.ActivityDetailModel_Factory;
import me.zrh.wool.mvp.presenter.ActivityDetailPresenter;
import me.zrh.wool.mvp.presenter.ActivityDetailPresenter_Factory;
import me.zrh.wool.mvp.ui.activity.ActivityDetailActivity;

public final class ActivityDetailComponentImpl implements
    ActivityDetailComponent {
  /**
   * Created lazily and once: the first get() runs the model factory, and later calls reuse its
   * result.
   */
  private Provider<ActivityDetailModel> activityDetailModel;

  private Provider<IRepositoryManager> repositoryManager;

  private Provider<Gson> gson;

  private Provider<Application> application;

  private Provider<ActivityDetailContract.ActivityDetailView> activityDetailView;

  private Provider<RxErrorHandler> errorHandler;

  private Provider<ImageLoader> imageLoader;

  private Provider<AppManager> appManager;

  private Provider<ActivityDetailPresenter> activityDetailPresenter;

  private ActivityDetailComponentImpl(AppComponent appComponentParam,
      ActivityDetailContract.ActivityDetailView activityDetailViewParam) {

    initialize(appComponentParam, activityDetailViewParam);
  }

  public static ActivityDetailComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The factories capture field values when create() runs, so repositoryManager, gson and
   * application must be set before the model, and the model and view before the presenter.
   * Reordering these lines would pass null providers that fail only later, inside get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponentParam,
      final ActivityDetailContract.ActivityDetailView activityDetailViewParam) {
    this.repositoryManager = new RepositoryManagerProvider(appComponentParam);
    this.gson = new GsonProvider(appComponentParam);
    this.application = new ApplicationProvider(appComponentParam);
    this.activityDetailModel =
        DoubleCheck.provider(ActivityDetailModel_Factory.create(repositoryManager, gson, application));
    // The view comes from the builder, not from AppComponent, and is handed to the presenter
    // factory as a provider.
    this.activityDetailView = InstanceFactory.create(activityDetailViewParam);
    this.errorHandler = new ErrorHandlerProvider(appComponentParam);
    this.imageLoader = new ImageLoaderProvider(appComponentParam);
    this.appManager = new AppManagerProvider(appComponentParam);
    // The raw Provider cast on the model is the unchecked operation the method-level suppression
    // covers. Wrapping with DoubleCheck is what keeps the presenter to one per component.
    this.activityDetailPresenter =
        DoubleCheck.provider(ActivityDetailPresenter_Factory.create((Provider) activityDetailModel, activityDetailView,
            errorHandler, application, imageLoader, appManager));
  }

  @Override
  public void inject(ActivityDetailActivity activity) {
    injectActivityDetailActivity(activity);
  }

  /**
   * Calling get() here triggers creation of the presenter and, through it, the model on first use.
   * The result is stored in the activity's mPresenter field.
   */
  private ActivityDetailActivity injectActivityDetailActivity(ActivityDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, activityDetailPresenter.get());
    return instance;
  }

  /**
   * Holds the two inputs until build(). The setters throw NullPointerException on null, and
   * build() throws IllegalStateException if the view or the AppComponent was never supplied.
   */
  private static final class Builder implements ActivityDetailComponent.Builder {
    private AppComponent appComponent;

    private ActivityDetailContract.ActivityDetailView activityDetailModule;

    private Builder() {
    }

    @Override
    public ActivityDetailComponent build() {
      Preconditions.checkBuilderRequirement(activityDetailModule, ActivityDetailContract.ActivityDetailView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new ActivityDetailComponentImpl(appComponent, activityDetailModule);
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder activityDetailModule(ActivityDetailContract.ActivityDetailView activityDetailModule) {
      this.activityDetailModule = Preconditions.checkNotNull(activityDetailModule);
      return this;
    }
  }

  /**
   * Bridges AppComponent.repositoryManager() into a Provider. It keeps no copy, so each get()
   * calls through, and a null return raises NullPointerException with the component message.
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
   * Gson is read only by the model factory.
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
   * Application is shared by both the model and presenter factories.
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
   * Supplies the presenter with rxErrorHandler() from AppComponent.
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
   * Supplies the presenter with imageLoader() from AppComponent.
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
   * Supplies the presenter with appManager() from AppComponent.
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
