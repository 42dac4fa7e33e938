package me.zrh.wool.contract;

import com.jess.arms.mvp.a_2;
import com.jess.arms.mvp.d_2;

import io.reactivex.Observable;
import io.reactivex.Observer;

import me.zrh.wool.mvp.model.entity.FeedBackEntity;

public interface FeedbackContract {
    interface FeedbackView extends d_2 {
        /**
         * This observer receives the submitted entity back once it has been reported.
         */
        Observer<FeedBackEntity> getFeedbackObserver();
    }

    interface FeedbackModelContract extends a_2 {
        /**
         * The returned stream emits the same entity that was passed in.
         */
        Observable<FeedBackEntity> submitFeedback(FeedBackEntity feedBackEntity);
    }
}
