/*
 * Lists a shop's member cards and lets the user open one, add a discount card or add a recharge
 * card. initData reads the intent extras, picks the adapter mode and then calls loadCards, which
 * sends one request whose callback receives this activity. When comeFrom is
 * "SettingPersonalDataActivity" the screen is read-only: the more icon is hidden, the client
 * request replaces the shop card list request, and row taps do nothing. Returning with RESULT_OK
 * from the add or manage screens reloads the shop card list.
 */
package com.app.dpw.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.bean.Shop;
import com.app.dpw.city.request.MemberCardRequest;
import com.app.dpw.oa.widget.LoadMoreFooter;
import com.app.dpw.shop.adapter.MemberCardAdapter;
import com.app.dpw.shop.bean.Card;
import com.app.dpw.shop.request.CardListApi;
import com.app.library.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MemberCardActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
	private ImageView moreIcon;
	private ListView cardListView;
	private RelativeLayout moreLayout;
	private TextView discountCardText;
	private TextView rechargeCardText;
	MemberCardAdapter cardAdapter;
	CardListApi cardLoader;

	/**
	 * onItemClick reads rows from this list by position, so it must hold the cards in the same
	 * order the adapter shows them.
	 */
	List<Card> cards = new ArrayList<Card>();
	String shopId;
	LoadMoreFooter loadingDialog;
	private Shop shop;
	private String comeFrom;
	MemberCardRequest shopInfoLoader;

	@Override
	protected void initContent(Bundle savedInstanceState, String title) {
		setContentView(R.layout.member_card_activity);
	}

	@Override
	protected void initViews() {
		moreIcon = (ImageView) findViewById(R.id.more_iv);
		cardListView = (ListView) findViewById(R.id.member_card_listView);
		moreLayout = (RelativeLayout) findViewById(R.id.more_rl);
		discountCardText = (TextView) findViewById(R.id.more_discount_card_tv);
		rechargeCardText = (TextView) findViewById(R.id.more_recharge_card_tv);

		moreIcon.setOnClickListener(this);
		moreLayout.setOnClickListener(this);
		discountCardText.setOnClickListener(this);
		rechargeCardText.setOnClickListener(this);
		cardListView.setOnItemClickListener(this);
	}

	@Override
	protected void initData() {
		loadingDialog = new LoadMoreFooter(this);
		shop = (Shop) getIntent().getParcelableExtra("extra:shop_item");
		shopId = getIntent().getStringExtra("extra:shop_id");
		comeFrom = getIntent().getStringExtra("extra:comefrom");
		// isEmpty runs first so a missing extra takes the else branch instead of calling equals on
		// null. The same test appears in loadCards and onItemClick, and all three must agree.
		if (!TextUtils.isEmpty(comeFrom) && comeFrom.equals("SettingPersonalDataActivity")) {
			moreIcon.setVisibility(View.GONE);
			// The adapter flag is true only for the read-only entry from
			// SettingPersonalDataActivity.
			cardAdapter = new MemberCardAdapter(this, true);
		} else {
			moreIcon.setVisibility(View.VISIBLE);
			cardAdapter = new MemberCardAdapter(this, false);
		}
		cardListView.setAdapter(cardAdapter);
		loadCards();
	}

	private void loadCards() {
		// Both loaders are built on every call even though only one sends a request, because
		// onActivityResult calls cardLoader in either mode.
		cardLoader = new CardListApi(new MemberCardLoadCallback(this));
		shopInfoLoader = new MemberCardRequest(new MemberCardPageCallback(this));
		if (!TextUtils.isEmpty(comeFrom) && comeFrom.equals("SettingPersonalDataActivity")) {
			shopInfoLoader.getClient();
		} else {
			cardLoader.loadCardList(shopId);
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if(TextUtils.isEmpty(comeFrom) || !comeFrom.equals("SettingPersonalDataActivity")){
			Intent intent = new Intent(MemberCardActivity.this, MemberDiscountCardManagerActivity.class);
			intent.putExtra("extra:shop_id", shopId);
			// Prefixing "" turns card_id into its string form, so an id of 42 is sent as "42".
			intent.putExtra("extra:card_id", "" + cards.get(position).card_id);
			intent.putExtra("extra:card", cards.get(position));
			intent.putExtra("extra:shop_item", shop);
			// Request code 126 marks a return from the card manager, and onActivityResult answers
			// it with a reload.
			startActivityForResult(intent, 126);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The icon toggles the pop-up menu, and a tap on the menu's own layout (more_rl) closes
		// it.
		case R.id.more_iv:
			if (moreLayout.getVisibility() == View.VISIBLE) {
				moreLayout.setVisibility(View.GONE);
			} else {
				moreLayout.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.more_rl:
			moreLayout.setVisibility(View.GONE);
			break;
		case R.id.more_discount_card_tv:
			moreLayout.setVisibility(View.GONE);
			Intent intent = new Intent(MemberCardActivity.this, MemberAddDiscountCardActivity.class);
			intent.putExtra("extra:shop_id", shopId);
			// Code 125 marks a return from adding a discount card; onActivityResult reacts only to
			// 125 and 126, so no reload is tied to the recharge entry below.
			startActivityForResult(intent, 125);
			break;
		case R.id.more_recharge_card_tv:
			moreLayout.setVisibility(View.GONE);
			openActivity(MemberAddRechargeCardActivity.class);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			// Codes 125 and 126 both reload the same shop card list; any other code, or a result
			// other than RESULT_OK, leaves the list as it is.
			if (requestCode == 125) {
				cardLoader.loadCardList(shopId);
			} else if (requestCode == 126) {
				cardLoader.loadCardList(shopId);
			}
		}
	}

}
