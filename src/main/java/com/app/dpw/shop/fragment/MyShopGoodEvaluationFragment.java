/*
 * Shows a shop's comments for one fixed category, sent as "1", in a pull-to-refresh list and lets
 * the user reply from the bottom bar. initViews builds the adapter and wires the list and send
 * button. initData reads the shop id from MyShopEvaluateActivity, loads page "1"-filtered page 0,
 * then prepares the reply API and the adapter's select listener. GoodEvaluationCallback,
 * GoodEvaluationReplyCallback and GoodEvaluationSelectCallback each get this fragment and can
 * alter its package-private fields. Since loading starts true, paging and refresh just show a
 * toast until it is cleared. Custom broadcast 53 runs the refresh path.
 */
package com.app.dpw.shop.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.app.dpw.R;
import com.app.dpw.shop.activity.MyShopEvaluateActivity;
import com.app.dpw.shop.adapter.CommentListAdapter;
import com.app.dpw.shop.bean.MyShopComment;
import com.app.dpw.shop.request.CommentReplyApi;
import com.app.dpw.shop.request.ShopCommentApi;
import com.app.library.activity.BaseFragment;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;
import com.app.library.widget.pulltorefresh.PullToRefreshBase;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;

/**
 * 店铺好评界面
 * 
 */
public class MyShopGoodEvaluationFragment extends BaseFragment implements View.OnClickListener,
        AdapterView.OnItemClickListener, PullToRefreshBase.OnLastItemVisibleListener,
        PullToRefreshBase.OnRefreshListener<ListView> {
    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState, String tag) {

        return inflater.inflate(R.layout.evaluate_fragment, container, false);
    }

    PullToRefreshListView listView;

    CommentListAdapter commentAdapter;

    private ShopCommentApi commentRequest;

    private String shopId;

    /**
     * Sent as a string, for example 0 becomes "0". Nothing here increments it.
     */
    int pageIndex = 0;

    /**
     * True from the start, because initData requests without setting it. While true,
     * onLastItemVisible and onRefresh only toast.
     */
    boolean loading = true;

    RelativeLayout bottomLayout;

    /** 存放数据 */
    ArrayList<MyShopComment> comments = new ArrayList<MyShopComment>();

    EditText replyEdit;

    /** 评价 */
    MyShopComment comment;

    /**
     * Reply API whose results go to GoodEvaluationReplyCallback.
     */
    private CommentReplyApi replyRequest;

    @Override
    protected void initViews() {
        listView = (PullToRefreshListView) findView(R.id.pull_lv);

        bottomLayout = (RelativeLayout) findView(R.id.rl_bottom);

        commentAdapter = new CommentListAdapter(getActivity());

        replyEdit = (EditText) findView(R.id.reply_et);

        // This second instance replaces the one built above. It is the one attached to the list
        // and later given the select listener.
        commentAdapter = new CommentListAdapter(getActivity());

        listView.setAdapter(commentAdapter);

        listView.setOnRefreshListener(this);
        listView.setOnLastItemVisibleListener(this);

        listView.setOnItemClickListener(this);

        findView(R.id.sent_btn).setOnClickListener(this);

    }

    @Override
    protected void initData() {

        // Requires MyShopEvaluateActivity as the host. The id is read once and reused for later
        // requests.
        shopId = ((MyShopEvaluateActivity) getActivity()).getShopId();

        commentRequest = new ShopCommentApi(new GoodEvaluationCallback(this));

        // The "1" argument is sent unchanged on every comment request here.
        commentRequest.loadShopComments(shopId, "1", String.valueOf(pageIndex));

        replyRequest = new CommentReplyApi(new GoodEvaluationReplyCallback(this));

        // Relies on commentAdapter already holding the instance attached to the list.
        commentAdapter.setCommentReplyListener(new GoodEvaluationSelectCallback(this));

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

        case R.id.sent_btn:
            // After trimming, blank input such as "   " triggers the toast, and " ok " is sent as
            // "ok".
            String reply = replyEdit.getText().toString().trim();
            if (TextUtils.isEmpty(reply)) {
                ToastUtils.show(getActivity(), "请输入评论内容");
            } else {
                // comment has to be set before sending, or reading order_id throws
                // NullPointerException.
                replyRequest.replyMyStoreComment(comment.order_id, reply);
            }
            break;
        default:
            break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onLastItemVisible() {

        if (loading) {
            ToastUtils.show(getActivity(), R.string.schdule_cancel_reqest);
        } else {
            loading = true;
            // Requests the current pageIndex with the same shop and "1" argument as the first
            // load.
            commentRequest.loadShopComments(shopId, "1", String.valueOf(pageIndex));
        }
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {

        // The list is emptied only when no load is pending. For example, with loading false and 4
        // comments, the rows are cleared, the adapter is given the empty list, and page 0 is
        // requested.
        if (!CollectionUtils.isEmpty(comments) && !loading) {
            comments.clear();
            commentAdapter.setItems(comments);
        }
        if (loading) {
            ToastUtils.show(getActivity(), R.string.schdule_cancel_reqest);
        } else {
            loading = true;
            // Paging is reset only after the guard passes, so a pending load keeps its page.
            pageIndex = 0;
            commentRequest.loadShopComments(shopId, "1", String.valueOf(pageIndex));
        }
    }

    @Override
    protected void onCustomBroadcast(int action) {
        switch (action) {
        case 53:
            // onRefresh ignores its parameter, so null is acceptable.
            onRefresh(null);
            break;
        }
    }
}
