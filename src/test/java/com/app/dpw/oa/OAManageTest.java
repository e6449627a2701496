package com.app.dpw.oa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.app.dpw.R;
import com.app.dpw.oa.activity.OAAnnouncementManageActivity;
import com.app.dpw.oa.activity.OACompanyMemberListActivity;
import com.app.dpw.oa.activity.OAEditTextActivity;
import com.app.dpw.oa.activity.OAHomeActivity;
import com.app.dpw.oa.activity.OAManageActivity;
import com.app.dpw.oa.activity.OAPermissionListActivity;
import com.app.dpw.oa.activity.OAPermissionManageActivity;
import com.app.dpw.oa.bean.OAPermissionUserListBean;
import com.app.dpw.session.ConfigPrefs;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;
import com.app.testing.Replies;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/**
 * Company management menu: each entry checks the permission codes the home loaded;
 * with the announcement code the nested menus lead on to the publish-rights group,
 * where a member not yet in the group is added; announcement management publishes one.
 * The menu's list counts a leading header row, as its click handler says.
 */
@RunWith(RobolectricTestRunner.class)
public class OAManageTest extends OATesting {

    @Before
    public void setUp() {
        ConfigPrefs.getInstance().setUserInfo("{\"member_id\":\"7\",\"member_name\":\"13800000000\",\"nickname\":\"Lin\"}");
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

        backend.answer("oa/v1.0/1155", "[{\"member_id\":\"12\",\"member_name\":\"Li\"}]");
        shadowOf(rows(announcements)).performItemClick(2); // who may publish
        OAPermissionManageActivity group = OATesting.follow(announcements, OAPermissionManageActivity.class);
        assertEquals(true, backend.last("oa/v1.0/1155").body.contains("\"5\""));
        GridView users = group.findViewById(R.id.permission_grid);
        Replies.until(() -> users.getAdapter().getCount() == 3); // Li, add, remove

        backend.answer("oa/v1.0/1023", "[{\"id\":\"12\",\"name\":\"Li\",\"department_title\":\"Sales\"},"
                + "{\"id\":\"13\",\"name\":\"Wang\",\"department_title\":\"Sales\"}]");
        shadowOf(users).performItemClick(1);
        Intent pick = shadowOf(group).getNextStartedActivityForResult().intent;
        assertEquals(OACompanyMemberListActivity.class.getName(), pick.getComponent().getClassName());
        OACompanyMemberListActivity members = Robolectric.buildActivity(OACompanyMemberListActivity.class, pick).setup().get();
        ExpandableListView tree = members.findViewById(R.id.list);
        Replies.until(() -> tree.getExpandableListAdapter().getGroupCount() == 1);
        assertEquals("Li is in the group already", 1, tree.getExpandableListAdapter().getChildrenCount(0));
        tree.expandGroup(0);
        shadowOf(tree).populateItems();
        int wang = tree.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0));
        tree.performItemClick(tree.getChildAt(wang), wang, tree.getItemIdAtPosition(wang));
        members.findViewById(R.id.right_tv).performClick();
        shadowOf(group).receiveResult(pick, Activity.RESULT_OK, shadowOf(members).getResultIntent());

        backend.answer("oa/v1.0/1150", "null");
        group.findViewById(R.id.right_tv).performClick();
        Replies.settle();
        String body = backend.last("oa/v1.0/1150").body;
        assertEquals(true, body.contains("\"member_ids\":\"13\"") && body.contains("\"group_id\":\"5\""));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backingOutOfRemovalKeepsTheGroup() {
        OAHomeActivity home = OAHomeTest.openHome(backend, "1", "[{\"id\":\"5\",\"name\":\"公告发布\",\"type\":\"1\"}]");
        companyManagement(home).performClick();
        OAManageActivity company = OATesting.follow(home, OAManageActivity.class);
        shadowOf(rows(company)).performItemClick(3); // function management
        OAManageActivity functions = OATesting.follow(company, OAManageActivity.class);
        shadowOf(rows(functions)).performItemClick(4); // announcement management (5)
        OAManageActivity announcements = OATesting.follow(functions, OAManageActivity.class);
        backend.answer("oa/v1.0/1155", "[{\"member_id\":\"12\",\"member_name\":\"Li\"}]");
        shadowOf(rows(announcements)).performItemClick(2); // who may publish
        OAPermissionManageActivity group = OATesting.follow(announcements, OAPermissionManageActivity.class);
        GridView users = group.findViewById(R.id.permission_grid);
        Replies.until(() -> users.getAdapter().getCount() == 3); // Li, add, remove

        shadowOf(users).performItemClick(2); // remove
        Intent remove = shadowOf(group).getNextStartedActivityForResult().intent;
        assertEquals(OAPermissionListActivity.class.getName(), remove.getComponent().getClassName());
        shadowOf(group).receiveResult(remove, Activity.RESULT_CANCELED, null); // the phone's back key

        shadowOf(users).performItemClick(2); // remove again: Li is still offered
        Intent again = shadowOf(group).getNextStartedActivityForResult().intent;
        assertEquals(OAPermissionListActivity.class.getName(), again.getComponent().getClassName());
        ArrayList<OAPermissionUserListBean> offered = again.getParcelableArrayListExtra("extra:list");
        assertEquals(1, offered.size());
        assertEquals("12", offered.get(0).member_id);
    }

    /** The group's add and remove cells show their own art, not the default head. */
    @Test
    public void addAndRemoveCellsShowTheirArt() {
        backend.answer("oa/v1.0/1155", "[]");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), OAPermissionManageActivity.class).putExtra("extra:id", "5");
        GridView users = Robolectric.buildActivity(OAPermissionManageActivity.class, open).setup().get().findViewById(R.id.permission_grid);
        Replies.settle();
        for (int cell = 0; cell < 2; cell++) {
            ImageView art = users.getAdapter().getView(cell, null, users).findViewById(R.id.item_avatar);
            Replies.until(() -> shadowOf(art.getDrawable()).getCreatedFromResId() != R.drawable.com_default_head_ic);
        }
    }

    /** Taps a field of the announcement form and types its text in the editor it opens. */
    private static void edit(OAAnnouncementManageActivity form, int field, String text) {
        form.findViewById(field).performClick();
        Intent open = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(OAEditTextActivity.class.getName(), open.getComponent().getClassName());
        OAEditTextActivity editor = Robolectric.buildActivity(OAEditTextActivity.class, open).setup().get();
        ((android.widget.EditText) editor.findViewById(R.id.edit_content)).setText(text);
        editor.findViewById(R.id.right_tv).performClick();
        shadowOf(form).receiveResult(open, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
    }

    @Test
    public void announcementManagementPublishes() {
        OAHomeActivity home = OAHomeTest.openHome(backend, "1", "[{\"id\":\"5\",\"name\":\"公告发布\",\"type\":\"1\"}]");
        companyManagement(home).performClick();
        OAManageActivity company = OATesting.follow(home, OAManageActivity.class);
        shadowOf(rows(company)).performItemClick(3);
        OAManageActivity functions = OATesting.follow(company, OAManageActivity.class);
        shadowOf(rows(functions)).performItemClick(4);
        OAManageActivity announcements = OATesting.follow(functions, OAManageActivity.class);
        shadowOf(rows(announcements)).performItemClick(1); // publish an announcement
        OAAnnouncementManageActivity form = OATesting.follow(announcements, OAAnnouncementManageActivity.class);

        edit(form, R.id.announcement_btn_title, "Holiday");
        form.findViewById(R.id.announcement_btn_send).performClick();
        assertNull(backend.last("oa/v1.0/1050"));
        edit(form, R.id.announcement_btn_text, "Closed on Monday");
        backend.answer("oa/v1.0/1050", "null");
        form.findViewById(R.id.announcement_btn_send).performClick();
        Replies.until(form::isFinishing);
        String body = backend.last("oa/v1.0/1050").body;
        assertEquals(body, true, body.contains("\"title\":\"Holiday\"") && body.contains("\"content\":\"Closed on Monday\""));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noCodesNoMenu() {
        OAHomeActivity home = OAHomeTest.openHome(backend, "1", "[]");
        companyManagement(home).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
