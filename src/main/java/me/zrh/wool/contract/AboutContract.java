package me.zrh.wool.contract;

import android.app.Activity;

import com.jess.arms.mvp.a_2;
import com.jess.arms.mvp.d_2;

import io.reactivex.Observable;

import me.zrh.wool.base.BaseObserver;
import me.zrh.wool.mvp.model.entity.UpdateInfoEntity;

/**
 * Groups the view, model and presenter types of the about screen.
 */
public interface AboutContract {

    /**
     * The view hands out its presenter and host activity.
     */
    interface AboutView extends d_2 {
        AboutPresenter2 getPresenter();
        Activity getActivity();
    }

    interface AboutModelContract extends a_2 {
        Observable<UpdateInfoEntity> getUpdateInfo();
    }

    /**
     * The presenter is itself the observer of the update-info stream.
     */
    abstract class AboutPresenter2 extends BaseObserver<UpdateInfoEntity> {
        public abstract void checkUpdate();
        public abstract void showUpdateInfo(UpdateInfoEntity latestVersionEntity);
    }

}
