/*
 * Sets five field dependencies on an existing UserPresenter: error handler, app manager,
 * application, a list of User and a RecyclerView adapter. Each is assigned directly to the
 * presenter's field. injectMembers resolves one value from each stored Provider per call and
 * routes it through a static helper per field. UserPresenterFactory calls the same helpers after
 * construction, so the two paths assign identical fields in identical order.
 */
package me.zrh.wool.mvp.presenter;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.integration.AppManager;

import java.util.List;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.zrh.wool.mvp.model.entity.User;

public final class UserPresenterMembersInjector implements MembersInjector<UserPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<List<User>> mUsersProvider;

  private final Provider<RecyclerView.Adapter> mAdapterProvider;

  /**
   * Only keeps the five providers; none is queried until injectMembers runs.
   */
  public UserPresenterMembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider, Provider<Application> mApplicationProvider, Provider<List<User>> mUsersProvider, Provider<RecyclerView.Adapter> mAdapterProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mUsersProvider = mUsersProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<UserPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<List<User>> mUsersProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider) {
    return new UserPresenterMembersInjector(
        mErrorHandlerProvider,
        mAppManagerProvider,
        mApplicationProvider,
        mUsersProvider,
        mAdapterProvider);
  }

  /**
   * Each call resolves every provider again and overwrites all five fields without checks. Calling
   * it twice can therefore replace the list and adapter the presenter already holds, and a null
   * from a provider is stored unchanged.
   */
  @Override
  public void injectMembers(UserPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMUsers(instance, mUsersProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  /**
   * The annotation names the target field. The plain assignment compiles only while that presenter
   * field is not private.
   */
  @InjectedFieldSignature("me.zrh.wool.mvp.presenter.UserPresenter.mErrorHandler")
  public static void injectMErrorHandler(UserPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("me.zrh.wool.mvp.presenter.UserPresenter.mAppManager")
  public static void injectMAppManager(UserPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  @InjectedFieldSignature("me.zrh.wool.mvp.presenter.UserPresenter.mApplication")
  public static void injectMApplication(UserPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  /**
   * Stores the list object itself rather than a copy, so later changes made through another
   * reference to it are seen by the presenter.
   */
  @InjectedFieldSignature("me.zrh.wool.mvp.presenter.UserPresenter.mUsers")
  public static void injectMUsers(UserPresenter instance, List<User> mUsers) {
    instance.mUsers = mUsers;
  }

  /**
   * Assigns the adapter by reference, under the same visibility rule as the other helpers.
   */
  @InjectedFieldSignature("me.zrh.wool.mvp.presenter.UserPresenter.mAdapter")
  public static void injectMAdapter(UserPresenter instance, RecyclerView.Adapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
