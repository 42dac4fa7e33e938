package me.zrh.wool.mvp.model;

import com.jess.arms.d.l;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * UserModel takes only the constructor argument. This factory injects no Gson or Application
 * fields, unlike the other models here.
 */
public final class UserModelFactory implements Factory<UserModel> {
  private final Provider<l> repositoryManagerProvider;

  public UserModelFactory(Provider<l> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public UserModel get() {
    // Every call builds a new UserModel from a freshly resolved repositoryManagerProvider value.
    return newInstance(repositoryManagerProvider.get());
  }

  public static UserModelFactory create(Provider<l> repositoryManagerProvider) {
    return new UserModelFactory(repositoryManagerProvider);
  }

  /**
   * Proxies {@link UserModel#UserModel(l)}.
   */
  public static UserModel newInstance(l repositoryManager) {
    return new UserModel(repositoryManager);
  }
}
