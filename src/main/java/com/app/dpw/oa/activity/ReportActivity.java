/*
 * Lists reports in a pull-to-refresh list, loaded twenty per page through OaReportRequest. The
 * page field holds the next page to fetch. Refreshing and returning from a child screen reset it
 * to 1, each non-empty response appends rows and advances it, and reaching the last row fetches it
 * while the loading flag is clear. The title bar's more icon shows a popup whose single entry
 * opens ReportReleaseActivity, and tapping a row opens OAReportDetailsActivity; both children use
 * request code 256, and a RESULT_OK from either reloads from page 1.
 */
package com.app.dpw.oa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.adapter.ReportListAdapter;
import com.app.dpw.oa.bean.OAReportListBean;
import com.app.dpw.oa.request.OaReportRequest;
import com.app.dpw.oa.widget.LoadMoreFooter;
import com.app.dpw.utils.TitleBar;
import com.app.dpw.widget.MorePopupWindow;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ToastUtils;
import com.app.library.widget.pulltorefresh.PullToRefreshBase;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;

/**
 * 汇报
 */
public class ReportActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
        OaReportRequest.ReportLoadListener, PullToRefreshBase.OnLastItemVisibleListener,
        PullToRefreshBase.OnRefreshListener<ListView> {

    private PullToRefreshListView reportList;

    private ArrayList<OAReportListBean.Data> reports;

    private ReportListAdapter reportAdapter;

    private OaReportRequest reportPresenter;

    MorePopupWindow popupWindow;
    private LoadMoreFooter emptyView;

    /**
     * Number of the next page to request, starting at 1.
     */
    int page = 1;
    /**
     * Keeps onLastItemVisible from sending a second request while one is out; both response
     * callbacks clear it.
     */
    private boolean loading;

    @Override
    protected void initContent(Bundle savedInstanceState, String container) {
        setContentView(R.layout.oa_announcement_activity);
        new TitleBar(this).setLeftText(R.string.back).setLeftClickListener(this).setTitleRes(R.string.report).setRightIcon(R.drawable.oa_icon_more)
                .setRightClickListener(this).getTitleBar();

    }

    @Override
    protected void initViews() {
        reportList = (PullToRefreshListView) findViewById(R.id.list);
        reportList.setOnItemClickListener(this);
        reportList.setOnRefreshListener(this);
        reportList.setOnLastItemVisibleListener(this);
    }

    @Override
    protected void initData() {
        reports = new ArrayList<OAReportListBean.Data>();
        reportAdapter = new ReportListAdapter(this);
        reportList.setAdapter(reportAdapter);
        reportPresenter = new OaReportRequest(this);
        loadPage(page);
        initReleasePopup();
        emptyView = new LoadMoreFooter(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text:// 发布报告
                popupWindow.dismiss();
                openActivityForResult(ReportReleaseActivity.class, 256);
                break;

            case R.id.left_tv:
                finish();
                break;
            case R.id.right_iv:
                popupWindow.show(v, true, 0, 0);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        bundle.putString("extra:id", ((OAReportListBean.Data) parent.getItemAtPosition(position)).id);
        openActivityForResultWithBundle(OAReportDetailsActivity.class, bundle, 256);
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // Only the page number is reset here; the page-1 response itself clears the old rows.
        page = 1;
        loadPage(page);
    }

    @Override
    public void onLastItemVisible() {
        // More rows load only when the list holds at least a full page for every page fetched so
        // far. Example: after a first response of 20 rows page is 2 and 20 >= 20, so page 2 loads;
        // after a first response of 15 rows, 15 >= 20 fails and no more pages are requested.
        if (!loading && this.reports.size() >= (page - 1) * 20) {
            loading = true;
            loadPage(page);
        }
    }

    public void loadPage(int page) {
        // The page size "20" sent here must match the 20 used in onLastItemVisible for the paging
        // check to work.
        reportPresenter.loadReports("20", String.valueOf(page));
    }

    @Override
    public void onReportsLoaded(OAReportListBean bean) {
        reportList.onRefreshComplete();
        loading = false;
        // A page-1 response replaces the list, so a refresh or a reload after a child screen does
        // not duplicate rows.
        if (page == 1 && reports != null && reports.size() > 0) {
            reports.clear();
        }
        if (bean.data != null && bean.data.size() > 0) {
            emptyView.show(false);
            this.reports.addAll(bean.data);
            // page advances only on non-empty data, so after an empty response the next request
            // asks for the same page again.
            this.page++;
        } else {

            emptyView.show(true).setMessage("没有数据了");
        }
        reportAdapter.setItems(reports);
    }

    @Override
    public void showError(String message, int status) {
        reportList.onRefreshComplete();
        loading = false;
        // The footer offers a retry through ReportRefreshClickListener along with the error toast.
        emptyView.show(true).setMessage("加载异常,请重新加载").setRetryListener(new ReportRefreshClickListener(this));
        ToastUtils.show(this, message);
    }

    // 初始化右上角弹出菜单
    private void initReleasePopup() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.oa_popup_announcement, null);
        popupWindow = new MorePopupWindow(this, contentView);
        popupWindow.setWidth(LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(LayoutParams.MATCH_PARENT);

        TextView text = (TextView) contentView.findViewById(R.id.text);
        // 发布报告
        text.setOnClickListener(this);

        text.setText("发布报告");

        // Touches on the popup's content view are handled by ReportTouchListener.
        contentView.setOnTouchListener(new ReportTouchListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Request code 256 is shared by the release screen and the details screen, so
                // either returning RESULT_OK triggers a reload from page 1.
                case 256:
                    page = 1;
                    loadPage(page);
                    break;
            }
        }
    }
}
