/*
 * Wraps a String URL payload in a WebViewHandler.Command and passes it straight to
 * WebViewHandler.handleMessageImpl, skipping a second JSON conversion.
 */
package me.zrh.wool.app.message.handler;

import androidx.fragment.app.FragmentActivity;

import com.orhanobut.logger.Logger;

import me.zrh.wool.app.message.MessageHandler;

public class UrlHandler extends MessageHandler<String> {

    @Override
    protected void handleMessageImpl(FragmentActivity activity, String url) {
        Logger.i("UrlHandler handleMessageImpl url:%s", url);

        WebViewHandler.Command command = new WebViewHandler.Command();
        command.setUrl(url);

        new WebViewHandler().handleMessageImpl(activity, command);
    }

}
