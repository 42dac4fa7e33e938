// Stand-in for MVPArms: BaseFragment_MembersInjector, sets the presenter of a BaseFragment.
package com.jess.arms.base;

public final class BaseFragment_MembersInjector {
    private BaseFragment_MembersInjector() {
    }

    public static <P extends com.jess.arms.mvp.IPresenter> void injectMPresenter(BaseFragment<P> instance, P mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
