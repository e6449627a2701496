/*
 * Shows one meeting's details. It starts from the list bean passed under "extra:bean" and lays out
 * the panels for its type and status straight away, then asks for the full details and a batch of
 * comments through request objects whose callbacks this activity implements. Those callbacks clear
 * and refill lists that the adapters keep referencing, and they update the status and memberStatus
 * fields. Those two fields gate what the bottom buttons do when tapped. Signing in, marking
 * absent, writing the record, commenting and deleting each go through a request object and reload
 * details or comments on success; RESULT_OK tells the caller to refresh.
 */
package com.app.dpw.oa.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.contacts.activity.ImagePagerActivity;
import com.app.dpw.oa.adapter.AnnexAdapter;
import com.app.dpw.oa.adapter.CommentListAdapter;
import com.app.dpw.oa.adapter.OaMeetingPartAdapter;
import com.app.dpw.oa.adapter.PictureAdapter;
import com.app.dpw.oa.bean.OAAnnexBean;
import com.app.dpw.oa.bean.OACommentListBean;
import com.app.dpw.oa.bean.OAMeetingDetailsBean;
import com.app.dpw.oa.bean.OAMeetingListBean;
import com.app.dpw.oa.bean.OAMeetingPartBean;
import com.app.dpw.oa.request.AddMeetingCommentRequest;
import com.app.dpw.oa.request.MeetingCommentListRequest;
import com.app.dpw.oa.request.MeetingDeleteRequest;
import com.app.dpw.oa.request.MeetingDetailRequest;
import com.app.dpw.oa.request.MeetingStatusRequest;
import com.app.dpw.oa.util.AnnexOpener;
import com.app.dpw.oa.util.DateUtils;
import com.app.library.utils.DialogUtils;
import com.app.dpw.utils.TitleBar;
import com.app.dpw.widget.MorePopupWindow;
import com.app.dpw.widget.UnScrollGridView;
import com.app.dpw.widget.UnScrollListView;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.KeyboardUtils;
import com.app.library.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @function 会议详情
 */
public class OAMeetingDetailsActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, MeetingCommentListRequest.MeetingCommentListCallback,
        AddMeetingCommentRequest.AddMeetingCommentCallback, MeetingDeleteRequest.MeetingDeleteCallback
        , MeetingDetailRequest.MeetingDetailCallback, MeetingStatusRequest.MeetingStatusCallback {
    // UI
    private TextView tvTitle;
    private TextView tvStatus;
    private TextView tvContent;
    private TextView tvTime;
    private TextView tvPublisher;
    private UnScrollGridView gridPicture;
    private UnScrollListView listAnnex;
    private UnScrollGridView gridPart;
    private RelativeLayout layoutRecord;
    private TextView tvRecord;
    private UnScrollGridView gridRecord;
    private UnScrollListView listRecord;
    private LinearLayout layoutComment;
    private TextView tvComment;
    private UnScrollListView listComment;
    private LinearLayout bottomBtn;
    private TextView btnLeft;
    private TextView btnRight;
    private LinearLayout bottomComment;
    private EditText etComment;
    private TitleBar titleBar;
    /**
     * Comes from the intent extras; its id keys every request, its type (1 or 2) picks the layout
     * rules, and its status string decides whether the title-bar right icon opens the delete
     * dialog or the popup menu.
     */
    OAMeetingListBean meetingBean;

    // AdapterView
    private PictureAdapter recordPicAdapter;
    private ArrayList<String> recordPicUrls;
    private AnnexAdapter recordAttachAdapter;
    private ArrayList<OAAnnexBean> recordAttachList;

    private PictureAdapter picAdapter;
    private ArrayList<String> picUrls;
    private AnnexAdapter annexAdapter;
    private ArrayList<OAAnnexBean> annexList;
    private OaMeetingPartAdapter memberAdapter;
    private ArrayList<OAMeetingPartBean> memberList;
    private CommentListAdapter commentAdapter;
    private ArrayList<OACommentListBean> commentList;

    private Dialog deleteDialog;
    /**
     * Meeting state parsed to an int: 0 not started, 1 in progress, 2 ended, per the labels shown;
     * -1 until initData parses the bean.
     */
    private int status = -1;
    /**
     * Current user's attendance from the details response: 0 not signed in, 1 confirmed present, 2
     * absent. It stays -1 until the first details arrive, so the sign-in and absence branches in
     * onClick cannot fire before then.
     */
    private int memberStatus = -1;
    /**
     * Set only when the record editor returns RESULT_OK; onBackPressed turns it into RESULT_OK for
     * the caller.
     */
    private boolean hasChanged = false;
    /**
     * Seeded from the details response and incremented locally after each posted comment, so the
     * header changes before the comment list reloads.
     */
    private int commentCount = 0;

    private MeetingDetailRequest detailsPresenter;
    private MeetingCommentListRequest commentListPresenter;
    private MeetingStatusRequest signPresenter;
    private AddMeetingCommentRequest sendCommentPresenter;
    MeetingDeleteRequest deletePresenter;

    MorePopupWindow popupWindow;
    private Resources resources;

    @Override
    protected void initContent(Bundle savedInstanceState, String title) {
        setContentView(R.layout.oa_activity_meeting_details);
    }

    @Override
    protected void initViews() {
        tvTitle = (TextView) findViewById(R.id.meeting_tv_title);
        tvStatus = (TextView) findViewById(R.id.meeting_tv_status);
        tvContent = (TextView) findViewById(R.id.meeting_tv_content);
        tvTime = (TextView) findViewById(R.id.meeting_tv_time);
        tvPublisher = (TextView) findViewById(R.id.meeting_tv_publisher);
        gridPicture = (UnScrollGridView) findViewById(R.id.meeting_grid_picture);
        listAnnex = (UnScrollListView) findViewById(R.id.meeting_list_annex);
        gridPart = (UnScrollGridView) findViewById(R.id.meeting_grid_part);
        layoutRecord = (RelativeLayout) findViewById(R.id.meeting_layout_record);
        tvRecord = (TextView) findViewById(R.id.meeting_tv_record);
        gridRecord = (UnScrollGridView) findViewById(R.id.meeting_grid_record);
        listRecord = (UnScrollListView) findViewById(R.id.meeting_list_record);
        layoutComment = (LinearLayout) findViewById(R.id.meeting_layout_comment);
        tvComment = (TextView) findViewById(R.id.meeting_tv_comment);
        listComment = (UnScrollListView) findViewById(R.id.meeting_list_comment);
        bottomBtn = (LinearLayout) findViewById(R.id.meeting_bottom_btn);
        btnLeft = (TextView) findViewById(R.id.meeting_btn_left);
        btnRight = (TextView) findViewById(R.id.meeting_btn_right);
        bottomComment = (LinearLayout) findViewById(R.id.meeting_bottom_comment);
        etComment = (EditText) findViewById(R.id.meeting_et_comment);
        findViewById(R.id.meeting_btn_send).setOnClickListener(this);
        btnLeft.setOnClickListener(this);
        btnRight.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        resources = getResources();
        titleBar = new TitleBar(this);
        titleBar.setLeftText(R.string.back).setLeftClickListener(this).setTitleRes(R.string.meeting_details);
        Bundle bundle = getIntent().getExtras();
        initPopup();
        // The launching intent must carry extras holding "extra:bean", and its status must be a
        // numeric string, or the next line throws.
        meetingBean = bundle.getParcelable("extra:bean");
        status = Integer.valueOf(meetingBean.status);
        tvTitle.setText(TextUtils.isEmpty(meetingBean.title) ? "" : meetingBean.title);

        tvTime.setText(DateUtils.formatSeconds(meetingBean.time, "yyyy.MM.dd HH:mm"));
        // Type 2 meetings use the sign-in flow; type 1 in progress offers writing the record
        // instead; any other type keeps the layout's default visibility.
        switch (meetingBean.type) {
            case 1:
                applyStatusForTypeOne(status);
                break;
            case 2:
                // 签到
                applyStatusForTypeTwo(status);
                break;
            default:

                break;
        }
        // Each list is created once and handed to its adapter; later callbacks clear and refill
        // these same instances rather than replacing them.
        annexList = new ArrayList<OAAnnexBean>();
        annexAdapter = new AnnexAdapter(this);
        listAnnex.setAdapter(annexAdapter);
        annexAdapter.setItems(annexList);

        picUrls = new ArrayList<String>();
        picAdapter = new PictureAdapter(this);
        gridPicture.setAdapter(picAdapter);
        picAdapter.setItems(picUrls);

        memberList = new ArrayList<OAMeetingPartBean>();
        memberAdapter = new OaMeetingPartAdapter(this);
        gridPart.setAdapter(memberAdapter);
        memberAdapter.setItems(memberList);

        commentList = new ArrayList<OACommentListBean>();
        commentAdapter = new CommentListAdapter(this);
        listComment.setAdapter(commentAdapter);
        commentAdapter.setItems(commentList);

        detailsPresenter = new MeetingDetailRequest(this);
        // Details and comments are requested independently, so either callback may arrive first;
        // comments are always asked for with the same fixed arguments "20" and "1".
        detailsPresenter.loadMeetingDetail(meetingBean.id);
        signPresenter = new MeetingStatusRequest(this);
        commentListPresenter = new MeetingCommentListRequest(this);
        commentListPresenter.loadComments(meetingBean.id, "20", "1");
        sendCommentPresenter = new AddMeetingCommentRequest(this);
        deletePresenter = new MeetingDeleteRequest(this);

        listAnnex.setOnItemClickListener(this);

        recordPicUrls = new ArrayList<String>();
        recordPicAdapter = new PictureAdapter(this);
        gridRecord.setAdapter(recordPicAdapter);
        recordPicAdapter.setItems(recordPicUrls);

        recordAttachList = new ArrayList<OAAnnexBean>();
        recordAttachAdapter = new AnnexAdapter(this);
        listRecord.setAdapter(recordAttachAdapter);
        recordAttachAdapter.setMode(0);
        recordAttachAdapter.setItems(recordAttachList);

        // One listener serves all four item views; onItemClick tells them apart by the parent it
        // receives.
        listRecord.setOnItemClickListener(this);
        gridPicture.setOnItemClickListener(this);
        gridRecord.setOnItemClickListener(this);
    }

    /**
     * Type 1 rules: not started hides every panel and shows a delete icon; in progress shows only
     * the "fill in meeting record" button; ended shows record, comments and the comment box plus
     * the more menu.
     */
    private void applyStatusForTypeOne(int status) {
        switch (status) {
            case 0:
                //"会议未开启";
                layoutRecord.setVisibility(View.GONE);
                layoutComment.setVisibility(View.GONE);
                bottomBtn.setVisibility(View.GONE);
                bottomComment.setVisibility(View.GONE);
                tvStatus.setText("会议未开启");
                tvStatus.setBackgroundResource(R.drawable.oa_bg_chipping_blue);
                // Only this branch sets the delete icon; onClick shows the delete dialog for any
                // right-icon tap while the bean's status is not "2".
                titleBar.setRightIcon(R.drawable.oa_icon_delete_dark).setRightClickListener(this).getTitleBar();
                break;
            case 1:
                //"会议进行中";
                layoutRecord.setVisibility(View.GONE);
                layoutComment.setVisibility(View.GONE);
                bottomBtn.setVisibility(View.VISIBLE);
                bottomComment.setVisibility(View.GONE);
                tvStatus.setText("会议进行中");
                tvStatus.setBackgroundResource(R.drawable.oa_bg_chipping_green);
                btnLeft.setVisibility(View.VISIBLE);
                btnLeft.setText("填写会议记录");
                btnLeft.setTextColor(resources.getColor(R.color.oa_blue_pressed));
                btnRight.setVisibility(View.GONE);
                break;
            case 2:
                //"会议已结束";
                layoutRecord.setVisibility(View.VISIBLE);
                layoutComment.setVisibility(View.VISIBLE);
                bottomBtn.setVisibility(View.GONE);
                bottomComment.setVisibility(View.VISIBLE);
                tvStatus.setText("会议已结束");
                tvStatus.setBackgroundResource(R.drawable.oa_bg_chipping_gray);
                showMoreButton();
                break;
            default:
                break;
        }
    }


    /**
     * Type 2 rules: the bottom bar is visible before and during the meeting, but its button texts
     * are filled only later by the member-button helpers once details give memberStatus.
     */
    private void applyStatusForTypeTwo(int status) {
        switch (status) {
            case 0:
                //会议未开启
                layoutRecord.setVisibility(View.GONE);
                layoutComment.setVisibility(View.GONE);
                bottomBtn.setVisibility(View.VISIBLE);
                bottomComment.setVisibility(View.GONE);
                tvStatus.setText("会议未开启");
                tvStatus.setBackgroundResource(R.drawable.oa_bg_chipping_blue);
                break;
            case 1:
                //"会议进行中";
                layoutRecord.setVisibility(View.GONE);
                layoutComment.setVisibility(View.GONE);
                bottomBtn.setVisibility(View.VISIBLE);
                bottomComment.setVisibility(View.GONE);
                tvStatus.setText("会议进行中");
                tvStatus.setBackgroundResource(R.drawable.oa_bg_chipping_green);
                break;
            case 2:
                //"会议已结束";
                layoutRecord.setVisibility(View.VISIBLE);
                layoutComment.setVisibility(View.VISIBLE);
                bottomBtn.setVisibility(View.GONE);
                bottomComment.setVisibility(View.VISIBLE);
                tvStatus.setText("会议已结束");
                tvStatus.setBackgroundResource(R.drawable.oa_bg_chipping_gray);
                showMoreButton();
                break;
            default:

                break;
        }
    }

    /**
     * The more icon shares the right_iv id with the delete icon; onClick opens the popup only when
     * meetingBean.status is "2", so callers set that first.
     */
    private void showMoreButton() {
        titleBar.setRightIcon(R.drawable.oa_icon_more).setRightClickListener(this).getTitleBar();
    }

    /**
     * Builds a full-screen popup (width and height -1, i.e. MATCH_PARENT) with a single "知会"
     * (notify) entry; initData calls this before any branch that may call showMoreButton.
     */
    private void initPopup() {
        View menu = LayoutInflater.from(this).inflate(R.layout.oa_popup_announcement, null);
        popupWindow = new MorePopupWindow(this, menu);
        popupWindow.setWidth(-1);
        popupWindow.setHeight(-1);
        TextView tv = (TextView) menu.findViewById(R.id.text);
        tv.setOnClickListener(this);
        tv.setText("知会");
        menu.setOnTouchListener(new OAMeetingDetailsTouchListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The popup entry: opens NoticeListActivity with notice type 4 and this meeting's id.
            case R.id.text:
                popupWindow.dismiss();
                // 知会
                Intent intent = new Intent(this, NoticeListActivity.class);
                intent.putExtra("extra:notice_type", 4);
                intent.putExtra("extra:id", meetingBean.id);
                startActivity(intent);
                break;
            case R.id.left_tv:
                onBackPressed();
                break;
            case R.id.right_iv:
                // Checked on the bean's string status, which onDetailLoaded sets to "2" once the
                // server reports the meeting ended.
                if ("2".equals(meetingBean.status)) {
                    // 已结束
                    popupWindow.show(v, true, 0, 0);
                } else {
                    showDeleteDialog();
                }
                break;
            case R.id.meeting_btn_left:
                // Type 2, not started and not signed in marks the user absent ("2"); type 1 in
                // progress opens the record editor with request code 256. Any other combination
                // does nothing, e.g. "已确认到场" is only a label.
                if (status == 0 && memberStatus == 0 && meetingBean.type == 2) {
                    // 缺席
                    signPresenter.updateMeetingStatus(meetingBean.id, "2");
                } else if (status == 1 && meetingBean.type == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("extra:id", meetingBean.id);
                    openActivityForResultWithBundle(OAReleaseTextActivity.class, bundle, 256);
                }
                break;

            case R.id.meeting_btn_right:
                // Signs in ("1") under the same condition as the absence branch; success reaches
                // onStatusUpdated, which reloads details and so relabels the buttons.
                if (status == 0 && memberStatus == 0 && meetingBean.type == 2) {
                    //签到
                    signPresenter.updateMeetingStatus(meetingBean.id, "1");
                }
                break;

            case R.id.meeting_btn_send:
                // Input is trimmed, so whitespace-only text counts as empty; the box is cleared
                // only in onCommentAdded, so a failed send keeps the text.
                String content = etComment.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.show(this, "请输入评论内容");
                    return;
                }
                sendCommentPresenter.addComment(meetingBean.id, content);
                break;

            default:
                break;
        }
    }

    /**
     * The dialog is built once on first use and reused; its confirm and dismiss listeners are
     * separate classes that receive this activity.
     */
    private void showDeleteDialog() {
        if (deleteDialog == null) {
            deleteDialog = new DialogUtils.AlertDialogBuilder(this)
                    .setMessage(getResources().getString(R.string.de_dialog_item_metting_delete))
                    .setPositiveButton(R.string.yes, new OAMeetingDetailsConfirmListener(this)).setNegativeButton(R.string.cancel, new OAMeetingDetailsDismissListener(this)).create();
        }
        deleteDialog.show();
    }


    @Override
    public void onDetailLoaded(OAMeetingDetailsBean networkData) {
        tvContent.setText(TextUtils.isEmpty(networkData.content) ? "" : networkData.content);
        tvRecord.setText(TextUtils.isEmpty(networkData.record_content) ? "" : networkData.record_content);
        tvPublisher.setText(TextUtils.isEmpty(networkData.member_name) ? "" : networkData.member_name);
        status = Integer.valueOf(TextUtils.isEmpty(networkData.status) ? "0" : networkData.status);
        memberStatus = Integer.valueOf(TextUtils.isEmpty(networkData.member_status) ? "0" : networkData.member_status);
        commentCount = Integer.valueOf(TextUtils.isEmpty(networkData.comment_count) ? "0" : networkData.comment_count);
        tvComment.setText("评论( " + commentCount + " )");
        if (status == 2) {
            meetingBean.status = networkData.status;
            showMoreButton();
        }
        // Type 2: not started offers the sign-in choices, and in progress only shows attendance
        // labels; other statuses leave the buttons as they are.
        if (meetingBean.type == 2) {
            switch (status) {
                case 0:
                    updateOngoingMemberButtons(memberStatus);
                    break;
                case 1:
                    updateOngoingMemberButtonsAlt(memberStatus);
                    break;
            }
        } else if (meetingBean.type == 1 && status == 2) {
            layoutRecord.setVisibility(View.VISIBLE);
            layoutComment.setVisibility(View.VISIBLE);
            bottomBtn.setVisibility(View.GONE);
            bottomComment.setVisibility(View.VISIBLE);
            tvStatus.setText("会议已结束");
            tvStatus.setBackgroundResource(R.drawable.oa_bg_chipping_gray);
        }
        // networkData.members must be non-null, because addAll throws on a null collection.
        if (memberList != null && memberList.size() > 0) {
            memberList.clear();
        }
        memberList.addAll(networkData.members);
        memberAdapter.setItems(memberList);

        // 图片
        if (networkData.pic != null && !networkData.pic.isEmpty() && networkData.pic.size() > 0) {
            picUrls.clear();
            for (String url : networkData.pic) {
                picUrls.add(url);
            }
            picAdapter.setItems(picUrls);
        }
        // 附件
        if (annexList != null && annexList.size() > 0) {
            annexList.clear();
        }
        annexList.addAll(networkData.attach);
        annexAdapter.setItems(annexList);

        // 会议纪要，图片
        if (networkData.record_pic != null && !networkData.record_pic.isEmpty() && networkData.record_pic.size() > 0) {
            recordPicUrls.clear();
            for (String url : networkData.record_pic) {
                recordPicUrls.add(url);
            }
            recordPicAdapter.setItems(recordPicUrls);
        }

        // 会议纪要，附件
        if (networkData.record_attach != null && !networkData.record_attach.isEmpty() && networkData.record_attach.size() > 0) {
            recordAttachList.clear();
            recordAttachList.addAll(networkData.record_attach);
            recordAttachAdapter.setItems(recordAttachList);
        }
    }

    /**
     * Used while the meeting has not started: 0 offers "缺席" (absent) and "确认到场" (confirm present),
     * which onClick acts on; 1 and 2 show only a fixed label with the right button hidden.
     */
    private void updateOngoingMemberButtons(int memberStatus) {
        switch (memberStatus) {
            case 0:
                // 未签到
                btnLeft.setVisibility(View.VISIBLE);
                btnLeft.setText("缺席");
                btnLeft.setTextColor(resources.getColor(R.color.oa_red_pressed));
                btnRight.setVisibility(View.VISIBLE);
                btnRight.setText("确认到场");
                btnRight.setTextColor(resources.getColor(R.color.oa_blue_pressed));
                break;
            case 1:
                // 已签到
                btnLeft.setVisibility(View.VISIBLE);
                btnLeft.setText("已确认到场");
                btnLeft.setTextColor(resources.getColor(R.color.oa_blue_pressed));
                btnRight.setVisibility(View.GONE);

                break;
            case 2:
                // 缺席
                btnLeft.setVisibility(View.VISIBLE);
                btnLeft.setText("已缺席");
                btnLeft.setTextColor(resources.getColor(R.color.oa_red_pressed));
                btnRight.setVisibility(View.GONE);

                break;
            default:
                break;
        }
    }

    /**
     * Used while the meeting is in progress: signing in is no longer offered, so 0 (never signed
     * in) and 2 both show "已缺席" (absent), and 1 shows the confirmed label.
     */
    private void updateOngoingMemberButtonsAlt(int memberStatus) {
        switch (memberStatus) {
            case 0:
            case 2:
                // 未签到
                btnLeft.setVisibility(View.VISIBLE);
                btnLeft.setText("已缺席");
                btnLeft.setTextColor(resources.getColor(R.color.oa_red_pressed));
                btnRight.setVisibility(View.GONE);
                break;
            case 1:
                // 已签到
                btnLeft.setVisibility(View.VISIBLE);
                btnLeft.setText("已确认到场");
                btnLeft.setTextColor(resources.getColor(R.color.oa_blue_pressed));
                btnRight.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(String message, int id) {
        ToastUtils.show(this, "" + message);
    }

    @Override
    public void onStatusUpdated() {
        ToastUtils.show(this, "操作成功");
        // 重新加载详情
        detailsPresenter.loadMeetingDetail(meetingBean.id);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 256:
                    hasChanged = true;
                    detailsPresenter.loadMeetingDetail(meetingBean.id);
                    break;
            }
        }
    }

    @Override
    public void onCommentsLoaded(List<OACommentListBean> comments) {
        commentList.clear();
        commentList.addAll(comments);
        commentAdapter.setItems(commentList);
    }


    @Override
    public void onCommentAdded() {
        commentCount++;
        tvComment.setText("评论( " + commentCount + " )");
        commentListPresenter.loadComments(meetingBean.id, "20", "1");
        etComment.setText("");
        KeyboardUtils.hideKeyboard(this, etComment);
    }

    @Override
    public void onMeetingDeleted() {
        ToastUtils.show(this, "操作成功");
        // RESULT_OK lets the caller drop the deleted meeting from its list.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK is also returned whenever the bean was flagged is_new == 1, even with no edit
        // here.
        if (hasChanged) {
            setResult(RESULT_OK);
        }

        if (meetingBean.is_new == 1) {
            setResult(RESULT_OK);
        }
        finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent == listAnnex || parent == listRecord) {
            OAAnnexBean annex = (OAAnnexBean) parent.getItemAtPosition(position);
            if (!TextUtils.isEmpty(annex.url) && !TextUtils.isEmpty(annex.name)) {
                AnnexOpener.getInstance(this).open(annex.name, annex.url);
            }
        } else if (parent == gridPicture || parent == gridRecord) {
            Intent intent = new Intent(this, ImagePagerActivity.class);
            if (parent == gridPicture) {
                if (picUrls == null || picUrls.size() <= 0) {
                    return;
                }
                String[] urls = new String[picUrls.size()];
                for (int i = 0; i < picUrls.size(); i++) {
                    urls[i] = picUrls.get(i);
                }
                intent.putExtra("image_urls", urls);
                intent.putExtra("image_index", position);
                startActivity(intent);
            } else {
                if (recordPicUrls == null || recordPicUrls.size() <= 0) {
                    return;
                }
                String[] urls = new String[recordPicUrls.size()];
                for (int i = 0; i < recordPicUrls.size(); i++) {
                    urls[i] = recordPicUrls.get(i);
                }
                intent.putExtra("image_urls", urls);
                intent.putExtra("image_index", position);
                startActivity(intent);
            }
        }
    }
}
