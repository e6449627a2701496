/*
 * Shows the blacklist in a StrangerAdapter list. initData asks BlackList.getClient for the users,
 * and CommunicationBlackListCallback gets the reply. Tapping a row opens the stranger detail
 * screen with that member_id, and a long press stores the row and shows a yes/cancel dialog whose
 * buttons go to the two listener classes; BlacklistRemove is built with its own callback. The list
 * is fetched again on resume after any pause, and leaving always returns RESULT_OK.
 */
package com.app.contacts.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.adapter.StrangerAdapter;
import com.app.dpw.api.BlackList;
import com.app.dpw.api.BlacklistRemove;
import com.app.dpw.bean.UserInfo;
import com.app.library.utils.DialogUtils;
import com.app.dpw.utils.TitleBar;
import com.app.library.activity.BaseActivity;

/**
 * 黑名单
 * 
 */
public class CommunicationBlackListActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemLongClickListener, AdapterView.OnItemClickListener {

	TitleBar titleBar;
	private TextView titleTv;

	private ListView listView;

	private TextView blankTv;

	/**
	 * False until the first onPause, so the resume that follows creation does not fetch again.
	 * After any pause it stays true, so each later resume fetches.
	 */
	private boolean mNeedRefresh = false;

	BlackList blackListRequest;

	BlacklistRemove removeRequest;

	/** The row last long-pressed, which the confirm dialog takes off the blacklist. */
	UserInfo longPressedItem;

	StrangerAdapter adapter;

	@Override
	protected void initContent(Bundle savedInstanceState, String initSign) {
		setContentView(R.layout.communication_stranger_activity);
		titleBar = new TitleBar(this);
		titleBar.setTitle("黑名单").setLeftIcon(R.drawable.nearby_back_ic)
				.setLeftClickListener(this).getTitleBar();
	}

	private Dialog mConfirmDialog;

	@Override
	protected void initViews() {
		titleTv = (TextView) findViewById(R.id.title_tv);
		listView = (ListView) findViewById(R.id.list_view);
		listView.setOnItemClickListener(this);
		listView.setOnItemLongClickListener(this);
		blankTv = (TextView) findViewById(R.id.blank_tv);
	}

	@Override
	protected void initData() {
		titleTv.setText("黑名单");
		adapter = new StrangerAdapter(this);
		listView.setAdapter(adapter);
		blackListRequest = new BlackList(
				new CommunicationBlackListCallback(this));
		blackListRequest.getClient();
		removeRequest = new BlacklistRemove(new CommunicationBlackListRemoveCallback(this));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		UserInfo item = (UserInfo) parent.getItemAtPosition(position);
		Intent intent = new Intent(this, RongStrangerPersonDetailActivity.class);
		intent.putExtra("extra:comefrom", 2);
		intent.putExtra("extra:member_id", item.member_id);
		startActivity(intent);
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		longPressedItem = (UserInfo) parent.getItemAtPosition(position);
		// The dialog is built once and reused, and longPressedItem is set before every show so it
		// always holds the row of the current prompt.
		if (mConfirmDialog == null) {
			mConfirmDialog = new DialogUtils.AlertDialogBuilder(this).setMessage("确定是否删除陌生人")
					.setPositiveButton(R.string.yes, new CommunicationBlackListDismissAltListener(this))
					.setNegativeButton(R.string.cancel, new CommunicationBlackListDismissListener(this))
					.create();
		}
		mConfirmDialog.show();
		// Returning true uses up the long press, so onItemClick does not fire as well.
		return true;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_iv:
			onBackPressed();
			break;
		case R.id.right_tv:
			openActivity(CommunicationContactsActivity.class);
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// Back always reports RESULT_OK to the caller.
		setResult(RESULT_OK);
		finish();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mNeedRefresh = true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (mNeedRefresh) {
			blackListRequest.getClient();
		}
	}
}
