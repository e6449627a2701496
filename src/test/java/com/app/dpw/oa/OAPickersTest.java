package com.app.dpw.oa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.app.dpw.R;
import com.app.dpw.oa.activity.OAHomeActivity;
import com.app.dpw.oa.activity.OAVoteActivity;
import com.app.dpw.oa.activity.SelectMemberMultiActivity;
import com.app.dpw.oa.activity.VoteReleaseActivity;
import com.app.dpw.oa.bean.OAMemberListBean;
import com.app.dpw.oa.fragment.OAAddAvatarFragment;
import com.app.testing.Replies;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** People pickers (oa 29): picking a whole department's members for a vote, without oneself. */
@RunWith(RobolectricTestRunner.class)
public class OAPickersTest extends OATesting {

    @Test
    public void checkingADepartmentPicksItsMembersButNotMe() {
        OAHomeActivity home = OAHomeTest.openHome(backend, "1", "[]");
        backend.answer("oa/v1.0/1075", "[]");
        OAVoteActivity votes = OATesting.openModule(home, 8, OAVoteActivity.class);
        votes.findViewById(R.id.right_iv).performClick();
        ListView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.popup_list);
        shadowOf(menu).performItemClick(0);
        VoteReleaseActivity form = OATesting.follow(votes, VoteReleaseActivity.class);

        backend.answer("oa/v1.0/1014", "[{\"id\":5,\"parent_id\":0,\"title\":\"Sales\",\"charger_id\":12,\"members\":["
                + "{\"id\":12,\"name\":\"Li\"},{\"id\":13,\"name\":\"Wang\"},{\"id\":7,\"name\":\"Me\"}]},"
                + "{\"id\":6,\"parent_id\":0,\"title\":\"Empty\",\"charger_id\":0,\"members\":[]}]");
        OAAddAvatarFragment members = (OAAddAvatarFragment) form.getSupportFragmentManager().findFragmentById(R.id.vote_container);
        members.onAddClick();
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(SelectMemberMultiActivity.class.getName(), pick.getComponent().getClassName());
        SelectMemberMultiActivity picker = Robolectric.buildActivity(SelectMemberMultiActivity.class, pick).setup().get();
        ListView list = picker.findViewById(R.id.list);
        Replies.until(() -> list.getAdapter().getCount() == 4);   // Sales, Li, Wang (not me), Empty

        picker.findViewById(R.id.right_tv).performClick();
        assertEquals("请选择", ShadowToast.getTextOfLatestToast());
        shadowOf(list).performItemClick(3);
        assertEquals("不能选择没有成员的部门", ShadowToast.getTextOfLatestToast());

        shadowOf(list).performItemClick(0);
        picker.findViewById(R.id.right_tv).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        ArrayList<OAMemberListBean> picked = shadowOf(picker).getResultIntent().getParcelableArrayListExtra("extra:list");
        assertEquals(2, picked.size());
        assertEquals("12", picked.get(0).id);
        assertEquals("Wang", picked.get(1).name);
        assertTrue(picker.isFinishing());

        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals(2, members.getMembers().size());
    }

    /** A member in two departments comes back twice when both are checked; picking again must still open the list. */
    @Test
    public void memberInTwoDepartmentsCanBePickedAgain() {
        String tree = "[{\"id\":5,\"parent_id\":0,\"title\":\"Sales\",\"members\":[{\"id\":12,\"name\":\"Li\"},{\"id\":13,\"name\":\"Wang\"}]},"
                + "{\"id\":6,\"parent_id\":0,\"title\":\"HR\",\"members\":[{\"id\":12,\"name\":\"Li\"},{\"id\":14,\"name\":\"Zhao\"}]}]";
        backend.answer("oa/v1.0/1014", tree);
        Intent first = new Intent(RuntimeEnvironment.getApplication(), SelectMemberMultiActivity.class)
                .putParcelableArrayListExtra("extra:list", new ArrayList<OAMemberListBean>());
        SelectMemberMultiActivity picker = Robolectric.buildActivity(SelectMemberMultiActivity.class, first).setup().get();
        ListView list = picker.findViewById(R.id.list);
        Replies.until(() -> list.getAdapter().getCount() == 6);   // Sales, Li, Wang, HR, Li, Zhao
        shadowOf(list).performItemClick(0);   // Sales
        shadowOf(list).performItemClick(3);   // HR
        picker.findViewById(R.id.right_tv).performClick();
        ArrayList<OAMemberListBean> picked = shadowOf(picker).getResultIntent().getParcelableArrayListExtra("extra:list");
        assertEquals(4, picked.size());   // Li, Wang, Li, Zhao

        picked.remove(3);                     // Zhao is taken out of the form again
        Intent again = new Intent(RuntimeEnvironment.getApplication(), SelectMemberMultiActivity.class)
                .putParcelableArrayListExtra("extra:list", picked);
        SelectMemberMultiActivity second = Robolectric.buildActivity(SelectMemberMultiActivity.class, again).setup().get();
        ListView rest = second.findViewById(R.id.list);
        Replies.until(() -> rest.getAdapter().getCount() == 3);   // Sales, HR, Zhao
        shadowOf(rest).performItemClick(2);
        second.findViewById(R.id.right_tv).performClick();
        ArrayList<OAMemberListBean> more = shadowOf(second).getResultIntent().getParcelableArrayListExtra("extra:list");
        assertEquals(1, more.size());
        assertEquals("Zhao", more.get(0).name);
    }
}
