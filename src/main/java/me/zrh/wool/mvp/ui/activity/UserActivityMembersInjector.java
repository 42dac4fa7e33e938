/*
 * Builds a members injector for UserActivity that takes one value from each of four providers and
 * writes it into the activity. The presenter is stored by the base-activity injector. Permissions,
 * layout manager and adapter go through the three static setters below, which each do a single
 * field assignment and can also be called on their own.
 */
package me.zrh.wool.mvp.ui.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.InjectedFieldSignature;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.zrh.wool.mvp.presenter.UserPresenter;

/**
 * Supplies UserActivity with its presenter, RxPermissions, layout manager and adapter. The
 * providers are asked in declaration order, once per injectMembers call.
 */
public final class UserActivityMembersInjector implements MembersInjector<UserActivity> {
  private final Provider<UserPresenter> presenterProvider;

  private final Provider<RxPermissions> rxPermissionsProvider;

  private final Provider<RecyclerView.LayoutManager> layoutManagerProvider;

  private final Provider<RecyclerView.Adapter> adapterProvider;

  public UserActivityMembersInjector(Provider<UserPresenter> presenterProvider,
      Provider<RxPermissions> rxPermissionsProvider,
      Provider<RecyclerView.LayoutManager> layoutManagerProvider,
      Provider<RecyclerView.Adapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
    this.layoutManagerProvider = layoutManagerProvider;
    this.adapterProvider = adapterProvider;
  }

  /**
   * Factory matching the constructor. The providers are only stored here and are first called in
   * injectMembers.
   */
  public static MembersInjector<UserActivity> create(Provider<UserPresenter> presenterProvider,
      Provider<RxPermissions> rxPermissionsProvider,
      Provider<RecyclerView.LayoutManager> layoutManagerProvider,
      Provider<RecyclerView.Adapter> adapterProvider) {
    return new UserActivityMembersInjector(presenterProvider, rxPermissionsProvider, layoutManagerProvider, adapterProvider);
  }

  /**
   * The presenter is set before the three view-side fields. If a provider throws in get(), the
   * exception ends the call, and the fields after it stay unset.
   */
  @Override
  public void injectMembers(UserActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    injectMRxPermissions(instance, rxPermissionsProvider.get());
    injectMLayoutManager(instance, layoutManagerProvider.get());
    injectMAdapter(instance, adapterProvider.get());
  }

  @InjectedFieldSignature("me.zrh.wool.mvp.ui.activity.UserActivity.mRxPermissions")
  public static void injectMRxPermissions(UserActivity instance,
      RxPermissions mRxPermissions) {
    instance.rxPermissions = mRxPermissions;
  }

  /**
   * Assigns layoutManager directly with no null check. The static setters can be called apart from
   * injectMembers to replace one field at a time.
   */
  @InjectedFieldSignature("me.zrh.wool.mvp.ui.activity.UserActivity.mLayoutManager")
  public static void injectMLayoutManager(UserActivity instance,
      RecyclerView.LayoutManager mLayoutManager) {
    instance.layoutManager = mLayoutManager;
  }

  @InjectedFieldSignature("me.zrh.wool.mvp.ui.activity.UserActivity.mAdapter")
  public static void injectMAdapter(UserActivity instance, RecyclerView.Adapter mAdapter) {
    instance.adapter = mAdapter;
  }
}
