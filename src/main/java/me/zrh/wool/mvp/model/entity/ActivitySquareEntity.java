/*
 * One entry of the activity square: a display name, an icon file and a jump parameter string.
 * There are no setters, so the values come only from deserialization.
 */
package me.zrh.wool.mvp.model.entity;

/**
 * ================================================
 * 活动广场入口
 * <p>
 * ================================================
 */

public class ActivitySquareEntity {
    private String name; //名称
    private QiNiuFileEntity image; //图标
    private String jumpParams; //跳转参数

    public QiNiuFileEntity getImage() {
        return image;
    }

    public String getJumpParams() {
        return jumpParams;
    }

    public String getName() {
        return name;
    }
}
