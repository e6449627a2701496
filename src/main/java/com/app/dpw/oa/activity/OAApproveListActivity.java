/*
 * Shows approval items in a pull-to-refresh list fetched 20 at a time through ApproveListRequest4,
 * and opens a tapped item in ApproveDetailsActivity. page holds the next page to ask for: pulling
 * down resets it to 1, onApproveListLoaded clears the list when page is 1 and appends otherwise,
 * moving page on only when items arrive, and reaching the last row asks for page while loadingMore
 * blocks repeat requests. A row's remind action opens a bottom popup to call or text that item's
 * phone number. The title bar's more icon opens a full-screen popup whose entries open
 * OAApproveSubmitActivity for a result.
 */
package com.app.dpw.oa.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.api.VoipCall;
import com.app.dpw.oa.adapter.ApproveListAdapter;
import com.app.dpw.oa.bean.OAApproveFormListBean;
import com.app.dpw.oa.bean.OAApproveListBean;
import com.app.dpw.oa.request.ApproveFormListRequest;
import com.app.dpw.oa.request.ApproveListRequest4;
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

public class OAApproveListActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, ApproveListAdapter.RemindCallback,
        ApproveFormListRequest.ApproveFormListListener, ApproveListRequest4.ApproveListListener,
        PullToRefreshBase.OnLastItemVisibleListener, PullToRefreshBase.OnRefreshListener<ListView> {

    private PullToRefreshListView listView;

    private ApproveListRequest4 approveListApi;
    private ArrayList<OAApproveListBean> approveList;
    private ApproveListAdapter adapter;
    /**
     * Row whose remind action was tapped; the phone and SMS buttons read it.
     */
    private OAApproveListBean selectedApprove;
    /**
     * Next page number to request; starts at 1 and goes up by one for each non-empty response.
     */
    private int page = 1;
    // True while a next-page request from onLastItemVisible awaits its response.
    private boolean loadingMore;
    /**
     * Full-screen popup opened from the title bar's more icon.
     */
    MorePopupWindow detailsPopup;
    private ListView detailsList;
    // list data
    private ArrayList<OAApproveFormListBean.Data> formList;
    private ApproveFormListRequest formListApi;
    // popup window
    private BottomPopupWindow votePopup;
    private TextView phoneBtn;
    private TextView smsBtn;
    private TextView cancelBtn;

    @Override
    protected void initContent(Bundle savedInstanceState, String extra) {
        setContentView(R.layout.oa_activity_approve_list);
    }

    @Override
    protected void initViews() {
        listView = (PullToRefreshListView) findViewById(R.id.list);
        listView.getRefreshableView().setOnItemClickListener(this);
        listView.setOnRefreshListener(this);
        listView.setOnLastItemVisibleListener(this);
    }

    @Override
    protected void initData() {
        TitleBar titleBar = new TitleBar(this);
        titleBar.setLeftText(R.string.back).setLeftClickListener(this).setTitleRes(R.string.approval)
                .setRightIcon(R.drawable.oa_icon_more).setRightClickListener(this).getTitleBar();
        approveListApi = new ApproveListRequest4(this);
        approveList = new ArrayList<OAApproveListBean>();
        adapter = new ApproveListAdapter(this);
        {
            // The remind popup is built before the adapter is given this activity as its remind
            // callback.
            initVotePopup();
            adapter.setShowRemind(true);
            adapter.setRemindCallback(this);
        }
        // "20" is the page size, the same 20 that onLastItemVisible multiplies by.
        approveListApi.requestApproveList("20",
                String.valueOf(page));
        listView.setAdapter(adapter);

        formList = new ArrayList<OAApproveFormListBean.Data>();
        formListApi = new ApproveFormListRequest(this);
        // The form list is fetched once, first page of 20, and collected in onFormListLoaded.
        formListApi.requestFormList("20",
                String.valueOf(1));
        // popup list
        initDetailsPopup();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_tv:
                finish();
                break;
            case R.id.right_iv:
                detailsPopup.show(v, true,
                        Gravity.NO_GRAVITY, Gravity.NO_GRAVITY);
                break;
            case R.id.popup_btn_radio:
                votePopup.dismiss();
                // Uses the row stored by onRemindClicked; an empty number shows an error toast and
                // stops, with the popup already dismissed.
                String phone = selectedApprove.phone;
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show(this, "电话号码异常,无法拨打");
                    return;
                }
                // Places the call through VoipCall using the token from ConfigPrefs; the listener
                // gets the outcome.
                new VoipCall(new ApproveListLoginListener(this)).startCall(
                        ConfigPrefs.getInstance().getCurrentTokenCode(), phone);
                break;
            case R.id.popup_btn_multi:
                // 跳转至短信
                String message = "";
                phone = selectedApprove.phone;
                // An smsto URI opens a messaging app with the number filled in.
                Intent sendIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"
                        + phone));
                // An empty status becomes -1 and falls to default, leaving the message empty; 0 to
                // 3 append pending, approved, rejected or transferred to the title.
                switch (Integer.valueOf(TextUtils.isEmpty(selectedApprove.status) ? "-1" : selectedApprove.status)) {
                    case 0:
                        message = selectedApprove.title + "待审批";
                        break;
                    case 1:
                        message = selectedApprove.title + "审批已通过";
                        break;
                    case 2:
                        message = selectedApprove.title + "审批已拒绝";
                        break;
                    case 3:
                        message = selectedApprove.title + "审批已转交";
                        break;
                    default:
                        break;
                }
                sendIntent.putExtra("sms_body", message);
                startActivity(sendIntent);
                votePopup.dismiss();
                break;
            case R.id.popup_btn_cancel:
                votePopup.dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // One listener serves both lists, so the parent tells the approval list apart from the
        // popup list.
        if (parent == listView.getRefreshableView()) {
            OAApproveListBean bean =
                    (OAApproveListBean) parent.getItemAtPosition(position);
            // 进入审批详情-审批;
            Bundle extras = new Bundle();
            // The item goes to the detail screen with "extra:status" set to false.
            extras.putBoolean("extra:status", false);
            extras.putParcelable("extra:bean", bean);
            openActivityWithBundle(ApproveDetailsActivity.class, extras);
        }
        if (parent == detailsList) {
            detailsPopup.dismiss();
            // Every popup entry opens the same submit screen, with request code 256.
            openActivityForResultWithBundle(OAApproveSubmitActivity.class, new Bundle(),
                    256);
        }
    }

    @Override
    public void onApproveListLoaded(List<OAApproveListBean> list) {
        // Every response ends the refresh spinner and clears loadingMore so the next load can
        // start.
        listView.onRefreshComplete();
        loadingMore = false;
        // Page 1 comes from the first load or a pull-down, so old rows are cleared before the new
        // ones are added.
        if (page == 1) {
            if (null != approveList && approveList.size() > 0) {
                approveList.clear();
                adapter.setItems(approveList);
            }
        }
        // An empty response leaves page unchanged, so the next last-row event asks for the same
        // page again.
        if (null != list && list.size() >= 1) {
            approveList.addAll(list);
            page++;
            adapter.setItems(approveList);
        }
    }

    @Override
    public void onFormListLoaded(OAApproveFormListBean bean) {
        if (bean.data != null && bean.data.size() > 0) {
            formList.addAll(bean.data);
        }
    }

    @Override
    public void onError(String message, int code) {
        // Resets the same state as a successful load so refresh and paging keep working after a
        // failure.
        listView.onRefreshComplete();
        loadingMore = false;
        ToastUtils.show(this, "" + message);
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // Restarting at page 1 makes the response replace the list rather than extend it.
        page = 1;
        approveListApi.requestApproveList("20",
                String.valueOf(page));
    }

    @Override
    public void onLastItemVisible() {
        // Loads only while every fetched page came back full: after two full pages size is 40 and
        // page is 3, so 40 >= 40 loads page 3; if page 2 had held 5 items, 25 >= 40 stops paging.
        if (!loadingMore && approveList.size() >= (page - 1) * 20) {
            loadingMore = true;
            approveListApi.requestApproveList(
                    "20",
                    String.valueOf(page));
        }
    }

    @Override
    public void onRemindClicked(OAApproveListBean approve) {
        // Remember the row before showing the popup, since both popup buttons act on it.
        selectedApprove = approve;
        votePopup.show(listView);
    }

    // bottom popup offering a phone call or an SMS
    private void initVotePopup() {
        View rootView =
                LayoutInflater.from(this).inflate(R.layout.oa_popup_vote_method,
                        null);
        phoneBtn = (TextView) rootView.findViewById(R.id.popup_btn_radio);
        smsBtn = (TextView) rootView.findViewById(R.id.popup_btn_multi);
        cancelBtn = (TextView) rootView.findViewById(R.id.popup_btn_cancel);
        // The vote-method layout is reused: its radio button becomes the phone button and its
        // multi button the SMS button.
        phoneBtn.setText("电话");
        smsBtn.setText("短信");
        cancelBtn.setTextColor(getResources().getColor(R.color.oa_red_normal));
        phoneBtn.setOnClickListener(this);
        smsBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        votePopup = new BottomPopupWindow(this, rootView);
    }

    // right top popup window
    private void initDetailsPopup() {
        View view =
                LayoutInflater.from(this).inflate(R.layout.oa_popup_task_details, null);
        detailsPopup = new MorePopupWindow(this, view);
        // Fills the screen, and its content view consumes touches below so they are not passed on.
        detailsPopup.setWidth(LayoutParams.MATCH_PARENT);
        detailsPopup.setHeight(LayoutParams.MATCH_PARENT);

        detailsList = (ListView) view.findViewById(R.id.popup_list);
        detailsList.setOnItemClickListener(this);

        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // The two fixed entries are leave and going out; onItemClick treats both the same.
        String[] array = {"请假", "外出"};
        ArrayAdapter<String> adapter =
                new ArrayAdapter<String>(this, R.layout.oa_item_text2, R.id.text, array);
        detailsList.setAdapter(adapter);

    }
}
