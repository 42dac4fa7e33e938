/*
 * Holds the address of one stored file. It is Serializable so that entities containing it can be
 * passed in an Intent.
 */
package me.zrh.wool.mvp.model.entity;

import java.io.Serializable;

/**
 * ================================================
 * 七牛云文件
 * <p>
 * ================================================
 */

public class QiNiuFileEntity implements Serializable {
    /**
     * Serializable because ActivityEntity, which holds cover and photos, travels as an Intent
     * extra.
     */
    private static final long serialVersionUID = 1L;
    private String url; //文件地址

    public String getUrl() {
        return url;
    }
}
