/*
 * Shows a paged, pull-to-refresh list of log entries with a title-bar popup for creating daily,
 * weekly or monthly logs, or opening a list of followed people. initData asks
 * RosterDetailPresenter for the current user's roster details, with results going to
 * LogRosterListener, and asks LogIndexRequest for page 1, whose callbacks onLogsLoaded and onError
 * update the list. Paging keeps its position in static pageIndex: pull-down resets it to 1, and
 * reaching the last item requests the next page unless the previous page came back short. The
 * popup exists only after showPopup has built it from roster details, so the settings icon does
 * nothing until then.
 */
package com.app.dpw.oa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.app.dpw.R;
import com.app.dpw.oa.adapter.LogIndexAdapter;
import com.app.dpw.oa.bean.OALogIndexBean;
import com.app.dpw.oa.bean.OARosterDetailsBean;
import com.app.dpw.oa.request.LogIndexRequest;
import com.app.dpw.oa.request.RosterDetailPresenter;
import com.app.dpw.oa.widget.LoadMoreFooter;
import com.app.dpw.session.ConfigPrefs;
import com.app.dpw.utils.TitleBar;
import com.app.dpw.widget.MorePopupWindow;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ToastUtils;
import com.app.library.widget.pulltorefresh.PullToRefreshBase;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class OALogActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, LogIndexRequest.LogIndexListener,
        PullToRefreshBase.OnRefreshListener, PullToRefreshBase.OnLastItemVisibleListener {


    private PullToRefreshListView listView;
    private LogIndexAdapter logAdapter;

    /**
     * Static, so these are shared by every instance of this activity and outlive it. onRefresh
     * and initData reset pageIndex to 1.
     */
    static int pageSize = 20;
    static int pageIndex = 1;
    /**
     * Read in onItemClick to decide the is_member extra, and checked for null there first.
     */
    OARosterDetailsBean rosterDetails;
    MorePopupWindow popupMenu;
    private ListView popupList;
    /**
     * Built in showPopup; its positions match the cases switched on in onItemClick.
     */
    private String[] menuItems; //菜单项
    private LoadMoreFooter statusView; //加载更多状态视图
    LogIndexRequest logRequest;
    private RosterDetailPresenter rosterRequest;

    /**
     * Holds every loaded entry across pages, so the follow list can be handed the full set.
     */
    private ArrayList<OALogIndexBean> logs = new ArrayList<>(); //日志列表


    @Override
    protected void initContent(Bundle savedInstanceState, String title) {
        setContentView(R.layout.oa_announcement_activity);
        new TitleBar(this).setLeftText(R.string.back).setLeftClickListener(this).setTitleRes(R.string.log).setRightIcon(R.drawable.icon_setting).setRightClickListener(this).getTitleBar();
    }

    @Override
    protected void initViews() {
        listView = (PullToRefreshListView) findViewById(R.id.list);
        // PULL_FROM_START enables pull-down refresh (onRefresh); onLastItemVisible drives paging.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        logAdapter = new LogIndexAdapter(this);
        listView.setAdapter(logAdapter);
        listView.setOnRefreshListener(this);
        listView.setOnLastItemVisibleListener(this);
        listView.setVisibility(View.VISIBLE);


    }

    @Override
    protected void initData() {
        rosterRequest = new RosterDetailPresenter(new LogRosterListener(this));
        ConfigPrefs pref = ConfigPrefs.getInstance();
        rosterRequest.loadDetails(pref.getUserId());
        logRequest = new LogIndexRequest(this);
        pageIndex = 1;
        // Requests the first page of pageSize entries; both values go out as strings.
        logRequest.requestLogIndex(String.valueOf(pageSize), String.valueOf(pageIndex)); //请求日志列表
        statusView = new LoadMoreFooter(this);
    }

    /**
     * Builds a new full-screen popup on each call, replacing any previous one, with menu entries
     * chosen by the user's role.
     */
    void showPopup(OARosterDetailsBean datas) { //弹出菜单
        View contentView = LayoutInflater.from(this).inflate(R.layout.oa_popup_task_details, null); //布局

        popupMenu = new MorePopupWindow(this, contentView);
        popupMenu.setWidth(LinearLayout.LayoutParams.MATCH_PARENT); //宽为父视图
        popupMenu.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);

        popupList = (ListView) contentView.findViewById(R.id.popup_list);
        popupList.setOnItemClickListener(this);
        contentView.setOnTouchListener(new LogTouchListener(this));

        // A plain member (is_charger 0 and is_admin "0") gets three create entries; a charger or
        // admin also gets the add-follow entry. If neither test matches, menuItems keeps its
        // previous value.
        if (datas.is_charger == 0 && datas.is_admin.equals("0")) //不是管理员,不是负责人
            menuItems = new String[]{
                    getString(R.string.oa_create_new_daily), //新建日报
                    getString(R.string.oa_create_new_weekly), //新建周报
                    getString(R.string.oa_create_new_month), //新建月报
            };
        else if (datas.is_charger == 1 || datas.is_admin.equals("1"))
            //负责人或管理员
            menuItems = new String[]{
                    getString(R.string.oa_create_new_daily), //新建日报
                    getString(R.string.oa_create_new_weekly), //新建周报
                    getString(R.string.oa_create_new_month), //新建月报
                    getString(R.string.oa_add_new_people), //关注添加
            };
        ArrayAdapter<String> popupAdapter = new ArrayAdapter<>(this,
                R.layout.oa_item_text2, R.id.text, menuItems);
        popupList.setAdapter(popupAdapter); //弹出菜单设置适配器
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // Only popupList registers this listener in this class; the check keeps other lists out.
        if (parent == popupList) {
            Bundle extras = new Bundle();
            extras.putString("extra:title", menuItems[position]); //标题
            // Positions 0 to 2 open the release page with status 1, 2 or 3; position 3 opens the
            // follow list and waits for its result.
            switch (position) {
                case 0: //日报
                    extras.putInt("extra:status", 1);
                    openActivityWithBundle(OALogReleaseActivity.class, extras); //打开发布页面
                    break;
                case 1: //周报
                    extras.putInt("extra:status", 2); //周报
                    openActivityWithBundle(OALogReleaseActivity.class, extras); //打开发布页面
                    break;
                case 2: //月报
                    extras.putInt("extra:status", 3); //月报
                    openActivityWithBundle(OALogReleaseActivity.class, extras); //打开发布页面
                    break;
                case 3: //关注添加
                    // The list extra is added only when entries are loaded, so the follow page may
                    // receive no list at all.
                    if (logs != null && logs.size() > 0) {
                        extras.putParcelableArrayList("extra:log_add_people_list", logs); //关注人
                    }
                    if (rosterDetails != null) {
                        // Only admins get the member flag; a charger who is not an admin does not.
                        if (rosterDetails.is_admin.equals("1")) {
                            extras.putBoolean("extra:is_member", true); //是成员
                        }
                    }
                    // Request code 256 is the one onActivityResult checks for.
                    openActivityForResultWithBundle(OAAttentionListActivity.class, extras, 256);
                    break;
                default:
                    break;
            }
            popupMenu.dismiss(); //popup消失
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_tv:
                finish();
                break;
            case R.id.right_iv: //显示右边项目弹出菜单
                // Null until showPopup has run, so an early tap does nothing.
                if (popupMenu != null) {
                    popupMenu.show(v, true, 0, 0);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onLogsLoaded(List<OALogIndexBean> results, boolean isDropDown) { //获取日志数据
        // Stops the refresh indicator whether this was a pull-down or a next-page load.
        listView.onRefreshComplete();
        if (isDropDown) {
            logs.clear();
            logs.addAll(results);
        } else {
            logs.addAll(results);
        }
        // Only the new page is passed; the flag tells the adapter whether to replace or append,
        // matching what was done to logs above.
        logAdapter.updateLogs(results, isDropDown); //数据累加
    }

    @Override
    public void onError(String errorMessage, int requestTag) {
        listView.onRefreshComplete();
        // Turns the footer into an error state with a retry handler and also shows the message as
        // a toast.
        statusView.setErrorState(true).setMessage("加载异常,请重新加载").setOnRetryClickListener(new LogClickListener(this)); //加载异常
        ToastUtils.show(OALogActivity.this, "" + errorMessage);
    }

    @Override
    public void onLastItemVisible() { //上拉加载更多
        // A count below pageSize × pageIndex means the last page came back short. With pageSize 20
        // and pageIndex 2, 35 items stop loading with a toast, while 40 items request page 3. An
        // empty adapter always asks for the next page.
        if (logAdapter.getCount() > 0 && logAdapter.getCount() < pageSize * pageIndex) {
            ToastUtils.show(OALogActivity.this, "没有更多数据了");
        } else {
            pageIndex++; //页面从1开始
            logRequest.requestLogIndex(String.valueOf(pageSize), String.valueOf(pageIndex)); //加载更多请求
        }
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        // Back to page 1 so the reload starts again from the first page.
        pageIndex = 1; //将页面重置为1
        logRequest.requestLogIndex(String.valueOf(pageSize), String.valueOf(pageIndex));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (resultCode) {
                case RESULT_OK:
                    switch (requestCode) {
                        case 256: //添加成员已经返回
                            // Returning from the follow list with RESULT_OK makes the log list
                            // visible again.
                            showView(listView); //显示列表
                            break;
                    }
                    break;
            }
        }
    }
}
