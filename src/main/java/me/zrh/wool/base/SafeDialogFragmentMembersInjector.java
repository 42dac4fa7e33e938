/*
 * Dagger members injector for SafeDialogFragment that takes one presenter from the provider per
 * call. It reuses BaseDialogFragmentMembersInjector.injectPresenter, so the value lands in the
 * same inherited presenter field.
 */
package me.zrh.wool.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SafeDialogFragmentMembersInjector<P extends com.jess.arms.mvp.IPresenter> implements MembersInjector<SafeDialogFragment<P>> {
    private final Provider<P> provider;

    public SafeDialogFragmentMembersInjector(Provider<P> provider) {
        this.provider = provider;
    }

    public static <P extends com.jess.arms.mvp.IPresenter> MembersInjector<SafeDialogFragment<P>> create(final Provider<P> provider) {
        return new SafeDialogFragmentMembersInjector<P>(provider);
    }

    @Override
    public void injectMembers(SafeDialogFragment<P> instance) {
        BaseDialogFragmentMembersInjector.injectPresenter(instance, provider.get());
    }
}
