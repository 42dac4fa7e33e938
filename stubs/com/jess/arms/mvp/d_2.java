// Stand-in for MVPArms: IView (the code names it only by its obfuscated name d_2).
package com.jess.arms.mvp;

import android.content.Intent;

import androidx.annotation.NonNull;

public interface d_2 {

    void showLoading();

    void hideLoading();

    void showMessage(@NonNull String message);

    void launchActivity(@NonNull Intent intent);

    void killMyself();
}
