package com.app.dpw.oa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ListView;

import com.app.backend.BackendStub;
import com.app.dpw.R;
import com.app.dpw.oa.activity.EditMemberActivity;
import com.app.dpw.oa.activity.MemberListActivity;
import com.app.dpw.oa.activity.OAHomeActivity;
import com.app.dpw.oa.activity.RosterActivity;
import com.app.dpw.session.ConfigPrefs;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;
import com.app.testing.FreshPrefs;
import com.app.testing.Replies;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Member admin (job 4): the company's members, and removing one only after confirming. */
@RunWith(RobolectricTestRunner.class)
public class OAMemberAdminTest {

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

    @Test
    public void deleteMemberAfterConfirming() {
        OAHomeActivity home = OAHomeTest.openHome(backend, "1", "[{\"id\":\"3\",\"name\":\"roster\",\"type\":\"1\"}]");
        backend.answer("oa/v1.0/1014", "[]");
        RosterActivity roster = OATesting.openModule(home, 0, RosterActivity.class);
        roster.findViewById(R.id.right_iv).performClick();
        ListView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.popup_list);
        backend.answer("oa/v1.0/1023", "[{\"id\":\"12\",\"name\":\"Li\",\"phone\":\"13800000000\",\"department_id\":\"5\",\"department_title\":\"Sales\"}]");
        shadowOf(menu).performItemClick(1);
        MemberListActivity members = OATesting.follow(roster, MemberListActivity.class);
        ListView list = ((PullToRefreshListView) members.findViewById(R.id.list)).getRefreshableView();
        Replies.until(() -> list.getAdapter().getCount() > list.getHeaderViewsCount());

        shadowOf(list).performItemClick(list.getHeaderViewsCount());
        EditMemberActivity edit = OATesting.follow(members, EditMemberActivity.class);
        edit.findViewById(R.id.member_btn_delete).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertNull(backend.last("oa/v1.0/1022"));

        backend.answer("oa/v1.0/1022", "null");
        edit.findViewById(R.id.member_btn_delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Replies.until(edit::isFinishing);
        assertTrue(backend.last("oa/v1.0/1022").body.contains("\"id\":\"12\""));
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
    }
}
