/*
 * Drives the start flow screen by screen with Robolectric controllers. Each screen is built from
 * the intent the previous one started, and nextStarted takes those intents one at a time from the
 * Application's queue of started activities. Hawk is wiped before and after each test, so
 * ALLOW_AGREEMENT is unset unless a test puts it. Every controller built goes into controllers,
 * and tearDown runs pending main-looper work and then destroys the screens that are still alive.
 */
package me.zrh.wool;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.flyco.tablayout.CommonTabLayout;
import com.orhanobut.hawk.Hawk;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import me.zrh.wool.app.AppConfig;
import me.zrh.wool.mvp.ui.activity.AgreementActivity;
import me.zrh.wool.mvp.ui.activity.MainActivity;
import me.zrh.wool.mvp.ui.activity.SplashActivity;
import me.zrh.wool.mvp.ui.activity.SplashAdActivity;
import me.zrh.wool.mvp.ui.activity.WebViewActivity;
import me.zrh.wool.mvp.ui.dialog.PermissionGuideDialogFragment;

/**
 * Start: consent screen on the first start, permission guide and request, splash ad, main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartUpTest {
    /**
     * The exact permissions, in order, that the splash screen must request. The last test grants
     * all of them up front to skip the guide.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION};

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every controller made by build, kept so tearDown can destroy them in creation order.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @BeforeClass
    public static void startApi() throws Exception {
        TestApi.start();
    }

    @Before
    public void setUp() {
        Hawk.deleteAll();
    }

    @After
    public void tearDown() {
        TestApi.idle();
        for (ActivityController<?> c : controllers) {
            // A test may already have destroyed a screen itself, as the first test does with the
            // agreement screen, so destroyed ones are skipped.
            if (!c.get().isDestroyed()) c.destroy();
        }
        Hawk.deleteAll();
    }

    @Test
    public void firstStartAsksConsentThenGoesThroughGuideAndAdToMain() {
        // With no consent flag in Hawk, the splash screen starts the agreement screen during
        // setup.
        ActivityController<SplashActivity> splash = build(SplashActivity.class, null);
        Intent next = nextStarted(AgreementActivity.class);

        // 协议页盖住闪屏: 闪屏停下 (状态已保存) 时用户点同意
        splash.pause();
        // The lifecycle calls follow the order used when one screen covers another: splash pauses,
        // the agreement screen is created and resumed, then splash stops and saves its state.
        ActivityController<AgreementActivity> agreement = build(AgreementActivity.class, next);
        splash.stop().saveInstanceState(new Bundle());
        // Consenting must store true under ALLOW_AGREEMENT and finish the agreement screen.
        agreement.get().findViewById(R.id.tv_ok).performClick();
        TestApi.idle();
        assertTrue(Hawk.get("ALLOW_AGREEMENT", false));
        assertTrue(agreement.get().isFinishing());
        agreement.pause();
        // Going back: the agreement screen pauses, splash restarts and resumes, and only then is
        // the agreement screen stopped and destroyed. The guide is looked for after that.
        splash.restart().resume();
        agreement.stop().destroy();
        TestApi.idle();

        PermissionGuideDialogFragment guide = guideOf(splash.get());
        assertNotNull("permission guide shown", guide);
        assertTrue(guide.getDialog().isShowing());
        // mShownByMe is read by reflection from the fragment instance.
        assertTrue("the guide's own state says it was shown", ReflectionHelpers.<Boolean>getField(guide, "mShownByMe"));
        guide.requireView().findViewById(R.id.tv_ok).performClick();
        TestApi.idle();
        // Tapping OK on the guide removes it from the fragment manager, and the permission request
        // checked next is the one that follows.
        assertNull(guideOf(splash.get()));

        // 用户拒绝全部权限, 流程照样进入开屏广告
        ShadowActivity.PermissionsRequest request = shadowOf(splash.get()).getLastRequestedPermission();
        assertArrayEquals(PERMISSIONS, request.requestedPermissions);
        // One PERMISSION_DENIED entry per requested permission, passed straight to
        // onRequestPermissionsResult with the recorded request code, as the system would after a
        // full denial.
        int[] denied = new int[PERMISSIONS.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        splash.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        TestApi.idle();
        // Even with everything denied, splash starts SplashAdActivity and finishes.
        next = nextStarted(SplashAdActivity.class);
        assertTrue(splash.get().isFinishing());

        assertReachesMain(next);
    }

    @Test
    public void consentLinksOpenTheirPagesCancelExitsAndBackIsIgnored() {
        ActivityController<SplashActivity> splash = build(SplashActivity.class, null);
        AgreementActivity agreement = build(AgreementActivity.class, nextStarted(AgreementActivity.class)).get();

        TextView content = agreement.findViewById(R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        List<String> pages = new ArrayList<>();
        // Each clickable span in the agreement text is clicked in turn, and each click must start
        // WebViewActivity. The collected URLs are compared as a set, so the order of the spans
        // does not matter.
        for (ClickableSpan link : text.getSpans(0, text.length(), ClickableSpan.class)) {
            link.onClick(content);
            pages.add(nextStarted(WebViewActivity.class).getStringExtra(WebViewActivity.EXTRA_URL));
        }
        assertEquals(new HashSet<>(Arrays.asList(AppConfig.USER_AGREEMENT_URL, AppConfig.PRIVACY_POLICY_URL)), new HashSet<>(pages));

        // A complete back press (down, then up) must leave the agreement screen open.
        agreement.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        agreement.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        TestApi.idle();
        assertFalse(agreement.isFinishing());

        // Cancel finishes both screens, stores no consent and starts nothing more.
        agreement.findViewById(R.id.tv_cancel).performClick();
        TestApi.idle();
        assertTrue(agreement.isFinishing());
        assertTrue(splash.get().isFinishing());
        assertFalse(Hawk.contains("ALLOW_AGREEMENT"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void consentStoredAndPermissionsGrantedGoStraightToMain() {
        // Consent is stored and all permissions are granted before splash is built, so its setup
        // goes straight to the ad screen and shows no guide.
        Hawk.put("ALLOW_AGREEMENT", true);
        shadowOf(app).grantPermissions(PERMISSIONS);
        ActivityController<SplashActivity> splash = build(SplashActivity.class, null);
        Intent next = nextStarted(SplashAdActivity.class);
        assertNull(guideOf(splash.get()));
        assertTrue(splash.get().isFinishing());

        assertReachesMain(next);
    }

    /** The splash ad stand-in fills no ad, so SplashAdActivity goes on to MainActivity and its three tabs. */
    private void assertReachesMain(Intent adIntent) {
        SplashAdActivity ad = build(SplashAdActivity.class, adIntent).get();
        Intent next = nextStarted(MainActivity.class);
        assertTrue(ad.isFinishing());
        MainActivity main = build(MainActivity.class, next).get();
        // The main screen must show three tabs with the first one selected.
        CommonTabLayout tabs = main.findViewById(R.id.commonTabLayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals(0, tabs.getCurrentTab());
    }

    /**
     * Builds a screen and records it for tearDown. setup takes it through create, start and
     * resume, and the following idle lets posted work, such as starting the next screen, finish
     * before returning.
     */
    private <T extends Activity> ActivityController<T> build(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent);
        controllers.add(c);
        c.setup();
        TestApi.idle();
        return c;
    }

    /**
     * Takes the oldest started intent off the queue and checks that it targets cls. Every call
     * uses up one start, so the calls must follow the order in which screens start each other.
     */
    private Intent nextStarted(Class<? extends Activity> cls) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("started " + cls.getSimpleName(), intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * The first PermissionGuideDialogFragment among the activity's support fragments, or null when
     * none is attached.
     */
    private static PermissionGuideDialogFragment guideOf(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof PermissionGuideDialogFragment) return (PermissionGuideDialogFragment) f;
        }
        return null;
    }
}
