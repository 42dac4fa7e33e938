/*
 * Dagger module binding SplashAdModel as the implementation injected for
 * SplashAdContract.SplashAdModelContract requests.
 */
package me.zrh.wool.di.module;

import dagger.Binds;
import dagger.Module;

import me.zrh.wool.contract.SplashAdContract;
import me.zrh.wool.mvp.model.SplashAdModel;

/**
 * 闪屏广告模块
 */
@SuppressWarnings("unused")
@Module
public abstract class SplashAdModule {
    @Binds
    abstract SplashAdContract.SplashAdModelContract bindSplashAdModel(SplashAdModel model);
}
