/*
 * Lists sign-in records for the period, id and title given in the launching intent's extras. The
 * first query runs with no condition. Tapping the title opens a condition popup, and the tapped
 * row's position becomes the condition for a new query. Tapping a record opens a detail popup with
 * that record's date and entries. One onItemClick serves both lists and tells them apart by the
 * parent view, and every result replaces the whole list.
 */
package com.app.dpw.oa.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.adapter.SignQueryAdapter;
import com.app.dpw.oa.adapter.SignQueryDetailAdapter;
import com.app.dpw.oa.bean.OASignQueryBean;
import com.app.dpw.oa.request.SignInQueryRequest;
import com.app.dpw.utils.TitleBar;
import com.app.dpw.widget.BottomPopupWindow;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ToastUtils;
import com.app.library.widget.pulltorefresh.PullToRefreshBase;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OASignQueryActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, SignInQueryRequest.SignInQueryListener {
    private PullToRefreshListView refreshListView;

    private SignInQueryRequest signQueryPresenter;
    /**
     * Backing list that is cleared and refilled on every result before it goes to the adapter.
     */
    private List<OASignQueryBean> signQueryList;
    private SignQueryAdapter signQueryAdapter;
    private LayoutInflater layoutInflater;

    private TitleBar titleBar;
    private String queryId;
    // 起止时间
    private String startTime;
    private String endTime;
    // 筛选列表
    BottomPopupWindow conditionPopup;
    private ListView conditionList;
    // 明细列表
    private BottomPopupWindow detailPopup;
    private TextView dateText;
    private TextView sureText;
    private ListView detailList;
    private SignQueryDetailAdapter detailAdapter;

    @Override
    protected void initContent(Bundle savedInstanceState, String action) {
        setContentView(R.layout.oa_activity_list2);
    }

    @Override
    protected void initViews() {
        refreshListView = (PullToRefreshListView) findViewById(R.id.department_list);
        refreshListView.setOnItemClickListener(this);
        // Pulling is disabled, so a new query only happens through the condition popup.
        refreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
    }

    @Override
    protected void initData() {
        // 获取时间
        Bundle extras = getIntent().getExtras();
        // The launching intent must carry extras, because getExtras returns null otherwise and
        // these reads would throw.
        startTime = extras.getString("extra:start_time");
        endTime = extras.getString("extra:end_time");
        queryId = extras.getString("extra:id");
        String title = extras.getString("extra:title");
        // 设置标题
        titleBar = new TitleBar(this);
        // An empty or missing title falls back to the default list title.
        if (TextUtils.isEmpty(title)) {
            titleBar.setTitle("签到列表");
        } else {
            titleBar.setTitle(title);
        }
        // The title is clickable and shows a drop-down arrow; its clicks arrive in onClick as
        // R.id.title_btn and open the condition popup.
        titleBar.setLeftText(R.string.back).setLeftClickListener(this)
                .setTitleIcon(R.drawable.oa_icon_arrow_black_drop_down).setTitleClickListener(this)
                .getTitleBar();
        // 列表数据
        signQueryPresenter = new SignInQueryRequest(this);
        signQueryList = new ArrayList<OASignQueryBean>();
        signQueryAdapter = new SignQueryAdapter(this);
        refreshListView.setAdapter(signQueryAdapter);
        // Null asks for the records with no condition set.
        querySignIn(null);
        // 筛选列表
        layoutInflater = LayoutInflater.from(this);
        initConditionPopup();
        // 签到明细
        initDetailPopup();
    }

    private void querySignIn(String query) {
        // Period and id always come from the extras; only the last argument changes with the
        // condition.
        signQueryPresenter.requestQuery(startTime, endTime, queryId, null, query);
    }

    private void initConditionPopup() {
        View popupView = layoutInflater.inflate(R.layout.oa_popup_sign_query_conditions, null);
        conditionList = (ListView) popupView.findViewById(R.id.popup_list);
        conditionPopup = new BottomPopupWindow(this, popupView);
        popupView.setOnTouchListener(new OASignQueryTouchListener(this));
        // Rows come from the oa_sign_query string array, in order, so their 0-based positions
        // match the values querySignIn sends.
        String[] queryConditions = getResources().getStringArray(R.array.oa_sign_query);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.oa_item_text,
                R.id.text, Arrays.asList(queryConditions));
        conditionList.setAdapter(adapter);
        // Shares onItemClick with the record list; the parent check there separates the two.
        conditionList.setOnItemClickListener(this);
    }

    private void initDetailPopup() {
        View popupView = layoutInflater.inflate(R.layout.oa_popup_sign_query_details, null);
        detailList = (ListView) popupView.findViewById(R.id.popup_list);
        dateText = (TextView) popupView.findViewById(R.id.popup_date);
        sureText = (TextView) popupView.findViewById(R.id.popup_sure);
        sureText.setOnClickListener(this);
        detailAdapter = new SignQueryDetailAdapter(this);
        detailList.setAdapter(detailAdapter);
        detailPopup = new BottomPopupWindow(this, popupView);
    }

    @Override
    public void onSuccess(List<OASignQueryBean> result) {
        // Clearing first makes each result replace the list instead of adding to it; result must
        // not be null, or addAll throws.
        signQueryList.clear();
        signQueryList.addAll(result);
        signQueryAdapter.setItems(signQueryList);
    }

    @Override
    public void onFailure(String error, int errorCode) {
        ToastUtils.show(this, error + "");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_tv:
                finish();
                break;
            case R.id.title_btn:
                conditionPopup.show(v);
                break;
            case R.id.popup_sure:
                detailPopup.dismiss();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        // Item clicks of the pull-to-refresh list arrive with its inner list view as parent, which
        // is why the check is against getRefreshableView.
        if (parent == refreshListView.getRefreshableView()) {
            OASignQueryBean signQueryBean = (OASignQueryBean) parent.getItemAtPosition(position);
            final ArrayList<OASignQueryBean.Dates> dates = signQueryBean.data;
            // A record with a null or empty data list gets a toast instead of an empty popup.
            if (dates != null && dates.size() > 0) {
                dateText.setText(
                        !TextUtils.isEmpty(signQueryBean.date) ? signQueryBean.date : "");
                detailAdapter.setItems(dates);
                detailPopup.show(parent);
            } else {
                ToastUtils.show(this, "没有签到信息");
            }
        } else if (parent == conditionList) {
            conditionPopup.dismiss();
            // The condition is the tapped row's 0-based position, so the third row sends "2".
            querySignIn(String.valueOf(position));
        }
    }
}
