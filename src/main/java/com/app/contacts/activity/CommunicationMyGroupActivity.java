/*
 * Lists the user's groups, opens a RongIM group chat for a tapped group, and has a title-bar
 * action that starts CommuAddGroupChatActivity in new-group mode. GroupListRequest.getClient
 * fetches the list. MyGroupCallback receives this activity, so it can reach the package-visible
 * adapter. The same fetch runs again for broadcast types 55, 56, 67 and 69.
 */
package com.app.contacts.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.app.dpw.R;
import com.app.dpw.adapter.GroupAdapter;
import com.app.dpw.api.GroupListRequest;
import com.app.dpw.bean.Group;
import com.app.dpw.utils.TitleBar;
import com.app.library.activity.BaseActivity;

import io.rong.imkit.RongIM;

public class CommunicationMyGroupActivity extends BaseActivity implements
		OnClickListener, OnItemClickListener {
	ListView listView;
	GroupAdapter adapter;
	private GroupListRequest loader;

	@Override
	protected void initContent(Bundle savedInstanceState, String title) {
		setContentView(R.layout.communication_my_group_activity);
	}

	@Override
	protected void initViews() {
		listView = (ListView) findViewById(R.id.list_view);
		// The adapter is attached here, before initData sends the first request.
		adapter = new GroupAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);

	}

	@Override
	protected void initData() {
		// The left icon and the right text both use this activity as click listener, and onClick
		// tells them apart by left_iv and right_tv.
		new TitleBar(this).setTitle("我的群组")
				.setLeftIcon(R.drawable.nearby_back_ic)
				.setLeftClickListener(this).setRightText("新建群组")
				.setRightClickListener(this).getTitleBar();

		loader = new GroupListRequest(new MyGroupCallback(this));
		loader.getClient();

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Group group = (Group) parent.getItemAtPosition(position);

		// The tapped Group's group_id and group_name are passed straight to the chat screen.
		RongIM.getInstance().startGroupChat(this, group.group_id,
				group.group_name);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_iv:
			finish();
			break;
		case R.id.right_tv:
			Intent intent = new Intent(this, CommuAddGroupChatActivity.class);
			intent.putExtra("extra:is_new_group", true);
			startActivity(intent);
			break;

		default:
			break;
		}

	}

	@Override
	protected void onCustomBroadcast(int type) {
		// super runs first. Each listed type then fetches the whole list again; there is no paging
		// here.
		super.onCustomBroadcast(type);
		switch (type) {

		case 55:
			loader.getClient();
			break;
		case 56:
			loader.getClient();
			break;
		case 67:
			loader.getClient();
			break;
		case 69:
			loader.getClient();
			break;
		default:
			break;
		}

	}

}
