/*
 * Declares the update check for the about screen. The model yields update info as an Observable,
 * the view exposes its presenter and host activity, and the presenter is itself the observer of
 * that info.
 */
package me.zrh.wool.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import me.zrh.wool.base.BaseObserver;
import me.zrh.wool.mvp.model.entity.UpdateInfoEntity;

public interface AboutContract {

    interface AboutView extends IView {
        AboutPresenter2 getPresenter();
        Activity getActivity();
    }

    interface AboutModelContract extends IModel {
        Observable<UpdateInfoEntity> getUpdateInfo();
    }

    /**
     * Because it extends BaseObserver, a presenter can be subscribed directly to getUpdateInfo's
     * stream.
     */
    abstract class AboutPresenter2 extends BaseObserver<UpdateInfoEntity> {
        public abstract void checkUpdate();
        public abstract void showUpdateInfo(UpdateInfoEntity latestVersionEntity);
    }

}
