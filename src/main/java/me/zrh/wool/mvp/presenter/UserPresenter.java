/*
 * Loads users page by page into an injected list and tells the injected RecyclerView adapter about
 * each change. A cursor holds the id of the last user received. A pull-to-refresh resets the
 * cursor to zero and replaces the list, while a load-more appends the page that follows the
 * cursor. The automatic load on create counts as the first pull-to-refresh and lets the model keep
 * its cache; later refreshes ask it to evict. Each request runs on the io scheduler, switches the
 * view's loading or refresh indicator on and off around itself, delivers on the main thread and is
 * bound to the view's destruction.
 */
package me.zrh.wool.mvp.presenter;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.zrh.wool.app.util.RxLifecycleUtils;
import me.zrh.wool.contract.UserContract;
import me.zrh.wool.mvp.model.entity.User;

/**
 * ================================================
 * 用户列表 Presenter
 * <p>
 * ================================================
 */
@ActivityScope
public class UserPresenter extends BasePresenter<UserContract.UserModelContract, UserContract.UserView> {

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    /**
     * Changed only in place inside onNext, and each change is followed by a matching adapter
     * notification.
     */
    @Inject
    List<User> mUsers;
    @Inject
    RecyclerView.Adapter mAdapter;

    /**
     * 分页游标: 下一次请求从这个用户 id 之后开始
     */
    private int lastUserId = 0;
    /**
     * 第一次加载使用缓存, 之后的下拉刷新清除缓存
     */
    private boolean isFirst = true;


    @Inject
    public UserPresenter(UserContract.UserModelContract model, UserContract.UserView rootView) {
        super(model, rootView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
        //打开 App 时自动加载列表
        requestUsers(true);
    }

    /**
     * true starts again from the beginning and replaces the list; false fetches the page after
     * lastUserId and appends it.
     */
    public void requestUsers(final boolean pullToRefresh) {
        //下拉刷新从头加载
        if (pullToRefresh) lastUserId = 0;

        // Example: the call on create passes true while isFirst is still true, so isEvictCache
        // becomes false and the cache may serve the list. A later pull-to-refresh evicts, and a
        // load-more never does.
        boolean isEvictCache = pullToRefresh;
        if (pullToRefresh && isFirst) {
            isFirst = false;
            isEvictCache = false;
        }

        mModel.getUsers(lastUserId, isEvictCache)
                .subscribeOn(Schedulers.io())
                //在调用的主线程上立即执行, Paginate 的 isLoading() 马上为 true, 同一页不会重复加载
                .doOnSubscribe(disposable -> {
                    if (pullToRefresh)
                        mRootView.showLoading();
                    else
                        mRootView.startRefresh();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (pullToRefresh)
                        mRootView.hideLoading();
                    else
                        mRootView.finishRefresh();
                })
                .compose(RxLifecycleUtils.bindUntilDestroy(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<User>>(mErrorHandler) {
                    @Override
                    public void onNext(List<User> users) {
                        //记录最后一个 id, 用于下一次请求
                        if (!users.isEmpty()) lastUserId = users.get(users.size() - 1).getId();
                        if (pullToRefresh) mUsers.clear();
                        // Example: with 30 rows shown, a load-more of 20 users gives preEndIndex
                        // 30, so rows 30 to 49 are announced as inserted. A refresh clears the
                        // list first and redraws the whole set.
                        int preEndIndex = mUsers.size();
                        mUsers.addAll(users);
                        if (pullToRefresh)
                            mAdapter.notifyDataSetChanged();
                        else
                            mAdapter.notifyItemRangeInserted(preEndIndex, users.size());
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mAdapter = null;
        this.mUsers = null;
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
