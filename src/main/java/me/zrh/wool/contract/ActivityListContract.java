/*
 * Declares the paged activity list. The model fetches one page of ActivityEntity items for a page
 * number and a sort. The view supplies separate observers, so a refresh result and a load-more
 * result can be handled differently.
 */
package me.zrh.wool.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.List;

import me.zrh.wool.mvp.model.entity.ActivityEntity;
import me.zrh.wool.mvp.model.entity.PageJson;

public interface ActivityListContract {

    interface ActivityListView extends IView {
        Observer<PageJson<List<ActivityEntity>>> getRefreshObserver();
        Observer<PageJson<List<ActivityEntity>>> getLoadMoreObserver();
        Activity getActivity();
    }

    interface ActivityListModelContract extends IModel {
        /**
         * pageNo picks the page, and sort is the sort id for that list.
         */
        Observable<PageJson<List<ActivityEntity>>> getActivityList(int pageNo, String sort);
    }

}
