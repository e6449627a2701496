package com.app.dpw.oa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.app.backend.BackendStub;
import com.app.dpw.R;
import com.app.dpw.oa.activity.OAApproveCreateActivity;
import com.app.dpw.oa.activity.OAHomeActivity;
import com.app.dpw.oa.activity.OAManageActivity;
import com.app.dpw.oa.activity.OAManageCommonUseActivity;
import com.app.dpw.session.ConfigPrefs;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;
import com.app.testing.FreshPrefs;
import com.app.testing.Replies;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Approval template designer (job 15): a new template needs a name and at least one control. */
@RunWith(RobolectricTestRunner.class)
public class OATemplateTest {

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
    public void newTemplateNeedsNameAndControls() {
        OAHomeActivity home = OAHomeTest.openHome(backend, "1", "[{\"id\":\"1\",\"name\":\"admin\",\"type\":\"1\"}]");
        ViewGroup page = (ViewGroup) home.findViewById(R.id.home_grid).getParent();
        for (int i = 0; i < page.getChildCount(); i++) {
            View child = page.getChildAt(i);
            if (child.getId() == R.id.right_tv && child.getVisibility() == View.VISIBLE) child.performClick();
        }
        OAManageActivity company = OATesting.follow(home, OAManageActivity.class);
        shadowOf(((PullToRefreshListView) company.findViewById(R.id.list)).getRefreshableView()).performItemClick(3);
        OAManageActivity functions = OATesting.follow(company, OAManageActivity.class);
        backend.answer("oa/v1.0/1132", "{\"data\":[]}");
        shadowOf(((PullToRefreshListView) functions.findViewById(R.id.list)).getRefreshableView()).performItemClick(1);
        OAManageCommonUseActivity templates = OATesting.follow(functions, OAManageCommonUseActivity.class);
        assertNotNull(backend.last("oa/v1.0/1132"));

        templates.findViewById(R.id.right_tv).performClick();
        OAApproveCreateActivity create = OATesting.follow(templates, OAApproveCreateActivity.class);
        create.findViewById(R.id.right_tv).performClick();
        assertEquals("审批名称不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) create.findViewById(R.id.approve_name_edt)).setText("请假");
        create.findViewById(R.id.right_tv).performClick();
        assertEquals("审批控件不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(backend.last("oa/v1.0/1131"));

        backend.answer("oa/v1.0/1130", "[{\"id\":\"3\",\"name\":\"单行输入框\"}]");
        create.findViewById(R.id.approve_create_add_ll).performClick();
        Replies.settle();
        assertNotNull(backend.last("oa/v1.0/1130"));
    }
}
