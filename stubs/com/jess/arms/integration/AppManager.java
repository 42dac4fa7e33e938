// Stand-in for MVPArms: AppManager, keeps the open activities (fed by ActivityLifecycle) to start screens from and to exit.
package com.jess.arms.integration;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public final class AppManager {
    private static final AppManager INSTANCE = new AppManager();

    private Application application;
    private final List<Activity> activities = new ArrayList<>();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
        // 新的 Application 还没有打开的 Activity (同一进程内再次创建时, 如测试中)
        activities.clear();
    }

    public Application getApplication() {
        return application;
    }

    void addActivity(Activity activity) {
        activities.add(activity);
    }

    void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** The activity created last that is still open, or null. */
    public Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /** Starts from the top activity, else from the application as a new task. */
    public void startActivity(Intent intent) {
        Activity top = getTopActivity();
        if (top == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            application.startActivity(intent);
        } else {
            top.startActivity(intent);
        }
    }

    /** Finishes every open activity. */
    public void appExit() {
        // Only finishes the activities in this stub; MVPArms's appExit also kills the process
        // afterwards.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
