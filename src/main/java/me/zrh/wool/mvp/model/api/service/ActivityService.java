/*
 * Retrofit GET endpoints for activity squares, paged activities, banners, sort tags and the latest
 * app update. Each call returns a cold Observable that sends the request when subscribed, and
 * every list result comes wrapped in PageJson with a total count.
 */
package me.zrh.wool.mvp.model.api.service;

import io.reactivex.Observable;

import java.util.List;

import me.zrh.wool.mvp.model.entity.ActivityBannerEntity;
import me.zrh.wool.mvp.model.entity.ActivityEntity;
import me.zrh.wool.mvp.model.entity.ActivitySquareEntity;
import me.zrh.wool.mvp.model.entity.PageJson;
import me.zrh.wool.mvp.model.entity.SortEntity;
import me.zrh.wool.mvp.model.entity.UpdateInfoEntity;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * ================================================
 * 活动相关的api
 * <p>
 * ================================================
 */

public interface ActivityService {

    /**
     * Takes no parameters, so the sort order is fixed in the path: by sort ascending, with ties
     * broken by id descending.
     */
    @GET("activitySquare?sort=sort,asc&sort=id,desc")
    Observable<PageJson<List<ActivitySquareEntity>>> getActivitySquares();

    /**
     * Every argument becomes a query parameter. sort takes the field,direction form used in
     * ApiConstants.defaultSort, and sortId is sent as activitySortId.
     */
    @GET("activity")
    Observable<PageJson<List<ActivityEntity>>> getActivities(@Query("page") int page,
                                                             @Query("size") int size,
                                                             @Query("sort") String sort,
                                                             @Query("activitySortId") String sortId);

    @GET("activityBanner")
    Observable<PageJson<List<ActivityBannerEntity>>> getActivityBanners();

    @GET("sort")
    Observable<PageJson<List<SortEntity>>> getSorts();


    //最新版本
    @GET("app-update/latest")
    Observable<UpdateInfoEntity> getLatestUpdate(@Query("channel") String channelId);
}
