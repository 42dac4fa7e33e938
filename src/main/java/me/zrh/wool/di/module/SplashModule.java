/*
 * Dagger module for the splash screen: binds SplashModel to its contract and supplies one
 * activity-scoped RxPermissions built from the splash view's activity, so every injection site in
 * the component shares that instance.
 */
package me.zrh.wool.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import me.zrh.wool.contract.SplashContract;
import me.zrh.wool.mvp.model.SplashModel;

@SuppressWarnings("unused")
@Module
public abstract class SplashModule {

    @Binds
    abstract SplashContract.SplashModelContract bindSplashModel(SplashModel model);

    @ActivityScope
    @Provides
    static RxPermissions provideRxPermissions(SplashContract.SplashView view) {
        return new RxPermissions(view.getActivity());
    }
}
