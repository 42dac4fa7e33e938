/*
 * Submits user feedback by turning a FeedBackEntity into JSON with Gson and passing it to the
 * analytics SDK as an error report. The call is wrapped in an Observable so a caller can treat it
 * like any other request and get the entity back.
 */
package me.zrh.wool.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import javax.inject.Inject;

import me.zrh.wool.contract.FeedbackContract;
import me.zrh.wool.mvp.model.entity.FeedBackEntity;

@ActivityScope
public class FeedbackModel extends BaseModel implements FeedbackContract.FeedbackModelContract {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public FeedbackModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Nothing is reported when this method is called; the work happens each time the returned
     * Observable is subscribed.
     */
    @Override
    public Observable<FeedBackEntity> submitFeedback(final FeedBackEntity feedBackEntity) {
        // Feedback is delivered as a JSON error report through the analytics SDK.
        return Observable.create(new ObservableOnSubscribe<FeedBackEntity>() {
            @Override
            public void subscribe(ObservableEmitter<FeedBackEntity> emitter) throws Exception {
                String feedback = gson.toJson(feedBackEntity);
                MobclickAgent.reportError(application, feedback);
                // After the report call returns, the submitted entity itself is emitted to the
                // observer.
                emitter.onNext(feedBackEntity);
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
