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

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLogin(String login) {
        this.login = login;
    }
}
