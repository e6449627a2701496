/*
 * Lets the user pick members from a paged server list and returns them as the extra:list result.
 * Members passed in through extra:list count as already chosen: each loaded page marks matching
 * ids as checked, and on confirm any that were never loaded are added back unchanged. A member's
 * state flag is the checked mark, read by both the adapter and the confirm button. The extra:radio
 * flag switches clicks from toggling to single choice.
 */
package com.app.dpw.oa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.app.dpw.R;
import com.app.dpw.oa.adapter.MemberChooseAdapter;
import com.app.dpw.oa.bean.OAMemberListBean;
import com.app.dpw.oa.request.MemberListRequest;
import com.app.dpw.oa.widget.LoadMoreFooter;
import com.app.dpw.utils.TitleBar;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ToastUtils;
import com.app.library.widget.pulltorefresh.PullToRefreshBase;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Class: 选择成员
 */
public class ChooseMemberActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, MemberListRequest.MemberListCallback, PullToRefreshBase.OnLastItemVisibleListener, PullToRefreshBase.OnRefreshListener<ListView> {
    private PullToRefreshListView memberListView;
    /**
     * Next page to request, starting at 1. It advances only after a non-empty page arrives.
     */
    private int pageIndex = 1;
    /**
     * Set while a scroll-triggered load is running, so reaching the end of the list does not fire
     * duplicate requests.
     */
    private boolean loading;
    private ArrayList<OAMemberListBean> allMembers;
    /**
     * Members that still count as chosen. They re-check rows when pages load and keep chosen
     * members that were never loaded in the result.
     */
    private ArrayList<OAMemberListBean> selectedMembers;
    private MemberChooseAdapter memberAdapter;
    private boolean singleChoice = false;
    private MemberListRequest memberListLoader;
    private LoadMoreFooter emptyView;

    @Override
    protected void initContent(Bundle savedInstanceState, String title) {
        setContentView(R.layout.oa_choose_member_activity);
        new TitleBar(this).setLeftText(R.string.back).setLeftClickListener(this).setTitle("选择成员")
                .setRightTextRes(R.string.confirm).setRightClickListener(this).getTitleBar();
    }

    @Override
    protected void initViews() {
        memberListView = (PullToRefreshListView) findViewById(R.id.list);
        memberListView.setOnRefreshListener(this);
        memberListView.setOnLastItemVisibleListener(this);
        memberListView.getRefreshableView().setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        allMembers = new ArrayList<OAMemberListBean>();
        selectedMembers = new ArrayList<OAMemberListBean>();
        emptyView = new LoadMoreFooter(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            singleChoice = bundle.getBoolean("extra:radio");
            ArrayList<OAMemberListBean> selected = bundle.getParcelableArrayList("extra:list");
            if (selected != null && selected.size() > 0) {
                selectedMembers.addAll(selected);
            }
        }
        memberListLoader = new MemberListRequest();
        memberListLoader.setCallback(this);
        memberListLoader.loadMembers("20", pageIndex);
        memberAdapter = new MemberChooseAdapter(this);
        memberListView.setAdapter(memberAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_tv: // 返回按钮
                finish();
                break;
            case R.id.right_tv: // 保存按钮
                ArrayList<OAMemberListBean> saved = new ArrayList<OAMemberListBean>();
                // Checked loaded members come first, followed by chosen members that are absent
                // from the loaded pages, matched by id. If nothing is chosen, a toast is shown and
                // the screen stays open.
                for (OAMemberListBean bean : allMembers) {
                    if (bean.state) {
                        saved.add(bean);
                    }
                }
                for (OAMemberListBean selectedBean : selectedMembers) {
                    boolean loaded = false;
                    for (OAMemberListBean bean : allMembers) {
                        if (bean.id.equals(selectedBean.id)) {
                            loaded = true;
                            break;
                        }
                    }
                    if (!loaded) {
                        saved.add(selectedBean);
                    }
                }
                if (saved.size() < 1) {
                    ToastUtils.show(this, "请选择");
                    break;
                }
                // The launch intent is reused as the result, so its original extras go back along
                // with the new list.
                Intent intent = getIntent();
                intent.putParcelableArrayListExtra("extra:list", saved);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public void onMembersLoaded(List<OAMemberListBean> members) {
        memberListView.onRefreshComplete();
        loading = false;
        // A first-page response replaces the list, which is how pull-to-refresh resets it.
        if (pageIndex == 1 && allMembers.size() > 0) {
            allMembers.clear();
        }
        if (members != null && members.size() > 0) {
            pageIndex++;
            allMembers.addAll(members);
        }
        // Re-applies the checked marks by id, so earlier choices survive paging and refresh.
        if (selectedMembers.size() > 0) {
            for (int i = allMembers.size() - 1; i >= 0; i--) {
                OAMemberListBean bean = allMembers.get(i);
                for (int j = 0; j < selectedMembers.size(); j++) {
                    if (bean.id.equals(selectedMembers.get(j).id)) {
                        bean.state = true;
                    }
                }
            }
        }
        if (allMembers.size() > 0) {
            emptyView.setVisible(false);
        } else {
            emptyView.setVisible(true).setMessage("没有数据了...");
        }
        memberAdapter.setItems(allMembers);
    }

    @Override
    public void onError(String message, int code) {
        memberListView.onRefreshComplete();
        // Clearing loading lets the next scroll to the end retry the same page.
        loading = false;
        ToastUtils.show(this, message);
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        pageIndex = 1;
        memberListLoader.loadMembers("20", pageIndex);
    }

    @Override
    public void onLastItemVisible() {
        // Another page is requested only if every earlier page was full. For example, after two
        // pages of 20, pageIndex is 3 and 40 >= 40 loads more. If the second page held 15, then 35
        // < 40 and paging stops.
        if (!loading && allMembers.size() >= ((pageIndex - 1) * 20)) {
            loading = true;
            memberListLoader.loadMembers("20", pageIndex);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        OAMemberListBean bean = (OAMemberListBean) parent.getItemAtPosition(position);
        // Unchecking a chosen member removes it from selectedMembers; otherwise the next page load
        // would mark it checked again.
        for (int i = selectedMembers.size() - 1; i >= 0; i--) {
            if (selectedMembers.get(i).id.equals(bean.id)) {
                if (bean.state) {
                    selectedMembers.remove(i);
                }
            }
        }
        // Single choice clears every other mark and every earlier choice, so only the clicked
        // member stays checked.
        if (singleChoice) {
            selectedMembers.clear();
            for (OAMemberListBean member : allMembers) {
                member.state = false;
            }
            bean.state = true;
        } else {
            bean.state = !bean.state;
        }
        memberAdapter.setItems(allMembers);
    }
}
