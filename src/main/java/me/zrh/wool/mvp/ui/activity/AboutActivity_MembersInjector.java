/*
 * Fills an AboutActivity's presenter field after construction. create wraps a presenter provider,
 * and each injectMembers call takes one presenter from it and passes the assignment to the base
 * activity's injector.
 */
package me.zrh.wool.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.zrh.wool.mvp.presenter.AboutPresenter;

public final class AboutActivity_MembersInjector implements MembersInjector<AboutActivity> {
  private final Provider<AboutPresenter> presenterProvider;

  public AboutActivity_MembersInjector(Provider<AboutPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AboutActivity> create(
      Provider<AboutPresenter> presenterProvider) {
    return new AboutActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AboutActivity instance) {
    // get() is called on every injection, so whether two activities share a presenter depends on
    // how the provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
