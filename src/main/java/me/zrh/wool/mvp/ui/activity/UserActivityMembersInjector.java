package me.zrh.wool.mvp.ui.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.InjectedFieldSignature;

import e.g_2;

import javax.inject.Provider;

import me.zrh.wool.mvp.presenter.UserPresenter;

/**
 * Supplies UserActivity with its presenter, RxPermissions, layout manager and adapter. The
 * providers are asked in declaration order, once per a() call.
 */
public final class UserActivityMembersInjector implements g_2<UserActivity> {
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

  public static g_2<UserActivity> create(Provider<UserPresenter> presenterProvider,
      Provider<RxPermissions> rxPermissionsProvider,
      Provider<RecyclerView.LayoutManager> layoutManagerProvider,
      Provider<RecyclerView.Adapter> adapterProvider) {
    return new UserActivityMembersInjector(presenterProvider, rxPermissionsProvider, layoutManagerProvider, adapterProvider);
  }

  @Override
  public void a(UserActivity instance) {
    com.jess.arms.base.e_2.c(instance, presenterProvider.get());
    injectMRxPermissions(instance, rxPermissionsProvider.get());
    // The layout manager and adapter come from separate providers, so nothing here ties one to the
    // other. How they pair depends only on the bindings behind each provider.
    injectMLayoutManager(instance, layoutManagerProvider.get());
    injectMAdapter(instance, adapterProvider.get());
  }

  /**
   * These public static setters can set a single field without building the injector. They write
   * the field directly and do not check for null.
   */
  @InjectedFieldSignature("me.zrh.wool.mvp.ui.activity.UserActivity.mRxPermissions")
  public static void injectMRxPermissions(UserActivity instance,
      RxPermissions mRxPermissions) {
    instance.mRxPermissions = mRxPermissions;
  }

  @InjectedFieldSignature("me.zrh.wool.mvp.ui.activity.UserActivity.mLayoutManager")
  public static void injectMLayoutManager(UserActivity instance,
      RecyclerView.LayoutManager mLayoutManager) {
    instance.mLayoutManager = mLayoutManager;
  }

  @InjectedFieldSignature("me.zrh.wool.mvp.ui.activity.UserActivity.mAdapter")
  public static void injectMAdapter(UserActivity instance, RecyclerView.Adapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
