/*
 * Fetches one page of activities for a given sort through the Retrofit ActivityService. The model
 * is fragment-scoped, so each fragment's component provides its own instance.
 */
package me.zrh.wool.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import me.zrh.wool.contract.ActivityListContract;
import me.zrh.wool.mvp.model.api.ApiConstants;
import me.zrh.wool.mvp.model.api.service.ActivityService;
import me.zrh.wool.mvp.model.entity.ActivityEntity;
import me.zrh.wool.mvp.model.entity.PageJson;

@FragmentScope
public class ActivityListModel extends BaseModel implements ActivityListContract.ActivityListModelContract {

    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public ActivityListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<PageJson<List<ActivityEntity>>> getActivityList(int pageNo, String sort) {

        // Page size and default ordering come from ApiConstants, so every page has the same size;
        // only pageNo and the sort id change per call. Nothing is sent until the returned
        // Observable is subscribed.
        return mRepositoryManager.obtainRetrofitService(ActivityService.class).getActivities(pageNo, ApiConstants.pageSize, ApiConstants.defaultSort, sort);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
