package me.zrh.wool.mvp.ui.dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.zrh.wool.base.BaseDialogFragmentMembersInjector;
import me.zrh.wool.mvp.presenter.LoadingPresenter;

/**
 * Sets only the presenter, through BaseDialogFragmentMembersInjector.injectPresenter. This class
 * adds no field setters of its own, and the provider is asked once per injectMembers call.
 */
public final class LoadingDialogFragmentMembersInjector
    implements MembersInjector<LoadingDialogFragment> {
  private final Provider<LoadingPresenter> presenterProvider;

  public LoadingDialogFragmentMembersInjector(Provider<LoadingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoadingDialogFragment> create(Provider<LoadingPresenter> presenterProvider) {
    return new LoadingDialogFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LoadingDialogFragment instance) {
    BaseDialogFragmentMembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
