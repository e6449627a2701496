/*
 * Lists strangers and opens a stranger's detail page when a row is tapped, passing the member_id
 * of that row. The title bar is built in initContent with this activity as its left-click
 * listener. That click arrives in onClick as left_iv and goes through onBackPressed. initData
 * attaches an empty StrangerAdapter and then starts the StrangerListRequest, whose listener
 * receives this activity. Leaving the screen always returns RESULT_OK.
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
import com.app.dpw.adapter.StrangerAdapter;
import com.app.dpw.api.StrangerListRequest;
import com.app.dpw.bean.UserInfo;
import com.app.dpw.utils.TitleBar;
import com.app.library.activity.BaseActivity;

/**
 * 陌生人列表
 */
public class CommunicationStrangerActivity extends BaseActivity implements OnClickListener, OnItemClickListener {

    private ListView listView;
    StrangerAdapter adapter;
    private StrangerListRequest sender;

    @Override
    protected void initContent(Bundle savedInstanceState, String title) {
        setContentView(R.layout.communication_stranger_activity);

        // Clicks on the title bar's left icon arrive in onClick under the id left_iv.
        new TitleBar(this).setTitle("陌生人").setLeftIcon(R.drawable.nearby_back_ic).setLeftClickListener(this)
                .getTitleBar();
    }

    @Override
    protected void initViews() {
        listView = (ListView) findViewById(R.id.list_view);
        listView.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        adapter = new StrangerAdapter(this);
        listView.setAdapter(adapter);
        // The request starts only after the adapter is attached, so its listener always has a list
        // to fill.
        sender = new StrangerListRequest(new StrangerListLoadListener(this));
        sender.getClient();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // Reading the item through the parent keeps the position matched to the data if the list
        // has header rows.
        UserInfo item = (UserInfo) parent.getItemAtPosition(position);
        Intent intent = new Intent(this, RongStrangerPersonDetailActivity.class);
        intent.putExtra("extra:member_id", item.member_id);
        startActivity(intent);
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
        // Both the title-bar back and the system back button end up here, so the caller gets
        // RESULT_OK whether or not anything changed.
        setResult(RESULT_OK);
        finish();
    }
}
