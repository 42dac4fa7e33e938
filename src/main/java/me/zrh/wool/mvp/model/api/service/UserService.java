package me.zrh.wool.mvp.model.api.service;

import io.reactivex.Observable;

import java.util.List;

import me.zrh.wool.mvp.model.entity.User;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * ================================================
 * 存放关于用户的一些api
 * <p>
 * ================================================
 */
public interface UserService {

    String ACCEPT_HEADER = "Accept: application/vnd.github.v3+json";

    /**
     * 获取用户列表
     *
     * @param since   上一个 user ID
     * @param perPage 每次请求的 User 数量
     */
    @Headers(ACCEPT_HEADER)//请求头
    @GET("/users")
    Observable<List<User>> getUsers(@Query("since") int since, @Query("per_page") int perPage);

}
