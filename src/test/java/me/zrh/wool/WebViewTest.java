/*
 * Opens WebViewActivity from each of its intent factories, and also MainActivity's two web tabs.
 * Each page is driven by calling the WebViewClient callbacks directly and clicking the title-bar
 * controls. Robolectric's ShadowWebView records loaded URLs, reloads, go-back calls and pushed
 * history, so behaviour is checked through those records rather than real page loads. Every
 * controller built is kept, and tearDown runs the main looper and then destroys them all.
 */
package me.zrh.wool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

import me.zrh.wool.mvp.ui.activity.MainActivity;
import me.zrh.wool.mvp.ui.activity.WebViewActivity;
import me.zrh.wool.mvp.ui.fragment.WebViewFragment;

/** The web page screen and the two web tabs of the main screen, on the AgentWeb stand-in's WebView. */
@RunWith(RobolectricTestRunner.class)
public class WebViewTest {
    /**
     * Only compared with what ShadowWebView records as loaded; the page is never fetched.
     */
    private static final String URL = "http://127.0.0.1:1/page.html";
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @BeforeClass
    public static void startApi() throws Exception {
        TestApi.start();
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        for (ActivityController<?> c : controllers) {
            c.destroy();
        }
    }

    /**
     * Builds a web page screen and sets it up, keeping the controller so tearDown destroys it.
     */
    private WebViewActivity open(Intent intent) {
        ActivityController<WebViewActivity> c = Robolectric.buildActivity(WebViewActivity.class, intent);
        controllers.add(c);
        return c.setup().get();
    }

    /**
     * Clicks, then runs the main looper so any work the click posted is done before the
     * assertions.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search for the first WebView at or under root; null if there is none.
     */
    private static WebView webView(View root) {
        if (root instanceof WebView) {
            return (WebView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tv_page_title)).getText().toString();
    }

    @Test
    public void titledPageRefreshesGoesBackThroughHistoryThenCloses() {
        Application app = RuntimeEnvironment.getApplication();
        WebViewActivity activity = open(WebViewActivity.createTitledIntent(app, URL, "活动规则"));
        WebView web = webView(activity.findViewById(R.id.ll_webView));
        ShadowWebView shadow = shadowOf(web);
        // Setup loads the URL from the intent.
        assertEquals(URL, shadow.getLastLoadedUrl());
        // a title passed in stays when the page finishes
        shadow.getWebViewClient().onPageFinished(web, URL);
        assertEquals("活动规则", title(activity));
        assertFalse(web.getSettings().getUseWideViewPort());

        click(activity.findViewById(R.id.rl_refresh));
        assertEquals(1, shadow.getReloadInvocations());

        // With two history entries, the first back press goes back inside the page. The second
        // press finds no history left and finishes the screen.
        shadow.pushEntryToHistory(URL);
        shadow.pushEntryToHistory(URL + "#2");
        click(activity.findViewById(R.id.rl_back));
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        // no history left: back leaves the screen
        click(activity.findViewById(R.id.rl_back));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void untitledPageTakesThePageTitleZoomsAndCloses() {
        Application app = RuntimeEnvironment.getApplication();
        WebViewActivity activity = open(WebViewActivity.createUrlIntent(app, URL));
        WebView web = webView(activity.findViewById(R.id.ll_webView));
        // Before any page finishes, an untitled screen shows the loading text. Afterwards the
        // WebView's own title replaces it.
        assertEquals("加载中...", title(activity));
        shadowOf(web).getWebViewClient().onPageFinished(web, URL);
        assertEquals(web.getTitle(), title(activity));
        click(activity.findViewById(R.id.rl_close));
        assertTrue(activity.isFinishing());

        // createFullIntent with zoom set to true turns on both wide view port and overview mode.
        WebViewActivity zoomed = open(WebViewActivity.createFullIntent(app, URL, "t", true));
        WebView zoomedWeb = webView(zoomed.findViewById(R.id.ll_webView));
        assertTrue(zoomedWeb.getSettings().getUseWideViewPort());
        assertTrue(zoomedWeb.getSettings().getLoadWithOverviewMode());
    }

    @Test
    public void noUrlClosesTheScreen() {
        // A null URL makes the screen finish during setup.
        WebViewActivity activity = open(WebViewActivity.createUrlIntent(RuntimeEnvironment.getApplication(), null));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void webTabsShowTitleBackRefreshErrorAndReloadWhenTheNetworkReturns() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class);
        controllers.add(c);
        MainActivity main = c.setup().get();
        // Collects the WebViewFragment instances among MainActivity's fragments, in the fragment
        // manager's order. Exactly two are expected, and each has its own fixed title.
        List<WebViewFragment> tabs = new ArrayList<>();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof WebViewFragment) {
                tabs.add((WebViewFragment) f);
            }
        }
        assertEquals(2, tabs.size());
        assertEquals("今日爆款", ((TextView) tabs.get(1).getView().findViewById(R.id.tv_page_title)).getText().toString());

        View root = tabs.get(0).getView();
        assertEquals("1.9元包邮", ((TextView) root.findViewById(R.id.tv_page_title)).getText().toString());
        WebView web = webView(root.findViewById(R.id.ll_webView));
        ShadowWebView shadow = shadowOf(web);
        android.webkit.WebViewClient client = shadow.getWebViewClient();
        View back = root.findViewById(R.id.rl_back);

        // the back control shows only while the page has history
        client.onPageFinished(web, URL);
        assertEquals(View.GONE, back.getVisibility());
        shadow.pushEntryToHistory(URL);
        shadow.pushEntryToHistory(URL + "#2");
        client.onPageFinished(web, URL + "#2");
        assertEquals(View.VISIBLE, back.getVisibility());
        click(back);
        assertEquals(1, shadow.getGoBackInvocations());

        click(root.findViewById(R.id.rl_refresh));
        assertEquals(1, shadow.getReloadInvocations());

        // a network change without a failed load does not reload
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shadow.getReloadInvocations());

        // A load error followed by the finish callback shows the stButton error view. After that
        // the next connectivity broadcast must reload, which brings the count to 2.
        client.onReceivedError(web, -2, "net::ERR_INTERNET_DISCONNECTED", URL);
        client.onPageFinished(web, URL);
        View error = root.findViewById(R.id.stButton);
        assertNotNull(error);
        assertTrue(error.isShown());
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, shadow.getReloadInvocations());

        // the reloaded page hides the error view
        client.onPageFinished(web, URL);
        assertFalse(error.isShown());
    }
}
