/*
 * Supplies a HomeFragment with only its presenter, through the base-fragment helper. HomeFragment
 * declares no injected fields of its own.
 */
package me.zrh.wool.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.zrh.wool.mvp.presenter.HomePresenter;

public final class HomeFragmentMembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<HomePresenter> presenterProvider;

  public HomeFragmentMembersInjector(Provider<HomePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HomeFragment> create(Provider<HomePresenter> presenterProvider) {
    return new HomeFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // A fresh call to the provider is made for each injection, so whether fragments share a
    // presenter depends on the provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
