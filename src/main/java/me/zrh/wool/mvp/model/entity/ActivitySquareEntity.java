package me.zrh.wool.mvp.model.entity;

/**
 * ================================================
 * 活动广场入口
 * <p>
 * ================================================
 */

public class ActivitySquareEntity {
    private int id;
    private int sort; //排序
    private String name; //名称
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

    public String getName() {
        return name;
    }

    public int getSort() {
        return sort;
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

    public void setName(String name) {
        this.name = name;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
