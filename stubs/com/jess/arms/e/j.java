// Stand-in for MVPArms: RxLifecycleUtils (the code names it only by its obfuscated name j).
package com.jess.arms.e;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

public final class j {
    private j() {
    }

    /** bindToLifecycle(IView): ends the stream at the lifecycle event that matches the one it was subscribed in. */
    public static <T> LifecycleTransformer<T> a(com.jess.arms.mvp.d_2 view) {
        com.jess.arms.utils.Preconditions.j(view, "view == null");
        if (view instanceof com.jess.arms.d.s.d_2) {
            return RxLifecycleAndroid.bindActivity(((com.jess.arms.d.s.d_2) view).p());
        } else if (view instanceof com.jess.arms.d.s.g_2) {
            return RxLifecycleAndroid.bindFragment(((com.jess.arms.d.s.g_2) view).p());
        } else {
            throw new IllegalArgumentException("view isn't Lifecycleable");
        }
    }
}
