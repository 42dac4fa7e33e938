/*
 * Dagger factory for the sort pager adapter: on each get it pulls the sort view, fragment list and
 * sort list from their providers and hands them to ActivitySortModule.provideFragmentPagerAdapter,
 * throwing if the module returns null. The three providers are stored at construction and read
 * only inside get, so nothing is resolved until the adapter is requested.
 */
package me.zrh.wool.di.module;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

import me.zrh.wool.contract.ActivitySortContract;
import me.zrh.wool.mvp.model.entity.SortEntity;

public final class ActivitySortPagerAdapterFactory implements Factory<FragmentPagerAdapter> {
  private final Provider<ActivitySortContract.ActivitySortView> viewProvider;

  private final Provider<List<Fragment>> fragmentsProvider;

  private final Provider<ArrayList<SortEntity>> sortListProvider;

  public ActivitySortPagerAdapterFactory(Provider<ActivitySortContract.ActivitySortView> viewProvider,
      Provider<List<Fragment>> fragmentsProvider,
      Provider<ArrayList<SortEntity>> sortListProvider) {
    this.viewProvider = viewProvider;
    this.fragmentsProvider = fragmentsProvider;
    this.sortListProvider = sortListProvider;
  }

  @Override
  public FragmentPagerAdapter get() {
    // Whichever list instances the providers return here are the ones the adapter keeps reading
    // its pages and titles from.
    return provideFragmentPagerAdapter(viewProvider.get(), fragmentsProvider.get(), sortListProvider.get());
  }

  public static ActivitySortPagerAdapterFactory create(
      Provider<ActivitySortContract.ActivitySortView> viewProvider,
      Provider<List<Fragment>> fragmentsProvider, Provider<ArrayList<SortEntity>> sortListProvider) {
    return new ActivitySortPagerAdapterFactory(viewProvider, fragmentsProvider, sortListProvider);
  }

  /**
   * The static entry point lets generated component code build the adapter directly from already
   * resolved arguments, with the same null check.
   */
  public static FragmentPagerAdapter provideFragmentPagerAdapter(
      ActivitySortContract.ActivitySortView view, List<Fragment> fragments,
      ArrayList<SortEntity> sortList) {
    return Preconditions.checkNotNull(ActivitySortModule.provideFragmentPagerAdapter(view, fragments, sortList), "Cannot return null from a non-@Nullable @Provides method");
  }
}
