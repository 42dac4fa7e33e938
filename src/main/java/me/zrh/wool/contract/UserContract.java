/*
 * Declares the user list. The view starts and stops its refresh indicator and exposes its activity
 * and an RxPermissions instance. The model loads users after a given id, with a flag for
 * refreshing the cached page.
 */
package me.zrh.wool.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

import java.util.List;

import me.zrh.wool.mvp.model.entity.User;

public interface UserContract {
  interface UserView extends IView {
    void startRefresh();

    void finishRefresh();

    Activity getActivity();

    RxPermissions getRxPermissions();
  }


  interface UserModelContract extends IModel {
    Observable<List<User>> getUsers(int lastIdQueried, boolean update);
  }
}
