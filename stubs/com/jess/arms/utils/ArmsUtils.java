// Stand-in for MVPArms: ArmsUtils (AppComponent lookup, starting screens, messages, RecyclerView setup).
package com.jess.arms.utils;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;

public final class ArmsUtils {
    private ArmsUtils() {
    }

    public static AppComponent obtainAppComponentFromContext(Context context) {
        // Plain cast, so a non-App Application throws ClassCastException. MVPArms checks first and
        // throws IllegalStateException with a message.
        return ((App) context.getApplicationContext()).getAppComponent();
    }

    public static void startActivity(Intent intent) {
        AppManager.getAppManager().startActivity(intent);
    }

    /** 原库用 Snackbar 显示在当前 Activity 上, 这里用 Toast */
    public static void snackbarText(String text) {
        Toast.makeText(AppManager.getAppManager().getApplication(), text, Toast.LENGTH_SHORT).show();
    }

    public static void configRecyclerView(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }
}
