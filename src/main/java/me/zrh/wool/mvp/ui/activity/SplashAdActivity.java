/*
 * Shows a splash ad full screen and then moves on to the main screen. initData starts a load
 * through the ad SDK. A load error, the 3000 ms timeout, a missing container or view, a skip, the
 * end of the countdown, an exception during setup, and returning after the activity stopped all
 * route to gotoMainActivity. That method checks isFinishing, so once one path has fired the others
 * start nothing more. onStop and onResume share the stoppedOnAd flag: once the user leaves this
 * screen, for example by tapping the ad, coming back goes straight on.
 */
package me.zrh.wool.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.umeng.analytics.MobclickAgent;

import com.orhanobut.logger.Logger;

import me.jessyan.autosize.internal.CancelAdapt;
import me.zrh.common.CommonComponent;
import me.zrh.wool.R;
import me.zrh.wool.base.BaseActivity;
import me.zrh.wool.contract.SplashAdContract;
import me.zrh.wool.di.component.DaggerSplashAdActivityComponent;
import me.zrh.wool.mvp.presenter.SplashAdPresenter;

/**
 * 开屏
 */
public class SplashAdActivity extends BaseActivity<SplashAdPresenter> implements SplashAdContract.SplashAdView,
        CancelAdapt, CommonComponent {

    /**
     * Filled by view binding and set to null on unbind, which is why the ad callbacks and
     * onDestroy check it for null.
     */
    @BindView (R.id.ad_container)
    FrameLayout mSplashContainer;
    // 开屏广告加载超时时间(毫秒)
    private static final int SPLASH_TIMEOUT_MS = 3000;
    /**
     * Created anew on each load, with this activity as its context.
     */
    private TTAdNative adNative;
    /**
     * Set in onStop and never cleared here, so any resume after a stop leaves the splash.
     */
    private boolean stoppedOnAd;

    /**
     * Builds a plain launch intent with no extras.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, SplashAdActivity.class);
    }
    /**
     * Every exit path ends here. There is no transition animation, and finish() keeps the splash
     * out of the back stack. Once finishing, a later callback starts nothing more.
     */
    private void gotoMainActivity() {
        if (isFinishing()) return;
        startActivity(MainActivity.newIntent(this));
        overridePendingTransition(0, 0);
        finish();
    }

    private void loadSplashAd() {
        adNative = TTAdSdk.getAdManager().createAdNative(this);
        // 创建开屏广告请求参数AdSlot
        AdSlot adSlot = new AdSlot
                .Builder()
                .setCodeId("YOUR_SPLASH_CODE_ID")
                .setImageAcceptedSize(1080, 1920)
                .build();

        // The last argument, SPLASH_TIMEOUT_MS, is the SDK wait limit; if no result arrives within
        // it, onTimeout fires. The callbacks are marked main-thread, so they may touch views
        // directly.
        adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            @MainThread
            public void onError(int code, String message) {
                // Logs the SDK's error code and message, then leaves the screen without showing
                // anything.
                Logger.w("loadSplashAd onError:code:%s,message:%s", code, message);
                gotoMainActivity();
            }

            @Override
            @MainThread
            public void onTimeout() {
                Logger.d("开屏广告加载超时");
                gotoMainActivity();
            }

            @Override
            @MainThread
            public void onSplashAdLoad(TTSplashAd ad) {
                Logger.d("开屏广告请求成功");
                if (ad == null) {
                    return;
                }
                //获取SplashView
                View view = ad.getSplashView();
                // The ad is shown only if all three hold: the container is still bound, the
                // activity is not finishing, and the SDK returned a view. Otherwise the user goes
                // straight to the main screen.
                if (null != mSplashContainer && !SplashAdActivity.this.isFinishing() && null != view) {
                    // The container is cleared before the ad view is added, so a second load
                    // result replaces the earlier view instead of stacking on top of it.
                    mSplashContainer.setVisibility(View.VISIBLE);
                    //把SplashView添加到ViewGroup中
                    mSplashContainer.removeAllViews();
                    mSplashContainer.addView(view);
                } else {
                    // The interaction listener below is still attached on this path; its later
                    // callbacks hit the isFinishing guard and start nothing.
                    gotoMainActivity();
                }

                //设置SplashView的交互监听器
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        // A click only logs here; if the ad opens another screen, onStop sets
                        // stoppedOnAd and the return is handled in onResume.
                        Logger.d("onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Logger.d("onAdShow");
                    }

                    @Override
                    public void onAdSkip() {
                        Logger.d("onAdSkip");
                        // The user pressed skip on the ad.
                        gotoMainActivity();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Logger.d("onAdTimeOver");
                        // The ad's own countdown ran out.
                        gotoMainActivity();
                    }
                });
                // Only download-type ads get a download listener, and that listener only logs
                // progress.
                if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        // onDownloadActive fires repeatedly as progress updates, so this flag
                        // limits the in-progress log to the first call.
                        boolean downloadStarted = false;

                        @Override
                        public void onIdle() {
                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName,
                                                     String appName) {
                            if (!downloadStarted) {
                                Logger.d("下载中...");
                                downloadStarted = true;
                            }

                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName,
                                                     String appName) {
                            Logger.d("下载暂停...");
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName,
                                                     String appName) {
                            Logger.d("下载失败...");
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                            Logger.d("下载完成...");
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                            Logger.d("安装完成...");
                        }
                    });
                }
            }
        }, SPLASH_TIMEOUT_MS);
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).fitsSystemWindows(false).transparentStatusBar().init();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Any exception thrown while setting up the SDK request is logged, reported to the
        // analytics agent and ends in the main screen, so a setup failure never leaves the user on
        // a blank splash.
        try {
            Logger.d("initData");
            loadSplashAd();
        } catch (Exception e) {
            Logger.d(e);
            MobclickAgent.reportError(this, e);
            gotoMainActivity();
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this activity as the view and injects it, which supplies the
        // presenter.
        DaggerSplashAdActivityComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Both the title-less feature and the full-screen flag are applied before super.onCreate
        // sets the content; the feature request would throw if made later.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Removes the SDK's ad view before the activity is destroyed; the null check covers the
        // container already being unbound.
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // Runs before super.onResume. Example: the user taps the ad, a browser opens, and onStop
        // sets the flag; pressing back resumes this activity, and it goes on to the main screen.
        if (stoppedOnAd) {
            gotoMainActivity();
        }
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The flag is set on every stop, including a stop caused by leaving the app, not only by
        // an ad.
        stoppedOnAd = true;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.white;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // This layout must contain ad_container for the binding to succeed.
        return R.layout.activity_splash_ad;
    }
}
