// Stand-in for MVPArms: FragmentLifecycleable.
package com.jess.arms.integration.lifecycle;

import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.subjects.Subject;

public interface FragmentLifecycleable {
    /** The fragment's lifecycle events, fed by FragmentLifecycle. */
    Subject<FragmentEvent> provideLifecycleSubject();
}
