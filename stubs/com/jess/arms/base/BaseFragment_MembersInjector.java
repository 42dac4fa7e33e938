// Stand-in for MVPArms: BaseFragment_MembersInjector, sets the presenter of a BaseFragment (f_2).
package com.jess.arms.base;

public final class BaseFragment_MembersInjector {
    private BaseFragment_MembersInjector() {
    }

    public static <P extends com.jess.arms.mvp.b_2> void injectMPresenter(f_2<P> instance, P mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
