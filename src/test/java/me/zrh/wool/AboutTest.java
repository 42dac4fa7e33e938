/*
 * Robolectric tests for the about screen, run against the local test API, which is started once
 * per class. Each test gets a freshly set-up AboutActivity. The helpers click a view and idle the
 * main looper so posted work runs before the assertions. They also find a view by its text in the
 * most recent dialog, but only while that dialog is showing. The tests cover the link and share
 * entries, an update check that goes through a confirm dialog and a real download service to an
 * install intent, the already-latest case, and how download progress events change the update
 * entry's label.
 */
package me.zrh.wool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;

import java.lang.reflect.Proxy;

import me.zrh.wool.app.AppConfig;
import me.zrh.wool.mvp.ui.activity.AboutActivity;
import me.zrh.wool.mvp.ui.activity.WebViewActivity;

/** The about screen: version, links, share, update check against the API stand-in, download and install. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {
    private ActivityController<AboutActivity> controller;
    private AboutActivity about;
    private Application app;

    @BeforeClass
    public static void startApi() throws Exception {
        TestApi.start();
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The activity is started with the intent from getAboutIntent, just as the app would open
        // it.
        controller = Robolectric.buildActivity(AboutActivity.class, AboutActivity.getAboutIntent(app));
        about = controller.setup().get();
    }

    @After
    public void tearDown() {
        // Idling first lets callbacks still queued on the main looper run while the activity is
        // alive.
        shadowOf(Looper.getMainLooper()).idle();
        controller.destroy();
    }

    private void click(int id) {
        about.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View inLatestDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog that has closed counts as absent, because getLatestDialog still returns it
        // afterwards.
        return dialog == null || !dialog.isShowing() ? null : TestApi.withText(dialog.getWindow().getDecorView(), text);
    }

    private String checkUpdateLabel() {
        return ((TextView) about.findViewById(R.id.tv_check_update)).getText().toString();
    }

    @Test
    public void showsVersionOpensAgreementAndPrivacyAndSharesTheLink() {
        assertEquals("v1.0.0", ((TextView) about.findViewById(R.id.tvVersion)).getText().toString());

        click(R.id.tvAgreement);
        // Each click queues one started intent and getNextStartedActivity returns them in order,
        // so every assertion reads the intent from the click just before it.
        Intent agreement = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals(AppConfig.USER_AGREEMENT_URL, agreement.getStringExtra(WebViewActivity.EXTRA_URL));
        assertEquals("用户协议", agreement.getStringExtra(WebViewActivity.EXTRA_TITLE));
        click(R.id.tvPrivacy);
        Intent privacy = shadowOf(app).getNextStartedActivity();
        assertEquals(AppConfig.PRIVACY_POLICY_URL, privacy.getStringExtra(WebViewActivity.EXTRA_URL));
        assertEquals("隐私政策", privacy.getStringExtra(WebViewActivity.EXTRA_TITLE));

        click(R.id.ly_about_share_app);
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share entry wraps an ACTION_SEND intent in a chooser, and the store link sits at the
        // end of that inner intent's text.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("market://details?id=me.zrh.wool"));
    }

    @Test
    public void newerVersionIsConfirmedDownloadedAndInstalled() {
        // Robolectric does not run a service on bindService by itself. Building the download
        // service here and registering its binder lets the download library connect within the
        // test.
        Intent si = new Intent(app, FileDownloadService.SeparateProcessService.class);
        FileDownloadService svc = Robolectric.buildService(FileDownloadService.SeparateProcessService.class, si).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(si, si.getComponent(), svc.onBind(si));

        click(R.id.check_update);
        // The update check answers asynchronously from the test API, so the test polls until the
        // confirm dialog appears before reading its release notes.
        TestApi.waitFor(() -> inLatestDialog("立即更新") != null);
        assertNotNull(inLatestDialog("1. 新增活动分类排序\n2. 修复已知问题"));
        inLatestDialog("立即更新").performClick();

        // The download runs through the service built above, so the test waits until an activity
        // start has been queued.
        TestApi.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The package is handed over through a content URI under the app's file provider authority
        // rather than as a plain file path.
        assertEquals("me.zrh.wool.fileProvider", install.getData().getAuthority());
        assertTrue(install.getData().getPath().endsWith("/wool-1.1.0.apk"));
        // Once the download is done, the entry shows its normal label again.
        assertEquals("检测更新", checkUpdateLabel());
    }

    @Test
    public void sameVersionIsAlreadyTheLatest() throws Exception {
        PackageManager pm = app.getPackageManager();
        PackageInfo info = pm.getPackageInfo(app.getPackageName(), 0);
        // The installed package info is replaced with versionCode 2, which changes what the check
        // compares with the server's answer. The expected outcome is the up-to-date toast.
        info.versionCode = 2;
        shadowOf(pm).installPackage(info);

        click(R.id.check_update);
        assertTrue("already the latest", TestApi.waitFor(() -> "当前已是最新版本!".equals(ShadowToast.getTextOfLatestToast())));
        // In this case no confirm dialog may be showing.
        assertNull(inLatestDialog("立即更新"));
    }

    @Test
    public void onlyTheUpdateDownloadRelabelsTheEntry() {
        // Events go to the DOWNLOAD_STATE_UPDATE tag. Tag 2 is not the update download and leaves
        // the label alone. Tag 1 while running shows progress, and tag 1 once stopped restores the
        // label.
        EventBus.getDefault().post(task(2, true), "DOWNLOAD_STATE_UPDATE");
        assertEquals("检测更新", checkUpdateLabel());
        EventBus.getDefault().post(task(1, true), "DOWNLOAD_STATE_UPDATE");
        // 85 of 200 bytes is 42.5%, the numbers the proxied task reports.
        assertEquals("(正在下载:42.5%)", checkUpdateLabel());
        EventBus.getDefault().post(task(1, false), "DOWNLOAD_STATE_UPDATE");
        assertEquals("检测更新", checkUpdateLabel());
    }

    /** A download task with the given tag under key 1, 85 of 200 bytes done. */
    private static BaseDownloadTask task(int tag, boolean running) {
        // The dynamic proxy implements only the four getters the label code reads. Any other call
        // throws, so the test fails if the code starts using more of the task.
        return (BaseDownloadTask) Proxy.newProxyInstance(BaseDownloadTask.class.getClassLoader(),
                new Class<?>[]{BaseDownloadTask.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getTag":
                            return tag;
                        case "isRunning":
                            return running;
                        case "getLargeFileSoFarBytes":
                            return 85L;
                        case "getLargeFileTotalBytes":
                            return 200L;
                        default:
                            throw new UnsupportedOperationException(method.getName());
                    }
                });
    }
}
