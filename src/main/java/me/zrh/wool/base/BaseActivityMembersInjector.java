/*
 * Dagger members injector that fills a BaseActivity's presenter with a value from the provider.
 * The field write is delegated to the framework base class's own injector.
 */
package me.zrh.wool.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivityMembersInjector<P extends com.jess.arms.mvp.IPresenter> implements MembersInjector<BaseActivity<P>> {
    private final Provider<P> provider;

    public BaseActivityMembersInjector(Provider<P> provider) {
        this.provider = provider;
    }

    public static <P extends com.jess.arms.mvp.IPresenter> MembersInjector<BaseActivity<P>> create(final Provider<P> provider) {
        return new BaseActivityMembersInjector<P>(provider);
    }

    @Override
    public void injectMembers(BaseActivity<P> instance) {
        // provider.get() is called once per injectMembers call, so the provider's scope decides
        // whether instances are shared.
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, provider.get());
    }
}
