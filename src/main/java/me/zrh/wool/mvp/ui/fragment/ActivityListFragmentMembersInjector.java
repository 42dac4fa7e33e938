/*
 * Fills an ActivityListFragment's dependencies from four providers. The presenter goes through the
 * shared base-fragment injector. The layout manager, adapter and entity list are written straight
 * into the fragment's fields by the static helpers. The constructor and create only store the
 * providers. Each injectMembers call asks every provider for a fresh value, so whether fragments
 * share instances depends on how the providers are scoped.
 */
package me.zrh.wool.mvp.ui.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.base.DefaultAdapter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import java.util.List;

import javax.inject.Provider;

import me.zrh.wool.mvp.model.entity.ActivityEntity;
import me.zrh.wool.mvp.presenter.ActivityListPresenter;

public final class ActivityListFragmentMembersInjector implements MembersInjector<ActivityListFragment> {
  private final Provider<ActivityListPresenter> presenterProvider;

  private final Provider<RecyclerView.LayoutManager> layoutManagerProvider;

  private final Provider<DefaultAdapter> adapterProvider;

  private final Provider<List<ActivityEntity>> mEntityListProvider;

  public ActivityListFragmentMembersInjector(
      Provider<ActivityListPresenter> presenterProvider,
      Provider<RecyclerView.LayoutManager> layoutManagerProvider,
      Provider<DefaultAdapter> adapterProvider,
      Provider<List<ActivityEntity>> mEntityListProvider) {
    this.presenterProvider = presenterProvider;
    this.layoutManagerProvider = layoutManagerProvider;
    this.adapterProvider = adapterProvider;
    this.mEntityListProvider = mEntityListProvider;
  }

  public static MembersInjector<ActivityListFragment> create(
      Provider<ActivityListPresenter> presenterProvider,
      Provider<RecyclerView.LayoutManager> layoutManagerProvider, Provider<DefaultAdapter> adapterProvider,
      Provider<List<ActivityEntity>> mEntityListProvider) {
    return new ActivityListFragmentMembersInjector(presenterProvider, layoutManagerProvider, adapterProvider, mEntityListProvider);
  }

  /**
   * Each provider is queried exactly once per call. If a provider throws, the fragment keeps only
   * the fields assigned before that point, and the later ones stay unset.
   */
  @Override
  public void injectMembers(ActivityListFragment instance) {
    // The BaseFragment_MembersInjector.injectMPresenter step receives the presenter before the layout manager, adapter and list are
    // assigned.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    injectMLayoutManager(instance, layoutManagerProvider.get());
    injectMAdapter(instance, adapterProvider.get());
    injectMEntityList(instance, mEntityListProvider.get());
  }

  /**
   * Static, so a caller can set this one field without building an injector. It writes the
   * fragment's adapter field directly, which works only while that field is visible from this
   * package.
   */
  @InjectedFieldSignature("me.zrh.wool.mvp.ui.fragment.ActivityListFragment.mAdapter")
  public static void injectMAdapter(ActivityListFragment instance, DefaultAdapter mAdapter) {
    instance.adapter = mAdapter;
  }

  /**
   * The provider's list is assigned as-is and not copied here, so later changes made through that
   * list object are seen by the fragment.
   */
  @InjectedFieldSignature("me.zrh.wool.mvp.ui.fragment.ActivityListFragment.mEntityList")
  public static void injectMEntityList(ActivityListFragment instance,
      List<ActivityEntity> mEntityList) {
    instance.activities = mEntityList;
  }

  /**
   * The fragment receives the layout manager object exactly as the provider returns it. If one
   * manager were handed to two fragments, both would hold the same instance.
   */
  @InjectedFieldSignature("me.zrh.wool.mvp.ui.fragment.ActivityListFragment.mLayoutManager")
  public static void injectMLayoutManager(ActivityListFragment instance,
      RecyclerView.LayoutManager mLayoutManager) {
    instance.layoutManager = mLayoutManager;
  }
}
