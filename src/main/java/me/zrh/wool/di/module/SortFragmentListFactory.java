/*
 * Dagger factory for the sort pager's fragment list; get forwards to
 * ActivitySortModule.provideFragmentList, which returns a new empty list, and throws on null.
 */
package me.zrh.wool.di.module;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class SortFragmentListFactory implements Factory<List<Fragment>> {
  @Override
  public List<Fragment> get() {
    return provideFragmentList();
  }

  public static SortFragmentListFactory create() {
    // Holds no state, so every caller shares one lazily made instance.
    return InstanceHolder.INSTANCE;
  }

  public static List<Fragment> provideFragmentList() {
    return Preconditions.checkNotNull(ActivitySortModule.provideFragmentList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final SortFragmentListFactory INSTANCE = new SortFragmentListFactory();
  }
}
