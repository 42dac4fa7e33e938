package me.zrh.wool.contract;

import androidx.fragment.app.FragmentActivity;

import com.jess.arms.mvp.a_2;
import com.jess.arms.mvp.d_2;

public interface SplashContract {

    interface SplashView extends d_2 {
        /**
         * Returns the FragmentActivity type, not a plain Activity.
         */
        FragmentActivity getActivity();
    }

    interface SplashModelContract extends a_2 {

    }
}
