// Stand-in for the Pangle ad SDK TTAdSdk: a plain stand-in that fills no ad, so every splash request ends in onError.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdSdk {

    /** Error code of a request that got no ad. */
    static final int NO_AD = 20001;

    private static final TTAdManager AD_MANAGER = new TTAdManager() {
        @Override
        public TTAdNative createAdNative(Context context) {
            return new TTAdNative() {
                // Ignores the timeout and fetches nothing; Pangle can also answer with
                // onSplashAdLoad or onTimeout, but this only calls onError.
                @Override
                public void loadSplashAd(final AdSlot adSlot, final SplashAdListener listener, int timeout) {
                    // The listener hears the result on the main thread, after loadSplashAd returns.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(NO_AD, "no ad for code id " + adSlot.codeId);
                        }
                    });
                }
            };
        }
    };

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }
}
