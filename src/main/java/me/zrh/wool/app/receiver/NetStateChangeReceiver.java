/*
 * Forwards Android connectivity-change broadcasts to the default EventBus, posting the raw Intent
 * under the tag NETWORK_STATE_CHANGE. One shared receiver instance is registered and unregistered
 * through the static methods. Each register call should be paired with an unregister on the same
 * Context, since unregistering a receiver that was never registered throws.
 */
package me.zrh.wool.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import lib.logging.core.Logger;

import org.simple.eventbus.EventBus;

public class NetStateChangeReceiver extends BroadcastReceiver {

    public static void register(Context context) {
        // 注册网络状态广播
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(InstanceHolder.INSTANCE, intentFilter);
        Logger.debug("NetStateChangeReceiver registerReceiver");
    }

    public static void unregister(Context context) {
        // 注销网络状态广播
        context.unregisterReceiver(InstanceHolder.INSTANCE);
        Logger.debug("NetStateChangeReceiver unregisterReceiver");
    }

    /**
     * 使用静态内部类实现单例模式
     *
     * @description 持有实例的单例
     */
    private static final class InstanceHolder {
        /**
         * The holder class is initialized only on first access, so the receiver is built the first
         * time register or unregister runs, and JVM class initialization makes that thread-safe.
         */
        private static final NetStateChangeReceiver INSTANCE = new NetStateChangeReceiver();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Subscribers must take an Intent with this exact tag string; the intent itself is never
        // inspected here.
        EventBus.getDefault().post(intent, "NETWORK_STATE_CHANGE");
        Logger.debug("NetStateChangeReceiver onReceive");
    }
}
