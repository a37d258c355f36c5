/*
 * Robolectric base for screen tests. One server instance per test class is started before its
 * tests and stopped after them. Before every test, the stored login reply is cleared and a new
 * login runs until its reply arrives. Replies come from other threads, so the helpers drive the
 * main looper: waitFor polls until a condition holds, settle idles for a fixed time, and open
 * builds a screen with optional extras and then settles.
 */
package com.example.zngkdt;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;

import com.example.zngkdt.framework.commentdata.constact;
import com.example.zngkdt.mvp.login.LoginATY;
import com.example.zngkdt.server.ShopServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the screen tests: the server stand-in runs for each test class, and every test starts
 * signed in through LoginATY with the first user of the data file.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Protected and static so subclasses can read its data or swap in a new instance; stopServer
     * stops whichever instance is current.
     */
    protected static ShopServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ShopServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void signIn() {
        // Cleared first so the wait below only succeeds on this login's reply, not on one kept
        // from an earlier test.
        constact.mloginJson = null;
        login("13800000001", "123456");
        waitFor(() -> constact.mloginJson != null);
    }

    public static LoginATY login(String phone, String password) {
        LoginATY login = Robolectric.buildActivity(LoginATY.class).setup().get();
        ((EditText) login.findViewById(R.id.login_layout_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.login_layout_password)).setText(password);
        login.findViewById(R.id.login_layout_submit).performClick();
        return login;
    }

    /** Runs the main looper until the condition holds (the replies come from other threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // Checked after the condition, so a condition met on the last pass still passes;
            // otherwise the test fails about 10 seconds in.
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Lets the replies in flight arrive. */
    public static void settle() {
        // A fixed 300 ms, about fifteen idle-and-sleep passes, whether or not anything is pending.
        long end = System.currentTimeMillis() + 300;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static <T extends Activity> T open(Class<T> screen, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (extras != null) {
            intent.putExtras(extras);
        }
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }
}
