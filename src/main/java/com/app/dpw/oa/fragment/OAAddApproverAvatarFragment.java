/*
 * Holds approver members shown as avatars, four per row. The adapter's add action opens
 * OAApproverActivity in single-choice mode with request code 263. The returned member is appended,
 * entries with a repeated id are removed, and the adapter is reset from members. A tap on an
 * avatar removes it by position, and getMembers hands the live list to the caller.
 */
package com.app.dpw.oa.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.adapter.MemberAdapter;
import com.app.dpw.oa.activity.OAApproverActivity;
import com.app.dpw.oa.bean.OAMemberListBean;
import com.app.library.activity.BaseFragment;

import java.util.ArrayList;

/**
 * 添加审核人 ,添加/删除bean
 */
public class OAAddApproverAvatarFragment extends BaseFragment implements MemberAdapter.MemberActionListener{

    private View rootView;

    private RecyclerView recyclerView;

    private MemberAdapter adapter;
    private ArrayList<OAMemberListBean> members;

    public ArrayList<OAMemberListBean> getMembers() {
        return members;
    }

    public static OAAddApproverAvatarFragment newInstance(){
        return new OAAddApproverAvatarFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The list is created in onCreate, before any view exists, so getMembers returns a list
        // even before the grid is built.
        members = new ArrayList<>();
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, String layoutResourceName) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.oa_fragment_add_avatar, container, false);
        }
        return rootView;
    }

    @Override
    protected void initViews() {
        ((TextView)rootView.findViewById(R.id.avatar_title)).setText(R.string.click_picture_to_delete);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.avatar_recycler_view);
    }

    @Override
    protected void initData() {

        ApproverAvatarLayoutManager layoutManager = new ApproverAvatarLayoutManager(this,getActivity(),4);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new MemberAdapter(this, getActivity());
        recyclerView.setAdapter(adapter);

        adapter.setMembers(members);
    }

    @Override
    public void onAddMember() {

        Bundle bundle = new Bundle();
        // Asks the picker for status 0 in single-choice mode. Code 263 is matched in
        // onActivityResult.
        bundle.putInt("extra:status",0);
        bundle.putBoolean("extra:radio",true);
        openActivityForResultWithBundle(OAApproverActivity.class,bundle,263);
    }

    @Override
    public void onMemberRemove(int position) {
        members.remove(position);
        adapter.setMembers(members);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 263:
                    ArrayList<OAMemberListBean> datas = data.getParcelableArrayListExtra("extra:list");
                    if (datas != null && datas.size() > 0) {
                        // Only the first returned member is taken, even if the picker sends more.
                        members.add(datas.get(0));
                        //去重
                        for(int i=0;i<members.size()-1;i++){
                            // j walks down from the end, so removing index j does not shift the
                            // entries still to be checked. The earliest entry for each id is kept;
                            // for example, ids [a, b, a] lose index 2. Each id must be non-null,
                            // or equals throws NullPointerException.
                            for(int j=members.size()-1;j>i;j--){
                                if(members.get(j).id.equals(members.get(i).id)){
                                    members.remove(j);
                                }
                            }
                        }
                        adapter.setMembers(members);
                    }
                    break;
            }
        }

    }
}
