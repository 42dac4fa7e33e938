// Stand-in for the Pangle ad SDK TTAdNative: the ad loader.
package com.bytedance.sdk.openadsdk;

public interface TTAdNative {

    void loadSplashAd(AdSlot adSlot, SplashAdListener listener, int timeout);

    interface SplashAdListener {

        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }
}
