/*
 * Shared constants for the network layer: server addresses, an extra request delay, and the paging
 * and sort defaults that presenters and models read directly.
 */
package me.zrh.wool.mvp.model.api;

/**
 * ================================================
 * apiService相关的常量
 * <p>
 * ================================================
 */

public interface ApiConstants {

    //服务器根地址
    String baseUrl = "http://api-server.example/";
    //应用中心接口
    String apiUrl = "http://api-server.example/api/";

    //请求延迟(毫秒)
    long delayMillis = 0L;

    //默认分页ID
    String defaultId = "0";
    String defaultSort="id,desc";//排序
    int pageSize = 10; //默认分页大小
    int maxPageSize = 10;//接口设置最大分页大小
}
