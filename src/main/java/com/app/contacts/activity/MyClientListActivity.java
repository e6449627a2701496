/*
 * Shows a client list built in place from two fixed UserInfo entries, both with empty avatars,
 * through ClientListAdapter. The back view finishes the activity.
 */
package com.app.contacts.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.app.dpw.R;
import com.app.dpw.adapter.ClientListAdapter;
import com.app.dpw.bean.UserInfo;
import com.app.library.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MyClientListActivity extends BaseActivity implements View.OnClickListener{

	private ClientListAdapter clientAdapter;
    private ListView listView;

	@Override
	protected void initContent(Bundle savedInstanceState, String title) {
		setContentView(R.layout.my_client_list_activity);
	}

	@Override
	protected void initViews() {
		listView = (ListView) findViewById(R.id.list_view);
		findViewById(R.id.back_tv).setOnClickListener(this);
	}

	@Override
	protected void initData() {
		// The adapter is attached before its items are set; the list is built locally, and no
		// network or cache is used.
		clientAdapter = new ClientListAdapter(this);
		listView.setAdapter(clientAdapter);
		List<UserInfo> clients = new ArrayList<UserInfo>();
		UserInfo user = new UserInfo();
		user.name = "张三";
		user.avatar = "";
		clients.add(user);
		UserInfo user2 = new UserInfo();
		user2.name = "李四";
		user2.avatar = "";
		clients.add(user2);
		clientAdapter.setItems(clients);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_tv:
			finish();
			break;

		}
	}

}
