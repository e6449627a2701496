/*
 * Edits the user's check-in and check-out reminders. All fields stay hidden until the details
 * request (this activity is its listener) answers in onSuccess, which fills the texts and switches
 * and then shows them. The remind fields use one HOURS_MINS picker, tagged "in" or "out". Confirm
 * checks that both remind times are set, turns the shake and ring switches into remindType (shake
 * adds 1, ring adds 2) and sends the matching "0"/"1" flags. When the server accepts them,
 * onNoticeSet cancels and clears the stored alarms, then schedules two new ones when a reminder
 * type is on.
 */
package com.app.dpw.oa.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.app.App;
import com.app.dpw.session.ParkDataStore;
import com.app.dpw.group.alarm.AlarmScheduler;
import com.app.dpw.group.alarm.OAAlarmBean;
import com.app.dpw.oa.bean.OASignInSelfDetailsBean;
import com.app.dpw.oa.request.SignInNoticeSetRequest;
import com.app.dpw.oa.request.SignInSelfDetailsRequest;
import com.app.dpw.oa.util.DateUtils;
import com.app.dpw.oa.widget.time.OATimePickerDialog;
import com.app.dpw.oa.widget.time.TimePickerCallbacks;
import com.app.dpw.oa.widget.time.TimePickerMode;
import com.app.dpw.utils.TitleBar;
import com.app.dpw.widget.SwitchButton;
import com.app.library.activity.BaseFragmentActivity;
import com.app.library.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Random;

public class OASignSetActivity extends BaseFragmentActivity implements View.OnClickListener,
        SignInSelfDetailsRequest.SignInSelfDetailsListener, SignInNoticeSetRequest.SignInNoticeSetListener,
        TimePickerCallbacks.OnTimeSetListener {
    // 上下班时间
    private TextView checkInTimeText;
    /**
     * Check-in and check-out times are shown read-only here; only the remind times can be edited.
     */
    private TextView checkOutTimeText;
    // 签到提醒
    private RelativeLayout checkInRemindLayout;
    private TextView checkInRemindText;
    // 签退提醒
    private RelativeLayout checkOutRemindLayout;
    private TextView checkOutRemindText;
    // 提醒方式
    private SwitchButton shakeSwitch;
    private SwitchButton ringSwitch;

    // 设置网络请求
    private SignInNoticeSetRequest signSetPresenter;
    private OATimePickerDialog timePicker;
    /**
     * Local store that onNoticeSet reads and writes for saved reminder alarms.
     */
    private ParkDataStore alarmDao;
    /**
     * Holds -1 until confirm; onNoticeSet reads the value the latest confirm set.
     */
    private int remindType = -1;

    @Override
    protected void initContent(Bundle savedInstanceState, String action) {
        setContentView(R.layout.oa_activity_sign_set);
        new TitleBar(this).setLeftText(R.string.back).setLeftClickListener(this)
                .setTitleRes(R.string.sign_set).setRightTextRes(R.string.sure)
                .setRightClickListener(this).getTitleBar();
    }

    @Override
    protected void initViews() {
        checkInTimeText = (TextView) findViewById(R.id.sign_tv_check_in);
        checkOutTimeText = (TextView) findViewById(R.id.sign_tv_check_out);
        checkInRemindText = (TextView) findViewById(R.id.sign_tv_check_in_remind);
        checkOutRemindText = (TextView) findViewById(R.id.sign_tv_check_out_remind);
        checkInRemindLayout = (RelativeLayout) findViewById(R.id.sign_btn_check_in_remind);
        checkOutRemindLayout = (RelativeLayout) findViewById(R.id.sign_btn_check_out_remind);
        shakeSwitch = (SwitchButton) findViewById(R.id.sign_sb_shake);
        ringSwitch = (SwitchButton) findViewById(R.id.sign_sb_ring);
        checkInRemindLayout.setOnClickListener(this);
        checkOutRemindLayout.setOnClickListener(this);
        // Fields are hidden until onSuccess reveals them, so they stay hidden if the details
        // request fails.
        setRemindVisible(false);
    }
    
    private void setRemindVisible(boolean visible) {
    	checkInTimeText.setVisibility(visible ? View.VISIBLE : View.GONE);
    	checkInTimeText.setVisibility(visible ? View.VISIBLE : View.GONE);
    	checkOutTimeText.setVisibility(visible ? View.VISIBLE : View.GONE);
    	checkInRemindText.setVisibility(visible ? View.VISIBLE : View.GONE);
    	checkOutRemindText.setVisibility(visible ? View.VISIBLE : View.GONE);
        checkInRemindLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        checkOutRemindLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        shakeSwitch.setVisibility(visible ? View.VISIBLE : View.GONE);
        ringSwitch.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initData() {
        // The app's data manager serves as the alarm store used in onNoticeSet.
        alarmDao = App.getInstance().getDataManager();
        SignInSelfDetailsRequest requestGroup = new SignInSelfDetailsRequest(this);
        requestGroup.getClient();
        signSetPresenter = new SignInNoticeSetRequest(this);
        timePicker = new OATimePickerDialog.TimePickerDialogBuilder().setCallback(this)
                .setType(TimePickerMode.TimePickerType.HOURS_MINS).build();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_tv:
                finish();
                break;
            case R.id.sign_btn_check_in_remind:
                timePicker.show(getSupportFragmentManager(), "in");
                break;
            case R.id.sign_btn_check_out_remind:
                timePicker.show(getSupportFragmentManager(), "out");
                break;
            case R.id.right_tv:
                // 判断是否设置签到签退提醒时间
                String checkInTime = checkInRemindText.getText().toString().trim();
                // A remind field still showing the please_choose resource text counts as unset,
                // the same as an empty field.
                if (TextUtils.isEmpty(checkInTime) || getResources().getString(R.string.please_choose).equals(checkInTime)) {
                    ToastUtils.show(this, "请设置签到提醒时间");
                    break;
                }
                String checkOutTime = checkOutRemindText.getText().toString().trim();
                if (TextUtils.isEmpty(checkOutTime) || getResources().getString(R.string.please_choose).equals(checkOutTime)) {
                    ToastUtils.show(this, "请设置签退提醒时间");
                    break;
                }
                // 设置提醒类型
                int shakePos = shakeSwitch.isChecked() ? 1 : 0;
                // Ring counts as 2 and shake as 1, so the sum tells all four cases apart: 0 none,
                // 1 shake, 2 ring, 3 both.
                int ringPos = ringSwitch.isChecked() ? 2 : 0;
                // Kept in a field because onNoticeSet reads it to decide whether to schedule
                // alarms and to build their ids.
                remindType = shakePos + ringPos;
                // 没有提醒
                if (remindType <= 0) {
                    // The last two arguments are the shake and ring flags as "1" or "0" text.
                    signSetPresenter.requestNoticeSet(checkInTime, checkOutTime, "0", "0");
                }
                // 震动提醒
                else if (remindType == 1) {
                    signSetPresenter.requestNoticeSet(checkInTime, checkOutTime, "1", "0");
                }
                // 铃声提醒
                else if (remindType == 2) {
                    signSetPresenter.requestNoticeSet(checkInTime, checkOutTime, "0", "1");
                }
                // 震动铃声提醒
                else if (remindType == 3) {
                    signSetPresenter.requestNoticeSet(checkInTime, checkOutTime, "1", "1");
                }

                break;
        }
    }

    @Override
    public void onNoticeSet() {
        ArrayList<OAAlarmBean> originAlarms = alarmDao.getAlarms();
        if (originAlarms != null && originAlarms.size() > 0) {
            for (OAAlarmBean alarm : originAlarms) {
                if (alarm != null && alarm.id > 0) {
                    AlarmScheduler.cancelAlarm(this, alarm.id);
                }
            }
            alarmDao.clearSearchHistory();
        }
        // 重新设置签到提醒
        if (remindType > 0) {
            String checkInTime = checkInRemindText.getText().toString().trim().trim();
            // The remind texts must be "HH:mm", set by the picker or by the server, or the [1]
            // index below fails.
            String[] checkInTimes = checkInTime.split(":");
            String checkOutTime = checkOutRemindText.getText().toString().trim().trim();
            String[] checkOutTimes = checkOutTime.split(":");
            OAAlarmBean checkInAlarm = new OAAlarmBean();
            // The id is the concatenated digits of hour, minute, remindType and a random 0 to 99,
            // parsed as an int. For "08:30", type 3 and random 42, "0830342" gives 830342; the
            // longest form, "2359399", still fits in an int.
            checkInAlarm.id = Integer.valueOf(checkInTimes[0] + checkInTimes[1] + remindType
                    + new Random().nextInt(100));
            // Leading zeros are dropped when parsing, so "08" becomes hour 8.
            checkInAlarm.hour = Integer.valueOf(checkInTimes[0]);
            checkInAlarm.minute = Integer.valueOf(checkInTimes[1]);
            checkInAlarm.type = remindType;
            OAAlarmBean checkOutAlarm = new OAAlarmBean();
            checkOutAlarm.id = Integer.valueOf(checkOutTimes[0] + checkOutTimes[1] + remindType
                    + new Random().nextInt(100));
            checkOutAlarm.hour = Integer.valueOf(checkOutTimes[0]);
            checkOutAlarm.minute = Integer.valueOf(checkOutTimes[1]);
            checkOutAlarm.type = remindType;
            // Saving the alarms lets the next onNoticeSet find these ids and cancel them.
            alarmDao.saveAlarm(checkInAlarm);
            alarmDao.saveAlarm(checkOutAlarm);
            AlarmScheduler.scheduleAlarm(this, checkInAlarm);
            AlarmScheduler.scheduleAlarm(this, checkOutAlarm);
        }
        ToastUtils.show(this, "设置成功");
        finish();
    }

    @Override
    public void onFailure(String error, int errorCode) {
        // The error is shown as received.
        ToastUtils.show(this, error);
    }

    @Override
    public void onSuccess(OASignInSelfDetailsBean result) {
        checkInTimeText
                .setText(TextUtils.isEmpty(result.sign_start) ? "未设置" : result.sign_start);
        checkOutTimeText.setText(TextUtils.isEmpty(result.sign_end) ? "未设置" : result.sign_end);
        // Missing remind times show the placeholder text, which confirm treats as unset.
        checkInRemindText
                .setText(TextUtils.isEmpty(result.notice_start) ? "请选择" : result.notice_start);
        checkOutRemindText
                .setText(TextUtils.isEmpty(result.notice_end) ? "请选择" : result.notice_end);
        // 设置提醒类型
        if (!TextUtils.isEmpty(result.shake)) {
            // A switch is changed only when the server sends a value; "1" checks it, and any other
            // non-empty value unchecks it.
            shakeSwitch.setChecked("1".equals(result.shake));
        }
        if (!TextUtils.isEmpty(result.ring)) {
            ringSwitch.setChecked("1".equals(result.ring));
        }
        // Fields are shown only after all of them are filled.
        setRemindVisible(true);
    }

    @Override
    public void onTimeSet(OATimePickerDialog dialog, long millseconds) {
        // The tag is the one given to show in onClick, which decides which remind field gets the
        // time.
        String tag = dialog.getTag();
        if ("in".equals(tag)) {
            String text = DateUtils.formatMillis(millseconds, "HH:mm");
            checkInRemindText.setText(text);
        } else if ("out".equals(tag)) {
            String text = DateUtils.formatMillis(millseconds, "HH:mm");
            checkOutRemindText.setText(text);
        }
    }
}
