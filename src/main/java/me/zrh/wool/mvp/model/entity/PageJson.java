/*
 * Generic wrapper for one page of results. content holds this page's items, and totalElements
 * counts items across all pages; the list presenter compares its loaded count against that total
 * to decide paging.
 */
package me.zrh.wool.mvp.model.entity;

/**
 * ================================================
 * page_json 通用分页实体
 * <p>
 * ================================================
 */

public class PageJson<T> {
    private T content;
    private long totalElements;

    public T getContent() {
        return content;
    }

    public long getTotalElements() {
        return totalElements;
    }

    public void setContent(T content) {
        this.content = content;
    }

    public void setTotalElements(long totalElements) {
        this.totalElements = totalElements;
    }
}
