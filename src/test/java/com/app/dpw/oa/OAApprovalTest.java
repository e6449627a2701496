package com.app.dpw.oa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.app.backend.BackendStub;
import com.app.dpw.R;
import com.app.dpw.oa.activity.ApproveDetailsActivity;
import com.app.dpw.oa.activity.ApproveListActivity;
import com.app.dpw.oa.activity.OAHomeActivity;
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

/** Approvals inbox (job 12): the list, an approval's details and the decision on it. */
@RunWith(RobolectricTestRunner.class)
public class OAApprovalTest {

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
    public void approveWaitingApprovalFromInbox() {
        OAHomeActivity home = OAHomeTest.openHome(backend, "1", "[]");
        backend.answer("oa/v1.0/1146", "[{\"id\":\"41\",\"title\":\"的请假\",\"member_name\":\"Li\",\"type\":\"2\",\"status\":\"0\",\"time\":\"1480000000\"}]");
        ApproveListActivity inbox = OATesting.openModule(home, 4, ApproveListActivity.class);
        ListView list = ((PullToRefreshListView) inbox.findViewById(R.id.list)).getRefreshableView();
        Replies.until(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() > 0);
        assertTrue(backend.last("oa/v1.0/1146").body.contains("\"page\":1"));

        backend.answer("oa/v1.0/1139", "{\"member_name\":\"Li\",\"department\":\"Sales\",\"status\":0,"
                + "\"checker\":[{\"member_name\":\"Wang\",\"status\":0}],\"data\":[{\"type\":1,\"title\":\"Days\",\"check\":\"2\"}]}");
        shadowOf(list).performItemClick(1);
        ApproveDetailsActivity details = OATesting.follow(inbox, ApproveDetailsActivity.class);
        Replies.until(() -> "Li".contentEquals(((TextView) details.findViewById(R.id.approve_tv_name)).getText()));
        assertTrue(backend.last("oa/v1.0/1139").body.contains("\"id\":\"41\""));

        backend.answer("oa/v1.0/1137", "null");
        details.findViewById(R.id.approve_btn_agree).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.sure).performClick();
        Replies.until(details::isFinishing);
        assertTrue(backend.last("oa/v1.0/1137").body.contains("\"data_id\":\"41\""));
        assertTrue(backend.last("oa/v1.0/1137").body.contains("\"opt\":\"1\""));
        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());
    }
}
