/*
 * Declares the main screen. Its view exposes the host AppCompatActivity, and the model adds
 * nothing to IModel.
 */
package me.zrh.wool.contract;

import androidx.appcompat.app.AppCompatActivity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface MainContract {

    interface MainView extends IView {
        AppCompatActivity getActivity();
    }

    interface MainModelContract extends IModel {

    }
}
