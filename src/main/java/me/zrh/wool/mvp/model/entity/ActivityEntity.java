/*
 * Serializable data holder for one activity entry: its text, cover and photos, price, tag, a pin
 * flag and jump data. The accessors only read and write fields with no checks, so any object field
 * may be null.
 */
package me.zrh.wool.mvp.model.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * ================================================
 * 活动实体
 * <p>
 * ================================================
 */

public class ActivityEntity implements Serializable {
    /**
     * Fixed serial id; changing it makes instances serialized earlier fail to deserialize.
     * Serialization also needs every non-null field value, including the photo list entries, to be
     * serializable.
     */
    private static final long serialVersionUID = 5276208400669297648L;
    private String content;
    private QiNiuFileEntity cover;
    private long createTime;
    private String id;
    /**
     * Exposed through isTop() and setTop(boolean), so bean-style tools see a property named top,
     * not isTop.
     */
    private boolean isTop; //置顶
    private String jumpParams; //跳转参数
    private int jumpType; //跳转类型
    private List<QiNiuFileEntity> photos; //照片
    /**
     * BigDecimal keeps the price as an exact decimal, free of binary floating-point rounding.
     */
    private BigDecimal price; //价格
    /**
     * Compared by id only, through SortEntity.equals.
     */
    private SortEntity sort; //标签
    private String title; //标题

    public String getContent() {
        return content;
    }

    public QiNiuFileEntity getCover() {
        return cover;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getJumpParams() {
        return jumpParams;
    }

    public int getJumpType() {
        return jumpType;
    }

    public List<QiNiuFileEntity> getPhotos() {
        return photos;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public SortEntity getSort() {
        return sort;
    }

    public String getTitle() {
        return title;
    }

    public boolean isTop() {
        return isTop;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCover(QiNiuFileEntity cover) {
        this.cover = cover;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJumpParams(String jumpParams) {
        this.jumpParams = jumpParams;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public void setPhotos(List<QiNiuFileEntity> photos) {
        this.photos = photos;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public void setSort(SortEntity sort) {
        this.sort = sort;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTop(boolean top) {
        isTop = top;
    }
}
