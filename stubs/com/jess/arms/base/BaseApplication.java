// Stand-in for MVPArms: BaseApplication, builds the AppComponent from the ConfigModules named in the manifest
// and runs their AppLifecycles.
package com.jess.arms.base;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.component.AppComponentImpl;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ActivityLifecycle;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.ConfigModule;

import java.util.ArrayList;
import java.util.List;

public class BaseApplication extends Application implements App {
    private static final String MODULE_VALUE = "ConfigModule";

    private AppComponent appComponent;
    private ActivityLifecycle activityLifecycle;
    private final List<AppLifecycles> appLifecycles = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        GlobalConfigModule.Builder builder = GlobalConfigModule.builder();
        // Only applyOptions and injectAppLifecycle run, in onCreate; MVPArms parses modules in
        // attachBaseContext, also collects their activity and fragment lifecycle callbacks, and
        // calls each AppLifecycles' attachBaseContext, which never happens here.
        for (ConfigModule module : parseConfigModules()) {
            module.applyOptions(this, builder);
            module.injectAppLifecycle(this, appLifecycles);
        }
        AppManager.getAppManager().init(this);
        appComponent = new AppComponentImpl(this, builder.build());
        activityLifecycle = new ActivityLifecycle();
        registerActivityLifecycleCallbacks(activityLifecycle);
        for (AppLifecycles lifecycle : appLifecycles) {
            lifecycle.onCreate(this);
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        unregisterActivityLifecycleCallbacks(activityLifecycle);
        for (AppLifecycles lifecycle : appLifecycles) {
            lifecycle.onTerminate(this);
        }
    }

    /**
     * 读取 AndroidManifest 中 value 为 "ConfigModule" 的 meta-data, 其 name 为 ConfigModule 的类名
     */
    private List<ConfigModule> parseConfigModules() {
        List<ConfigModule> modules = new ArrayList<>();
        try {
            ApplicationInfo appInfo = getPackageManager()
                    .getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo.metaData != null) {
                for (String key : appInfo.metaData.keySet()) {
                    if (MODULE_VALUE.equals(appInfo.metaData.get(key))) {
                        modules.add((ConfigModule) Class.forName(key).newInstance());
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException | ReflectiveOperationException e) {
            throw new RuntimeException("Unable to load ConfigModule", e);
        }
        return modules;
    }

    @NonNull
    @Override
    public AppComponent getAppComponent() {
        return appComponent;
    }
}
