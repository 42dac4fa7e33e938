// Stand-in for MVPArms: ActivityLifecycleable (the code names it only by its obfuscated name d_2).
package com.jess.arms.d.s;

import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.subjects.Subject;

public interface d_2 {
    /** provideLifecycleSubject: the activity's lifecycle events, fed by ActivityLifecycle. */
    Subject<ActivityEvent> p();
}
