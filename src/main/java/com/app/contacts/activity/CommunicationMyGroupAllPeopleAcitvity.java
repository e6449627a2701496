/*
 * Shows a group's members with a live name filter and opens a detail screen for a tapped member,
 * choosing a friend or stranger screen by getFriend. GroupUserListRequest loads the users for the
 * group id from the intent, and MyGroupPeopleCallback is given this activity. PeopleFilter
 * searches the activity's members list and writes its matches into the adapter's items, so members
 * is what gets searched and items is what gets shown. Each text change runs a new filter over
 * members.
 */
package com.app.contacts.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.api.GroupUserListRequest;
import com.app.dpw.bean.CommunicationUser;
import com.app.dpw.utils.IconCenterEditText;
import com.app.dpw.utils.NameUtils;
import com.app.dpw.utils.TitleBar;
import com.app.dpw.widget.ViewHolderHelper;
import com.app.library.activity.BaseActivity;
import com.app.library.adapter.BaseListAdapter;
import com.app.library.utils.ImageLoader;
import com.app.library.widget.pulltorefresh.PullToRefreshBase;
import com.app.library.widget.pulltorefresh.PullToRefreshBase.Mode;
import com.app.library.widget.pulltorefresh.PullToRefreshBase.OnRefreshListener;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class CommunicationMyGroupAllPeopleAcitvity extends BaseActivity
		implements OnClickListener, OnItemClickListener,
		OnRefreshListener<ListView> {
	PullToRefreshListView listView;
	private IconCenterEditText searchEdit;
	PeopleAdapter adapter;
	private GroupUserListRequest loader;
	TitleBar titleBar;
	private String groupId;
	/**
	 * The list the filter searches. It is created with the activity, so the filter never reads a
	 * null list.
	 */
	List<CommunicationUser> members = new ArrayList<CommunicationUser>();

	@Override
	protected void initContent(Bundle savedInstanceState, String title) {

		setContentView(R.layout.activity_group_all_peole);
		// Built right after setContentView. Its left icon routes to onClick, which finishes the
		// activity on left_iv.
		titleBar = new TitleBar(this);
		titleBar.setTitle("群成员").setLeftIcon(R.drawable.nearby_back_ic)
				.setLeftClickListener(this).getTitleBar();

	}

	@Override
	protected void initViews() {

		searchEdit = (IconCenterEditText) findViewById(R.id.search_et);
		listView = (PullToRefreshListView) findViewById(R.id.group_all_people_lv);
		adapter = new PeopleAdapter(this);
		// Only pulling from the top is enabled, and no last-item listener is set, so onRefresh
		// fetches the whole member list again.
		listView.setMode(Mode.PULL_FROM_START);
		listView.setOnRefreshListener(this);
		listView.setAdapter(adapter);

	}

	@Override
	protected void initData() {

		groupId = getIntent().getStringExtra("extra:group_id");
		loader = new GroupUserListRequest(new MyGroupPeopleCallback(this));
		loader.loadGroupUsers(groupId);
		searchEdit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Filter.filter runs performFiltering on a worker thread and publishResults on the
				// UI thread, so typing does not block on the search.
				adapter.getFilter().filter(s.toString());
			}
		});

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_iv:
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		loader.loadGroupUsers(groupId);

	}

	class PeopleAdapter extends BaseListAdapter<CommunicationUser> {
		final CommunicationMyGroupAllPeopleAcitvity activity = CommunicationMyGroupAllPeopleAcitvity.this;
		private ImageLoader imageLoader;

		public PeopleAdapter(Context context) {
			super(context);
			imageLoader = new ImageLoader(this.context);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = inflater.inflate(
						R.layout.communication_my_group_item, null);
			}
			ImageView headView = (ImageView) ViewHolderHelper.get(convertView,
					R.id.group_people_item_avatar_iv);
			TextView nameTextView = (TextView) ViewHolderHelper.get(convertView,
					R.id.group_people_item_nick);
			
			CommunicationUser communicationUser = (CommunicationUser) getItem(position);
			
				// The default head is set before display is called, so a recycled row starts from
				// the placeholder instead of the previous member's image.
				headView.setImageResource(R.drawable.com_default_head_ic);
				imageLoader.display(
						communicationUser.getHeadUrl()
						, headView, null, false, true);

                nameTextView.setText(NameUtils.getDisplayName(communicationUser.getUserName(), communicationUser.getNickname()));
			// The row itself gets a listener bound to this member, and it routes taps the same way
			// onItemClick does.
			convertView.setOnClickListener(new PeopleItemClickListener(
					communicationUser));
			return convertView;
		}

		public Filter getFilter() {
			return new PeopleFilter();
		}

		class PeopleFilter extends Filter {
			@Override
			protected FilterResults performFiltering(
					final CharSequence prefixString) {

				final FilterResults results = new FilterResults();

				List<CommunicationUser> filterList = new ArrayList<CommunicationUser>();

				// With non-empty text, the filter keeps members whose nickname contains it
				// anywhere, case-sensitively, and skips null entries and null nicknames. For
				// example, "an" matches "Dan" but not "AN". With empty text, the result is the
				// members list itself, not a copy.
				if (!TextUtils.isEmpty(prefixString)) {

					int count = members.size();
					if (count > 0) {
						for (int i = 0; i < count; i++) {
							CommunicationUser data = members.get(i);
							if (data != null) {
								String userName = data.getNickname();

								if (userName != null && userName.indexOf(prefixString
										.toString()) >= 0) {

									filterList.add(data);
								}
							}
						}
					}
				} else {
					filterList = members;
				}
				results.values = filterList;

				return results;
			}

			@SuppressWarnings("unchecked")
			@Override
			protected void publishResults(final CharSequence constraint,
					final FilterResults results) {

				// If the result is not an ArrayList, the list is left empty. notifyDataSetChanged
				// then redraws with whatever items now holds.
				adapter.items.clear();
				if (results.values instanceof ArrayList) {
					adapter.items.addAll((ArrayList<CommunicationUser>) results.values);
				}
				adapter.notifyDataSetChanged();
			}
		}

		private class PeopleItemClickListener implements OnClickListener {
			private CommunicationUser u;

			public PeopleItemClickListener(CommunicationUser u) {
				this.u = u;
			}

			@Override
			public void onClick(View v) {
				if (u != null) {
					Intent intent;
					// Friends open RongPersonDetailActivity and everyone else opens
					// RongStrangerPersonDetailActivity. Both receive the member id under
					// extra:member_id.
					if (u.getFriend()) {
						intent = new Intent(CommunicationMyGroupAllPeopleAcitvity.this,RongPersonDetailActivity.class);
						
					} else {
						intent = new Intent(CommunicationMyGroupAllPeopleAcitvity.this,RongStrangerPersonDetailActivity.class);
					}
					intent.putExtra("extra:member_id", u.getId());
					startActivity(intent);

				}

			}
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		CommunicationUser u = (CommunicationUser) parent
				.getItemAtPosition(position);
		// Same routing as PeopleItemClickListener, but starting from the item at the list
		// position.
		if (u != null) {
			Intent intent;
			if (u.getFriend()) {
				intent = new Intent(this,RongPersonDetailActivity.class);
				
			} else {
				intent = new Intent(this,RongStrangerPersonDetailActivity.class);
			}
			intent.putExtra("extra:member_id", u.getId());
			startActivity(intent);

		}

	}
}
