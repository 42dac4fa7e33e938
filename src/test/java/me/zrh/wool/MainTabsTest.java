/*
 * Starts MainActivity and checks that its CommonTabLayout and ViewPager show the same three pages
 * and follow each other. A tab click must move the pager and resume only the chosen page, and
 * setting the pager's item must move the selected tab. assertIcons compares each tab's drawable
 * with the resource it was created from, so selected and unselected icons can be told apart.
 * TestApi.idle after each change lets posted selection and lifecycle work run before the
 * assertions.
 */
package me.zrh.wool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import me.zrh.wool.mvp.ui.activity.MainActivity;

/**
 * Main tabs: 活动 / 1.9包邮 / 今日爆款 with their icons; tab taps and pager swipes stay in sync.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    private ActivityController<MainActivity> controller;

    @BeforeClass
    public static void startApi() throws Exception {
        TestApi.start();
    }

    @After
    public void tearDown() {
        TestApi.idle();
        if (controller != null) controller.destroy();
    }

    @Test
    public void tabsAndPagerStayInSync() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        TestApi.idle();
        CommonTabLayout tabs = main.findViewById(R.id.commonTabLayout);
        ViewPager pager = main.findViewById(R.id.viewPager);
        assertEquals(3, tabs.getTabCount());
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("活动", tabs.getTitleView(0).getText().toString());
        assertEquals("1.9包邮", tabs.getTitleView(1).getText().toString());
        assertEquals("今日爆款", tabs.getTitleView(2).getText().toString());
        // On start, tab 0 is selected, so only its icon is the selected variant.
        assertIcons(tabs, R.mipmap.ic_home_selected, R.mipmap.ic_one_nine_unselected, R.mipmap.ic_hot_unselected);

        // 点第二个标签: 翻到 1.9包邮 页
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();
        TestApi.idle();
        assertEquals(1, pager.getCurrentItem());
        assertIcons(tabs, R.mipmap.ic_home_unselected, R.mipmap.ic_one_nine_selected, R.mipmap.ic_hot_unselected);
        Fragment page = page(main, 1);
        // The newly shown page must be resumed and the first page must not be, so pages off screen
        // do not stay resumed.
        assertTrue(page.isResumed());
        assertFalse(page(main, 0).isResumed());

        // 滑到第三页: 标签跟着选中
        pager.setCurrentItem(2);
        TestApi.idle();
        // Moving the pager from code must move the tab selection too, and only the third icon
        // switches to its selected variant.
        assertEquals(2, tabs.getCurrentTab());
        assertIcons(tabs, R.mipmap.ic_home_unselected, R.mipmap.ic_one_nine_unselected, R.mipmap.ic_hot_selected);
    }

    private static void assertIcons(CommonTabLayout tabs, int... icons) {
        for (int i = 0; i < icons.length; i++) {
            // getCreatedFromResId tells which mipmap a drawable was loaded from, since drawable
            // objects cannot be compared with a resource id.
            assertEquals("icon of tab " + i, icons[i], shadowOf(tabs.getIconView(i).getDrawable()).getCreatedFromResId());
        }
    }

    /** The pager's page fragment at a position (FragmentPagerAdapter tags them by pager id and position). */
    private static Fragment page(MainActivity main, int position) {
        return main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + position);
    }
}
