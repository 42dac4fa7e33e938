/*
 * Dagger factory that builds the RecyclerView layout manager for the activity list from the
 * injected ActivityListView, delegating to ActivityListModule and throwing if that returns null.
 */
package me.zrh.wool.di.module;

import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.zrh.wool.contract.ActivityListContract;

public final class ActivityListLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
  private final Provider<ActivityListContract.ActivityListView> viewProvider;

  public ActivityListLayoutManagerFactory(Provider<ActivityListContract.ActivityListView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    // The view is read from its provider only when get runs, so it must be bound in the component
    // before the layout manager is requested, because the layout manager is built from the view's
    // activity.
    return provideLayoutManager(viewProvider.get());
  }

  public static ActivityListLayoutManagerFactory create(
      Provider<ActivityListContract.ActivityListView> viewProvider) {
    return new ActivityListLayoutManagerFactory(viewProvider);
  }

  public static RecyclerView.LayoutManager provideLayoutManager(ActivityListContract.ActivityListView view) {
    return Preconditions.checkNotNull(ActivityListModule.provideLayoutManager(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
