/*
 * Shows one call-log entry passed in through intent extras, and lets the user call that number
 * back or text it. initData reads the name, number, avatar bitmap, time text, duration and call
 * type. It rewrites the time's date line as a today, yesterday or day-before label when it
 * matches, then fills the views found in initViews. Tapping the number starts a VoIP call with the
 * current token and then records an outgoing entry in the system call log through insertCallLog.
 * Tapping the message icon hands the number to an SMS app.
 */
package com.app.contacts.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CallLog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.api.VoipCall;
import com.app.dpw.session.ConfigPrefs;
import com.app.library.activity.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 电话记录详情
 *
 */
public class PhoneCallLogDetailActivity extends
        BaseActivity implements
        View.OnClickListener {

    private ImageView headIv;
    private TextView nameTv;
    private TextView callTimeTv;
    private TextView numTv;
    private ImageView msgIv;
    /**
     * Cut to at most 11 characters in initData; this same value is shown, dialled, texted and
     * logged.
     */
    private String phoneNum;
    private String phoneName;

    @Override
    protected void initContent(Bundle savedState, String title) {
        setContentView(R.layout.phone_calllog_detail_activity);
    }

    @Override
    protected void initViews() {
        headIv = (ImageView) findViewById(R.id.head_iv);
        nameTv = (TextView) findViewById(R.id.name_tv);
        callTimeTv = (TextView) findViewById(R.id.call_time_tv);
        numTv = (TextView) findViewById(R.id.num_tv);
        msgIv = (ImageView) findViewById(R.id.msg_iv);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        phoneName = intent.getStringExtra("extra:phone_name");
        phoneNum = intent.getStringExtra("extra:phone_num");
        // A number longer than 11 characters keeps only its first 11, so a 13-character value
        // loses its last two.
        if (!phoneNum.isEmpty() && phoneNum.length() > 11) {
            phoneNum = phoneNum.substring(0, 11);
        }

        Bitmap head = intent.getParcelableExtra("extra:phone_head");
        // The time extra needs at least three newline-separated lines, with an MM-dd month-day
        // first, because each matching branch below reads index 2. Only month and day are
        // compared, never the year.
        String time = intent.getStringExtra("extra:phone_time");

        // 获取当前系统时间
        Date date = new Date();
        // 格式化当前系统时间
        SimpleDateFormat format = new SimpleDateFormat("MM-dd");

        // 获取当前时间
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // 当前时间减去一天
        Date loss = new Date(currentTime - (24 * 1000 * 60 * 60));
        // 当前时间减去两天
        Date lossOne = new Date(currentTime - (24 * 1000 * 60 * 60 * 2));

        // 获取通话时间的月份-日
        String callMonthDay = time.split("\n")[0];
        // 当前月份-日
        String todayMonthDay = format.format(date);
        // 当前月份-日减一天
        String yesterdayMonthDay = format.format(loss);
        // 当前月份-日减两天
        String twoDaysAgoMonthDay = format.format(lossOne);
        // 判断通话月份-日与当前月份-日是否相等
        if (callMonthDay.equals(todayMonthDay)){
            // A match replaces the whole text with the label, an empty line and the original third
            // line, which drops the date and second lines. With no match, the text is shown
            // exactly as received.
            time = getResources().getString(R.string.phone_calllog_today) + "\n\n" + time.split("\n")[2];
            // 判断通话月份-日与当前月份-日减1是否相等
        }else if (callMonthDay.equals(yesterdayMonthDay)){
            time = getResources().getString(R.string.phone_calllog_yesterday) + "\n\n" + time.split("\n")[2];
            // 判断通话月份-日与当前月份-日减2是否相等
        }else if (callMonthDay.equals(twoDaysAgoMonthDay)){
            time = getResources().getString(R.string.phone_calllog_before) + "\n\n" +time.split("\n")[2];
        }

        String during = intent.getStringExtra("extra:phone_during");
        // The type uses the call-log codes named in the case comments (1 incoming, 2 outgoing, 3
        // missed) and defaults to 1 when absent. Any other value leaves callTimeTv unset.
        int type = intent.getIntExtra("extra:phone_type", 1);
        headIv.setImageBitmap(head);
        nameTv.setText(phoneName);

        switch (type) {
            case 1:// 呼入状态
                // The row reads time, duration and direction label, separated by runs of seven
                // tabs.
                callTimeTv
                        .setText(time
                                + "\t\t\t\t\t\t\t"
                                + during
                                + "\t\t\t\t\t\t\t"
                                + getResources().getString(R.string.phone_calllog_income));
                break;
            case 2:// 呼出状态
                callTimeTv
                        .setText(time
                                + "\t\t\t\t\t\t\t"
                                + during
                                + "\t\t\t\t\t\t\t"
                                + getResources().getString(R.string.phone_calllog_outgoing));
                break;
            case 3:// 未接状态
                callTimeTv
                        .setText(time
                                + "\t\t\t\t\t\t\t"
                                + during
                                + "\t\t\t\t\t\t\t"
                                + getResources().getString(R.string.phone_calllog_missed));
                break;
        }

        numTv.setText(phoneNum);
        numTv.setOnClickListener(this);
        msgIv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.num_tv:
                // VoipCall reports back through a PhoneContactDetailCallback-style callback built
                // around this activity.
                new VoipCall(new PhoneCallLogDetailCallback(this))
                        .startCall(ConfigPrefs
                                .getInstance().getCurrentTokenCode(),
                                phoneNum);
                // After the call starts, an outgoing row (type 2) is written to the system call
                // log. It is stamped one millisecond after now and carries the fixed duration
                // string and the shown name.
                insertCallLog(phoneNum, "3", 2, 1, phoneName);
                break;
            case R.id.msg_iv:
                // An smsto: URI with ACTION_SENDTO opens a messaging app addressed to phoneNum,
                // with an empty body preset.
                Uri uri = Uri.parse("smsto:" + phoneNum);
                Intent it = new Intent(Intent.ACTION_SENDTO, uri);
                it.putExtra("sms_body", "");
                startActivity(it);
                break;
        }
    }

    /**
     * Builds one CallLog.Calls row and inserts it through the content resolver. delay is added to
     * the current time in milliseconds, and NEW is stored as 0.
     */
    private void insertCallLog(String num, String duration, int type,
                               long delay, String name) {
        ContentValues values = new ContentValues();
        values.put(CallLog.Calls.NUMBER, num);
        values.put(CallLog.Calls.DATE, System.currentTimeMillis() + delay);
        values.put(CallLog.Calls.DURATION, duration);
        values.put(CallLog.Calls.TYPE, type);
        values.put(CallLog.Calls.NEW, 0);
        // A null or empty name leaves CACHED_NAME out of the row instead of storing a blank.
        if (!TextUtils.isEmpty(name)) {
            values.put(CallLog.Calls.CACHED_NAME, name);
        }
        getContentResolver().insert(CallLog.Calls.CONTENT_URI, values);
    }

}
