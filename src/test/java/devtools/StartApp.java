/*
 * Walks the app's screen flow under Robolectric and prints what each screen shows, without
 * asserting anything. Each hop builds the activity named by the current intent and lets the local
 * test API answer for a while. It then dumps the visible texts of the window and of any showing
 * dialog, plus the latest toast, and follows the next activity the app started. The walk stops at
 * the hop limit, when no further activity was started, or when the started intent names no
 * component.
 */
package devtools;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import me.zrh.wool.R;
import me.zrh.wool.TestApi;
import me.zrh.wool.mvp.ui.activity.AgreementActivity;

/**
 * Starts the app for a person, not as an assertion:
 *   mvn -q test -Dtest=StartApp [-Dstart.waitMs=3000] [-Dstart.hops=5] [-Dstart.consent=false]
 * Starts the API stand-in on 127.0.0.1 and sets wool.api.url, grants the runtime permissions (the person's part),
 * launches the manifest's MAIN/LAUNCHER activity and follows each screen the app starts, printing its texts.
 * On the consent screen it taps "同意" (the person's part) unless start.consent=false.
 * Its name does not match Surefire's default includes, so a plain `mvn test` skips it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @BeforeClass
    public static void startApi() throws Exception {
        System.out.println("== API stand-in: " + TestApi.start().apiUrl());
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("== Application: " + app.getClass().getName() + " (" + app.getPackageName() + ")");
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Both limits come from system properties. waitMs is how long each screen gets for network
        // answers and looper work before it is printed.
        long waitMs = Long.getLong("start.waitMs", 3000);
        int hops = Integer.getInteger("start.hops", 5);
        // hop <= hops allows hops + 1 screens, so the default of 5 covers the launcher and up to
        // five screens after it.
        for (int hop = 0; hop <= hops && intent != null; hop++) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup() drives create, start, resume and visible, so the view tree is laid out
            // before it is printed.
            Activity a = Robolectric.buildActivity(cls, intent).setup().get();
            TestApi.runFor(waitMs);
            System.out.println("== Screen: " + cls.getName() + (a.isFinishing() ? " (finishing)" : ""));
            print(a.getWindow().getDecorView(), "  ");
            // getLatestDialog can return a dialog from an earlier screen, so a dialog is printed
            // only while it is still showing.
            Dialog d = ShadowDialog.getLatestDialog();
            if (d != null && d.isShowing()) {
                System.out.println("== Dialog: " + d.getClass().getName());
                print(d.getWindow().getDecorView(), "  ");
            }
            // The latest toast is not reset between hops, so the same toast text can print again
            // on later screens.
            if (ShadowToast.getTextOfLatestToast() != null) System.out.println("== Toast: " + ShadowToast.getTextOfLatestToast());
            // Any start.consent value other than "true" (case-insensitive) skips the tap and
            // leaves the walk on the agreement screen.
            if (a instanceof AgreementActivity && Boolean.parseBoolean(System.getProperty("start.consent", "true"))) {
                System.out.println("== Tap: 同意");
                a.findViewById(R.id.tv_ok).performClick();
                TestApi.runFor(waitMs);
            }
            // getNextStartedActivity takes queued intents one at a time. If a screen started
            // several, only the first is followed now and the rest come out on later hops.
            intent = shadowOf(app).getNextStartedActivity();
            // Intents without an explicit component, such as choosers or implicit views, cannot be
            // built by class name, so they are printed and end the walk.
            if (intent != null && intent.getComponent() == null) {
                System.out.println("== started (not followed): " + intent);
                intent = null;
            }
        }
    }

    static void print(View v, String indent) {
        // isShown checks the view and all its ancestors, so a hidden container prunes its whole
        // subtree.
        if (!v.isShown()) return;
        // A view that is not laid out yet (width 0) skips this test, because getGlobalVisibleRect
        // would report it as hidden even when it holds text.
        if (v.getWidth() > 0 && !v.getGlobalVisibleRect(new Rect())) return;   // e.g. ViewPager's off-screen page
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) {
                String id = "";
                try {
                    // Some ids have no resource entry name. The lookup error is swallowed and the
                    // text is printed without an id.
                    if (v.getId() != View.NO_ID) id = "#" + v.getResources().getResourceEntryName(v.getId());
                } catch (RuntimeException ignored) { }
                // Newlines are escaped so each text stays on a single output line.
                System.out.println(indent + v.getClass().getSimpleName() + id + ": " + t.toString().replace("\n", "\\n"));
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i), indent);
        }
    }
}
