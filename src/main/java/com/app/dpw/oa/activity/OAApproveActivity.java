/*
 * Shows the approval home screen: a pull-to-refresh grid of approval form templates below a header
 * with initiated, waiting and notify entries. initData asks ApproveFormListRequest for page 1 with
 * 20 items. onFormListLoaded fills the grid and also sets the waiting and notify badges from
 * counts in the same response. Tapping a template opens the submit screen, and tapping the waiting
 * entry opens the pending list, both with request code 256. A RESULT_OK from either reloads page
 * 1, so badges and templates are refreshed together.
 */
package com.app.dpw.oa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.adapter.ApprovalFormAdapter;
import com.app.dpw.oa.bean.OAApproveFormListBean;
import com.app.dpw.oa.request.ApproveFormListRequest;
import com.app.dpw.utils.TitleBar;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ToastUtils;
import com.app.library.widget.pulltorefresh.GridViewWithHeaderAndFooter;
import com.app.library.widget.pulltorefresh.PullToRefreshBase;
import com.app.library.widget.pulltorefresh.PullToRefreshGridView;

import java.util.ArrayList;

/**
 * OA审批Activity
 * 
 */
public class OAApproveActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, ApproveFormListRequest.ApproveFormListListener, PullToRefreshBase.OnRefreshListener<GridView> {

    private PullToRefreshGridView approveGrid;

    private FrameLayout initiatedButton;

    private FrameLayout waitButton;

    /**
     * Badge for check_count; hidden when that count is zero or missing.
     */
    private TextView waitCountText;

    private FrameLayout notifyButton;

    /**
     * Badge for notice_count; hidden when that count is zero or missing.
     */
    private TextView notifyCountText;

    /**
     * Templates from the latest response; the same list instance is refilled on every load and
     * passed to the adapter.
     */
    private ArrayList<OAApproveFormListBean.Data> approveItems;
    private ApproveFormListRequest presenter;
    private ApprovalFormAdapter adapter;

    @Override
    protected void initContent(Bundle savedInstanceState, String intentAction) {
        setContentView(R.layout.oa_activity_approve);
        TitleBar titleBar = new TitleBar(this);
        titleBar.setLeftText(R.string.back).setLeftClickListener(this)
                .setTitleRes(R.string.approval).getTitleBar();
    }

    @Override
    protected void initViews() {
        approveGrid = (PullToRefreshGridView) findViewById(R.id.approve_grid);
        initHeader();
        approveGrid.setOnItemClickListener(this);
    }

    /**
     * Inflates the header and adds it to the grid's inner GridViewWithHeaderAndFooter, so the
     * three entries scroll with the templates. It reads approveGrid, so it must run after
     * approveGrid is found; if approveGrid is null, the header is built and wired but never shown.
     */
    private void initHeader() {

        View headerView = LayoutInflater.from(this).inflate(
                R.layout.oa_approve_header, null);
        initiatedButton = (FrameLayout) headerView
                .findViewById(R.id.approve_btn_initiated);
        waitButton = (FrameLayout) headerView
                .findViewById(R.id.approve_btn_wait);
        waitCountText = (TextView) headerView
                .findViewById(R.id.approve_tv_wait_num);
        notifyButton = (FrameLayout) headerView
                .findViewById(R.id.approve_btn_notify);
        notifyCountText = (TextView) headerView
                .findViewById(R.id.approve_tv_notify_num);
        initiatedButton.setOnClickListener(this);
        waitButton.setOnClickListener(this);
        notifyButton.setOnClickListener(this);
        if (approveGrid != null) {
            GridViewWithHeaderAndFooter gridView = (GridViewWithHeaderAndFooter) approveGrid.getRefreshableView();
            gridView.addHeaderView(headerView);
        }


    }

    @Override
    protected void initData() {
        approveItems = new ArrayList<OAApproveFormListBean.Data>();
        presenter = new ApproveFormListRequest(this);
        adapter = new ApprovalFormAdapter(this);
        approveGrid.setAdapter(adapter);
        adapter.setItems(approveItems);

        // The arguments are page size "20" and page number "1"; both calls in this screen request
        // page 1.
        presenter.requestFormList("20", String.valueOf(1));


    }



    @Override
    public void onFormListLoaded(OAApproveFormListBean t) {
        // An empty or null check_count counts as 0: "" hides the badge and "5" shows 5.
        int pageSize = Integer.valueOf(TextUtils.isEmpty(t.check_count) ? "0"
                : t.check_count);
        if (pageSize > 0) {
            waitCountText.setVisibility(View.VISIBLE);
            waitCountText.setText(String.valueOf(pageSize));
        } else {
            waitCountText.setVisibility(View.GONE);
        }
        // notice_count follows the same rule for the notify badge.
        int noticeSize = Integer.valueOf(TextUtils.isEmpty(t.notice_count) ? "0"
                : t.notice_count);
        if (noticeSize > 0) {
            notifyCountText.setVisibility(View.VISIBLE);
            notifyCountText.setText(String.valueOf(noticeSize));
        } else {
            notifyCountText.setVisibility(View.GONE);
        }

        // Clearing first means a reload replaces the previous templates instead of appending to
        // them; an empty response leaves the grid empty.
        if (approveItems != null && approveItems.size() > 0) {
            approveItems.clear();
        }

        if (t.data != null && t.data.size() > 0) {
            approveItems.addAll(t.data);
        }
        adapter.setItems(approveItems);
    }

    @Override
    public void onError(String message, int statusCode) {
        // The "" prefix shows a null message as the text "null".
        ToastUtils.show(this, "" + message);
    }

    @Override
    public void onClick(View v) {
        Bundle bundle;
        switch (v.getId()) {
            case R.id.left_tv:
                finish();
                break;
            case R.id.approve_btn_initiated:
                bundle = new Bundle();
                // The initiated and notify entries open the same list screen; only the extra:title
                // passed differs.
                bundle.putString("extra:title", getString(R.string.I_initiated));
                openActivityWithBundle(OAApproveListActivity.class, bundle);// OA审批列表
                break;
            case R.id.approve_btn_wait:
                // Uses 256, like template submission, so a RESULT_OK from the pending list also
                // reloads the counts.
                openActivityForResult(OAPendingApproveListActivity.class, 256);// OA待审批列表
                break;
            case R.id.approve_btn_notify:
                bundle = new Bundle();
                bundle.putString("extra:title", getString(R.string.notify_me_of));
                openActivityWithBundle(OAApproveListActivity.class, bundle);// OA审批列表
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

        Bundle bundle;
        bundle = new Bundle();
        // The grid's positions count the header row's cells, so the template is taken through
        // the parent.
        bundle.putParcelable("extra:bean", (OAApproveFormListBean.Data) parent.getItemAtPosition(position));
        // Started with 256, so the submit screen's RESULT_OK triggers a reload in
        // onActivityResult.
        openActivityForResultWithBundle(OAApproveSubmitActivity.class, bundle, 256);
    }

    @Override
    public void onRefresh(PullToRefreshBase<GridView> refreshView) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a canceled result, leaves the current data as it is.
        if (requestCode == 256 && resultCode == RESULT_OK) {
            presenter.requestFormList("20", String.valueOf(1));
        }
    }
}
