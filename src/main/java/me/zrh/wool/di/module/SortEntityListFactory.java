/*
 * Dagger factory for the sort entity list; get forwards to ActivitySortModule.provideSortList,
 * which returns a new empty list, and throws on null.
 */
package me.zrh.wool.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import me.zrh.wool.mvp.model.entity.SortEntity;

public final class SortEntityListFactory implements Factory<ArrayList<SortEntity>> {
  @Override
  public ArrayList<SortEntity> get() {
    return provideSortList();
  }

  public static SortEntityListFactory create() {
    // Holds no state, so every caller shares one lazily made instance.
    return InstanceHolder.INSTANCE;
  }

  public static ArrayList<SortEntity> provideSortList() {
    return Preconditions.checkNotNull(ActivitySortModule.provideSortList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final SortEntityListFactory INSTANCE = new SortEntityListFactory();
  }
}
