/*
 * A form that creates a discount card for the shop whose id comes from the intent. initData fills
 * in today as the start date and tomorrow as the end date, attaches the discount text watcher and
 * creates the AddCardApi task. The date rows open DatePickerDialogs seeded from the two calendars,
 * and each dialog reports through its own listener class, which holds this activity. Confirm
 * checks the name, the discount range and the date order in turn, then sends addCard.
 */
package com.app.dpw.shop.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.shop.request.AddCardApi;
import com.app.dpw.utils.EditTextUtils;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ToastUtils;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class MemberAddDiscountCardActivity extends BaseActivity implements View.OnClickListener {


    private TextView cardNameEt;
    EditText discountEt;
    private LinearLayout startDateLl;
    TextView startDateTv;
    private LinearLayout endDateLl;
    TextView endDateTv;
    private TextView confirmTv;

    /**
     * Used only to format the initial dates; the time part is dropped by splitting on the space.
     */
    SimpleDateFormat dateTimeFormat = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss");
    boolean initialized = true;
    private Calendar startCalendar;
    private Calendar endCalendar;

    /**
     * Package-visible fields, so the separate listener classes can reach them through the activity
     * they hold.
     */
    DatePickerDialog.OnDateSetListener startDateListener = new MemberAddDiscountStartDateListener(this);
    DatePickerDialog.OnDateSetListener endDateListener = new MemberAddDiscountEndDateListener(this);

    private AddCardApi addCardTask;
    private String shopId;
    static int scale = 2;
    static float maxDiscountValue = (float) 9.99;

    @Override
    protected void initContent(Bundle savedInstanceState, String title) {
        setContentView(R.layout.member_add_discount_card_activity);
    }

    @Override
    protected void initViews() {
        cardNameEt = (TextView) findViewById(R.id.card_name_et);
        discountEt = (EditText) findViewById(R.id.discount_et);
        startDateLl = (LinearLayout) findViewById(R.id.start_date_ll);
        startDateTv = (TextView) findViewById(R.id.start_date_tv);
        endDateLl = (LinearLayout) findViewById(R.id.end_date_ll);
        endDateTv = (TextView) findViewById(R.id.end_date_tv);
        confirmTv = (TextView) findViewById(R.id.confirm_tv);
        EditTextUtils.limitAmountInput(discountEt);
        startDateLl.setOnClickListener(this);
        endDateLl.setOnClickListener(this);
        confirmTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm_tv:
                String startDate = startDateTv.getText().toString();
                String endDate = endDateTv.getText().toString();
                String cardName = cardNameEt.getText().toString();
                String discount = discountEt.getText().toString();

                if (TextUtils.isEmpty(cardName)) {
                    ToastUtils.show(MemberAddDiscountCardActivity.this, "请输入卡名");
                    return;
                }
                if (TextUtils.isEmpty(discount)) {
                    ToastUtils.show(MemberAddDiscountCardActivity.this, "请输入折扣值");
                    return;
                }
                // A result other than -1 means the discount is 10 or more, which is rejected; 9.99
                // passes.
                if (new BigDecimal(discount).compareTo(new BigDecimal("10")) != -1) {
                    ToastUtils.show(MemberAddDiscountCardActivity.this, "折扣值需小于10");
                    return;
                }
                // -1 means the start is after the end. The same day passes, and so does an
                // unparseable date, which compareDates turns into 0.
                int dateOrder = compareDates(startDate, endDate);
                if (dateOrder == -1) {
                    ToastUtils.show(MemberAddDiscountCardActivity.this, "开始时间不能晚于结束时间");
                    return;
                }
                // Rejects any discount of 0.99 or less. Example: "0.99" is refused, while "0.995"
                // and "1" pass.
                if (new BigDecimal("0.99").compareTo(new BigDecimal(discount)) != -1) {
                    ToastUtils.show(MemberAddDiscountCardActivity.this, "折扣数值需大于1");
                    return;
                }
                // The dates are sent exactly as the labels show them, in yyyy-MM-dd form.
                addCardTask.addCard(cardName, startDate, endDate,
                        discount, shopId);
                break;
            case R.id.start_date_ll:
                // Calendar months are zero-based, which matches what DatePickerDialog expects.
                new DatePickerDialog(this, startDateListener,
                        startCalendar.get(Calendar.YEAR),
                        startCalendar.get(Calendar.MONTH),
                        startCalendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.end_date_ll:
                new DatePickerDialog(this, endDateListener,
                        endCalendar.get(Calendar.YEAR),
                        endCalendar.get(Calendar.MONTH),
                        endCalendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        shopId = getIntent().getStringExtra("extra:shop_id");
        initDates();
        initTask();
    }

    private void initDates() {
        startCalendar = Calendar.getInstance(Locale.CHINA);
        startCalendar.set(startCalendar.get(Calendar.YEAR),
                startCalendar.get(Calendar.MONTH),
                startCalendar.get(Calendar.DAY_OF_MONTH),
                startCalendar.get(Calendar.HOUR_OF_DAY),
                startCalendar.get(Calendar.MINUTE),
                startCalendar.get(Calendar.SECOND));
        String startDate = dateTimeFormat.format(startCalendar.getTime());
        String[] startDates = startDate.split(" ");
        // Only the yyyy-MM-dd part before the space is shown.
        startDateTv.setText(startDates[0]);
        endCalendar = Calendar.getInstance(Locale.CHINA);
        // A default Calendar is lenient, so adding a day past the month's end rolls over; for
        // example, the 31st of a 31-day month becomes the 1st of the next month.
        endCalendar.set(endCalendar.get(Calendar.YEAR),
                endCalendar.get(Calendar.MONTH),
                (endCalendar.get(Calendar.DAY_OF_MONTH) + 1),
                endCalendar.get(Calendar.HOUR_OF_DAY),
                endCalendar.get(Calendar.MINUTE),
                endCalendar.get(Calendar.SECOND));
        String endDate = dateTimeFormat.format(endCalendar.getTime());

        String[] endDates = endDate.split(" ");
        endDateTv.setText(endDates[0]);
        discountEt.addTextChangedListener(new MemberAddDiscountTextWatcher(this));
    }

    private void initTask() {
        addCardTask = new AddCardApi(new MemberAddDiscountSubmitCallback(this));
    }

    /**
     * <li>返回-1表示oldTime晚于newTime，1表示早于，相同或无法解析时为0</li>
     * <li>日期为yyyy-MM-dd格式</li>
     *
     * @param oldTime
     * @param newTime
     */
    private int compareDates(String oldTime, String newTime) {
        int value = 0;
        // Only dates are parsed, so the time of day plays no part in the comparison.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date olddate = df.parse(oldTime);
            Date newdate = df.parse(newTime);

            if (olddate.getTime() > newdate.getTime()) {
                value = -1;
            } else if (olddate.getTime() < newdate.getTime()) {
                value = 1;
            }
        } catch (Exception ex) {
            // On a parse failure value stays 0, so the caller treats the dates as equal.
            ex.printStackTrace();
        }
        return value;
    }
}
