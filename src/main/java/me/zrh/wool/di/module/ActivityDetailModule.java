/*
 * Dagger module binding ActivityDetailModel as the implementation injected for
 * ActivityDetailContract.ActivityDetailModelContract, so callers see the model only through the
 * interface.
 */
package me.zrh.wool.di.module;

import dagger.Binds;
import dagger.Module;

import me.zrh.wool.contract.ActivityDetailContract;
import me.zrh.wool.mvp.model.ActivityDetailModel;

@SuppressWarnings("unused")
@Module
public abstract class ActivityDetailModule {

    @Binds
    abstract ActivityDetailContract.ActivityDetailModelContract bindActivityDetailModel(ActivityDetailModel model);
}
