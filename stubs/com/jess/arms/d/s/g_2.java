// Stand-in for MVPArms: FragmentLifecycleable (the code names it only by its obfuscated name g_2).
package com.jess.arms.d.s;

import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.subjects.Subject;

public interface g_2 {
    /** provideLifecycleSubject: the fragment's lifecycle events, fed by FragmentLifecycle. */
    Subject<FragmentEvent> p();
}
