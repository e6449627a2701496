/*
 * Stores a shopping cart, per-user leave messages and alarm times in one local SQLite database
 * opened through ParkDbHelper, and serves them through the ParkDataStore methods. The goods table
 * holds cart rows tagged with the current user id from ConfigPrefs and is read back grouped by
 * shop. The goods_zjz table holds store items with a quantity and a checked flag; the add,
 * decrement, selection and pricing methods change these, and the readers regroup the rows into
 * GroupGoods per store. t_leave_message keeps at most 15 messages per user, and oa_alarm keeps
 * hour and minute entries. Every method uses the single SQLiteDatabase opened in the constructor;
 * clearMessages closes it and nothing here reopens it, so it has to be the last call on an
 * instance.
 */
package com.app.dpw.session;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.app.dpw.bean.Message;
import com.app.dpw.bean.ShoppingCar;
import com.app.dpw.group.alarm.OAAlarmBean;
import com.app.dpw.shop.bean.Goods;
import com.app.dpw.shop.bean.GroupGoods;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.LogUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CartDatabase implements ParkDataStore {

	/**
	 * Created once in the constructor and used only to obtain the writable database.
	 */
	private ParkDbHelper helper;
	/**
	 * The one connection all methods share. It stays null if getWritableDatabase fails, and
	 * clearMessages sets it back to null. Only clearGoods and clearMessages test it for null;
	 * every other method calls it directly.
	 */
	private SQLiteDatabase database;

	public CartDatabase(Context context) {
		helper = new ParkDbHelper(context);
		openDatabase();
	}

	private void openDatabase() {
		// openDatabase is private and is called only from the constructor, where the field is
		// still null, so this call finds nothing to close.
		clearMessages();

		try {
			database = helper.getWritableDatabase();
		} catch (Exception e) {
			// The failure is logged and swallowed, which leaves database null for the rest of the
			// instance's life.
			logError(e);
		}
	}

	/**
	 * Logs only e.toString() under this class through LogUtils, so the stack trace is not passed
	 * along.
	 */
	public static void logError(Exception e) {
		LogUtils.error(CartDatabase.class, e.toString());
	}

	@Override
	public void clearMessages() {
		if (database != null) {
			database.close();
			database = null;
		}
	}

	private void closeCursor(Cursor cursor) {
		if (cursor != null) {
			cursor.close();
		}
	}

	@Override
	public void clearGoods() {
		// Removes the cart rows of every user, not only the current one, and does nothing when the
		// database failed to open.
		if (database != null) {
			database.execSQL("DELETE FROM goods");
		}
	}

	@Override
	public void saveGoods(Goods goods) {
		if (goods == null) {
			return;
		}

		// replace inserts the row, and where the table's constraints report a conflict it deletes
		// the clashing row first.
		ContentValues values = new ContentValues();
		values.put("goodsid", goods.goods_id);
		values.put("goodsnum", goods.goods_num);
		values.put("image", goods.goods_pic);

		values.put("name", goods.goods_name);
		values.put("shopname", goods.store_name);
		values.put("shopid", goods.store_id);
		// The price is stored as text so getShoppingCars can rebuild it with new BigDecimal. A
		// null price becomes the string "null", which fails to parse on read.
		values.put("yprice", goods.goods_price + "");
		// Tags the row with the current user id, which is the value getShoppingCars filters on, so
		// several users' carts share one table.
		values.put("parkId", ConfigPrefs.getInstance().getUserId());

		database.replace("goods", null, values);
	}

	@Override
	public void saveRouteHistory(String goodsId, String userId) {
		// Deletes the rows whose goodsid matches and whose shopid equals the second argument. A
		// null or empty goodsId skips the delete.
		if (!TextUtils.isEmpty(goodsId)) {
			database.execSQL("DELETE FROM goods WHERE goodsid = ? AND shopid = ? ", new String[] { goodsId, userId });
		}
	}

	@Override
	public List<ShoppingCar> getShoppingCars() {
		List<ShoppingCar> list = new ArrayList<ShoppingCar>();

		Cursor cursor = null;

		try {
			cursor = database.rawQuery("SELECT * FROM goods WHERE parkId = ?", new String[] { ConfigPrefs.getInstance().getUserId() });

			// An empty result returns the empty list, and the finally block still closes the
			// cursor.
			if (cursor == null || cursor.getCount() <= 0) {
				return list;
			}

			cursor.moveToFirst();

			while (!cursor.isAfterLast()) {
				Goods goods = new Goods();
				goods.goods_id = cursor.getString(cursor.getColumnIndexOrThrow("goodsid"));
				// goodsnum and yprice are parsed from text. A bad value throws, the catch below
				// logs it, and the shops built from earlier rows are still returned.
				goods.goods_num = Integer.parseInt(cursor.getString(cursor.getColumnIndexOrThrow("goodsnum")));
				goods.goods_pic = cursor.getString(cursor.getColumnIndexOrThrow("image"));
				goods.goods_name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
				goods.store_name = cursor.getString(cursor.getColumnIndexOrThrow("shopname"));
				goods.store_id = cursor.getString(cursor.getColumnIndexOrThrow("shopid"));
				goods.goods_price = new BigDecimal(cursor.getString(cursor.getColumnIndexOrThrow("yprice")));

				ShoppingCar car = null;
				// This is a linear search over the shops found so far. When it finds the shop, it
				// appends the item to that car and sets car, which skips creating a new one below.
				for (int i = 0; i < list.size(); i++) {
					String shopId = goods.store_id;
					if (shopId.equals(list.get(i).shopid)) {
						car = list.get(i);
						List<Goods> goodsList = car.goods;
						goodsList.add(goods);
						break;
					}
				}
				// This is the first row seen for this shop, so a new car is started, named after
				// the row's store_name.
				if (car == null) {
					car = new ShoppingCar();

					car.goods = new ArrayList<Goods>();

					car.shopid = goods.store_id;
					car.name = goods.store_name;

					car.goods.add(goods);

					list.add(car);
				}

				cursor.moveToNext();
			}
		} catch (Exception e) {
			logError(e);
		} finally {
			closeCursor(cursor);
		}

		return list;
	}

	@Override
	public List<Message> getMessages(String userId) {
		List<Message> list = new ArrayList<Message>();

		Cursor cursor = null;

		try {
			// Reads every message stored for userId in the order the query returns them. A failure
			// is logged, and the list built so far is returned.
			cursor = database.rawQuery("SELECT * FROM t_leave_message WHERE userid=?", new String[] { userId });

			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();

				while (!cursor.isAfterLast()) {
					Message message = new Message();
					message.setId(cursor.getString(cursor.getColumnIndex("id")));
					message.setTime(cursor.getLong(cursor.getColumnIndex("time")));
					message.setCreatetime(cursor.getString(cursor.getColumnIndex("createtime")));
					message.setType(cursor.getInt(cursor.getColumnIndex("type")));
					message.setContent(cursor.getString(cursor.getColumnIndex("content")));

					list.add(message);

					cursor.moveToNext();
				}
			}

			// The finally block still closes the cursor before this value is returned.
			return list;
		} catch (Exception e) {
			logError(e);
		} finally {
			closeCursor(cursor);
		}

		return list;
	}

	@Override
	public void saveMessages(String userId, List<Message> list) {
		// The delete runs before beginTransaction, so it is committed on its own even when the
		// inserts below are rolled back.
		onUserChanged(userId);

		database.beginTransaction();
		try {
			// For a null or empty list nothing is marked successful, so the transaction ends empty
			// and the user is left with no stored messages.
			if (!CollectionUtils.isEmpty(list)) {

				// only the latest 15 messages are kept
				if (list.size() > 15) {
					// For 20 messages this is subList(5, 20), which keeps indices 5 to 19, the
					// last 15 in list order. The result is a view of the caller's list.
					list = list.subList(list.size() - 15, list.size());
				}

				for (Message message : list) {
					if (message.getId() == null) {
						// Returning here skips setTransactionSuccessful, so endTransaction in
						// finally rolls back every insert made in this call. The earlier delete
						// stays, so the user ends up with no messages.
						return;
					}

					ContentValues values = new ContentValues();
					values.put("userid", userId);
					values.put("id", message.getId());
					values.put("time", message.getTime());
					values.put("createtime", message.getCreatetime());
					values.put("type", message.getType());
					values.put("content", message.getContent());

					database.insert("t_leave_message", null, values);
				}

				// Success is marked only after every message has been inserted; otherwise
				// endTransaction discards them all.
				database.setTransactionSuccessful();
			}
		} catch (Exception e) {
			logError(e);
		} finally {
			database.endTransaction();
		}
	}

	/**
	 * Public, so it can be called on its own. It removes every message stored under userId,
	 * outside any transaction.
	 */
	public void onUserChanged(String userId) {
		// The user's earlier copy gives way to the messages saved after it.
		database.execSQL("DELETE FROM t_leave_message WHERE userid = ?", new String[] { userId });
	}

	@Override
	public void saveGroupGoods(List<GroupGoods> list) {
		clearAlarms();

		// A null list, or a group whose goods is null, throws NullPointerException here after the
		// table has already been cleared.
		for (GroupGoods k : list) {
			List<Goods> v = k.goods;
			for (Goods oaAlarmBean : v) {
				if (oaAlarmBean == null) {
					continue;
				}

				ContentValues values = new ContentValues();
				values.put("goods_id", oaAlarmBean.goods_id);
				values.put("goods_name", oaAlarmBean.goods_name);
				values.put("goods_price", oaAlarmBean.goods_price + "");
				values.put("goods_pay_price", oaAlarmBean.goods_pay_price + "");
				values.put("goods_num", oaAlarmBean.goods_num);
				values.put("logo", oaAlarmBean.logo);
				values.put("discount", oaAlarmBean.discount);
				values.put("card", oaAlarmBean.card);
				values.put("logo_x", oaAlarmBean.logo_x);
				values.put("logo_y", oaAlarmBean.logo_y);
				values.put("goods_content", oaAlarmBean.goods_content);
				values.put("add_time", oaAlarmBean.add_time);
				values.put("store_id", oaAlarmBean.store_id);
				values.put("store_name", oaAlarmBean.store_name);
				values.put("gc_id", oaAlarmBean.gc_id);
				values.put("storage", oaAlarmBean.storage);
				values.put("salenum", oaAlarmBean.salenum);
				values.put("comment_num", oaAlarmBean.comment_num);
				// checked is stored as 1 or 0, and the readers turn those two values back into a
				// boolean.
				values.put("checked", oaAlarmBean.checked ? 1 : 0);

				database.replaceOrThrow("goods_zjz", null, values);
			}
		}
	}

	@Override
	public void clearAlarms() {
		database.execSQL(" DELETE FROM goods_zjz ");
	}

	@Override
	public List<GroupGoods> getAllGroupGoods() {
		Cursor cursor = null;

		List<Goods> goodsList = new ArrayList<Goods>();
		List<GroupGoods> groupList = new ArrayList<GroupGoods>();
		List<String> ids = new ArrayList<String>();

		try {
			// Ordering by goods_id descending sets the item order inside each group and the order
			// of stores in the result.
			cursor = database.rawQuery("SELECT * FROM goods_zjz ORDER BY goods_id DESC", null);

			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();

				while (!cursor.isAfterLast()) {
					Goods goods = new Goods();

					goods.goods_id = cursor.getString(cursor.getColumnIndexOrThrow("goods_id"));
					goods.goods_name = cursor.getString(cursor.getColumnIndexOrThrow("goods_name"));
					goods.goods_price = new BigDecimal(cursor.getString(cursor.getColumnIndexOrThrow("goods_price")));
					goods.goods_pay_price = new BigDecimal(cursor.getString(cursor.getColumnIndexOrThrow("goods_pay_price")));
					goods.goods_num = Integer.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("goods_num")));
					goods.discount = cursor.getString(cursor.getColumnIndexOrThrow("discount"));
					goods.card = cursor.getString(cursor.getColumnIndexOrThrow("card"));
					goods.logo = cursor.getString(cursor.getColumnIndexOrThrow("logo"));
					goods.logo_x = cursor.getString(cursor.getColumnIndexOrThrow("logo_x"));
					goods.logo_y = cursor.getString(cursor.getColumnIndexOrThrow("logo_y"));
					goods.goods_content = cursor.getString(cursor.getColumnIndexOrThrow("goods_content"));
					goods.add_time = cursor.getString(cursor.getColumnIndexOrThrow("add_time"));
					goods.store_id = cursor.getString(cursor.getColumnIndexOrThrow("store_id"));
					goods.store_name = cursor.getString(cursor.getColumnIndexOrThrow("store_name"));
					goods.gc_id = cursor.getString(cursor.getColumnIndexOrThrow("gc_id"));
					goods.storage = Integer.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("storage")));
					goods.salenum = Integer.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("salenum")));
					goods.comment_num = Integer.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("comment_num")));

					// Values other than 0 and 1 leave goods.checked as the new Goods object had
					// it.
					int checked = Integer.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("checked")));
					if (checked == 0) {
						goods.checked = false;
					} else if (checked == 1) {
						goods.checked = true;
					}

					goodsList.add(goods);

					// ids records the store ids already seen, so each store gets exactly one
					// GroupGoods, created when its first row is read.
					if (!ids.contains(goods.store_id)) {
						ids.add(goods.store_id);

						GroupGoods group = new GroupGoods();
						group.store_id = goods.store_id;
						group.store_name = goods.store_name;
						groupList.add(group);
					}

					cursor.moveToNext();
				}
			}
		} catch (Exception e) {
			// When a row fails to parse, the rows read before it are still grouped and returned.
			logError(e);
		} finally {
			closeCursor(cursor);
		}
		
		// 分组
		for (int i = 0; i < groupList.size(); i++) {
			GroupGoods group = groupList.get(i);
			// A group starts checked and is cleared as soon as one of its items is unchecked. With
			// store s1 holding one checked and one unchecked item, and s2 holding one checked
			// item, s1 ends unchecked and s2 ends checked.
			group.checked = true;
			for (Goods oaAlarmBean : goodsList) {
				if (group.store_id.equals(oaAlarmBean.store_id)) {
					List<Goods> alarms = group.goods;
					alarms.add(oaAlarmBean);

					if (!oaAlarmBean.checked) {
						group.checked = false;
					}
				}
			}
		}

		return groupList;
	}

	@Override
	public void deleteGoods(Goods goods) {
		if (goods != null) {
			Cursor cursor = database.query("goods_zjz", null, "goods_id=?", new String[] { goods.goods_id }, null, null, null);

			if ((cursor != null) && (cursor.getCount() > 0)) {
				int goodsNum = 0;
				int nameFieldIndex = cursor.getColumnIndex("goods_num");
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					// Only the last matching row counts. A stored goods_num of 2 becomes 3.
					goodsNum = (1 + cursor.getInt(nameFieldIndex));
					cursor.moveToNext();
				}

				ContentValues values = new ContentValues();
				values.put("goods_num", goodsNum);

				database.update("goods_zjz", values, "goods_id=?", new String[] { goods.goods_id + "" });
			} else {
				ContentValues values = new ContentValues();
				
				// This writes to the caller's object, so it also sees checked set to true and the
				// adjusted quantity.
				goods.checked = true;

				// A goods_num of 0 or below is stored as 1; a goods_num of 4 stays 4.
				goods.goods_num = goods.goods_num > 0 ? goods.goods_num : 1;

				values.put("goods_id", goods.goods_id);
				values.put("goods_name", goods.goods_name);
				values.put("goods_price", goods.goods_price + "");
				values.put("goods_pay_price", goods.goods_pay_price + "");
				values.put("goods_num", goods.goods_num);
				values.put("logo", goods.logo);
				values.put("discount", goods.discount);
				values.put("card", goods.card);
				values.put("logo_x", goods.logo_x);
				values.put("logo_y", goods.logo_y);
				values.put("goods_content", goods.goods_content);
				values.put("add_time", goods.add_time);
				values.put("store_id", goods.store_id);
				values.put("store_name", goods.store_name);
				values.put("gc_id", goods.gc_id);
				values.put("storage", goods.storage);
				values.put("salenum", goods.salenum);
				values.put("comment_num", goods.comment_num);
				values.put("checked", goods.checked ? 1 : 0);

				database.replaceOrThrow("goods_zjz", null, values);
			}

			// Closes the cursor in both the update branch and the insert branch.
			closeCursor(cursor);
		}
	}

	@Override
	public void deleteRouteHistory(String id, String price) {
		if (!TextUtils.isEmpty(id)) {
			ContentValues values = new ContentValues();

			values.put("goods_pay_price", price);

			database.update("goods_zjz", values, "goods_id=?", new String[] { id + "" });
		}
	}

	@Override
	public void deleteMessages(String id) {
		if (!TextUtils.isEmpty(id)) {
			database.execSQL("DELETE FROM goods_zjz where goods_id = ?", new String[] { id + "" });
		}
	}

	// decrements goods_num, removing the row once it would drop below one
	@Override
	public void deleteAlarm(String goodsId) {
		if (!TextUtils.isEmpty(goodsId)) {
			Cursor cursor = database.query("goods_zjz", null, "goods_id=?", new String[] { goodsId }, null, null, null);

			if ((cursor != null) && (cursor.getCount() > 0)) {
				int goodsNum = 0;
				int nameFieldIndex = cursor.getColumnIndex("goods_num");
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					// Only the last matching row's quantity is used. With 3 the row is updated to
					// 2; with 1 or 0 the row is deleted. A missing row changes nothing.
					goodsNum = cursor.getInt(nameFieldIndex);
					cursor.moveToNext();
				}
				if (goodsNum > 1) {
					ContentValues values = new ContentValues();
					values.put("goods_num", goodsNum - 1);

					database.update("goods_zjz", values, "goods_id=?", new String[] { goodsId + "" });
				} else {
					deleteMessages(goodsId);
				}
			}

			closeCursor(cursor);
		}
	}

	@Override
	public GroupGoods getGroupGoods(String shopId) {
		if (TextUtils.isEmpty(shopId)) {
			return null;
		}

		Goods goods = null;
		GroupGoods group = new GroupGoods();
		group.goods = new ArrayList<Goods>();

		Cursor cursor = database.query("goods_zjz", null, "store_id=?", new String[] { shopId }, null, null, null);
		
		if ((cursor != null) && (cursor.getCount() > 0)) {
			BigDecimal totalPrice = new BigDecimal("0");
			
			int goodsNum = 0;
			int nameFieldIndex = cursor.getColumnIndex("goods_num");
			// Column indexes are looked up once and reused for every row.
			int goodsPrice = cursor.getColumnIndex("goods_price");
			int goodsPayPrice = cursor.getColumnIndex("goods_pay_price");
			int discount = cursor.getColumnIndex("discount");
			int card = cursor.getColumnIndex("card");
			int checked = cursor.getColumnIndex("checked");
			
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				goodsNum = cursor.getInt(nameFieldIndex);
				
				// num adds up the quantity of every row in the store, checked or not.
				group.num += goodsNum;
				
				BigDecimal itemPrice = new BigDecimal(cursor.getString(goodsPrice));
				BigDecimal payPrice = new BigDecimal(cursor.getString(goodsPayPrice));
				String itemDiscount = cursor.getString(discount);
				String itemCard = cursor.getString(card);
				boolean itemChecked = cursor.getInt(checked) == 1;
				
				// discounted or card items are charged the pay price
				if ("1".equals(itemDiscount) || "1".equals(itemCard)) {
					// Item A with price 10, pay price 8, discount "1" and quantity 2 adds 16. Item
					// B with price 5, neither flag "1" and quantity 3 adds 15. That gives a total
					// of 31 and num 5.
					totalPrice = totalPrice.add(payPrice.multiply(new BigDecimal(goodsNum)));
				} else {
					totalPrice = totalPrice.add(itemPrice.multiply(new BigDecimal(goodsNum)));
				}
				
				// total_price is set only inside the loop, so a store with no rows keeps the
				// GroupGoods default.
				group.total_price = totalPrice;
				
				{
					goods = new Goods();
	
					goods.goods_id = cursor.getString(cursor.getColumnIndexOrThrow("goods_id"));
					goods.goods_name = cursor.getString(cursor.getColumnIndexOrThrow("goods_name"));
					goods.goods_price = new BigDecimal(cursor.getString(cursor.getColumnIndexOrThrow("goods_price")));
					goods.goods_pay_price = new BigDecimal(cursor.getString(cursor.getColumnIndexOrThrow("goods_pay_price")));
					goods.goods_num = Integer.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("goods_num")));
					goods.discount = cursor.getString(cursor.getColumnIndexOrThrow("discount"));
					goods.card = cursor.getString(cursor.getColumnIndexOrThrow("card"));
					goods.logo = cursor.getString(cursor.getColumnIndexOrThrow("logo"));
					goods.logo_x = cursor.getString(cursor.getColumnIndexOrThrow("logo_x"));
					goods.logo_y = cursor.getString(cursor.getColumnIndexOrThrow("logo_y"));
					goods.goods_content = cursor.getString(cursor.getColumnIndexOrThrow("goods_content"));
					goods.add_time = cursor.getString(cursor.getColumnIndexOrThrow("add_time"));
					goods.store_id = cursor.getString(cursor.getColumnIndexOrThrow("store_id"));
					goods.store_name = cursor.getString(cursor.getColumnIndexOrThrow("store_name"));
					goods.gc_id = cursor.getString(cursor.getColumnIndexOrThrow("gc_id"));
					goods.storage = Integer.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("storage")));
					goods.salenum = Integer.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("salenum")));
					goods.comment_num = Integer.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("comment_num")));
	
					int checkeds = Integer.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("checked")));
					if (checkeds == 0) {
						goods.checked = false;
					} else if (checkeds == 1) {
						goods.checked = true;
					}
	
					group.goods.add(goods);
				}
				
				if (TextUtils.isEmpty(group.store_id)) {
					// The group takes its store id and name from the first row, because they are
					// empty until then.
					group.store_id = goods.store_id;
				}
				if (TextUtils.isEmpty(group.store_name)) {
					group.store_name = goods.store_name;
				}
				
				cursor.moveToNext();
			}
		}

		closeCursor(cursor);

		return group;
	}
	
	@Override
	public GroupGoods getGroupGoodsByShop(String shopId) {
		if (TextUtils.isEmpty(shopId)) {
			return null;
		}
		
		Goods goods = null;
		GroupGoods group = new GroupGoods();
		group.goods = new ArrayList<Goods>();
		
		Cursor cursor = database.query("goods_zjz", null, "store_id=?", new String[] { shopId }, null, null, null);
		
		if ((cursor != null) && (cursor.getCount() > 0)) {
			BigDecimal totalPrice = new BigDecimal("0");
			
			int goodsNum = 0;
			int nameFieldIndex = cursor.getColumnIndex("goods_num");
			int goodsPrice = cursor.getColumnIndex("goods_price");
			int goodsPayPrice = cursor.getColumnIndex("goods_pay_price");
			int discount = cursor.getColumnIndex("discount");
			int card = cursor.getColumnIndex("card");
			int checked = cursor.getColumnIndex("checked");
			
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				// only checked items are counted
				boolean flag = cursor.getInt(checked) == 1;
				if (flag) {
					goodsNum = cursor.getInt(nameFieldIndex);
					
					group.num += goodsNum;
					
					BigDecimal itemPrice = new BigDecimal(cursor.getString(goodsPrice));
					BigDecimal payPrice = new BigDecimal(cursor.getString(goodsPayPrice));
					String itemDiscount = cursor.getString(discount);
					String itemCard = cursor.getString(card);
					
					if ("1".equals(itemDiscount) || "1".equals(itemCard)) {
						totalPrice = totalPrice.add(payPrice.multiply(new BigDecimal(goodsNum)));
					} else {
						totalPrice = totalPrice.add(itemPrice.multiply(new BigDecimal(goodsNum)));
					}
					
					group.total_price = totalPrice;
					
					
					goods = new Goods();
					
					goods.goods_id = cursor.getString(cursor.getColumnIndexOrThrow("goods_id"));
					goods.goods_name = cursor.getString(cursor.getColumnIndexOrThrow("goods_name"));
					goods.goods_price = new BigDecimal(cursor.getString(cursor.getColumnIndexOrThrow("goods_price")));
					goods.goods_pay_price = new BigDecimal(cursor.getString(cursor.getColumnIndexOrThrow("goods_pay_price")));
					goods.goods_num = Integer.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("goods_num")));
					goods.discount = cursor.getString(cursor.getColumnIndexOrThrow("discount"));
					goods.card = cursor.getString(cursor.getColumnIndexOrThrow("card"));
					goods.logo = cursor.getString(cursor.getColumnIndexOrThrow("logo"));
					goods.logo_x = cursor.getString(cursor.getColumnIndexOrThrow("logo_x"));
					goods.logo_y = cursor.getString(cursor.getColumnIndexOrThrow("logo_y"));
					goods.goods_content = cursor.getString(cursor.getColumnIndexOrThrow("goods_content"));
					goods.add_time = cursor.getString(cursor.getColumnIndexOrThrow("add_time"));
					goods.store_id = cursor.getString(cursor.getColumnIndexOrThrow("store_id"));
					goods.store_name = cursor.getString(cursor.getColumnIndexOrThrow("store_name"));
					goods.gc_id = cursor.getString(cursor.getColumnIndexOrThrow("gc_id"));
					goods.storage = Integer.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("storage")));
					goods.salenum = Integer.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("salenum")));
					goods.comment_num = Integer.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("comment_num")));
					
					int checkeds = Integer.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("checked")));
					if (checkeds == 0) {
						goods.checked = false;
					} else if (checkeds == 1) {
						goods.checked = true;
					}
					
					group.goods.add(goods);
					
					if (TextUtils.isEmpty(group.store_id)) {
						group.store_id = goods.store_id;
					}
					if (TextUtils.isEmpty(group.store_name)) {
						group.store_name = goods.store_name;
					}
				}
				
				cursor.moveToNext();
			}
		}
		
		closeCursor(cursor);
		
		return group;
	}

	@Override
	public Goods getGoods(String id) {
		Cursor cursor = database.query("goods_zjz", null, "goods_id=?", new String[] { id }, null, null, null);

		Goods goods = null;

		if ((cursor != null) && (cursor.getCount() > 0)) {
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {

				goods = new Goods();

				goods.goods_id = cursor.getString(cursor.getColumnIndexOrThrow("goods_id"));
				goods.goods_name = cursor.getString(cursor.getColumnIndexOrThrow("goods_name"));
				goods.goods_price = new BigDecimal(cursor.getString(cursor.getColumnIndexOrThrow("goods_price")));
				goods.goods_pay_price = new BigDecimal(cursor.getString(cursor.getColumnIndexOrThrow("goods_pay_price")));
				goods.goods_num = Integer.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("goods_num")));
				goods.discount = cursor.getString(cursor.getColumnIndexOrThrow("discount"));
				goods.card = cursor.getString(cursor.getColumnIndexOrThrow("card"));
				goods.logo = cursor.getString(cursor.getColumnIndexOrThrow("logo"));
				goods.logo_x = cursor.getString(cursor.getColumnIndexOrThrow("logo_x"));
				goods.logo_y = cursor.getString(cursor.getColumnIndexOrThrow("logo_y"));
				goods.goods_content = cursor.getString(cursor.getColumnIndexOrThrow("goods_content"));
				goods.add_time = cursor.getString(cursor.getColumnIndexOrThrow("add_time"));
				goods.store_id = cursor.getString(cursor.getColumnIndexOrThrow("store_id"));
				goods.store_name = cursor.getString(cursor.getColumnIndexOrThrow("store_name"));
				goods.gc_id = cursor.getString(cursor.getColumnIndexOrThrow("gc_id"));
				goods.storage = Integer.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("storage")));
				goods.salenum = Integer.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("salenum")));
				goods.comment_num = Integer.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("comment_num")));

				int checked = Integer.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("checked")));
				if (checked == 0) {
					goods.checked = false;
				} else if (checked == 1) {
					goods.checked = true;
				}

				cursor.moveToNext();
			}
		}

		closeCursor(cursor);

		return goods;
	}

	@Override
	public void setMessageFlag(String id, boolean checked) {
		
		if (!TextUtils.isEmpty(id)) {
			Cursor cursor = database.query("goods_zjz", null, "goods_id=?", new String[] { id }, null, null, null);

			if ((cursor != null) && (cursor.getCount() > 0)) {
				
				int  flag = checked ? 1 : 0;

				ContentValues values = new ContentValues();
				values.put("checked", flag);

				database.update("goods_zjz", values, "goods_id=?", new String[] { id + "" });
			}
		}
	}
	
	
	@Override
	public void deleteGoodsById(String parentId) {
		Cursor cursor = database.rawQuery("SELECT * FROM goods_zjz ORDER BY goods_id DESC", null);

		if (cursor != null && cursor.getCount() > 0) {
			cursor.moveToFirst();
			int nameFieldIndex = cursor.getColumnIndex("goods_id");
			int del = cursor.getColumnIndex("checked");
			while (!cursor.isAfterLast()) {
				
				String id = cursor.getString(nameFieldIndex);
				int flag = cursor.getInt(del);
				// unchecks every item except the given one
				if (!parentId.equals(id)){
					
					
					ContentValues values = new ContentValues();
					values.put("checked", 0);

					database.update("goods_zjz", values, "goods_id=?", new String[] { id + "" });
					
				}
				
				cursor.moveToNext();
			}
		}
		
	}
	
	
	@Override
	public void deleteGroupGoodsById(String parentId) {
		Cursor cursor = database.rawQuery("SELECT * FROM goods_zjz ORDER BY store_id DESC", null);

		if (cursor != null && cursor.getCount() > 0) {
			cursor.moveToFirst();
			int nameFieldIndex = cursor.getColumnIndex("store_id");
			int del = cursor.getColumnIndex("checked");
			while (!cursor.isAfterLast()) {
				
				String id = cursor.getString(nameFieldIndex);
				int flag = cursor.getInt(del);
				// unchecks the items of every store except the given one
				if (!parentId.equals(id)){
					
					
					ContentValues values = new ContentValues();
					values.put("checked", 0);

					// The update matches by store_id, so a store with three rows receives the same
					// update three times, once for each of its rows.
					database.update("goods_zjz", values, "store_id=?", new String[] { id + "" });
					
				}
				
				cursor.moveToNext();
			}
		}
		
	}
	
	@Override
	public void saveAlarm(OAAlarmBean bean) {
		ContentValues values = new ContentValues();
		values.put("alarm_id", bean.id);
		values.put("hour", bean.hour);
		values.put("minute", bean.minute);
		values.put("flag", bean.type);

		database.insert("oa_alarm", null, values);
	}

	@Override
	public ArrayList<OAAlarmBean> getAlarms() {
		ArrayList<OAAlarmBean> list = null;

		Cursor cursor = database.query("oa_alarm", null, null, null, null, null, null);

		if (cursor != null && cursor.getCount() > 0) {

			list = new ArrayList<OAAlarmBean>();
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				OAAlarmBean bean = new OAAlarmBean();

				int alarm_id = cursor.getInt(cursor.getColumnIndexOrThrow("alarm_id"));
				int hour = cursor.getInt(cursor.getColumnIndexOrThrow("hour"));
				int minute = cursor.getInt(cursor.getColumnIndexOrThrow("minute"));
				int flag = cursor.getInt(cursor.getColumnIndexOrThrow("flag"));

				bean.id = alarm_id;
				bean.hour = hour;
				bean.minute = minute;
				bean.type = flag;

				list.add(bean);
				cursor.moveToNext();
			}
		}

		closeCursor(cursor);

		return list;
	}

	@Override
	public void clearSearchHistory() {
		// Deletes every row of oa_alarm; goods_zjz is not touched.
		database.delete("oa_alarm", null, null);
	}

}
