package com.app.dpw.utils;

import com.app.dpw.app.App;
import com.app.dpw.session.ParkDataStore;
import com.app.dpw.shop.bean.Goods;
import com.app.dpw.shop.bean.GroupGoods;

import java.util.ArrayList;
import java.util.List;

/**
 * The shopping cart: goods grouped by store, each with a count and a checked flag, kept in the
 * app's data store (table goods_zjz). Several ParkDataStore methods are named after other tables
 * but work on goods_zjz; each call below says what its body does.
 */
public class CartManager {

    private static CartManager instance;

    public static synchronized CartManager getInstance() {
        if (instance == null) {
            instance = new CartManager();
        }
        return instance;
    }

    private ParkDataStore store() {
        return App.getInstance().getDataManager();
    }

    /** Adds one to the goods' count, or puts the goods in with its count (at least 1). */
    public void addGoods(Goods goods) {
        store().deleteGoods(goods);
    }

    /** Takes one off the goods' count; the goods leave the cart at zero. */
    public void removeGoods(String goodsId) {
        store().deleteAlarm(goodsId);
    }

    /** Takes the goods out of the cart, whatever its count. */
    public void remove(String goodsId) {
        store().deleteMessages(goodsId);
    }

    /** The goods with this id in the cart, or null. */
    public Goods getGoods(String goodsId) {
        return store().getGoods(goodsId);
    }

    /** All goods in the cart. */
    public List<Goods> getGoodsList() {
        List<Goods> list = new ArrayList<Goods>();
        for (GroupGoods group : store().getAllGroupGoods()) {
            list.addAll(group.goods);
        }
        return list;
    }

    /** The cart's stores, each with its goods. */
    public List<GroupGoods> getStoreCarts() {
        return store().getAllGroupGoods();
    }

    /** The checked goods of a store with their count (num) and total price. */
    public GroupGoods getGroupGoods(String storeId) {
        return store().getGroupGoodsByShop(storeId);
    }

    public void setChecked(String goodsId, boolean checked) {
        store().setMessageFlag(goodsId, checked);
    }

    /** Unchecks every other goods, as for buying just this one. */
    public void checkGoods(String goodsId) {
        store().deleteGoodsById(goodsId);
    }

    /** Unchecks the goods of every other store. */
    public void updateStore(String storeId) {
        store().deleteGroupGoodsById(storeId);
    }

    /** Sets the price the goods are paid at. */
    public void updatePrice(String goodsId, String payPrice) {
        store().deleteRouteHistory(goodsId, payPrice);
    }

    /** Replaces the whole cart with these groups. */
    public void saveGroups(List<GroupGoods> groups) {
        store().saveGroupGoods(groups);
    }

    /** Empties the cart. */
    public void clear() {
        store().clearAlarms();
    }
}
