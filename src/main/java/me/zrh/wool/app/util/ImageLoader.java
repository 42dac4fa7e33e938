/*
 * Loads a remote image into an ImageView with Glide. On an empty url, clear also cancels any
 * earlier request for that view, so a reused view shows no stale picture.
 */
package me.zrh.wool.app.util;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageLoader {

    /**
     * 加载网络图片, url为空时清空图片
     */
    public static void loadImage(ImageView view, String url) {
        if (TextUtils.isEmpty(url)) {
            Glide.with(view).clear(view);
            return;
        }
        Glide.with(view).load(url).into(view);
    }
}
