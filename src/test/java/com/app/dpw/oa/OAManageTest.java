package com.app.dpw.oa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.app.backend.BackendStub;
import com.app.dpw.R;
import com.app.dpw.oa.activity.OAHomeActivity;
import com.app.dpw.oa.activity.OAManageActivity;
import com.app.dpw.oa.activity.OAPermissionManageActivity;
import com.app.dpw.session.ConfigPrefs;
import com.app.testing.FreshPrefs;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Company management menu (job 27): each entry checks the permission codes the home loaded;
 * with the announcement code the nested menus lead on to the publish-rights group (jobs 7, 26).
 * The menu's list counts a leading header row, as its click handler says.
 */
@RunWith(RobolectricTestRunner.class)
public class OAManageTest {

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

    /** The company-management entry under the home header (the title bar's right side shares). */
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

    @Test
    public void announcementCodeOpensOnlyAnnouncementManagement() {
        OAHomeActivity home = OAHomeTest.openHome(backend, "1", "[{\"id\":\"5\",\"name\":\"公告发布\",\"type\":\"1\"}]");
        companyManagement(home).performClick();
        OAManageActivity company = OATesting.follow(home, OAManageActivity.class);
        assertEquals(3, rows(company).getAdapter().getCount() - rows(company).getHeaderViewsCount());

        shadowOf(rows(company)).performItemClick(1); // permissions: admin only
        assertEquals("您没有权限", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(company).getNextStartedActivity());

        shadowOf(rows(company)).performItemClick(3); // function management
        OAManageActivity functions = OATesting.follow(company, OAManageActivity.class);
        shadowOf(rows(functions)).performItemClick(2); // sign-in management needs 1, 6 or 12
        assertEquals("您没有权限", ShadowToast.getTextOfLatestToast());
        shadowOf(rows(functions)).performItemClick(4); // announcement management (5)
        OAManageActivity announcements = OATesting.follow(functions, OAManageActivity.class);

        backend.answer("oa/v1.0/1155", "[]");
        shadowOf(rows(announcements)).performItemClick(2); // who may publish
        OATesting.follow(announcements, OAPermissionManageActivity.class);
        assertEquals(true, backend.last("oa/v1.0/1155").body.contains("\"5\""));
    }

    @Test
    public void noCodesNoMenu() {
        OAHomeActivity home = OAHomeTest.openHome(backend, "1", "[]");
        companyManagement(home).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
