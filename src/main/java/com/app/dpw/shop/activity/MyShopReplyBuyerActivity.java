/*
 * Shows a buyer's comment and lets the shop reply to it. The comment from extra:my_shop_appraise
 * titles the screen and feeds MyShopCommentAdapter. The send button posts the trimmed text with
 * the comment's order_id through CommentReplyApi, whose result reaches ReplyBuyerCallback. Both
 * back paths go through goBack, which broadcasts code 53 when needRefresh is set.
 */
package com.app.dpw.shop.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.shop.adapter.MyShopCommentAdapter;
import com.app.dpw.shop.bean.MyShopComment;
import com.app.dpw.shop.request.CommentReplyApi;
import com.app.library.activity.ActivityUtils;
import com.app.library.activity.BaseFragmentActivity;
import com.app.library.utils.ToastUtils;

/**
 * 回复买家
 */
public class MyShopReplyBuyerActivity extends BaseFragmentActivity implements View.OnClickListener {

    private TextView titleText;
    EditText replyEdit;
    private ListView replyListView;

    private CommentReplyApi replyRequest;
    MyShopComment comment;
    String replyContent;
    MyShopCommentAdapter replyAdapter;
    /**
     * False until set outside this class; it decides whether leaving the screen broadcasts a
     * refresh.
     */
    boolean needRefresh = false;

    @Override
    protected void initViews() {
        titleText = (TextView) findViewById(R.id.title_tv);
        replyEdit = (EditText) findViewById(R.id.reply_et);
        replyListView = (ListView) findViewById(R.id.reply_listView);
        findViewById(R.id.back_ibtn).setOnClickListener(this);
        findViewById(R.id.sent_btn).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        comment = getIntent().getParcelableExtra("extra:my_shop_appraise");
        // The title is set only when a comment came in, but the adapter receives the comment even
        // when it is null.
        if (comment != null) {
            titleText.setText(comment.nickname);
        }
        replyAdapter = new MyShopCommentAdapter(this, comment);
        replyListView.setAdapter(replyAdapter);
        replyRequest = new CommentReplyApi(new ReplyBuyerCallback(this));
    }

    @Override
    protected void initContent(Bundle savedInstanceState, String title) {
        setContentView(R.layout.myshop_reply_buyer_activity);
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    /**
     * Shared by the system back key and the back button, so both paths send the same broadcast.
     */
    private void goBack() {
        if (needRefresh) {
            ActivityUtils.sendPackageBroadcastWithCode(this, 53);
        }
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_ibtn: {
                goBack();
                break;
            }
            case R.id.sent_btn: {
                // The content is trimmed, so whitespace-only input counts as empty and sends no
                // request.
                replyContent = replyEdit.getText().toString().trim();
                if (TextUtils.isEmpty(replyContent)) {
                    ToastUtils.show(this, "请输入评论内容");
                    break;
                }
                // The reply is keyed by the comment's order_id.
                replyRequest.replyMyStoreComment(comment.order_id, replyContent);
                break;
            }
        }
    }
}
