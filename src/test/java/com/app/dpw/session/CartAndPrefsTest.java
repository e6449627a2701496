package com.app.dpw.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.app.dpw.app.App;
import com.app.dpw.shop.bean.Goods;
import com.app.dpw.shop.bean.GroupGoods;
import com.app.dpw.utils.CartManager;
import com.app.testing.FreshPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.List;

/** The local cart store and the preferences. */
@RunWith(RobolectricTestRunner.class)
public class CartAndPrefsTest {

    @Before
    public void setUp() {
        FreshPrefs.reset();
    }

    private static Goods goods(String id, String price) {
        Goods goods = new Goods();
        goods.goods_id = id;
        goods.goods_name = "goods " + id;
        goods.goods_price = new BigDecimal(price);
        goods.goods_pay_price = new BigDecimal(price);
        goods.store_id = "7";
        goods.store_name = "Corner Shop";
        return goods;
    }

    @Test
    public void cartAddsCountsUnchecksAndClears() {
        CartManager cart = CartManager.getInstance();
        cart.clear();
        cart.addGoods(goods("1", "2.50"));
        cart.addGoods(goods("1", "2.50"));
        cart.addGoods(goods("2", "10"));

        GroupGoods shop = cart.getGroupGoods("7");
        assertEquals(3, shop.num);
        assertEquals(0, new BigDecimal("15").compareTo(shop.total_price));
        assertEquals("Corner Shop", shop.store_name);

        cart.removeGoods("1");
        cart.setChecked("2", false);
        shop = cart.getGroupGoods("7");
        assertEquals(1, shop.num);
        assertEquals(0, new BigDecimal("2.5").compareTo(shop.total_price));
        assertEquals(2, cart.getGoodsList().size());

        cart.remove("1");
        assertNull(cart.getGoods("1"));
        cart.clear();
        assertTrue(cart.getGoodsList().isEmpty());
    }

    /** Goods are grouped per store; adding in one shop leaves only that shop's goods checked. */
    @Test
    public void cartGroupsGoodsPerStoreAndAShopPickUnchecksTheOthers() {
        CartManager cart = CartManager.getInstance();
        cart.clear();
        Goods other = goods("3", "4");
        other.store_id = "8";
        other.store_name = "Tea House";
        cart.addGoods(other);
        cart.addGoods(goods("1", "2.50"));
        cart.updateStore("7");

        List<GroupGoods> stores = cart.getStoreCarts();
        assertEquals(2, stores.size());
        for (GroupGoods store : stores) {
            assertEquals(1, store.goods.size());
            assertEquals(store.store_id, store.goods.get(0).store_id);
            assertEquals("7".equals(store.store_id), store.checked);
        }
        assertEquals(0, cart.getGroupGoods("8").num);
        assertEquals(1, cart.getGroupGoods("7").num);
    }

    @Test
    public void tokensUserInfoAndPasswordAreKept() {
        ConfigPrefs prefs = ConfigPrefs.getInstance();
        prefs.setCurrentTokenCode("");
        assertFalse(App.getInstance().isLoggedIn());
        prefs.setCurrentTokenCode("member-key");
        assertTrue(App.getInstance().isLoggedIn());

        prefs.setUserInfo("{\"member_id\":\"42\",\"nickname\":\"Li\",\"member_name\":\"13800000000\",\"vip\":2}");
        assertEquals("42", prefs.getUserInfo().member_id);
        assertEquals("13800000000", prefs.getUserInfo().mobile);
        assertEquals(2, prefs.getUserInfo().vip);

        prefs.setUserPwd("secret");
        String stored = App.getInstance().getSharedPreferences("DbConfig", Context.MODE_PRIVATE)
                .getString("user_pwd", null);
        assertTrue(stored != null && !"secret".equals(stored));
        assertEquals("secret", prefs.getUserPwd());
    }
}
