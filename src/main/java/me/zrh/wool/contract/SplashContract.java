/*
 * Declares the splash screen. Its view exposes the host FragmentActivity, and the model adds
 * nothing to IModel.
 */
package me.zrh.wool.contract;

import androidx.fragment.app.FragmentActivity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface SplashContract {

    interface SplashView extends IView {
        FragmentActivity getActivity();
    }

    interface SplashModelContract extends IModel {

    }
}
