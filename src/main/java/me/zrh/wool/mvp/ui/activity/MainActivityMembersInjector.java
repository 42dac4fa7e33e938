/*
 * Builds a members injector that fills a MainActivity with its presenter, a FragmentPagerAdapter
 * and a list of CustomTabEntity tabs. Dagger calls injectMembers on an existing activity. The
 * presenter goes through the base-activity injector, and the other two values go through this
 * class's own static setters, which can also be called directly with any value.
 */
package me.zrh.wool.mvp.ui.activity;

import androidx.fragment.app.FragmentPagerAdapter;

import dagger.internal.InjectedFieldSignature;

import dagger.MembersInjector;

import java.util.ArrayList;

import javax.inject.Provider;

import me.zrh.wool.mvp.presenter.MainPresenter;

/**
 * Fills MainActivity's injected members from three providers. Each injectMembers call asks every provider
 * once, so an unscoped provider gives each activity its own instances.
 */
public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainPresenter> presenterProvider;

  private final Provider<FragmentPagerAdapter> pagerAdapterProvider;

  private final Provider<ArrayList<com.flyco.tablayout.listener.CustomTabEntity>> tabEntityListProvider;

  public MainActivityMembersInjector(Provider<MainPresenter> presenterProvider,
      Provider<FragmentPagerAdapter> pagerAdapterProvider,
      Provider<ArrayList<com.flyco.tablayout.listener.CustomTabEntity>> tabEntityListProvider) {
    this.presenterProvider = presenterProvider;
    this.pagerAdapterProvider = pagerAdapterProvider;
    this.tabEntityListProvider = tabEntityListProvider;
  }

  /**
   * Static factory with the same arguments as the constructor. It only stores the providers, so
   * none of them is asked for a value until injectMembers runs.
   */
  public static MembersInjector<MainActivity> create(Provider<MainPresenter> presenterProvider,
      Provider<FragmentPagerAdapter> pagerAdapterProvider,
      Provider<ArrayList<com.flyco.tablayout.listener.CustomTabEntity>> tabEntityListProvider) {
    return new MainActivityMembersInjector(presenterProvider, pagerAdapterProvider, tabEntityListProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The presenter is handed to BaseActivity_MembersInjector.injectMPresenter. The two fields are then set in
    // declaration order, each right after its provider's get().
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    injectMFragmentPagerAdapter(instance, pagerAdapterProvider.get());
    injectMainTabEntityList(instance, tabEntityListProvider.get());
  }

  /**
   * Writes the adapter into the activity's pagerAdapter field as is, so a null from the provider
   * is stored without a check.
   */
  @InjectedFieldSignature("me.zrh.wool.mvp.ui.activity.MainActivity.mFragmentPagerAdapter")
  public static void injectMFragmentPagerAdapter(MainActivity instance,
      FragmentPagerAdapter mFragmentPagerAdapter) {
    instance.pagerAdapter = mFragmentPagerAdapter;
  }

  /**
   * Stores the given list in tabEntities by reference, so later changes to that list are seen
   * through the activity's field.
   */
  @InjectedFieldSignature("me.zrh.wool.mvp.ui.activity.MainActivity.mainTabEntityList")
  public static void injectMainTabEntityList(MainActivity instance,
      ArrayList<com.flyco.tablayout.listener.CustomTabEntity> mainTabEntityList) {
    instance.tabEntities = mainTabEntityList;
  }
}
