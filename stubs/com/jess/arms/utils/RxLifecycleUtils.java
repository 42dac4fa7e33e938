// Stand-in for MVPArms: RxLifecycleUtils.
package com.jess.arms.utils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

public final class RxLifecycleUtils {
    private RxLifecycleUtils() {
    }

    /** Ends the stream at the lifecycle event that matches the one it was subscribed in. */
    public static <T> LifecycleTransformer<T> bindToLifecycle(com.jess.arms.mvp.IView view) {
        com.jess.arms.utils.Preconditions.checkNotNull(view, "view == null");
        if (view instanceof com.jess.arms.integration.lifecycle.ActivityLifecycleable) {
            return RxLifecycleAndroid.bindActivity(((com.jess.arms.integration.lifecycle.ActivityLifecycleable) view).provideLifecycleSubject());
        } else if (view instanceof com.jess.arms.integration.lifecycle.FragmentLifecycleable) {
            return RxLifecycleAndroid.bindFragment(((com.jess.arms.integration.lifecycle.FragmentLifecycleable) view).provideLifecycleSubject());
        } else {
            throw new IllegalArgumentException("view isn't Lifecycleable");
        }
    }
}
