/*
 * Lists the user's order and system messages in a pull-to-refresh list and opens a screen chosen
 * by the tapped message's message_type. initViews binds the list to a MyMessageAdapter and
 * registers this activity for both taps and refreshes. initData builds the MessageRequest, whose
 * results go to MyOrderMessageLoadCallback, and starts the first load. A refresh empties the
 * adapter and repeats the same load on that request, so the request has to exist before any
 * refresh.
 */
package com.app.contacts.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.adapter.MyMessageAdapter;
import com.app.dpw.api.MessageRequest;
import com.app.dpw.app.App;
import com.app.dpw.bean.MyMessage;
import com.app.dpw.shop.activity.MyShopOrderManageActivity;
import com.app.library.activity.BaseActivity;
import com.app.library.widget.pulltorefresh.PullToRefreshBase;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;

public class MyOrderMessageActivity extends BaseActivity implements AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener<ListView> {
	@Override
	protected void initContent(Bundle savedInstanceState, String param) {
		setContentView(R.layout.my_message_activity);
	}

	PullToRefreshListView listView;
	MyMessageAdapter messageAdapter;
	TextView emptyView;

	@Override
	protected void initViews() {
		listView = (PullToRefreshListView) findViewById(R.id.list_view);
		emptyView = (TextView) findViewById(R.id.unread_tv);
		messageAdapter = new MyMessageAdapter(this);
		listView.setAdapter(messageAdapter);
		listView.setOnItemClickListener(this);
		listView.setOnRefreshListener(this);
	}

	/**
	 * Created once in initData and reused by every pull-to-refresh.
	 */
	private MessageRequest messagePresenter;

	@Override
	protected void initData() {
		messagePresenter = new MessageRequest(new MyOrderMessageLoadCallback(this));
		messagePresenter.loadSystemMessages();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		MyMessage item = (MyMessage) parent.getItemAtPosition(position);
		// Types 1 and 2 open the buyer order list, and types 3 and 4 open shop order management,
		// both with orderType 0. Type 10 opens the order screen with the message's url. Any other
		// type does nothing.
		switch (item.message_type) {
		case 0:
			// For a private message the partner is whichever end is not the current user. If the
			// user sent it, the recipient opens; if the user received it, the sender opens; if
			// neither id matches, nothing opens.
			if (App.getInstance().getUserInfo().member_id.equals(item.from_member_id)) {
				Intent intent = new Intent(MyOrderMessageActivity.this, MessageLeaveActivity.class);
				intent.putExtra("extra:member_id", item.to_member_id);
				intent.putExtra("extra:member_name", item.message_title);
				startActivity(intent);
			} else if (App.getInstance().getUserInfo().member_id.equals(item.to_member_id)) {
				Intent intent = new Intent(MyOrderMessageActivity.this, MessageLeaveActivity.class);
				intent.putExtra("extra:member_id", item.from_member_id);
				intent.putExtra("extra:member_name", item.message_title);
				startActivity(intent);
			}
			break;
		case 1:
		case 2:
			Intent myOrderIntent = new Intent(MyOrderMessageActivity.this, MyOrderActivity.class);
			myOrderIntent.putExtra("extra:orderType", 0);
			startActivity(myOrderIntent);
			break;
		case 3:
		case 4:
			Intent shopOrderIntent = new Intent(MyOrderMessageActivity.this, MyShopOrderManageActivity.class);
			shopOrderIntent.putExtra("extra:orderType", 0);
			startActivity(shopOrderIntent);
			break;
		case 10:
			Intent orderUrlIntent = new Intent(MyOrderMessageActivity.this, MyOrderActivity.class);
			orderUrlIntent.putExtra("extra:url", item.url);
			startActivity(orderUrlIntent);
			break;
		}
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// Clears the shown messages before asking for them again.
		messageAdapter.setItems(null);
		messagePresenter.loadSystemMessages();
	}
}
