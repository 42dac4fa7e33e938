// Stand-in for MVPArms: IView (the code names it only by its obfuscated name d_2).
package com.jess.arms.mvp;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.jess.arms.utils.ArmsUtils;

public interface d_2 {

    default void showLoading() {
    }

    default void hideLoading() {
    }

    void showMessage(@NonNull String message);

    default void launchActivity(@NonNull Intent intent) {
        ArmsUtils.startActivity(intent);
    }

    default void killMyself() {
    }
}
