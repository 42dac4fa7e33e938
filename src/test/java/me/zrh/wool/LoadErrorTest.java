package me.zrh.wool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

import apiserver.ApiServer;
import me.zrh.wool.mvp.ui.fragment.ActivityListFragment;
import me.zrh.wool.mvp.ui.fragment.ActivitySortFragment;

/**
 * Error paths of J3 and J4: this class's app points at a 127.0.0.1 port where nothing listens (wool.api.url is read
 * when each test's Application starts); an API stand-in started later on that port is the server coming back.
 */
@RunWith(RobolectricTestRunner.class)
public class LoadErrorTest {
    private static int port;
    private static String savedUrl;
    private ActivityController<FragmentActivity> host;
    private ApiServer server;

    @BeforeClass
    public static void pointAtDeadPort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            port = socket.getLocalPort();
        }
        savedUrl = System.getProperty("wool.api.url");
        System.setProperty("wool.api.url", "http://127.0.0.1:" + port + "/api/");
    }

    @AfterClass
    public static void restoreUrl() {
        if (savedUrl == null) System.clearProperty("wool.api.url");
        else System.setProperty("wool.api.url", savedUrl);
    }

    @After
    public void close() {
        long end = System.currentTimeMillis() + 300;            // answers still on their way arrive before the screens go
        TestApi.waitFor(() -> System.currentTimeMillis() >= end);
        host.destroy();
        shadowOf(Looper.getMainLooper()).idle();
        if (server != null) server.stop();
    }

    @Test
    public void homeFailureOffersRetryAndReloadsWhenTheNetworkChanges() throws IOException {
        FragmentActivity home = open(ActivitySortFragment.newInstance());
        TestApi.waitFor(() -> find(home, "重试") != null);
        assertEquals("加载失败", find(home, "加载失败").getText().toString());
        assertEquals(View.GONE, home.findViewById(R.id.banner).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.recyclerView).getVisibility());

        server = ApiServer.start(port);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        TabLayout tabs = home.findViewById(R.id.tabLayout);
        TestApi.waitFor(() -> tabs.getTabCount() > 0);
        assertEquals(4, tabs.getTabCount());
        assertNull(find(home, "加载失败"));
    }

    @Test
    public void listFailureWithNothingShownOffersRetryThatLoadsTheFirstPage() throws IOException {
        FragmentActivity list = open(ActivityListFragment.newInstance("1"));
        TestApi.waitFor(() -> find(list, "重试") != null);
        assertEquals("加载失败", find(list, "加载失败").getText().toString());

        server = ApiServer.start(port);
        find(list, "重试").performClick();
        RecyclerView items = list.findViewById(R.id.recyclerView);
        TestApi.waitFor(() -> items.getAdapter().getItemCount() > 0);
        assertEquals(10, items.getAdapter().getItemCount());
        assertNull(find(list, "加载失败"));
    }

    private FragmentActivity open(Fragment fragment) {
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host.get();
    }

    /** The shown TextView (or button) with this text, or null. */
    private static TextView find(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    private static TextView find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
