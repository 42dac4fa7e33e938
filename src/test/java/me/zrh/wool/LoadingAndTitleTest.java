/*
 * Checks that FeedbackActivity shows its page title and keeps at most one loading dialog, and that
 * a MainActivity page fragment shows and removes a LoadingDialogFragment. Each test sets the
 * controller field, so tearDown can idle and destroy whichever activity was built. The fragment
 * test finds the first pager page by the tag FragmentPagerAdapter gives it, and finds the loading
 * fragment by scanning the activity's fragments.
 */
package me.zrh.wool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import me.zrh.wool.base.BaseFragment;
import me.zrh.wool.mvp.ui.activity.FeedbackActivity;
import me.zrh.wool.mvp.ui.activity.MainActivity;
import me.zrh.wool.mvp.ui.dialog.LoadingDialogFragment;

/**
 * Loading and titles: the activities' loading popup, the page title in tv_page_title, and the
 * fragments' LoadingDialogFragment.
 */
@RunWith(RobolectricTestRunner.class)
public class LoadingAndTitleTest {
    private ActivityController<?> controller;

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
    public void activityTitleAndOneLoadingPopupAtATime() {
        controller = Robolectric.buildActivity(FeedbackActivity.class).setup();
        // The field is typed with a wildcard so that one teardown serves both tests, which is why
        // the casts are needed.
        FeedbackActivity activity = (FeedbackActivity) controller.get();
        assertEquals("意见反馈", ((TextView) activity.findViewById(R.id.tv_page_title)).getText().toString());

        activity.showLoading();
        // ShadowDialog tracks the latest dialog shown, so each showLoading call is identified by
        // the dialog it created.
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());
        assertNotNull(TestApi.withText(first.getWindow().getDecorView(), "加载中..."));

        // 再次 showLoading: 旧弹窗先关掉, 只留一个
        activity.showLoading();
        Dialog second = ShadowDialog.getLatestDialog();
        // A second call creates a new dialog instead of reusing the first, and the first must no
        // longer be showing.
        assertNotSame(first, second);
        assertFalse(first.isShowing());
        assertTrue(second.isShowing());

        activity.hideLoading();
        assertFalse(second.isShowing());
    }

    @Test
    public void fragmentLoadingDialogShowsAndHides() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        FragmentActivity main = (FragmentActivity) controller.get();
        // Idling lets the ViewPager create its first page fragment before it is looked up by tag.
        TestApi.idle();
        BaseFragment<?> page = (BaseFragment<?>) main.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":0");

        page.showLoading();
        // DialogFragment.show commits asynchronously, so the queue is idled before the fragment is
        // searched for.
        TestApi.idle();
        LoadingDialogFragment loading = loadingOf(main);
        assertNotNull(loading);
        assertTrue(loading.getDialog().isShowing());
        assertNotNull(TestApi.withText(loading.requireView(), "加载中..."));

        page.hideLoading();
        TestApi.idle();
        // After hiding, the fragment must be gone from the manager, and its dialog either released
        // or no longer showing.
        assertNull(loadingOf(main));
        assertFalse(loading.getDialog() != null && loading.getDialog().isShowing());
    }

    private static LoadingDialogFragment loadingOf(FragmentActivity activity) {
        // Only the activity's own fragments are scanned, so the test requires the loading fragment
        // to be added to that manager.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof LoadingDialogFragment) return (LoadingDialogFragment) f;
        }
        return null;
    }
}
