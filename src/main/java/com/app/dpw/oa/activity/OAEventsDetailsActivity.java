/*
 * Shows one event's details and comments, and lets the user post a comment. initData reads the
 * event id from the "extra:id" intent extra, then starts the details request and the first comment
 * page request. Their results arrive in onEventsSuccess and onCommentsLoaded, which fill the text
 * views, picture grid and comment list. A sent comment goes through EventCommentAddRequest; on
 * success onCommentAdded bumps the counter and reloads the comment page. All three requests report
 * failures through the one onError, which shows the message as a toast.
 */
package com.app.dpw.oa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.contacts.activity.ImagePagerActivity;
import com.app.dpw.oa.adapter.CommentListAdapter;
import com.app.dpw.oa.adapter.PictureAdapter;
import com.app.dpw.oa.bean.OACommentListBean;
import com.app.dpw.oa.bean.OAEventsDetailsBean;
import com.app.dpw.oa.request.EventCommentAddRequest;
import com.app.dpw.oa.request.EventCommentsRequest;
import com.app.dpw.oa.request.EventDetailsRequest;
import com.app.dpw.utils.TitleBar;
import com.app.dpw.widget.UnScrollGridView;
import com.app.dpw.widget.UnScrollListView;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.KeyboardUtils;
import com.app.library.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * [ 活动详情 ]
 */
public class OAEventsDetailsActivity extends BaseActivity implements View.OnClickListener,
    AdapterView.OnItemClickListener, EventCommentsRequest.EventCommentsListener
    , EventCommentAddRequest.EventCommentAddListener, EventDetailsRequest.EventDetailsListener {
    private TextView tvTitle;
    private TextView tvAuthor;
    private TextView tvContent;
    private TextView tvNumber;
    private UnScrollGridView gridPicture;
    private PictureAdapter picAdapter;
    /**
     * URLs from the last details load, kept so onItemClick can hand the whole set to the image
     * pager.
     */
    private ArrayList<String> picUrls;

    private TextView tvComment;

    private EditText etComment;
    private TextView tvSend;
    private CommentListAdapter commentAdapter;
    private UnScrollListView listComment;
    /**
     * The list given to commentAdapter, emptied and refilled in place on each comment load.
     */
    private ArrayList<OACommentListBean> comments;
    /**
     * Shown in the header as "评论( n )", set from the loaded page size and raised by one on a
     * successful add.
     */
    private int commentCount = 0;
    private String eventId;

    private EventDetailsRequest eventsPresenter;
    private EventCommentsRequest commentPresenter;
    private EventCommentAddRequest sendCommentPresenter;

    @Override
    protected void initContent(Bundle savedInstanceState, String title) {
        setContentView(R.layout.oa_activity_event_details);
    }

    @Override
    protected void initViews() {
        tvTitle = (TextView) findViewById(R.id.event_tv_title);
        tvAuthor = (TextView) findViewById(R.id.event_tv_author);
        tvContent = (TextView) findViewById(R.id.event_tv_content);
        gridPicture = (UnScrollGridView) findViewById(R.id.event_grid_picture);
        tvNumber = (TextView) findViewById(R.id.event_tv_number);

        tvComment = (TextView) findViewById(R.id.event_tv_comment);
        listComment = (UnScrollListView) findViewById(R.id.event_list_comment);

        etComment = (EditText) findViewById(R.id.event_et_comment);
        tvSend = (TextView) findViewById(R.id.event_tv_send);
        tvSend.setOnClickListener(this);
        gridPicture.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        // 获取活动ID值
        eventId = getIntent().getExtras().getString("extra:id");
        eventsPresenter = new EventDetailsRequest(this);
        // onEventsSuccess writes to picUrls and picAdapter, which are created only below, so the
        // result must not be delivered inside this call.
        eventsPresenter.requestEventDetails(eventId);
        new TitleBar(this)
            .setLeftText(R.string.back)
            .setLeftClickListener(this)
            .setTitleRes(R.string.events_details)
            .getTitleBar();
        picUrls = new ArrayList<String>();
        picAdapter = new PictureAdapter(this);
        gridPicture.setAdapter(picAdapter);

        comments = new ArrayList<OACommentListBean>();
        commentAdapter = new CommentListAdapter(this);
        listComment.setAdapter(commentAdapter);
        commentPresenter = new EventCommentsRequest(this);
        // Page size "20" and page "1" are passed as strings. onCommentAdded sends the same
        // arguments, so the list always shows the first page.
        commentPresenter.requestEventComments(eventId, "20", "1");
        sendCommentPresenter = new EventCommentAddRequest(this);
    }
    
    @Override
    public void onClick(View v) {
        // left_tv is the title bar's back text, wired to this listener in initData.
        switch(v.getId()){
            case R.id.left_tv:
                onBackPressed();
                break;
            case R.id.event_tv_send:
                // Input is trimmed first, so a comment of only spaces counts as empty and gets the
                // toast instead of a request.
                String comment = etComment.getText().toString().trim();
                if (TextUtils.isEmpty(comment)) {
                    ToastUtils.show(this, "请输入评论内容");
                } else {
                    sendCommentPresenter.requestAddEventComment(eventId, comment);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Every exit through back reports RESULT_OK, whether or not a comment was posted.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onEventsSuccess(OAEventsDetailsBean bean) {
        tvTitle.setText(TextUtils.isEmpty(bean.title) ? "" : bean.title);
        tvAuthor.setText(TextUtils.isEmpty(bean.author) ? "" : bean.author);
        tvContent.setText(TextUtils.isEmpty(bean.content) ? "" : bean.content);
        if (!TextUtils.isEmpty(bean.views)) {
            if (Integer.valueOf(bean.views) > 1000) {
                tvNumber.setText("阅读　1000+");
            } else {
                tvNumber.setText("阅读　" + bean.views);
            }
        }
        // Clearing first keeps repeated loads from piling up duplicate URLs; the adapter gets the
        // same list object.
        picUrls.clear();
        for (String s : bean.pic) {
            picUrls.add(s);
        }
        picAdapter.setItems(picUrls);
    }

    @Override
    public void onCommentsLoaded(List<OACommentListBean> comments) {
        if (this.comments != null || this.comments.size() > 0) {
            this.comments.clear();
        }
        if (comments != null || comments.size() > 0) {
            this.comments.addAll(comments);
        }
        // The count is the size of the loaded page, not a server total.
        this.commentCount = comments.size();
        this.tvComment.setText("评论( " + commentCount + " )");
        commentAdapter.setItems(this.comments);
    }

    @Override
    public void onCommentAdded() {
        // The header goes up at once. The reload that follows replaces the count with the new page
        // size when onCommentsLoaded runs.
        commentCount ++;
        this.tvComment.setText("评论( " + commentCount + " )");
        commentPresenter.requestEventComments(eventId, "20", "1");
        this.etComment.setText("");
        KeyboardUtils.hideKeyboard(this, etComment);
    }

    @Override
    public void onError(String msg, int code) {
        ToastUtils.show(this, "" + msg);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Copies the URLs into a sized array for the pager; tapping the third picture sends
        // image_index 2.
        String[] pics = new String[picUrls.size()];
        pics = picUrls.toArray(pics);
        Intent intent = new Intent(this, ImagePagerActivity.class);
        intent.putExtra("image_urls", pics);
        intent.putExtra("image_index", position);
        startActivity(intent);
    }
}
