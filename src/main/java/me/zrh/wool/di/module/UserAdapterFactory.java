/*
 * Dagger factory that builds the user list adapter by taking the user list from its provider and
 * passing it to UserModule.provideAdapter, throwing if that returns null.
 */
package me.zrh.wool.di.module;

import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import me.zrh.wool.mvp.model.entity.User;

public final class UserAdapterFactory implements Factory<RecyclerView.Adapter> {
  private final Provider<List<User>> userListProvider;

  public UserAdapterFactory(Provider<List<User>> userListProvider) {
    this.userListProvider = userListProvider;
  }

  @Override
  public RecyclerView.Adapter get() {
    // The list is fetched on each get, so whether repeated calls share one list depends on how
    // that provider is scoped.
    return provideAdapter(userListProvider.get());
  }

  public static UserAdapterFactory create(Provider<List<User>> userListProvider) {
    return new UserAdapterFactory(userListProvider);
  }

  public static RecyclerView.Adapter provideAdapter(List<User> list) {
    return Preconditions.checkNotNull(UserModule.provideAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
