/*
 * Takes a String payload and reuses OpenAppHandler with the fixed package below, so the text is
 * copied to the clipboard before that app is launched, or an install prompt appears.
 * handleMessageImpl is called directly because the value is already typed and needs no JSON
 * conversion.
 */
package me.zrh.wool.app.message.handler;

import androidx.fragment.app.FragmentActivity;

import com.orhanobut.logger.Logger;

import me.zrh.wool.app.message.MessageHandler;

public class TaoKouLingHandler extends MessageHandler<String> {

    @Override
    protected void handleMessageImpl(FragmentActivity activity, String kouLing) {
        Logger.i("TaoKouLingAppHandler handleMessageImpl kouLing:%s", kouLing);

        OpenAppHandler.Command command = new OpenAppHandler.Command();
        command.setName("淘宝");
        command.setPackageName("com.taobao.taobao");
        command.setClipBoard(kouLing);

        OpenAppHandler openAppHandler = new OpenAppHandler();
        openAppHandler.handleMessageImpl(activity, command);
    }


}
