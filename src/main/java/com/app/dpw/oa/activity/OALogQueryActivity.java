/*
 * Collects a time choice and a set of departments or members, then opens the log list with them.
 * The caller's "extra:status" mode decides how the time is chosen. Mode 0 uses a year-month-day
 * picker dialog, mode 1 a popup list of weeks whose labels fill in once NameListRequest answers,
 * and mode 2 a popup list of months from a resource array. Choices land in selectedDate and
 * selectedTargets. The query button requires both and forwards the mode plus one as the status
 * string. The target choice comes back from a selection screen started for result with request
 * code 259.
 */
package com.app.dpw.oa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.request.NameListRequest;
import com.app.dpw.oa.bean.OAMemberListBean;
import com.app.dpw.oa.util.DateUtils;
import com.app.dpw.oa.widget.time.OATimePickerDialog;
import com.app.dpw.oa.widget.time.TimePickerCallbacks;
import com.app.dpw.oa.widget.time.TimePickerMode;
import com.app.dpw.utils.TitleBar;
import com.app.dpw.widget.BottomPopupWindow;
import com.app.library.activity.BaseFragmentActivity;
import com.app.library.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 功能:日志查询
 */
public class OALogQueryActivity extends BaseFragmentActivity implements View.OnClickListener,
    AdapterView.OnItemClickListener,NameListRequest.Callback, TimePickerCallbacks.OnTimeSetListener {

  private RelativeLayout dateButton;

  private TextView dateText;

  private LinearLayout rangeButton;

  private TextView rangeText;

  private TextView queryButton;

  /**
   * Mode from the caller's "extra:status": 0 daily, 1 weekly, 2 monthly. It decides whether
   * datePicker or the popup is built, so only the one for the current mode exists.
   */
  private int queryType;

  /**
   * "yyyy-MM-dd" in mode 0. In modes 1 and 2 it holds the 1-based row picked in the popup, for
   * example "3" for the third week.
   */
  private String selectedDate = null;

  /**
   * Comma-joined ids returned by the selection screen, for example "12,15".
   */
  private String selectedTargets = null;

  private TitleBar titleBar;

  private NameListRequest weekPresenter;

  private ArrayAdapter<String> itemAdapter;

  private List<String> itemLabels;

  private OATimePickerDialog datePicker;

  BottomPopupWindow popupHelper;

  private ListView popupList;

  @Override protected void initContent(Bundle savedInstanceState, String title) {
    setContentView(R.layout.oa_activity_log_query);
  }

  @Override protected void initViews() {
    dateButton = (RelativeLayout) findViewById(R.id.log_btn_date);
    rangeButton = (LinearLayout) findViewById(R.id.log_btn_range);
    dateText = (TextView) findViewById(R.id.log_tv_date);
    rangeText = (TextView) findViewById(R.id.log_tv_range);
    queryButton = (TextView) findViewById(R.id.log_btn_query);
    dateButton.setOnClickListener(this);
    rangeButton.setOnClickListener(this);
    queryButton.setOnClickListener(this);
  }

  @Override protected void initData() {
    Bundle bundle = getIntent().getExtras();
    queryType = bundle.getInt("extra:status");
    titleBar = new TitleBar(this);
    titleBar.setLeftText(R.string.back).setLeftClickListener(this).getTitleBar();
    switch (queryType) {
      case 0:
        datePicker =
            new OATimePickerDialog.TimePickerDialogBuilder().setType(TimePickerMode.TimePickerType.YEAR_MONTH_DAY)
                .setCallback(this)
                .build();
        titleBar.setTitleRes(R.string.daily_inquire);
        dateText.setText(R.string.please_select_a_date);
        break;
      case 1:
        titleBar.setTitleRes(R.string.weekly_inquire);
        dateText.setText(R.string.please_select_the_first_few_weeks);
        itemLabels = new ArrayList<String>();
        weekPresenter = new NameListRequest(this);
        // The popup adapter is built over the still-empty itemLabels list and keeps that list.
        // onNamesLoaded later adds to the same list and notifies the adapter, which is why the
        // request starts only after the popup exists.
        showPopupList(itemLabels,R.layout.oa_popup_log_weeks);
        weekPresenter.getClient();
        break;
      case 2:
        titleBar.setTitleRes(R.string.monthly_inquire);
        dateText.setText(R.string.please_select_the_first_few_months);
        itemLabels = new ArrayList<String>();
        // Arrays.asList gives a fixed-size list backed by the resource array; in this mode nothing
        // adds to it.
        itemLabels = Arrays.asList(getResources().getStringArray(R.array.oa_month));
        showPopupList(itemLabels,R.layout.oa_popup_log_month);
        break;
    }
  }

  private void showPopupList(List<String> labels,int resource) {
    View popupView = LayoutInflater.from(this).inflate(resource, null);
    popupList = (ListView) popupView.findViewById(R.id.list);
    popupList.setOnItemClickListener(this);
    itemAdapter = new ArrayAdapter<String>(this, R.layout.oa_item_text, R.id.text, labels);
    popupList.setAdapter(itemAdapter);
    popupHelper = new BottomPopupWindow(this, popupView);
    popupView.setOnTouchListener(new OALogQueryTouchListener(this));
  }

  @Override public void onClick(View view) {
    switch (view.getId()) {
      case R.id.left_tv:
        finish();
        break;
      case R.id.log_btn_date:
        switch (queryType) {
          case 0:
            // datePicker exists only in mode 0 and popupHelper only in modes 1 and 2, matching
            // these branches.
            datePicker.show(getSupportFragmentManager(), null);
            break;
          case 1:
            popupHelper.show(view);
            break;
          case 2:
            popupHelper.show(view);
            break;
        }
        break;
      case R.id.log_btn_range:
        // 259 is the request code that onActivityResult checks before reading the selection.
        openActivityForResult(OASelectDeptMemberActivity.class, 259);
        break;
      case R.id.log_btn_query:
        // Each check shows a toast and returns, so the list screen opens only once both a time and
        // targets are set.
        if (TextUtils.isEmpty(selectedDate)) {
          ToastUtils.show(this, "请选择时间");
          return;
        }
        if (TextUtils.isEmpty(selectedTargets) || selectedTargets.length() < 1) {
          ToastUtils.show(this, "请选择部门或成员");
          return;
        }
        Bundle bundle = new Bundle();
        // The list screen gets the mode plus one: "1" for daily, "2" for weekly, "3" for monthly.
        bundle.putString("extra:status", String.valueOf(queryType + 1));
        bundle.putString("extra:id", selectedTargets);
        bundle.putString("extra:date", selectedDate);
        openActivityWithBundle(OALogListActivity.class, bundle);
        break;
    }
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a confirmed result for request 259 is handled. A cancelled selection keeps the earlier
    // targets and label.
    if (requestCode == 259 && resultCode == RESULT_OK) {
      ArrayList<OAMemberListBean> list =
          data.getParcelableArrayListExtra("extra:list");
      StringBuffer names = new StringBuffer();
      StringBuffer ids = new StringBuffer();
      for (int k = 0; k < list.size(); k++) {
        names.append(list.get(k).name).append(",");
        ids.append(list.get(k).id)
            .append(",");
      }
      // Every name and id is followed by a comma, and substring drops the last one: names "A" and
      // "B" become "A,B".
      rangeText.setText(names.substring(0, names.length() - 1));
      selectedTargets = ids.substring(0, ids.length() - 1).toString().trim();
    }

  }

  @Override public void onTimeSet(OATimePickerDialog dialog, long millis) {
    // The picker's milliseconds become a day string such as "2020-01-31", which is also shown on
    // the button.
    selectedDate = DateUtils.formatMillis(millis, "yyyy-MM-dd");
    dateText.setText(selectedDate);
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // The row index is stored 1-based. Week text comes from the plain oa_weeks array rather than
    // the combined popup label, and month text comes from itemLabels.
    selectedDate = String.valueOf(position + 1);
    if (queryType == 1) {
      dateText.setText(getResources().getStringArray(R.array.oa_weeks)[position]);
    } else if (queryType == 2) {
      dateText.setText(itemLabels.get(position));
    }
    popupHelper.dismiss();
  }

  @Override public void onNamesLoaded(List<String> list) {
    String[] weeks = getResources().getStringArray(R.array.oa_weeks);
    // Loops over the oa_weeks array and reads list at the same index, so list needs at least that
    // many entries. Each label is the week name, an ideographic space (U+3000) and the loaded
    // text.
    for (int i = 0; i < weeks.length; i++) {
      itemLabels.add(weeks[i] + "\u3000" +list.get(i));
    }
    itemAdapter.notifyDataSetChanged();
  }

  @Override public void onError(String message, int requestCode) {
    ToastUtils.show(this, "" + message);
  }
}
