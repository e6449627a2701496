/*
 * Shows every owner of one card, passed in as the "extra:all_owners" list, in expandable groups
 * keyed by the first letter of each nickname, with a side letter bar and a search box. initData
 * builds the adapters and listeners first and groups the owners last, so groupByLetter hands its
 * lists to an adapter that already exists. groupByLetter fills letterGroups, orders it through a
 * TreeMap and flattens it into the parallel lists groupTitles and groups, which filterOwners then
 * searches. Confirming opens a delete prompt whose listeners, like the other listeners here, are
 * separate classes that receive this activity.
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
import com.app.dpw.shop.request.DeleteStoreCardsRequest;
import com.app.dpw.shop.widget.MyLetterSortView;
import com.app.dpw.shop.widget.SearchBarView;
import com.app.library.utils.DialogUtils;
import com.app.dpw.utils.PinyinUtils;
import com.app.library.activity.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class MemberCardAllOwnerActivity extends BaseActivity implements View.OnClickListener {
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
	private String shopId;
	String cardId;

	DeleteStoreCardsRequest ownerLoader;

	/**
	 * groupTitles and groups are parallel, so the title at index i labels the member list at index
	 * i; both are only appended to and never cleared, so grouping must run once per activity.
	 */
	ArrayList<String> groupTitles = new ArrayList<String>();// 数组内一个字母代表一个组
	ArrayList<List<ShopMember>> groups = new ArrayList<List<ShopMember>>();
	// 搜索用
	private List<ShopMember> filteredOwners = new ArrayList<ShopMember>();
	private Map<String, ArrayList<ShopMember>> letterGroups = new HashMap<String, ArrayList<ShopMember>>();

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
		ArrayList<ShopMember> allOwners = getIntent().getParcelableArrayListExtra("extra:all_owners");
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

		initOwnerList();
		initSearchList();
		bindListeners();
		initOwnerLoader();
		groupByLetter(allOwners);
	}

	private void groupByLetter(ArrayList<ShopMember> allOwners) {
		for (int i = 0; i < allOwners.size(); i++) {
			ShopMember owner = allOwners.get(i);
			// A null or empty nickname puts the owner under "#"; otherwise only the first
			// character goes to PinyinUtils, so "Bob" and "Ben" land in the same group.
			if (TextUtils.isEmpty(owner.nickname)) {
				owner.letter = "#";
			} else {
				owner.letter = PinyinUtils.getFirstLetter(owner.nickname.substring(0, 1));
			}
			// Owners keep their input order inside each letter's list.
			if (letterGroups.containsKey(owner.letter)) {
				letterGroups.get(owner.letter).add(owner);
			} else {
				ArrayList<ShopMember> list = new ArrayList<ShopMember>();
				list.add(owner);
				letterGroups.put(owner.letter, list);
			}
		}
		// sortByLetter returns null for an empty map; the empty HashMap is then kept and no groups
		// are added.
		Map<String, ArrayList<ShopMember>> sortedGroups = sortByLetter(letterGroups);
		if (sortedGroups != null) {
			letterGroups = sortedGroups;
		}
		// When sorting ran, this loop follows the TreeMap's comparator order.
		for (Object key : letterGroups.keySet()) {
			String letter = key.toString();
			groupTitles.add(letter);
			groups.add(letterGroups.get(letter));
		}
		// Both lists are reversed together so they stay index-aligned, which leaves the groups in
		// the reverse of the comparator's order: A, B, C becomes C, B, A.
		Collections.reverse(groupTitles);
		Collections.reverse(groups);
		ownerAdapter.setData(groupTitles, groups);

		// Every group is expanded once the data is set, so all owners are visible without tapping
		// a header.
		for (int i = 0; i < ownerAdapter.getGroupCount(); i++) {
			ownerList.expandGroup(i);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.confirm_tv:
			showDeleteDialog();
			break;
		default:
			break;
		}
	}

	private void showDeleteDialog() {
		// The dialog is built on the first tap and reused on later taps.
		if (confirmDialog == null) {
			confirmDialog = new DialogUtils.AlertDialogBuilder(this)
					.setMessage(getResources().getString(R.string.member_delete_hint))
					.setPositiveButton(R.string.yes, new MemberCardAllOwnerConfirmListener(this))
					.setNegativeButton(R.string.cancel, new MemberCardAllOwnerCancelListener(this)).create();
		}
		confirmDialog.show();
	}

	private void initOwnerLoader() {
		ownerLoader = new DeleteStoreCardsRequest(new MemberCardAllOwnerDeleteCallback(this));
	}

	private Map<String, ArrayList<ShopMember>> sortByLetter(Map<String, ArrayList<ShopMember>> letterGroups) {
		if (letterGroups == null || letterGroups.isEmpty()) {
			return null;
		}
		// A TreeMap keeps one entry for keys its comparator treats as equal, so if the comparator
		// returns 0 for two different letters, putAll keeps only the list put last.
		Map<String, ArrayList<ShopMember>> sortMap = new TreeMap<String, ArrayList<ShopMember>>(
				new MemberCardAllOwnerNameComparator(this));
		sortMap.putAll(letterGroups);
		return sortMap;
	}

	private void initOwnerList() {
		ownerAdapter = new MemberGroupedAdapter(this);
		ownerList.setAdapter(ownerAdapter);
		ownerList.setOnGroupClickListener(new MemberCardAllOwnerGroupClickListener(this));
	}

	private void bindListeners() {
		ownerList.setOnItemClickListener(new MemberCardAllOwnerItemClickListener(this));
		ownerList.setOnTouchListener(new MemberCardAllOwnerTouchListener(this));
		letterSortView.setOnTouchingLetterChangedListener(new MemberCardAllOwnerLetterListener(this));
		searchBar.setOnSearchBarListener(new MemberCardAllOwnerSearchListener(this));
	}

	private void initSearchList() {
		searchAdapter = new MemberChoiceAdapter(this);
		searchList.setAdapter(searchAdapter);
	}

	/**
	 * Searches the grouped lists rather than the intent extra, so matches come out in the
	 * displayed group order.
	 */
	void filterOwners(String keyword) {
		filteredOwners.clear();
		for (int row = 0; row < groups.size(); row++) {
			List<ShopMember> group = groups.get(row);
			for (int i = 0; i < group.size(); i++) {
				ShopMember friend = group.get(i);
				// Matching is a case-sensitive substring test, so "nn" finds "Ann" but "an" does
				// not; null nicknames never match, and contains("") is true for every other
				// nickname.
				if (friend.nickname != null && friend.nickname.contains(keyword)) {
					filteredOwners.add(friend);
				}
			}
		}
		// No match hides both the grouped list and the results. An empty keyword with matches
		// restores the grouped list. Any other keyword shows only the matches.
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
