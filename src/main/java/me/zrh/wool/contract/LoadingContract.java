package me.zrh.wool.contract;

import com.jess.arms.mvp.a_2;
import com.jess.arms.mvp.d_2;

/**
 * Holds only what the view and model inherit; no methods of their own.
 */
public interface LoadingContract {

    interface LoadingView extends d_2 {

    }

    interface LoadingModelContract extends a_2 {

    }
}
