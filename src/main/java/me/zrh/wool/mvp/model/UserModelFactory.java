/*
 * Supplies a UserModel built from the repository manager alone; unlike the other model factories
 * here, it assigns no gson or application after construction, so get is just the constructor call.
 */
package me.zrh.wool.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserModelFactory implements Factory<UserModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public UserModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public UserModel get() {
    // Each call resolves the provider again and returns a new UserModel.
    return newInstance(repositoryManagerProvider.get());
  }

  public static UserModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new UserModelFactory(repositoryManagerProvider);
  }

  /**
   * Proxies {@link UserModel#UserModel(IRepositoryManager)}.
   */
  public static UserModel newInstance(IRepositoryManager repositoryManager) {
    return new UserModel(repositoryManager);
  }
}
