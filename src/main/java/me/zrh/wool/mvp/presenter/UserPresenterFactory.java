/*
 * Builds a UserPresenter by handing the model and view to its constructor and then assigning five
 * fields through UserPresenterMembersInjector's static helpers. Those fields are the error
 * handler, app manager, application, a list of User and a RecyclerView adapter. The seven
 * Providers are stored untouched and queried only in get(), one value each per call.
 */
package me.zrh.wool.mvp.presenter;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.integration.AppManager;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.zrh.wool.contract.UserContract.UserModelContract;
import me.zrh.wool.contract.UserContract.UserView;
import me.zrh.wool.mvp.model.entity.User;

public final class UserPresenterFactory implements Factory<UserPresenter> {
  private final Provider<UserModelContract> modelProvider;

  private final Provider<UserView> rootViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<Application> applicationProvider;

  /**
   * The list obtained from this provider is assigned to the presenter by reference, with no copy
   * made here.
   */
  private final Provider<List<User>> usersProvider;

  /**
   * Supplies the adapter the presenter receives as a field; like the list, it is assigned by
   * reference.
   */
  private final Provider<RecyclerView.Adapter> adapterProvider;

  public UserPresenterFactory(Provider<UserModelContract> modelProvider, Provider<UserView> rootViewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<AppManager> appManagerProvider, Provider<Application> applicationProvider, Provider<List<User>> usersProvider, Provider<RecyclerView.Adapter> adapterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.appManagerProvider = appManagerProvider;
    this.applicationProvider = applicationProvider;
    this.usersProvider = usersProvider;
    this.adapterProvider = adapterProvider;
  }

  public static UserPresenterFactory create(Provider<UserModelContract> modelProvider, Provider<UserView> rootViewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<AppManager> appManagerProvider, Provider<Application> applicationProvider, Provider<List<User>> usersProvider, Provider<RecyclerView.Adapter> adapterProvider) {
    return new UserPresenterFactory(modelProvider, rootViewProvider, errorHandlerProvider, appManagerProvider, applicationProvider, usersProvider, adapterProvider);
  }

  /**
   * Constructor injection only; the five field dependencies, including the user list and adapter,
   * are unset on the returned object.
   */
  public static UserPresenter newInstance(UserModelContract model, UserView rootView) {
    return new UserPresenter(model, rootView);
  }

  @Override
  public UserPresenter get() {
    // Construction comes first so the helpers have an instance to write into. The assignment order
    // differs from the splash presenters: app manager before application, then the user list and
    // the adapter last.
    UserPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    UserPresenterMembersInjector.injectMErrorHandler(instance, errorHandlerProvider.get());
    UserPresenterMembersInjector.injectMAppManager(instance, appManagerProvider.get());
    UserPresenterMembersInjector.injectMApplication(instance, applicationProvider.get());
    UserPresenterMembersInjector.injectMUsers(instance, usersProvider.get());
    UserPresenterMembersInjector.injectMAdapter(instance, adapterProvider.get());
    return instance;
  }
}
