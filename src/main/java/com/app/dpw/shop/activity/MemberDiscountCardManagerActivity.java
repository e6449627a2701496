/*
 * initData fills the card name and discount directly from the "extra:card" parcel and sets up a
 * horizontal strip over the owners list. initLoaders then sends two requests keyed by the card id:
 * one for the card's members and one for the card details. The picker and the full owner list are
 * both opened with request code 124, and an OK result from either re-requests the members. Each
 * owner or card delete goes through a confirm dialog whose listeners are separate classes that
 * receive this activity.
 */
package com.app.dpw.shop.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.bean.Shop;
import com.app.dpw.shop.adapter.OwnerRecyclerAdapter;
import com.app.dpw.shop.bean.Card;
import com.app.dpw.shop.bean.ShopMember;
import com.app.dpw.shop.request.CardDeleteApi;
import com.app.dpw.shop.request.CardInfoApi;
import com.app.dpw.shop.request.DeleteStoreCardsRequest;
import com.app.dpw.shop.request.ShopMemberInfoRequest;
import com.app.library.utils.DialogUtils;
import com.app.library.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one discount card's name, discount and owners. From here the user adds owners
 * (onItemAdd), deletes one, opens the full owner list or deletes the card.
 */
public class MemberDiscountCardManagerActivity extends BaseActivity implements View.OnClickListener,
		OwnerRecyclerAdapter.OwnerSelectionCallback {

	private TextView confirmText;
	RecyclerView ownerRecycler;
	private RelativeLayout checkAllOwnersLayout;
	private TextView cardNameText;
	private TextView discountText;
	TextView startDateText;
	TextView endDateText;

	/**
	 * owners is the list the strip's adapter is built on. allOwners is only read here, when the
	 * full owner list is opened, and this class never assigns it.
	 */
	ArrayList<ShopMember> owners;
	ArrayList<ShopMember> allOwners;

	OwnerRecyclerAdapter ownerAdapter;

	private TextView deleteText;
	// Extras
	private String shopId;
	String cardId;
	private Card card;

	// requests
	ShopMemberInfoRequest ownersLoader;
	DeleteStoreCardsRequest memberLoader;
	private Dialog deleteDialog;

	private CardInfoApi cardLoader;
	CardDeleteApi cardActionLoader;
	private Shop shop;
	private ArrayList<String> groupTitles = new ArrayList<String>();
	private ArrayList<List<ShopMember>> groups = new ArrayList<List<ShopMember>>();

	@Override
	protected void initContent(Bundle savedInstanceState, String title) {
		setContentView(R.layout.member_discount_card_manager_activity);
	}

	@Override
	protected void initViews() {
		confirmText = (TextView) findViewById(R.id.confirm_tv);
		ownerRecycler = (RecyclerView) findViewById(R.id.recycler_view);
		checkAllOwnersLayout = (RelativeLayout) findViewById(R.id.check_all_owners_rl);
		cardNameText = (TextView) findViewById(R.id.card_name_tv);
		discountText = (TextView) findViewById(R.id.discount_tv);
		startDateText = (TextView) findViewById(R.id.start_date_tv);
		endDateText = (TextView) findViewById(R.id.end_date_tv);
		deleteText = (TextView) findViewById(R.id.delete_tv);

		checkAllOwnersLayout.setOnClickListener(this);
		deleteText.setOnClickListener(this);
		confirmText.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		shop = getIntent().getParcelableExtra("extra:shop_item");
		shopId = getIntent().getStringExtra("extra:shop_id");
		cardId = getIntent().getStringExtra("extra:card_id");
		card = getIntent().getParcelableExtra("extra:card");
		// The list is created before the adapter because the adapter takes it in its constructor.
		owners = new ArrayList<ShopMember>();
		ownerAdapter = new OwnerRecyclerAdapter(MemberDiscountCardManagerActivity.this, owners);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MemberDiscountCardManagerActivity.this);
		// Horizontal orientation lays the owners out as one scrolling row.
		linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		ownerRecycler.setLayoutManager(linearLayoutManager);
		ownerRecycler.setAdapter(ownerAdapter);
		ownerRecycler.setOnScrollListener(new MemberDiscountCardManagerScrollListener(this));
		// When the parcel is missing, the name and discount views keep whatever text the layout
		// gives them.
		if (card != null) {
			cardNameText.setText(card.card_name);
			discountText.setText(card.discount);
		}
		initLoaders();
	}

	private void initLoaders() {
		ownersLoader = new ShopMemberInfoRequest(new MemberDiscountCardManagerDataListener(this));
		// The member and card-detail requests go out at startup; the two delete loaders are only
		// built here, and this class sends nothing through them.
		ownersLoader.requestMemberInfo(cardId);

		memberLoader = new DeleteStoreCardsRequest(new MemberDiscountCardManagerDeleteListener(this));
		cardLoader = new CardInfoApi(new MemberDiscountCardDetailListener(this));
		cardLoader.getCardInfo(cardId);

		cardActionLoader = new CardDeleteApi(new MemberDiscountCardRemoveListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.confirm_tv:
			// Closes without setting a result.
			this.finish();
			break;
		case R.id.check_all_owners_rl:
			Intent intent = new Intent(this, MemberCardAllOwnerActivity.class);
			intent.putParcelableArrayListExtra("extra:all_owners", allOwners);
			intent.putExtra("extra:shop_id", shopId);
			intent.putExtra("extra:card_id", cardId);
			// Shares code 124 with onItemAdd, so onActivityResult reloads owners after either
			// screen returns OK.
			startActivityForResult(intent, 124);
			break;
		case R.id.delete_tv:
			showDeleteCardDialog();
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemDelete(int position) {
		showDeleteOwnerDialog(position);
	}

	@Override
	public void onItemAdd() {
		Intent intent = new Intent(this, MemberCardChoseOwnerActivity.class);
		intent.putExtra("extra:shop_id", shopId);
		intent.putExtra("extra:card_id", cardId);
		startActivityForResult(intent, 124);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any other request code, or a result other than RESULT_OK, leaves the owner strip
		// untouched.
		if (requestCode == 124 && resultCode == RESULT_OK) {
			ownersLoader.requestMemberInfo(cardId);
		}
	}

	/**
	 * A new dialog is built on every call because the tapped position is fixed into the confirm
	 * listener when the dialog is built; reusing an older dialog would act on the previously
	 * tapped position.
	 */
	private void showDeleteOwnerDialog(final int positon) {
		deleteDialog = new DialogUtils.AlertDialogBuilder(this)
				.setMessage(getResources().getString(R.string.member_delete_hint))
				.setPositiveButton(R.string.yes, new MemberDiscountCardConfirmDeleteListener(this, positon))
				.setNegativeButton(R.string.cancel, new MemberDiscountCardDismissListener(this)).create();

		deleteDialog.show();
	}

	private void showDeleteCardDialog() {

		// always rebuilt, the field may still hold the owner-delete dialog
		deleteDialog = new DialogUtils.AlertDialogBuilder(this).setTitle("删除").setMessage("确认是否删除打折卡")
				.setPositiveButton(R.string.yes, new MemberDiscountCardRefreshListener(this))
				.setNegativeButton(R.string.cancel, new MemberDiscountCardCancelListener(this)).create();
		deleteDialog.show();

	}
}
