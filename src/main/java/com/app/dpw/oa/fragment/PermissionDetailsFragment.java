/*
 * Shows the permission list when a boolean passed through newInstance arguments is true, and a
 * placeholder view when it is false. When the flag is true, initData wires up the list and calls
 * request.getClient(). Results arrive in onPermissionListLoaded, which replaces the list contents
 * and sorts them with PermissionTypeComparator. Tapping an entry opens OAPermissionManageActivity
 * with its id and name, and an OK result from that screen reloads the list in the same way.
 */
package com.app.dpw.oa.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.app.dpw.R;
import com.app.dpw.oa.activity.OAPermissionManageActivity;
import com.app.dpw.oa.adapter.PermissionAdapter;
import com.app.dpw.oa.bean.OAPermissionListBean;
import com.app.dpw.oa.request.PermissionListRequest;
import com.app.dpw.oa.util.PermissionTypeComparator;
import com.app.library.activity.BaseFragment;
import com.app.library.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PermissionDetailsFragment extends BaseFragment implements
        AdapterView.OnItemClickListener, PermissionListRequest.PermissionListCallback {

    private View rootView;
    private FrameLayout emptyView;
    private ListView listView;
    private ArrayList<OAPermissionListBean> permissionList;
    private PermissionAdapter adapter;
    private PermissionListRequest request;
    /**
     * Read from the arguments in onCreate; stays false when no arguments were set, which shows the
     * placeholder.
     */
    private boolean hasPermission = false;

    public static PermissionDetailsFragment newInstance(boolean permission){
        PermissionDetailsFragment fragment = new PermissionDetailsFragment();
        Bundle bundle = new Bundle();
        // Stored in the arguments bundle so the flag survives when the framework re-creates the
        // fragment.
        bundle.putBoolean("extra:permission", permission);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null){
            hasPermission = bundle.getBoolean("extra:permission");
        }
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, String nothing) {
        // Inflated once; later calls return the cached root.
        if (rootView == null){
            rootView = inflater.inflate(R.layout.fragment_permission_list, container, false);
        }
        return rootView;
    }

    @Override
    protected void initViews() {
        emptyView = (FrameLayout ) rootView.findViewById(R.id.no_permission);
        listView = (ListView ) rootView.findViewById(R.id.list);
    }

    @Override
    protected void initData() {
        // Without permission only the placeholder shows; no adapter, list or request is created,
        // and nothing is loaded.
        if (!hasPermission){
            emptyView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            return;
        }
        emptyView.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
        listView.setOnItemClickListener(this);
        permissionList = new ArrayList<>();
        adapter = new PermissionAdapter(getActivity());
        listView.setAdapter(adapter);
        request = new PermissionListRequest(this);
        // Full (non-simple) rows are used here, set before each load.
        adapter.setSimpleMode(false);
        request.getClient();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        OAPermissionListBean bean = (OAPermissionListBean ) parent.getItemAtPosition(position);
        // Only the id and display name are passed, not the whole bean.
        bundle.putString("extra:id", bean.id);
        bundle.putString("extra:content", bean.name);
        openActivityForResultWithBundle(OAPermissionManageActivity.class, bundle, 256);
    }

    @Override
    public void onPermissionListLoaded(List<OAPermissionListBean> beans) {
        // The list is rebuilt from each response, so a reload after editing replaces the rows
        // rather than appending to them.
        if (permissionList != null && permissionList.size() > 0){
            permissionList.clear();
        }
        if (beans != null && beans.size() > 0){
            permissionList.addAll(beans);
        }
        // Sorts even when the response was empty, which hands the adapter an empty list.
        Collections.sort(permissionList, new PermissionTypeComparator());
        adapter.setItems(permissionList);
    }

    @Override
    public void onError(String error, int stateCode) {
        // The current rows stay on screen; no retry is offered.
        ToastUtils.show(getActivity(), "" + error);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result from the manage screen triggers a fresh load. request is non-null here,
        // because 256 is only started from a row tap, which needs permission.
        if (resultCode == Activity.RESULT_OK && requestCode == 256){
            adapter.setSimpleMode(false);
            request.getClient();
        }
    }
}
