/*
 * Searches group announcements by keyword and lists the results. Tapping the search label checks
 * for a non-blank keyword, hides the keyboard and asks GroupBroadcastSearch to run the search. The
 * sender's callback, SearchAnnouncementCallback, receives this activity. Pulling the list down
 * repeats the search with the current text. Tapping a result opens
 * CommunicationAnnouncementDetailActivity with that Announcement attached.
 */
package com.app.contacts.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ListView;

import com.app.dpw.R;
import com.app.dpw.adapter.AnnouncementAdapter;
import com.app.dpw.api.GroupBroadcastSearch;
import com.app.dpw.bean.Announcement;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ToastUtils;
import com.app.library.widget.pulltorefresh.PullToRefreshBase;
import com.app.library.widget.pulltorefresh.PullToRefreshBase.OnRefreshListener;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;

/**
 * 群公告搜索
 */
public class CommunicationSearchAnnouActivity extends BaseActivity implements OnClickListener,
		OnItemClickListener, OnRefreshListener<ListView> {

	private EditText keywordEdit;

	private GroupBroadcastSearch sender;

	PullToRefreshListView listView;

	AnnouncementAdapter adapter;

	@Override
	protected void initContent(Bundle savedInstanceState, String title) {
		setContentView(R.layout.communication_search_annou_activity);
	}

	@Override
	protected void initViews() {
		keywordEdit = (EditText) findViewById(R.id.search_et);

		listView = (PullToRefreshListView) findViewById(R.id.refresh_list_view);
		listView.setOnRefreshListener(this);
		listView.setOnItemClickListener(this);

		findViewById(R.id.search_tv).setOnClickListener(this);
	}

	@Override
	protected void initData() {
		adapter = new AnnouncementAdapter(this);
		listView.setAdapter(adapter);
		// The sender is created only after the adapter is attached to the list.
		sender = new GroupBroadcastSearch(new SearchAnnouncementCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.search_tv:
			// A keyword of only spaces counts as empty and just shows a toast. The text sent on
			// the next lines is untrimmed.
			if (keywordEdit.getText().toString().trim().equals("")) {
				ToastUtils.show(this, "请输入搜索关键字");
			} else {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				// toggleSoftInput flips the keyboard's current state, with HIDE_NOT_ALWAYS as its
				// hide flag.
				imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
				sender.searchGroupBroadcast(keywordEdit.getText().toString());
			}
			break;
		}
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// Unlike the search button, a refresh sends the keyword without the blank check, so an
		// empty keyword reaches the sender here.
		sender.searchGroupBroadcast(keywordEdit.getText().toString());
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Reading the item through the parent view keeps the position aligned with the data when
		// the list adds header rows.
		Announcement item = (Announcement) parent.getItemAtPosition(position);
		Intent intent = new Intent(this, CommunicationAnnouncementDetailActivity.class);
		// putExtra accepts this object only because Announcement is Serializable or Parcelable, so
		// the detail screen receives a copy.
		intent.putExtra("extra:announ_item", item);
		startActivity(intent);
	}
}
