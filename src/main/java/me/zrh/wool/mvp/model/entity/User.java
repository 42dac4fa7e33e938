/*
 * One user record read from JSON. Gson binds the avatar_url key to avatarUrl through
 * SerializedName; id and login match their keys by name.
 */
package me.zrh.wool.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

/**
 * ================================================
 * 用户 (/users 接口)
 * <p>
 * ================================================
 */

public class User {
    private int id;
    private String login;
    @SerializedName("avatar_url")
    private String avatarUrl;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public int getId() {
        return id;
    }

    public String getLogin() {
        return login;
    }
}
