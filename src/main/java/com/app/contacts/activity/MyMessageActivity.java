/*
 * Lists the user's messages, fetched by MessageRequest.getClient, below a header view that has its
 * own click listener. Pull-to-refresh empties the adapter and fetches again. A row tap dispatches
 * on message_type: type 0 opens MessageLeaveActivity with the other party, and the other handled
 * types open order screens. Any unlisted type does nothing.
 */
package com.app.contacts.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.adapter.MyMessageAdapter;
import com.app.dpw.app.App;
import com.app.dpw.bean.MyMessage;
import com.app.dpw.api.MessageRequest;
import com.app.dpw.shop.activity.MyShopOrderManageActivity;
import com.app.library.activity.BaseActivity;
import com.app.library.widget.pulltorefresh.PullToRefreshBase;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;

public class MyMessageActivity extends BaseActivity implements
		AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener<ListView> {

	MyMessageAdapter messageAdapter;

	private MessageRequest messageRequest;
	PullToRefreshListView listView;
	TextView headerMsgTextView;

	@Override
	protected void initContent(Bundle savedInstanceState, String title) {
		setContentView(R.layout.my_message_activity);
	}

	@Override
	protected void initViews() {
		listView = (PullToRefreshListView) findViewById(R.id.list_view);
		messageAdapter = new MyMessageAdapter(this);
		LayoutInflater layoutInflater = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View header = layoutInflater.inflate(R.layout.my_message_header, null);
		headerMsgTextView = (TextView) header.findViewById(R.id.msg_tv);
		// The header handles its own taps through MyMessageOrderClickListener, separate from
		// onItemClick.
		header.setOnClickListener(new MyMessageOrderClickListener(this));
		listView.setAdapter(messageAdapter);
		listView.setOnItemClickListener(this);
		listView.setOnRefreshListener(this);
		ListView lv = listView.getRefreshableView();
		// The header is added to the inner ListView after the adapter is set.
		lv.addHeaderView(header);
	}

	@Override
	protected void initData() {
		messageRequest = new MessageRequest(new MyMessageLoadCallback(this));
		messageRequest.getClient();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		// The item is looked up through parent, so header rows added to the list are counted in
		// the position.
		MyMessage myMessage = (MyMessage) parent.getItemAtPosition(position);
		switch (myMessage.message_type) {
			case 0:
				// 留言
				if (App.getInstance().getUserInfo().member_id
						.equals(myMessage.from_member_id)) {

					Intent intent = new Intent(MyMessageActivity.this,
							MessageLeaveActivity.class);
					intent.putExtra("extra:member_id", myMessage.to_member_id);
					intent.putExtra("extra:member_name", myMessage.message_title);
					startActivity(intent);
				} else if (App.getInstance().getUserInfo().member_id
						.equals(myMessage.to_member_id)) {
					Intent intent = new Intent(MyMessageActivity.this,
							MessageLeaveActivity.class);
					intent.putExtra("extra:member_id", myMessage.from_member_id);
					intent.putExtra("extra:member_name", myMessage.message_title);
					startActivity(intent);
				}
				break;
			case 1:
			case 2:
				Intent myOrderIntent = new Intent(MyMessageActivity.this,
						MyOrderActivity.class);
				// orderType 0 falls into MyOrderActivity's default case, so page 0 is selected.
				myOrderIntent.putExtra("extra:orderType", 0);
				startActivity(myOrderIntent);
				break;
			case 3:
			case 4:
				Intent intent = new Intent(MyMessageActivity.this,
						MyShopOrderManageActivity.class);
				intent.putExtra("extra:orderType", 0);
				startActivity(intent);
				break;
			case 10:
				Intent activity = new Intent(MyMessageActivity.this,
						MyOrderActivity.class);
				// orderType is not set here, so MyOrderActivity's getIntExtra falls back to -1 and
				// selects page 0.
				activity.putExtra("extra:url", myMessage.url);
				startActivity(activity);
				break;

		}

	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// The old rows are cleared before the new fetch, so the list stays empty until the
		// callback delivers results.
		messageAdapter.setItems(null);
		messageRequest.getClient();
	}

}
