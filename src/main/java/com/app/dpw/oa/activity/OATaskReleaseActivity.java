/*
 * Collects a new task's title, description, members, time range, pictures and annexes, checks
 * them, and sends them to TaskCreateRequest. initData uses the member grids found in initViews, so
 * those views must be bound first. Three member grids each pair a MemberAvatarPickerAdapter with a
 * list this activity owns, and picks come back through onActivityResult under request codes 290 to
 * 292. One OATimePickerDialog fills both time fields, and the tag it is shown with picks the
 * field. A successful publish sets RESULT_OK and closes the screen.
 */
package com.app.dpw.oa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.session.ConfigPrefs;
import com.app.dpw.oa.adapter.MemberAvatarPickerAdapter;
import com.app.dpw.oa.bean.OAAnnexBean;
import com.app.dpw.oa.bean.OAMemberListBean;
import com.app.dpw.oa.fragment.UploadAnnexFragment;
import com.app.dpw.oa.fragment.UploadPictureFragment;
import com.app.dpw.oa.request.TaskCreateRequest;
import com.app.dpw.oa.util.DateUtils;
import com.app.dpw.oa.widget.time.OATimePickerDialog;
import com.app.dpw.oa.widget.time.TimePickerCallbacks;
import com.app.dpw.oa.widget.time.TimePickerMode;
import com.app.dpw.utils.TitleBar;
import com.app.library.activity.BaseFragmentActivity;
import com.app.library.utils.ToastUtils;

import java.util.ArrayList;

/**
 * 任务发布
 */
public class OATaskReleaseActivity extends BaseFragmentActivity implements View.OnClickListener,
        TaskCreateRequest.TaskCreateListener, TimePickerCallbacks.OnTimeSetListener {

    /**
     * Read only by the publish branch of onClick, where it is trimmed and must not be empty.
     */
    private EditText titleEdit;// 标题
    private EditText contentEdit;// 任务描述
    private TextView startTimeView;// 开始时间
    private TextView endTimeView;// 结束时间
    private RecyclerView principalGrid;// 负责人
    /**
     * A result under code 290 clears this list before adding, so after such a result it holds at
     * most one member.
     */
    ArrayList<OAMemberListBean> principals;
    MemberAvatarPickerAdapter principalAdapter;
    private RecyclerView participantGrid;// 参与人
    /**
     * Grows with each code 291 result and is never cleared in this class.
     */
    ArrayList<OAMemberListBean> participants;
    MemberAvatarPickerAdapter participantAdapter;
    private RecyclerView reviewerGrid;// 审核人
    /**
     * May stay empty, because publishing then falls back to the signed-in user's id.
     */
    ArrayList<OAMemberListBean> reviewers;
    MemberAvatarPickerAdapter reviewerAdapter;
    private FragmentManager fragmentManager;// Fragment管理器
    private UploadPictureFragment pictureFragment;// 添加图片模块
    private UploadAnnexFragment annexFragment;// 添加附件模块
    /**
     * Built once in initData with the ALL type and reused for both the start and end fields.
     */
    private OATimePickerDialog timePicker;// 时间选择
    /**
     * Replies come back to onTaskCreated or onFailure.
     */
    private TaskCreateRequest presenter;// 发布

    @Override
    protected void initContent(Bundle savedInstanceState, String from) {
        setContentView(R.layout.oa_activity_task_release);
        TitleBar titleBar = new TitleBar(this);
        // Both the back and publish texts report their clicks to this activity's onClick.
        titleBar.setLeftText(R.string.back).setLeftClickListener(this).setTitleRes(R.string.new_task)
                .setRightTextRes(R.string.publish).setRightClickListener(this).getTitleBar();
    }

    @Override
    protected void initViews() {
        titleEdit = (EditText) findViewById(R.id.task_et_title);
        contentEdit = (EditText) findViewById(R.id.task_et_content);
        startTimeView = (TextView) findViewById(R.id.task_tv_start);
        endTimeView = (TextView) findViewById(R.id.task_tv_end);
        principalGrid = (RecyclerView) findViewById(R.id.task_principal_grid);
        participantGrid = (RecyclerView) findViewById(R.id.task_participant_grid);
        reviewerGrid = (RecyclerView) findViewById(R.id.task_reviewer_grid);
        findViewById(R.id.task_btn_start).setOnClickListener(this);
        findViewById(R.id.task_btn_end).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Each fragment is added in its own transaction into its container, and its pictures or
        // annexes are read back only when publishing.
        fragmentManager = getSupportFragmentManager();
        pictureFragment = UploadPictureFragment.newInstance();
        fragmentManager.beginTransaction().add(R.id.task_add_picture, pictureFragment).commit();
        annexFragment = UploadAnnexFragment.newInstance();
        fragmentManager.beginTransaction().add(R.id.task_add_annex, annexFragment).commit();
        // 负责人
        principals = new ArrayList<>();
        // The three lists must exist before the setup methods below, which hand them to their
        // adapters through setMembers.
        participants = new ArrayList<>();
        reviewers = new ArrayList<>();
        // grid:负责人
        setupPrincipalGrid();
        // grid:参与人
        setupParticipantGrid();
        // grid:审核人
        setupReviewerGrid();
        // The activity is the listener for both the create request and the time picker.
        presenter = new TaskCreateRequest(this);
        timePicker = new OATimePickerDialog.TimePickerDialogBuilder().setCallback(this)
                .setType(TimePickerMode.TimePickerType.ALL).build();
    }

    /*** grid--负责人 **/
    private void setupPrincipalGrid() {
        // Each grid gets its own layout manager class, built with the same arguments.
        OATaskReleaseLayoutManager layoutManager = new OATaskReleaseLayoutManager(this, this, 6);
        principalGrid.setLayoutManager(layoutManager);
        // The principal and reviewer grids turn on delete mode. The participant grid leaves it off
        // and uses a multi-member listener instead of a single or radio one.
        principalAdapter = new MemberAvatarPickerAdapter(new OATaskReleaseSingleMemberListener(this), this);
        principalAdapter.setDeleteMode(true);
        principalGrid.setAdapter(principalAdapter);
        principalAdapter.setMembers(principals);
    }

    /** * grid--参与人 **/
    private void setupParticipantGrid() {
        OATaskReleaseParticipantLayoutManager layoutManager = new OATaskReleaseParticipantLayoutManager(this, this, 6);
        participantGrid.setLayoutManager(layoutManager);
        participantAdapter = new MemberAvatarPickerAdapter(new OATaskReleaseMultiMemberListener(this), this);
        participantGrid.setAdapter(participantAdapter);
        participantAdapter.setMembers(participants);
    }

    /** * grid--审核人 **/
    private void setupReviewerGrid() {
        OATaskReleaseReviewerLayoutManager layoutManager = new OATaskReleaseReviewerLayoutManager(this, this, 6);
        reviewerGrid.setLayoutManager(layoutManager);
        reviewerAdapter = new MemberAvatarPickerAdapter(new OATaskReleaseRadioMemberListener(this), this);
        reviewerAdapter.setDeleteMode(true);
        reviewerGrid.setAdapter(reviewerAdapter);
        reviewerAdapter.setMembers(reviewers);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_tv:// 取消
                finish();
                break;

            case R.id.right_tv:// 发布
                // 标题
                String title = titleEdit.getText().toString().trim();
                if (TextUtils.isEmpty(title)) {
                    ToastUtils.show(OATaskReleaseActivity.this, "请填写任务名称");
                    return;
                }

                // 内容
                String content = contentEdit.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.show(OATaskReleaseActivity.this, "请填写任务内容");
                    return;
                }

                // 负责人数据
                String principalsIds = joinMemberIds(principals);
                // joinMemberIds returns null for an empty list, and TextUtils.isEmpty treats null
                // as empty.
                if (TextUtils.isEmpty(principalsIds)) {
                    ToastUtils.show(OATaskReleaseActivity.this, "请添加负责人");
                    return;
                }

                // 参与人数据
                String participantsIds = joinMemberIds(participants);
                if (TextUtils.isEmpty(participantsIds)) {
                    ToastUtils.show(OATaskReleaseActivity.this, "请添加参与人");
                    return;
                }

                // 审核人数据
                String reviewerIds = joinMemberIds(reviewers);
                if (TextUtils.isEmpty(reviewerIds)) {
                    // A reviewer is optional, and when none is picked the id of the current user
                    // from ConfigPrefs is sent.
                    reviewerIds = ConfigPrefs.getInstance().getUserId();
                }

                // 开始时间
                String startTime = startTimeView.getText().toString().trim();
                if (TextUtils.isEmpty(startTime)) {
                    ToastUtils.show(OATaskReleaseActivity.this, "请设置开始时间");
                    return;
                }

                // 结束时间
                String endTime = endTimeView.getText().toString().trim();
                if (TextUtils.isEmpty(endTime)) {
                    ToastUtils.show(OATaskReleaseActivity.this, "请设置结束时间");
                    return;
                }

                // onTimeSet writes both texts with this same pattern, so the parse matches. Equal
                // start and end times pass; only a start after the end is rejected.
                long startTimeMillis = DateUtils
                        .parseToMillis(startTime, "yyyy-MM-dd HH:mm");
                long endTimeMillis = DateUtils.parseToMillis(endTime, "yyyy-MM-dd HH:mm");
                if (startTimeMillis > endTimeMillis) {
                    ToastUtils.show(OATaskReleaseActivity.this, "开始时间不能大于结束时间");
                    return;
                }

                // 图片
                ArrayList<String> pictures = pictureFragment.getPictures();

                // 附件
                ArrayList<OAAnnexBean> annexs = annexFragment.getAnnexes();

                // Reviewers come before participants in this call, unlike the order they were
                // checked above.
                presenter.createTask(title, content, principalsIds, reviewerIds, participantsIds,
                        startTime, endTime, pictures, annexs);
                break;

            case R.id.task_btn_start:// 开始时间
                // One picker serves both fields. The tag given here is what onTimeSet uses to
                // choose the target view, so these strings must match the ones there.
                timePicker.show(getSupportFragmentManager(), "start");
                break;

            case R.id.task_btn_end:// 结束时间
                timePicker.show(getSupportFragmentManager(), "end");
                break;

            default:
                break;
        }
    }

    @Override
    public void onTaskCreated() {
        ToastUtils.show(OATaskReleaseActivity.this, "发布成功");
        // RESULT_OK tells the screen that started this one that a task was created.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onFailure(String error, int errorCode) {
        // Appending an empty string turns a null message into the text "null" instead of passing
        // null.
        ToastUtils.show(OATaskReleaseActivity.this, error + "");
    }

    @Override
    public void onTimeSet(OATimePickerDialog dialog, long millseconds) {
        String tag = dialog.getTag();
        // The pattern has minute precision, so seconds in millseconds are dropped from the shown
        // text and from what publishing later parses.
        String text = DateUtils.formatMillis(millseconds, "yyyy-MM-dd HH:mm");
        if ("start".equals(tag)) {
            startTimeView.setText(text);
        } else if ("end".equals(tag)) {
            endTimeView.setText(text);
        }
    }

    /**
     * 通讯录
     */
    final Bundle buildMemberBundle() {
        // Merges principals, then participants, then reviewers into one list under "extra:list",
        // so a member holding two roles appears twice.
        Bundle bundle = new Bundle();
        ArrayList<OAMemberListBean> items = new ArrayList<>();
        if (null != principals && principals.size() > 0) {
            items.addAll(principals);
        }
        if (null != participants && participants.size() > 0) {
            items.addAll(participants);
        }
        if (null != reviewers && reviewers.size() > 0) {
            items.addAll(reviewers);
        }
        bundle.putParcelableArrayList("extra:list", items);
        return bundle;
    }

    /** 拼接成员id */
    private String joinMemberIds(ArrayList<OAMemberListBean> members) {
        // Null or empty input gives null rather than an empty string.
        if (null == members || members.size() == 0) {
            return null;
        }

        String ids = null;
        StringBuilder buffer = new StringBuilder();
        // Example: members with ids 7 and 9 build "7,9,", and cutting the last character gives
        // "7,9".
        for (int index = 0; index < members.size(); index++) {
            buffer.append(members.get(index).id).append(",");
        }
        ids = buffer.toString().trim();
        if (TextUtils.isEmpty(ids)) {
            ids = null;
        } else {
            ids = ids.substring(0, buffer.length() - 1);
        }
        return ids;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result leaves the current selections as they are.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 290:// 负责人（单选）
                    if (null != principals && principals.size() > 0) {
                        principals.clear();
                    }
                    OAMemberListBean member = data.getParcelableExtra("extra:bean");
                    if (null == member) {
                        principalAdapter.setMembers(principals);
                        return;
                    }

                    principals.add(member);
                    principalAdapter.setMembers(principals);
                    break;

                case 291:// 参与人（多选）
                    // Participants add up: results are appended to the current list, and a missing
                    // or empty list changes nothing.
                    ArrayList<OAMemberListBean> multiData = data.getParcelableArrayListExtra("extra:list");
                    if (null != multiData && multiData.size() != 0) {
                        participants.addAll(multiData);
                        participantAdapter.setMembers(participants);
                    }
                    break;

                case 292:// 审核人（单选）
                    // The reviewer list is cleared before the bean is read, so a new pick replaces
                    // the earlier reviewer.
                    if (null != reviewers && reviewers.size() > 0) {
                        reviewers.clear();
                    }
                    OAMemberListBean reviewer = data.getParcelableExtra("extra:bean");
                    if (null != reviewer) {
                        reviewers.add(reviewer);
                        reviewerAdapter.setMembers(reviewers);
                    }
                    break;

                default:
                    break;
            }
        }

    }
}
