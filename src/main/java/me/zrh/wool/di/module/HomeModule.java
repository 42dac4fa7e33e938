/*
 * Dagger module binding HomeModel as the implementation injected for
 * HomeContract.HomeModelContract requests.
 */
package me.zrh.wool.di.module;

import dagger.Binds;
import dagger.Module;

import me.zrh.wool.contract.HomeContract;
import me.zrh.wool.mvp.model.HomeModel;

/**
 * 首页模块
 */
@SuppressWarnings("unused")
@Module
public abstract class HomeModule {

    @Binds
    abstract HomeContract.HomeModelContract bindHomeModel(HomeModel model);
}
