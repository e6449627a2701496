package com.app.dpw.oa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.activity.OAAttentionListActivity;
import com.app.dpw.oa.activity.OAHomeActivity;
import com.app.dpw.oa.activity.OALogActivity;
import com.app.dpw.oa.activity.OALogAttentionAddPeopleActivity;
import com.app.testing.Replies;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Log follow list (oa 22): an OA admin adds a member who may read the logs. */
@RunWith(RobolectricTestRunner.class)
public class OALogFollowTest extends OATesting {

    @Test
    public void adminAddsAFollower() {
        OAHomeActivity home = OAHomeTest.openHome(backend, "1", "[]");
        backend.answer("oa/v1.0/1026", "{\"is_charger\":0,\"is_admin\":\"1\",\"name\":\"Me\"}");
        backend.answer("oa/v1.0/1045", "[{\"id\":4,\"member_id\":12,\"member_name\":\"Li\"}]");
        OALogActivity logs = OATesting.openModule(home, 9, OALogActivity.class);
        logs.findViewById(R.id.right_iv).performClick();
        ListView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.popup_list);
        assertEquals(4, menu.getAdapter().getCount());
        shadowOf(menu).performItemClick(3);
        OAAttentionListActivity followers = OATesting.follow(logs, OAAttentionListActivity.class);
        GridView grid = followers.findViewById(R.id.gridview);
        shadowOf(grid).populateItems();
        assertEquals(3, grid.getAdapter().getCount()); // Li, add, delete
        assertEquals("Li", ((TextView) grid.getChildAt(0).findViewById(R.id.tv_username)).getText().toString());

        backend.answer("oa/v1.0/1014", "[{\"id\":5,\"parent_id\":0,\"title\":\"Sales\",\"charger_id\":7,\"members\":["
                + "{\"id\":7,\"name\":\"Me\"},{\"id\":12,\"name\":\"Li\"},{\"id\":13,\"name\":\"Wang\"}]}]");
        grid.getChildAt(1).findViewById(R.id.iv_avatar).performClick();
        Intent add = shadowOf(followers).getNextStartedActivityForResult().intent;
        assertEquals(OALogAttentionAddPeopleActivity.class.getName(), add.getComponent().getClassName());
        OALogAttentionAddPeopleActivity picker = Robolectric.buildActivity(OALogAttentionAddPeopleActivity.class, add).setup().get();
        ListView tree = picker.findViewById(R.id.list);
        // neither oneself nor a member who already follows is offered: Sales, Wang
        Replies.until(() -> tree.getAdapter().getCount() == 2);
        shadowOf(tree).populateItems();
        picker.findViewById(R.id.right_tv).performClick();
        assertEquals("请选择要添加的查看人", ShadowToast.getTextOfLatestToast());

        backend.answer("oa/v1.0/1046", "\"\"");
        tree.getChildAt(1).findViewById(R.id.item_member_ck).performClick(); // Wang
        picker.findViewById(R.id.right_tv).performClick();
        Replies.settle();
        assertTrue(backend.last("oa/v1.0/1046").body.contains("\"follow_ids\":\"13,\""));
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());

        // results cross processes as parcels, so the follower list comes back as a copy
        Parcel parcel = Parcel.obtain();
        shadowOf(picker).getResultIntent().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        shadowOf(followers).receiveResult(add, Activity.RESULT_OK, Intent.CREATOR.createFromParcel(parcel));
        assertEquals(4, grid.getAdapter().getCount());
    }
}
