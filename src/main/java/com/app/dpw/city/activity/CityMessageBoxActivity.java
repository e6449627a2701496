/*
 * Shows the message inbox index as a pull-to-refresh list and opens one category screen for each
 * tapped row. The index request is sent in initData, on pull-to-refresh, on every restart, and
 * after the settings screen returns, with results delivered to MessageBoxIndexCallback. Leaving
 * through the back button or the back key calls applyStyle(74) before finishing.
 */
package com.app.dpw.city.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.app.dpw.R;
import com.app.dpw.city.adapter.MessageBoxIndexAdapter;
import com.app.dpw.city.bean.MessageBoxIndexBean;
import com.app.dpw.city.request.MessageBoxIndexApi;
import com.app.library.activity.BaseActivity;
import com.app.library.widget.pulltorefresh.PullToRefreshBase;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;

/**
 * 功能：收件箱首页
 */
public class CityMessageBoxActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener<ListView> {

    PullToRefreshListView messageListView;

    MessageBoxIndexAdapter messageAdapter;

    private MessageBoxIndexApi messageBoxTask;

    MessageBoxIndexBean indexBean;

    @Override
    protected void initContent(Bundle savedInstanceState, String title) {
        setContentView(R.layout.city_message_box_activity);
    }

    @Override
    protected void initViews() {
        findViewById(R.id.back_ib).setOnClickListener(this);
        findViewById(R.id.setting_iv).setOnClickListener(this);
        messageListView = (PullToRefreshListView) findViewById(R.id.message_lv);
        messageAdapter = new MessageBoxIndexAdapter(this);
        messageListView.setAdapter(messageAdapter);
        messageListView.setOnRefreshListener(this);
        messageListView.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        messageBoxTask = new MessageBoxIndexApi(new MessageBoxIndexCallback(this));
        messageBoxTask.getClient();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Any return from settings under code 149 reloads the index, whatever the resultCode.
        switch (requestCode) {
            case 149:
                onRefresh(messageListView);
                break;

            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.setting_iv:// 设置
                openActivityForResult(CityMessageBoxSettingActivity.class, 149);
                break;
            case R.id.back_ib:// 后退
                // The back button and onKeyDown apply the same style before finishing.
                applyStyle(74);
                this.finish();
                break;

            default:
                break;
        }
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        messageBoxTask.getClient();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        messageBoxTask.getClient();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows are handled from position 1 to 5; position 0 and any higher position do nothing.
        switch (position) {
            case 1:// 订单消息
                openActivity(CityMessageBoxOrderMessageActivity.class);
                break;
            case 2:// oa消息
                openActivity(CityMessageboxOAIndexActivity.class);
                break;
            case 3:// 资讯消息
                openActivity(CityMessageBoxNewsMessageActivity.class);
                break;
            case 4:// 商家消息
                openActivity(CityMessageBoxShopMessageActivity.class);
                break;
            case 5:// 用户消息
                openActivity(CityMessageBoxUserMessageActivity.class);
                break;

            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The activity finishes on the back key, and the event is still passed to super
        // afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            applyStyle(74);
            this.finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
