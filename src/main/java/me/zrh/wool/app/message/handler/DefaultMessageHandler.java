package me.zrh.wool.app.message.handler;

import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.orhanobut.logger.Logger;

import me.zrh.wool.R;
import me.zrh.wool.app.message.MessageHandler;

/**
 * Receives ids the factory does not recognise, with the content as Gson parses it. It shows the
 * same update prompt as the manager's error path.
 */
public class DefaultMessageHandler extends MessageHandler<Object> {
    @Override
    protected void handleMessageImpl(FragmentActivity activity, Object o) {
        Logger.i("[DefaultMessageHandler] [handleMessage] 未处理消息 : %s", o);
        Context applicationContext = activity.getApplicationContext();
        Toast.makeText(applicationContext, String.format("%s版本过低,请安装最新版本!", applicationContext.getString(R.string.app_name)), Toast.LENGTH_LONG).show();
    }
}
