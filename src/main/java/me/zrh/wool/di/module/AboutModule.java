/*
 * Dagger module that makes AboutModel the implementation injected wherever
 * AboutContract.AboutModelContract is requested.
 */
package me.zrh.wool.di.module;

import dagger.Binds;
import dagger.Module;

import me.zrh.wool.contract.AboutContract;
import me.zrh.wool.mvp.model.AboutModel;

/**
 * 关于模块
 */
@SuppressWarnings("unused")
@Module
public abstract class AboutModule {

    @Binds
    abstract AboutContract.AboutModelContract bindAboutModel(AboutModel model);
}
