// Stand-in for Umeng share UMImage: an image given by a resource id.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    /**
     * Both arguments are ignored and no image is held, unlike Umeng's UMImage, which keeps the
     * image for the share.
     */
    public UMImage(Context context, int resId) {
    }
}
