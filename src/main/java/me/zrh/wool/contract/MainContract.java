package me.zrh.wool.contract;

import androidx.appcompat.app.AppCompatActivity;

import com.jess.arms.mvp.a_2;
import com.jess.arms.mvp.d_2;

public interface MainContract {

    interface MainView extends d_2 {
        /**
         * Returns the AppCompat type, not a plain Activity.
         */
        AppCompatActivity getActivity();
    }

    interface MainModelContract extends a_2 {

    }
}
