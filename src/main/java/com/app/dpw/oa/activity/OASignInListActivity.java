/*
 * Lists sign-in records for one day, starting with today; a year-month-day picker changes the day.
 * Each date is formatted as yyyy-MM-dd and sent to SignInListPresenter. The answer arrives in
 * onSignInListLoaded, which flattens the records of every returned bean into one list for
 * SignInListAdapter. The header shows the weekday and date of the day last requested.
 */
package com.app.dpw.oa.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.adapter.SignInListAdapter;
import com.app.dpw.oa.bean.OASignInListBean;
import com.app.dpw.oa.request.SignInListPresenter;
import com.app.dpw.oa.util.DateUtils;
import com.app.dpw.oa.widget.time.OATimePickerDialog;
import com.app.dpw.oa.widget.time.TimePickerCallbacks;
import com.app.dpw.oa.widget.time.TimePickerMode;
import com.app.dpw.utils.TitleBar;
import com.app.library.activity.BaseFragmentActivity;
import com.app.library.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class OASignInListActivity extends BaseFragmentActivity implements View.OnClickListener,
        SignInListPresenter.SignInListView, TimePickerCallbacks.OnTimeSetListener{

    private TextView dateText;
    private TextView selectButton;
    private ListView listView;
    private SignInListAdapter listAdapter;

    private SignInListPresenter listPresenter;
    /**
     * The last response as received, replaced on each load.
     */
    private List<OASignInListBean> signInLists;
    /**
     * Flattened data entries of all beans in the last response; this is what the adapter shows.
     */
    private List<OASignInListBean.Datas> dataItems;
    private OATimePickerDialog datePicker;

    @Override
    protected void initContent(Bundle savedInstanceState, String title) {
        setContentView(R.layout.oa_activity_sign_in_list);
        new TitleBar(this).setLeftText(R.string.back).setTitleRes(R.string.sign_in_list)
                .setLeftClickListener(this).getTitleBar();
    }

    @Override
    protected void initViews() {
        dateText = (TextView) findViewById(R.id.sign_in_tv_date);
        selectButton = (TextView) findViewById(R.id.sign_in_btn_select);
        listView = (ListView) findViewById(R.id.sign_in_list);
        selectButton.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        long timeMillis = System.currentTimeMillis();
        // Same pattern as onTimeSet, so the presenter always gets one date format.
        String currentTime = DateUtils.formatMillis(timeMillis, "yyyy-MM-dd");
        dateText.setText(DateUtils.getChineseWeekday(timeMillis)+" : "+currentTime);

        listAdapter = new SignInListAdapter(this);
        listView.setAdapter(listAdapter);

        signInLists = new ArrayList<OASignInListBean>();
        dataItems = new ArrayList<OASignInListBean.Datas>();
        listPresenter = new SignInListPresenter(this);
        loadSignInList(currentTime);
        datePicker = new OATimePickerDialog.TimePickerDialogBuilder().setCallback(this)
                .setType(TimePickerMode.TimePickerType.YEAR_MONTH_DAY).build();
    }

    private void loadSignInList(String date){
        listPresenter.loadSignInList(date);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_tv:
                finish();
                break;
            case R.id.sign_in_btn_select:
                // Shown with no tag; onTimeSet treats every pick the same.
                datePicker.show(getSupportFragmentManager(), null);
                break;
        }
    }

    @Override
    public void onSignInListLoaded(List<OASignInListBean> signInListBeans) {
        // Both lists are emptied before refilling, so each response replaces rather than appends.
        // The response list itself must be non-null.
        if(signInLists != null && signInLists.size() > 0){
            signInLists.clear();
        }
        if(dataItems != null && dataItems.size() > 0){
            dataItems.clear();
        }
        
        signInLists.addAll(signInListBeans);
        for (OASignInListBean signInListBean : signInListBeans) {
            // Null beans, and beans with null or empty data, add nothing. For example, beans
            // holding 2, 0 and 3 entries yield 5 rows.
            if(signInListBean != null && signInListBean.data != null && signInListBean.data.size() >0){
                dataItems.addAll(signInListBean.data);
            }
        }
        listAdapter.setItems(dataItems);
    }

    @Override
    public void onError(String message, int state) {
        ToastUtils.show(this, ""+message);
    }

    @Override
    public void onTimeSet(OATimePickerDialog dialog, long millis) {
        String formatTime = DateUtils.formatMillis(millis, "yyyy-MM-dd");
        dateText.setText(DateUtils.getChineseWeekday(millis)+" : "+formatTime);
        loadSignInList(formatTime);
    }
}
