/*
 * Shows one company's OA messages in a pull-to-refresh list and sends a tapped row to the screen
 * for its message type. initData reads the "extra:name" and "extra:company_id" extras, builds the
 * request with a callback bound to this activity, and asks for page 1. Refresh and onRestart both
 * clear messages and ask for page 1 again. onItemClick reads rows from messages, and every screen
 * it opens gets the same company id extra.
 */
package com.app.dpw.city.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.city.adapter.OaCompanyMsgAdapter;
import com.app.dpw.city.bean.MessageBoxOaCompanyMsgListBean;
import com.app.dpw.city.request.OaCompanyMessageApi;
import com.app.library.activity.BaseActivity;
import com.app.library.widget.pulltorefresh.PullToRefreshBase;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息盒子 OA消息
 */
public class CityMessageBoxOAMessageActivity extends BaseActivity
        implements AdapterView.OnItemClickListener, PullToRefreshBase.OnLastItemVisibleListener,
        PullToRefreshBase.OnRefreshListener<ListView> {

    PullToRefreshListView listView;
    OaCompanyMsgAdapter adapter;

    /**
     * Rows behind the list; onItemClick indexes into it, so it has to stay in step with what the
     * adapter shows.
     */
    List<MessageBoxOaCompanyMsgListBean> messages = new ArrayList<MessageBoxOaCompanyMsgListBean>();
    /**
     * Page sent with each request; refresh and restart set it back to 1.
     */
    int pageIndex = 1;

    private OaCompanyMessageApi request;
    private String title;

    @Override
    protected void initContent(Bundle savedInstanceState, String title) {
        setContentView(R.layout.city_message_box_oa_message_activity);
    }

    @Override
    protected void initViews() {
        listView = (PullToRefreshListView) findViewById(R.id.message_lv);
        adapter = new OaCompanyMsgAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(this);
        listView.setOnItemClickListener(this);
        listView.setOnLastItemVisibleListener(this);
    }

    @Override
    protected void initData() {
        // The title extra is optional; when it is null or empty the title view keeps the text from
        // the layout.
        title = getIntent().getStringExtra("extra:name");
        if (!TextUtils.isEmpty(title)) {
            ((TextView) findViewById(R.id.title_tv)).setText(title);
        }
        // Refresh and onRestart reuse this field, so it has to be assigned before either of them
        // can run.
        this.request = new OaCompanyMessageApi(new MessageBoxOaMessageCallback(this));
        request.loadOaCompanyMessages(pageIndex, getIntent().getStringExtra("extra:company_id"));
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // Clearing before the page-1 request keeps rows from the earlier load from mixing with the
        // reloaded ones.
        messages.clear();
        pageIndex = 1;
        request.loadOaCompanyMessages(pageIndex, getIntent().getStringExtra("extra:company_id"));
    }

    @Override
    public void onLastItemVisible() {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        // Copied from this activity's own intent so the opened screen works on the same company.
        intent.putExtra("extra:company_id", getIntent().getStringExtra("extra:company_id"));

        // position counts the list's header row, so tapping the first message gives position 1 and
        // reads index 0. Each type code opens its own screen, and a code with no case here ignores
        // the tap.
        switch (messages.get(position - 1).type) {
        case 401:

            intent.setClass(CityMessageBoxOAMessageActivity.this, CityMessageBoxAnnouncementActivity.class);
            startActivity(intent);
            break;

        case 403:

            intent.setClass(CityMessageBoxOAMessageActivity.this, CityMessageBoxApproveActivity.class);
            startActivity(intent);
            break;

        case 402:

            intent.setClass(CityMessageBoxOAMessageActivity.this, CityMessageBoxCompanySystemActivity.class);
            startActivity(intent);
            break;

        case 408:

            intent.setClass(CityMessageBoxOAMessageActivity.this, CityMessageBoxLogActivity.class);
            startActivity(intent);
            break;

        case 406:

            intent.setClass(CityMessageBoxOAMessageActivity.this, CityMessageBoxMeetingNoticeActivity.class);
            startActivity(intent);
            break;

        case 409:

            intent.setClass(CityMessageBoxOAMessageActivity.this, CityMessageBoxPermissionsChangeActivity.class);
            startActivity(intent);
            break;

        case 404:

            intent.setClass(CityMessageBoxOAMessageActivity.this, CityMessageBoxReportActivity.class);
            startActivity(intent);
            break;

        case 407:

            intent.setClass(CityMessageBoxOAMessageActivity.this, CityMessageBoxSystemAnnouncementActivity.class);
            startActivity(intent);
            break;

        case 405:

            intent.setClass(CityMessageBoxOAMessageActivity.this, CityMessageBoxTaskAssignedActivity.class);
            startActivity(intent);
            break;

        case 410:
            intent.setClass(CityMessageBoxOAMessageActivity.this, CityMessageBoxMemorabiliaActivity.class);
            startActivity(intent);
            break;
        }
    }

    @Override
    protected void onRestart() {
        // Android calls onRestart when the activity comes back after being stopped, for example on
        // return from a detail screen, so the list is rebuilt from page 1 each time.
        super.onRestart();
        messages.clear();
        pageIndex = 1;
        request.loadOaCompanyMessages(pageIndex, getIntent().getStringExtra("extra:company_id"));

    }
}
