/*
 * Lets the user pick new owners for one card from members requested for that card id, using the
 * same letter-grouped, searchable layout as the all-owners screen. initData builds the adapters
 * and listeners and calls initLoaders last, and initLoaders sends the member request, so both
 * adapters exist before that request goes out. No grouping runs in this class: sortByLetter,
 * letterGroups, groups and groupTitles are package-private and reachable from the helper classes
 * that receive this activity. Confirming opens an add prompt, and addLoader is created but not
 * called within this class.
 */
package com.app.dpw.shop.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.shop.adapter.MemberChoiceAdapter;
import com.app.dpw.shop.adapter.MemberGroupedAdapter;
import com.app.dpw.shop.bean.ShopMember;
import com.app.dpw.shop.request.AddCardInfoApi;
import com.app.dpw.shop.request.EnableUserRequest;
import com.app.dpw.shop.widget.MyLetterSortView;
import com.app.dpw.shop.widget.SearchBarView;
import com.app.library.utils.DialogUtils;
import com.app.library.activity.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class MemberCardChoseOwnerActivity extends BaseActivity implements View.OnClickListener {

	private TextView confirmText;
	private SearchBarView searchBar;
	private RelativeLayout contentContainer;
	ExpandableListView ownerList;
	private TextView letterHint;
	private MyLetterSortView letterSortView;
	private ListView searchList;
	MemberGroupedAdapter ownerAdapter;
	InputMethodManager inputMethodManager;
	private MemberChoiceAdapter searchAdapter;
	// request
	private EnableUserRequest cardOwnerLoader;
	private String shopId;
	String cardId;

	AddCardInfoApi addLoader;
	/**
	 * Kept index-aligned with groups, so title i labels member list i; filterOwners reads only
	 * groups.
	 */
	ArrayList<String> groupTitles = new ArrayList<String>();// 数组内一个字母代表一个组
	ArrayList<List<ShopMember>> groups = new ArrayList<List<ShopMember>>();
	// 搜索用
	private List<ShopMember> filteredOwners = new ArrayList<ShopMember>();
	Map<String, ArrayList<ShopMember>> letterGroups = new HashMap<String, ArrayList<ShopMember>>();

	@Override
	protected void initContent(Bundle savedInstanceState, String title) {
		setContentView(R.layout.member_card_chose_owner_activity);
	}

	private Dialog confirmDialog;

	@Override
	protected void initViews() {
		confirmText = (TextView) findViewById(R.id.confirm_tv);
		searchBar = (SearchBarView) findViewById(R.id.chose_owner_search_bar);
		contentContainer = (RelativeLayout) findViewById(R.id.chose_owner_main_content_container_rl);
		ownerList = (ExpandableListView) findViewById(R.id.chose_owner_lv);
		letterHint = (TextView) findViewById(R.id.chose_owner_mid_letter_tv);
		letterSortView = (MyLetterSortView) findViewById(R.id.chose_owner_LetterSortView);
		letterSortView.setTextView(letterHint);
		searchList = (ListView) findViewById(R.id.chose_owner_search_lv);

		confirmText.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		shopId = getIntent().getStringExtra("extra:shop_id");
		cardId = getIntent().getStringExtra("extra:card_id");
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

		initOwnerList();
		initSearchList();
		bindListeners();
		initLoaders();
	}

	// add
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.confirm_tv:
			showAddDialog();
			break;
		default:
			break;
		}
	}

	private void showAddDialog() {
		// Built on the first confirm tap and shown again on later taps.
		if (confirmDialog == null) {
			confirmDialog = new DialogUtils.AlertDialogBuilder(this)
					.setMessage(getResources().getString(R.string.member_add_hint))
					.setPositiveButton(R.string.yes, new MemberCardChoseOwnerConfirmListener(this))
					.setNegativeButton(R.string.cancel, new MemberCardChoseOwnerCancelListener(this)).create();
		}
		confirmDialog.show();
	}

	private void initLoaders() {
		cardOwnerLoader = new EnableUserRequest(new MemberCardChoseOwnerMembersCallback(this));
		// The member request is sent at startup, keyed by the card id read from the intent.
		cardOwnerLoader.requestEnableUser(cardId);

		// Only created and stored here; nothing in this class sends an add request through it.
		addLoader = new AddCardInfoApi(new MemberCardChoseOwnerAddCallback(this));
	}

	/**
	 * Returns null for a null or empty map, so a caller has to keep its own map in that case.
	 * Otherwise the copy is ordered by MemberCardChoseOwnerNameComparator, and keys that
	 * comparator treats as equal collapse into one entry.
	 */
	Map<String, ArrayList<ShopMember>> sortByLetter(Map<String, ArrayList<ShopMember>> letterGroups) {
		if (letterGroups == null || letterGroups.isEmpty()) {
			return null;
		}
		Map<String, ArrayList<ShopMember>> sortMap = new TreeMap<String, ArrayList<ShopMember>>(
				new MemberCardChoseOwnerNameComparator(this));
		sortMap.putAll(letterGroups);

		return sortMap;
	}

	private void initOwnerList() {
		ownerAdapter = new MemberGroupedAdapter(this);
		ownerList.setAdapter(ownerAdapter);
		ownerList.setOnGroupClickListener(new MemberCardChoseOwnerGroupClickListener(this));

	}

	private void bindListeners() {
		ownerList.setOnItemClickListener(new MemberCardChoseOwnerItemClickListener(this));
		ownerList.setOnTouchListener(new MemberCardChoseOwnerTouchListener(this));
		letterSortView.setOnTouchingLetterChangedListener(new MemberCardChoseOwnerLetterListener(this));
		searchBar.setOnSearchBarListener(new MemberCardChoseOwnerSearchListener(this));
	}

	private void initSearchList() {
		searchAdapter = new MemberChoiceAdapter(this);
		searchList.setAdapter(searchAdapter);
	}

	/**
	 * Matches are case-sensitive substrings of nickname, so "nn" finds "Ann" but "an" does not;
	 * null nicknames never match.
	 */
	void filterOwners(String keyword) {
		filteredOwners.clear();
		for (int row = 0; row < groups.size(); row++) {
			List<ShopMember> group = groups.get(row);
			for (int i = 0; i < group.size(); i++) {
				ShopMember item = group.get(i);
				if (item.nickname != null && item.nickname.contains(keyword)) {
					filteredOwners.add(item);
				}
			}
		}
		// Because contains("") is true, an empty keyword keeps every named member and takes the
		// second branch, which shows the grouped list again; an empty result hides both lists.
		if (filteredOwners.size() < 1) {
			contentContainer.setVisibility(View.GONE);
			searchList.setVisibility(View.GONE);
		} else if (TextUtils.isEmpty(keyword)) {
			contentContainer.setVisibility(View.VISIBLE);
			ownerAdapter.notifyDataSetChanged();
			searchList.setVisibility(View.GONE);
		} else {
			searchAdapter.setItems(filteredOwners);
			contentContainer.setVisibility(View.GONE);
			searchList.setVisibility(View.VISIBLE);
		}
	}

}
