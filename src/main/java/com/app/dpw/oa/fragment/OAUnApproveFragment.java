/*
 * Shows a pull-to-refresh list of pending approvals fetched page by page through
 * PendingApproveListRequest, twenty items per request. initData starts at page 1. A pull-down
 * restarts at page 1, and reaching the last row asks for the next page; results land in
 * onApproveListLoaded or onError. The adapter is always handed the same approveList, which a
 * page-1 result clears before new rows are appended. Tapping a row opens ApproveDetailsActivity
 * for a result, and an OK result is passed on to the host activity, which onAttach requires to
 * implement OnApproveResultListener.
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
import com.app.dpw.oa.activity.ApproveDetailsActivity;
import com.app.dpw.oa.adapter.ApproveListAdapter;
import com.app.dpw.oa.bean.OAApproveListBean;
import com.app.dpw.oa.request.PendingApproveListRequest;
import com.app.library.activity.BaseFragment;
import com.app.library.utils.ToastUtils;
import com.app.library.widget.pulltorefresh.PullToRefreshBase;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class OAUnApproveFragment extends BaseFragment implements
        AdapterView.OnItemClickListener, PendingApproveListRequest.ApproveListCallback,
        PullToRefreshBase.OnLastItemVisibleListener, PullToRefreshBase.OnRefreshListener<ListView> {

    private PullToRefreshListView listView;
    private PendingApproveListRequest request;
    private ApproveListAdapter adapter;
    /**
     * Backing list for the adapter; pages are appended in load order, so its size can be compared
     * with page * 20 in onLastItemVisible.
     */
    private List<OAApproveListBean> approveList;
    /**
     * 1-based number of the last page requested; a page that fails to load is taken back. A
     * refresh resets it to 1.
     */
    private int page = 1;
    /**
     * Host activity captured in onAttach and cleared in onDetach; it is notified when the details
     * screen returns RESULT_OK.
     */
    private OnApproveResultListener resultListener;

    public static OAUnApproveFragment newInstance(){
        return new OAUnApproveFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, String nothing) {
        return inflater.inflate(R.layout.oa_fragment_list, container, false);

    }

    @Override
    protected void initViews() {
        listView = (PullToRefreshListView ) findView(R.id.list);
        listView.setOnItemClickListener(this);
        listView.setOnRefreshListener(this);
        listView.setOnLastItemVisibleListener(this);
    }

    @Override
    protected void initData() {
        adapter = new ApproveListAdapter(getActivity());
        adapter.setUseDateFormat(true);
        approveList = new ArrayList<>();
        listView.setAdapter(adapter);
        request = new PendingApproveListRequest(this);
        loadPage(page);
    }

    /**
     * Records the requested page before sending, so the callbacks know whether to replace the list
     * (page 1) or append to it; the page number goes out as a string next to the fixed "20" page
     * size.
     */
    public void loadPage(int page){
        this.page = page;
        request.requestApproveList(String.valueOf(0), "20", String.valueOf(page));
    }

    @Override
    public void onApproveListLoaded(List<OAApproveListBean> approves) {
        listView.onRefreshComplete();
        // A page-1 response replaces the list, so stale rows are dropped even when the new
        // response is empty.
        if (page == 1){
            approveList.clear();
            adapter.setItems(approveList);
        }
        // A null or empty page has nothing to append; on page 1 the list was already emptied
        // above.
        if(null == approves || approves.size() <1){
            return;
        }
        approveList.addAll(approves);
        adapter.setItems(approveList);
    }

    @Override
    public void onError(String error, int stateCode) {
        listView.onRefreshComplete();
        // Page 1 is never lowered, so a failed refresh still leaves a valid counter.
        if (page > 1) {
            page--;
        }
        // Prefixing with "" turns a null error into the text "null" instead of passing null to the
        // toast.
        ToastUtils.show(getActivity(), "" + error);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        OAApproveListBean item = (OAApproveListBean ) parent.getItemAtPosition(position);
        Bundle bundle = new Bundle();
        // The details screen receives the tapped bean as a Parcelable plus a true status flag;
        // request code 256 is matched in onActivityResult.
        bundle.putBoolean("extra:status", true);
        bundle.putParcelable("extra:bean", item);
        openActivityForResultWithBundle(ApproveDetailsActivity.class, bundle, 256);
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        page = 1;
        loadPage(page);
    }

    @Override
    public void onLastItemVisible() {
        // fewer items than full pages loaded means the last page has been reached
        if (approveList.size() < (page * 20)) {
            ToastUtils.show(getActivity(), "没有更多数据");
            return;
        }
        // Example: 40 rows loaded with page 2 means both pages were full, so page 3 is requested.
        ++page;
        loadPage(page);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the details screen's OK result is forwarded; other request codes and cancelled
        // results are ignored.
        if (requestCode == 256 && resultCode == Activity.RESULT_OK){
            resultListener.onApproveResult();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Attaching to a host that lacks the interface throws, so resultListener is set for the
        // whole time the fragment is attached.
        if (activity instanceof OnApproveResultListener){
            resultListener = (OnApproveResultListener ) activity;
        }else {
            throw new IllegalStateException("fragment所在的Activity必须实现Callbacks接口");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        resultListener = null;
    }

    /**
     * Implemented by the host activity to react when the approval details screen returns
     * RESULT_OK.
     */
    public interface OnApproveResultListener{
        void onApproveResult();
    }

}
