package me.zrh.wool.mvp.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.zrh.wool.mvp.presenter.SplashPresenter;

/**
 * Only the presenter is supplied. SplashActivity gets no other members from this class, and each
 * injectMembers call takes one get() from the provider.
 */
public final class SplashActivityMembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SplashPresenter> presenterProvider;

  public SplashActivityMembersInjector(Provider<SplashPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SplashActivity> create(Provider<SplashPresenter> presenterProvider) {
    return new SplashActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
