/*
 * Shows the management items for one of five areas chosen by "extra:index". Each item opens a
 * screen only when the caller's permission codes in "extra:list" allow it. Company and function
 * items check codes, and every checked item accepts "1"; announcement, task and vote items open
 * without a check. Some items reopen this activity with a new index, title and the same codes, so
 * areas nest: company item 2 leads to the function area, and function items 3 to 5 lead to the
 * announcement, task and vote areas. With no codes the screen shows a toast and stays empty.
 */
package com.app.dpw.oa.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.app.dpw.R;
import com.app.dpw.oa.adapter.OaManageAdapter;
import com.app.dpw.utils.TitleBar;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ToastUtils;
import com.app.library.widget.pulltorefresh.PullToRefreshBase;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 功能:管理
 */
public class OAManageActivity extends BaseActivity implements View.OnClickListener,
    AdapterView.OnItemClickListener {

  private PullToRefreshListView listView;

  private OaManageAdapter adapter;

  private TitleBar titleBar;

  /**
   * The caller's codes, copied here and passed unchanged to nested management screens.
   */
  private ArrayList<String> permissionCodes;

  // 0是公司信息管理 1是功能管理, 2是公告管理,3是任务管理,4是投票管理
  private int index = -1;

  @Override protected void initContent(Bundle savedInstanceState, String title) {
    setContentView(R.layout.oa_activity_list);
  }

  @Override protected void initViews() {
    listView = (PullToRefreshListView) findViewById(R.id.list);
    // The listener sits on the inner ListView. onItemClick subtracts one from the positions it
    // reports before mapping them to items.
    listView.getRefreshableView().setOnItemClickListener(this);
    // Pull-to-refresh is turned off because the item list is fixed.
    listView.setMode(PullToRefreshBase.Mode.DISABLED);
  }

  @Override protected void initData() {
    titleBar = new TitleBar(this);
    titleBar.setLeftText(R.string.back).setLeftClickListener(this).getTitleBar();
    permissionCodes = new ArrayList<String>();
    Bundle bundle = getIntent().getExtras();
    String title = bundle.getString("extra:title");
    ArrayList<String> tempCodes = bundle.getStringArrayList("extra:list");
    // Returning here leaves no adapter and index at -1, so the list is empty and clicks match no
    // area.
    if (tempCodes == null || tempCodes.size() < 1) {
      ToastUtils.show(this, "你没有管理权限");
      return;
    }

    if (permissionCodes != null && permissionCodes.size() > 0) {
      permissionCodes.clear();
    }

    permissionCodes.addAll(tempCodes);

    titleBar.setTitle(title);
    index = bundle.getInt("extra:index");
    adapter = new OaManageAdapter(this);
    listView.setAdapter(adapter);
    // getManageTitles returns null for an index outside 0 to 4 or an empty resource array.
    adapter.setItems(getManageTitles(index));
  }

  private List<String> getManageTitles(int index) {
    String[] titles = null;
    switch (index) {
      case 0:
        titles = getResources().getStringArray(R.array.oa_company_management);
        break;
      case 1:
        titles = getResources().getStringArray(R.array.oa_funcion_management);
        break;
      case 2:
        titles = getResources().getStringArray(R.array.oa_announcement_manage);
        break;
      case 3:
        titles = getResources().getStringArray(R.array.oa_task_manage);
        break;
      case 4:
        titles = getResources().getStringArray(R.array.oa_vote_manage);
        break;
    }
    // Gives null rather than an empty list when no titles apply.
    return titles != null && titles.length >= 1 ? Arrays.asList(titles) : null;
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.left_tv:
        finish();
        break;
    }
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // Example: in area 1, tapping the row reported at position 2 runs function item 1, the sign-in
    // management check.
    switch (index) {
      case 0:
        handleCompanyItem(position - 1);
        break;
      case 1:
        handleFunctionItem(position - 1);
        break;
      case 2:
        handleAnnouncementItem(position - 1);
        break;
      case 3:
        handleTaskItem(position - 1);
        break;
      case 4:
        handleVoteItem(position - 1);
        break;
    }
  }

  private void handleCompanyItem(int itemIndex) {
    switch (itemIndex) {
      case 0:
        if (permissionCodes.contains("1")) {
          openActivity(OAPermissionActivity.class);
        } else {
          ToastUtils.show(this, "您没有权限");
        }
        break;
      case 1:
        if (permissionCodes.contains("1") || permissionCodes.contains("3") || permissionCodes.contains("4")) {

        } else {
          ToastUtils.show(this, "您没有权限");
        }
        break;
      case 2:
        // These codes are the union of what the function items accept: 1, 8; 1, 6, 12; 1, 13; 1,
        // 5; 1, 7; 1, 14. So the function area opens whenever at least one of its items could be
        // used.
        if (permissionCodes.contains("1") || permissionCodes.contains("5") ||
            permissionCodes.contains("6") || permissionCodes.contains("7") ||
            permissionCodes.contains("8") || permissionCodes.contains("12") ||
            permissionCodes.contains("13") || permissionCodes.contains("14")) {
          Bundle bundle = new Bundle();
          bundle.putInt("extra:index", 1);
          bundle.putString("extra:title", getString(R.string.function_management));
          // The same code list is passed on, so the nested area checks the same permissions.
          bundle.putStringArrayList("extra:list", permissionCodes);
          openActivityWithBundle(OAManageActivity.class, bundle);
        } else {
          ToastUtils.show(this, "您没有权限");
        }
        break;
    }
  }

  private void handleFunctionItem(int itemIndex) {
    switch (itemIndex) {
      case 0:
        if (permissionCodes.contains("1") || permissionCodes.contains("8")) {
          openActivity(OAManageCommonUseActivity.class);
        } else {
          ToastUtils.show(this, "您没有权限");
        }
        break;
      case 1:
        if (permissionCodes.contains("1") || permissionCodes.contains("6")
            || permissionCodes.contains("12")) {
          Bundle bundle = new Bundle();
          // The sign-in screen gets the codes along with it.
          bundle.putStringArrayList("extra:list", permissionCodes);
          openActivityWithBundle(OASignInManageActivity.class, bundle);
        } else {
          ToastUtils.show(this, "您没有权限");
        }
        break;
      case 2:
        if (permissionCodes.contains("1") || permissionCodes.contains("13")) {
          openActivity(OALogManageActivity.class);
        } else {
          ToastUtils.show(this, "您没有权限");
        }
        break;
      case 3:
        if (permissionCodes.contains("1") || permissionCodes.contains("5")) {
          Bundle bundle = new Bundle();
          bundle.putInt("extra:index", 2);
          bundle.putString("extra:title", getString(R.string.notice_management));
          bundle.putStringArrayList("extra:list", permissionCodes);
          openActivityWithBundle(OAManageActivity.class, bundle);
        } else {
          ToastUtils.show(this, "您没有权限");
        }
        break;
      case 4:
        if (permissionCodes.contains("1") || permissionCodes.contains("7")) {
          Bundle bundle = new Bundle();
          bundle.putInt("extra:index", 3);
          bundle.putString("extra:title", getString(R.string.assigned_task_management));
          bundle.putStringArrayList("extra:list", permissionCodes);
          openActivityWithBundle(OAManageActivity.class, bundle);
        } else {
          ToastUtils.show(this, "您没有权限");
        }
        break;
      case 5:
        if (permissionCodes.contains("1") || permissionCodes.contains("14")) {
          Bundle bundle = new Bundle();
          bundle.putInt("extra:index", 4);
          bundle.putString("extra:title", getString(R.string.vote_management));
          bundle.putStringArrayList("extra:list", permissionCodes);
          openActivityWithBundle(OAManageActivity.class, bundle);
        } else {
          ToastUtils.show(this, "您没有权限");
        }
        break;
    }
  }

  private void handleAnnouncementItem(int itemIndex) {
    switch (itemIndex) {
      case 0:
        openActivity(OAAnnouncementManageActivity.class);
        break;
      case 1:
        Bundle announcePermission = new Bundle();
        // "5" is the code that lets function item 3 open the announcement area. The permission
        // screen receives it with its label.
        announcePermission.putString("extra:id", "5");
        announcePermission.putString("extra:content", "公告发布");
        openActivityWithBundle(OAPermissionManageActivity.class, announcePermission);
        break;
    }
  }

  private void handleTaskItem(int itemIndex) {
    switch (itemIndex) {
      case 0:
        Bundle announcePermission = new Bundle();
        // "7" matches the code that lets function item 4 open the task area.
        announcePermission.putString("extra:id", "7");
        announcePermission.putString("extra:content", "任务交办");
        openActivityWithBundle(OAPermissionManageActivity.class, announcePermission);
        break;
    }
  }

  private void handleVoteItem(int itemIndex) {
    switch (itemIndex) {
      case 0:
        Bundle voteBundle = new Bundle();
        // "14" matches the code that lets function item 5 open the vote area.
        voteBundle.putString("extra:id", "14");
        voteBundle.putString("extra:content", "投票免审核权限");
        openActivityWithBundle(OAPermissionManageActivity.class, voteBundle);
        break;
      case 1:
        openActivity(OAVoteManageActivity.class);
        break;
    }
  }
}
