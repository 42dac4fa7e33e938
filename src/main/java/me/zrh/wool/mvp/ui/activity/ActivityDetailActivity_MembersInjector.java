/*
 * Fills an ActivityDetailActivity's presenter field after construction. The static create method
 * builds the injector around a presenter provider, and injectMembers pulls a presenter from that
 * provider and hands the assignment to the base activity's injector.
 */
package me.zrh.wool.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.zrh.wool.mvp.presenter.ActivityDetailPresenter;

public final class ActivityDetailActivity_MembersInjector implements MembersInjector<ActivityDetailActivity> {
  private final Provider<ActivityDetailPresenter> presenterProvider;

  public ActivityDetailActivity_MembersInjector(
      Provider<ActivityDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ActivityDetailActivity> create(
      Provider<ActivityDetailPresenter> presenterProvider) {
    return new ActivityDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ActivityDetailActivity instance) {
    // A fresh provider lookup happens on each call; the injected activity must already exist.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
