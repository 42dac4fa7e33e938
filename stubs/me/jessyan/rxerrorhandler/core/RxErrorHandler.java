// Stand-in for RxErrorHandler: RxErrorHandler, the app-wide place Rx errors are handed to (logged).
package me.jessyan.rxerrorhandler.core;

import android.content.Context;
import android.util.Log;

public final class RxErrorHandler {
    private static final String TAG = "RxErrorHandler";
    private final Context context;

    public RxErrorHandler(Context context) {
        this.context = context;
    }

    public void handleError(Throwable t) {
        Log.w(TAG, context.getPackageName() + ": " + t, t);
    }
}
