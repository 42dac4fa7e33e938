// Stand-in for MVPArms: BaseFragment<P> (the code names it only by its obfuscated name f_2); FragmentLifecycle
// runs its component, ButterKnife, initData and EventBus steps.
package com.jess.arms.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.jess.arms.utils.ArmsUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

public abstract class f_2<P extends com.jess.arms.mvp.b_2> extends Fragment
        implements com.jess.arms.base.o.i_2, com.jess.arms.d.s.g_2 {
    private final BehaviorSubject<FragmentEvent> mLifecycleSubject = BehaviorSubject.create();
    private com.jess.arms.d.r.a_2<String, Object> mCache;
    @Nullable
    protected P mPresenter;

    @NonNull
    @Override
    public final Subject<FragmentEvent> p() {
        return mLifecycleSubject;
    }

    @NonNull
    @Override
    public synchronized com.jess.arms.d.r.a_2<String, Object> h() {
        if (mCache == null) {
            mCache = ArmsUtils.x(getActivity()).l().a(com.jess.arms.d.r.b_2.j);
        }
        return mCache;
    }

    @Override
    public boolean f() {
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return initView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        this.mPresenter = null;
    }
}
