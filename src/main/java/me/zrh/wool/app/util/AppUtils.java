/*
 * Static helpers with no shared state: opening the feedback screen with a fallback, building a
 * FileProvider authority and an APK install intent, checking whether a timestamp falls on today,
 * and opening a store page for a package. The feedback and store helpers rely on Hawk storage,
 * AppManager's top activity and WebViewActivity.
 */
package me.zrh.wool.app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.lxj.xpopup.XPopup;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.Callable;

import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;

import me.zrh.wool.mvp.ui.activity.FeedbackActivity;
import me.zrh.wool.mvp.ui.activity.WebViewActivity;

public class AppUtils {

    public static void openFeedback(boolean minimal) {
        // The first callback logs success and may schedule a one-time hint popup; the second logs
        // failure and opens the built-in FeedbackActivity instead.
        FeedbackAPI.openFeedbackActivity(new Callable() {
            @Override
            public Object call() throws Exception {
                Logger.d("AboutPresenter feedback open aliyun feedback success!");

                // Once SHOW_FEEDBACK_DIALOG is true (the popup was shown before), the callback ends
                // here and no popup is scheduled.
                Boolean result = Hawk.get("SHOW_FEEDBACK_DIALOG", false);
                if (result) {
                    return null;
                }
                // After 1000 ms on the main looper, the hint is shown on whatever activity is then
                // on top. If none is, nothing is shown and the flag stays false, so the next open
                // tries again.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Activity activity= com.jess.arms.integration.AppManager.getAppManager().getTopActivity();
                        if (activity == null) {
                            return;
                        }
                        new XPopup.Builder(activity)
                                .asConfirm("您有新的消息"
                                        , "点击右上角 历史反馈 即可查看!"
                                        , ""
                                        , "我知道了"
                                        , null, null, true
                                )
                                .show();
                        // The flag is stored only after the popup is shown, so once set, later
                        // opens return early and skip the hint.
                        Hawk.put("SHOW_FEEDBACK_DIALOG", true);
                    }
                }, 1000L);
                return null;
            }
        }, new Callable() {
            @Override
            public Object call() throws Exception {
                Logger.d("AboutPresenter feedback open aliyun feedback fail!");
                Activity activity= com.jess.arms.integration.AppManager.getAppManager().getTopActivity();
                if (activity == null) {
                    return null;
                }
                activity.startActivity(FeedbackActivity.newIntent(activity));
                return null;
            }
        });
    }

    /**
     * 获取fileProvider
     *
     * @param context context
     * @return FileProvider authorities
     */
    public static String getFileProviderAuthority(Context context) {
        // Example: package "com.example.app" gives "com.example.app.fileProvider"; getUriForFile
        // below succeeds only if a FileProvider is declared with this authority.
        return context.getPackageName().concat(".fileProvider");
    }

    /**
     * 返回安装apk Intent
     *
     * @param context context
     * @param file    apk文件
     * @return 返回安装 {@link Intent}, 文件不存在时返回null
     */
    public static Intent getInstallApkIntent(Context context, File file) {
        if (file.exists()) {
            Intent intent = new Intent();
            Uri data;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.setAction(Intent.ACTION_INSTALL_PACKAGE);
                data = FileProvider.getUriForFile(context, getFileProviderAuthority(context), file);
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                data = Uri.fromFile(file);
            }
            intent.setDataAndType(data, "application/vnd.android.package-archive");
            return intent;
        }
        return null;
    }

    public static boolean isSameDay(long ts) {
        Date date = new Date(ts);

        // Both instants are formatted in the default time zone and compared as yyyy-MM-dd strings,
        // so 23:59 yesterday and 00:01 today count as different days.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String tsDate = simpleDateFormat.format(date);
        String nowDate = simpleDateFormat.format(new Date());

        if (tsDate.equals(nowDate)) {
            return true;
        }
        return false;
    }

    public static void openAppMarket(Context context, String packageName){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=" + packageName));
        // When no app handles the market scheme, the store page opens in WebViewActivity instead;
        // NEW_TASK is set so that a non-activity context can start either intent.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            intent = WebViewActivity.createUrlIntent(context, "https://a.app.qq.com/o/simple.jsp?pkgname=" + packageName);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
