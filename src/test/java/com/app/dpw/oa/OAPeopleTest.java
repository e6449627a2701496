package com.app.dpw.oa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.activity.OAHomeActivity;
import com.app.dpw.oa.activity.OAPermissionActivity;
import com.app.dpw.oa.activity.PersonalInfoActivity;
import com.app.dpw.oa.activity.RosterActivity;
import com.app.dpw.oa.bean.OAPermissionListBean;
import com.app.dpw.oa.bean.RosterBean;
import com.app.testing.Replies;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Company roster and my permissions. */
@RunWith(RobolectricTestRunner.class)
public class OAPeopleTest extends OATesting {

    @Test
    public void rosterOpensMemberCard() {
        OAHomeActivity home = OAHomeTest.openHome(backend, "1", "[]");
        backend.answer("oa/v1.0/1014", "[{\"id\":5,\"parent_id\":0,\"title\":\"Sales\",\"charger_id\":12,"
                + "\"members\":[{\"id\":12,\"name\":\"Li\",\"phone\":\"13800000000\"}]}]");
        RosterActivity roster = OATesting.openModule(home, 0, RosterActivity.class);
        ListView list = roster.findViewById(R.id.list);
        Replies.until(() -> list.getAdapter().getCount() > 1);
        int member = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((RosterBean) list.getAdapter().getItem(i)).isMember == 1) member = i;
        }
        backend.answer("oa/v1.0/1026", "{\"name\":\"Li\",\"gender\":\"1\",\"department\":\"Sales\",\"telephone\":\"13800000000\"}");
        shadowOf(list).performItemClick(member);
        PersonalInfoActivity card = OATesting.follow(roster, PersonalInfoActivity.class);
        assertTrue(backend.last("oa/v1.0/1026").body.contains("\"member_id\":\"12\""));
        assertEquals("Li", ((TextView) card.findViewById(R.id.info_tv_name)).getText().toString());
    }

    @Test
    public void myPermissionsListWhatIHold() {
        OAHomeActivity home = OAHomeTest.openHome(backend, "1", "[{\"id\":\"5\",\"name\":\"公告发布\",\"type\":\"1\"}]");
        OAPermissionActivity permissions = OATesting.openModule(home, 12, OAPermissionActivity.class);
        ListView mine = permissions.findViewById(R.id.list);
        Replies.until(() -> mine.getAdapter() != null && mine.getAdapter().getCount() == 1);
        assertEquals("公告发布", ((OAPermissionListBean) mine.getAdapter().getItem(0)).name);
    }
}
