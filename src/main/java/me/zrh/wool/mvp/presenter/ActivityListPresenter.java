/*
 * Loads one tag's activity list page by page for a fragment. refresh fetches page 0 and replaces
 * the shared list, while loadMore fetches the current page and appends to it. Both pipelines
 * update the injected list and adapter in doOnNext on the main thread, before the view's own
 * observer sees the result, and both read and write the page counter.
 */
package me.zrh.wool.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.zrh.wool.contract.ActivityListContract;
import me.zrh.wool.mvp.model.api.ApiConstants;
import me.zrh.wool.mvp.model.entity.ActivityEntity;
import me.zrh.wool.mvp.model.entity.PageJson;

/**
 * ================================================
 * 广场展示页面
 * <p>
 * ================================================
 */
@FragmentScope
public class ActivityListPresenter extends BasePresenter<ActivityListContract.ActivityListModelContract, ActivityListContract.ActivityListView> {

    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    AppManager appManager;
    @Inject
    ImageLoader imageLoader;
    @Inject
    List<ActivityEntity> activities;
    @Inject
    DefaultAdapter adapter;
    /**
     * Next page index for loadMore. It starts at 0, refresh resets it to 1, and each accepted
     * loadMore raises it by one.
     */
    int page;

    @Inject
    public ActivityListPresenter(ActivityListContract.ActivityListModelContract model, ActivityListContract.ActivityListView rootView) {
        super(model, rootView);
    }

    public void loadMore(String sortId) {
        mModel.getActivityList(page, sortId)
                .subscribeOn(Schedulers.io())
                .delay(ApiConstants.delayMillis, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<PageJson<List<ActivityEntity>>>() {
                    @Override
                    public void accept(PageJson<List<ActivityEntity>> pageJson) throws Exception {
                        // The list size before appending is the first inserted position. For
                        // example, with 10 items and 10 new ones, rows 10 through 19 are
                        // announced.
                        int lastActivityId = activities.size();
                        activities.addAll(pageJson.getContent());
                        adapter.notifyItemRangeInserted(lastActivityId, pageJson.getContent().size());
                        // Advances only while the loaded count stays within the server total. For
                        // example, with a total of 25 and 20 items loaded, page moves on; a count
                        // above 25 leaves page unchanged.
                        if (activities.size() <= pageJson.getTotalElements())
                            page++;
                    }
                })
                .subscribe(mRootView.getLoadMoreObserver());
    }

    public void refresh(String sortId) {
        // Always asks for page 0, then sets page to 1 so the next loadMore continues with the
        // second page.
        mModel.getActivityList(0, sortId)
                .subscribeOn(Schedulers.io())
                .delay(ApiConstants.delayMillis, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<PageJson<List<ActivityEntity>>>() {
                    @Override
                    public void accept(PageJson<List<ActivityEntity>> pageJson) throws Exception {
                        page = 1;
                        activities.clear();
                        activities.addAll(pageJson.getContent());
                        // Uses a whole-list notification, since every row may have changed.
                        adapter.notifyDataSetChanged();
                    }
                })
                .subscribe(mRootView.getRefreshObserver());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.imageLoader = null;
        this.appManager = null;
        this.application = null;
    }
}
