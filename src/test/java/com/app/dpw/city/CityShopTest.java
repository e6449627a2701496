package com.app.dpw.city;

import static com.app.dpw.city.CityTestKit.click;
import static com.app.dpw.city.CityTestKit.opened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.app.backend.BackendStub;
import com.app.dpw.R;
import com.app.dpw.city.activity.CityShopConfirmActivity;
import com.app.dpw.city.activity.CityShopDetailActivity;
import com.app.dpw.city.activity.LoginActivity;
import com.app.dpw.session.ConfigPrefs;
import com.app.testing.Replies;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** City jobs 8 (a shop page, its login gate) and 10 (goods into the cart, the minimum order). */
@RunWith(RobolectricTestRunner.class)
public class CityShopTest {
    private BackendStub backend;

    @Before
    public void setUp() {
        backend = BackendStub.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void theShopPageShowsTheShopAndCallsOnlyForASignedInUser() throws Exception {
        CityShopDetailActivity shop = CityTestKit.shopPage(backend);
        assertEquals("Oolong and more", ((TextView) shop.findViewById(R.id.shop_introduce)).getText().toString());

        ConfigPrefs.getInstance().setCurrentTokenCode("");
        click(shop, R.id.phone_icon);
        opened(shop, LoginActivity.class);
        Replies.settle();
        assertNull(backend.last("Communication/Voip/index"));
    }

    @Test
    public void orderingStaysOffBelowTheShopsMinimumOrder() {
        backend.answer("Store/Store/goodsList", "{\"goodslist\":[{\"gc_id\":\"1\",\"gc_name\":\"Tea\",\"goods\":["
                + "{\"goods_id\":\"g1\",\"store_id\":\"31\",\"goods_name\":\"Oolong\",\"goods_price\":15.5,"
                + "\"goods_pay_price\":15.5,\"goods_num\":0,\"storage\":9,\"discount\":\"0\",\"card\":\"0\"}]}],"
                + "\"activity\":{\"min_price\":\"20\",\"items\":[]}}");
        CityShopDetailActivity shop = CityTestKit.shopPage(backend);
        ListView goods = shop.findViewById(R.id.pinnedListView);
        Replies.until(() -> goods.getAdapter() != null && goods.getAdapter().getCount() == 2);
        TextView placeOrder = shop.findViewById(R.id.place_an_order);

        goods.getAdapter().getView(1, null, goods).findViewById(R.id.add_icon).performClick();
        Replies.settle();
        assertFalse(placeOrder.isEnabled());
        assertEquals("还差4.5元", placeOrder.getText().toString());

        goods.getAdapter().getView(1, null, goods).findViewById(R.id.add_icon).performClick();
        Replies.settle();
        assertTrue(placeOrder.isEnabled());
        placeOrder.performClick();
        assertEquals("31", opened(shop, CityShopConfirmActivity.class).getStringExtra("extra:shop_id"));
    }
}
