/*
 * Submits user feedback for one Activity. The model's request runs on the IO scheduler, is tied to
 * the view through the app's own RxLifecycleUtils.bindUntilDestroy, and delivers on the main
 * thread to the view's feedback observer. Unlike the list presenters, it adds no ApiConstants
 * delay.
 */
package me.zrh.wool.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.zrh.wool.app.util.RxLifecycleUtils;
import me.zrh.wool.contract.FeedbackContract;
import me.zrh.wool.mvp.model.entity.FeedBackEntity;

/**
 * ================================================
 * 统一反馈 Presenter
 * <p>
 * ================================================
 */
@ActivityScope
public class FeedbackPresenter extends BasePresenter<FeedbackContract.FeedbackModelContract, FeedbackContract.FeedbackView> {

    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    AppManager appManager;
    @Inject
    ImageLoader imageLoader;


    @Inject
    public FeedbackPresenter(FeedbackContract.FeedbackModelContract model, FeedbackContract.FeedbackView rootView) {
        super(model, rootView);
    }

    /**
     * 提交反馈
     *
     * @param feedBackEntity 反馈信息
     */
    public void submitFeedback(FeedBackEntity feedBackEntity) {
        // Success and failure are handled entirely in the observer the view supplies; this method
        // only wires the threads and the lifecycle.
        mModel.submitFeedback(feedBackEntity)
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindUntilDestroy(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mRootView.getFeedbackObserver());
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, and afterwards the four injected helpers are cleared.
        super.onDestroy();
        this.errorHandler = null;
        this.imageLoader = null;
        this.appManager = null;
        this.application = null;
    }
}
