package me.zrh.wool;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import me.zrh.wool.mvp.ui.activity.AboutActivity;

/** J10 a failed update check: the app points at a dead port (wool.api.url, read when the Application starts). */
@RunWith(RobolectricTestRunner.class)
public class AboutOfflineTest {
    private static String apiUrl;

    @BeforeClass
    public static void pointAtADeadPort() {
        apiUrl = System.getProperty("wool.api.url");
        System.setProperty("wool.api.url", "http://127.0.0.1:1/api/");
    }

    @AfterClass
    public static void restore() {
        if (apiUrl == null) {
            System.clearProperty("wool.api.url");
        } else {
            System.setProperty("wool.api.url", apiUrl);
        }
    }

    private static String toastAfterCheck(AboutActivity about) {
        ShadowToast.reset();
        about.findViewById(R.id.check_update).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TestApi.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void failedCheckAsksForTheNetworkOnlyWhenOffline() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<AboutActivity> c = Robolectric.buildActivity(AboutActivity.class).setup();
        try {
            assertEquals("当前已是最新版本!", toastAfterCheck(c.get()));
            ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
            shadowOf(cm).setActiveNetworkInfo(null);
            assertEquals("请检查网络链接!", toastAfterCheck(c.get()));
        } finally {
            shadowOf(Looper.getMainLooper()).idle();
            c.destroy();
        }
    }
}
