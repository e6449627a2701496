/*
 * Lets the user pick people to remove from a list of viewers passed in as a parcelable list. It
 * sends the picked ids through FollowMembersRequest and, on success, returns the people left
 * unpicked. Selection state lives in OaPermissionAdapter; this screen only toggles rows, reads the
 * chosen ids and, once the request succeeds, the unselected items. A loading indicator is shown
 * before the request and hidden here only on error, since success closes the screen.
 */
package com.app.dpw.oa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.app.dpw.R;
import com.app.dpw.oa.adapter.OaPermissionAdapter;
import com.app.dpw.oa.bean.OALogIndexBean;
import com.app.dpw.oa.request.FollowMembersRequest;
import com.app.dpw.utils.TitleBar;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ToastUtils;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;

/**
 * 删除查看人
 */
public class OADeleteAttentionListActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener,FollowMembersRequest.FollowMembersListener{
    private PullToRefreshListView listView;
    private ArrayList<OALogIndexBean> selectedPeople = new ArrayList<>();
    private OaPermissionAdapter adapter;
    private FollowMembersRequest presenter;

    @Override
    protected void initContent(Bundle savedInstanceState, String savedAccount) {
        setContentView(R.layout.oa_attention_delete_list_activity);
    }

    @Override
    protected void initViews() {
        listView = (PullToRefreshListView) findViewById(R.id.attention_people_list);

        TitleBar titleBar = new TitleBar(this);
        titleBar.setLeftText(R.string.back).setLeftClickListener(this)
                .setTitle("删除查看人").setRightTextRes(R.string.confirm).setRightClickListener(this).getTitleBar();
    }

    @Override
    protected void initData() {
        presenter = new FollowMembersRequest(this);
        // Replaces the empty list created at the field. The adapter is given this same list
        // instance, which onFollowsSaved later clears and refills.
        selectedPeople = getIntent().getParcelableArrayListExtra("extra:log_add_people_list");
        adapter = new OaPermissionAdapter(this);
        listView.setAdapter(adapter);
        adapter.setItems(selectedPeople);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list position is one ahead of the adapter index, so tapping position 1 toggles item
        // 0.
        adapter.toggleSelection(position-1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_tv:
                finish();
                break;
            case R.id.right_tv:
                // An empty id string means nothing is selected, so no request is sent.
                String ids = adapter.getSelectedIds();
                if(ids.isEmpty()){
                    ToastUtils.showToast(this,"您还未选择要删除的查看人信息");
                    return;
                }
                showLoading();
                presenter.requestFollowMembers(ids);
                break;
            default:
                break;
        }
    }

    @Override
    public void onFollowsSaved() {
        // Refills the caller's list with the rows not marked for deletion; for example, five
        // people with two selected leaves three. They go back under a different extra key than the
        // one read in initData.
        selectedPeople.clear();
        selectedPeople.addAll(adapter.getUnselectedItems());
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("extra_oa_attention_change_people", selectedPeople);
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public void onError(String e, int errorCode) {
        // The screen stays open with its selection intact, so the user can confirm again.
        ToastUtils.showToast(this,e);
        hideLoading();
    }
}
