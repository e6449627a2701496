/*
 * Shows a leave or going-out request form chosen by the "extra:index" value and handles only the
 * back button. initData picks the title and the labels and hints of the duration and reason
 * fields: index 0 uses the leave texts, while index 1 uses the going-out texts and hides the type
 * row and its divider. Any other index keeps the layout's own texts and a title bar with just the
 * back button.
 */
package com.app.dpw.oa.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.utils.TitleBar;
import com.app.library.activity.BaseActivity;

public class OAApproveVacateActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Row for choosing a leave type; hidden, together with its divider, in the going-out form.
     */
    private LinearLayout typeLayout;

    private View divider;

    private TextView leaveDaysText;

    private TextView reasonLabel;

    private EditText daysEdit;

    private EditText reasonEdit;

    private TitleBar titleBar;

    /**
     * 0 selects the leave form and 1 the going-out form; Bundle.getInt returns 0 for a missing
     * key, so extras without "extra:index" show the leave form.
     */
    private int vacateType;

    @Override
    protected void initContent(Bundle savedInstanceState, String logTag) {
        setContentView(R.layout.oa_approve_vacate_activity);
    }

    @Override
    protected void initViews() {
        typeLayout = (LinearLayout) findViewById(R.id.vacate_type_ll);
        divider = findViewById(R.id.line);
        leaveDaysText = (TextView) findViewById(R.id.leave_days_tv);
        reasonLabel = (TextView) findViewById(R.id.vacate_reason_tv);
        daysEdit = (EditText) findViewById(R.id.vacate_days_edt);
        reasonEdit = (EditText) findViewById(R.id.vacate_reason_edt);
    }

    @Override
    protected void initData() {
        // The extras bundle itself must be present, since it is read without a null check.
        Bundle bundle = getIntent().getExtras();
        vacateType = bundle.getInt("extra:index");

        // 初始化默认标题
        titleBar = new TitleBar(this);
        // The title is set inside the switch below, so an index other than 0 or 1 leaves the bar
        // without one.
        titleBar.setLeftText(R.string.back).setLeftClickListener(this).getTitleBar();

        switch (vacateType) {
            case 0: // 请假
                titleBar.setTitleRes(R.string.vacate_template);

                leaveDaysText.setText(R.string.leave_days);
                daysEdit.setHint(R.string.please_enter_the_number_of_days);
                reasonLabel.setText(R.string.leave_the_subject);
                reasonEdit.setHint(R.string.please_enter_a_subject_leave);
                break;
            case 1: // 外出
                titleBar.setTitleRes(R.string.go_out_template);

                typeLayout.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);

                // The days field is reused for hours when going out; only its label and hint
                // change.
                leaveDaysText.setText(R.string.leave_hours);
                daysEdit.setHint(R.string.please_enter_a_time);
                reasonLabel.setText(R.string.out_subject);
                reasonEdit.setHint(R.string.please_enter_a_subject_out);
                break;

        }
    }

    @Override
    public void onClick(View v) {
        // Only the title bar's back view is registered with this listener, so left_tv is the
        // single case.
        switch (v.getId()) {
            case R.id.left_tv:
                finish();
                break;

        }
    }
}
