package me.zrh.wool.contract;

import com.jess.arms.mvp.a_2;
import com.jess.arms.mvp.d_2;

/**
 * Holds only what the view and model inherit; no methods of their own.
 */
public interface SplashAdContract {
    interface SplashAdView extends d_2 {

    }

    interface SplashAdModelContract extends a_2 {

    }
}
