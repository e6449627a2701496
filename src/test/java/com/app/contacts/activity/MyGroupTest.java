package com.app.contacts.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;
import com.app.testing.Replies;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;

/**
 * Contacts 11: my groups, a group chat, its settings with the member count and the member list
 * searched by nickname (each row showing its member), the creator removing a member from the grid,
 * and quitting it.
 */
@RunWith(RobolectricTestRunner.class)
public class MyGroupTest extends AppStart {

    @Test
    public void membersAreListedAndAMemberQuitsTheGroup() throws Exception {
        backend.answer("Communication/Group/groupList", "[{\"group_id\":\"g1\",\"group_name\":\"Team\"}]");
        backend.answer("Communication/Group/groupUserList",
                "[{\"member_id\":\"5\",\"name\":\"Owner\",\"nickname\":\"zhou\"},{\"member_id\":\"100\",\"name\":\"Wang\",\"nickname\":\"wang\"}]");
        backend.answer("Communication/Group/groupQuit", "{}");
        GroupSettingActivity settings = AppStart.groupSettings();
        TextView all = (TextView) settings.findViewById(R.id.tv_group_allpeople);
        Replies.until(() -> "全部群成员(2)".equals(all.getText().toString()));

        settings.findViewById(R.id.re_change_groupnum).performClick();
        CommunicationMyGroupAllPeopleAcitvity members = AppStart.follow(settings, CommunicationMyGroupAllPeopleAcitvity.class);
        Replies.until(() -> members.adapter.getCount() == 2);
        ((EditText) members.findViewById(R.id.search_et)).setText("zh");
        Replies.until(() -> members.adapter.getCount() == 1);
        assertEquals("5", members.adapter.getItem(0).getId());

        // Not the creator (the first member), so the button quits rather than dissolves.
        settings.findViewById(R.id.btn_exit_grp).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Replies.until(settings::isFinishing);
        assertEquals("g1", new JSONObject(backend.last("Communication/Group/groupQuit").body).optString("group_id"));
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(CommunicationMyGroupActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void creatorRemovesAMemberAndTheGridDropsThem() throws Exception {
        backend.answer("Communication/Group/groupList", "[{\"group_id\":\"g1\",\"group_name\":\"Team\"}]");
        backend.answer("Communication/Group/groupUserList",
                "[{\"member_id\":\"100\",\"name\":\"Wang\"},{\"member_id\":\"5\",\"name\":\"Zhou\"}]");
        backend.answer("Communication/Group/delGroupMember", "{}");
        GroupSettingActivity settings = AppStart.groupSettings();
        Replies.until(() -> settings.isMember);
        GridView grid = (GridView) settings.findViewById(R.id.gridview);
        // Two members, the add cell and the remove cell; the remove cell turns on edit mode.
        assertEquals(4, settings.memberAdapter.getCount());
        settings.memberAdapter.getView(3, null, grid).findViewById(R.id.iv_avatar).performClick();
        settings.memberAdapter.getView(1, null, grid).findViewById(R.id.iv_avatar).performClick();

        Replies.until(() -> backend.last("Communication/Group/delGroupMember") != null);
        Replies.settle();
        assertEquals("5", new JSONObject(backend.last("Communication/Group/delGroupMember").body)
                .getJSONArray("items").getJSONObject(0).getString("member_id"));
        assertEquals(3, settings.memberAdapter.getCount());
    }

    @Test
    public void memberRowShowsItsMemberOnly() {
        backend.answer("Communication/Group/groupList", "[{\"group_id\":\"g1\",\"group_name\":\"Team\"}]");
        backend.answer("Communication/Group/groupUserList", "[{\"member_id\":\"5\",\"name\":\"Owner\",\"nickname\":\"zhou\"}]");
        GroupSettingActivity settings = AppStart.groupSettings();
        settings.findViewById(R.id.re_change_groupnum).performClick();
        CommunicationMyGroupAllPeopleAcitvity members = AppStart.follow(settings, CommunicationMyGroupAllPeopleAcitvity.class);
        Replies.until(() -> members.adapter.getCount() == 1);

        ListView list = ((PullToRefreshListView) members.findViewById(R.id.group_all_people_lv)).getRefreshableView();
        View row = members.adapter.getView(0, null, list);
        assertEquals("Owner", ((TextView) row.findViewById(R.id.group_people_item_nick)).getText().toString());
        ArrayList<View> pullTexts = new ArrayList<>();
        row.findViewsWithText(pullTexts, members.getString(R.string.pull_to_refresh_pull_label), View.FIND_VIEWS_WITH_TEXT);
        assertTrue(pullTexts.isEmpty());
    }
}
