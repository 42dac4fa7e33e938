// Stand-in for Umeng analytics MobclickAgent: error reports are written to the log (tag "MobclickAgent") instead of the service.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {

    private static final String TAG = "MobclickAgent";

    public static void reportError(Context context, String error) {
        Log.e(TAG, "reportError: " + error);
    }

    public static void reportError(Context context, Throwable e) {
        Log.e(TAG, "reportError", e);
    }
}
