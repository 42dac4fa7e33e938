// Stand-in for MVPArms: BaseActivity_MembersInjector, sets the presenter of a BaseActivity (d_2).
package com.jess.arms.base;

public final class BaseActivity_MembersInjector {
    private BaseActivity_MembersInjector() {
    }

    public static <P extends com.jess.arms.mvp.b_2> void injectMPresenter(d_2<P> instance, P mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
