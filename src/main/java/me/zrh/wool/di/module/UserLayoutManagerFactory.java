/*
 * Dagger factory that builds the user grid's layout manager from the injected UserView, delegating
 * to UserModule.provideLayoutManager and throwing if that returns null.
 */
package me.zrh.wool.di.module;

import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.zrh.wool.contract.UserContract;

public final class UserLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
  private final Provider<UserContract.UserView> activityProvider;

  public UserLayoutManagerFactory(Provider<UserContract.UserView> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    // The view is read only when get runs, so it must already be bound, because the layout manager
    // is built from the view's activity.
    return provideLayoutManager(activityProvider.get());
  }

  public static UserLayoutManagerFactory create(
      Provider<UserContract.UserView> activityProvider) {
    return new UserLayoutManagerFactory(activityProvider);
  }

  public static RecyclerView.LayoutManager provideLayoutManager(UserContract.UserView activity) {
    return Preconditions.checkNotNull(UserModule.provideLayoutManager(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
