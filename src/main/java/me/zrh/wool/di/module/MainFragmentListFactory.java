/*
 * Dagger factory for the main screen's fragment list; get delegates to
 * MainModule.provideMainFragments, which builds three new fragments on each call, and throws on a
 * null return.
 */
package me.zrh.wool.di.module;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class MainFragmentListFactory implements Factory<List<Fragment>> {
  @Override
  public List<Fragment> get() {
    return provideMainFragments();
  }

  public static MainFragmentListFactory create() {
    // The factory holds no state, so a single lazily created instance is shared.
    return InstanceHolder.INSTANCE;
  }

  public static List<Fragment> provideMainFragments() {
    return Preconditions.checkNotNull(MainModule.provideMainFragments(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final MainFragmentListFactory INSTANCE = new MainFragmentListFactory();
  }
}
