/*
 * Lists pending approvals in a pull-to-refresh list, 20 per request, and opens an approval's
 * details on tap. loadPage stores the page number in the shared field and sends it to
 * PendingApproveListRequest, whose response in onApproveListLoaded replaces rows for page 1 and
 * appends them for later pages. Refresh returns to page 1, reaching the last row asks for the next
 * page while the previous one came back full, and a failed later page lowers the counter again.
 */
package com.app.dpw.oa.fragment;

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

/**
 * 待审批列表
 */
public class OAPendingApproveFragment extends BaseFragment implements AdapterView.OnItemClickListener, PendingApproveListRequest.ApproveListCallback, PullToRefreshBase.OnLastItemVisibleListener, PullToRefreshBase.OnRefreshListener<ListView> {

    private PullToRefreshListView listView;
    private ApproveListAdapter adapter;
    private PendingApproveListRequest listRequest;
    /**
     * Collected approvals; the adapter is given this list only after a response arrives.
     */
    private List<OAApproveListBean> approves;
    private int page = 1;


    public static OAPendingApproveFragment newInstance(){
        return new OAPendingApproveFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, String tag) {
        return inflater.inflate(R.layout.oa_fragment_list, container, false);
    }

    @Override
    protected void initViews() {
        listView = findView(R.id.list);
        listView.setOnItemClickListener(this);
        listView.setOnRefreshListener(this);
        listView.setOnLastItemVisibleListener(this);
    }

    @Override
    protected void initData() {
        adapter = new ApproveListAdapter(getActivity());
        adapter.setUseDateFormat(true);
        approves = new ArrayList<>();
        listView.setAdapter(adapter);
        listRequest = new PendingApproveListRequest(this);
        // The first load goes through loadPage, which also sets the page field.
        loadPage(1);
    }

    public void loadPage(int page){
        // Storing the number here keeps onApproveListLoaded and onError in step with the page
        // requested.
        this.page = page;
        // The first argument is fixed at "1"; the page size is "20" and the page number is sent as
        // text.
        listRequest.requestApproveList(String.valueOf(1), "20", String.valueOf(page));
    }

    @Override
    public void onApproveListLoaded(List<OAApproveListBean> data) {
        listView.onRefreshComplete();
        // A first-page response clears all rows, even when it is empty.
        if(page == 1){
            approves.clear();
        }
        if(data != null && data.size() >= 1){
            approves.addAll(data);
        }
        adapter.setItems(approves);
    }

    @Override
    public void onError(String error, int type) {
        listView.onRefreshComplete();
        // Restores the previous page after a failed later-page request so it can be requested
        // again.
        if (page > 1) {
            page--;
        }
        ToastUtils.show(getActivity(), ""+error);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        OAApproveListBean approve = (OAApproveListBean) adapterView.getItemAtPosition(position);
        Bundle params = new Bundle();
        // Opened without a result, so returning from the details screen does not reload this list.
        params.putBoolean("extra:status", false);
        params.putParcelable("extra:bean", approve);
        openActivityWithBundle(ApproveDetailsActivity.class, params);
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        page = 1;
        loadPage(1);
    }

    @Override
    public void onLastItemVisible() {
        // With 20 per page, 15 approvals on page 1 shows the no-more-data toast, while 20
        // approvals raises page to 2 and requests it.
        if (approves.size() < (page * 20)) {
            ToastUtils.show(getActivity(), "没有更多数据");
        } else {
            page ++;
            loadPage(page);
        }
    }
}
