/*
 * Shows a titled grid of avatars whose title and list both come from the fragment arguments. It
 * reuses the same layout file as the approver picker.
 */
package com.app.dpw.oa.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.adapter.AvatarHorizontalAdapter;
import com.app.dpw.oa.bean.OAAvatarBean;
import com.app.dpw.oa.util.MeasuringGridLayoutManager;
import com.app.library.activity.BaseFragment;

import java.util.ArrayList;

public class OAAvatarFragment extends BaseFragment {

    private View rootView;
    private AvatarHorizontalAdapter adapter;
    private String title;
    private TextView titleView;
    private RecyclerView recyclerView;
    private ArrayList<OAAvatarBean> avatars;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments carrying "extra:title" and "extra:list" must be set before onCreate. Without
        // an arguments bundle, this line throws NullPointerException.
        Bundle bundle = getArguments();
        title = bundle.getString("extra:title");
        avatars = bundle.getParcelableArrayList("extra:list");
    }

    @Override
    protected View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle, String s) {
        // The inflated view is cached in rootView and returned again on later calls.
        if (rootView == null) {
            rootView = layoutInflater.inflate(R.layout.oa_fragment_add_avatar, viewGroup, false);
        }
        return rootView;
    }

    @Override
    protected void initViews() {
        titleView = (TextView) rootView.findViewById(R.id.avatar_title);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.avatar_recycler_view);
        titleView.setText(title);
    }

    @Override
    protected void initData() {
        MeasuringGridLayoutManager manager = new MeasuringGridLayoutManager(getActivity(), 6);
        recyclerView.setLayoutManager(manager);
        // The adapter receives the list read in onCreate, so initData depends on onCreate having
        // run.
        adapter = new AvatarHorizontalAdapter(getActivity(), avatars);
        recyclerView.setAdapter(adapter);

    }
}
