package com.app.dpw.oa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.backend.BackendStub;
import com.app.dpw.R;
import com.app.dpw.oa.activity.ApproveListActivity;
import com.app.dpw.oa.activity.OAApproveActivity;
import com.app.dpw.oa.activity.OAApproveSubmitActivity;
import com.app.dpw.oa.activity.OAHomeActivity;
import com.app.dpw.session.ConfigPrefs;
import com.app.library.widget.pulltorefresh.PullToRefreshGridView;
import com.app.testing.FreshPrefs;
import com.app.testing.Replies;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Approval hub (job 13), reached from the inbox's menu: templates with counts, then a form. */
@RunWith(RobolectricTestRunner.class)
public class OAApprovalHubTest {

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
    public void launchApprovalFromTemplate() {
        OAHomeActivity home = OAHomeTest.openHome(backend, "1", "[]");
        backend.answer("oa/v1.0/1146", "[]");
        ApproveListActivity inbox = OATesting.openModule(home, 4, ApproveListActivity.class);
        backend.answer("oa/v1.0/1132", "{\"check_count\":\"3\",\"notice_count\":\"0\",\"data\":[{\"id\":\"2\",\"name\":\"请假\"}]}");
        inbox.findViewById(R.id.right_iv).performClick();
        ListView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.popup_list);
        shadowOf(menu).performItemClick(0);
        OAApproveActivity hub = OATesting.follow(inbox, OAApproveActivity.class);
        GridView templates = ((PullToRefreshGridView) hub.findViewById(R.id.approve_grid)).getRefreshableView();
        Replies.until(() -> templates.getAdapter().getCount() > 0);
        assertEquals("3", ((TextView) templates.getRootView().findViewById(R.id.approve_tv_wait_num)).getText().toString());

        backend.answer("oa/v1.0/1138", "{\"name\":\"请假\",\"components\":[]}");
        shadowOf(templates).performItemClick(templates.getAdapter().getCount() - 1); // the first template, after the header row
        OATesting.follow(hub, OAApproveSubmitActivity.class);
        assertTrue(backend.last("oa/v1.0/1138").body.contains("\"2\""));
    }
}
