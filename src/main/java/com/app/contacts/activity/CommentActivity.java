/*
 * Collects a written comment and a star rating for the order id passed in the intent, and submits
 * them with AddComment. The result goes to CommentSubmitListener.
 */
package com.app.contacts.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RatingBar;

import com.app.dpw.R;
import com.app.dpw.api.AddComment;
import com.app.dpw.app.App;
import com.app.dpw.city.activity.LoginActivity;
import com.app.dpw.utils.ClearEditText;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ToastUtils;

public class CommentActivity extends BaseActivity implements View.OnClickListener {
    private AddComment commentRequest;
    private ClearEditText commentEdit;
    private String orderId;
    private RatingBar scoreBar;
    @Override
    protected void initContent(Bundle savedInstanceState, String title) {
        setContentView(R.layout.comment_activity);
    }

    @Override
    protected void initViews() {
        commentEdit = (ClearEditText) findViewById(R.id.comment_et);
        findViewById(R.id.sure_tv).setOnClickListener(this);
        scoreBar = (RatingBar) findViewById(R.id.score_rb);
    }

    @Override
    protected void initData() {
        orderId=getIntent().getStringExtra("extra:orderId");
        commentRequest=new AddComment(new CommentSubmitListener(this));
    }


    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.sure_tv:
                // Blank or whitespace-only text shows a reminder and sends nothing. Otherwise the
                // user is sent to login if signed out.
                if(commentEdit.getText().toString().trim().equals("")){
                    ToastUtils.show(this,"请填写评论！");
                }else{
                    if(!App.getInstance().isLoggedIn()) {
                        openActivity(LoginActivity.class);
                    }else{
                        // The untrimmed text is sent, and the rating is sent as its float string,
                        // so 4 stars becomes "4.0".
                        commentRequest.addComment(orderId, commentEdit.getText().toString(),scoreBar.getRating()+"");
                    }
                }
                break;
        }
    }
}
