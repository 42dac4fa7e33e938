/*
 * Keeps one API server for every test in the JVM and provides helpers for Robolectric's paused
 * main looper. idle runs only what is due now. waitFor and runFor alternate short looper steps
 * with real sleeps, so results finished on other threads get posted and run. withText and parcel
 * help tests find a shown label and pass an intent through a Parcel.
 */
package me.zrh.wool;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

/**
 * Starts the API stand-in once per test JVM and points the app at it (system property wool.api.url, read by
 * GlobalConfiguration when the Application starts: call {@link #start()} from a @BeforeClass).
 */
public final class TestApi {
    /**
     * Set by the first start call and reused after that; null until then.
     */
    private static ApiServer server;

    private TestApi() {
    }

    /**
     * Synchronized so that two first calls at once still start only one server. Port 0 lets the
     * server choose a free port, and the property then holds that server's URL.
     */
    public static synchronized ApiServer start() throws IOException {
        if (server == null) {
            server = ApiServer.start(0);
            System.setProperty("wool.api.url", server.apiUrl());
        }
        return server;
    }

    /**
     * Runs the paused main looper (and its clock) while io threads answer, until done or 10 s passed.
     * Returns done's last answer (done is not asked again after it said true).
     */
    public static boolean waitFor(BooleanSupplier done) {
        // Wall-clock deadline. Each round moves the looper clock on 20 ms and sleeps 20 ms, so at
        // most about 250 rounds fit into the 10 s.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() >= deadline) return false;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Sets the interrupt flag again and gives up with false.
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return true;
    }

    /** Runs the paused main looper (and its clock) for ms of wall time, so answers still on their way arrive. */
    public static void runFor(long ms) {
        long end = System.currentTimeMillis() + ms;
        // The condition depends only on time, so this returns after ms of wall time and runs the
        // looper along the way.
        waitFor(() -> System.currentTimeMillis() >= end);
    }

    /** Runs what is due on the paused main looper (e.g. after a ButterKnife click). */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown TextView (or button) in the tree under root whose text is {@code text}, or null. */
    public static TextView withText(View root, String text) {
        // root is checked before its children, so a matching parent wins. Views that are not shown
        // never match.
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        // Searches the children depth-first in child order. For a root that is not a ViewGroup the
        // loop does not run.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** An intent as another screen receives it: its extras written out and read back, as between processes. */
    public static Intent parcel(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // The read position is set back to 0 so the intent just written can be read back. The
        // parcel is recycled once the copy exists.
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }
}
