/*
 * Populates an ActivitySortFragment with its presenter, pager adapter, list of sort entities and
 * list of child fragments. Values come from four stored providers that are read afresh on every
 * injectMembers call. The presenter is set through the base-fragment helper, while the other three
 * values are plain field assignments done by the static helpers. The fragment's own fields are
 * written directly, so they must stay visible from this package.
 */
package me.zrh.wool.mvp.ui.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

import me.zrh.wool.mvp.model.entity.SortEntity;
import me.zrh.wool.mvp.presenter.ActivitySortPresenter;

public final class ActivitySortFragmentMembersInjector implements MembersInjector<ActivitySortFragment> {
  private final Provider<ActivitySortPresenter> presenterProvider;

  private final Provider<FragmentPagerAdapter> mAdapterProvider;

  private final Provider<ArrayList<SortEntity>> mEntityListProvider;

  private final Provider<List<Fragment>> fragmentListProvider;

  public ActivitySortFragmentMembersInjector(
      Provider<ActivitySortPresenter> presenterProvider,
      Provider<FragmentPagerAdapter> mAdapterProvider,
      Provider<ArrayList<SortEntity>> mEntityListProvider,
      Provider<List<Fragment>> fragmentListProvider) {
    this.presenterProvider = presenterProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.mEntityListProvider = mEntityListProvider;
    this.fragmentListProvider = fragmentListProvider;
  }

  public static MembersInjector<ActivitySortFragment> create(
      Provider<ActivitySortPresenter> presenterProvider, Provider<FragmentPagerAdapter> mAdapterProvider,
      Provider<ArrayList<SortEntity>> mEntityListProvider,
      Provider<List<Fragment>> fragmentListProvider) {
    return new ActivitySortFragmentMembersInjector(presenterProvider, mAdapterProvider, mEntityListProvider, fragmentListProvider);
  }

  /**
   * The presenter is set first, then the adapter, the sort entities and the child fragments, each
   * from a new provider call. An exception part-way through leaves the later fields unassigned.
   */
  @Override
  public void injectMembers(ActivitySortFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
    injectMEntityList(instance, mEntityListProvider.get());
    injectMFragment(instance, fragmentListProvider.get());
  }

  /**
   * The supplied FragmentPagerAdapter is stored in the fragment's pagerAdapter field. No
   * attachment to a ViewPager happens here.
   */
  @InjectedFieldSignature("me.zrh.wool.mvp.ui.fragment.ActivitySortFragment.mAdapter")
  public static void injectMAdapter(ActivitySortFragment instance, FragmentPagerAdapter mAdapter) {
    instance.pagerAdapter = mAdapter;
  }

  /**
   * The entity list is typed as ArrayList rather than List, so any provider bound for this must
   * produce exactly that type.
   */
  @InjectedFieldSignature("me.zrh.wool.mvp.ui.fragment.ActivitySortFragment.mEntityList")
  public static void injectMEntityList(ActivitySortFragment instance,
      ArrayList<SortEntity> mEntityList) {
    instance.sortEntities = mEntityList;
  }

  /**
   * The child fragment list is handed over without copying. The fragment and the provider's source
   * therefore refer to the same list object.
   */
  @InjectedFieldSignature("me.zrh.wool.mvp.ui.fragment.ActivitySortFragment.mFragment")
  public static void injectMFragment(ActivitySortFragment instance, List<Fragment> mFragment) {
    instance.fragments = mFragment;
  }
}
