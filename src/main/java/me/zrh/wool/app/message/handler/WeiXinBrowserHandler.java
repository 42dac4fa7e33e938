/*
 * Handles a message whose content is a plain url string. It builds an OpenAppHandler command for
 * the WeChat package with the url as clipboard text and runs it. Apart from the empty-url check,
 * all behaviour comes from OpenAppHandler.
 */
package me.zrh.wool.app.message.handler;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.orhanobut.logger.Logger;

import me.zrh.wool.app.message.MessageHandler;

public class WeiXinBrowserHandler extends MessageHandler<String> {

    @Override
    protected void handleMessageImpl(FragmentActivity activity, String url) {
        Logger.i("WeiXinBrowserHandler handleMessageImpl url:%s", url);

        if (TextUtils.isEmpty(url)) {
            Logger.d("WeiXinBrowserHandler url can not be empty!");
            throw new IllegalArgumentException("url为空");
        }

        // WeChat cannot be told to open a url, so the link goes to the clipboard and WeChat is
        // launched (or the install prompt is shown), as TaoKouLingHandler does for Taobao.
        OpenAppHandler.Command command = new OpenAppHandler.Command();
        command.setName("微信");
        command.setPackageName("com.tencent.mm");
        command.setClipBoard(url);

        // A new handler is made on each call and its handleMessageImpl is called directly, so the
        // command is passed on as built here, with no further parsing.
        new OpenAppHandler().handleMessageImpl(activity, command);
    }
}
