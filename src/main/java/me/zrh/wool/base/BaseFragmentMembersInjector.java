/*
 * Dagger members injector that sets a BaseFragment's presenter from the provider. The write goes
 * through the framework base fragment's own injector.
 */
package me.zrh.wool.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragmentMembersInjector<P extends com.jess.arms.mvp.IPresenter> implements MembersInjector<BaseFragment<P>> {
    private final Provider<P> provider;

    public BaseFragmentMembersInjector(Provider<P> provider) {
        this.provider = provider;
    }

    public static <P extends com.jess.arms.mvp.IPresenter> MembersInjector<BaseFragment<P>> create(final Provider<P> provider) {
        return new BaseFragmentMembersInjector<P>(provider);
    }

    @Override
    public void injectMembers(BaseFragment<P> instance) {
        // One provider.get() per injection, so whether presenters are shared depends on the
        // provider's scope.
        com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, provider.get());
    }
}
