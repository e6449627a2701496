package com.app.dpw.shop;

import static com.app.dpw.shop.ShopTesting.follow;
import static com.app.dpw.shop.ShopTesting.lastToast;
import static com.app.dpw.shop.ShopTesting.signIn;
import static com.app.dpw.shop.ShopTesting.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.app.backend.BackendStub;
import com.app.dpw.R;
import com.app.dpw.shop.activity.MyOpenShopActivity;
import com.app.dpw.shop.activity.MyShopDetailActivity;
import com.app.testing.FreshPrefs;
import com.app.testing.Replies;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The shop profile edited and saved, and the shop closed from its menu. */
@RunWith(RobolectricTestRunner.class)
public class ShopEditShopTest {

    private BackendStub backend;

    @Before
    public void setUp() {
        FreshPrefs.reset();
        backend = BackendStub.start();
        signIn();
        backend.answer("Communication/Meminfo/workList", "[{\"store_id\":\"s1\",\"name\":\"Tea shop\",\"type\":1}]");
        backend.answer("Store/MyStore/index", "{\"store_id\":\"s1\",\"store_name\":\"Tea shop\",\"auth\":1,\"is_bond\":1}");
        backend.answer("Store/MyStore/storeDetail", "{\"store_id\":\"s1\",\"store_name\":\"Tea shop\",\"status\":1,"
                + "\"store_type\":1,\"label\":\"tea\",\"telephone\":\"555\",\"description\":\"Leaves\",\"address\":\"2 Hill St\","
                + "\"latitude\":\"31.2\",\"longitude\":\"121.5\",\"logo\":\"l.png\",\"business_hour\":\"09:00-21:00\","
                + "\"banner\":[{\"id\":\"b1\",\"img\":\"b.png\"}],\"area\":{\"area_id\":\"a1\",\"area_name\":\"Old town\"},"
                + "\"store_class\":{\"class_id\":\"k1\",\"class_name\":\"Tea\"}}");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static MyShopDetailActivity openProfile() {
        MyShopDetailActivity detail = follow(ShopPromotionTest.openShop(), R.id.shop_detail_tv, MyShopDetailActivity.class);
        Replies.until(() -> text(detail, R.id.telephone_et).equals("555"));
        return detail;
    }

    @Test
    public void theProfileIsSavedWithItsPlaceAndCategory() throws Exception {
        backend.answer("Store/MyStore/updateStore", "\"\"");
        MyShopDetailActivity detail = openProfile();
        assertEquals("Old town", text(detail, R.id.circle_tv));
        assertEquals("已选1张", text(detail, R.id.banner_tv));
        ((EditText) detail.findViewById(R.id.telephone_et)).setText("556");
        detail.findViewById(R.id.commit_tv).performClick();
        Replies.until(detail::isFinishing);
        JSONObject sent = new JSONObject(backend.last("Store/MyStore/updateStore").body);
        assertEquals("s1", sent.getString("store_id"));
        assertEquals("556", sent.getString("telephone"));
        assertEquals("k1", sent.getString("class_id"));
        assertEquals("a1", sent.getString("area_id"));
        assertEquals("09:00-21:00", sent.getString("business_hour"));
        assertEquals("b1", sent.getJSONArray("img").getString(0));
        assertEquals("保存成功~", lastToast());
    }

    @Test
    public void anOpenShopIsClosedFromItsMenu() throws Exception {
        backend.answer("Store/MyStore/updateStoreStatus", "\"操作成功\"");
        MyShopDetailActivity detail = openProfile();
        detail.findViewById(R.id.store_detail_setting_iv).performClick();
        ListView menu = shadowOf(detail.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.popup_list);
        TextView first = (TextView) menu.getAdapter().getView(0, null, menu).findViewById(R.id.text);
        assertEquals("关闭店铺", first.getText().toString());
        shadowOf(menu).performItemClick(0);
        Replies.until(detail::isFinishing);
        assertEquals("0", new JSONObject(backend.last("Store/MyStore/updateStoreStatus").body).getString("status"));
        assertEquals("关闭店铺成功", lastToast());
        Intent back = shadowOf(detail).getNextStartedActivity();
        assertEquals(MyOpenShopActivity.class.getName(), back.getComponent().getClassName());
    }
}
