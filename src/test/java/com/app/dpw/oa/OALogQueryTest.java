package com.app.dpw.oa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.activity.OAHomeActivity;
import com.app.dpw.oa.activity.OALogDetailsActivity;
import com.app.dpw.oa.activity.OALogListActivity;
import com.app.dpw.oa.activity.OALogManageActivity;
import com.app.dpw.oa.activity.OALogQueryActivity;
import com.app.dpw.oa.activity.OAManageActivity;
import com.app.dpw.oa.activity.OASelectDeptMemberActivity;
import com.app.dpw.session.ConfigPrefs;
import com.app.library.widget.pulltorefresh.PullToRefreshExpandableListView;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;
import com.app.testing.Replies;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Log admin query (oa 23): company management, log management, the weekly period list, a monthly query over chosen members, one log. */
@RunWith(RobolectricTestRunner.class)
public class OALogQueryTest extends OATesting {

    @Before
    public void setUp() {
        ConfigPrefs.getInstance().setCurrentTokenCode("code-1");
    }

    private static View companyManagement(OAHomeActivity home) {
        ViewGroup page = (ViewGroup) home.findViewById(R.id.home_grid).getParent();
        for (int i = 0; i < page.getChildCount(); i++) {
            View child = page.getChildAt(i);
            if (child.getId() == R.id.right_tv && child.getVisibility() == View.VISIBLE) return child;
        }
        throw new AssertionError("no company management entry");
    }

    private static ListView rows(OAManageActivity menu) {
        return ((PullToRefreshListView) menu.findViewById(R.id.list)).getRefreshableView();
    }

    /** Company management, function management, log management, then the query of that grid position. */
    private OALogQueryActivity openQuery(int period) {
        OAHomeActivity home = OAHomeTest.openHome(backend, "1", "[{\"id\":\"13\",\"name\":\"log\",\"type\":\"1\"}]");
        companyManagement(home).performClick();
        OAManageActivity company = OATesting.follow(home, OAManageActivity.class);
        shadowOf(rows(company)).performItemClick(3); // function management
        OAManageActivity functions = OATesting.follow(company, OAManageActivity.class);
        shadowOf(rows(functions)).performItemClick(3); // log management (13)
        OALogManageActivity manage = OATesting.follow(functions, OALogManageActivity.class);
        shadowOf((GridView) manage.findViewById(R.id.log_grid)).performItemClick(period);
        return OATesting.follow(manage, OALogQueryActivity.class);
    }

    @Test
    public void weeklyPeriodListShowsTheWeeks() {
        backend.answer("oa/v1.0/1009", "[\"3.1-3.5\",\"3.6-3.12\",\"3.13-3.19\",\"3.20-3.26\",\"3.27-3.31\"]");
        OALogQueryActivity query = openQuery(1); // weekly
        query.findViewById(R.id.log_btn_date).performClick();
        ListView weeks = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.list);
        Replies.until(() -> weeks.getAdapter().getCount() == 5);
        shadowOf(weeks).populateItems();
        assertEquals("第二周\u30003.6-3.12", ((TextView) weeks.getChildAt(1)).getText().toString());
        shadowOf(weeks).performItemClick(1);
        assertEquals("第二周", ((TextView) query.findViewById(R.id.log_tv_date)).getText().toString());
    }

    @Test
    public void monthlyQueryListsTheChosenMembersLogs() {
        OALogQueryActivity query = openQuery(2); // monthly

        query.findViewById(R.id.log_btn_query).performClick();
        assertEquals("请选择时间", ShadowToast.getTextOfLatestToast());
        query.findViewById(R.id.log_btn_date).performClick();
        ListView months = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.list);
        shadowOf(months).performItemClick(2);
        assertEquals("三月", ((TextView) query.findViewById(R.id.log_tv_date)).getText().toString());
        query.findViewById(R.id.log_btn_query).performClick();
        assertEquals("请选择部门或成员", ShadowToast.getTextOfLatestToast());

        backend.answer("oa/v1.0/1023", "[{\"id\":\"12\",\"name\":\"Li\",\"department_title\":\"Sales\"},"
                + "{\"id\":\"13\",\"name\":\"Wang\",\"department_title\":\"Sales\"}]");
        query.findViewById(R.id.log_btn_range).performClick();
        Intent pick = shadowOf(query).getNextStartedActivityForResult().intent;
        assertEquals(OASelectDeptMemberActivity.class.getName(), pick.getComponent().getClassName());
        OASelectDeptMemberActivity members = Robolectric.buildActivity(OASelectDeptMemberActivity.class, pick).setup().get();
        ExpandableListView tree = ((PullToRefreshExpandableListView) members.findViewById(R.id.member_list)).getRefreshableView();
        Replies.until(() -> tree.getExpandableListAdapter().getGroupCount() == 1);
        tree.expandGroup(0);
        shadowOf(tree).populateItems();
        int li = tree.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0));
        tree.performItemClick(tree.getChildAt(li), li, tree.getItemIdAtPosition(li));
        members.findViewById(R.id.right_tv).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(members).getResultCode());
        shadowOf(query).receiveResult(pick, Activity.RESULT_OK, shadowOf(members).getResultIntent());
        assertEquals("Li", ((TextView) query.findViewById(R.id.log_tv_range)).getText().toString());

        backend.answer("oa/v1.0/1042", "[{\"id\":\"31\",\"member_name\":\"Li\",\"title\":\"March report\",\"time\":\"1488326400\",\"type\":\"3\"}]");
        query.findViewById(R.id.log_btn_query).performClick();
        OALogListActivity logs = OATesting.follow(query, OALogListActivity.class);
        String body = backend.last("oa/v1.0/1042").body;
        assertTrue(body, body.contains("\"date\":\"3\"") && body.contains("\"member_ids\":\"12\"") && body.contains("\"type\":\"3\""));
        ListView list = ((PullToRefreshListView) logs.findViewById(R.id.list)).getRefreshableView();
        Replies.until(() -> list.getAdapter().getCount() > list.getHeaderViewsCount());

        backend.answer("oa/v1.0/1041", "{\"member\":\"Li\",\"time\":\"1488326400\",\"title\":\"March report\",\"summary\":\"Sold a lot\"}");
        shadowOf(list).performItemClick(list.getHeaderViewsCount());
        OALogDetailsActivity details = OATesting.follow(logs, OALogDetailsActivity.class);
        Replies.until(() -> "Sold a lot".contentEquals(((TextView) details.findViewById(R.id.log_et_summary)).getText()));
        assertTrue(backend.last("oa/v1.0/1041").body.contains("\"id\":\"31\""));
    }
}
