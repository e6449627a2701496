/*
 * Edits the daily check-in and check-out times. initData asks SignInSetDetailsRequest for the
 * current values, and onSuccess writes them into the two text views, which then hold the state the
 * save reads. One HOURS_MINS picker serves both fields: it is shown with the tag "start" or "end",
 * and onTimeSet routes the picked time by that tag. Save checks the two texts and sends them with
 * SignInTimeSaveRequest, and one onFailure handles errors from both requests.
 */
package com.app.dpw.oa.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.bean.OASignInSetDetailsBean;
import com.app.dpw.oa.request.SignInTimeSaveRequest;
import com.app.dpw.oa.request.SignInSetDetailsRequest;
import com.app.dpw.oa.util.DateUtils;
import com.app.dpw.oa.widget.time.OATimePickerDialog;
import com.app.dpw.oa.widget.time.TimePickerCallbacks;
import com.app.dpw.oa.widget.time.TimePickerMode;
import com.app.dpw.utils.TitleBar;
import com.app.library.activity.BaseFragmentActivity;
import com.app.library.utils.ToastUtils;

/**
 * Sets the check-in/check-out window. Current values are loaded through SignInSetDetailsRequest
 * and both times are submitted through SignInTimeSaveRequest.
 */
public class OASignInTimeSetActivity extends BaseFragmentActivity implements View.OnClickListener,
        SignInSetDetailsRequest.SignInSetDetailsListener, SignInTimeSaveRequest.SignInTimeSaveListener,
        TimePickerCallbacks.OnTimeSetListener {
    private RelativeLayout checkInStartLayout;
    private RelativeLayout checkInEndLayout;
    private TextView startTimeText;
    private TextView endTimeText;
    private Button saveButton;

    /**
     * Loads the saved window once in initData; this activity is its listener.
     */
    private SignInSetDetailsRequest timeSetPresenter;
    private SignInTimeSaveRequest signInSubmitter;
    /**
     * Only filled when save is pressed, from the text views.
     */
    private String startTime;
    private String endTime;

    // 时间选择
    private OATimePickerDialog timePicker;

    @Override
    protected void initContent(Bundle savedInstanceState, String action) {
        setContentView(R.layout.oa_activity_sign_in_time_set);
        new TitleBar(this).setLeftText(R.string.back).setTitleRes(R.string.check_in_time_set)
                .setLeftClickListener(this).getTitleBar();
    }

    @Override
    protected void initViews() {
        checkInStartLayout = (RelativeLayout) findViewById(R.id.sign_in_btn_start);
        checkInEndLayout = (RelativeLayout) findViewById(R.id.sign_in_btn_end);
        startTimeText = (TextView) findViewById(R.id.sign_in_tv_start);
        endTimeText = (TextView) findViewById(R.id.sign_in_tv_end);
        saveButton = (Button) findViewById(R.id.sign_in_btn_save);
        checkInStartLayout.setOnClickListener(this);
        checkInEndLayout.setOnClickListener(this);
        saveButton.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        timeSetPresenter = new SignInSetDetailsRequest(this);
        timeSetPresenter.getClient();
        signInSubmitter = new SignInTimeSaveRequest(this);
        // A single dialog instance is reused for both fields, told apart only by the tag given to
        // show.
        timePicker = new OATimePickerDialog.TimePickerDialogBuilder().setCallback(this)
                .setType(TimePickerMode.TimePickerType.HOURS_MINS).build();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_tv:
                finish();
                break;
            case R.id.sign_in_btn_start:
                timePicker.show(getSupportFragmentManager(), "start");
                break;
            case R.id.sign_in_btn_end:
                timePicker.show(getSupportFragmentManager(), "end");
                break;
            case R.id.sign_in_btn_save:
            	// Both checks read the displayed text, so a field never loaded or picked stays
            	// empty and stops the save.
            	startTime = startTimeText.getText().toString().trim();
                if (TextUtils.isEmpty(startTime)) {
                    ToastUtils.show(this, "请设置签到时间");
                    break;
                }
                endTime = endTimeText.getText().toString().trim();
                if (TextUtils.isEmpty(endTime)) {
                    ToastUtils.show(this, "请设置签退时间");
                    break;
                }
                // Both texts are parsed with the same "HH:mm" pattern and compared. "18:00" to
                // "09:00" is rejected, while equal times such as "09:00" and "09:00" pass because
                // only a strictly larger start is refused.
                if (DateUtils.parseToMillis(startTime, "HH:mm") > DateUtils.parseToMillis(endTime, "HH:mm")) {
                    ToastUtils.show(this, "签到时间不能大于签退时间");
                    break;
                }
                // The screen closes only in onSignInTimeSaved, after the server accepts the times.
                signInSubmitter.saveTimes(startTime, endTime);
                break;
        }
    }

    @Override
    public void onSignInTimeSaved() {
        ToastUtils.show(this, "设置成功");
        finish();
    }

    @Override
    public void onFailure(String error, int errorCode) {
        // Appending "" turns a null error into the text "null" instead of passing null to the
        // toast.
        ToastUtils.show(this, error + "");
    }

    @Override
    public void onSuccess(OASignInSetDetailsBean result) {
        // A missing server value leaves the field empty, so save then asks the user to pick it.
        startTimeText.setText(TextUtils.isEmpty(result.sign_start) ? "" : result.sign_start);
        endTimeText.setText(TextUtils.isEmpty(result.sign_end) ? "" : result.sign_end);
    }

    @Override
    public void onTimeSet(OATimePickerDialog dialog, long millseconds) {
        // The tag is the one given to show in onClick, which decides which field gets the time.
        String tag = dialog.getTag();
        // The picked time is stored as "HH:mm" text, the same pattern the save check parses.
        String text = DateUtils.formatMillis(millseconds, "HH:mm");
        if ("start".equals(tag)) {
            startTimeText.setText(text);
        } else if ("end".equals(tag)) {
            endTimeText.setText(text);
        }
    }
}
