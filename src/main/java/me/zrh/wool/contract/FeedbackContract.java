/*
 * Declares feedback submission. The model turns a FeedBackEntity into an Observable of
 * FeedBackEntity, and the view supplies the observer that receives the result.
 */
package me.zrh.wool.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;
import io.reactivex.Observer;

import me.zrh.wool.mvp.model.entity.FeedBackEntity;

public interface FeedbackContract {
    interface FeedbackView extends IView {
        Observer<FeedBackEntity> getFeedbackObserver();
    }

    interface FeedbackModelContract extends IModel {
        Observable<FeedBackEntity> submitFeedback(FeedBackEntity feedBackEntity);
    }
}
