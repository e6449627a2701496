/*
 * Shows approval form templates in a pull-to-refresh list and lets the user add a new one or open
 * one for editing. Pages are requested 20 at a time through ApproveFormListRequest, whose callback
 * receives this activity. The add button opens OAApproveCreateActivity with request code 6, and
 * tapping a row opens it in edit mode with request code 8. A pull-down refresh, or a returned
 * result carrying data with result code 6 or 8, reloads from page 1. The request object is created
 * by loadFormList during initData, and reloadList and onLastItemVisible reuse it, so they depend
 * on initData having run first.
 */
package com.app.dpw.oa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.app.dpw.R;
import com.app.dpw.oa.adapter.OaApproveFormAdapter;
import com.app.dpw.oa.bean.OAApproveFormListBean;
import com.app.dpw.oa.request.ApproveFormListRequest;
import com.app.dpw.utils.TitleBar;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.CollectionUtils;
import com.app.library.widget.pulltorefresh.PullToRefreshBase;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class OAManageCommonUseActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, PullToRefreshBase.OnLastItemVisibleListener, PullToRefreshBase.OnRefreshListener<ListView> {

    PullToRefreshListView listView;
    OaApproveFormAdapter adapter;

    private ApproveFormListRequest presenter;
    private Intent approveCreateIntent;

    List<OAApproveFormListBean.Data> items;

    /**
     * One-based page number, sent as a string; reloadList resets it to 1.
     */
    int pageNo = 1;

    @Override
    protected void initContent(Bundle savedInstanceState, String title) {
        setContentView(R.layout.oa_activity_manage_common_use);
        new TitleBar(this)
                .setLeftText(R.string.back)
                .setLeftClickListener(this)
                .setTitleRes(R.string.manage_common_use)
                .setRightTextRes(R.string.add)
                .setRightClickListener(this)
                .getTitleBar();

    }

    @Override
    protected void initViews() {
        listView = (PullToRefreshListView) findViewById(R.id.approve_lv);
        adapter = new OaApproveFormAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        listView.setOnRefreshListener(this);
        listView.setOnLastItemVisibleListener(this);
    }

    @Override
    protected void initData() {
        // Created before the first request so that reloadList can clear it.
        items = new ArrayList<>();
        loadFormList();

    }

    private void loadFormList() {
        // This is the only place the request object is built; refresh, reload and load-more all
        // reuse it.
        presenter = new ApproveFormListRequest(new OAManageCommonUseCallback(this));

        // The first load asks for page 1 with a page size of 20.
        presenter.requestFormList("20", String.valueOf(pageNo));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_tv:
                finish();
                break;
            case R.id.right_tv: {
                approveCreateIntent = new Intent(this, OAApproveCreateActivity.class);
                // Request code 6. onActivityResult switches on the result code, not the request
                // code, so the reload depends on the value the opened screen sets.
                startActivityForResult(approveCreateIntent, 6);
            }
            break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an Intent is ignored, so the list is only reloaded when the returning
        // screen supplied data.
        if (data != null) {
            switch (resultCode) {
                // Reload after the create or edit screen returns
                case 6:
                case 8:
                    reloadList();
                    break;
            }
        }
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        reloadList();
    }

    private void reloadList() {
        // Cached rows are dropped before page 1 is requested again.
        if (!CollectionUtils.isEmpty(items)) {
            items.clear();
        }
        pageNo = 1;
        presenter.requestFormList("20", String.valueOf(pageNo));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is read through the parent, so the ListView's own adapter maps the position.
        final OAApproveFormListBean.Data data = (OAApproveFormListBean.Data) parent.getItemAtPosition(position);
        approveCreateIntent = new Intent(this, OAApproveCreateActivity.class);
        // The template id and the edit flag tell the create screen to open this form for editing
        // rather than start an empty one.
        approveCreateIntent.putExtra("extra:id", data.id);
        approveCreateIntent.putExtra("extra:is_edit", true);
        startActivityForResult(approveCreateIntent, 8);
    }

    @Override
    public void onLastItemVisible() {
        // Loading more reuses the same page size and sends whatever pageNo holds at that moment;
        // nothing in this method changes it.
        presenter.requestFormList("20", String.valueOf(pageNo));
    }
}
