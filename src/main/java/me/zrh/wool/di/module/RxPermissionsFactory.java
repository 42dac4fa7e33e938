/*
 * Dagger factory that creates RxPermissions for the splash screen by taking the SplashView from
 * its provider and passing it to SplashModule.provideRxPermissions, throwing if the module returns
 * null.
 */
package me.zrh.wool.di.module;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.zrh.wool.contract.SplashContract;

public final class RxPermissionsFactory implements Factory<RxPermissions> {
  private final Provider<SplashContract.SplashView> activityProvider;

  public RxPermissionsFactory(Provider<SplashContract.SplashView> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public RxPermissions get() {
    // The view is read only when get runs, so it must already be bound when permissions are
    // requested, because RxPermissions is built from its activity.
    return provideRxPermissions(activityProvider.get());
  }

  public static RxPermissionsFactory create(
      Provider<SplashContract.SplashView> activityProvider) {
    return new RxPermissionsFactory(activityProvider);
  }

  public static RxPermissions provideRxPermissions(SplashContract.SplashView activity) {
    return Preconditions.checkNotNull(SplashModule.provideRxPermissions(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
