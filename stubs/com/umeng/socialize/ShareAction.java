// Stand-in for Umeng share ShareAction: hands the link to Android's share chooser (the platform is left to the user).
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private final Activity activity;
    private UMWeb web;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        return this;
    }

    public void share() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, web.getTitle());
        intent.putExtra(Intent.EXTRA_TEXT, web.getDescription() + "\n" + web.getUrl());
        activity.startActivity(Intent.createChooser(intent, web.getTitle()));
    }
}
