/*
 * Loads the banners, squares and tags for the square screen and builds one ActivityListFragment
 * per tag. The three load methods share one pipeline: request on IO, an extra
 * ApiConstants.delayMillis pause, lifecycle binding, then delivery to a view observer on the main
 * thread. createFragmentMap orders tags by a list saved in Hawk under ACTIVITY_SORT.
 * updateFragmentMap saves a new order there and reuses existing fragments, so the next
 * createFragmentMap follows the order last saved.
 */
package me.zrh.wool.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.zrh.wool.contract.ActivitySortContract;
import me.zrh.wool.mvp.model.api.ApiConstants;
import me.zrh.wool.mvp.model.entity.SortEntity;
import me.zrh.wool.mvp.ui.fragment.ActivityListFragment;

/**
 * ================================================
 * 广场分类
 * <p>
 * ================================================
 */
@FragmentScope
public class ActivitySortPresenter extends BasePresenter<ActivitySortContract.ActivitySortModelContract, ActivitySortContract.ActivitySortView> {

    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    AppManager appManager;
    @Inject
    ImageLoader imageLoader;


    @Inject
    public ActivitySortPresenter(ActivitySortContract.ActivitySortModelContract model, ActivitySortContract.ActivitySortView rootView) {
        super(model, rootView);
    }

    /**
     * Results go straight to the view's banner observer; this presenter keeps no copy.
     */
    public void loadBanners() {
        mModel.getBanners()
                .subscribeOn(Schedulers.io())
                .delay(ApiConstants.delayMillis, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mRootView.getBannerObserver());
    }

    public void loadSquares() {
        mModel.getSquares()
                .subscribeOn(Schedulers.io())
                .delay(ApiConstants.delayMillis, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mRootView.getSquareObserver());
    }

    public void loadSorts() {
        mModel.getSorts()
                .subscribeOn(Schedulers.io())
                .delay(ApiConstants.delayMillis, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mRootView.getSortObserver());
    }

    /**
     * 生成广场ListFragment
     *
     * @param sorts 标签List
     * @return Map<SortEntity, ActivityListFragment>
     */
    public LinkedHashMap<SortEntity, ActivityListFragment> createFragmentMap(List<SortEntity> sorts) {
        //获取本地缓存
        List<SortEntity> localConfig = Hawk.get("ACTIVITY_SORT");
        // LinkedHashMap keeps insertion order, and that order is the order in which tags are
        // returned.
        LinkedHashMap<SortEntity, ActivityListFragment> fragmentMap = new LinkedHashMap<>();
        // Null means no order has been saved yet, so the server list order is used as is.
        if (localConfig == null) {
            Logger.d("createList localConfig == null");
            for (SortEntity sort : sorts) {
                // Each fragment gets its tag id as a string. Tags with equal ids replace each
                // other's entry, leaving one fragment per id.
                ActivityListFragment activityListFragment = ActivityListFragment.newInstance(String.valueOf(sort.getId()));
                fragmentMap.put(sort, activityListFragment);
            }
        } else {
            // With a saved config, the saved order wins, and only saved sorts whose id is still in
            // sorts are kept. Sorts the saved config lacks follow, in the order given.
            Logger.d("createList localConfig != null");
            for (SortEntity sort : localConfig) {
                // contains relies on SortEntity.equals, so a saved tag matches a server tag with
                // the same id even if its name changed. The saved object, not the server one,
                // becomes the key.
                if (sorts.contains(sort)) {
                    Logger.i("createList localConfig %s 本地存在", sort.getName());
                    ActivityListFragment activityListFragment = ActivityListFragment.newInstance(String.valueOf(sort.getId()));
                    fragmentMap.put(sort, activityListFragment);
                }
            }
            // Example: saved ids 3,1,5 and server ids 1,2,3 give the order 3,1,2; id 5 is dropped
            // and id 2 is appended.
            for (SortEntity sort:sorts){
                if(!localConfig.contains(sort)){
                    ActivityListFragment activityListFragment = ActivityListFragment.newInstance(String.valueOf(sort.getId()));
                    fragmentMap.put(sort, activityListFragment);
                }
            }

        }
        return fragmentMap;
    }

    /**
     * 生成ListFragment
     *
     * @param sorts          标签List
     * @param cacheFragments 旧的ListFragment
     * @return Map<SortEntity, ActivityListFragment>
     */
    public LinkedHashMap<SortEntity, ActivityListFragment> updateFragmentMap(List<SortEntity> sorts,
                                                                             LinkedHashMap<SortEntity, ActivityListFragment> cacheFragments) {
        Logger.d("updateList 保存本地配置");
        // Saved before the map is built, so the order persists even if the caller discards the
        // result.
        Hawk.put("ACTIVITY_SORT", sorts);
        LinkedHashMap<SortEntity, ActivityListFragment> fragmentMap = new LinkedHashMap<>();
        for (SortEntity sort : sorts) {
            // Lookup by id-only equality reuses the fragment of a tag whose name changed. Cached
            // fragments for tags not in sorts are left out of the new map.
            ActivityListFragment fragment = cacheFragments.get(sort);
            if (fragment == null) {
                Logger.i("updateList %s,缓存未命中,重新创建", sort);
                fragment = ActivityListFragment.newInstance(String.valueOf(sort.getId()));
            }
            // The new tag object becomes the key, so its current name and flag are what the map
            // holds.
            fragmentMap.put(sort, fragment);
        }
        return fragmentMap;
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
