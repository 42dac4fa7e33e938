/*
 * Shows one sort's activities in a paged, pull-to-refresh list and opens a detail screen when a
 * row is tapped. newInstance stores the sort id in the arguments, and initData reads it back,
 * wires the list, adapter and refresh layout, and asks the presenter for the first page. Pull-down
 * and pull-up gestures call the presenter's refresh and loadMore with that same id. The two
 * observers this class returns decide how each result changes the screen, and the injected
 * activities list decides whether the loading and error states cover the whole list.
 */
package me.zrh.wool.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gturedi.views.StatefulLayout;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.orhanobut.logger.Logger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

import me.zrh.wool.R;
import me.zrh.wool.base.BaseFragment;
import me.zrh.wool.base.BaseObserver;
import me.zrh.wool.di.component.ActivityListComponentImpl;
import me.zrh.wool.contract.ActivityListContract;
import me.zrh.wool.mvp.model.entity.ActivityEntity;
import me.zrh.wool.mvp.model.entity.PageJson;
import me.zrh.wool.mvp.presenter.ActivityListPresenter;
import me.zrh.wool.mvp.ui.activity.ActivityDetailActivity;

/**
 * 活动列表页面
 */
public class ActivityListFragment extends BaseFragment<ActivityListPresenter> implements ActivityListContract.ActivityListView, DefaultAdapter.OnRecyclerViewItemClickListener, OnRefreshListener, OnLoadMoreListener {

    /**
     * Bundle key that newInstance writes and initData reads, so both must use this same constant.
     */
    private static final String ARG_SORT_ID = "activitySortId";

    @Inject
    RecyclerView.LayoutManager layoutManager;
    @Inject
    DefaultAdapter adapter;
    /**
     * Read by the refresh observer: the loading and error states replace the list only while this
     * is null or empty.
     */
    @Inject
    List<ActivityEntity> activities;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.stateLayout)
    StatefulLayout mStateLayout;

    /**
     * Stays null when the fragment was built without newInstance's arguments, and that null is
     * then passed to the presenter unchanged.
     */
    String sortId;

    /**
     * Use this instead of the constructor, because the sort id lives in the arguments Bundle,
     * which the platform restores when it recreates the fragment.
     */
    public static ActivityListFragment newInstance(String sortId) {
        ActivityListFragment fragment = new ActivityListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_SORT_ID, sortId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_activity_list, container, false);
    }

    public String getSortId() {
        return sortId;
    }

    @Override
    public void onItemClick(@NonNull View view, int viewType, @NonNull Object data, int position) {
        // Taps on payloads of any other type are ignored.
        if (data instanceof ActivityEntity) {
            launchActivity(ActivityDetailActivity.getDetailIntent(getContext(), (ActivityEntity) data));
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // initData relies on the adapter, layout manager, activities list and presenter that this
        // injection fills in.
        ActivityListComponentImpl.builder()
                .appComponent(appComponent)
                .activityListModule(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable final Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Without the key, sortId keeps its previous value, which is null on a fresh instance.
        if (bundle != null && bundle.containsKey(ARG_SORT_ID)) {
            sortId = bundle.getString(ARG_SORT_ID);
        }
        Logger.i("initData:%s", sortId);
        // Hands the injected layout manager to the list. onDestroyView detaches it again so a
        // recreated view can take it.
        com.jess.arms.utils.ArmsUtils.configRecyclerView(mRecyclerView, layoutManager);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        mRefreshLayout.setOnLoadMoreListener(this);
        mRefreshLayout.setOnRefreshListener(this);

        // The refresh observer's onSubscribe shows the full-screen loading state only while the
        // list is still empty.
        mPresenter.refresh(sortId);

        mRefreshLayout.R(0.8f);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.a0(false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Uses the same sortId as refresh, so later pages come from the same sort as the first.
        mPresenter.loadMore(sortId);
    }

    /**
     * Undoes what initData registered: the item click listener, the two refresh-layout
     * registrations and the injected layout manager's tie to this view, so that a view made
     * again takes it in initData.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logger.i("onDestroyView:%s", sortId);
        adapter.setOnItemClickListener(null);
        mRefreshLayout.setOnLoadMoreListener(null);
        mRefreshLayout.setOnRefreshListener(null);
        if (layoutManager != null) {
            mRecyclerView.setLayoutManager(null);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.refresh(sortId);
    }

    @Override
    public Observer<PageJson<List<ActivityEntity>>> getLoadMoreObserver() {
        // A null or empty next page only shows a toast. The state layout is not changed here.
        return new BaseObserver<PageJson<List<ActivityEntity>>>() {
            @Override
            public void onNext(PageJson<List<ActivityEntity>> listPageJson) {
                super.onNext(listPageJson);
                // A null page and an empty page are treated alike: the rows already shown stay,
                // and only a message is shown.
                if (listPageJson.getContent() == null || listPageJson.getContent().isEmpty()) {
                    Toast.makeText(getContext(), "没有更多数据了!", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onEnd() {
                super.onEnd();
                // Stops the footer indicator that the pull-up gesture started.
                mRefreshLayout.finishLoadMore();
            }
        };
    }

    @Override
    public Observer<PageJson<List<ActivityEntity>>> getRefreshObserver() {
        return new BaseObserver<PageJson<List<ActivityEntity>>>() {
            @Override
            public void onNext(PageJson<List<ActivityEntity>> listPageJson) {
                super.onNext(listPageJson);
                // An empty first page shows the empty state instead of a blank list.
                if (listPageJson.getContent() == null || listPageJson.getContent().isEmpty()) {
                    mStateLayout.showEmpty();
                } else {
                    mStateLayout.showContent();
                }
            }

            @Override
            public void onEnd() {
                super.onEnd();
                // Stops the header indicator that the pull-down gesture or initData's request
                // started.
                mRefreshLayout.finishRefresh();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // If rows from an earlier load are still shown, a failed refresh leaves them in
                // place instead of covering them with the error screen.
                if (activities == null || activities.isEmpty()) {
                    mStateLayout.showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The retry button runs the same refresh with the current sortId.
                            mPresenter.refresh(sortId);
                        }
                    });
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                super.onSubscribe(disposable);
                // Only a first load covers the list. A pull-to-refresh over rows that are already
                // shown keeps them visible.
                if (activities == null || activities.isEmpty()) {
                    mStateLayout.showLoading("加载中...");
                }
            }
        };
    }
}
