/*
 * Registers this object on the default EventBus, sends a connectivity broadcast through the
 * Application, and checks that exactly one intent with that action reaches the
 * NETWORK_STATE_CHANGE subscriber once the main looper runs.
 */
package me.zrh.wool;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * Network state: the receiver the app registers at start turns a connectivity broadcast into a
 * NETWORK_STATE_CHANGE post (Robolectric's teardown runs the app's onTerminate, which unregisters it).
 */
@RunWith(RobolectricTestRunner.class)
public class NetStateTest {
    /**
     * Intents handed to the subscriber, in arrival order. JUnit makes a new instance for each
     * test, so every test starts with an empty list.
     */
    private final List<Intent> received = new ArrayList<>();

    @Subscriber(tag = "NETWORK_STATE_CHANGE")
    void onNetworkStateChange(Intent intent) {
        received.add(intent);
    }

    @After
    public void tearDown() {
        // The default bus is one object for the whole JVM, so unregistering keeps it from holding
        // on to this finished test.
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void connectivityBroadcastReachesSubscriber() {
        Application app = RuntimeEnvironment.getApplication();
        EventBus.getDefault().register(this);

        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The broadcast is delivered on the paused main looper, so nothing reaches the subscriber
        // until the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, received.size());
        assertEquals(ConnectivityManager.CONNECTIVITY_ACTION, received.get(0).getAction());
    }
}
