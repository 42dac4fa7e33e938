/*
 * Lists users in a recycler view with pull-to-refresh and load-more paging. The layout manager,
 * adapter and permission helper are injected by Dagger, and the views come from view binding. A
 * pull-down calls the presenter with true and the paging callback calls it with false.
 * startRefresh and finishRefresh set loadingMore, which the paging callback reads. showLoading and
 * hideLoading drive the refresh spinner.
 */
package me.zrh.wool.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import me.zrh.wool.base.BaseActivity;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.paginate.Paginate;
import com.tbruyelle.rxpermissions2.RxPermissions;

import javax.inject.Inject;

import timber.log.Timber;

import me.zrh.wool.R;
import me.zrh.wool.contract.UserContract;
import me.zrh.wool.di.component.DaggerUserActivityComponent;
import me.zrh.wool.mvp.presenter.UserPresenter;

public class UserActivity extends BaseActivity<UserPresenter> implements UserContract.UserView, SwipeRefreshLayout.OnRefreshListener {

    @Inject
    RecyclerView.LayoutManager layoutManager;
    @Inject
    RecyclerView.Adapter adapter;
    @Inject
    RxPermissions rxPermissions;

    @BindView (R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView (R.id.recyclerView)
    RecyclerView mRecyclerView;

    private Paginate paginate;
    /**
     * Read by the paging callback's isLoading; while it is true, no further load-more request is
     * triggered.
     */
    private boolean loadingMore;

    private void initPaginate() {
        // The null check means repeated calls build at most one Paginate for this activity.
        if (paginate == null) {
            Paginate.Callbacks callbacks = new Paginate.Callbacks() {
                @Override
                public void onLoadMore() {
                    // false asks the presenter for the next page instead of a reload from the
                    // start.
                    mPresenter.requestUsers(false);
                }

                @Override
                public boolean isLoading() {
                    return loadingMore;
                }

                @Override
                public boolean hasLoadedAllItems() {
                    return false;
                }
            };
            // A trigger threshold of 0 means load-more fires only when the very last item comes
            // into view.
            paginate = Paginate.with(mRecyclerView, callbacks)
                    .setLoadingTriggerThreshold(0)
                    .build();
            paginate.setHasMoreDataToLoad(false);
        }
    }

    private void initRecyclerView() {
        // Registers this activity, so a pull-down calls onRefresh.
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Attaches the injected layout manager to the recycler view.
        ArmsUtils.configRecyclerView(mRecyclerView, layoutManager);
    }

    @Override
    public void finishRefresh() {
        // Clears the flag, allowing the paging callback to request another page.
        loadingMore = false;
    }

    @Override
    public void startRefresh() {
        // Marks a load in progress, so isLoading returns true.
        loadingMore = true;
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Throws NullPointerException on a null intent before any navigation is attempted.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws NullPointerException on a null message.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerUserActivityComponent.builder()
                                   .appComponent(appComponent)
                                   .view(this)
                                   .build()
                                   .inject(this);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The order matters: the layout manager is configured first and the adapter is set next,
        // then paging is attached, because Paginate wraps whichever adapter is already on the
        // recycler view.
        initRecyclerView();

        mRecyclerView.setAdapter(adapter);
        initPaginate();
    }

    @Override
    public void onRefresh() {
        // true asks the presenter to reload from the start.
        mPresenter.requestUsers(true);
    }

    @Override
    public void showLoading() {
        Timber.tag(TAG).w("showLoading");
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        Timber.tag(TAG).w("hideLoading");
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected void onDestroy() {
        // Releases the adapter's view holders while the recycler view is still bound, before
        // super.onDestroy runs.
        DefaultAdapter.releaseAllHolder(mRecyclerView);
        super.onDestroy();
        this.rxPermissions = null;
        this.paginate = null;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public RxPermissions getRxPermissions() {
        // Returns null once onDestroy has run.
        return this.rxPermissions;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_user;
    }
}
