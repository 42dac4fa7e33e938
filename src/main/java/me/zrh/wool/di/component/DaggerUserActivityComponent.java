/*
 * Wires UserActivity for injection of four members: the presenter, an RxPermissions object, a
 * RecyclerView layout manager and a RecyclerView adapter. The builder supplies a UserView and an
 * AppComponent. A memoized user list feeds the memoized adapter, and both go to the presenter.
 * Because injection sets that same adapter on the activity, the presenter and the activity work on
 * one adapter over one list. Only the repository manager, error handler, app manager and
 * Application come from the AppComponent.
 */
package me.zrh.wool.di.component;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.zrh.wool.contract.UserContract;
import me.zrh.wool.di.module.UserAdapterFactory;
import me.zrh.wool.di.module.UserEntityListFactory;
import me.zrh.wool.di.module.UserLayoutManagerFactory;
import me.zrh.wool.di.module.UserRxPermissionsFactory;
import me.zrh.wool.mvp.model.UserModel;
import me.zrh.wool.mvp.model.UserModelFactory;
import me.zrh.wool.mvp.model.entity.User;
import me.zrh.wool.mvp.presenter.UserPresenter;
import me.zrh.wool.mvp.presenter.UserPresenterFactory;
import me.zrh.wool.mvp.ui.activity.UserActivity;
import me.zrh.wool.mvp.ui.activity.UserActivityMembersInjector;

public final class DaggerUserActivityComponent implements UserActivityComponent {
    /**
     * Assigned once in initialize; later reads only call get().
     */
    private Provider<IRepositoryManager> repositoryManager;
    private Provider<UserModel> userModel;
    private Provider<UserContract.UserView> view;
    private Provider<RxErrorHandler> rxErrorHandler;
    private Provider<AppManager> appManager;
    private Provider<Application> application;
    private Provider<List<User>> users;
    private Provider<RecyclerView.Adapter> adapter;
    private Provider<UserPresenter> userPresenter;
    private Provider<RxPermissions> rxPermissions;
    private Provider<RecyclerView.LayoutManager> layoutManager;

    /**
     * Both setters are required before build; their order does not matter.
     */
    public static UserActivityComponent.Builder builder() {
        return new Builder();
    }

    /**
     * The users provider must be assigned before the adapter provider, and both before
     * userPresenter, because each factory captures the provider values current when it is created.
     */
    private void initialize(AppComponent appComponent, UserContract.UserView viewParam) {
        this.repositoryManager = new RepositoryManagerProvider(appComponent);
        // The model here needs only the repository manager; DoubleCheck keeps one UserModel per
        // component.
        this.userModel = DoubleCheck.provider(UserModelFactory.create(repositoryManager));
        this.view = InstanceFactory.create(viewParam);
        this.rxErrorHandler = new RxErrorHandlerProvider(appComponent);
        this.appManager = new AppManagerProvider(appComponent);
        this.application = new ApplicationProvider(appComponent);
        // One list per component; the adapter and the presenter receive this same memoized
        // provider, so both see the same List<User>.
        this.users = DoubleCheck.provider(UserEntityListFactory.create());
        // Built over the shared user list, so anything the presenter adds to that list is the data
        // this adapter holds.
        this.adapter = DoubleCheck.provider(UserAdapterFactory.create(users));
        this.userPresenter = DoubleCheck.provider(UserPresenterFactory.create((Provider) userModel, view, rxErrorHandler, appManager, application, users, adapter));
        this.rxPermissions = DoubleCheck.provider(UserRxPermissionsFactory.create(view));
        // Both the RxPermissions object and the layout manager are made from the view and memoized
        // per component.
        this.layoutManager = DoubleCheck.provider(UserLayoutManagerFactory.create(view));
    }

    /**
     * Presenter first, then permissions, layout manager and adapter. Each get() builds on first
     * use, so the adapter handed to the activity is the one already given to the presenter.
     */
    private UserActivity injectUserActivity(UserActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, userPresenter.get());
        UserActivityMembersInjector.injectMRxPermissions(instance, rxPermissions.get());
        UserActivityMembersInjector.injectMLayoutManager(instance, layoutManager.get());
        UserActivityMembersInjector.injectMAdapter(instance, adapter.get());
        return instance;
    }

    @Override
    public void inject(UserActivity activity) {
        injectUserActivity(activity);
    }

    /**
     * Private; only Builder.build, after its checks, creates an instance.
     */
    private DaggerUserActivityComponent(AppComponent appComponentParam, UserContract.UserView viewParam) {
        initialize(appComponentParam, viewParam);
    }

    private static final class Builder implements UserActivityComponent.Builder {
        private UserContract.UserView view;
        private AppComponent appComponent;

        @Override
        public UserActivityComponent build() {
            // Throws IllegalStateException if view or appComponent was not provided.
            Preconditions.checkBuilderRequirement(view, UserContract.UserView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerUserActivityComponent(appComponent, view);
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            // Refuses null with NullPointerException; a second call overwrites the first value.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder view(UserContract.UserView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }
    }

    /**
     * Forwards to the AppComponent on every get() without caching.
     */
    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            // A null repository manager turns into a NullPointerException with this message.
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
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

    private static class ApplicationProvider implements Provider<Application> {
        private final AppComponent appComponent;

        ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            // Asks the AppComponent for the Application on each get().
            return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
