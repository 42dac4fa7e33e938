// Stand-in for Umeng share SHARE_MEDIA: the share platforms the app names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    /**
     * Only WEIXIN is defined here; Umeng's enum lists many more platforms.
     */
    WEIXIN
}
