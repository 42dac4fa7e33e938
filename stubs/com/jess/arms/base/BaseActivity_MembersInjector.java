// Stand-in for MVPArms: BaseActivity_MembersInjector, sets the presenter of a BaseActivity.
package com.jess.arms.base;

public final class BaseActivity_MembersInjector {
    private BaseActivity_MembersInjector() {
    }

    public static <P extends com.jess.arms.mvp.IPresenter> void injectMPresenter(BaseActivity<P> instance, P mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
