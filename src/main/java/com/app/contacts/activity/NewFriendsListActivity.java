/*
 * Lists incoming and outgoing friend applications loaded by ApplyFriendsList, and reloads them on
 * create and on broadcast actions 71 and 73. A tap opens either a person detail or an application
 * detail screen, chosen by the entry's apply_type and apply_status and by whether the current user
 * is the applicant. A long press opens a delete confirmation. Leaving through the back icon or the
 * back key reports RESULT_OK to the caller.
 */
package com.app.contacts.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.app.dpw.R;
import com.app.dpw.adapter.ApplyFriendAdapter;
import com.app.dpw.api.ApplyFriendsList;
import com.app.dpw.bean.ApplyFriend;
import com.app.dpw.session.ConfigPrefs;
import com.app.library.utils.DialogUtils;
import com.app.dpw.utils.TitleBar;
import com.app.library.activity.BaseActivity;

/**
 * 新朋友验证
 */
public class NewFriendsListActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

	ListView listView;
	private Dialog deleteDialog;
	private ApplyFriendsList friendsPresenter;

	@Override
	protected void initContent(Bundle savedInstanceState, String title) {
		setContentView(R.layout.activity_listview);
	}




	@Override
	protected void initViews() {

		TitleBar bar = new TitleBar(this);
		// The left icon and the right text both route to onClick, which tells them apart by the
		// ids left_iv and right_tv.
		bar.setTitle("新朋友").setRightText("添加朋友").setLeftIcon(R.drawable.nearby_back_ic).setLeftClickListener(this).setRightClickListener(this).getTitleBar();
		
		listView = (ListView) findViewById(R.id.listview);
		listView.setOnItemLongClickListener(this);
		listView.setOnItemClickListener(this);

	}

	@Override
	protected void initData() {
		// The first load runs as soon as data setup starts, with NewFriendsLoadListener passed in
		// for the result.
		friendsPresenter = new ApplyFriendsList(new NewFriendsLoadListener(this));
		friendsPresenter.getClient(); 
		


	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_iv:
			setResult(Activity.RESULT_OK); 
			finish();
			break;
		case R.id.right_tv:
			openActivity(CommunicationAddFriendActivity.class);
			break;
		}

	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

		// Each long press builds its own delete dialog for the pressed row.
		deleteDialog = new DialogUtils.AlertDialogBuilder(this)
				.setMessage(getResources().getString(R.string.de_dialog_item_message_delete))
				.setPositiveButton(R.string.yes, new NewFriendsDeleteDialogListener(this,position))
				.setNegativeButton(R.string.cancel, new NewFriendsDismissListener(this)).create();

		deleteDialog.show();

		// Returning true consumes the long press so onItemClick does not also fire for it.
		return true;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// Reads the entry from the adapter; a null entry skips navigation entirely.
		ApplyFriend applyFriend = ((ApplyFriendAdapter)listView.getAdapter()).getFriend(position);

		String ownerId = ConfigPrefs.getInstance().getUserId();
		if (null != applyFriend) {
			Intent intent = new Intent();

			// Type 1 always targets apply_member_id: status 1 opens the person detail, and any
			// other status opens the application detail.
			if (applyFriend.apply_type==1) {
				if (applyFriend.apply_status==1) {
					intent.setClass(NewFriendsListActivity.this, RongPersonDetailActivity.class);
				}else {
					intent.setClass(NewFriendsListActivity.this, RongApplyFriendPersonDetailActivity.class);
				}
				intent.putExtra("extra:member_id", applyFriend.apply_member_id);
			}else if (applyFriend.apply_type==2) {

				// Status 0 opens the application detail for member_id with add_new_friend 2.
				if (applyFriend.apply_status==0) {
					intent.setClass(NewFriendsListActivity.this, RongApplyFriendPersonDetailActivity.class);
					intent.putExtra("extra:member_id", applyFriend.member_id);
					intent.putExtra("extra:add_new_friend", 2);
					intent.putExtra("extra:apply_status", applyFriend.apply_status);
				}else if (applyFriend.apply_status==2||applyFriend.apply_status==-1) {
					intent.setClass(NewFriendsListActivity.this, RongApplyFriendPersonDetailActivity.class);
					intent.putExtra("extra:apply_status", applyFriend.apply_status);
					if (ownerId.equals(applyFriend.apply_member_id)) { 
						intent.putExtra("extra:member_id", applyFriend.friend_id); 
						intent.putExtra("extra:add_new_friend", 2);
					}else {
						intent.putExtra("extra:member_id", applyFriend.apply_member_id);
						intent.putExtra("extra:add_new_friend", 1);
					}
				}
				else if (applyFriend.apply_status==1) {
					// Status 1 opens the person detail for the other party, chosen the same way by
					// comparing ownerId with apply_member_id.
					intent.setClass(NewFriendsListActivity.this, RongPersonDetailActivity.class);
					if (ownerId.equals(applyFriend.apply_member_id)) {
						intent.putExtra("extra:member_id", applyFriend.friend_id);
					}else {
						intent.putExtra("extra:member_id", applyFriend.apply_member_id);
					}
				}
			}	
			// The application's own id goes with every intent built here.
			intent.putExtra("extra:message_id", applyFriend.id); 
			startActivity(intent);
		}
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // Only the first back press, not a repeat, sets RESULT_OK and finishes; returning false
	    // leaves every key event to normal handling.
	    if (keyCode == KeyEvent.KEYCODE_BACK
	        && event.getRepeatCount() == 0) {
	    	setResult(Activity.RESULT_OK);
	       finish();
	    }
	    return false;
	}
	 @Override 
	    protected void onCustomBroadcast(int action) {
	        switch (action) {
	            // Both actions trigger the same full reload of the application list.
	            case 71:
	            	friendsPresenter.getClient(); 
	                break; 
	            case 73:
	            	friendsPresenter.getClient(); 
	                break;
	            default:
	                break;
	        }
	    }
}
