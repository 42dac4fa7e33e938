/*
 * Dagger factory for the user list; get forwards to UserModule.provideUserList, which returns a
 * new empty list, and throws on null.
 */
package me.zrh.wool.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import me.zrh.wool.mvp.model.entity.User;

public final class UserEntityListFactory implements Factory<List<User>> {
  @Override
  public List<User> get() {
    return provideUserList();
  }

  public static UserEntityListFactory create() {
    // Stateless, so one lazily created holder instance serves every caller.
    return InstanceHolder.INSTANCE;
  }

  public static List<User> provideUserList() {
    return Preconditions.checkNotNull(UserModule.provideUserList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final UserEntityListFactory INSTANCE = new UserEntityListFactory();
  }
}
