// Stand-in for MVPArms: FragmentLifecycle, runs the IFragment steps (component, ButterKnife, initData, EventBus)
// and feeds FragmentLifecycleable subjects.
package com.jess.arms.integration;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.jess.arms.utils.ArmsUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.HashMap;
import java.util.Map;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.simple.eventbus.EventBus;

public class FragmentLifecycle extends FragmentManager.FragmentLifecycleCallbacks {
    private final Map<Fragment, Unbinder> unbinders = new HashMap<>();

    private static void emit(Fragment f, FragmentEvent event) {
        if (f instanceof com.jess.arms.integration.lifecycle.FragmentLifecycleable) {
            ((com.jess.arms.integration.lifecycle.FragmentLifecycleable) f).provideLifecycleSubject().onNext(event);
        }
    }

    @Override
    public void onFragmentAttached(FragmentManager fm, Fragment f, Context context) {
        emit(f, FragmentEvent.ATTACH);
    }

    @Override
    public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
        if (f instanceof com.jess.arms.base.delegate.IFragment) {
            com.jess.arms.base.delegate.IFragment fragment = (com.jess.arms.base.delegate.IFragment) f;
            if (fragment.useEventBus()) {
                // Registers with AndroidEventBus directly. MVPArms goes through EventBusManager,
                // which can also pick greenrobot EventBus.
                EventBus.getDefault().register(f);
            }
            fragment.setupFragmentComponent(ArmsUtils.obtainAppComponentFromContext(f.getActivity()));
        }
        emit(f, FragmentEvent.CREATE);
    }

    @Override
    public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
        if (f instanceof com.jess.arms.base.delegate.IFragment) {
            unbinders.put(f, ButterKnife.bind(f, v));
        }
        emit(f, FragmentEvent.CREATE_VIEW);
    }

    @Override
    public void onFragmentActivityCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
        if (f instanceof com.jess.arms.base.delegate.IFragment) {
            ((com.jess.arms.base.delegate.IFragment) f).initData(savedInstanceState);
        }
    }

    @Override
    public void onFragmentStarted(FragmentManager fm, Fragment f) {
        emit(f, FragmentEvent.START);
    }

    @Override
    public void onFragmentResumed(FragmentManager fm, Fragment f) {
        emit(f, FragmentEvent.RESUME);
    }

    @Override
    public void onFragmentPaused(FragmentManager fm, Fragment f) {
        emit(f, FragmentEvent.PAUSE);
    }

    @Override
    public void onFragmentStopped(FragmentManager fm, Fragment f) {
        emit(f, FragmentEvent.STOP);
    }

    @Override
    public void onFragmentViewDestroyed(FragmentManager fm, Fragment f) {
        emit(f, FragmentEvent.DESTROY_VIEW);
        Unbinder unbinder = unbinders.remove(f);
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
        emit(f, FragmentEvent.DESTROY);
        if (f instanceof com.jess.arms.base.delegate.IFragment && ((com.jess.arms.base.delegate.IFragment) f).useEventBus()) {
            EventBus.getDefault().unregister(f);
        }
    }

    @Override
    public void onFragmentDetached(FragmentManager fm, Fragment f) {
        emit(f, FragmentEvent.DETACH);
    }
}
