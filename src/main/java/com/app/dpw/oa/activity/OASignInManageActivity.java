/*
 * Collects the inputs for a sign-in query: a start date, an end date, and either one department or
 * a set of members. It then opens OAChooseMemberActivity with them. Both dates come from one
 * shared year-month-day picker, told apart by the tag passed to show. The department and members
 * come back from OASelectDepartmentActivity and ChooseMemberActivity through onActivityResult,
 * under request codes 259 and 263. Clicking either scope checkbox checks it and clears the other,
 * and the permission list in the launching intent decides whether a title-bar button to
 * OASignInTimeSetActivity appears.
 */
package com.app.dpw.oa.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.bean.OADepartmentListBean;
import com.app.dpw.oa.bean.OAMemberListBean;
import com.app.dpw.oa.util.DateUtils;
import com.app.dpw.oa.widget.time.OATimePickerDialog;
import com.app.dpw.oa.widget.time.TimePickerCallbacks;
import com.app.dpw.oa.widget.time.TimePickerMode;
import com.app.dpw.utils.TitleBar;
import com.app.library.activity.BaseFragmentActivity;
import com.app.library.utils.ToastUtils;

import java.util.ArrayList;

public class OASignInManageActivity extends BaseFragmentActivity implements View.OnClickListener,
        TimePickerCallbacks.OnTimeSetListener {

    private RelativeLayout startButton;
    private RelativeLayout endButton;
    private TextView startText;
    private TextView endText;
    private CheckBox departmentCheck;
    private CheckBox memberCheck;
    private TextView departmentText;
    private TextView memberText;
    private Button inquireButton;
    
    /**
     * The last department returned for request 259. It stays null until one is picked, and a
     * department query refuses to run while it is null.
     */
    private OADepartmentListBean selectedDepartment;
    /**
     * Members returned for request 263; also passed to the chooser as "extra:list" when it is
     * reopened.
     */
    private ArrayList<OAMemberListBean> selectedMembers;
    private OATimePickerDialog timePicker;
    private TitleBar titleBar;
    /**
     * The picked start in milliseconds. It stays 0 until the start picker returns, which skips the
     * ordering check.
     */
    private long startTime;
    private long endTime;

    @Override
    protected void initContent(Bundle savedInstanceState, String title) {
        setContentView(R.layout.oa_activity_sign_in_manage);
    }

    @Override
    protected void initViews() {
        startButton = (RelativeLayout) findViewById(R.id.sign_in_btn_start);
        startText = (TextView) findViewById(R.id.sign_in_tv_start);
        endButton = (RelativeLayout) findViewById(R.id.sign_in_btn_end);
        endText = (TextView) findViewById(R.id.sign_in_tv_end);
        departmentCheck = (CheckBox) findViewById(R.id.sign_in_cb_department);
        departmentText = (TextView) findViewById(R.id.sign_in_tv_department);
        memberCheck = (CheckBox) findViewById(R.id.sign_in_cb_member);
        memberText = (TextView) findViewById(R.id.sign_in_tv_member);
        inquireButton = (Button) findViewById(R.id.sign_in_inquire_btn);

        startButton.setOnClickListener(this);
        endButton.setOnClickListener(this);
        departmentText.setOnClickListener(this);
        memberText.setOnClickListener(this);
        departmentCheck.setOnClickListener(this);
        memberCheck.setOnClickListener(this);
        startButton.setOnClickListener(this);
        inquireButton.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        titleBar = new TitleBar(this);
        titleBar.setLeftText(R.string.back).setLeftClickListener(this)
                .setTitleRes(R.string.sign_in).getTitleBar();

        Bundle bundle = getIntent().getExtras();
        // OAManageActivity passes the permission codes (1, 6 or 12); OASignInActivity passes none
        // and offers this screen only to holders of 1 or 6. Only 1 and 6 may set the times.
        ArrayList<String> authorizeList = bundle == null ? null : bundle.getStringArrayList("extra:list");
        // A missing list, or one holding "1" or "6", shows the set-up button; a list holding only
        // "12" hides it.
        if (authorizeList == null || authorizeList.contains("1") || authorizeList.contains("6")) {
            titleBar.setRightTextRes(R.string.set_up)
                    .setRightClickListener(this).getTitleBar();
        }
        
        timePicker = new OATimePickerDialog.TimePickerDialogBuilder().setCallback(this)
                .setType(TimePickerMode.TimePickerType.YEAR_MONTH_DAY).build();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_tv:
                finish();
                break;
            case R.id.right_tv:
                openActivity(OASignInTimeSetActivity.class);
                break;
            case R.id.sign_in_btn_start:
                // The tag is the only thing that tells onTimeSet which field to fill.
                timePicker.show(getSupportFragmentManager(), "start");
                break;
            case R.id.sign_in_btn_end:
                timePicker.show(getSupportFragmentManager(), "end");
                break;
            case R.id.sign_in_cb_department:
                // Clicking a box always leaves it checked and the other cleared, so tapping a box
                // again does not uncheck it.
                departmentCheck.setChecked(true);
                memberCheck.setChecked(false);
                break;
            case R.id.sign_in_tv_department:
                Bundle departmentBundle = new Bundle();
                departmentBundle.putInt("extra:status", 0);
                // Request code 259 must match its case in onActivityResult.
                openActivityForResultWithBundle(OASelectDepartmentActivity.class, departmentBundle,
                        259);
                break;
            case R.id.sign_in_cb_member:
                departmentCheck.setChecked(false);
                memberCheck.setChecked(true);
                break;
            case R.id.sign_in_tv_member:
                Bundle chooseMember = new Bundle();
                chooseMember.putParcelableArrayList("extra:list", selectedMembers);
                // Request code 263 must match its case in onActivityResult.
                openActivityForResultWithBundle(ChooseMemberActivity.class, chooseMember, 
                        263);
                break;
            case R.id.sign_in_inquire_btn:
                // Checks run in this order: start text, end text, chosen scope, then date order.
                // The first failure shows a toast and returns without opening anything.
                String startTimeStr = startText.getText().toString().trim();
                if(TextUtils.isEmpty(startTimeStr)){
                    ToastUtils.show(OASignInManageActivity.this,"请选择开始时间");
                    return;
                }
                String endTimeStr = endText.getText().toString().trim();
                if(TextUtils.isEmpty(endTimeStr)){
                    ToastUtils.show(OASignInManageActivity.this,"请选择结束时间");
                    return;
                }
                Bundle bundle = new Bundle();
                // Department scope sends status 1 with the bean, and member scope sends status 2
                // with the list. With neither box checked, the bundle carries only the two dates
                // and no status.
                if (departmentCheck.isChecked() && !memberCheck.isChecked()) {
                    if (selectedDepartment == null) {
                        ToastUtils.show(OASignInManageActivity.this,"请选择部门");
                        return;
                    }
                    bundle.putParcelable("extra:bean", selectedDepartment);
                    bundle.putInt("extra:status", 1);
                    
                } else if (!departmentCheck.isChecked() && memberCheck.isChecked()) {
                    if (selectedMembers == null || selectedMembers.size() < 1) {
                        ToastUtils.show(OASignInManageActivity.this,"请选择成员");
                        return;
                    }
                    bundle.putParcelableArrayList("extra:list", selectedMembers);
                    bundle.putInt("extra:status", 2);
                }
                // The raw milliseconds are compared only when both dates were picked. Equal values
                // pass, and a start after the end is refused.
                if(startTime > 0 && endTime > 0){
                    if(startTime > endTime){
                        ToastUtils.show(OASignInManageActivity.this,"开始时间不能大于结束时间");
                        return;
                    }
                }
                // Dates go out as the yyyy-MM-dd text shown, not as milliseconds.
                bundle.putString("extra:start_time", startTimeStr);
                bundle.putString("extra:end_time", endTimeStr);
                openActivityWithBundle(OAChooseMemberActivity.class, bundle);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A canceled pick leaves the earlier selection and labels untouched.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 259:
                    selectedDepartment = null;
                    selectedDepartment = data.getParcelableExtra("extra:bean");
                    // An empty title keeps the old label, even though the stored department is
                    // replaced.
                    if(!TextUtils.isEmpty(selectedDepartment.title)){
                        departmentText.setText(selectedDepartment.title);
                    }
                    break;
                case 263:
                    // The old list is emptied before the reference is replaced by the returned
                    // one.
                    if (selectedMembers != null) {
                        selectedMembers.clear();
                    }
                    selectedMembers = data.getParcelableArrayListExtra("extra:list");
                    StringBuilder memberNames = new StringBuilder();
                    // show at most three names, then "..."
                    if(selectedMembers.size() < 3){
                        // Example: names A and B build "A,B,", and cutting the last character
                        // gives "A,B". No members give an empty label.
                        for (int i = 0; i < selectedMembers.size(); i++) {
                            memberNames.append(selectedMembers.get(i).name).append(",");
                        }
                        String memberNamesStr = memberNames.toString().trim();
                        memberText.setText(memberNamesStr.isEmpty() ? "" :
                                memberNamesStr.substring(0, memberNamesStr.length()-1));
                    }else if(selectedMembers.size() == 3){
                        // Exactly three members give "A,B,C".
                        for (int i = 0; i < 3; i++) {
                            memberNames.append(selectedMembers.get(i).name);
                            if(i < 2){
                                memberNames.append(",");
                            }
                        }
                        memberText.setText(memberNames.toString());
                    }else{
                        // More than three show only the first three, so five members give
                        // "A,B,C..." and the label never shows the full count.
                        for (int i = 0; i < 3; i++) {
                            memberNames.append(selectedMembers.get(i).name);
                            if(i < 2){
                                memberNames.append(",");
                            }else {
                                memberNames.append("...");
                            }
                        }
                        memberText.setText(memberNames.toString());
                    }
                    break;
            }
        }
    }

    @Override
    public void onTimeSet(OATimePickerDialog dialog, long millis) {
        // The tag is the one passed to show, "start" or "end"; any other tag leaves both fields
        // unchanged.
        String tag = dialog.getTag();
        String formattedDate = DateUtils.formatMillis(millis, "yyyy-MM-dd");
        if("start".equals(tag)){
            startTime = millis;
            startText.setText(formattedDate);
        }else if("end".equals(tag)){
            endTime = millis;
            endText.setText(formattedDate);
        }
    }
}
