/*
 * Supplies the three data sets of the sort screen: banners, sorts and activity squares. Each comes
 * from a separate Retrofit call on ActivityService, so subscribers can request and receive them
 * independently. Each stream maps one-to-one onto an observer that the view declares.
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

import me.zrh.wool.contract.ActivitySortContract;
import me.zrh.wool.mvp.model.api.service.ActivityService;
import me.zrh.wool.mvp.model.entity.ActivityBannerEntity;
import me.zrh.wool.mvp.model.entity.ActivitySquareEntity;
import me.zrh.wool.mvp.model.entity.PageJson;
import me.zrh.wool.mvp.model.entity.SortEntity;

@FragmentScope
public class ActivitySortModel extends BaseModel implements ActivitySortContract.ActivitySortModelContract {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public ActivitySortModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<PageJson<List<ActivityBannerEntity>>> getBanners() {
        // Each of these methods obtains the service from the repository manager and returns its
        // Observable. The request is made when that Observable is subscribed, so nothing is
        // fetched just by calling the method.
        return mRepositoryManager.obtainRetrofitService(ActivityService.class).getActivityBanners();
    }

    @Override
    public Observable<PageJson<List<SortEntity>>> getSorts() {
        return mRepositoryManager.obtainRetrofitService(ActivityService.class).getSorts();
    }

    @Override
    public Observable<PageJson<List<ActivitySquareEntity>>> getSquares() {
        return mRepositoryManager.obtainRetrofitService(ActivityService.class).getActivitySquares();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
