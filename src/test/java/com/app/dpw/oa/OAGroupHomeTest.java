package com.app.dpw.oa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.group.activity.GroupHomeActivity;
import com.app.dpw.oa.activity.RosterActivity;
import com.app.dpw.session.ConfigPrefs;
import com.app.dpw.shop.activity.MyOpenShopActivity;
import com.app.dpw.shop.activity.MyShopIndexActivity;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;
import com.app.testing.Replies;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Organisation home, opened from my workplaces for an association (type 4). */
@RunWith(RobolectricTestRunner.class)
public class OAGroupHomeTest extends OATesting {

    private GroupHomeActivity openGroupHome(String status, String permissions) {
        backend.answer("Communication/Meminfo/workList", "[{\"id\":\"2\",\"name\":\"Hikers\",\"status\":\"" + status
                + "\",\"company_id\":\"31\",\"store_id\":\"8\",\"type\":4}]");
        backend.answer("oa/v1.0/1154", permissions);
        backend.answer("oa/v1.0/1162", "{\"notice\":1}");
        backend.answer("Orgnize/MyStore/index", "{\"store_name\":\"Hikers\",\"viewcount\":42,\"add_time\":\"\"}");
        backend.answer("Store/Store/index", "{\"description\":\"We walk\"}");
        MyOpenShopActivity shops = Robolectric.buildActivity(MyOpenShopActivity.class).setup().get();
        ListView list = ((PullToRefreshListView) shops.findViewById(R.id.my_open_shop_listview)).getRefreshableView();
        Replies.until(() -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount());
        shadowOf(list).performItemClick(list.getAdapter().getCount() - 1);
        Intent next = shadowOf(shops).getNextStartedActivity();
        assertEquals(GroupHomeActivity.class.getName(), next.getComponent().getClassName());
        GroupHomeActivity home = Robolectric.buildActivity(GroupHomeActivity.class, next).setup().get();
        Replies.settle();
        return home;
    }

    @Test
    public void homeShowsTheAssociationAndOpensPermittedModules() {
        GroupHomeActivity home = openGroupHome("1", "[{\"id\":\"15\",\"name\":\"shop\",\"type\":\"1\"}]");
        assertEquals("31", ConfigPrefs.getInstance().getCompanyId());
        assertEquals("Hikers", ((TextView) home.findViewById(R.id.group_tv_name)).getText().toString());
        assertEquals("42", ((TextView) home.findViewById(R.id.group_tv_num)).getText().toString());
        assertEquals("- -", ((TextView) home.findViewById(R.id.group_tv_time)).getText().toString());

        GridView grid = home.findViewById(R.id.group_grid);
        shadowOf(grid).performItemClick(0);
        Intent roster = shadowOf(home).getNextStartedActivity();
        assertEquals(RosterActivity.class.getName(), roster.getComponent().getClassName());
        assertFalse(roster.getBooleanExtra("extra:permission", true));

        shadowOf(grid).performItemClick(10);
        Intent shop = shadowOf(home).getNextStartedActivity();
        assertEquals(MyShopIndexActivity.class.getName(), shop.getComponent().getClassName());
    }

    @Test
    public void shopNeedsPermissionAndClosedAssociationShowsNoPage() {
        GroupHomeActivity home = openGroupHome("0", "[{\"id\":\"3\",\"name\":\"roster\",\"type\":\"1\"}]");
        shadowOf((GridView) home.findViewById(R.id.group_grid)).performItemClick(10);
        assertEquals("你没有权限...", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());

        home.findViewById(R.id.group_rl_details).performClick();
        assertEquals("社团已关闭", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
        assertTrue(backend.last("oa/v1.0/1154").body.contains("\"company_id\":\"31\""));
    }
}
