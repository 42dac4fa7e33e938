/*
 * Dagger factory for the activity entity list: each get call asks ActivityListModule for a new
 * empty list and throws if the module returned null.
 */
package me.zrh.wool.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import me.zrh.wool.mvp.model.entity.ActivityEntity;

public final class ActivityEntityListFactory implements Factory<List<ActivityEntity>> {
  @Override
  public List<ActivityEntity> get() {
    return provideActivityList();
  }

  public static ActivityEntityListFactory create() {
    // The factory holds no state, so one lazily created holder instance serves every caller.
    return InstanceHolder.INSTANCE;
  }

  public static List<ActivityEntity> provideActivityList() {
    return Preconditions.checkNotNull(ActivityListModule.provideActivityList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final ActivityEntityListFactory INSTANCE = new ActivityEntityListFactory();
  }
}
