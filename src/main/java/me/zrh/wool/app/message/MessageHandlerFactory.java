/*
 * Maps a numeric message id to a new handler instance. Ids 10 to 13 pick native actions, 20 and 21
 * share-type actions, and 22 a URL jump. Any other id falls back to DefaultMessageHandler, so
 * create never returns null.
 */
package me.zrh.wool.app.message;

import me.zrh.wool.app.message.handler.DefaultMessageHandler;
import me.zrh.wool.app.message.handler.OpenActivityHandler;
import me.zrh.wool.app.message.handler.OpenAppHandler;
import me.zrh.wool.app.message.handler.TaoKouLingHandler;
import me.zrh.wool.app.message.handler.UrlHandler;
import me.zrh.wool.app.message.handler.WeChatSmallApp;
import me.zrh.wool.app.message.handler.WebViewHandler;
import me.zrh.wool.app.message.handler.WeiXinBrowserHandler;

public class MessageHandlerFactory {

    /**
     * Example: id 20 yields a TaoKouLingHandler, which expects a String payload, while id 99
     * yields DefaultMessageHandler, which accepts any payload.
     */
    public static MessageHandler create(int id) {
        MessageHandler messageHandler;
        // Each call builds a fresh instance, so a handler that keeps state in fields, such as
        // WeChatSmallApp's popup, does not share it between messages.
        switch (id) {
            //1---原生
            case 10:
                //打开应用内Activity
                messageHandler = new OpenActivityHandler();
                break;
            case 11:
                //打开应用内Url
                messageHandler = new WebViewHandler();
                break;
            case 12:
                //打开微信内置浏览器
                messageHandler = new WeiXinBrowserHandler();
                break;
            case 13:
                //打开App(通过配置包名)
                messageHandler = new OpenAppHandler();
                break;

            //2---分享类(淘宝 小程序)
            case 20:
                //打开淘宝口令
                messageHandler = new TaoKouLingHandler();
                break;
            case 21:
                //打开微信小程序
                messageHandler = new WeChatSmallApp();
                break;

            //3---跳转类
            case 22:
                //打开应用内Url
                messageHandler = new UrlHandler();
                break;
            // Ids not listed here get DefaultMessageHandler, which shows the same update prompt as
            // the manager's error path, so a message type this build does not know ends in that
            // prompt.
            default:
                messageHandler = new DefaultMessageHandler();
        }
        return messageHandler;
    }
}
