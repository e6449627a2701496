/*
 * Shows one task, identified by "extra:id", and lets the user comment on it and act on it through
 * a popup menu. initData starts two requests. TaskDetailsRequest fills the fields through
 * onSuccess(OATaskDetailsBean), which also rebuilds roleItems, the menu labels, from the task's
 * status and role codes. CommentListRequest fills the comment list through onCommentListLoaded. A
 * menu choice opens a delete dialog, opens NoticeListActivity, or sends a status update whose
 * no-argument onSuccess reloads the details. The action field remembers that choice, and
 * onBackPressed reads it to decide whether to return RESULT_OK.
 */
package com.app.dpw.oa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.contacts.activity.ImagePagerActivity;
import com.app.dpw.oa.adapter.AnnexAdapter;
import com.app.dpw.oa.adapter.CommentListAdapter;
import com.app.dpw.oa.adapter.PictureAdapter;
import com.app.dpw.oa.bean.OAAnnexBean;
import com.app.dpw.oa.bean.OAAvatarBean;
import com.app.dpw.oa.bean.OACommentListBean;
import com.app.dpw.oa.bean.OATaskDetailsBean;
import com.app.dpw.oa.request.CommentAddRequest;
import com.app.dpw.oa.request.CommentListRequest;
import com.app.dpw.oa.request.TaskDetailsRequest;
import com.app.dpw.oa.request.TaskStatusRequest;
import com.app.dpw.oa.util.AnnexOpener;
import com.app.dpw.oa.util.DateUtils;
import com.app.library.utils.DialogUtils;
import com.app.dpw.utils.TitleBar;
import com.app.dpw.widget.MorePopupWindow;
import com.app.dpw.widget.UnScrollGridView;
import com.app.dpw.widget.UnScrollListView;
import com.app.library.activity.BaseFragmentActivity;
import com.app.library.utils.KeyboardUtils;
import com.app.library.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class OATaskDetailsActivity extends BaseFragmentActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, CommentListRequest.CommentListCallback, TaskDetailsRequest.TaskDetailsListener,
    TaskStatusRequest.TaskStatusListener, CommentAddRequest.Callback{
    private TextView nameText;          /* 任务名称 */
    private TextView statusText;        /* 任务状态 */
    private TextView principalText;     /* 负责人 */
    private TextView participantText;   /* 参与人 */
    private TextView reviewerText;   /* 审核人 */
    private TextView contentText;       /* 任务内容 */
    private UnScrollGridView pictureGrid;        /* 图片展示 */
    private UnScrollListView annexList;        /* 附件展示 */
    private TextView startText;         /* 任务时间-起 */
    private TextView endText;           /* 任务时间-止 */
    private TextView commentText;       /* 评论 */
    private UnScrollListView commentList;           /* 评论列表 */
    private CommentListRequest commentPresenter;
    private ArrayList<OACommentListBean> comments;
    private EditText commentEdit;       /* 评论内容 */
    private CommentAddRequest commentSender;
    /**
     * The menu built in showPopupMenu. Its ArrayAdapter is backed by the roleItems list itself, so
     * adding or clearing labels in onSuccess changes what the menu shows.
     */
    MorePopupWindow popupWindow;    /* 弹窗 */
    private ListView popupList;
    private TaskDetailsRequest presenter;
    /**
     * Menu labels derived from the task status and role codes in onSuccess. The right icon opens
     * the menu only while this list is non-empty.
     */
    private ArrayList<String> roleItems;
    private ArrayList<String> imageUrls;
    private ArrayList<OAAnnexBean> annexes;
    private PictureAdapter pictureAdapter;
    private AnnexAdapter annexAdapter;
    TaskStatusRequest operationPresenter;
    /**
     * Set once in initData from "extra:id" and passed to every details, status, comment and notice
     * request.
     */
    String taskId;
    /**
     * Status code of the last menu choice, "2" or "3", or null after any other choice. It is read
     * by onSuccess() and onBackPressed.
     */
    String action;
    private CommentListAdapter commentAdapter;
    /**
     * Read from "extra:task_list_newdata_tag" and defaults to 0. Any positive value makes the back
     * action return RESULT_OK.
     */
    private int fromList;     /* 是否从新数据进入 */
    /**
     * Becomes true on the first menu selection and is reset in onDestroy. It is consulted only
     * together with action "4" in onBackPressed.
     */
    private boolean actionDone = false;

    @Override
    protected void initContent(Bundle savedInstanceState, String title) {
        setContentView(R.layout. oa_activity_task_details);
        new TitleBar(this).setLeftText(R.string.back)
                .setLeftClickListener(this)
                .setRightIcon(R.drawable. oa_icon_more)
                .setRightClickListener(this)
                .setTitleRes(R.string.task_details)
                .getTitleBar();
    }

    @Override
    protected void initViews() {
        nameText= (TextView) findViewById(R.id.task_tv_name);
        statusText = (TextView) findViewById(R.id.task_tv_status);
        principalText = (TextView) findViewById(R.id.task_tv_principal);
        participantText= (TextView) findViewById(R.id.task_tv_participant);
        reviewerText = (TextView) findViewById(R.id.task_tv_reviewer);
        contentText = (TextView) findViewById(R.id.task_tv_content);
        pictureGrid = (UnScrollGridView) findViewById(R.id.task_grid_picture);
        annexList = (UnScrollListView) findViewById(R.id.task_list_annex);
        startText = (TextView) findViewById(R.id.task_tv_start);
        endText = (TextView) findViewById(R.id.task_tv_end);
        commentText = (TextView) findViewById(R.id.task_tv_comment);
        commentList = (UnScrollListView) findViewById(R.id.task_list_comment);
        commentEdit = (EditText) findViewById(R.id.task_et_comment);
        findViewById(R.id.task_tv_send).setOnClickListener(this);
        pictureGrid.setOnItemClickListener(this);
        annexList.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        // Header without a count. onCommentListLoaded rewrites it with the number of comments once
        // there are any.
        commentText.setText( "工作事务");
        Bundle bundle = getIntent().getExtras();
        taskId = bundle.getString("extra:id");
        fromList = getIntent().getIntExtra("extra:task_list_newdata_tag", 0);
        roleItems = new ArrayList<>();
        imageUrls = new ArrayList<>();
        annexes = new ArrayList<>();
        pictureAdapter = new PictureAdapter(this);
        pictureGrid.setAdapter(pictureAdapter);
        // The adapters receive the same list instances that onSuccess later clears and refills.
        // Those lists must be changed in place and not replaced, or the adapters keep showing the
        // old ones.
        pictureAdapter.setItems(imageUrls);
        annexAdapter = new AnnexAdapter(this);
        annexList.setAdapter(annexAdapter);
        annexAdapter.setItems(annexes);
        presenter = new TaskDetailsRequest(this);
        presenter.requestDetails(taskId);
        operationPresenter = new TaskStatusRequest(this);
        // showPopupMenu must run after roleItems has been created, because the menu's ArrayAdapter
        // is built over that list.
        showPopupMenu();
        commentAdapter = new CommentListAdapter(this);
        commentList.setAdapter(commentAdapter);
        commentAdapter.setItems(comments);
        comments = new ArrayList<>();
        commentPresenter = new CommentListRequest(this);
        // onCommentAdded reloads with exactly these arguments, so the list after sending a comment
        // matches the first load.
        commentPresenter.requestCommentList("405", taskId, "1000", "1");
        commentSender = new CommentAddRequest(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_tv:
                onBackPressed();
                break;
            case R.id.right_iv:
                // Until the details response has produced at least one label, tapping the icon
                // does nothing.
                if(roleItems != null && roleItems.size() > 0) {
                    popupWindow.show(v, true, 0, 0);
                }
                break;
            case R.id.task_tv_send:
                String content = commentEdit.getText().toString().trim();
                if(TextUtils.isEmpty(content)) {
                    ToastUtils.show(this, "请输入评论内容");
                    break;
                }
                // The input is cleared only in onCommentAdded, so text stays in place when sending
                // fails.
                commentSender.addComment("405", taskId, content);
                break;
            default:
                break;
        }
    }

    private void showPopupMenu() {
        View view = LayoutInflater.from(this).inflate(R. layout.oa_popup_task_details, null);
        popupWindow = new MorePopupWindow(this, view);
        popupWindow.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        popupList = (ListView) view.findViewById(R.id.popup_list);
        popupList.setOnItemClickListener(this);
        view.setOnTouchListener(new OATaskDetailsTouchListener(this));
        // The adapter is built over roleItems itself, not a copy, so the labels added later in
        // onSuccess appear here.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout. oa_item_text2, R.id.text, roleItems);
        popupList.setAdapter(adapter);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if(parent == pictureGrid) {
            // The image URLs are copied into an array for ImagePagerActivity, together with the
            // tapped index so it opens at that picture.
            String[] picture = imageUrls.toArray(new String[imageUrls.size()]);
            Intent intent = new Intent(this, ImagePagerActivity.class);
            intent.putExtra("image_urls", picture);
            intent.putExtra("image_index", position);
            startActivity(intent);
        }
        if(parent == annexList) {
            OAAnnexBean annex = (OAAnnexBean) parent.getItemAtPosition(position);
            // An attachment is opened only when it has both a name and a URL. Otherwise the tap is
            // ignored.
            if (!TextUtils.isEmpty(annex.url) && !TextUtils.isEmpty(annex.name)) {
                AnnexOpener.getInstance(this).open(annex.name,annex.url);
            }
        }
        if(parent == popupList) {
            popupWindow.dismiss();
            // action is cleared first, so a choice that sends no status update leaves onSuccess()
            // and onBackPressed without a status code.
            action = null;
            if(!actionDone) {
                actionDone = true;
            }
            String role = (String) parent.getItemAtPosition(position);
            // These labels must match the literals added in onSuccess exactly. Renaming one side
            // without the other disables that menu entry.
            if("删除".equals(role)) {
                showDeleteDialog();
            }
            if("确认完成".equals(role)) {
                // The choice is sent as the new status. onSuccess() then requests the details
                // again, which rebuilds the menu for the new status.
                action = "2";
                operationPresenter.updateStatus(taskId, action);
            }
            if("确认审核".equals(role)) {
                action = "3";
                operationPresenter.updateStatus(taskId, action);
            }
            if("知会".equals(role)) {
                Intent intent = new Intent(this, NoticeListActivity.class);
                intent.putExtra("extra:notice_type", 3);
                intent.putExtra("extra:id", taskId);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onSuccess(OATaskDetailsBean task) {
        nameText.setText(TextUtils.isEmpty(task.title) ? "":task.title);
        // An empty status becomes 0 and falls to the default branch. A non-numeric status makes
        // Integer.valueOf throw NumberFormatException.
        int status = Integer.valueOf(TextUtils.isEmpty(task.status) ? "0" : task.status);
        // Worked examples: status "1" with roles ["1","2"] yields the labels 删除, 确认完成 and 知会.
        // Status "2" with roles ["5","1"] yields 确认审核 and 知会. Status "3" keeps only 知会.
        switch(status) {
            case 1:
                // Status 1: role "1" grants delete and role "2" grants confirm completion.
                // task.role is iterated here only when it is present.
                if(roleItems != null && roleItems.size() > 0) {
                    roleItems.clear();
                }
                if(task.role != null) for(String role : task.role) {
                    if("1".equals(role)) {
                        roleItems.add("删除");
                    }
                    if("2".equals(role)) {
                        roleItems.add("确认完成");
                    }
                }
                break;
            case 2:
                statusText.setText(R.string.completed);
                statusText.setBackgroundResource(R.drawable.oa_bg_chipping_blue);
                if(roleItems != null && roleItems.size() > 0) {
                    roleItems.clear();
                }
                if(task.role != null) for(String role : task.role) {
                    if("5".equals(role)) {
                        roleItems.add("确认审核");
                    }
                }
                break;
            case 3:
                statusText.setText(R.string.audited);
                statusText.setBackgroundResource(R.drawable.oa_bg_chipping_green);
                if(roleItems != null && roleItems.size() > 0) {
                    roleItems.clear();
                }
                break;
            default:
                break;
        }
        // 知会 is appended after the switch for any status, as long as the task carries at least one
        // role code.
        if(task.role != null && task.role.size() > 0) {
            roleItems.add("知会");
        }
        principalText.setText(TextUtils.isEmpty(task.charger) ? "" : task.charger);
        reviewerText.setText(TextUtils.isEmpty(task.checker) ? "" : task.checker);
        // Participant names are joined with "、", and empty names are skipped. Names A, "" and B
        // give "A、B". If no name is non-empty, the participant text is left unchanged.
        if(task.partin != null && task.partin.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for(OAAvatarBean developer : task.partin) {
                if(!TextUtils.isEmpty(developer.name)) {
                    builder.append(developer.name).append("、");
                }
            }
            if(builder.length() > 0) {
                // This drops the single trailing separator character appended after the last name.
                String develops = builder.substring(0, builder.length() - 1);
                participantText.setText(TextUtils.isEmpty(develops) ? "" : develops);
            }
        }
        contentText.setText(TextUtils.isEmpty(task.content) ? "" : task.content);
        // A time is shown only when present. The formatted result uses the pattern "yyyy.MM.dd
        // HH:mm", and an empty value leaves the old text in place.
        if(!TextUtils.isEmpty(task.start_time)) {
            startText.setText(DateUtils.formatSeconds(task.start_time, "yyyy.MM.dd HH:mm"));
        }
        if(!TextUtils.isEmpty(task.end_time)) {
            endText.setText(DateUtils.formatSeconds(task.end_time, "yyyy.MM.dd HH:mm"));
        }
        if(imageUrls.size() >0) {
            imageUrls.clear();
        }
        // The picture and attachment lists are refilled in place, so the adapters that already
        // hold these instances get the new content when setItems is called again.
        imageUrls.addAll(task.pic);
        if(annexes.size() > 0) {
            annexes.clear();
        }
        annexes.addAll(task.attach);
        pictureAdapter.setItems(imageUrls);
        annexAdapter.setItems(annexes);
    }

    @Override
    public void onCommentListLoaded(List<OACommentListBean> beans) {
        // The list is replaced rather than appended to, because onCommentAdded reloads the full
        // list. When there are no comments, the header keeps its previous text.
        comments.clear();
        comments.addAll(beans);
        if(comments != null && comments.size() > 0) {
            commentText.setText("工作事务" + "( " + comments.size() + " )");
        }
        commentAdapter.setItems(comments);
    }

    @Override
    public void onCommentAdded() {
        commentPresenter.requestCommentList("405", taskId, "1000", "1");
        // The input is cleared and the keyboard hidden only after the server has accepted the
        // comment.
        commentEdit.setText("");
        KeyboardUtils.hideKeyboard(this, commentEdit);
    }

    @Override
    public void onError(String message, int errorCode) {
        // String concatenation turns a null message into the text "null" instead of throwing.
        ToastUtils.show(this, "" +message);
    }

    @Override
    public void onSuccess() {
        // For "4" the screen closes with RESULT_OK. For "2" or "3" the details are fetched again
        // so the status chip and menu reflect the change.
        if("4".equals(action)) {
            setResult(RESULT_OK);
            finish();
        }
        if("2".equals(action) || "3".equals(action)) {
            presenter.requestDetails(taskId);
        }
    }

    @Override
    public void onFailure(String errorMessage, int errorCode) {
        ToastUtils.show(this, "" +errorMessage);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        actionDone = false;
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK tells the caller to refresh. OATaskListActivity reloads its list when this
        // screen, opened with request 0x100, returns it.
        if("2".equals(action) || "3".equals(action) || ("4".equals(action) && actionDone)) {
            setResult(RESULT_OK);
        }
        if(fromList > 0) {          /* 新数据 */
            setResult(RESULT_OK);
        }
        finish();
    }

    private void showDeleteDialog() {
        // The confirm and cancel buttons are handled by separate listener classes that receive
        // this activity.
        new DialogUtils.AlertDialogBuilder(this)
                .setTitle("提醒")
                .setMessage("是否删除?")
                .setPositiveButton("确定", new OATaskDetailsConfirmListener(this))
                .setNegativeButton("取消", new OATaskDetailsDismissListener(this))
                .create()
                .show();
    }
}
