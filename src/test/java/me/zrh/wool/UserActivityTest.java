/*
 * Builds UserActivity against the shared API server and waits for the first page. It then scrolls
 * to the end to load further pages, fires a refresh, and checks the logins shown and the expiry
 * stored in the first page's cache record. Rows are read by creating and binding a holder for each
 * position rather than from laid-out views, so every item is checked whatever is on screen. The
 * adapter and the refresh listener are private fields and are read by reflection.
 */
package me.zrh.wool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import me.zrh.wool.mvp.model.UserModel;
import me.zrh.wool.mvp.ui.activity.UserActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The user list from /users through the RxCache stand-in, with load more and pull to refresh. */
@RunWith(RobolectricTestRunner.class)
public class UserActivityTest {

    @BeforeClass
    public static void startApi() throws IOException {
        TestApi.start();
    }

    @After
    public void tearDown() {
        // Runs what is due on the main looper. The test's own finally block destroys the
        // controller.
        TestApi.idle();
    }

    @Test
    public void showsFirstPageLoadsNextFromLastIdAndRefreshStartsAgain() throws Exception {
        ActivityController<UserActivity> controller = Robolectric.buildActivity(UserActivity.class).setup();
        try {
            UserActivity activity = controller.get();
            RecyclerView recyclerView = activity.findViewById(R.id.recyclerView);
            SwipeRefreshLayout refreshLayout = activity.findViewById(R.id.swipeRefreshLayout);
            RecyclerView.Adapter<?> adapter = (RecyclerView.Adapter<?>) field(activity, UserActivity.class, "adapter");

            // Waits for at least one full page. The first ten rows must be user1 to user10.
            TestApi.waitFor(() -> adapter.getItemCount() >= UserModel.PAGE_SIZE);
            assertEquals(logins(1, 10), shown(recyclerView, adapter).subList(0, 10));

            // load more (Paginate, at the end of the list): each page follows the last loaded id
            for (int i = 0; i < 3 && adapter.getItemCount() < 25; i++) {
                int count = adapter.getItemCount();
                recyclerView.scrollToPosition(recyclerView.getAdapter().getItemCount() - 1);
                TestApi.waitFor(() -> adapter.getItemCount() > count);
            }
            assertEquals(logins(1, 25), shown(recyclerView, adapter));

            // Cache record for the first page. Its JSON expires value is compared before and after
            // the refresh.
            File firstPage = new File(activity.getCacheDir(), "RxCache/loadUsers$0");
            long cachedUntil = expires(firstPage);
            // A short sleep so the expiry written by the refetch is later than the old one, even
            // at millisecond resolution.
            Thread.sleep(5);
            ((SwipeRefreshLayout.OnRefreshListener) field(refreshLayout, SwipeRefreshLayout.class, "mListener")).onRefresh();
            assertTrue("the refresh shows loading at once", refreshLayout.isRefreshing());
            TestApi.waitFor(() -> !refreshLayout.isRefreshing());
            List<String> shown = shown(recyclerView, adapter);
            assertTrue(shown.toString(), shown.size() >= 10);
            // After the refresh the list starts again from user1 with at least ten rows, and no
            // row is skipped.
            assertEquals(logins(1, shown.size()), shown);
            // the refresh evicted the first page and fetched it again, kept for two minutes
            long life = expires(firstPage) - System.currentTimeMillis();
            assertTrue(expires(firstPage) > cachedUntil);
            assertTrue(String.valueOf(life), life > 110_000 && life <= 120_000);
        } finally {
            controller.destroy();
        }
    }

    /**
     * user<from> to user<to>, both ends included. The list is empty when from is greater than to.
     */
    private static List<String> logins(int from, int to) {
        List<String> logins = new ArrayList<>();
        for (int id = from; id <= to; id++) {
            logins.add("user" + id);
        }
        return logins;
    }

    /** What the adapter's holders show, row by row. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static List<String> shown(RecyclerView parent, RecyclerView.Adapter adapter) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            names.add(((TextView) holder.itemView.findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }

    /**
     * Reads the whole record as UTF-8 JSON and returns its top-level expires value.
     */
    private static long expires(File record) throws IOException {
        String json = new String(Files.readAllBytes(record.toPath()), StandardCharsets.UTF_8);
        return JsonParser.parseString(json).getAsJsonObject().get("expires").getAsLong();
    }

    /**
     * Looks up a field declared on type itself, not an inherited one, and makes it accessible
     * before reading it from target.
     */
    private static Object field(Object target, Class<?> type, String name) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }
}
