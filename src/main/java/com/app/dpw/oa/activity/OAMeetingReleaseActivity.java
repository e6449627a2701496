/*
 * Collects a new meeting: title and content from text fields, a time picked in a dialog, and
 * pictures, attachments and participants from three child fragments. Tapping confirm validates the
 * text fields and time in order, joins the participant ids and publishes through
 * MeetingPublishRequest; success returns RESULT_OK.
 */
package com.app.dpw.oa.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.bean.UserInfo;
import com.app.dpw.oa.bean.OAAnnexBean;
import com.app.dpw.oa.bean.OAMemberListBean;
import com.app.dpw.oa.fragment.OAAddAvatarFragment;
import com.app.dpw.oa.fragment.UploadAnnexFragment;
import com.app.dpw.oa.fragment.UploadPictureFragment;
import com.app.dpw.oa.request.MeetingPublishRequest;
import com.app.dpw.oa.util.DateUtils;
import com.app.dpw.oa.widget.time.OATimePickerDialog;
import com.app.dpw.oa.widget.time.TimePickerCallbacks;
import com.app.dpw.oa.widget.time.TimePickerMode;
import com.app.dpw.session.ConfigPrefs;
import com.app.dpw.utils.TitleBar;
import com.app.library.activity.BaseFragmentActivity;
import com.app.library.utils.ToastUtils;

import java.util.ArrayList;

/**
 * @function 发起会议
 */
public class OAMeetingReleaseActivity extends BaseFragmentActivity implements View.OnClickListener,
        MeetingPublishRequest.MeetingPublishCallback, TimePickerCallbacks.OnTimeSetListener {

    private EditText etTitle;
    private EditText etContent;
    private TextView tvTime;
    private TextView tvSponsor;
    /**
     * Built once in initData with cyclic scrolling and the full date-and-time mode, then shown
     * again on each tap of the time field.
     */
    private OATimePickerDialog timePicker;
    private UploadPictureFragment picFragment;
    private UploadAnnexFragment annexFragment;
    private OAAddAvatarFragment partInFragment;

    private MeetingPublishRequest releasePresenter;

    @Override
    protected void initContent(Bundle savedInstanceState, String title) {
        setContentView(R.layout.oa_activity_meeting_release);
        new TitleBar(this).setLeftText(R.string.back).setLeftClickListener(this).setTitleRes(R.string.the_launch_meeting).getTitleBar();
    }

    @Override
    protected void initViews() {
        etTitle = (EditText) findViewById(R.id.meeting_et_title);
        etContent = (EditText) findViewById(R.id.meeting_et_content);
        tvTime = (TextView) findViewById(R.id.meeting_tv_time);
        tvSponsor = (TextView) findViewById(R.id.meeting_tv_sponsor);
        findViewById(R.id.meeting_btn_sure).setOnClickListener(this);
        tvTime.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        initFragments();
        releasePresenter = new MeetingPublishRequest(this);
        UserInfo userInfo = ConfigPrefs.getInstance().getUserInfo();
        tvSponsor.setText(TextUtils.isEmpty(userInfo.name) ? "" : userInfo.name);
        timePicker = new OATimePickerDialog.TimePickerDialogBuilder().setCallBack(this).setCyclic(true).setType(TimePickerMode.TimePickerType.ALL).build();
    }

    /**
     * Adds the picture, attachment and participant fragments in three separate transactions;
     * onClick later reads their data, so these adds must happen before confirm is tapped. The
     * participant title states that picking nobody means everyone.
     */
    private void initFragments(){
        FragmentManager manager = getSupportFragmentManager();
        Bundle arguments = new Bundle();
        arguments.putString("extra:title", "参与人(未选择,则默认所有人)");
        arguments.putBoolean("extra:radio", false);
        arguments.putBoolean("extra:is_self", false);
        partInFragment = OAAddAvatarFragment.newInstance(arguments);
        picFragment = UploadPictureFragment.newInstance();
        annexFragment = UploadAnnexFragment.newInstance();

        manager.beginTransaction().add(R.id.meeting_container_add_picture, picFragment).commit();
        manager.beginTransaction().add(R.id.meeting_container_annex, annexFragment).commit();
        manager.beginTransaction().add(R.id.meeting_container_partin, partInFragment).commit();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_tv:
                finish();
                break;

            case R.id.meeting_tv_time:
                timePicker.show(getSupportFragmentManager(), "all");
                break;

            case R.id.meeting_btn_sure:
                // Checks run in order (title, content, time), and the first one to fail shows its
                // toast and stops the publish.
                String title = etTitle.getText().toString().trim();
                if (TextUtils.isEmpty(title)) {
                    ToastUtils.showRes(this, R.string.add_a_title);
                    return;
                }
                String content = etContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showRes(this, R.string.add_the_contents_of_the_meeting);
                    return;
                }
                String time = tvTime.getText().toString().trim();
                if (TextUtils.isEmpty(time)) {
                    ToastUtils.show(this, "请添加会议时间");
                    return;
                }
                // The time field may still show the add_meeting_time prompt text, which counts as
                // no time chosen.
                if (getString(R.string.add_meeting_time).equals(time)) {
                    ToastUtils.show(this, "请添加会议时间");
                    return;
                }
                ArrayList<String> pictures = picFragment.getPictures();
                ArrayList<OAAnnexBean> annexes = annexFragment.getAnnexes();
                ArrayList<OAMemberListBean> members = partInFragment.getMembers();
                // Stays null when nobody is picked or every id is empty, which the participant
                // title treats as everyone.
                String member = null;
                if (null!=members&&members.size()>0){
                    StringBuilder sb = new StringBuilder();
                    for (OAMemberListBean bean : members) {
                        // Ids are comma-joined, skipping empty ones: ids "3", "" and "7" build
                        // "3,7,", and the trailing comma is cut to give "3,7".
                        if (!TextUtils.isEmpty(bean.id)){
                            sb.append(bean.id).append(",");
                        }
                    }
                    member = sb.length() > 0 ? sb.toString().trim().substring(0, sb.length()-1) : null;
                }
                // The time goes out as the displayed text in "yyyy-MM-dd HH:mm" form, not as a
                // number.
                releasePresenter.publishMeeting(title, content, time, pictures, annexes, member);
                break;
            default:
                break;
        }
    }


    @Override
    public void onPublished() {
        ToastUtils.show(this, "发布成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onError(String message, int id) {
        ToastUtils.show(this, "" + message);
    }

    @Override
    public void onTimeSet(OATimePickerDialog timePickerDialog, long millseconds) {
        String text = DateUtils.formatMillis(millseconds, "yyyy-MM-dd HH:mm");
        tvTime.setText(text);
    }

}
