/*
 * Hosts the activities home screen: a banner, up to two shortcut entries, and a tab bar with a
 * pager holding one ActivityListFragment per sort. refreshPage asks the presenter for banners,
 * squares and sorts, and each observer updates only its own part of the screen. The presenter
 * turns the sort result into the ordered sortFragments map, and refreshListFragments rebuilds the
 * tabs and the fragments and sortEntities lists from it while keeping selectedSort selected. A
 * reordered list from the sort-edit screen goes through the same rebuild, and a network-change
 * event retries the page only after a sort load has failed with nothing shown.
 */
package me.zrh.wool.mvp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.gturedi.views.StatefulLayout;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import com.orhanobut.logger.Logger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

import me.zrh.wool.R;
import me.zrh.wool.app.message.MessageHandlerManager;
import me.zrh.wool.app.util.ImageLoader;
import me.zrh.wool.base.BaseFragment;
import me.zrh.wool.base.BaseObserver;
import me.zrh.wool.di.component.DaggerActivitySortComponent;
import me.zrh.wool.contract.ActivitySortContract;
import me.zrh.wool.adapter.ActivitySquareAdapter;
import me.zrh.wool.mvp.model.entity.ActivityBannerEntity;
import me.zrh.wool.mvp.model.entity.ActivitySquareEntity;
import me.zrh.wool.mvp.model.entity.PageJson;
import me.zrh.wool.mvp.model.entity.SortEntity;
import me.zrh.wool.mvp.presenter.ActivitySortPresenter;
import me.zrh.wool.mvp.ui.activity.AboutActivity;
import me.zrh.wool.mvp.ui.activity.SortEditActivity;

import org.simple.eventbus.Subscriber;

/**
 * 活动分类页面
 */
public class ActivitySortFragment extends BaseFragment<ActivitySortPresenter> implements OnRefreshListener, ActivitySortContract.ActivitySortView {

    /**
     * Given to the view pager in initData. refreshListFragments calls notifyDataSetChanged on it
     * after refilling the lists.
     */
    @Inject
    FragmentPagerAdapter pagerAdapter;
    /**
     * Kept index-aligned with the tabs and pages by refreshListFragments, so
     * sortEntities.get(mViewPager.getCurrentItem()) gives the sort on screen. It is also handed to
     * the sort-edit screen.
     */
    @Inject
    ArrayList<SortEntity> sortEntities;
    /**
     * Refilled only in refreshListFragments, in the same order as sortEntities.
     */
    @Inject
    List<Fragment> fragments;

    @BindView(R.id.stateLayout)
    StatefulLayout mStateLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.appbar)
    AppBarLayout mAppBarLayout;

    /**
     * Insertion order becomes tab order. The presenter replaces the whole map on each load or
     * edit. An empty map means no sort is on screen, and that selects the full-screen loading and
     * error states.
     */
    LinkedHashMap<SortEntity, ActivityListFragment> sortFragments = new LinkedHashMap<>();
    /**
     * Set when a sort load fails with no sorts shown and cleared after a successful one. Only then
     * does a network change trigger a retry.
     */
    boolean loadFailed = false;
    /**
     * Taken from the current page in the sort observer's onSubscribe and before an edited order is
     * applied in onActivityResult. Used by refreshListFragments
     * to reselect the same sort once the tabs are rebuilt.
     */
    private SortEntity selectedSort;
    /**
     * onActivityResult acts only on this request code together with RESULT_OK.
     */
    private static final int REQUEST_SORT_EDIT = 0;

    public static ActivitySortFragment newInstance() {
        return new ActivitySortFragment();
    }

    /**
     * The three requests are independent, so a failed banner or square request does not block the
     * tabs. Only the sort observer ends the pull-to-refresh indicator.
     */
    private void refreshPage() {
        Logger.d("ActivitySortFragment refreshPage start");
        mPresenter.loadBanners();
        mPresenter.loadSquares();
        mPresenter.loadSorts();
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Logger.d("ActivitySortFragment initView start");
        return inflater.inflate(R.layout.fragment_activity_sort, container, false);
    }

    /**
     * The list pages are nested inside this fragment, so their transactions belong to its child
     * manager and not to the activity's.
     */
    @Override
    public FragmentManager getPagerFragmentManager() {
        //必须使用子fragment的FragmentManager
        return getChildFragmentManager();
    }

    /**
     * Clears the tabs, fragments and sortEntities, then refills all three from sortFragments in
     * map order, so they stay equal in length and order. It then opens the page whose key equals
     * selectedSort, or index 0 when selectedSort is null or absent. For example, with map order A,
     * B, C and selectedSort B, selectedIndex becomes 1.
     */
    public void refreshListFragments() {
        Logger.d("ActivitySortFragment refreshListFragment start");
        mTabLayout.removeAllTabs();
        fragments.clear();
        sortEntities.clear();
        int index = 0;
        int selectedIndex = 0;
        for (Map.Entry<SortEntity, ActivityListFragment> sortFragmentEntry : sortFragments.entrySet()) {
            mTabLayout.addTab(mTabLayout.newTab().setText(sortFragmentEntry.getKey().getName()));
            fragments.add(sortFragmentEntry.getValue());
            sortEntities.add(sortFragmentEntry.getKey());
            // Objects.equals also handles a null selectedSort, which simply never matches.
            if (Objects.equals(selectedSort, sortFragmentEntry.getKey())) {
                //活动配置刷新后,需要保持重新选中排序
                selectedIndex = index;
            }
            index++;
        }
        // Must follow the refill so that the adapter sees the new page count before setCurrentItem
        // is called.
        pagerAdapter.notifyDataSetChanged();
        mViewPager.setCurrentItem(selectedIndex);
        // getTabAt returns null for an index out of range, as with an empty map where
        // selectedIndex stays 0 but there are no tabs.
        if (mTabLayout.getTabAt(selectedIndex) != null) {
            mTabLayout.getTabAt(selectedIndex).select();
        }
        Logger.i("refreshListFragment index:%s", selectedIndex);
        if (selectedSort != null) {
            Logger.i("refreshListFragment lastSelectedSortEntity:%s", selectedSort.getName());
        }
        // Keeps every list page alive off screen, so switching tabs does not recreate a page and
        // reload its data.
        mViewPager.setOffscreenPageLimit(fragments.size());
        Logger.d("ActivitySortFragment refreshListFragment end");
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerActivitySortComponent
                .builder()
                .appComponent(appComponent)
                .activitySortModule(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Logger.d("ActivitySortFragment initData start");
        Logger.i("ActivitySortFragment initData fragment:%s", ActivitySortFragment.this.hashCode());
        mViewPager.setAdapter(pagerAdapter);
        // With autoRefresh false, the tab bar does not repopulate itself when the adapter changes,
        // so the tabs added by hand in refreshListFragments are the ones that stay.
        mTabLayout.setupWithViewPager(mViewPager, false);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // The first call of onTabSelected is skipped, so only later calls reach mAppBarLayout.
            boolean first = true;

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (!first) {
                    //切换TAB后收缩顶栏
                    mAppBarLayout.setExpanded(false, true);
                }
                first = false;
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });
        mSmartRefreshLayout.setNestedScrollingEnabled(true);
        mSmartRefreshLayout.setOnRefreshListener(this);
        mSmartRefreshLayout.l0(false);
        // Only pull-down refresh is used here. Each list page handles its own paging.
        mSmartRefreshLayout.setEnableLoadMore(false);
        refreshPage();
        Logger.d("ActivitySortFragment initData end");
    }

    @Override
    public Observer<PageJson<List<ActivityBannerEntity>>> getBannerObserver() {
        return new BaseObserver<PageJson<List<ActivityBannerEntity>>>() {
            @Override
            public void onNext(PageJson<List<ActivityBannerEntity>> listPageJson) {
                Logger.d("ActivitySortFragment provideActivityBanners onNext");
                super.onNext(listPageJson);
                // Makes a banner that an earlier error hid visible again.
                mBanner.setVisibility(View.VISIBLE);
                mBanner.setAdapter(new BannerImageAdapter<ActivityBannerEntity>(listPageJson.getContent()) {
                    @Override
                    public void onBindView(BannerImageHolder holder, ActivityBannerEntity data, int position, int size) {
                        // A missing image is passed on as an empty URL instead of being skipped,
                        // so every slot still goes through ImageLoader.
                        if (data.getImage() != null) {
                            ImageLoader.loadImage(holder.imageView, data.getImage().getUrl());
                        } else {
                            ImageLoader.loadImage(holder.imageView, "");
                        }
                    }
                }).addBannerLifecycleObserver(getViewLifecycleOwner())
                        .setOnBannerListener(new OnBannerListener() {
                            @Override
                            public void OnBannerClick(Object data, int position) {
                                if (data instanceof ActivityBannerEntity) {
                                    ActivityBannerEntity activityBannerEntity = (ActivityBannerEntity) data;
                                    // Only banners that carry jump params navigate when clicked.
                                    if (activityBannerEntity != null && activityBannerEntity.getJumpParams() != null) {
                                        MessageHandlerManager.handleMessage(getActivity(), activityBannerEntity.getJumpParams());
                                    }
                                }
                            }
                        })
                        .setIndicator(new CircleIndicator(getActivity()));
            }

            @Override
            public void onError(Throwable e) {
                Logger.d("ActivitySortFragment provideActivityBanners onError");
                super.onError(e);
                // mBanner is null once the views are unbound, and an error that arrives then
                // changes nothing.
                if (mBanner != null) {
                    mBanner.setVisibility(View.GONE);
                }
            }
        };
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.i("onActivityResult requestCode:%s,resultCode:%s", requestCode, resultCode);
        if (requestCode == REQUEST_SORT_EDIT && resultCode == Activity.RESULT_OK) {
            if (data.hasExtra("result_sorts")) {
                ArrayList<SortEntity> result = (ArrayList<SortEntity>) data
                        .getSerializableExtra("result_sorts");
                if (result != null) {
                    // Captures the sort on screen before the map is replaced, so the rebuilt tabs
                    // reopen that sort even if the edit moved it. For example, if C was at index 2
                    // and the new order puts it first, the pager opens index 0.
                    selectedSort = sortEntities.get(mViewPager.getCurrentItem());
                    sortFragments = mPresenter.updateFragmentMap(result, sortFragments);
                    refreshListFragments();
                }
            }
        }
    }

    @OnClick(R.id.iv_setting)
    public void onClickSetting() {
        startActivity(AboutActivity.getAboutIntent(getActivity()));
    }

    @OnClick(R.id.iv_sort_setting)
    public void onClickSortSetting() {
        // Sends the current sorts in tab order. The edited list comes back under "result_sorts".
        startActivityForResult(SortEditActivity.newIntent(getActivity(), sortEntities), REQUEST_SORT_EDIT);
    }

    @Subscriber(tag = "NETWORK_STATE_CHANGE")
    public void onNetworkStateChange(Intent intent) {
        Logger.i("onNetworkStateChange:%s", intent);
        // Retries the whole page only when the last sort load left the error screen up and
        // getNetworkType reports a value above zero.
        if (loadFailed && com.jess.arms.utils.DeviceUtils.getNetworkType(getActivity()) > 0) {
            refreshPage();
        }
    }

    @Override
    public Observer<PageJson<List<SortEntity>>> getSortObserver() {
        return new BaseObserver<PageJson<List<SortEntity>>>() {
            @Override
            public void onNext(PageJson<List<SortEntity>> listPageJson) {
                Logger.d("ActivitySortFragment provideLoadSorts onNext start");
                super.onNext(listPageJson);
                // The presenter's new map replaces the old one as a whole.
                sortFragments = mPresenter.createFragmentMap(listPageJson.getContent());
                Logger.i("ActivitySortFragment provideLoadSorts onNext mLinkedHashMap size:%s", sortFragments.size());
                // selectedSort was captured in onSubscribe, so the rebuild keeps the same tab
                // selected.
                refreshListFragments();
                mStateLayout.showContent();
                Logger.d("ActivitySortFragment provideLoadSorts onNext end");
                loadFailed = false;
            }

            @Override
            public void onEnd() {
                Logger.d("ActivitySortFragment provideLoadSorts onEnd");
                super.onEnd();
                // Ends the pull-down indicator for the whole page, because the banner and square
                // observers never finish it.
                mSmartRefreshLayout.finishRefresh();
            }

            @Override
            public void onError(Throwable e) {
                Logger.d("ActivitySortFragment provideLoadSorts onError");
                super.onError(e);
                // If sorts are already shown, a failed refresh keeps them. Only a failed first
                // load shows the error screen and sets loadFailed.
                if (sortFragments.isEmpty()) {
                    mStateLayout.showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            refreshPage();
                        }
                    });
                    loadFailed = true;
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                Logger.d("ActivitySortFragment provideLoadSorts onSubscribe");
                super.onSubscribe(disposable);
                if (sortFragments.isEmpty()) {
                    mStateLayout.showLoading("加载中...");
                }
                // Bounds check: on the first load the list is empty, and currentItem 0 is not
                // below size 0, so selectedSort stays unset.
                if (sortEntities != null && mViewPager != null && mViewPager.getCurrentItem() < sortEntities.size()) {
                    selectedSort = sortEntities.get(mViewPager.getCurrentItem());
                }
            }
        };
    }

    @Override
    public Observer<PageJson<List<ActivitySquareEntity>>> getSquareObserver() {
        return new BaseObserver<PageJson<List<ActivitySquareEntity>>>() {
            @Override
            public void onNext(PageJson<List<ActivitySquareEntity>> listPageJson) {
                Logger.d("ActivitySortFragment provideActivitySquares onNext");
                super.onNext(listPageJson);
                // Makes a shortcut row that an earlier error hid visible again.
                mRecyclerView.setVisibility(View.VISIBLE);
                // 只取前两个入口
                List<ActivitySquareEntity> squareEntities = new ArrayList<>();
                // Five entries give two, one entry gives one, and an empty list gives none.
                for (int i = 0; i < 2 && i < listPageJson.getContent().size(); i++) {
                    squareEntities.add(listPageJson.getContent().get(i));
                }
                // The span count equals the number of entries (at least one), so they share a
                // single row. Two entries give two columns.
                GridLayoutManager layoutManager = new GridLayoutManager(getContext(), Math.max(1, squareEntities.size()));
                DefaultAdapter<ActivitySquareEntity> adapter = new ActivitySquareAdapter(squareEntities);
                // Each tap is routed through MessageHandlerManager with that entry's jump params,
                // the same path that banner clicks use.
                adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull View view, int viewType, @NonNull Object data, int position) {
                        if (data instanceof ActivitySquareEntity) {
                            ActivitySquareEntity activitySquareEntity = (ActivitySquareEntity) data;
                            MessageHandlerManager.handleMessage(getActivity(), activitySquareEntity.getJumpParams());
                        }
                    }
                });
                // Each successful load installs a new layout manager and adapter, replacing the
                // previous ones.
                mRecyclerView.setLayoutManager(layoutManager);
                mRecyclerView.setAdapter(adapter);
            }

            @Override
            public void onError(Throwable e) {
                Logger.d("ActivitySortFragment provideActivitySquares onError");
                super.onError(e);
                mRecyclerView.setVisibility(View.GONE);
            }
        };
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-down reloads the banner, the squares and the sorts together.
        refreshPage();
    }
}
