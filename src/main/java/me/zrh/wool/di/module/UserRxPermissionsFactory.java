/*
 * Dagger factory that creates RxPermissions for the user screen by taking the UserView from its
 * provider and passing it to UserModule.provideRxPermissions, throwing if the module returns null.
 */
package me.zrh.wool.di.module;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.zrh.wool.contract.UserContract;

public final class UserRxPermissionsFactory implements Factory<RxPermissions> {
  private final Provider<UserContract.UserView> activityProvider;

  public UserRxPermissionsFactory(Provider<UserContract.UserView> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public RxPermissions get() {
    // The view is read only when get runs, and its activity must be a FragmentActivity for the
    // module's cast to succeed.
    return provideRxPermissions(activityProvider.get());
  }

  public static UserRxPermissionsFactory create(
      Provider<UserContract.UserView> activityProvider) {
    return new UserRxPermissionsFactory(activityProvider);
  }

  public static RxPermissions provideRxPermissions(UserContract.UserView activity) {
    return Preconditions.checkNotNull(UserModule.provideRxPermissions(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
