package com.app.dpw.shop;

import static com.app.dpw.shop.ShopTesting.follow;
import static com.app.dpw.shop.ShopTesting.lastToast;
import static com.app.dpw.shop.ShopTesting.signIn;
import static com.app.dpw.shop.ShopTesting.start;
import static com.app.dpw.shop.ShopTesting.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.app.backend.BackendStub;
import com.app.dpw.R;
import com.app.dpw.shop.activity.MyShopAddShopkeeperAndCustomServiceActivity;
import com.app.dpw.shop.activity.MyShopSelectCustomServiceActivity;
import com.app.dpw.shop.bean.ShopkeeperAndCustomServiceBean;
import com.app.testing.FreshPrefs;
import com.app.testing.Replies;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The shop's staff; only a real-named member becomes shopkeeper, others get a notice. */
@RunWith(RobolectricTestRunner.class)
public class ShopStaffTest {

    private BackendStub backend;

    @Before
    public void setUp() {
        FreshPrefs.reset();
        backend = BackendStub.start();
        signIn();
        backend.answer("Communication/Meminfo/workList", "[{\"store_id\":\"s1\",\"name\":\"Tea shop\",\"type\":1}]");
        backend.answer("Store/MyStore/storeDetail", "{\"store_id\":\"s1\",\"store_name\":\"Tea shop\",\"status\":1}");
        backend.answer("Store/MyStore/index", "{\"store_id\":\"s1\",\"store_name\":\"Tea shop\",\"auth\":1,\"is_bond\":1}");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Taps the member's row on screen, as a person picks it. */
    private static void clickMember(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(((ShopkeeperAndCustomServiceBean) list.getAdapter().getItem(i)).nickname)) {
                View row = list.getChildAt(i - list.getFirstVisiblePosition());
                float x = row.getLeft() + row.getWidth() / 2f;
                float y = row.getTop() + row.getHeight() / 2f;
                long now = SystemClock.uptimeMillis();
                list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
                list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                return;
            }
        }
        throw new AssertionError("no member " + name);
    }

    /** Opens the shop's staff screen, which holds one customer service, and waits for it. */
    private MyShopAddShopkeeperAndCustomServiceActivity openStaff() {
        backend.answer("Store/MyStore/userinfo", "[{\"member_id\":\"m2\",\"nickname\":\"Wang\",\"type\":\"2\",\"auth\":\"1\"}]");
        MyShopAddShopkeeperAndCustomServiceActivity staff = follow(ShopPromotionTest.openShop(), R.id.add_service_tv,
                MyShopAddShopkeeperAndCustomServiceActivity.class);
        RecyclerView services = (RecyclerView) staff.findViewById(R.id.add_custom_service_recycler_view);
        Replies.until(() -> backend.last("Store/MyStore/userinfo") != null && services.getAdapter().getItemCount() > 1);
        return staff;
    }

    @Test
    public void aRealNamedMemberBecomesShopkeeper() throws Exception {
        backend.answer("Store/MyStore/enableuser", "[{\"member_id\":\"m3\",\"nickname\":\"Li\",\"auth\":\"0\"},"
                + "{\"member_id\":\"m4\",\"nickname\":\"Zhao\",\"auth\":\"1\"}]");
        backend.answer("Communication/Message/inviteAuth", "\"\"");
        backend.answer("Store/MyStore/adduser", "\"\"");
        MyShopAddShopkeeperAndCustomServiceActivity staff = openStaff();
        assertEquals("s1", new JSONObject(backend.last("Store/MyStore/userinfo").body).getString("store_id"));

        staff.findViewById(R.id.add_shopkeeper_iv).performClick();
        Intent asked = shadowOf(staff).peekNextStartedActivityForResult().intent;
        MyShopSelectCustomServiceActivity pick = start(staff, MyShopSelectCustomServiceActivity.class);
        ListView list = (ListView) pick.findViewById(R.id.select_shopkeep_listView);
        Replies.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        assertEquals("1", new JSONObject(backend.last("Store/MyStore/enableuser").body).getString("type"));

        clickMember(list, "Li");
        shadowOf(pick.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.sure_tv).performClick();
        Replies.settle();
        assertEquals("m3", new JSONObject(backend.last("Communication/Message/inviteAuth").body).getString("member_id"));
        assertEquals("已将实名通知发送给对方", lastToast());
        pick.findViewById(R.id.sure_tv).performClick();
        assertEquals("请选择", lastToast());
        assertNull(backend.last("Store/MyStore/adduser"));

        clickMember(list, "Zhao");
        pick.findViewById(R.id.sure_tv).performClick();
        Replies.until(pick::isFinishing);
        JSONObject added = new JSONObject(backend.last("Store/MyStore/adduser").body);
        assertEquals("m4", added.getJSONArray("member_id").getString(0));
        assertEquals("1", added.getString("type"));
        shadowOf(staff).receiveResult(asked, Activity.RESULT_OK, shadowOf(pick).getResultIntent());
        assertEquals("Zhao", text(staff, R.id.add_shopkeeper_name_tv));
    }

    @Test
    public void theSearchNarrowsTheMembersAndWidensAgain() throws Exception {
        backend.answer("Store/MyStore/enableuser", "[{\"member_id\":\"m3\",\"nickname\":\"Li\",\"auth\":\"1\"},"
                + "{\"member_id\":\"m4\",\"nickname\":\"Zhao\",\"auth\":\"1\"},"
                + "{\"member_id\":\"m5\",\"nickname\":\"Zou\",\"auth\":\"1\"}]");
        MyShopAddShopkeeperAndCustomServiceActivity staff = openStaff();
        staff.findViewById(R.id.add_shopkeeper_iv).performClick();
        MyShopSelectCustomServiceActivity pick = start(staff, MyShopSelectCustomServiceActivity.class);
        ListView list = (ListView) pick.findViewById(R.id.select_shopkeep_listView);
        Replies.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        EditText search = (EditText) pick.findViewById(R.id.search_et);
        search.setText("Zh");
        Replies.until(() -> list.getAdapter().getCount() == 1);
        search.setText("Z");
        Replies.until(() -> list.getAdapter().getCount() == 2);
    }
}
