/*
 * Checks error and recovery paths by pointing the app at a local port that was free when the class
 * started. The base URL system property is set before any test's Application starts. A test then
 * starts ApiServer on that same port to bring the server back, and close stops it after destroying
 * the host. The property's earlier value is saved and restored after the class, so other test
 * classes keep their own URL.
 */
package me.zrh.wool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

import apiserver.ApiServer;
import me.zrh.wool.mvp.ui.activity.AboutActivity;
import me.zrh.wool.mvp.ui.fragment.ActivityListFragment;
import me.zrh.wool.mvp.ui.fragment.ActivitySortFragment;

/**
 * Error paths of the activity home, the list of one sort and the about screen's update check: this class's
 * app points at a 127.0.0.1 port where nothing listens (wool.api.url is read when each test's Application
 * starts); an API stand-in started later on that port is the server coming back.
 */
@RunWith(RobolectricTestRunner.class)
public class LoadErrorTest {
    private static int port;
    private static String savedUrl;
    private ActivityController<FragmentActivity> host;
    private ApiServer server;

    @BeforeClass
    public static void pointAtDeadPort() throws IOException {
        // Port 0 asks the system for a free port, and try-with-resources closes the socket at
        // once, so nothing listens there until a test starts ApiServer.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            port = socket.getLocalPort();
        }
        savedUrl = System.getProperty("wool.api.url");
        System.setProperty("wool.api.url", "http://127.0.0.1:" + port + "/api/");
    }

    @AfterClass
    public static void restoreUrl() {
        // A missing value is cleared instead, because System.setProperty rejects a null value.
        if (savedUrl == null) System.clearProperty("wool.api.url");
        else System.setProperty("wool.api.url", savedUrl);
    }

    @After
    public void close() {
        TestApi.runFor(300);         // answers still on their way arrive before the screens go
        if (host != null) host.destroy();
        TestApi.idle();
        if (server != null) server.stop();
    }

    @Test
    public void homeFailureOffersRetryAndReloadsWhenTheNetworkChanges() throws IOException {
        View home = open(ActivitySortFragment.newInstance());
        assertTrue("error state with retry", TestApi.waitFor(() -> TestApi.withText(home, "重试") != null));
        assertNotNull(TestApi.withText(home, "加载失败"));
        // In the error state the banner and list must be hidden, not just empty.
        assertEquals(View.GONE, home.findViewById(R.id.banner).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.recyclerView).getVisibility());

        server = ApiServer.start(port);
        // The connectivity broadcast is what triggers the reload; with the server up, it must fill
        // the tabs and remove the failure text.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        TabLayout tabs = home.findViewById(R.id.tabLayout);
        TestApi.waitFor(() -> tabs.getTabCount() > 0);
        // The wait is for any tab, and the exact count of four is asserted separately.
        assertEquals(4, tabs.getTabCount());
        assertNull(TestApi.withText(home, "加载失败"));
    }

    @Test
    public void listFailureWithNothingShownOffersRetryThatLoadsTheFirstPage() throws IOException {
        View list = open(ActivityListFragment.newInstance("1"));
        assertTrue("error state with retry", TestApi.waitFor(() -> TestApi.withText(list, "重试") != null));
        assertNotNull(TestApi.withText(list, "加载失败"));

        server = ApiServer.start(port);
        // Here retry is clicked by hand, and it must load the first page of 10 for sort 1.
        TestApi.withText(list, "重试").performClick();
        RecyclerView items = list.findViewById(R.id.recyclerView);
        TestApi.waitFor(() -> items.getAdapter().getItemCount() > 0);
        assertEquals(10, items.getAdapter().getItemCount());
        assertNull(TestApi.withText(list, "加载失败"));
    }

    @Test
    public void failedCheckAsksForTheNetworkOnlyWhenOffline() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<AboutActivity> c = Robolectric.buildActivity(AboutActivity.class).setup();
        try {
            // While a network is active, the failed check against the closed port still shows the
            // already-latest toast.
            assertEquals("当前已是最新版本!", toastAfterCheck(c.get()));
            ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
            // With no active network the app sees itself as offline, and the same failed check
            // must then ask for the network instead.
            shadowOf(cm).setActiveNetworkInfo(null);
            assertEquals("请检查网络链接!", toastAfterCheck(c.get()));
        } finally {
            TestApi.idle();
            c.destroy();
        }
    }

    private static String toastAfterCheck(AboutActivity about) {
        // Clearing the last toast first makes waitFor wait for this check's toast rather than an
        // older one.
        ShadowToast.reset();
        about.findViewById(R.id.check_update).performClick();
        TestApi.idle();
        TestApi.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Hosts the fragment in a plain activity and returns the screen's view tree. */
    private View open(Fragment fragment) {
        // Kept in the field so close destroys it even when an assertion fails.
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host.get().getWindow().getDecorView();
    }
}
