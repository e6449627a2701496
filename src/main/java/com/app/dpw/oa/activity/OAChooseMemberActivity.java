/*
 * Lists members in one of two modes chosen by "extra:status". Mode 1 requests the members of the
 * department in "extra:bean" from the server. Mode 2 shows the beans passed in "extra:list". Any
 * other value leaves the adapter empty. onInquire opens OASignQueryActivity for the member at the
 * given position, with its id and name plus the start and end times copied from this screen's
 * extras.
 */
package com.app.dpw.oa.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.app.dpw.R;
import com.app.dpw.oa.adapter.MemberSelectAdapter;
import com.app.dpw.oa.bean.OADepartmentListBean;
import com.app.dpw.oa.bean.OAMemberListBean;
import com.app.dpw.oa.request.MemberListRequest;
import com.app.dpw.utils.TitleBar;
import com.app.library.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 可选成员列表
 */
public class OAChooseMemberActivity extends BaseActivity implements View.OnClickListener, MemberSelectAdapter.OnInquireListener {

    private ListView listView;

    private MemberListRequest memberQuery;
    MemberSelectAdapter adapter;
    List<OAMemberListBean> members;
    private Bundle extras;


    @Override
    protected void initContent(Bundle savedInstanceState, String namespace) {
        setContentView(R.layout.oa_activity_choose_member);
    }

    @Override
    protected void initViews() {
        listView = (ListView) findViewById(R.id.list);
    }

    @Override
    protected void initData() {
        TitleBar titleBar = new TitleBar(this);
        titleBar.setTitleRes(R.string.member_list).setLeftText(R.string.back).setLeftClickListener(this).getTitleBar();

        memberQuery = new MemberListRequest();
        members = new ArrayList<OAMemberListBean>();
        adapter = new MemberSelectAdapter(this);
        listView.setAdapter(adapter);

        extras = getIntent().getExtras();
        // Extras must be present. getInt returns 0 when "extra:status" is missing, and 0 matches
        // no case.
        switch (extras.getInt("extra:status")) {
            case 1: {
                adapter.setMultiSelect(false);
                OADepartmentListBean parentDepartment = (OADepartmentListBean) extras.getParcelable("extra:bean");
                String departmentId = parentDepartment.id;
                loadMembers(departmentId);
                adapter.setInquireListener(this);
            } break;
            case 2: {
                adapter.setMultiSelect(false);
                if (members != null) {
                    members.clear();
                    // "extra:list" must be present in mode 2, because addAll is called on the
                    // result. The beans go into members, the same list the adapter shows.
                    ArrayList<OAMemberListBean> temppeople = extras.getParcelableArrayList("extra:list");
                    members.addAll(temppeople);
                }
                adapter.setItems(members);
                adapter.setInquireListener(this);
            } break;
        }
    }

    private void loadMembers(String departmentId) {

        // The department id and the fixed string arguments are passed through unchanged. Results
        // go to the ChooseMemberListener set on the request.
        memberQuery.loadMembersByDepartment(departmentId, "200", "1");
        memberQuery.setCallback(new ChooseMemberListener(this));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_tv:
                this.finish();
                break;
        }

    }

    @Override
    public void onInquire(int position) {
        Bundle bundle = new Bundle();
        // position is used as an index into members, so it must match the row order the adapter
        // shows.
        bundle.putString("extra:id", members.get(position).id);
        bundle.putString("extra:title", members.get(position).name);
        // The times are only forwarded. They are null when this screen was not given them.
        bundle.putString("extra:start_time", extras.getString("extra:start_time"));
        bundle.putString("extra:end_time", extras.getString("extra:end_time"));

        openActivityWithBundle(OASignQueryActivity.class, bundle);
    }
}
