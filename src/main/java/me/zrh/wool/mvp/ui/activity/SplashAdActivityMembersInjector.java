package me.zrh.wool.mvp.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.zrh.wool.mvp.presenter.SplashAdPresenter;

/**
 * This has the same shape as the splash injector: one presenter provider, asked once per injectMembers call,
 * with the result passed to BaseActivity_MembersInjector.injectMPresenter.
 */
public final class SplashAdActivityMembersInjector implements MembersInjector<SplashAdActivity> {
  private final Provider<SplashAdPresenter> presenterProvider;

  public SplashAdActivityMembersInjector(Provider<SplashAdPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SplashAdActivity> create(
      Provider<SplashAdPresenter> presenterProvider) {
    return new SplashAdActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SplashAdActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
