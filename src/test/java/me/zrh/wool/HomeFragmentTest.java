/*
 * Hosts HomeFragment in a bare FragmentActivity and checks that clicking textView1 starts
 * AboutActivity. commitNow adds the fragment at once so requireView has a view, and Robolectric
 * only records the started intent. The finally block destroys the host even when the assertion
 * fails, and tearDown calls TestApi.idle after every test.
 */
package me.zrh.wool;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import me.zrh.wool.mvp.ui.activity.AboutActivity;
import me.zrh.wool.mvp.ui.fragment.HomeFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** HomeFragment, hosted in a plain activity, opens About from its text. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @After
    public void tearDown() {
        TestApi.idle();
    }

    @Test
    public void textOpensAbout() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        try {
            HomeFragment fragment = HomeFragment.newInstance();
            controller.get().getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, fragment).commitNow();
            fragment.requireView().findViewById(R.id.textView1).performClick();
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(AboutActivity.class.getName(), intent.getComponent().getClassName());
        } finally {
            controller.destroy();
        }
    }
}
