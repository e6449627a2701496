/*
 * Opens the SQLite file park_v2.db at schema version 3 through SQLiteOpenHelper. A new file gets
 * all nine tables from onCreate. An older file is walked forward by onUpgrade, which creates
 * t_banner for a version-1 file and t_leave_message for a version-1 or version-2 file. Each create
 * method issues one CREATE TABLE statement and is shared by both paths, so each table definition
 * lives in one place.
 */
package com.app.dpw.session;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * onCreate builds the full version-3 schema. onUpgrade brings older files forward one version at a
 * time.
 */
class ParkDbHelper extends SQLiteOpenHelper {
	private boolean upgradePending = true;

	public ParkDbHelper(Context context) {
		// Files stored at a lower version go through onUpgrade. Raising this number to 4 would
		// call onUpgrade with oldVersion 3, for which the switch does nothing.
		super(context, "park_v2.db", null, 3);
	}

	/**
	 * Runs only when the file does not exist yet, so existing installs never pass through here. A
	 * table added here also needs a case in onUpgrade to reach them.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {

		// 首页常用功能
		createHomeCodeTable(db);
		// 首页图片轮播
		createBannerTable(db);
		// 路线方案搜索历史数据
		createRouteHistoryTable(db);
		// 城市数据
		createCityTable(db);
		// goods标籤表
		createGoodsTable(db);
		// goods详情标籤表
		createGoodsZjzTable(db);
		createOaDownloadTable(db);
		createOaAlarmTable(db);
		createLeaveMessageTable(db);
	}

	private void createLeaveMessageTable(SQLiteDatabase db) {
		// No primary key, so identical rows can be stored repeatedly. time is declared LONG, which
		// SQLite gives NUMERIC affinity.
		db.execSQL("CREATE TABLE t_leave_message (userid VARCHAR(32) NOT NULL, id VARCHAR(32), time LONG(16), createtime VARCHAR(32), type INTEGER(2), content TEXT)");
	}

	private void createCityTable(SQLiteDatabase db) {
		// code is the primary key, so each city code appears once. SQLite does not enforce sizes
		// such as VARCHAR(32) in these schemas.
		db.execSQL("CREATE TABLE city (code VARCHAR(32) NOT NULL, name VARCHAR(32) NOT NULL, fullSpell LONG(16) not null, simpleSpell VARCHAR(32) NOT NULL, PRIMARY KEY (code))");
	}

	private void createRouteHistoryTable(SQLiteDatabase db) {
		// The composite key allows one row per origin/terminal pair, so saving the same pair again
		// conflicts with the existing row instead of adding a new one.
		db.execSQL("CREATE TABLE routeHistory (origin VARCHAR(32) NOT NULL, terminal VARCHAR(32) NOT NULL, searchTime LONG(16) not null, PRIMARY KEY (origin, terminal))");
	}

	private void createHomeCodeTable(SQLiteDatabase db) {
		// One row per function code within a park, keyed on parkId plus funcode.
		db.execSQL("CREATE TABLE homeCode (parkId VARCHAR(32) NOT NULL, funcode INTEGER(10) NOT NULL, funname VARCHAR(32) , position INTEGER(10) NOT NULL, PRIMARY KEY (parkId, funcode))");
	}

	private void createBannerTable(SQLiteDatabase db) {
		// The primary key is id alone, so two parks cannot hold banners with the same id.
		StringBuilder sb = new StringBuilder();
		sb.append("CREATE TABLE t_banner (").append("parkId VARCHAR(32) NOT NULL, ")
				.append("id VARCHAR(32) NOT NULL, ").append("name VARCHAR(32) NOT NULL, ")
				.append("path VARCHAR(255), ").append("code INTEGER(3), ").append("image VARCHAR(255), ")
				.append("isWeb INTEGER(1) NOT NULL, ").append("extend INTEGER(255), ")
				.append("position INTEGER(2), ").append("PRIMARY KEY (id) ").append(")");
		db.execSQL(sb.toString());
	}

	/**
	 * 首页商城标签表表
	 */
	private void createGoodsTable(SQLiteDatabase db) {
		// Keyed on goodsid only. quota and supply default to -1 while counts and prices default to
		// 0, so rows inserted without them get those values.
		db.execSQL("CREATE TABLE goods (parkId VARCHAR(32) NOT NULL, shopid VARCHAR(64) NOT NULL, goodsid VARCHAR(64) NOT NULL, goodsnum VARCHAR(16), goods INTEGER(10) DEFAULT 0, " +
				"count INTEGER(10) DEFAULT 0, image VARCHAR(32), name VARCHAR(32), shopname VARCHAR(32), onlineunitprice2 DOUBLE(16) DEFAULT 0, purchaseQuantity INTEGER(10) DEFAULT 0, " +
				"quota INTEGER(16) DEFAULT -1, yprice DOUBLE(16) DEFAULT 0, payway VARCHAR(16), minprice DOUBLE(16) DEFAULT 0, supply INTEGER(32) DEFAULT -1, nature INTEGER(10) DEFAULT 0, shoptype INTEGER(10) DEFAULT 0, " +
				"PRIMARY KEY (goodsid))");
	}

	/**
	 * 详情商城标签表表
	 */
	private void createGoodsZjzTable(SQLiteDatabase db) {
		// goods_id is the primary key, and goods_num defaults to 1 when not given.
		db.execSQL("CREATE TABLE goods_zjz (goods_id INTEGER(32) NOT NULL, goods_name VARCHAR(64) NOT NULL, goods_price VARCHAR(16) , goods_pay_price VARCHAR(16) , " +
				"goods_num INTEGER(10) DEFAULT 1, discount VARCHAR(2), card VARCHAR(2), logo VARCHAR(64), logo_x VARCHAR(10), " +
				"logo_y VARCHAR(10), goods_content VARCHAR(100), " +
				"add_time VARCHAR(32), store_id INTEGER(32), store_name VARCHAR(50), gc_id INTEGER(16), " +
				"storage INTEGER(16), salenum INTEGER(16), comment_num INTEGER(16), checked INTEGER(1), PRIMARY KEY (goods_id))");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Going from 1 to 3 runs case 1, then case 2, then calls itself with (3, 3) and returns. A
		// RuntimeException is logged, and the next step still runs from the finally block.
		if (newVersion > oldVersion) {
			try {
				if (upgradePending) {
					upgradePending = false;
				}
				/** 逐版本升级 */
				switch (oldVersion) {
				case 1:
					// The statements lack IF NOT EXISTS, so an already present table makes execSQL
					// throw an SQLException. The catch below logs it, and the next step still
					// runs.
					createBannerTable(db);
					break;
				case 2:
					createLeaveMessageTable(db);
					break;
				}
			} catch (RuntimeException rte) {
				Log.i("park_v2.db", rte.getMessage());
			} finally {
				// 迭代升级
				onUpgrade(db, oldVersion + 1, newVersion);
			}
		} else {
			return;
		}
	}

	private void createOaDownloadTable(SQLiteDatabase db) {
		StringBuilder sb = new StringBuilder();
		// _id and every other column are NOT NULL text, with _id as the key.
		sb.append("CREATE TABLE oa_download (").append("_id VARCHAR(32) NOT NULL, ")
				.append("name VARCHAR(32) NOT NULL, ").append("url VARCHAR(32) NOT NULL, ")
				.append("uri VARCHAR(32) NOT NULL, ").append("type VARCHAR(32) NOT NULL, ")
				.append("PRIMARY KEY (_id) ").append(")");
		db.execSQL(sb.toString());
	}

	private void createOaAlarmTable(SQLiteDatabase db) {
		StringBuilder sb = new StringBuilder();
		// _id is an autoincrement integer key, so alarm_id is an ordinary column and may repeat
		// across rows.
		sb.append("create table oa_alarm (").append("_id integer primary key autoincrement, ")
				.append("alarm_id integer not null, ").append("hour integer not null, ")
				.append("minute integer not null, ").append("flag integer not null)");
		db.execSQL(sb.toString());
	}
}
