package com.app.dpw.oa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;

import com.app.dpw.R;
import com.app.dpw.oa.activity.AddMemberActivity;
import com.app.dpw.oa.activity.ContactsListActivity;
import com.app.dpw.oa.activity.EditMemberActivity;
import com.app.dpw.oa.activity.MemberListActivity;
import com.app.dpw.oa.activity.OAHomeActivity;
import com.app.dpw.oa.activity.RosterActivity;
import com.app.dpw.oa.activity.SelectDepartmentActivity;
import com.app.dpw.oa.bean.OADepartmentListBean;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;
import com.app.testing.Replies;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Member admin: the company's members, adding a friend to a department, and removing one only after confirming. */
@RunWith(RobolectricTestRunner.class)
public class OAMemberAdminTest extends OATesting {

    private static ListView popupList() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.popup_list);
    }

    private MemberListActivity openMembers() {
        OAHomeActivity home = OAHomeTest.openHome(backend, "1", "[{\"id\":\"3\",\"name\":\"roster\",\"type\":\"1\"}]");
        backend.answer("oa/v1.0/1014", "[]");
        RosterActivity roster = OATesting.openModule(home, 0, RosterActivity.class);
        roster.findViewById(R.id.right_iv).performClick();
        backend.answer("oa/v1.0/1023", "[{\"id\":\"12\",\"name\":\"Li\",\"phone\":\"13800000000\",\"department_id\":\"5\",\"department_title\":\"Sales\"}]");
        shadowOf(popupList()).performItemClick(1);
        MemberListActivity members = OATesting.follow(roster, MemberListActivity.class);
        ListView list = ((PullToRefreshListView) members.findViewById(R.id.list)).getRefreshableView();
        Replies.until(() -> list.getAdapter().getCount() > list.getHeaderViewsCount());
        return members;
    }

    @Test
    public void addFriendToADepartment() {
        MemberListActivity members = openMembers();
        backend.answer("Communication/Friends/friendList", "[{\"member_id\":\"21\",\"name\":\"Zhao\",\"member_name\":\"+8613800000021\",\"auth\":1}]");
        members.findViewById(R.id.right_iv).performClick();
        shadowOf(popupList()).performItemClick(0);
        ContactsListActivity friends = OATesting.follow(members, ContactsListActivity.class);
        ListView list = friends.findViewById(R.id.list);
        Replies.until(() -> list.getAdapter().getCount() == 1);
        shadowOf(list).performItemClick(0);
        AddMemberActivity add = OATesting.follow(friends, AddMemberActivity.class);

        add.findViewById(R.id.member_btn_department).performClick();
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(SelectDepartmentActivity.class.getName(), pick.getComponent().getClassName());
        OADepartmentListBean sales = new OADepartmentListBean();
        sales.id = "5";
        sales.title = "Sales";
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("extra:bean", sales));
        backend.answer("oa/v1.0/1020", "null");
        add.findViewById(R.id.right_tv).performClick();
        Replies.until(add::isFinishing);
        String body = backend.last("oa/v1.0/1020").body;
        assertTrue(body, body.contains("\"phone\":\"13800000021\"") && body.contains("\"name\":\"Zhao\"")
                && body.contains("\"department_id\":\"5\""));
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
    }

    @Test
    public void deleteMemberAfterConfirming() {
        MemberListActivity members = openMembers();
        ListView list = ((PullToRefreshListView) members.findViewById(R.id.list)).getRefreshableView();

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
