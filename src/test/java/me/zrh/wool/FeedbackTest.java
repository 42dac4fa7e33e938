/*
 * Walks from About's feedback entry to FeedbackActivity and checks two submits: empty content must
 * be refused with a toast, and a filled form must be reported through MobclickAgent, shown as a
 * success and close the screen. The feedback screen is built from the intent that About started.
 * The finally block idles and then destroys both activities even when an assertion fails.
 */
package me.zrh.wool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import me.zrh.wool.mvp.ui.activity.AboutActivity;
import me.zrh.wool.mvp.ui.activity.FeedbackActivity;

/** Feedback: About's entry falls back to FeedbackActivity, which reports through Umeng's reportError. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @BeforeClass
    public static void startApi() throws Exception {
        TestApi.start();
    }

    @Test
    public void feedbackFromAboutRefusesEmptyContentThenReportsAndCloses() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<AboutActivity> about = Robolectric.buildActivity(AboutActivity.class).setup();
        ActivityController<FeedbackActivity> feedback = null;
        try {
            about.get().findViewById(R.id.feedback).performClick();
            TestApi.idle();
            // The click only records the intent, which is read back off the application.
            Intent opened = shadowOf(app).getNextStartedActivity();
            assertEquals(FeedbackActivity.class.getName(), opened.getComponent().getClassName());

            feedback = Robolectric.buildActivity(FeedbackActivity.class, opened).setup();
            FeedbackActivity screen = feedback.get();
            screen.findViewById(R.id.tv_submit).performClick();
            TestApi.idle();
            assertEquals("请输入反馈内容!", ShadowToast.getTextOfLatestToast());
            // Empty content must leave the screen open, so the user can still type.
            assertFalse(screen.isFinishing());

            ((EditText) screen.findViewById(R.id.et_content)).setText("活动链接打不开");
            ((EditText) screen.findViewById(R.id.et_contact)).setText("qq 12345");
            screen.findViewById(R.id.tv_submit).performClick();
            TestApi.idle();
            // Submitting finishes asynchronously, so the test waits for isFinishing before it
            // reads the toast.
            assertTrue("the screen closes", TestApi.waitFor(screen::isFinishing));
            assertEquals("提交成功!", ShadowToast.getTextOfLatestToast());
            // The report is checked through the MobclickAgent log lines, which must hold content
            // and contact as one JSON object in that key order.
            assertTrue(ShadowLog.getLogsForTag("MobclickAgent").stream().anyMatch(l ->
                    l.msg.contains("{\"content\":\"活动链接打不开\",\"contact\":\"qq 12345\"}")));
        } finally {
            TestApi.idle();
            // feedback is still null when a failure comes before it is built; then only About is
            // destroyed.
            if (feedback != null) {
                feedback.destroy();
            }
            about.destroy();
        }
    }
}
