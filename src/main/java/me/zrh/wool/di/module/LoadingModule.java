/*
 * Dagger module binding LoadingModel as the implementation injected wherever
 * LoadingContract.LoadingModelContract is requested.
 */
package me.zrh.wool.di.module;

import dagger.Binds;
import dagger.Module;

import me.zrh.wool.contract.LoadingContract;
import me.zrh.wool.mvp.model.LoadingModel;

/**
 * 加载模块
 */
@SuppressWarnings("unused")
@Module
public abstract class LoadingModule {
    @Binds
    abstract LoadingContract.LoadingModelContract bindLoadingModel(LoadingModel model);
}
