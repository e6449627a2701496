package com.app.dpw.oa.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.api.VoipCall;
import com.app.dpw.oa.adapter.ApproveListAdapter3;
import com.app.dpw.oa.bean.ApproveListBean;
import com.app.dpw.oa.request.ApproveListRequest;
import com.app.dpw.oa.widget.LoadMoreFooter;
import com.app.dpw.session.ConfigPrefs;
import com.app.dpw.utils.TitleBar;
import com.app.dpw.widget.BottomPopupWindow;
import com.app.dpw.widget.MorePopupWindow;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ToastUtils;
import com.app.library.widget.pulltorefresh.PullToRefreshBase;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 审批: the approvals I launched, those waiting for me and those I am told of (operation "1146",
 * 20 a page). A row opens its details; the clock on a pending row of mine reminds the approver by
 * phone (VoIP) or SMS; the title bar's menu opens the approval hub to launch a new one.
 */
public class ApproveListActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, ApproveListRequest.ApproveListListener, ApproveListAdapter3.ApproveListener,
        PullToRefreshBase.OnRefreshListener<ListView>, PullToRefreshBase.OnLastItemVisibleListener {

    private PullToRefreshListView listView;
    private ApproveListAdapter3 adapter;
    private ArrayList<ApproveListBean> approves;
    ApproveListRequest listPresenter;
    int pageIndex = 1;

    /** the title bar's menu */
    MorePopupWindow taskPopup;
    private ListView taskList;
    /** the reminder choice: phone or SMS */
    BottomPopupWindow noticePopup;
    private ApproveListBean selectedApprove;
    private LoadMoreFooter footer;

    @Override
    protected void initContent(Bundle savedInstanceState, String viewTag) {
        setContentView(R.layout.oa_activity_approve_list);
    }

    @Override
    protected void initViews() {
        listView = (PullToRefreshListView) findViewById(R.id.list);
        listView.getRefreshableView().setOnItemClickListener(this);
        listView.setOnRefreshListener(this);
        listView.setOnLastItemVisibleListener(this);
        footer = new LoadMoreFooter(this);
    }

    @Override
    protected void initData() {
        new TitleBar(this).setLeftText(R.string.back).setLeftClickListener(this).setTitleRes(R.string.approval)
                .setRightIcon(R.drawable.oa_icon_more).setRightClickListener(this).getTitleBar();
        approves = new ArrayList<ApproveListBean>();
        adapter = new ApproveListAdapter3(this);
        adapter.setListener(this);
        listView.setAdapter(adapter);
        initTaskPopup();
        initNoticePopup();
        listPresenter = new ApproveListRequest(this);
        listPresenter.requestPage(pageIndex);
    }

    private void initTaskPopup() {
        View view = LayoutInflater.from(this).inflate(R.layout.oa_popup_task_details, null);
        taskPopup = new MorePopupWindow(this, view);
        taskPopup.setWidth(LayoutParams.MATCH_PARENT);
        taskPopup.setHeight(LayoutParams.MATCH_PARENT);
        taskList = (ListView) view.findViewById(R.id.popup_list);
        taskList.setOnItemClickListener(this);
        taskList.setAdapter(new ArrayAdapter<String>(this, R.layout.oa_item_text2, R.id.text,
                new String[]{"发起审批"}));
        view.setOnTouchListener(new ApproveListFooterTouchListener(this));
    }

    private void initNoticePopup() {
        View view = LayoutInflater.from(this).inflate(R.layout.oa_popup_vote_method, null);
        TextView phoneButton = (TextView) view.findViewById(R.id.popup_btn_radio);
        TextView smsButton = (TextView) view.findViewById(R.id.popup_btn_multi);
        TextView cancelButton = (TextView) view.findViewById(R.id.popup_btn_cancel);
        phoneButton.setText("电话");
        smsButton.setText("短信");
        phoneButton.setOnClickListener(this);
        smsButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        noticePopup = new BottomPopupWindow(this, view);
        view.setOnTouchListener(new ApproveListHeaderTouchListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_tv:
                finish();
                break;
            case R.id.right_iv:
                taskPopup.show(v, true, Gravity.NO_GRAVITY, Gravity.NO_GRAVITY);
                break;
            case R.id.popup_btn_radio:
                noticePopup.dismiss();
                if (TextUtils.isEmpty(selectedApprove.phone)) {
                    ToastUtils.show(this, "电话号码异常,无法拨打");
                    return;
                }
                new VoipCall(new ApproveListCallback(this)).startCall(ConfigPrefs.getInstance().getCurrentTokenCode(),
                        selectedApprove.phone);
                break;
            case R.id.popup_btn_multi:
                noticePopup.dismiss();
                Intent sms = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + selectedApprove.phone));
                sms.putExtra("sms_body", selectedApprove.title + "待审批");
                startActivity(sms);
                break;
            case R.id.popup_btn_cancel:
                noticePopup.dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent == taskList) {
            taskPopup.dismiss();
            openActivityForResult(OAApproveActivity.class, 256);
            return;
        }
        ApproveListBean bean = (ApproveListBean) parent.getItemAtPosition(position);
        if (bean == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // Only an approval waiting for my decision gets the agree and refuse buttons.
        bundle.putBoolean("extra:status", "2".equals(bean.type) && "0".equals(bean.status));
        bundle.putParcelable("extra:bean", bean);
        openActivityForResultWithBundle(ApproveDetailsActivity.class, bundle, 256);
    }

    @Override
    public void onApproveClick(ApproveListBean bean) {
        selectedApprove = bean;
        noticePopup.show(listView);
    }

    @Override
    public void onApproveListLoaded(List<ApproveListBean> data) {
        listView.onRefreshComplete();
        if (pageIndex == 1) {
            approves.clear();
        }
        if (data != null && data.size() > 0) {
            footer.setVisible(false);
            approves.addAll(data);
            pageIndex++;
        } else {
            footer.setVisible(true).setMessage("没有数据了");
        }
        adapter.setItems(approves);
    }

    @Override
    public void onApproveListFailed(String msg, int code) {
        listView.onRefreshComplete();
        footer.setVisible(true).setMessage("加载异常,请重新加载").setRetryListener(new ApproveListPageClickListener(this));
        ToastUtils.show(this, msg);
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        pageIndex = 1;
        listPresenter.requestPage(pageIndex);
    }

    @Override
    public void onLastItemVisible() {
        listPresenter.requestPage(pageIndex);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 256 && resultCode == RESULT_OK) {
            pageIndex = 1;
            listPresenter.requestPage(pageIndex);
        }
    }
}
