/*
 * Empty view and model interfaces for the splash ad screen.
 */
package me.zrh.wool.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface SplashAdContract {
    interface SplashAdView extends IView {

    }

    interface SplashAdModelContract extends IModel {

    }
}
