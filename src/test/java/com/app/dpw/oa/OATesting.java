package com.app.dpw.oa;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;

import com.app.backend.BackendStub;
import com.app.dpw.R;
import com.app.dpw.oa.activity.OAHomeActivity;
import com.app.dpw.session.ConfigPrefs;
import com.app.testing.FreshPrefs;
import com.app.testing.Replies;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

/**
 * Office tests start signed in (token, user 7) against a fresh backend stand-in, and move through
 * OA screens the way the app does: follow the intent a screen started.
 */
abstract class OATesting {

    BackendStub backend;

    @Before
    public void startSignedIn() {
        FreshPrefs.reset();
        backend = BackendStub.start();
        ConfigPrefs.getInstance().setCurrentTokenInfo("token-1");
        ConfigPrefs.getInstance().setUserId("7");
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Starts the screen that from just opened, checking it is the expected one. */
    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, next).setup().get();
        Replies.settle();
        return activity;
    }

    /** Taps a module on the OA home grid and starts the screen it opens. */
    static <T extends Activity> T openModule(OAHomeActivity home, int position, Class<T> screen) {
        GridView grid = home.findViewById(R.id.home_grid);
        shadowOf(grid).performItemClick(position);
        return follow(home, screen);
    }
}
