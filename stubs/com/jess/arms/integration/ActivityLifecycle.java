// Stand-in for MVPArms: ActivityLifecycle, tracks activities for AppManager, feeds ActivityLifecycleable subjects
// and hooks FragmentLifecycle into every FragmentActivity.
package com.jess.arms.integration;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.trello.rxlifecycle2.android.ActivityEvent;

public class ActivityLifecycle implements Application.ActivityLifecycleCallbacks {
    private final FragmentLifecycle fragmentLifecycle = new FragmentLifecycle();

    private static void emit(Activity activity, ActivityEvent event) {
        if (activity instanceof com.jess.arms.integration.lifecycle.ActivityLifecycleable) {
            ((com.jess.arms.integration.lifecycle.ActivityLifecycleable) activity).provideLifecycleSubject().onNext(event);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // MVPArms also hands an activity that implements IActivity to an ActivityDelegate here;
        // this stub does not.
        AppManager.getAppManager().addActivity(activity);
        if (activity instanceof FragmentActivity) {
            ((FragmentActivity) activity).getSupportFragmentManager()
                    .registerFragmentLifecycleCallbacks(fragmentLifecycle, true);
        }
        emit(activity, ActivityEvent.CREATE);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        emit(activity, ActivityEvent.START);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // MVPArms also records the resumed activity as the AppManager's current one here; this
        // stub only emits RESUME.
        emit(activity, ActivityEvent.RESUME);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        emit(activity, ActivityEvent.PAUSE);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        emit(activity, ActivityEvent.STOP);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        AppManager.getAppManager().removeActivity(activity);
        if (activity instanceof FragmentActivity) {
            ((FragmentActivity) activity).getSupportFragmentManager()
                    .unregisterFragmentLifecycleCallbacks(fragmentLifecycle);
        }
        emit(activity, ActivityEvent.DESTROY);
    }
}
