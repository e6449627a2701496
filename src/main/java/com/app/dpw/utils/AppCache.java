package com.app.dpw.utils;

import com.app.dpw.app.App;
import com.app.dpw.bean.ShoppingCar;
import com.app.dpw.shop.bean.Goods;

import java.math.BigDecimal;

/**
 * Counts and totals of the older per-shop cart (ShoppingCar, table goods): changed counts are
 * written to the app's data store.
 */
public class AppCache {

    private static AppCache instance;

    public static synchronized AppCache getInstance() {
        if (instance == null) {
            instance = new AppCache();
        }
        return instance;
    }

    /** Adds count units of the goods and stores the new count. */
    public void addGoods(Goods goods, int count) {
        goods.goods_num += count;
        App.getInstance().getDataManager().saveGoods(goods);
    }

    /** Takes count units off the goods; at zero the goods leave the store. */
    public void removeGoods(Goods goods, int count) {
        goods.goods_num = Math.max(0, goods.goods_num - count);
        if (goods.goods_num == 0) {
            // this store method deletes the goods row of (goods id, shop id)
            App.getInstance().getDataManager().saveRouteHistory(goods.goods_id, goods.store_id);
        } else {
            App.getInstance().getDataManager().saveGoods(goods);
        }
    }

    public int getGoodsNum(Goods goods) {
        return goods.goods_num;
    }

    public int getTotalCount(ShoppingCar car) {
        int count = 0;
        for (Goods goods : car.goods) {
            count += goods.goods_num;
        }
        return count;
    }

    /** Sum of price times count over the car's goods, at the pay price when payPrice is set. */
    public BigDecimal getTotalPrice(ShoppingCar car, boolean payPrice) {
        BigDecimal total = BigDecimal.ZERO;
        for (Goods goods : car.goods) {
            BigDecimal price = payPrice ? goods.goods_pay_price : goods.goods_price;
            if (price != null) {
                total = total.add(price.multiply(new BigDecimal(goods.goods_num)));
            }
        }
        return total;
    }
}
