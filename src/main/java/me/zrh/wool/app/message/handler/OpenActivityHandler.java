/*
 * Turns a message into a screen launch. The command names an activity by its simple class name,
 * which is resolved by reflection inside one fixed package. Any extras are copied onto the intent,
 * and it is started from the given activity. An empty or unknown name throws
 * IllegalArgumentException before any intent is built.
 */
package me.zrh.wool.app.message.handler;

import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.orhanobut.logger.Logger;

import java.util.Map;

import me.zrh.wool.app.message.MessageHandler;

/**
 * Opens a screen of this app by its simple class name in me.zrh.wool.mvp.ui.activity. JSON keys
 * are activity and extras (string values, put as String extras).
 */
public class OpenActivityHandler extends MessageHandler<OpenActivityHandler.Command> {

    @Override
    protected void handleMessageImpl(FragmentActivity activity, Command command) {
        Logger.i("OpenActivityHandler handleMessageImpl activity:%s", command.getActivity());

        if (TextUtils.isEmpty(command.getActivity())) {
            Logger.d("OpenActivityHandler handleMessageImpl command.getActivity() can not be empty!");
            throw new IllegalArgumentException("Activity为空");
        }

        // An unknown class means this build lacks the screen; the caller's catch shows the update
        // toast.
        Class<?> target;
        try {
            // Only classes in this package can be reached: the name AboutActivity is looked up as
            // me.zrh.wool.mvp.ui.activity.AboutActivity.
            target = Class.forName("me.zrh.wool.mvp.ui.activity." + command.getActivity());
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("Activity不存在:" + command.getActivity());
        }

        Intent intent = new Intent(activity, target);
        // Extras are optional and a null map adds nothing. Each value goes in as a String extra,
        // so the target screen must read it with getStringExtra.
        if (command.getExtras() != null) {
            for (Map.Entry<String, String> extra : command.getExtras().entrySet()) {
                intent.putExtra(extra.getKey(), extra.getValue());
            }
        }
        activity.startActivity(intent);
    }

    public static class Command {
        //Activity类名 (me.zrh.wool.mvp.ui.activity 包内)
        private String activity;
        private Map<String, String> extras;

        public String getActivity() {
            return activity;
        }

        public Map<String, String> getExtras() {
            return extras;
        }
    }
}
