/*
 * Dagger factory that builds the activity list adapter by taking the entity list from its provider
 * and passing it to ActivityListModule.provideAdapter, throwing if that returns null.
 */
package me.zrh.wool.di.module;

import com.jess.arms.base.DefaultAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import me.zrh.wool.mvp.model.entity.ActivityEntity;

public final class ActivityListAdapterFactory implements Factory<DefaultAdapter> {
  private final Provider<List<ActivityEntity>> listProvider;

  public ActivityListAdapterFactory(Provider<List<ActivityEntity>> listProvider) {
    this.listProvider = listProvider;
  }

  @Override
  public DefaultAdapter get() {
    // The list is fetched from the provider on every get, so whether repeated calls see the same
    // list depends on how that provider is scoped.
    return provideAdapter(listProvider.get());
  }

  public static ActivityListAdapterFactory create(
      Provider<List<ActivityEntity>> listProvider) {
    return new ActivityListAdapterFactory(listProvider);
  }

  public static DefaultAdapter provideAdapter(List<ActivityEntity> list) {
    return Preconditions.checkNotNull(ActivityListModule.provideAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
