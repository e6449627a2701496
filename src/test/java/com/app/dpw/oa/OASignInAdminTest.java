package com.app.dpw.oa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.app.backend.BackendStub;
import com.app.dpw.R;
import com.app.dpw.oa.activity.OAHomeActivity;
import com.app.dpw.oa.activity.OASignInActivity;
import com.app.dpw.oa.activity.OASignInManageActivity;
import com.app.dpw.oa.activity.OASignInTimeSetActivity;
import com.app.dpw.oa.widget.time.OATimePickerDialog;
import com.app.dpw.session.ConfigPrefs;
import com.app.testing.FreshPrefs;
import com.app.testing.Replies;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Sign-in admin (job 11): the company's sign-in times, refused when sign-in comes after sign-out. */
@RunWith(RobolectricTestRunner.class)
public class OASignInAdminTest {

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

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static Button okButton(View view, String ok) {
        if (view instanceof Button && ok.contentEquals(((Button) view).getText())) return (Button) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = okButton(((ViewGroup) view).getChildAt(i), ok);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void signInTimesMustBeInOrder() {
        OAHomeActivity home = OAHomeTest.openHome(backend, "1", "[{\"id\":\"6\",\"name\":\"签到\",\"type\":\"1\"}]");
        backend.answer("oa/v1.0/1034", "{\"member_name\":\"Li\",\"times\":\"0\"}");
        OASignInActivity signIn = OATesting.openModule(home, 3, OASignInActivity.class);
        signIn.findViewById(R.id.right_iv).performClick();
        ListView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.popup_list);
        assertEquals(3, menu.getAdapter().getCount());
        shadowOf(menu).performItemClick(2);
        OASignInManageActivity manage = OATesting.follow(signIn, OASignInManageActivity.class);

        backend.answer("oa/v1.0/1036", "{\"sign_start\":\"18:00\",\"sign_end\":\"09:00\"}");
        manage.findViewById(R.id.right_tv).performClick();
        OASignInTimeSetActivity times = OATesting.follow(manage, OASignInTimeSetActivity.class);
        times.findViewById(R.id.sign_in_btn_save).performClick();
        assertEquals("签到时间不能大于签退时间", ShadowToast.getTextOfLatestToast());
        assertNull(backend.last("oa/v1.0/1030"));

        times.findViewById(R.id.sign_in_btn_start).performClick();
        Replies.settle();
        Dialog picker = ((OATimePickerDialog) times.getSupportFragmentManager().findFragmentByTag("start")).getDialog();
        TimePicker time = find(picker.getWindow().getDecorView(), TimePicker.class);
        time.setHour(8);
        time.setMinute(0);
        okButton(picker.getWindow().getDecorView(), times.getString(android.R.string.ok)).performClick();
        assertEquals("08:00", ((TextView) times.findViewById(R.id.sign_in_tv_start)).getText().toString());

        backend.answer("oa/v1.0/1030", "null");
        times.findViewById(R.id.sign_in_btn_save).performClick();
        Replies.settle();
        assertTrue(backend.last("oa/v1.0/1030").body.contains("\"start_time\":\"08:00\""));
    }
}
