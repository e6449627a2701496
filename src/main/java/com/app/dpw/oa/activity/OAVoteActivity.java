/*
 * Shows a paged list of votes, fetched 20 at a time through VoteListRequest and added to the list
 * in onSuccess. The first load, pull-to-refresh and an OK result from vote details or vote release
 * all ask for page 1, and a page-1 reply replaces the whole list. Scrolling to the last item asks
 * for the next page. The shared page counter moves on only when a page returns items, and the
 * loading flag stops repeat scroll requests until a reply arrives. A title-bar menu offers
 * releasing a vote, plus auditing when the intent grants permission.
 */
package com.app.dpw.oa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.app.dpw.R;
import com.app.dpw.oa.adapter.VoteListAdapter;
import com.app.dpw.oa.bean.OAVoteListBean;
import com.app.dpw.oa.request.VoteListRequest;
import com.app.dpw.oa.widget.LoadMoreFooter;
import com.app.dpw.utils.TitleBar;
import com.app.dpw.widget.MorePopupWindow;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ToastUtils;
import com.app.library.widget.pulltorefresh.PullToRefreshBase;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 投票列表
 */
public class OAVoteActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, VoteListRequest.VoteListListener, PullToRefreshBase.OnLastItemVisibleListener,
        PullToRefreshBase.OnRefreshListener<ListView> {

    private PullToRefreshListView listView;
    private VoteListAdapter adapter;
    private VoteListRequest presenter;
    private ArrayList<OAVoteListBean> votes;
    MorePopupWindow popupMenu;
    private ListView popupList; // 下拉列表
    private LoadMoreFooter loadMoreFooter;
    /**
     * The next page to ask for; it starts at 1 and onSuccess raises it after each page that
     * returns items.
     */
    int page = 1;
    /**
     * Set only in onLastItemVisible and cleared by either reply, so refreshes and the first load
     * do not set it.
     */
    private boolean loading;

    @Override
    protected void initContent(Bundle savedInstanceState, String from) {
        setContentView(R.layout.oa_activity_vote);
    }

    @Override
    protected void initViews() {
        listView = (PullToRefreshListView) findViewById(R.id.list);
        listView.getRefreshableView().setOnItemClickListener(this);
        listView.setOnRefreshListener(this);
        listView.setOnLastItemVisibleListener(this);
    }

    @Override
    protected void initData() {
        TitleBar titleBar = new TitleBar(this);
        titleBar.setLeftText(R.string.back).setLeftClickListener(this)
                .setTitleRes(R.string.vote).setRightIcon(R.drawable.oa_icon_more)
                .setRightClickListener(this).getTitleBar();
        Intent intent = getIntent();
        if (null != intent) {
            // A missing extra counts as no permission.
            boolean auth = intent.getBooleanExtra("extra:permission", false);
            showPopupMenu(auth);
        }
        adapter = new VoteListAdapter(this);
        listView.setAdapter(adapter);
        votes = new ArrayList<>();
        presenter = new VoteListRequest(this);
        loadVotes(1);
        loadMoreFooter = new LoadMoreFooter(this);
    }

    private void showPopupMenu(boolean auth) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.oa_popup_task_details, null);
        popupMenu = new MorePopupWindow(this, contentView);
        popupMenu.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupMenu.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupList = (ListView) contentView.findViewById(R.id.popup_list);
        popupList.setOnItemClickListener(this);
        contentView.setOnTouchListener(new OAVoteTouchListener(this));
        String[] text = null;
        // With permission, the audit entry sits at position 1, which onItemClick maps to
        // OAVoteManageActivity. Without it, only position 0 exists.
        if (auth) {
            text = new String[]{getString(R.string.vote_release), getString(R.string.vote_audit)};
        } else {
            text = new String[]{getString(R.string.vote_release)};
        }
        ArrayAdapter<String> mAdapter = new ArrayAdapter<>(this, R.layout.oa_item_text2,
                R.id.text, text);
        popupList.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_tv:
                finish();
                break;

            case R.id.right_iv:
                popupMenu.show(v, true, 0, 0);
                break;

            default:
                break;
        }
    }

    @Override
    public void onSuccess(List<OAVoteListBean> votes) {
        listView.onRefreshComplete();
        loading = false;
        // Example: a refresh sets page to 1, then a reply of 20 items clears the old list, adds
        // the 20 and moves page to 2.
        if (page == 1 && null != this.votes && this.votes.size() > 0) {
            this.votes.clear();
        }
        if (null != votes && votes.size() > 0) {
            page++;
            this.votes.addAll(votes);
            loadMoreFooter.setVisible(false);
        } else {
            loadMoreFooter.setVisible(true).setText("没有数据了");
        }
        adapter.setItems(this.votes);
    }

    @Override
    public void onFailure(String error, int errorCode) {
        listView.onRefreshComplete();
        loading = false;
        ToastUtils.show(this, error);
        // The footer offers a retry through OAVoteRefreshClickListener.
        loadMoreFooter.setVisible(true).setText("加载异常,请重新加载")
                .setRetryListener(new OAVoteRefreshClickListener(this));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // One handler serves both the vote list and the popup menu, told apart by the parent view.
        if (parent == listView.getRefreshableView()) {
            Bundle bundle = new Bundle();
            OAVoteListBean vote = (OAVoteListBean) parent.getItemAtPosition(position);
            bundle.putParcelable("extra:bean", vote);
            // Details and release share request code 256, so an OK result from either reloads from
            // page 1.
            openActivityForResultWithBundle(OAVoteDetailsActivity.class, bundle,
                    256);
        }
        if (parent == popupList) {
            popupMenu.dismiss();
            switch (position) {
                case 0:
                    openActivityForResult(VoteReleaseActivity.class, 256);
                    break;

                case 1:
                    openActivity(OAVoteManageActivity.class);
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case 256: // 详情或发布返回后刷新
                    page = 1;
                    loadVotes(page);
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * 请求数据
     */
    void loadVotes(int page) {
        // The page size "20" must stay in step with the 20 used in onLastItemVisible().
        presenter.requestVoteList("20", String.valueOf(page));
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        page = 1;
        loadVotes(page);
    }

    @Override
    public void onLastItemVisible() {
        // Example: a first page of 20 moves page to 2, and since 20 >= (2-1)*20 page 2 is
        // requested. Had it returned 15, 15 < 20 and no request is made.
        if (!loading && votes.size() >= (page - 1) * 20) {
            loading = true;
            loadVotes(page);
        }
    }
}
