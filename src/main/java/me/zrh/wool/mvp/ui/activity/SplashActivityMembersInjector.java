package me.zrh.wool.mvp.ui.activity;

import e.g_2;

import javax.inject.Provider;

import me.zrh.wool.mvp.presenter.SplashPresenter;

/**
 * Only the presenter is supplied. SplashActivity gets no other members from this class, and each
 * a() call takes one get() from the provider.
 */
public final class SplashActivityMembersInjector implements g_2<SplashActivity> {
  private final Provider<SplashPresenter> presenterProvider;

  public SplashActivityMembersInjector(Provider<SplashPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static g_2<SplashActivity> create(Provider<SplashPresenter> presenterProvider) {
    return new SplashActivityMembersInjector(presenterProvider);
  }

  @Override
  public void a(SplashActivity instance) {
    com.jess.arms.base.e_2.c(instance, presenterProvider.get());
  }
}
