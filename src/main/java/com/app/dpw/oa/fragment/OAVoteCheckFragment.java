/*
 * Lists votes from VoteCheckListRequest with pull-to-refresh and scroll paging, and shows
 * end-of-data and error states in a LoadMoreFooter built over the root view. page holds the next
 * page to fetch: it starts at 1, each non-empty response increments it, and refresh or reload
 * resets it to 1. A failure keeps page unchanged and attaches a retry listener that requests that
 * same page again. Tapping a row opens OAVoteManageDetailsActivity with the tapped bean.
 */
package com.app.dpw.oa.fragment;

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

public class OAVoteCheckFragment extends BaseFragment implements
        AdapterView.OnItemClickListener, VoteCheckListRequest.VoteCheckListListener,
        PullToRefreshBase.OnLastItemVisibleListener, PullToRefreshBase.OnRefreshListener<ListView> {

    /**
     * Inflated once and kept, so a re-created view hierarchy reuses the same root and its list.
     */
    private View rootView;
    private PullToRefreshListView listView;
    private VoteManageAdapter adapter;
    private VoteCheckListRequest request;
    private LoadMoreFooter loadingStatus;
    private ArrayList<OAVoteListBean> voteList;
    /**
     * Next page to request; package-private so the retry listener can read it.
     */
    int page = 1;

    public static OAVoteCheckFragment newInstance(){
        return new OAVoteCheckFragment();
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, String nothing) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.oa_vote_check_fragment, container, false);
        }
        return rootView;
    }

    @Override
    protected void initViews() {
        listView = (PullToRefreshListView ) rootView.findViewById(R.id.list);
        // The item listener is set on the inner ListView returned by getRefreshableView.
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
        // The adapter shares voteList, so later setItems calls pass the same instance after it has
        // changed.
        adapter.setItems(voteList);
        request = new VoteCheckListRequest(this);
        loadPage(page);
    }

    void loadPage(int page){
        // Does not touch page; the counter moves only in onSuccess and in the reset methods.
        request.requestVoteCheckList(String.valueOf(1), page);
    }

    /**
     * Public way to restart from page 1, with the same effect as a pull-down refresh.
     */
    public void reload(){
        page = 1;
        loadPage(page);
    }

    @Override
    public void onSuccess(List<OAVoteListBean> lists) {
        listView.onRefreshComplete();
        // On a page-1 response the old rows are cleared first, so a refresh that returns nothing
        // shows an empty list with the no-data footer.
        if (page == 1 && voteList != null && voteList.size() > 0){
            voteList.clear();
            adapter.setItems(voteList);
        }
        if (lists == null || lists.size() < 1){
            loadingStatus.setVisible(true).setMessage("没有数据了").apply();
            return;
        }
        // Advances only after a non-empty page. Example: after pages 1 and 2 succeed, page is 3;
        // an empty page 3 leaves it at 3, so the next scroll asks again.
        ++page;
        loadingStatus.setVisible(false).apply();
        voteList.addAll(lists);
        adapter.setItems(voteList);
    }

    @Override
    public void onFailure(String msg, int stateCode) {
        listView.onRefreshComplete();
        ToastUtils.show(getActivity(), "" + msg);
        // The retry listener reloads the current page value, which a failure leaves unchanged.
        loadingStatus.setVisible(true).setMessage("出现异常,请重新获取数据...").setOnRetryClickListener(new VoteCheckClickListener(this)).apply();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        OAVoteListBean bean = (OAVoteListBean ) parent.getItemAtPosition(position);
        bundle.putParcelable("extra:bean", bean);
        openActivityWithBundle(OAVoteManageDetailsActivity.class, bundle);
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        page = 1;
        loadPage(page);
    }

    @Override
    public void onLastItemVisible() {
        // Skips when there are fewer rows than the pages fetched so far would hold. Example: with
        // page 3 (two pages done), 35 rows gives 35 < 40 and no request is sent, while 40 rows
        // requests page 3.
        if (voteList.size() < (page -1) * 20){
            return;
        }
        loadPage(page);
    }

    /**
     * Static nested class, so it holds the fragment only through its field rather than as an
     * implicit outer instance.
     */
    private static class VoteCheckClickListener implements View.OnClickListener{

        private OAVoteCheckFragment fragment;

        public VoteCheckClickListener(OAVoteCheckFragment fragment){
            this.fragment = fragment;
        }

        @Override
        public void onClick(View view) {
            fragment.loadPage(fragment.page);
        }
    }

}
