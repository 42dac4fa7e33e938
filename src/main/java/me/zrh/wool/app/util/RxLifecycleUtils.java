/*
 * Returns a transformer that ends an Rx stream when the view's activity or fragment reaches
 * DESTROY. The view must implement one of the two lifecycleable interfaces that supply a lifecycle
 * subject, or the method throws.
 */
package me.zrh.wool.app.util;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.annotations.NonNull;

public class RxLifecycleUtils {

    /**
     * 绑定生命周期 防止内存泄漏.
     *
     * @param view 只适用于 Activity 和 Fragment 的 Lifecycleable 子类使用
     */
    public static <T> LifecycleTransformer<T> bindUntilDestroy(@NonNull com.jess.arms.mvp.IView view) {
        com.jess.arms.utils.Preconditions.checkNotNull(view, "view == null");
        // The activity check comes first, so a view implementing both interfaces binds to activity
        // events.
        if (view instanceof com.jess.arms.integration.lifecycle.ActivityLifecycleable) {
            return RxLifecycle.bindUntilEvent(((com.jess.arms.integration.lifecycle.ActivityLifecycleable) view).provideLifecycleSubject(), ActivityEvent.DESTROY);
        } else if (view instanceof com.jess.arms.integration.lifecycle.FragmentLifecycleable) {
            return RxLifecycle.bindUntilEvent(((com.jess.arms.integration.lifecycle.FragmentLifecycleable) view).provideLifecycleSubject(), FragmentEvent.DESTROY);
        } else {
            throw new IllegalArgumentException("Lifecycleable not match");
        }
    }
}
