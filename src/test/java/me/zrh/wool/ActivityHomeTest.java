/*
 * Robolectric tests for the activity home fragment and the sort editor, run against the local test
 * API. Each test hosts ActivitySortFragment in a bare FragmentActivity and waits until the tabs
 * have loaded. Every opened controller is recorded, so teardown can give pending answers time to
 * arrive and then destroy them all. Hawk is wiped before each test so no saved sort order carries
 * over. The tests check the home's banners, tiles, tabs and taps; how a saved order is merged with
 * the server's sorts at start and on pull-to-refresh; and that an order edited by dragging comes
 * back, keeps the selected sort and is stored for the next start.
 */
package me.zrh.wool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import me.zrh.wool.mvp.model.entity.ActivitySquareEntity;
import me.zrh.wool.mvp.model.entity.PageJson;
import me.zrh.wool.mvp.model.entity.SortEntity;
import me.zrh.wool.mvp.ui.activity.AboutActivity;
import me.zrh.wool.mvp.ui.activity.SortEditActivity;
import me.zrh.wool.mvp.ui.activity.WebViewActivity;
import me.zrh.wool.mvp.ui.fragment.ActivitySortFragment;

/** The activity home (ActivitySortFragment) and sort editing, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ActivityHomeTest {
    /**
     * Every controller built through open() is collected here so close() can destroy them all,
     * including several homes in one test.
     */
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    @BeforeClass
    public static void startApi() throws Exception {
        TestApi.start();
    }

    @Before
    public void clearHawk() {
        // Otherwise ACTIVITY_SORT and other stored values would carry over from an earlier test
        // and change the tab order.
        Hawk.deleteAll();
    }

    @After
    public void close() {
        TestApi.runFor(300);         // answers still on their way arrive before the screens go
        for (ActivityController<? extends Activity> c : opened) c.destroy();
        // Idling after the destroys lets work posted during teardown run within this test.
        TestApi.idle();
    }

    @Test
    public void homeShowsBannersTilesAndTabsAndItsTapsJump() {
        FragmentActivity home = openHome();
        assertEquals(Arrays.asList("美食", "日用", "数码", "美妆"), tabNames(home));
        Banner<?, ?> banner = home.findViewById(R.id.banner);
        assertEquals(3, banner.getRealCount());
        RecyclerView tiles = home.findViewById(R.id.recyclerView);
        assertEquals(2, tiles.getAdapter().getItemCount());

        tiles.getChildAt(0).performClick();                // "领券中心": id 12, WeChat browser, not installed
        assertNotNull(TestApi.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "微信未安装"));
        // Banner pages live in the RecyclerView inside its ViewPager2, so the current page's row
        // is found by its adapter position and clicked.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        pages.findViewHolderForAdapterPosition(banner.getCurrentItem()).itemView.performClick();   // id 11, web page
        assertStarted(WebViewActivity.class);
        click(home, R.id.iv_setting);
        assertStarted(AboutActivity.class);
        click(home, R.id.iv_sort_setting);
        Intent edit = assertStarted(SortEditActivity.class);
        // The editor receives all four current sorts as a serializable list under the extra
        // "sorts".
        assertEquals(4, ((List<?>) edit.getSerializableExtra("sorts")).size());

        // fewer than two entries: the row shows those there are
        ActivitySortFragment page = (ActivitySortFragment) home.getSupportFragmentManager().findFragmentById(android.R.id.content);
        for (int n = 1; n >= 0; n--) {
            PageJson<List<ActivitySquareEntity>> squares = new PageJson<>();
            squares.setContent(Collections.nCopies(n, new ActivitySquareEntity()));
            page.getSquareObserver().onNext(squares);
            assertEquals(n, ((RecyclerView) home.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        }
    }

    @Test
    public void savedOrderWinsAndDropsSortsTheServerLacksAlsoOnPullToRefresh() {
        // with a saved order, sorts new on the server (here 1 and 3) follow the saved ones
        Hawk.put("ACTIVITY_SORT", Arrays.asList(sort(4, "美妆"), sort(99, "旧分类"), sort(2, "日用")));
        FragmentActivity home = openHome();
        assertEquals(Arrays.asList("美妆", "日用", "美食", "数码"), tabNames(home));

        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(1).select();   // 日用
        TestApi.idle();
        // A new order is saved while the home is open, and the refresh must read it again instead
        // of keeping the order from start.
        Hawk.put("ACTIVITY_SORT", Arrays.asList(sort(3, "数码"), sort(4, "美妆"), sort(2, "日用")));
        SmartRefreshLayout refresh = home.findViewById(R.id.refreshLayout);
        // The same call at the end must return true again, which it does only once this refresh
        // has finished.
        assertTrue(refresh.autoRefresh());
        TestApi.waitFor(() -> tabNames(home).get(0).equals("数码"));
        // The new saved order gives 数码 (3), 美妆 (4), 日用 (2), then 美食, which the server has but the
        // save lacks. The selected 日用 moved from tab 1 to tab 2, and the pager follows it.
        assertEquals(Arrays.asList("数码", "美妆", "日用", "美食"), tabNames(home));
        ViewPager pager = home.findViewById(R.id.viewPager);
        assertEquals(2, pager.getCurrentItem());
        // After the reshuffle, both list pages must show their rows again: two for 美妆 at position
        // 1 and three for 日用 at position 2.
        assertTrue("the lists show their rows again", TestApi.waitFor(() -> rowsShown(pager, 1) == 2 && rowsShown(pager, 2) == 3));
        assertTrue("refresh finished", TestApi.waitFor(refresh::autoRefresh));
    }

    /** Rows laid out on screen by the list page at position (-1 while the page has no view). */
    private static int rowsShown(ViewPager pager, int position) {
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView();
        return page == null ? -1 : ((RecyclerView) page.findViewById(R.id.recyclerView)).getChildCount();
    }

    @Test
    public void editedOrderComesBackKeepsTheSelectedSortAndIsUsedAtTheNextStart() {
        FragmentActivity home = openHome();
        TabLayout tabs = home.findViewById(R.id.tabLayout);
        tabs.getTabAt(2).select();                         // 数码
        TestApi.idle();
        click(home, R.id.iv_sort_setting);
        Intent edit = assertStarted(SortEditActivity.class);

        ActivityController<SortEditActivity> editor = open(Robolectric.buildActivity(SortEditActivity.class, TestApi.parcel(edit)));
        drag(editor.get().findViewById(R.id.recyclerView), 2, 1);   // 数码 above 日用
        // Leaving through cancel still returns RESULT_OK, as the next assertion requires, so the
        // dragged order is returned without a separate save.
        click(editor.get(), R.id.tv_cancel);
        assertEquals(Activity.RESULT_OK, shadowOf(editor.get()).getResultCode());
        // The editor's result intent is handed to the home by hand, because Robolectric does not
        // pass results between activities by itself.
        shadowOf(home).receiveResult(edit, Activity.RESULT_OK, TestApi.parcel(shadowOf(editor.get()).getResultIntent()));
        TestApi.idle();

        // Starting from 美食, 日用, 数码, 美妆 and dragging 数码 from 2 to 1 gives this order, and the
        // selected 数码 is now at position 1.
        List<String> order = Arrays.asList("美食", "数码", "日用", "美妆");
        assertEquals(order, tabNames(home));
        assertEquals(1, tabs.getSelectedTabPosition());
        assertEquals(1, ((ViewPager) home.findViewById(R.id.viewPager)).getCurrentItem());
        // The edited order is stored under ACTIVITY_SORT, with 数码's id 3 in second place.
        List<SortEntity> saved = Hawk.get("ACTIVITY_SORT");
        assertEquals(3, saved.get(1).getId());
        // A fresh home reads that saved order and starts with the same tabs.
        assertEquals(order, tabNames(openHome()));
    }

    private FragmentActivity openHome() {
        FragmentActivity home = open(Robolectric.buildActivity(FragmentActivity.class)).get();
        // commitNow attaches the fragment synchronously, so its views exist when the tab layout is
        // looked up.
        home.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, ActivitySortFragment.newInstance()).commitNow();
        TabLayout tabs = home.findViewById(R.id.tabLayout);
        // Tabs appear only after the sorts request answers, so every test starts from a loaded
        // home.
        TestApi.waitFor(() -> tabs.getTabCount() > 0);
        return home;
    }

    private <A extends Activity> ActivityController<A> open(ActivityController<A> controller) {
        opened.add(controller);
        // The controller is recorded before setup, so teardown always sees it.
        return controller.setup();
    }

    /** Long-press-free drag as ItemTouchHelper runs it: touch down on the row, startDrag, move onto the target, lift. */
    private static void drag(RecyclerView list, int from, int to) {
        TestApi.idle();
        // Attaching an ItemTouchHelper adds it as an item decoration, which is how the list's
        // first decoration is taken to be the helper.
        ItemTouchHelper helper = (ItemTouchHelper) list.getItemDecorationAt(0);
        View row = list.getChildAt(from);
        float x = row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        // The move carries the row's center a quarter row past the target's top, in the drag
        // direction. Example with 100 px rows dragged from 2 to 1: dy = 100 - 200 - 25 = -125, so
        // the center moves from 250 to 125, above row 1's middle at 150, and the rows swap.
        float dy = list.getChildAt(to).getTop() - row.getTop() + Math.signum(to - from) * row.getHeight() / 4f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        helper.startDrag(list.getChildViewHolder(row));
        for (int i = 1; i <= 2; i++) {                      // the first move only hands the gesture to the helper
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50 * i, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        }
        // Lifting at the same point ends the drag, and the idle after it lets the helper's settle
        // work and callbacks run.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y + dy, 0));
        TestApi.idle();
    }

    private static SortEntity sort(long id, String name) {
        SortEntity sort = new SortEntity();
        sort.setId(id);
        sort.setName(name);
        return sort;
    }

    private static List<String> tabNames(Activity home) {
        TabLayout tabs = home.findViewById(R.id.tabLayout);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) names.add(String.valueOf(tabs.getTabAt(i).getText()));
        return names;
    }

    /**
     * Takes the next started intent. It fails with the expected screen's name if no activity was
     * started or a different one was.
     */
    private static Intent assertStarted(Class<?> screen) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent == null ? null : intent.getComponent().getClassName());
        return intent;
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        TestApi.idle();
    }
}
