/*
 * Sets up the app through the arms framework's ConfigModule hook. applyOptions chooses the base
 * url for network calls. injectAppLifecycle adds one lifecycle callback. On onCreate that callback
 * starts the storage, logging and download libraries and registers the network broadcast receiver;
 * on onTerminate it unregisters the receiver. applyOptions only writes to the builder, and all
 * process-wide side effects live in the callback.
 */
package me.zrh.wool.app;

import android.app.Application;
import android.content.Context;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;
import com.liulishuo.filedownloader.FileDownloader;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

import java.util.List;

import me.zrh.wool.app.receiver.NetStateChangeReceiver;
import me.zrh.wool.mvp.model.api.ApiConstants;

import timber.log.Timber;

/**
 * ================================================
 * App 的全局配置信息 (在 AndroidManifest 中以 meta-data "ConfigModule" 声明)
 * <p>
 * ================================================
 */
public final class GlobalConfiguration implements ConfigModule {

    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
        // The system property "wool.api.url" points the app at another server (tests, local
        // runs); without it the root written in ApiConstants is used.
        String apiUrl = System.getProperty("wool.api.url");
        builder.baseurl(apiUrl != null ? apiUrl : ApiConstants.apiUrl);
    }

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
        // The callback is anonymous and keeps no fields; register and unregister receive the
        // Application passed to each lifecycle method.
        lifecycles.add(new AppLifecycles() {
            @Override
            public void onCreate(Application application) {
                // Hawk must be initialised before any Hawk get or put, so it comes first, ahead of
                // code that may store values.
                Hawk.init(application).build();
                Logger.addLogAdapter(new AndroidLogAdapter());
                Timber.plant(new Timber.DebugTree());
                FileDownloader.setup(application);
                //注册网络状态广播
                NetStateChangeReceiver.register(application);
            }

            @Override
            public void onTerminate(Application application) {
                NetStateChangeReceiver.unregister(application);
            }
        });
    }
}
