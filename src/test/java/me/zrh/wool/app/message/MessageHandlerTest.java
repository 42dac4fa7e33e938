/*
 * Feeds JSON jump messages to MessageHandlerManager.handleMessage from a plain FragmentActivity.
 * Robolectric shadows then show the started intent, the clipboard, toasts and dialogs that each
 * message id produces. Installed apps are faked by registering launcher activities on the shadow
 * package manager, so each test decides which target packages exist. Hawk is wiped around every
 * test so stored values start empty. One end-to-end test fetches activities from the shared API
 * server and taps take on ActivityDetailActivity, which covers saving an image and the guide
 * dialog.
 */
package me.zrh.wool.app.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.jess.arms.utils.ArmsUtils;
import com.orhanobut.hawk.Hawk;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import me.zrh.wool.R;
import me.zrh.wool.TestApi;
import me.zrh.wool.app.util.CacheUtils;
import me.zrh.wool.mvp.model.api.service.ActivityService;
import me.zrh.wool.mvp.model.entity.ActivityEntity;
import me.zrh.wool.mvp.ui.activity.AboutActivity;
import me.zrh.wool.mvp.ui.activity.ActivityDetailActivity;
import me.zrh.wool.mvp.ui.activity.WebViewActivity;

/**
 * Jump messages through MessageHandlerManager.handleMessage, each id to its handler and its result.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageHandlerTest {
    /**
     * The toast text that every rejected message must show.
     */
    private static final String TOO_OLD = "活动之家版本过低,请安装最新版本!";

    private Application app;
    private ActivityController<FragmentActivity> controller;
    private FragmentActivity activity;

    @BeforeClass
    public static void startApi() throws Exception {
        TestApi.start();
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Hawk.deleteAll();
        // A bare FragmentActivity is the context the handlers start screens and show dialogs from.
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        // Runs pending main-looper work before the host activity is destroyed.
        shadowOf(Looper.getMainLooper()).idle();
        controller.destroy();
        Hawk.deleteAll();
    }

    /**
     * End to end: "take" on the detail of a stand-in activity whose jumpParams is a mini-program message (21).
     * Native graphics: the album save decodes the image file (legacy graphics has no decoder for it on sdk 35);
     * its stream close needs java.io opened (pom argLine).
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void takeOnDetailSavesMiniProgramImageGuidesOnceAndOpensWeChat() {
        // Storage permission is granted so the image can be saved, and the target package is
        // installed so the launch can succeed.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        install("com.tencent.mm");
        ActivityEntity entity = null;
        // Fetches the first ten activities from the API with a blocking call and keeps the last
        // one whose jumpParams contain id 21. entity stays null if none does.
        for (ActivityEntity e : ArmsUtils.obtainAppComponentFromContext(app).repositoryManager().obtainRetrofitService(ActivityService.class)
                .getActivities(0, 10, "id,desc", "1").blockingFirst().getContent()) {
            if (e.getJumpParams().contains("\"id\": 21")) {
                entity = e;
            }
        }
        ActivityController<ActivityDetailActivity> detail = Robolectric.buildActivity(ActivityDetailActivity.class,
                ActivityDetailActivity.getDetailIntent(app, entity)).setup();
        try {
            ActivityDetailActivity screen = detail.get();
            screen.findViewById(R.id.tv_take).performClick();
            // The take result arrives asynchronously, so the test polls until the guide dialog is
            // showing; guide() recognises it by its banner view.
            assertTrue("guide popup", TestApi.waitFor(() -> guide() != null));
            Dialog guide = guide();

            // album: a copy in the image cache, inserted into MediaStore, and the media scanner told
            File[] saved = CacheUtils.getImageCacheDir(screen).listFiles();
            assertEquals(1, saved.length);
            assertTrue(saved[0].getName().endsWith(".jpg"));
            ShadowContentResolver.InsertStatement album = shadowOf(app.getContentResolver()).getInsertStatements().get(0);
            assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, album.getUri());
            assertEquals(saved[0].getName(), album.getContentValues().getAsString(MediaStore.Images.Media.DISPLAY_NAME));
            assertTrue("album row kept", shadowOf(app.getContentResolver()).getDeletedUris().isEmpty());
            assertEquals("file://" + saved[0].getAbsolutePath(),
                    shadowOf(app).getBroadcastIntents().stream()
                            .filter(i -> Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction()))
                            .findFirst().get().getDataString());

            // two pages: "下一步", then "我知道了" opens WeChat's scanner
            assertNull(shadowOf(screen).getNextStartedActivity());
            guide.findViewById(R.id.btn_ok).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            guide.findViewById(R.id.btn_ok).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(guide.isShowing());
            assertWeChatScanner(shadowOf(screen).getNextStartedActivity());

            // the guide shows once: the next take goes straight to WeChat
            screen.findViewById(R.id.tv_take).performClick();
            TestApi.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
            assertWeChatScanner(shadowOf(screen).getNextStartedActivity());
            // Across the two takes, only one dialog with a banner was ever shown.
            assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.banner) != null).count());

            // WeChat gone: the saved image is not called a failure, and nothing starts
            shadowOf(app.getPackageManager()).removeActivity(new ComponentName("com.tencent.mm", "com.tencent.mm.Launcher"));
            screen.findViewById(R.id.tv_take).performClick();
            assertTrue(TestApi.waitFor(() -> "微信未安装".equals(ShadowToast.getTextOfLatestToast())));
            assertNull(shadowOf(screen).getNextStartedActivity());
        } finally {
            shadowOf(Looper.getMainLooper()).idle();
            detail.destroy();
        }
    }

    /** 10 in-app screen with extras, 11 web page with title and zoom, 22 plain url into the web page. */
    @Test
    public void inAppScreenAndWebPages() {
        // Id 10 maps an activity name to an in-app screen and copies the extras onto its intent.
        // Id 11 passes url, title and zoom as WebViewActivity extras. Id 22 uses its whole content
        // string as the URL.
        MessageHandlerManager.handleMessage(activity,
                "{\"id\":10,\"content\":{\"activity\":\"AboutActivity\",\"extras\":{\"from\":\"banner\"}}}");
        Intent about = shadowOf(activity).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
        assertEquals("banner", about.getStringExtra("from"));

        MessageHandlerManager.handleMessage(activity,
                "{\"id\":11,\"content\":{\"url\":\"http://127.0.0.1/a\",\"title\":\"活动\",\"isZoom\":true}}");
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://127.0.0.1/a", page.getStringExtra(WebViewActivity.EXTRA_URL));
        assertEquals("活动", page.getStringExtra(WebViewActivity.EXTRA_TITLE));
        assertTrue(page.getBooleanExtra(WebViewActivity.EXTRA_IS_ZOOM, false));

        MessageHandlerManager.handleMessage(activity, "{\"id\":22,\"content\":\"http://127.0.0.1/b\"}");
        Intent url = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), url.getComponent().getClassName());
        assertEquals("http://127.0.0.1/b", url.getStringExtra(WebViewActivity.EXTRA_URL));
        // None of these valid messages shows a toast.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /** Installed apps: 13 deep link; 20 and 12 copy their text and launch Taobao / WeChat. */
    @Test
    public void installedAppOpensByDeepLinkOrCopiesAndLaunches() {
        install("com.taobao.taobao");
        install("com.tencent.mm");

        // With the package installed and a deepLink given, id 13 opens the link with ACTION_VIEW
        // and does not touch the clipboard, even though clipBoard is set.
        MessageHandlerManager.handleMessage(activity, "{\"id\":13,\"content\":{\"packageName\":\"com.taobao.taobao\","
                + "\"clipBoard\":\"x\",\"deepLink\":\"taobao://item.taobao.com/item.htm?id=1\"}}");
        Intent deepLink = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, deepLink.getAction());
        assertEquals("taobao://item.taobao.com/item.htm?id=1", deepLink.getDataString());
        assertFalse(clipboard().hasPrimaryClip());

        // Id 20 copies its content to the clipboard and starts the package's launch intent with
        // exactly NEW_TASK and RESET_TASK_IF_NEEDED set.
        MessageHandlerManager.handleMessage(activity, "{\"id\":20,\"content\":\"3￥pJZPXYPwzE7£￥//\"}");
        assertEquals("3￥pJZPXYPwzE7£￥//", clipText());
        Intent taobao = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.taobao.taobao", taobao.getComponent().getPackageName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED, taobao.getFlags());

        // Id 12 copies the URL text and launches the other installed package.
        MessageHandlerManager.handleMessage(activity, "{\"id\":12,\"content\":\"http://127.0.0.1/wechat.html\"}");
        assertEquals("http://127.0.0.1/wechat.html", clipText());
        assertEquals("com.tencent.mm", shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /** Missing apps: 13 with jumpUrl opens it; else the install prompt, whose OK opens the store or its web page. */
    @Test
    public void missingAppOpensJumpUrlOrInstallPromptToStore() {
        // The package is missing but jumpUrl is given, so the URL opens in WebViewActivity and the
        // clipboard stays empty.
        MessageHandlerManager.handleMessage(activity, "{\"id\":13,\"content\":{\"packageName\":\"com.taobao.taobao\","
                + "\"clipBoard\":\"x\",\"jumpUrl\":\"http://127.0.0.1/jump\"}}");
        assertEquals("http://127.0.0.1/jump",
                shadowOf(activity).getNextStartedActivity().getStringExtra(WebViewActivity.EXTRA_URL));
        assertFalse(clipboard().hasPrimaryClip());

        // no store app: the web fallback in WebViewActivity
        MessageHandlerManager.handleMessage(activity, "{\"id\":12,\"content\":\"http://127.0.0.1/wechat.html\"}");
        assertEquals("微信未安装", confirmOk());
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://a.app.qq.com/o/simple.jsp?pkgname=com.tencent.mm",
                web.getStringExtra(WebViewActivity.EXTRA_URL));

        // a store app that takes market:// links
        ComponentName store = new ComponentName("com.example.store", "com.example.store.Details");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(store);
        IntentFilter market = new IntentFilter(Intent.ACTION_VIEW);
        market.addCategory(Intent.CATEGORY_DEFAULT);
        market.addDataScheme("market");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(store, market);
        MessageHandlerManager.handleMessage(activity, "{\"id\":20,\"content\":\"3￥pJZPXYPwzE7£￥//\"}");
        assertEquals("淘宝未安装", confirmOk());
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, details.getAction());
        assertEquals("market://details?id=com.taobao.taobao", details.getDataString());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /** Empty, malformed, unknown and incomplete messages: the update toast and nothing started. */
    @Test
    public void badMessagesGiveUpdateToast() {
        // Covers an empty string, truncated JSON, an unknown id, missing content, content of the
        // wrong type, an empty package name, an unknown screen name, a missing URL, and empty
        // content for 12, 21 and 22.
        String[] bad = {
                "",
                "{\"id\":11,\"content\":",
                "{\"id\":14,\"content\":\"x\"}",
                "{\"id\":20}",
                "{\"id\":13,\"content\":\"com.taobao.taobao\"}",
                "{\"id\":13,\"content\":{\"packageName\":\"\",\"jumpUrl\":\"http://127.0.0.1/jump\"}}",
                "{\"id\":10,\"content\":{\"activity\":\"NoSuchActivity\"}}",
                "{\"id\":11,\"content\":{\"title\":\"活动\"}}",
                "{\"id\":12,\"content\":\"\"}",
                "{\"id\":21,\"content\":\"\"}",
                "{\"id\":22,\"content\":\"\"}",
        };
        // Every bad message adds exactly one toast, so message i leaves i + 1 shown. The message
        // itself is used as the assertion label.
        for (int i = 0; i < bad.length; i++) {
            MessageHandlerManager.handleMessage(activity, bad[i]);
            assertEquals(bad[i], i + 1, ShadowToast.shownToastCount());
            assertEquals(bad[i], TOO_OLD, ShadowToast.getTextOfLatestToast());
            assertNull(bad[i], shadowOf(activity).getNextStartedActivity());
        }
        // The async entry point must show the same toast later for the unknown id, and none of the
        // bad messages may open a dialog.
        MessageHandlerManager.handleMessageAsync(activity, bad[2]);
        assertTrue("async: the same toast", TestApi.waitFor(() -> ShadowToast.shownToastCount() == bad.length + 1));
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** A fake installed app with a launcher activity. */
    private void install(String packageName) {
        // Registers <package>.Launcher with a MAIN/LAUNCHER filter so the package counts as
        // installed and launchable.
        ComponentName launcher = new ComponentName(packageName, packageName + ".Launcher");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(launcher, filter);
    }

    private static void assertWeChatScanner(Intent intent) {
        assertEquals("com.tencent.mm", intent.getComponent().getPackageName());
        // The scanner is recognised by this boolean extra being true, and the opening toast must
        // be the latest one shown.
        assertTrue(intent.getBooleanExtra("LauncherUI.From.Scaner.Shortcut", false));
        assertEquals("正在打开微信...", ShadowToast.getTextOfLatestToast());
    }

    /** The showing WeChat step-guide popup, or null. */
    private static Dialog guide() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Looks only at the latest dialog, and returns it only if it is showing and contains a
        // banner view.
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.banner) != null ? dialog : null;
    }

    /** Checks the install prompt, taps its OK and returns its title. */
    private String confirmOk() {
        // The latest dialog must be a showing install prompt that starts nothing before OK is
        // tapped. OK must dismiss it, and its title is returned afterwards.
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertEquals("是否跳转到安装页面?", ((TextView) prompt.findViewById(R.id.tv_content)).getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
        prompt.findViewById(R.id.btn_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prompt.isShowing());
        return ((TextView) prompt.findViewById(R.id.tv_title)).getText().toString();
    }

    private ClipboardManager clipboard() {
        return (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    private String clipText() {
        // Text of the first item in the primary clip. A test must call this only after something
        // has been copied.
        return clipboard().getPrimaryClip().getItemAt(0).getText().toString();
    }
}
