/*
 * Shows a pull-to-refresh, scroll-paged list of votes loaded through VoteCheckListRequest, with a
 * LoadMoreFooter over the root view for the empty and error states. page is the next page to
 * request: it starts at 1, rises after each non-empty response and returns to 1 on refresh or
 * reload. A failed load leaves page as it is and offers a retry of that page. Tapping a row opens
 * OAVoteManageDetailsActivity for a result, and an OK answer is relayed to the host activity,
 * which onAttach requires to implement OnVoteResultListener.
 */
package com.app.dpw.oa.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.app.dpw.R;
import com.app.dpw.oa.activity.OAVoteManageDetailsActivity;
import com.app.dpw.oa.adapter.VoteManageAdapter;
import com.app.dpw.oa.bean.OAVoteListBean;
import com.app.dpw.oa.request.VoteCheckListRequest;
import com.app.dpw.oa.widget.LoadMoreFooter;
import com.app.library.activity.BaseFragment;
import com.app.library.utils.ToastUtils;
import com.app.library.widget.pulltorefresh.PullToRefreshBase;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class OAVoteUnCheckFragment extends BaseFragment implements
        AdapterView.OnItemClickListener, VoteCheckListRequest.VoteCheckListListener,
        PullToRefreshBase.OnLastItemVisibleListener, PullToRefreshBase.OnRefreshListener<ListView>{

    /**
     * Cached root; createContentView inflates it only once.
     */
    private View rootView;
    private PullToRefreshListView listView;
    private VoteManageAdapter adapter;
    private VoteCheckListRequest request;
    private LoadMoreFooter loadingStatus;
    private ArrayList<OAVoteListBean> voteList;
    /**
     * Next page to fetch; left package-private for VoteUnCheckClickListener.
     */
    int page = 1;
    /**
     * Host activity cast in onAttach; called when the details screen returns RESULT_OK.
     */
    private OnVoteResultListener resultListener;

    public static OAVoteUnCheckFragment newInstance(){
        return new OAVoteUnCheckFragment();
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, String nothing) {
        if (rootView == null){
            rootView = inflater.inflate(R.layout.oa_vote_check_fragment, container, false);
        }
        return rootView;
    }

    @Override
    protected void initViews() {
        listView = (PullToRefreshListView ) rootView.findViewById(R.id.list);
        listView.getRefreshableView().setOnItemClickListener(this);
        listView.setOnRefreshListener(this);
        listView.setOnLastItemVisibleListener(this);
    }

    @Override
    protected void initData() {
        loadingStatus = new LoadMoreFooter(rootView);
        voteList = new ArrayList<>();
        adapter = new VoteManageAdapter(getActivity());
        listView.setAdapter(adapter);
        adapter.setItems(voteList);
        request = new VoteCheckListRequest(this);
        loadPage(page);
    }

    void loadPage(int page){
        // Leaves page as it is, since it advances only in onSuccess; the request uses a fixed
        // first argument "0".
        request.requestVoteCheckList(String.valueOf(0), page);
    }

    /**
     * Restarts paging from page 1; the next successful response replaces the list.
     */
    public void reload(){
        page = 1;
        loadPage(page);
    }

    @Override
    public void onSuccess(List<OAVoteListBean> lists) {
        listView.onRefreshComplete();
        // Clears before the response is checked, so a refreshed but empty first page leaves no
        // stale rows.
        if (page == 1 && voteList != null && voteList.size() > 0){
            voteList.clear();
            adapter.setItems(voteList);
        }
        if (lists == null || lists.size() < 1){
            // On an empty page the footer shows the no-more-data message and page stays where it
            // is.
            loadingStatus.setVisible(true).setMessage("没有数据了").apply();
            return;
        }
        // Example: a full page 1 moves page to 2, so the next last-row scroll requests page 2.
        ++page;
        loadingStatus.setVisible(false).apply();
        voteList.addAll(lists);
        adapter.setItems(voteList);
    }

    @Override
    public void onFailure(String msg, int stateCode) {
        listView.onRefreshComplete();
        ToastUtils.show(getActivity(), "" + msg);
        // page was not advanced, so the retry reloads the page that failed.
        loadingStatus.setVisible(true).setMessage("出现异常,请重新获取数据...").setOnRetryClickListener(new VoteUnCheckClickListener(this)).apply();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        OAVoteListBean bean = (OAVoteListBean ) parent.getItemAtPosition(position);
        bundle.putParcelable("extra:bean", bean);
        // Started for a result with request code 256, so onActivityResult can tell the details
        // screen's answer apart from other results.
        openActivityForResultWithBundle(OAVoteManageDetailsActivity.class, bundle, 256);
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        page = 1;
        loadPage(page);
    }

    @Override
    public void onLastItemVisible() {
        // Stops scroll paging once the rows fall short of full pages. Example: page 2 with 12 rows
        // gives 12 < 20, so no request is sent.
        if (voteList.size() < (page -1) * 20){
            return;
        }
        loadPage(page);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 256 with RESULT_OK reaches the host; the list itself is not reloaded here.
        if (Activity.RESULT_OK == resultCode && requestCode == 256){
            resultListener.onVoteResult();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws on a host without the interface, so resultListener is set once attach succeeds.
        if (activity instanceof OnVoteResultListener){
            resultListener = (OnVoteResultListener ) activity;
        } else{
            throw new IllegalStateException("fragment所在的Activity必须实现Callbacks接口");
        }
    }

    /**
     * Static, so the footer's click listener holds the fragment only through this field.
     */
    private static class VoteUnCheckClickListener implements View.OnClickListener{

        private OAVoteUnCheckFragment fragment;

        public VoteUnCheckClickListener(OAVoteUnCheckFragment fragment){
            this.fragment = fragment;
        }

        @Override
        public void onClick(View view) {
            fragment.loadPage(fragment.page);
        }
    }

    /**
     * Host callback run when the vote details screen returns RESULT_OK.
     */
    public interface OnVoteResultListener{
        void onVoteResult();
    }

}
