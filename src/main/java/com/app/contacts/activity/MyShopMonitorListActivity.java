/*
 * Shows monitor groups, seeded locally with a single "my monitoring" entry; nothing is fetched
 * here. The add button opens the new-monitor screen. A long press shows a list dialog built from
 * monitor_handle_array, whose taps go to MonitorListDialogListener.
 */
package com.app.contacts.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.app.dpw.R;
import com.app.dpw.adapter.MonitorAdapter;
import com.app.dpw.bean.Monitor;
import com.app.library.utils.DialogUtils;
import com.app.library.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 监控名单列表
 */
public class MyShopMonitorListActivity extends BaseActivity implements
        View.OnClickListener, AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener {

    private ListView listView;
    private MonitorAdapter monitorAdapter;
    private Dialog handleDialog; // 长按模块

    @Override
    protected void initContent(Bundle savedInstanceState, String title) {
        setContentView(R.layout.my_shop_monitor_list_activity);
    }

    @Override
    protected void initViews() {
        listView = (ListView) findViewById(R.id.list_view);
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);
        findViewById(R.id.add_iv).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        monitorAdapter = new MonitorAdapter(this);
        listView.setAdapter(monitorAdapter);
        // Adding at index 0 keeps the default group first if more groups are added later.
        List<Monitor> monitorGroups = new ArrayList<Monitor>();
        Monitor monitor = new Monitor();
        monitor.monitor_group_name = "我的监控";
        monitorGroups.add(0, monitor);
        monitorAdapter.setItems(monitorGroups);
        // Built once after the adapter is set and reused on every long press. It is cancelable, so
        // back or an outside tap closes it.
        handleDialog = new DialogUtils.AlertDialogBuilder(this).setItems(
                R.array.monitor_handle_array, new MonitorListDialogListener(this))
                .setCancelable(true).create();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_iv:
                openActivity(MyShopNewMonitorActivity.class);
                break;

            default:
                break;
        }

    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view,
                                   int position, long id) {
        // The dialog is not told which row was pressed. Returning false leaves the long press
        // unconsumed, so a normal click may follow, which onItemClick ignores.
        handleDialog.show();

        return false;
    }


}
