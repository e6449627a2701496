/*
 * Lists tasks behind three filter popups (ranking, execution state and time) plus a publish menu.
 * initData builds the title bar, adding the right menu icon only when "extra:permission" is true.
 * It then calls loadTasks and builds the popups. Picking a filter option updates that button's
 * label, turns the position into a filter code, and calls loadTasks with all three current filters
 * and page "1". Results arrive in onSuccess, which replaces tasks and passes them to the adapter.
 * Tapping a task opens OATaskDetailsActivity with request code 0x100, and a RESULT_OK from it
 * calls loadTasks with no filters.
 */
package com.app.dpw.oa.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.adapter.TaskListAdapter;
import com.app.dpw.oa.bean.OATaskListBean;
import com.app.dpw.oa.request.TaskListRequest;
import com.app.dpw.utils.TitleBar;
import com.app.dpw.widget.MorePopupWindow;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ScreenUtil;
import com.app.library.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 任务列表.
 */
public class OATaskListActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, TaskListRequest.TaskListListener{
    private FrameLayout searchButton;    /* 搜索按钮 */
    private FrameLayout rankingButton;   /* 排名 */
    private FrameLayout executionButton; /* 状态 */
    private FrameLayout timeButton;      /* 时间 */
    private TextView rankingText;
    private TextView executionText;
    private TextView timeText;
    private ListView taskList;  /* 任务列表 */
    private TaskListAdapter taskAdapter;
    /**
     * These three lists are parallel and fixed in order: 0 ranking, 1 execution state, 2 time.
     * onClick and onItemClick index them by these positions, so the order in initFilterPopups must
     * match.
     */
    private ArrayList<MorePopupWindow> filterPopups;
    private ArrayList<ListView> filterLists;
    private ArrayList<String[]> filterOptions;
    private TaskListRequest presenter;
    /**
     * onSuccess refills this list, and onItemClick looks up a task's id in it by the tapped
     * position.
     */
    private List<OATaskListBean> tasks;
    /**
     * Each filter is a code string, with null meaning no filter. All three are passed together on
     * every load from a filter choice.
     */
    private String executionFilter = null;    /* 任务状态 */
    private String rankingFilter = null;      /* 排名方式 */
    private String timeFilter = null;         /* 时间筛选 */
    /**
     * Opened from the right title icon, which exists only when the launching intent granted
     * "extra:permission".
     */
    MorePopupWindow popupMenu;      /* 弹窗 */
    private ListView popupList;
    private TitleBar titleBar;      /* 标题栏 */
    /**
     * Holds the single entry 发布任务, whose taps go to OATaskListItemClickListener.
     */
    private ArrayList<String> popupItems = new ArrayList<>();

    @Override
    protected void initContent(Bundle savedInstanceState, String title) {
        setContentView(R.layout. oa_activity_task_list);
    }

    @Override
    protected void initViews() {
        searchButton  = (FrameLayout) findViewById(R.id.btn_search);
        rankingButton = (FrameLayout) findViewById(R.id.task_btn_ranking);
        executionButton = (FrameLayout) findViewById(R.id.task_btn_execution);
        timeButton = (FrameLayout) findViewById(R.id.task_btn_time);
        rankingText = (TextView) findViewById(R.id.task_tv_ranking);
        executionText = (TextView) findViewById(R.id.task_tv_execution);
        timeText = (TextView) findViewById(R.id.task_tv_time);
        taskList = (ListView) findViewById(R.id.task_list);
        searchButton.setOnClickListener(this);
        rankingButton.setOnClickListener(this);
        executionButton.setOnClickListener(this);
        timeButton.setOnClickListener(this);
        taskList.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        titleBar = new TitleBar(this);
        titleBar.setLeftText(R.string.back)
                .setLeftClickListener(this)
                .setTitleRes(R.string.assigned_task)
                .getTitleBar();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            boolean isPublish = bundle.getBoolean("extra:permission");
            // Bundle.getBoolean returns false when the key is absent, so without the flag no menu
            // icon is added.
            if(isPublish) {
                titleBar.setRightIcon(R.drawable. oa_icon_more)
                        .setRightClickListener(this)
                        .getTitleBar();
            }
        }
        taskAdapter = new TaskListAdapter(this);
        taskList.setAdapter(taskAdapter);
        tasks = new ArrayList<>();
        presenter = new TaskListRequest(this);
        loadTasks(executionFilter, rankingFilter, timeFilter,"1");
        // The filter popups must be built before any filter tap, since onClick and onItemClick
        // index filterPopups and filterLists directly.
        initFilterPopups();
        initPopupMenu();
    }
    /**
     * 加载数据
     */
    private void loadTasks(String status, String rank, String time, String page) {

    }
    /**
     * 创建筛选弹窗
     */
    private void initFilterPopups() {
        filterPopups = new ArrayList<>();
        filterLists = new ArrayList<>();
        filterOptions = new ArrayList<>();
        Resources resources = getResources();
        filterOptions.add(resources.getStringArray(R.array.oa_task_ranking));   /* 排名顺序 */
        filterOptions.add(resources.getStringArray(R.array.oa_task_execution)); /* 任务状态 */
        filterOptions.add(resources.getStringArray(R.array.oa_task_time));      /* 任务时间 */
        LayoutInflater inflater = LayoutInflater.from(this);
        // Each filter popup is a third of the screen wide. On a 1080 px screen that is 360 px.
        int formWidth = ScreenUtil.getInstance().getScreenWidth()/3;
        for (int i=0; i<filterOptions.size(); i++) {
            View view = inflater.inflate(R.layout. oa_popup_task, null);
            MorePopupWindow popupWindow = new MorePopupWindow(this, view);
            popupWindow.setWidth(formWidth);
            filterPopups.add(popupWindow);
            // The inflated layout's root is itself the ListView, which is why the root view is
            // cast directly.
            filterLists.add((ListView) view);
            filterLists.get(i).setOnItemClickListener(this);
            // Options keep the order of the string resource array, so a tapped position maps
            // straight to the codes chosen in onItemClick.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout. oa_item_text, R.id.text, Arrays.asList(filterOptions.get(i)));
            filterLists.get(i).setAdapter(adapter);
        }
    }

    private void initPopupMenu() {
        View view = LayoutInflater.from(this).inflate(R. layout.oa_popup_task_details, null);
        popupMenu = new MorePopupWindow(this, view);
        popupMenu.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        popupMenu.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        popupList = (ListView) view.findViewById(R.id.popup_list);
        popupList.setOnItemClickListener(new OATaskListItemClickListener(this));
        view.setOnTouchListener(new OATaskListTouchListener(this));
        popupItems.add("发布任务");
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout. oa_item_text2, R.id.text, popupItems);
        popupList.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        // The bundle is filled only for the search button, which passes the title that
        // OASearchActivity receives.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.btn_search:    // 【搜索】按钮被点击
                bundle.putString("extra:title", "任务交办");
                openActivityWithBundle(OASearchActivity.class, bundle);
                break;
            case R.id.left_tv:    /* 【返回】按钮被点击 */
                finish();
                break;
            case R.id.right_iv:
                popupMenu.show(v, true, 0, 0);
                break;
            case R.id.task_btn_ranking:    // 【排名】按钮被点击
                filterPopups.get(0).show(v, true, 0, 0);
                break;
            case R.id.task_btn_execution:    // 【状态】被点击
                filterPopups.get(1).show(v, true, 0, 0);
                break;
            case R.id.task_btn_time:    // 【时间】被点击
                filterPopups.get(2).show(v, true, 0, 0);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent == filterLists.get(0)) {
            rankingText.setText(filterOptions.get(0)[position]);   /* 显示筛选选项 */
            filterPopups.get(0).dismiss();   /* 关闭[排名]弹窗 */
            // Position 0 clears the ranking, 1 sends "2", 2 sends "1", 3 sends "3" and 4 sends
            // "4". Any later position keeps the previous rankingFilter but still reloads.
            switch (position) {         /* 排名方式 */
                case 0:
                    rankingFilter = null;
                    break;
                case 1:
                    rankingFilter = "2";
                    break;
                case 2:
                    rankingFilter = "1";
                    break;
                case 3:
                    rankingFilter = "3";
                    break;
                case 4:
                    rankingFilter = "4";
                    break;
                default:
                    break;
            }
            loadTasks(executionFilter, rankingFilter, timeFilter, "1");
        } else if (parent == filterLists.get(1)) {
            executionText.setText(filterOptions.get(1)[position]);   /* 显示筛选选项 */
            filterPopups.get(1).dismiss();   /* 关闭[状态]弹窗 */
            // The state code is the position plus one, so the first option sends "1". Unlike
            // ranking, no option clears this filter back to null.
            executionFilter = String.valueOf(position + 1);   /* 任务状态 */
            loadTasks(executionFilter, rankingFilter, timeFilter ,"1");
        } else if (parent == filterLists.get(2)) {
            timeText.setText(filterOptions.get(2)[position]);   /* 显示筛选选项 */
            filterPopups.get(2).dismiss();   /* 关闭[时间]弹窗 */
            // Same position-plus-one rule as the state filter: the third option sends "3".
            timeFilter = String.valueOf(position + 1);   /* 时间筛选 */
            loadTasks(executionFilter, rankingFilter, timeFilter, "1");
        } else if (parent == taskList) {
            Bundle bundle = new Bundle();
            // The tapped position indexes tasks directly, which holds because onSuccess hands the
            // adapter this same list.
            bundle.putString("extra:id", tasks.get(position).id);
            openActivityForResultWithBundle(OATaskDetailsActivity.class, bundle, 0x100);
        }
    }

    @Override
    public void onSuccess(List<OATaskListBean> beans) {
        // Each response replaces the whole list rather than appending to it.
        tasks.clear();
        tasks.addAll(beans);
        taskAdapter.setItems(tasks);
    }

    @Override
    public void onFailure(String errorMessage, int errorCode) {
        ToastUtils.show(this, "" +errorMessage);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK && requestCode == 0x100) {
            // This reload passes nulls rather than the stored filter fields. Those fields and
            // their labels keep their values, and the next filter choice sends them again.
            loadTasks(null, null, null, "1");
        }
    }
}
