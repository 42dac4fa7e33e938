package me.zrh.wool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import java.lang.reflect.Field;

import me.zrh.wool.mvp.presenter.HomePresenter;
import me.zrh.wool.mvp.ui.activity.AboutActivity;
import me.zrh.wool.mvp.ui.fragment.HomeFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** J14: HomeFragment, hosted in a plain activity, opens About from its text. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void textOpensAbout() throws Exception {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        try {
            HomeFragment fragment = HomeFragment.newInstance();
            controller.get().getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, fragment).commitNow();
            // DaggerHomeComponent gave the fragment its presenter
            Field presenter = com.jess.arms.base.f_2.class.getDeclaredField("mPresenter");
            presenter.setAccessible(true);
            assertTrue(presenter.get(fragment) instanceof HomePresenter);

            fragment.requireView().findViewById(R.id.textView1).performClick();
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(AboutActivity.class.getName(), intent.getComponent().getClassName());
        } finally {
            controller.destroy();
        }
    }
}
