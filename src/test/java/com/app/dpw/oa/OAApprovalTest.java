package com.app.dpw.oa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.activity.ApproveDetailsActivity;
import com.app.dpw.oa.activity.ApproveListActivity;
import com.app.dpw.oa.activity.OAHomeActivity;
import com.app.dpw.oa.activity.OALaunchApproveListActivity;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;
import com.app.testing.Replies;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Approvals inbox: the list, an approval's details and the decision on it (agree, or refuse with a reason). */
@RunWith(RobolectricTestRunner.class)
public class OAApprovalTest extends OATesting {

    private ApproveListActivity inbox;

    /** Opens the inbox from the OA home and the approval waiting for me (41) from it. */
    private ApproveDetailsActivity openWaitingApproval() {
        OAHomeActivity home = OAHomeTest.openHome(backend, "1", "[]");
        backend.answer("oa/v1.0/1146", "[{\"id\":\"41\",\"title\":\"的请假\",\"member_name\":\"Li\",\"type\":\"2\",\"status\":\"0\",\"time\":\"1480000000\"}]");
        inbox = OATesting.openModule(home, 4, ApproveListActivity.class);
        ListView list = inboxRows();
        Replies.until(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() > 0);
        assertTrue(backend.last("oa/v1.0/1146").body.contains("\"page\":1"));

        backend.answer("oa/v1.0/1139", "{\"member_name\":\"Li\",\"department\":\"Sales\",\"status\":0,"
                + "\"checker\":[{\"member_name\":\"Wang\",\"status\":0}],\"data\":[{\"type\":1,\"title\":\"Days\",\"check\":\"2\"}]}");
        shadowOf(list).performItemClick(1);
        ApproveDetailsActivity details = OATesting.follow(inbox, ApproveDetailsActivity.class);
        Replies.until(() -> "Li".contentEquals(((TextView) details.findViewById(R.id.approve_tv_name)).getText()));
        assertTrue(backend.last("oa/v1.0/1139").body.contains("\"id\":\"41\""));
        return details;
    }

    private ListView inboxRows() {
        return ((PullToRefreshListView) inbox.findViewById(R.id.list)).getRefreshableView();
    }

    private static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void approveWaitingApprovalFromInbox() {
        ApproveDetailsActivity details = openWaitingApproval();
        backend.answer("oa/v1.0/1137", "null");
        details.findViewById(R.id.approve_btn_agree).performClick();
        popup().findViewById(R.id.sure).performClick();
        Replies.until(details::isFinishing);
        assertTrue(backend.last("oa/v1.0/1137").body.contains("\"data_id\":\"41\""));
        assertTrue(backend.last("oa/v1.0/1137").body.contains("\"opt\":\"1\""));
        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());
    }

    @Test
    public void refuseWaitingApprovalWithReason() {
        ApproveDetailsActivity details = openWaitingApproval();
        assertEquals(View.VISIBLE, details.findViewById(R.id.approve_layout_action).getVisibility());
        details.findViewById(R.id.approve_btn_refuse).performClick();
        View refuse = popup();
        refuse.findViewById(R.id.sure).performClick();
        assertEquals("请输入拒绝理由", ShadowToast.getTextOfLatestToast());
        assertNull(backend.last("oa/v1.0/1137"));

        ((EditText) refuse.findViewById(R.id.edit_refuse_reason)).setText("Too busy this week");
        backend.answer("oa/v1.0/1137", "null");
        refuse.findViewById(R.id.sure).performClick();
        Replies.until(details::isFinishing);
        String body = backend.last("oa/v1.0/1137").body;
        assertTrue(body, body.contains("\"data_id\":\"41\"") && body.contains("\"opt\":\"2\"")
                && body.contains("\"reason\":\"Too busy this week\""));
        assertEquals("审批成功", ShadowToast.getTextOfLatestToast());

        // the inbox reloads from page 1; the decided approval is no longer waiting
        backend.answer("oa/v1.0/1146", "[]");
        shadowOf(inbox).receiveResult(details.getIntent(), shadowOf(details).getResultCode(), null);
        Replies.until(() -> inboxRows().getAdapter().getCount() == inboxRows().getHeaderViewsCount());
    }

    /** The approvals I initiated (extra:index 1): two rows, or the empty page when there are none. */
    @Test
    public void launchedApprovalsShowRowsOrEmptyPage() {
        backend.answer("oa/v1.0/1136", "[{\"id\":\"51\",\"title\":\"Leave\",\"status\":\"0\",\"time\":\"1480000000\"},"
                + "{\"id\":\"52\",\"title\":\"Trip\",\"status\":\"1\",\"time\":\"1480000000\"}]");
        OALaunchApproveListActivity screen = openLaunchedApprovals();
        PullToRefreshListView list = screen.findViewById(R.id.approve_list);
        Replies.until(() -> list.getRefreshableView().getAdapter().getCount() - list.getRefreshableView().getHeaderViewsCount() == 2);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.no_data_layout).getVisibility());

        backend.answer("oa/v1.0/1136", "[]");
        OALaunchApproveListActivity empty = openLaunchedApprovals();
        Replies.until(() -> empty.findViewById(R.id.no_data_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, empty.findViewById(R.id.approve_list).getVisibility());
    }

    private static OALaunchApproveListActivity openLaunchedApprovals() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OALaunchApproveListActivity.class)
                .putExtra("extra:index", 1).putExtra("extra:title", "我发起的");
        return Robolectric.buildActivity(OALaunchApproveListActivity.class, intent).setup().get();
    }
}
