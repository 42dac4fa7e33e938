/*
 * Plain data holder for one banner: an id, an image and jump parameters. Its getters and setters
 * do no checks, so unset fields stay 0 or null.
 */
package me.zrh.wool.mvp.model.entity;

/**
 * ================================================
 * 活动广告栏
 * <p>
 * ================================================
 */

public class ActivityBannerEntity {
    private int id;
    private QiNiuFileEntity image; //图标
    private String jumpParams; //跳转参数

    public int getId() {
        return id;
    }

    public QiNiuFileEntity getImage() {
        return image;
    }

    public String getJumpParams() {
        return jumpParams;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(QiNiuFileEntity image) {
        this.image = image;
    }

    public void setJumpParams(String jumpParams) {
        this.jumpParams = jumpParams;
    }
}
