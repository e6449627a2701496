/*
 * Keeps a list of approver members chosen in OAChooseMemberActivity and shows it through
 * MemberAdapter, whose remove callback deletes an entry. The list is created in onCreate rather
 * than with the view, so getMembers works before the view exists and the selection survives view
 * recreation. Each change is pushed to the adapter through setMembers.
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
import com.app.dpw.oa.activity.OAChooseMemberActivity;
import com.app.dpw.oa.bean.OAMemberListBean;
import com.app.library.activity.BaseFragment;

import java.util.ArrayList;

public class OAApproveAvatarFragment extends BaseFragment implements MemberAdapter.MemberActionListener{

    private View rootView;
    private RecyclerView recyclerView;
    private MemberAdapter adapter;
    private ArrayList<OAMemberListBean> members;

    public ArrayList<OAMemberListBean> getMembers() {
        return members;
    }

    public static OAApproveAvatarFragment newInstance() {
        return new OAApproveAvatarFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        members = new ArrayList<>();
    }

    @Override
    protected View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle, String s) {
        if (rootView == null) {
            rootView = layoutInflater.inflate(R.layout.oa_fragment_add_avatar, viewGroup, false);
        }
        return rootView;
    }

    @Override
    protected void initViews() {
        TextView title = (TextView) rootView.findViewById(R.id.avatar_title);
        title.setText(R.string.click_picture_to_delete);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.avatar_recycler_view);
    }

    @Override
    protected void initData() {
        ApproveAvatarLayoutManager manager = new ApproveAvatarLayoutManager(this, getActivity(), 4);
        recyclerView.setLayoutManager(manager);
        adapter = new MemberAdapter(this, getActivity());
        recyclerView.setAdapter(adapter);
        adapter.setMembers(members);
    }

    @Override
    public void onAddMember() {
        Bundle bundle = new Bundle();
        bundle.putInt("extra:status", 0);
        bundle.putBoolean("extra:radio", true);
        // The chooser's result comes back under request code 263 in onActivityResult.
        openActivityForResultWithBundle(OAChooseMemberActivity.class, bundle, 263);
    }

    @Override
    public void onMemberRemove(int position) {
        // The adapter position is used directly as an index into members, the list last handed to
        // the adapter.
        members.remove(position);
        adapter.setMembers(members);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case 263:
                        ArrayList<OAMemberListBean> newMembers = data.getParcelableArrayListExtra("extra:list");
                        // Only the first member of the returned list is added. A null or empty
                        // result leaves the list as it was.
                        if (newMembers != null && newMembers.size() > 0) {
                            //加入新成员，并去除重复的成员
                            members.add(newMembers.get(0));
                            // Keeps the earliest member for each id. For [A, B] plus a re-picked
                            // B, the list becomes [A, B, B], and at i = 1 the inner loop removes
                            // index 2, leaving [A, B]. Walking j downward means a removal never
                            // shifts an index still to be checked.
                            for (int i=0; i<members.size()-1; i++) {
                                for (int j=members.size()-1; j>i; j--) {
                                    if (members.get(j).id.equals(members.get(i).id)) {
                                        members.remove(j);
                                    }
                                }
                            }
                            adapter.setMembers(members);
                        }
                        break;
                }
                break;
        }
    }
}
