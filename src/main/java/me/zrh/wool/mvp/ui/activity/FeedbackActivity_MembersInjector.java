/*
 * Fills a FeedbackActivity's presenter field after construction. create wraps a presenter
 * provider, and each injectMembers call fetches one presenter and passes it to the base activity's
 * injector for assignment.
 */
package me.zrh.wool.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.zrh.wool.mvp.presenter.FeedbackPresenter;

public final class FeedbackActivity_MembersInjector implements MembersInjector<FeedbackActivity> {
  private final Provider<FeedbackPresenter> presenterProvider;

  public FeedbackActivity_MembersInjector(Provider<FeedbackPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FeedbackActivity> create(
      Provider<FeedbackPresenter> presenterProvider) {
    return new FeedbackActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FeedbackActivity instance) {
    // The provider is consulted on every injection rather than once at construction.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
