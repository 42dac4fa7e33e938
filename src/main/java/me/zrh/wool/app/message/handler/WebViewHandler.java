/*
 * Opens a url from a message in the app's web screen. The command's url, title and zoom flag are
 * passed to WebViewActivity.createFullIntent and the result is started from the given activity.
 * Only the url is checked; an empty one throws before any intent is built.
 */
package me.zrh.wool.app.message.handler;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.orhanobut.logger.Logger;

import me.zrh.wool.app.message.MessageHandler;
import me.zrh.wool.mvp.ui.activity.WebViewActivity;

/**
 * Opens a url in the in-app web page. JSON keys are url, title and isZoom; only url is required.
 */
public class WebViewHandler extends MessageHandler<WebViewHandler.Command> {

    @Override
    protected void handleMessageImpl(FragmentActivity activity, Command command) {
        Logger.i("WebViewHandler handleMessageImpl url:%s", command.getUrl());

        if (TextUtils.isEmpty(command.getUrl())) {
            Logger.d("WebViewHandler handleMessageImpl command.getUrl() can not be empty!");
            throw new IllegalArgumentException("url为空");
        }

        activity.startActivity(WebViewActivity.createFullIntent(activity, command.getUrl(), command.getTitle(), command.isZoom()));
    }

    public static class Command {
        private String url;
        private String title;
        private boolean isZoom;

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }

        public boolean isZoom() {
            return isZoom;
        }

        /**
         * The only setter, so code can build a command by hand as well as by binding it from the
         * message content.
         */
        public void setUrl(String url) {
            this.url = url;
        }
    }
}
