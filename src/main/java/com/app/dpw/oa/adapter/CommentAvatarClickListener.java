/*
 * Opens a person's detail screen when a comment's avatar is tapped. It picks the friend screen
 * when the comment marks the author as a friend and the stranger screen otherwise, passing the
 * comment's member id under the same extra key in both cases.
 */
package com.app.dpw.oa.adapter;

import android.content.Intent;
import android.view.View;

import com.app.contacts.activity.RongPersonDetailActivity;
import com.app.contacts.activity.RongStrangerPersonDetailActivity;
import com.app.dpw.oa.bean.OACommentListBean;

/**
 * 评论头像Item点击事件监听器
 */
class CommentAvatarClickListener implements View.OnClickListener {

    final CommentListAdapter adapter;
    final OACommentListBean comment;

    CommentAvatarClickListener(CommentListAdapter adapter, OACommentListBean comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        // Only the exact string "1" counts as a friend; null or any other value leads to the
        // stranger screen.
        if ("1".equals(comment.friend)) {
            // 好友
            Intent intent = new Intent(adapter.context, RongPersonDetailActivity.class);
            intent.putExtra("extra:member_id", comment.member_id);
            adapter.context.startActivity(intent);
        } else {
            // 不是好友
            Intent intent = new Intent(adapter.context, RongStrangerPersonDetailActivity.class);
            intent.putExtra("extra:member_id", comment.member_id);
            adapter.context.startActivity(intent);
        }
    }

}
