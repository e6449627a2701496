package com.app.dpw.oa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.backend.BackendStub;
import com.app.dpw.R;
import com.app.dpw.oa.activity.OAHomeActivity;
import com.app.dpw.session.ConfigPrefs;
import com.app.dpw.shop.activity.MyOpenShopActivity;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;
import com.app.testing.Replies;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * OA home reached from "my workplaces", and the gates it keeps: company management needs
 * permission 1 or 15, a closed company shows no details; the notice counts [1162] badge their modules.
 */
@RunWith(RobolectricTestRunner.class)
public class OAHomeTest extends OATesting {

    @Before
    public void setUp() {
        ConfigPrefs.getInstance().setCurrentTokenCode("code-1");
    }

    /** Opens my workplaces, taps the OA company and starts the OA home it opens. */
    static OAHomeActivity openHome(BackendStub backend, String status, String permissions) {
        backend.answer("Communication/Meminfo/workList", "[{\"id\":\"1\",\"name\":\"Acme\",\"status\":\"" + status
                + "\",\"company_id\":\"12\",\"store_id\":\"5\",\"type\":3}]");
        backend.answer("oa/v1.0/1154", permissions);
        backend.answer("oa/v1.0/1162", "{\"notice\":2,\"permission\":1}");
        backend.answer("Company/MyStore/index", "{\"store_name\":\"Acme Ltd\",\"logo\":\"http://img.example/a.png\",\"auth\":1,\"viewcount\":9}");
        backend.answer("Store/Store/index", "{\"description\":\"We make things\"}");
        MyOpenShopActivity shops = Robolectric.buildActivity(MyOpenShopActivity.class).setup().get();
        ListView list = ((PullToRefreshListView) shops.findViewById(R.id.my_open_shop_listview)).getRefreshableView();
        Replies.until(() -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount());
        shadowOf(list).performItemClick(list.getAdapter().getCount() - 1);
        Intent next = shadowOf(shops).getNextStartedActivity();
        assertEquals(OAHomeActivity.class.getName(), next.getComponent().getClassName());
        OAHomeActivity home = Robolectric.buildActivity(OAHomeActivity.class, next).setup().get();
        Replies.settle();
        return home;
    }

    @Test
    public void homeLoadsPermissionsAndShopHeader() {
        OAHomeActivity home = openHome(backend, "1", "[{\"id\":\"3\",\"name\":\"roster\",\"type\":\"1\"}]");
        assertEquals("12", ConfigPrefs.getInstance().getCompanyId());
        assertTrue(backend.last("oa/v1.0/1154").body.contains("\"company_id\":\"12\""));
        assertEquals("Acme Ltd", ((TextView) home.findViewById(R.id.shop_name_tv)).getText().toString());
        assertEquals(15, ((GridView) home.findViewById(R.id.home_grid)).getAdapter().getCount());
    }

    @Test
    public void companyManagementNeedsPermissionAndClosedCompanyShowsNoDetails() {
        OAHomeActivity home = openHome(backend, "0", "[{\"id\":\"3\",\"name\":\"roster\",\"type\":\"1\"}]");
        GridView grid = home.findViewById(R.id.home_grid);
        shadowOf(grid).performItemClick(11);
        assertEquals("你没有权限...", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());

        home.findViewById(R.id.shop_detail_layout).performClick();
        assertEquals("公司已关闭", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());

        // roster (position 0) opens, marked with the roster permission (3) the server gave
        shadowOf(grid).performItemClick(0);
        Intent roster = shadowOf(home).getNextStartedActivity();
        assertNotNull(roster);
        assertTrue(roster.getBooleanExtra("extra:permission", false));
    }

    @Test
    public void noticeCountsBadgeTheirModules() {
        OAHomeActivity home = openHome(backend, "1", "[]");
        String body = backend.last("oa/v1.0/1162").body;
        assertTrue(body, body.contains("\"key\":\"token-1\"") && body.contains("\"company_id\":\"12\""));
        GridView grid = home.findViewById(R.id.home_grid);
        assertEquals("announcements: 2 new", View.VISIBLE, badge(grid, 1));
        assertEquals("policies: none new", View.GONE, badge(grid, 2));
        assertEquals("permissions: 1 new", View.VISIBLE, badge(grid, 12));

        // the permission count goes on to the permission screen
        shadowOf(grid).performItemClick(12);
        assertEquals(1, shadowOf(home).getNextStartedActivity().getIntExtra("extra:is_has_new_permission", 0));
    }

    private static int badge(GridView grid, int position) {
        return grid.getChildAt(position).findViewById(R.id.item_new_message_tag).getVisibility();
    }
}
