// Stand-in for Alibaba feedback FeedbackAPI: the service's page can't be opened here, so the fail callback runs.
package com.alibaba.sdk.android.feedback.impl;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.Callable;

public class FeedbackAPI {

    private static final String TAG = "FeedbackAPI";

    /**
     * Opening fails: fail is called on the main thread, success never.
     */
    public static void openFeedbackActivity(Callable<?> success, final Callable<?> fail) {
        // The real SDK opens its feedback page; this one shows nothing.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    fail.call();
                } catch (Exception e) {
                    Log.e(TAG, "fail callback", e);
                }
            }
        });
    }
}
