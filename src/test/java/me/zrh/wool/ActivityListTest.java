/*
 * Drives ActivityListFragment inside a bare FragmentActivity against the test API and checks
 * paging, the empty state, view re-creation and the jump into ActivityDetailActivity. Every
 * activity is built through open, which records its controller in opened so close can destroy them
 * all after each test. Answers arrive asynchronously, so assertions poll with TestApi.waitFor
 * instead of reading state right after a call. The tests rely on sort ids 1, 2 and 3 holding 13, 3
 * and 0 activities.
 */
package me.zrh.wool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.zrh.wool.app.util.CacheUtils;
import me.zrh.wool.mvp.model.entity.QiNiuFileEntity;
import me.zrh.wool.mvp.ui.activity.ActivityDetailActivity;
import me.zrh.wool.mvp.ui.activity.WebViewActivity;
import me.zrh.wool.mvp.ui.fragment.ActivityListFragment;

/** The list of one sort (ActivityListFragment) and the detail opened from it, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ActivityListTest {
    /**
     * JUnit makes a new instance per test, so this list starts empty each time and close destroys
     * only that test's screens.
     */
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    @BeforeClass
    public static void startApi() throws Exception {
        TestApi.start();
    }

    @After
    public void close() {
        TestApi.runFor(300);         // answers still on their way arrive before the screens go
        for (ActivityController<? extends Activity> c : opened) c.destroy();
        TestApi.idle();
    }

    @Test
    public void pagesUntilTotalElementsThenSaysNoMoreAndPullToRefreshStartsOver() {
        RecyclerView list = openList("1").findViewById(R.id.recyclerView);   // 13 activities, pages of 10
        // With 13 activities and pages of 10, opening fills exactly 10 rows, and no toast may have
        // appeared yet.
        assertTrue("first page on open", TestApi.waitFor(() -> count(list) == 10));
        assertNull(ShadowToast.getTextOfLatestToast());
        SmartRefreshLayout refresh = ((View) list.getParent()).findViewById(R.id.refreshLayout);

        // autoLoadMore returns true only when it can start a load, so later waitFor calls on it
        // succeed once the previous load has settled.
        assertTrue(refresh.autoLoadMore());
        assertTrue("the second page adds the last three", TestApi.waitFor(() -> count(list) == 13));
        // This succeeds only after the second page has settled, and it starts one more load past
        // the end, so the count must stay at 13.
        assertTrue("load-more finished", TestApi.waitFor(refresh::autoLoadMore));
        TestApi.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("没有更多数据了!", ShadowToast.getTextOfLatestToast());
        assertEquals(13, count(list));

        // A refresh reloads page one and replaces the rows, so the count falls from 13 back to 10
        // rather than growing.
        assertTrue("the load-more past the end finished", TestApi.waitFor(refresh::autoRefresh));
        assertTrue("the refresh shows the first page only", TestApi.waitFor(() -> count(list) == 10));
        assertTrue("refresh finished", TestApi.waitFor(refresh::autoRefresh));
    }

    @Test
    public void aViewMadeAgainShowsTheRowsAgain() {
        FragmentActivity host = openList("2");
        TestApi.waitFor(() -> count(host.findViewById(R.id.recyclerView)) == 3);
        Fragment page = host.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // Detaching and attaching again destroys and re-creates the fragment's view but keeps the
        // fragment instance, so the new RecyclerView must show the three rows again.
        host.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        host.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
        RecyclerView again = host.findViewById(R.id.recyclerView);
        // getChildCount counts row views that have been laid out, not adapter items, so this
        // proves the rows are on screen in the new view.
        assertTrue(TestApi.waitFor(() -> again.getChildCount() == 3));
    }

    @Test
    public void sortWithoutActivitiesShowsTheEmptyState() {
        FragmentActivity host = openList("3");
        // The empty state is found by its text anywhere in the window, and an empty result must
        // not raise a toast.
        assertTrue("empty state", TestApi.waitFor(() -> TestApi.withText(host.getWindow().getDecorView(), "暂无内容") != null));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void itemOpensDetailWithCoverTitlePriceContentTakeAndCacheClearedOnLeave() throws Exception {
        RecyclerView list = openList("2").findViewById(R.id.recyclerView);   // ids 16, 15, 14
        TestApi.waitFor(() -> count(list) == 3);
        // Idling lets the RecyclerView lay out its rows so that getChildAt(1) is a real row view.
        TestApi.idle();
        list.getChildAt(1).performClick();                                   // id 15: no photos
        // The click only records the intent, and the detail screen is then built by hand from that
        // same intent.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ActivityDetailActivity.class.getName(), intent.getComponent().getClassName());

        ActivityDetailActivity detail = open(Robolectric.buildActivity(ActivityDetailActivity.class, TestApi.parcel(intent)));
        assertEquals("日用好物 2", text(detail, R.id.tv_title));
        assertEquals("7.51", text(detail, R.id.tv_money));
        assertEquals("第2个日用活动,数量有限,先到先得。", text(detail, R.id.tv_content));
        Banner<?, ?> banner = detail.findViewById(R.id.banner);
        // With no photos the banner holds only the cover, so it has one real page whose URL ends
        // in the cover file for id 15.
        assertEquals(1, banner.getRealCount());
        assertTrue(((QiNiuFileEntity) banner.getAdapter().getRealData(0)).getUrl().endsWith("/files/cover-15.png"));

        detail.findViewById(R.id.tv_take).performClick();                   // id 22: in-app URL
        TestApi.idle();
        Intent web = shadowOf(detail).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra(WebViewActivity.EXTRA_URL).endsWith("/pages/offer.html"));

        File cache = CacheUtils.getImageCacheDir(detail);
        // A file is created in the cache directory first, so the check after finish shows that the
        // directory was removed, not that it never existed.
        assertTrue(cache.mkdirs() && new File(cache, "qr.png").createNewFile());
        detail.finish();
        // Finishing the detail must delete the cache directory and show the cleared toast before
        // finish returns.
        assertFalse(cache.exists());
        assertEquals("图片缓存已清空!", ShadowToast.getTextOfLatestToast());
    }

    private FragmentActivity openList(String sortId) {
        // commitNow runs the transaction at once, so the fragment's views can be looked up as soon
        // as this returns.
        FragmentActivity host = open(Robolectric.buildActivity(FragmentActivity.class));
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, ActivityListFragment.newInstance(sortId)).commitNow();
        return host;
    }

    private <A extends Activity> A open(ActivityController<A> controller) {
        opened.add(controller);
        // setup runs create, start and resume and makes the activity visible; the type parameter
        // lets callers get the concrete activity class back.
        return controller.setup().get();
    }

    private static int count(RecyclerView list) {
        // Counts the loaded adapter items, whether or not their rows have been laid out.
        return list.getAdapter().getItemCount();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
