/*
 * Declares the local storage operations for this module: route search history keyed by origin and
 * terminal, and push messages grouped by a message-type string with a per-type flag. It also
 * covers single goods and shopping-car views, group goods looked up by shop, and alarm entries.
 * Callers depend only on this contract, not on how rows are stored.
 */
package com.app.dpw.session;

import com.app.dpw.bean.Message;
import com.app.dpw.bean.ShoppingCar;
import com.app.dpw.group.alarm.OAAlarmBean;
import com.app.dpw.shop.bean.Goods;
import com.app.dpw.shop.bean.GroupGoods;

import java.util.ArrayList;
import java.util.List;

public interface ParkDataStore {
    /** 保存路线搜索记录 */
    public void saveRouteHistory(String origin, String terminal);

    /** 删除路线搜索记录 */
    public void deleteRouteHistory(String origin, String terminal);

    /** 清除路线搜索记录 */
    public void clearSearchHistory();

    /** 保存推送信息 */
    public void saveMessages(String message_type, List<Message> messages);

    /** 获取推送信息 */
    public List<Message> getMessages(String message_type);

    /** 删除指定类型的推送信息 */
    public void deleteMessages(String message_type);

    /** 改变推送信息提示 */
    public void setMessageFlag(String message_type, boolean new_flag);

    /** 清除所有推送信息 */
    public void clearMessages();

    /** 保存商品数据 */
    public void saveGoods(Goods goods);

    public List<ShoppingCar> getShoppingCars();

    /** 获取单条商品 */
    public Goods getGoods(String goods_id);

    public void clearGoods();

    /** 删除单条商品 */
    public void deleteGoods(Goods goods);

    /**
     * Takes a bare id, unlike deleteGoods, which takes the whole Goods object.
     */
    public void deleteGoodsById(String goodsId);
    
    public void deleteGroupGoodsById(String goodsId);

    /** 保存组商品数据 */
    public void saveGroupGoods(List<GroupGoods> goods);

    /** 获取单条组商品 */
    public GroupGoods getGroupGoods(String shop_id);

    /** 获取全部组商品 */
    public List<GroupGoods> getAllGroupGoods();

    public GroupGoods getGroupGoodsByShop(String shop_id);

    public void saveAlarm(OAAlarmBean bean);

    public void clearAlarms();

    /**
     * Declared as ArrayList rather than List, so implementations must return that concrete type.
     */
    public ArrayList<OAAlarmBean> getAlarms();

    public void deleteAlarm(String alarmId);
}
