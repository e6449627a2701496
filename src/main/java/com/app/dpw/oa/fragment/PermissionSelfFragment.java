/*
 * Loads one request of permissions (arguments "1000" and "1") in simple row mode and shows them
 * without paging. If the response holds an entry with id "1", only the first such entry is listed;
 * otherwise all entries are listed, sorted with PermissionTypeComparator. A LoadMoreFooter is
 * toggled for empty or failed results, and its retry listener calls loadData again through a weak
 * reference.
 */
package com.app.dpw.oa.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.app.dpw.R;
import com.app.dpw.oa.adapter.PermissionAdapter;
import com.app.dpw.oa.bean.OAPermissionListBean;
import com.app.dpw.oa.request.PermissionListRequest;
import com.app.dpw.oa.util.PermissionTypeComparator;
import com.app.dpw.oa.widget.LoadMoreFooter;
import com.app.library.activity.BaseFragment;
import com.app.library.utils.ToastUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PermissionSelfFragment extends BaseFragment implements PermissionListRequest.PermissionListCallback {

    private View rootView;
    private ListView listView;
    private PermissionAdapter adapter;
    private ArrayList<OAPermissionListBean> permissionList;
    private PermissionListRequest request;
    /**
     * Created after the first request has already been sent in initData.
     */
    private LoadMoreFooter loadingStatus;

    public static PermissionSelfFragment newInstance(){
        return new PermissionSelfFragment();
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, String nothing) {
        if (rootView == null){
            rootView = inflater.inflate(R.layout.fragment_permission_list, container, false);
        }
        return rootView;
    }

    @Override
    protected void initViews() {
        listView = (ListView ) rootView.findViewById(R.id.list);
    }

    @Override
    protected void initData() {
        permissionList = new ArrayList<>();
        adapter = new PermissionAdapter(getActivity());
        listView.setAdapter(adapter);
        request = new PermissionListRequest(this);
        loadData();
        loadingStatus = new LoadMoreFooter(getActivity());
    }

    /**
     * Switches the adapter to simple rows before each request, including retries.
     */
    final void loadData(){
        adapter.setSimpleMode(true);
        request.requestPermissionList("1000", "1");
    }

    @Override
    public void onPermissionListLoaded(List<OAPermissionListBean> beans) {
        // Each response replaces the previous rows.
        if (permissionList != null && permissionList.size() > 0){
            permissionList.clear();
        }
        if (beans != null && beans.size() > 0){
            boolean hasMasterPermission = false;
            for (OAPermissionListBean bean : beans){
                // Keeps only the first bean with id "1"; the flag makes later ones get skipped.
                if ("1".equals(bean.id) && !hasMasterPermission){
                    permissionList.add(bean);
                    hasMasterPermission = true;
                }
            }
            // With no id "1" entry, every bean is shown in comparator order. Example: ids 3, 1, 5
            // list only the id-1 bean, while ids 3, 5 list both, sorted.
            if(!hasMasterPermission){
                permissionList.addAll(beans);
                Collections.sort(permissionList, new PermissionTypeComparator());
            }
            loadingStatus.setVisible(false);
        }else {
            loadingStatus.setVisible(true).setMessage("没有更多数据...");
        }
        adapter.setItems(permissionList);
    }

    @Override
    public void onError(String error, int stateCode) {
        ToastUtils.show(getActivity(), error);
        // Shows the error toast and offers a retry that repeats loadData with the same arguments.
        loadingStatus.setVisible(true).setMessage("数据异常,请重新获取").setOnRetryClickListener(new PermissionSelfClickListener(this));
    }

    /**
     * Static and holding a WeakReference, so the click listener does not keep the fragment
     * reachable.
     */
    private static class PermissionSelfClickListener implements View.OnClickListener{
        WeakReference<PermissionSelfFragment> permissionSelfFragment;

        public PermissionSelfClickListener(PermissionSelfFragment permissionSelfFragment){
            this.permissionSelfFragment = new WeakReference<PermissionSelfFragment>(permissionSelfFragment);
        }

        @Override
        public void onClick(View v) {
            permissionSelfFragment.get().loadData();
        }
    }
}
