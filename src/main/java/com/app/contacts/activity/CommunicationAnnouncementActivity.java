/*
 * Lists announcements in a pull-to-refresh list. initData sets an AnnouncementAdapter, builds a
 * BroadcastList request with CommunicationAnnouncementCallback and fetches with an empty argument.
 * Pulling to refresh and an OK return from the release screen fetch the same way. Tapping a row
 * opens CommunicationAnnouncementDetailActivity with the Announcement under "extra:announ_item",
 * and the search bar opens the search screen.
 */
package com.app.contacts.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.app.dpw.R;
import com.app.dpw.adapter.AnnouncementAdapter;
import com.app.dpw.api.BroadcastList;
import com.app.dpw.bean.Announcement;
import com.app.library.activity.BaseActivity;
import com.app.library.widget.pulltorefresh.PullToRefreshBase;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;

/**
 * 公告
 * 
 */
public class CommunicationAnnouncementActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener<ListView> {

    PullToRefreshListView listView;
    AnnouncementAdapter announcementAdapter;
    private BroadcastList announcementRequest;
    @Override
    protected void initContent(Bundle savedInstanceState, String initSign) {
        setContentView(R.layout.communication_annoucement_activity);
    }
    
    @Override
    protected void initViews() {

        listView = (PullToRefreshListView) findViewById(R.id.refresh_list_view);
        listView.setOnRefreshListener(this);
        listView.setOnItemClickListener(this);
        findViewById(R.id.release_iv).setOnClickListener(this);
        findViewById(R.id.layout_search).setOnClickListener(this);
        
    }
    
    @Override
    protected void initData() {
        
        announcementAdapter = new AnnouncementAdapter(this);
        listView.setAdapter(announcementAdapter);
        announcementRequest = new BroadcastList(new CommunicationAnnouncementCallback(this));
        announcementRequest.getBroadcastList("");
    }

    @Override
    public void onRefresh(final PullToRefreshBase<ListView> refreshView) {

        // Refresh sends the same request as the first load, with an empty argument.
        announcementRequest.getBroadcastList("");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Announcement item = (Announcement) parent.getItemAtPosition(position);
        Intent intent = new Intent(this, CommunicationAnnouncementDetailActivity.class);
        // The key must match the one CommunicationAnnouncementDetailActivity reads.
        intent.putExtra("extra:announ_item", item);
        startActivity(intent);
    }
    
    @Override
    public void onClick(View view) {
        
        switch (view.getId()) {
            
        case R.id.release_iv:
            // Request code 103 is the one onActivityResult checks to reload after a release.
            openActivityForResult(CommunicationReleaseAnnouActivity.class, 103);
            break;
        case R.id.layout_search:
            openActivity(CommunicationSearchAnnouActivity.class);
            break;
        }
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        
        // Only RESULT_OK is handled, so a cancelled release leaves the list as it is.
        switch (resultCode) {
        case RESULT_OK:
            switch (requestCode) {
            
            case 103:
                announcementRequest.getBroadcastList("");
            }
            break;
        }
    }
}
