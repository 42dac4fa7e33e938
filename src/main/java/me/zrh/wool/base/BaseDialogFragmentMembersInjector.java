/*
 * Dagger members injector for BaseDialogFragment that takes one presenter from the provider per
 * injection and writes it into the protected presenter field. The static injectPresenter is also
 * used by SafeDialogFragment's injector, so both dialog types set the field the same way.
 */
package me.zrh.wool.base;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BaseDialogFragmentMembersInjector<P extends com.jess.arms.mvp.IPresenter> implements MembersInjector<BaseDialogFragment<P>> {
    private final Provider<P> provider;

    public BaseDialogFragmentMembersInjector(Provider<P> provider) {
        this.provider = provider;
    }

    public static <P extends com.jess.arms.mvp.IPresenter> MembersInjector<BaseDialogFragment<P>> create(final Provider<P> provider) {
        return new BaseDialogFragmentMembersInjector<P>(provider);
    }

    @Override
    public void injectMembers(BaseDialogFragment<P> instance) {
        injectPresenter(instance, provider.get());
    }

    @InjectedFieldSignature("me.zrh.wool.base.BaseDialogFragment.mPresenter")
    public static <P extends com.jess.arms.mvp.IPresenter> void injectPresenter(BaseDialogFragment<P> instance, final P presenter) {
        // A direct field write is possible because this class shares a package with
        // BaseDialogFragment, where presenter is protected.
        instance.presenter = presenter;
    }
}
