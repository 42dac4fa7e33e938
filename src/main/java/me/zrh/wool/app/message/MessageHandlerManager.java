/*
 * Takes raw message JSON, parses it into CustomMessage, picks a handler by its id through
 * MessageHandlerFactory, and passes the envelope's content to that handler. Any exception along
 * the way is caught, whether from an empty string, bad JSON, a failed conversion or a handler's
 * own check. It is logged as an error and shown as a long toast asking the user to install the
 * latest version. handleMessageAsync defers the same work to the main thread.
 */
package me.zrh.wool.app.message;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.jess.arms.utils.ArmsUtils;

import com.orhanobut.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;

import me.zrh.wool.R;

public class MessageHandlerManager{

    public static void handleMessage(FragmentActivity activity, String messageJson){
        try {
            // TextUtils.isEmpty treats null and "" alike, so both go straight to the update toast.
            if (TextUtils.isEmpty(messageJson)) {
                throw new IllegalArgumentException("message can not be empty");
            }

            Gson gson = ArmsUtils.obtainAppComponentFromContext(activity).gson();

            // Gson returns null here for a literal JSON null or blank text, which the check below
            // catches; malformed JSON throws instead and lands in the catch block.
            CustomMessage customMessage = gson.fromJson(messageJson, CustomMessage.class);

            if (customMessage == null) {
                throw new IllegalArgumentException("message conversion failed");
            }

            int id = customMessage.getId();

            MessageHandler messageHandler = MessageHandlerFactory.create(id);

            Logger.d("[MessageHandlerManager] [handleMessage] IMessageHandler create success");

            messageHandler.handleMessage(activity, customMessage.getContent());

            Logger.d("[MessageHandlerManager] [handleMessage] custom message handler success");
        } catch (Exception e) {
            Context context = activity.getApplicationContext();
            Toast.makeText(context, String.format("%s版本过低,请安装最新版本!", context.getString(R.string.app_name)), Toast.LENGTH_LONG).show();
            Logger.e("[MessageHandlerManager] [handleMessage] custom message handler error :%s", e);
        }
    }

    /**
     * The whole of handleMessage, including toasts and activity starts, runs later on the main
     * thread. The emitter never emits or completes. Because handleMessage catches everything,
     * nothing reaches onError either.
     */
    public static void handleMessageAsync(FragmentActivity activity, String messageJson){
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Boolean> e) throws Exception {
                handleMessage(activity, messageJson);
            }
        })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }
}
