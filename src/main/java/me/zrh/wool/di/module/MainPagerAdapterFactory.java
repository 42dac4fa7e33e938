/*
 * Dagger factory for the main pager adapter: get reads the main view and the fragment list from
 * their providers and passes both to MainModule.provideMainPagerAdapter, throwing if that returns
 * null.
 */
package me.zrh.wool.di.module;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import me.zrh.wool.contract.MainContract;

public final class MainPagerAdapterFactory implements Factory<FragmentPagerAdapter> {
  /**
   * Supplies the MainView whose activity's support fragment manager the adapter uses.
   */
  private final Provider<MainContract.MainView> activityProvider;

  private final Provider<List<Fragment>> fragmentsProvider;

  public MainPagerAdapterFactory(Provider<MainContract.MainView> activityProvider,
      Provider<List<Fragment>> fragmentsProvider) {
    this.activityProvider = activityProvider;
    this.fragmentsProvider = fragmentsProvider;
  }

  @Override
  public FragmentPagerAdapter get() {
    // Both providers are read on every get, so nothing is resolved until the adapter is requested.
    return provideMainPagerAdapter(activityProvider.get(), fragmentsProvider.get());
  }

  public static MainPagerAdapterFactory create(
      Provider<MainContract.MainView> activityProvider,
      Provider<List<Fragment>> fragmentsProvider) {
    return new MainPagerAdapterFactory(activityProvider, fragmentsProvider);
  }

  public static FragmentPagerAdapter provideMainPagerAdapter(MainContract.MainView activity,
      List<Fragment> fragments) {
    return Preconditions.checkNotNull(MainModule.provideMainPagerAdapter(activity, fragments), "Cannot return null from a non-@Nullable @Provides method");
  }
}
