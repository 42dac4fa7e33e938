/*
 * Release details for an update: a version code, the update notes and the apk address. All fields
 * are read-only here.
 */
package me.zrh.wool.mvp.model.entity;

/**
 * ================================================
 * 版本更新信息
 * <p>
 * ================================================
 */

public class UpdateInfoEntity {
    private int code; //版本号 (versionCode)
    private String info; //更新说明
    private String url; //apk下载地址

    public int getCode() {
        return code;
    }

    public String getInfo() {
        return info;
    }

    public String getUrl() {
        return url;
    }
}
