/*
 * A feedback submission. It has only setters: callers fill in the content and contact, and nothing
 * here reads them back.
 */
package me.zrh.wool.mvp.model.entity;

/**
 * ================================================
 * 意见反馈
 * <p>
 * ================================================
 */

public class FeedBackEntity {
    private String content; //反馈内容
    private String contact; //联系方式

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
