// Stand-in for MVPArms: ActivityLifecycleable.
package com.jess.arms.integration.lifecycle;

import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.subjects.Subject;

public interface ActivityLifecycleable {
    /** The activity's lifecycle events, fed by ActivityLifecycle. */
    Subject<ActivityEvent> provideLifecycleSubject();
}
