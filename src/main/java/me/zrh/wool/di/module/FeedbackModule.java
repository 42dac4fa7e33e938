/*
 * Dagger module that supplies FeedbackModel wherever FeedbackContract.FeedbackModelContract is
 * injected, with no other bindings.
 */
package me.zrh.wool.di.module;

import dagger.Binds;
import dagger.Module;

import me.zrh.wool.contract.FeedbackContract;
import me.zrh.wool.mvp.model.FeedbackModel;

@SuppressWarnings("unused")
@Module
public abstract class FeedbackModule {

    @Binds
    abstract FeedbackContract.FeedbackModelContract bindFeedbackModel(FeedbackModel model);
}
