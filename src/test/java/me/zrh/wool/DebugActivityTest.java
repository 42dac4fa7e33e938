/*
 * Opens DebugActivity through an explicit intent that the manifest must resolve, then clicks its
 * list rows by title and checks the intent, dialog, toast, log entry or permission request each
 * row produces. click finds the row whose map item has that name, performs the item click and
 * idles the main looper so posted work finishes before the assertions run. assertView and
 * assertWebView read the next started activity off the application. tearDown idles again and
 * destroys the activity so queued work does not spill into the next test.
 */
package me.zrh.wool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.Signature;
import android.os.Looper;
import android.util.Log;
import android.widget.ListView;
import android.widget.TextView;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;

import me.zrh.wool.mvp.ui.activity.DebugActivity;
import me.zrh.wool.mvp.ui.activity.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The debug menu, opened by its intent; each row does what its listener says. */
@RunWith(RobolectricTestRunner.class)
public class DebugActivityTest {
    private Application app;
    private ActivityController<DebugActivity> controller;
    private ListView listView;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, DebugActivity.class);
        // resolveActivity returns null when the manifest does not declare DebugActivity, so a
        // missing declaration fails here and not at launch.
        assertNotNull("declared in the manifest", app.getPackageManager().resolveActivity(intent, 0));
        controller = Robolectric.buildActivity(DebugActivity.class, intent).setup();
        listView = controller.get().findViewById(R.id.listView);
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        controller.destroy();
    }

    @Test
    public void appInfoPopupShowsVersionAndSignatureSha1() {
        // Replaces the package's signatures with one built from the UTF-8 bytes of "wool", so the
        // fingerprint in the popup is known in advance.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature("wool".getBytes(StandardCharsets.UTF_8))};
        click("应用信息");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("应用信息", text(dialog, R.id.tv_title));
        String info = text(dialog, R.id.tv_content);
        // Only the start of the build time is checked, because the rest depends on when the app
        // was built.
        assertTrue(info, info.startsWith("版本名:1.0.0\n版本号:1\n渠道:HuaWei\n编译时间:2021-05-2"));
        // SHA-1 of the certificate bytes "wool"
        assertTrue(info, info.endsWith("\n签名SHA1:A7:A6:0B:68:A6:18:29:05:82:C7:5A:41:50:1D:08:FF:EC:BF:61:A7\n"));
    }

    @Test
    public void otherItemsStartOrShowWhatTheirListenersSay() {
        // Each of these rows must fire ACTION_VIEW with exactly this data string.
        assertView("打开美团 H5 短链接", "https://dpurl.cn/vjJ5kG5z");
        assertView("打开美团 deeplink 短链接", "imeituan://www.meituan.com/web?lch=cps:waimai:3:YOUR_CPS_ID:1&url=https://dpurl.cn/DeJExGRz");
        assertView("打开美团 中间页唤起链接 短链接", "https://dpurl.cn/7gJ6kGaz");
        // This row and the next open WebViewActivity instead, with the link in EXTRA_URL.
        assertWebView("内部浏览器打开美团 中间页唤起链接 短链接", "https://dpurl.cn/7gJ6kGaz");
        // no app store here: the web page of the store
        assertWebView("跳转到应用安装页面", "https://a.app.qq.com/o/simple.jsp?pkgname=com.tencent.qqgame.xq");

        // performItemClick runs the listener on the test thread, so the exception thrown by the
        // crash row reaches assertThrows directly.
        assertThrows("模拟崩溃", IllegalArgumentException.class, () -> click("模拟崩溃"));

        click("打开微信扫一扫");
        // This row must start nothing; instead, its first lib.log entry must be at error level.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(Log.ERROR, ShadowLog.getLogsForTag("lib.log").get(0).type);

        click("自定义OK对话框");
        assertEquals("即将跳转到淘宝!", text(ShadowDialog.getLatestDialog(), R.id.tv_content));

        click("淘口令测试");
        // The target app is absent here, so this row's dialog title reports that it is not
        // installed.
        assertEquals("淘宝未安装", text(ShadowDialog.getLatestDialog(), R.id.tv_title));

        // id 21 reaches the mini-program handler, which first asks to write the image to the album
        click("微信小程序指令");
        assertNull("no \"version too low\" toast", ShadowToast.getTextOfLatestToast());
        TestApi.waitFor(() -> shadowOf(controller.get()).getLastRequestedPermission() != null);   // asked from an io thread
        assertTrue(Arrays.asList(shadowOf(controller.get()).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));

        click("微信扫描引导弹窗");
        Dialog guide = ShadowDialog.getLatestDialog();
        assertNotNull("the step banner", guide.findViewById(R.id.banner));
        // Back on this dialog must not dismiss it.
        guide.onBackPressed();
        assertTrue("back keeps the guide open", guide.isShowing());
    }

    @SuppressWarnings("unchecked")
    private void click(String title) {
        // Searches the adapter's items rather than the visible children, so rows off screen are
        // found too; each item is a map whose "name" entry is the row title.
        for (int i = 0; i < listView.getCount(); i++) {
            if (title.equals(((Map<String, String>) listView.getItemAtPosition(i)).get("name"))) {
                // getView builds a row view for the click because the ListView may not have laid
                // out that position.
                listView.performItemClick(listView.getAdapter().getView(i, null, listView), i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // A renamed or removed row fails with its title, so the test cannot pass by skipping it.
        throw new AssertionError("no item " + title);
    }

    private void assertView(String title, String url) {
        click(title);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    private void assertWebView(String title, String url) {
        click(title);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(url, intent.getStringExtra(WebViewActivity.EXTRA_URL));
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
