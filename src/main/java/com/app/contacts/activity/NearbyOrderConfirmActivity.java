/*
 * Builds the order confirmation for nearby-shop goods passed in the intent. It shows the booked
 * time, seat and user phone, and works out the amount to display. The "extra:comefrom" value picks
 * the mode: 0 shows a fixed contact block with no address. Any other value shows an address block,
 * starts a default-address request, and lets the user pick an address through
 * AddressChoiceActivity with request code 18. onClick then submits through BuyGoods; in address
 * mode it does so only once addressInfo carries an address_id.
 */
package com.app.contacts.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.adapter.NearbyOrderConfirmAdapter;
import com.app.dpw.api.BuyGoods;
import com.app.dpw.api.DefaultAddressRequest;
import com.app.dpw.app.App;
import com.app.dpw.bean.AddressInfo;
import com.app.dpw.session.ConfigPrefs;
import com.app.dpw.shop.bean.Goods;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;

public class NearbyOrderConfirmActivity extends BaseActivity implements View.OnClickListener  {
	
	private NearbyOrderConfirmAdapter adapter;
	private ListView listView;
	ArrayList<Goods> goodsList;
	TextView timeTv,seatTv,phoneTv,contactTv;
	private TextView totalTv; 
	private BuyGoods orderCreator; 
	private DefaultAddressRequest addressLoader;
	AddressInfo addressInfo; 
	/**
	 * Read once in initData from "extra:comefrom" (default 0) and checked again in onClick, so
	 * both places must agree on what 0 means.
	 */
	private int comeFrom; 
	
	@Override
	protected void initContent(Bundle savedInstanceState, String title) {
		setContentView(R.layout.nearby_order_confirm_activity);	
	}

	@Override
	protected void initViews() { 
		listView = (ListView) findViewById(R.id.list_view);
		findViewById(R.id.order_now_tv).setOnClickListener(this); 
		
		timeTv = (TextView) findViewById(R.id.time_tv);
		seatTv = (TextView) findViewById(R.id.seat_tv);
		phoneTv = (TextView) findViewById(R.id.phone_tv);
		contactTv = (TextView) findViewById(R.id.contact_tv);
		totalTv= (TextView) findViewById(R.id.total_tv);
	}

	@Override
	protected void initData() {
		// Starts non-null, so the null test in onClick in practice only has to catch an empty
		// address_id; a chooser result replaces this object in onActivityResult.
		addressInfo = new AddressInfo();
		
		comeFrom = getIntent().getIntExtra("extra:comefrom", 0);
		goodsList = getIntent().getParcelableArrayListExtra("extra:menu_list");
		
		if (comeFrom==0) {
			findViewById(R.id.addr_layout).setVisibility(View.GONE);
			findViewById(R.id.contact_layout).setVisibility(View.VISIBLE);
			findViewById(R.id.arraw_iv).setVisibility(View.INVISIBLE);
			contactTv.setVisibility(View.GONE);
		}else {
			findViewById(R.id.addr_layout).setVisibility(View.VISIBLE);
			findViewById(R.id.contact_layout).setVisibility(View.GONE);
			
			findViewById(R.id.addr_layout).setOnClickListener(this);
			findViewById(R.id.contact_layout).setOnClickListener(this);
			contactTv.setVisibility(View.VISIBLE);
			// The default-address request is only made in address mode; in mode 0 addressLoader
			// stays null.
			addressLoader = new DefaultAddressRequest(new OrderConfirmAddressListener(this)); 
			addressLoader.getClient();
		}
		
		phoneTv.setText("手机号码："+App.getInstance().getUserInfo().mobile);
		timeTv.setText("到店时间："+ConfigPrefs.getInstance().getOnlineBookTime());
		seatTv.setText("桌位信息："+ConfigPrefs.getInstance().getOnlineBookSeat());

		
		adapter = new NearbyOrderConfirmAdapter(this);
		listView.setAdapter(adapter);
		
		
		
		if (!CollectionUtils.isEmpty(goodsList)) {
			adapter.setItems(goodsList);
			// Adds price times quantity for each item, e.g. 12.5 x 2 plus 5 x 1 gives 30.
			BigDecimal decimal = new BigDecimal(0.0);
			for (int i = 0; i < goodsList.size(); i++) {
				decimal = decimal.add(goodsList.get(i).goods_price.multiply(new BigDecimal(goodsList.get(i).goods_num)));
			}
			// An empty seat price shows the goods sum as is. Otherwise the seat price string must
			// parse as a BigDecimal, and the larger of the two is shown: with a sum of 30, a seat
			// price of "50" shows ¥50 and "20" shows ¥30.
			if (ConfigPrefs.getInstance().getOnlineBookSeatPrice().equals("")) {
				totalTv.setText("¥"+decimal);
			}else {
				if (new BigDecimal(ConfigPrefs.getInstance().getOnlineBookSeatPrice()).compareTo(decimal) == 1) {
					totalTv.setText("¥"+ConfigPrefs.getInstance().getOnlineBookSeatPrice());
				}else {
					totalTv.setText("¥"+decimal);
				}
			}
			
		}
		this.orderCreator = new BuyGoods(new OrderSubmitListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		// 18 is the request code that both address click handlers pass to AddressChoiceActivity.
		case 18:
			// A null result intent leaves the current address and layout unchanged.
			if (data!=null) {
				addressInfo = data.getParcelableExtra("extra:addressInfo");
				findViewById(R.id.addr_layout).setVisibility(View.GONE);
				// Switches to the contact block, reuses timeTv for the chosen address and hides
				// the seat line.
				findViewById(R.id.contact_layout).setVisibility(View.VISIBLE);				 
				phoneTv.setText("手机号码："+addressInfo.phone);
				contactTv.setText("联系人："+addressInfo.name);
				timeTv.setText("地址："+addressInfo.address);
				seatTv.setVisibility(View.GONE);
			}
			break; 
		default:
			break;
		}
	 }
	

  
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.order_now_tv:
			// Both branches send the same goods and booked service time; only the last argument
			// differs, empty in mode 0 and the chosen address_id otherwise.
			if (comeFrom==0) {
				orderCreator.buyGoods(goodsList,"",ConfigPrefs.getInstance().getOnlineBookServiceTime(),"");
			}else {
				// Blocks submission until an address with a non-empty address_id has been set.
				if (addressInfo==null || TextUtils.isEmpty(addressInfo.address_id)) {
					ToastUtils.show(this, "请选择地址");
				}else {
					orderCreator.buyGoods(goodsList,"",ConfigPrefs.getInstance().getOnlineBookServiceTime(),addressInfo.address_id);
				} 
			}  
			break;
		case R.id.contact_layout:
			openActivityForResult(AddressChoiceActivity.class,18);
			break; 
		case R.id.addr_layout:
			openActivityForResult(AddressChoiceActivity.class,18);
			break; 
		default:
			break;
		}
	}
  

	
}
