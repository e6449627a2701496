package com.app.dpw.oa;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import com.app.backend.BackendStub;
import com.app.dpw.R;
import com.app.dpw.oa.activity.OAHomeActivity;
import com.app.dpw.oa.activity.OASignInActivity;
import com.app.dpw.session.ConfigPrefs;

import com.app.testing.FreshPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Daily sign-in (job 9): my card for today, and a menu whose management entry needs the sign-in permission. */
@RunWith(RobolectricTestRunner.class)
public class OAAttendanceTest {

    private BackendStub backend;

    @Before
    public void setUp() {
        FreshPrefs.reset();
        backend = BackendStub.start();
        ConfigPrefs.getInstance().setCurrentTokenInfo("token-1");
        ConfigPrefs.getInstance().setUserId("7");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private OASignInActivity openSignIn() {
        OAHomeActivity home = OAHomeTest.openHome(backend, "1", "[]");
        backend.answer("oa/v1.0/1034", "{\"member_name\":\"Li\",\"times\":\"2\"}");
        OASignInActivity signIn = OATesting.openModule(home, 3, OASignInActivity.class);
        assertEquals("Li", ((TextView) signIn.findViewById(R.id.sign_in_username)).getText().toString());
        assertEquals("2", ((TextView) signIn.findViewById(R.id.sign_in_count)).getText().toString());
        return signIn;
    }

    /** Opens the sign-in screen's menu. */
    private static ListView menu(OASignInActivity signIn) {
        signIn.findViewById(R.id.right_iv).performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.popup_list);
    }

    @Test
    public void signInManagementOnlyWithPermission() {
        OASignInActivity signIn = openSignIn();
        assertEquals("list and settings only, no management", 2, menu(signIn).getAdapter().getCount());
    }
}
