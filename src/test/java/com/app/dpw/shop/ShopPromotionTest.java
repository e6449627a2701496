package com.app.dpw.shop;

import static com.app.dpw.shop.ShopTesting.follow;
import static com.app.dpw.shop.ShopTesting.lastToast;
import static com.app.dpw.shop.ShopTesting.mineTab;
import static com.app.dpw.shop.ShopTesting.signIn;
import static com.app.dpw.shop.ShopTesting.start;
import static com.app.dpw.shop.ShopTesting.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.app.backend.BackendStub;
import com.app.dpw.R;
import com.app.dpw.shop.activity.MyOpenShopActivity;
import com.app.dpw.shop.activity.MyShopBusinessActivitiesActivity;
import com.app.dpw.shop.activity.MyShopEditBusinessActivitiesActivity;
import com.app.dpw.shop.activity.MyShopIndexActivity;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;
import com.app.testing.FreshPrefs;
import com.app.testing.Replies;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The shop's promotion (minimum price, note, discount tiers). */
@RunWith(RobolectricTestRunner.class)
public class ShopPromotionTest {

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

    /** My workplaces, the shop row, the shop dashboard: as the app gets there. */
    static MyShopIndexActivity openShop() {
        MyOpenShopActivity places = follow(mineTab(), R.id.my_shop_layout, MyOpenShopActivity.class);
        ListView list = ((PullToRefreshListView) places.findViewById(R.id.my_open_shop_listview)).getRefreshableView();
        Replies.until(() -> list.getAdapter().getCount() > list.getHeaderViewsCount());
        int row = list.getHeaderViewsCount();
        list.performItemClick(list.getAdapter().getView(row, null, list), row, 0);
        MyShopIndexActivity shop = start(places, MyShopIndexActivity.class);
        Replies.until(() -> text(shop, R.id.shop_name_tv).equals("Tea shop"));
        return shop;
    }

    @Test
    public void aTierIsAddedAndThePromotionSaved() throws Exception {
        backend.answer("Store/MyStore/isActivity", "{\"id\":\"act1\",\"min_price\":\"20.00\",\"note\":\"Free tea\","
                + "\"status\":\"1\",\"items\":[{\"id\":\"i1\",\"price\":\"100\",\"amount\":\"10\"}]}");
        backend.answer("Store/MyStore/addItem", "\"\"");
        backend.answer("Store/MyStore/editActivity", "\"\"");
        MyShopBusinessActivitiesActivity promotion = follow(openShop(), R.id.business_activities_tv,
                MyShopBusinessActivitiesActivity.class);
        Replies.until(() -> text(promotion, R.id.price_et).equals("20.00"));
        assertEquals("s1", new JSONObject(backend.last("Store/MyStore/isActivity").body).getString("store_id"));
        assertEquals("继续添加", text(promotion, R.id.add_tv));

        promotion.findViewById(R.id.add_rela).performClick();
        Intent asked = shadowOf(promotion).peekNextStartedActivityForResult().intent;
        MyShopEditBusinessActivitiesActivity tier = start(promotion, MyShopEditBusinessActivitiesActivity.class);
        ((EditText) tier.findViewById(R.id.full_et)).setText("200");
        ((EditText) tier.findViewById(R.id.less_et)).setText("10");
        tier.findViewById(R.id.save_tv).performClick();
        assertEquals("优惠金额不能小于100元的优惠", lastToast());
        assertNull(backend.last("Store/MyStore/addItem"));

        ((EditText) tier.findViewById(R.id.less_et)).setText("25");
        tier.findViewById(R.id.save_tv).performClick();
        Replies.until(tier::isFinishing);
        JSONObject item = new JSONObject(backend.last("Store/MyStore/addItem").body);
        assertEquals("act1", item.getString("activity_id"));
        assertEquals("200", item.getString("price"));
        assertEquals("25", item.getString("amount"));
        shadowOf(promotion).receiveResult(asked, Activity.RESULT_OK, null);
        Replies.settle();
        assertEquals(2, backend.requests().stream().filter(r -> r.path.equals("Store/MyStore/isActivity")).count());

        ((EditText) promotion.findViewById(R.id.price_et)).setText("30");
        promotion.findViewById(R.id.save_tv).performClick();
        Replies.until(promotion::isFinishing);
        JSONObject saved = new JSONObject(backend.last("Store/MyStore/editActivity").body);
        assertEquals("act1", saved.getString("activity_id"));
        assertEquals("30", saved.getString("min_price"));
        assertEquals("1", saved.getString("status"));
    }
}
