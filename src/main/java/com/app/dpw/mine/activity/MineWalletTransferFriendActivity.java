/*
 * Lets the user pick a friend to transfer to. A list carries a search header and a side bar that
 * drives the list and a floating overlay text view. The overlay is added straight to the
 * WindowManager in initViews and removed in onDestroy. initData starts the friend load through
 * FriendListRequest and attaches FriendSearchWatcher to the search field. Tapping a friend opens
 * MineWalletTransferActivity as type 1 with the wallet and the friend, then closes this picker.
 */
package com.app.dpw.mine.activity;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.adapter.ContactAdapter;
import com.app.dpw.api.FriendListRequest;
import com.app.dpw.bean.CommunicationUser;
import com.app.dpw.city.bean.WalletBean;
import com.app.dpw.utils.ClearEditText;
import com.app.dpw.widget.CommunicationContactsSideBar;
import com.app.library.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MineWalletTransferFriendActivity extends BaseActivity implements OnItemClickListener
{
	ListView listView;
	private View headerView;
	private CommunicationContactsSideBar sideBar;
	private TextView letterOverlay;
	private WindowManager windowManager;
	
	//tool
	private FriendListRequest friendPresenter;
	
	//friends
	List<CommunicationUser> friends;
	ClearEditText searchEt;
	ContactAdapter friendAdapter;
	ImageView deleteIv;
	private WalletBean wallet;
	
	@Override
	protected void initContent(Bundle savedInstanceState, String title)
	{
		setContentView(R.layout.mine_wallet_transfer_friend_activity);
	}
	
	@Override
	protected void initViews()
	{
		windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
		listView = (ListView) findViewById(R.id.lvContact);
		// The overlay is inflated without a parent and is not part of the content view; it becomes
		// visible only through the window added below.
		letterOverlay = (TextView) LayoutInflater.from(this).inflate(R.layout.list_position, null);
		letterOverlay.setVisibility(View.INVISIBLE);
		sideBar = (CommunicationContactsSideBar) findViewById(R.id.sideBar);
		sideBar.setListView(listView);
		// Wrap-content application window that is not touchable and not focusable, so touches
		// reach the list underneath and the keyboard focus stays put; translucent pixels allow
		// see-through drawing.
		android.view.WindowManager.LayoutParams lp = new android.view.WindowManager.LayoutParams(
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
				android.view.WindowManager.LayoutParams.TYPE_APPLICATION,
				android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
						| android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
				PixelFormat.TRANSLUCENT);
		// A view added here outlives the activity unless it is removed, which onDestroy does;
		// without that, the window would leak.
		windowManager.addView(letterOverlay, lp);
		sideBar.setTextView(letterOverlay);
		
		headerView = getLayoutInflater().inflate(R.layout.mine_wallet_transfer_friend_head,
				null);
		searchEt = (ClearEditText) headerView.findViewById(R.id.search_et);
		deleteIv = (ImageView) headerView.findViewById(R.id.dele_iv);
		deleteIv.setOnClickListener(new ClearInputListener(this));
		// The header takes position 0, so list positions in onItemClick count it.
		listView.addHeaderView(headerView);
		listView.setOnItemClickListener(this);
	}
	
	@Override
	protected void initData()
	{
		wallet = getIntent().getParcelableExtra("extra:wallet_data");
		// The list is created empty before the load starts.
		friends = new ArrayList<>();
		// friend presenter
		friendPresenter = new FriendListRequest(new FriendListLoadCallback(this));
		friendPresenter.loadFriends(false);
		
		searchEt.addTextChangedListener(new FriendSearchWatcher(this));
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// With a header added through addHeaderView(View), the wrapped adapter returns null for
		// the header row, so the null check ignores taps on the search header.
		CommunicationUser friend = (CommunicationUser) parent.getItemAtPosition(position);
		if (friend != null)
		{
			Intent friendIntent = new Intent();
			friendIntent.putExtra("extra:jump_to_transfer_type", 1);
			friendIntent.putExtra("extra:wallet_data", wallet);
			friendIntent.putExtra("extra:wallet_friend_personal_info", friend);
			friendIntent.setClass(this, MineWalletTransferActivity.class);
			startActivity(friendIntent);
			// The picker closes, so going back from the transfer screen does not return here.
			finish();
		}
		
	}
	
	@Override
	protected void onDestroy() {
		// removeView throws for a view that is not attached, hence the parent check.
		if (windowManager != null && letterOverlay != null && letterOverlay.getParent() != null) {
			windowManager.removeView(letterOverlay);
		}
		super.onDestroy();
	}

}
