/*
 * Shows one log in full. initData takes the log id from the extra:id extra, which must be present,
 * and requests the log through LogDetailsRequest; onLogDetailsLoaded then fills the views. The
 * log's type chooses which sections are shown and how they are labelled: 1 (daily) shows only
 * content, while 2 (weekly) and 3 (monthly) also show summary and plan with week or month labels.
 * The remark and picture sections appear only when they have data, and errors only raise a toast.
 */
package com.app.dpw.oa.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.adapter.PictureAdapter;
import com.app.dpw.oa.bean.OALogDetailsBean;
import com.app.dpw.oa.request.LogDetailsRequest;
import com.app.dpw.oa.util.DateUtils;
import com.app.dpw.oa.util.ImageLoaderUtils;
import com.app.dpw.utils.TitleBar;
import com.app.dpw.widget.UnScrollGridView;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ToastUtils;

import java.util.ArrayList;

/**
 * <p>
 * Title: OALogDetailsActivity
 * </p>
 * <p>
 * Description: OA日志 日志详情页面
 * </p>
 */
public class OALogDetailsActivity extends BaseActivity implements View.OnClickListener,
        LogDetailsRequest.LogDetailsListener {

    private ImageView avatarView;
    private TextView nameView;
    private TextView dateView;
    private TextView titleView;
    private LinearLayout contentLayout;
    private TextView contentLabel;
    private TextView contentText;
    private LinearLayout summaryLayout;
    private TextView summaryLabel;
    private TextView summaryText;
    private LinearLayout planLayout;
    private TextView planLabel;
    private TextView planText;
    private LinearLayout remarkLayout;
    private TextView remarkText;
    /**
     * Grid of the log's picture addresses, fed through pictureAdapter and hidden when the log has
     * none.
     */
    private UnScrollGridView pictureGrid;
    /**
     * Kept as a field so the title can be set once the log arrives.
     */
    private TitleBar titleBar;
    private LogDetailsRequest logDetailsPresenter;
    private PictureAdapter pictureAdapter;

    @Override
    protected void initContent(Bundle savedInstanceState, String title) {
        setContentView(R.layout.oa_activity_log_details);
    }

    @Override
    protected void initViews() {
        // 头像
        avatarView = (ImageView) findViewById(R.id.log_avatar);
        // 名字
        nameView = (TextView) findViewById(R.id.log_tv_name);
        // 时间
        dateView = (TextView) findViewById(R.id.log_tv_date);
        // 标题
        titleView = (TextView) findViewById(R.id.log_tv_title);

        // 内容 -- 1.日 2.周 3.月
        contentLayout = (LinearLayout) findViewById(R.id.log_layout_content);
        contentLabel = (TextView) findViewById(R.id.log_tv_content);
        contentText = (TextView) findViewById(R.id.log_et_content); // 对应日,周,
        // 月，都显示在此文本框内

        // 摘要 -- 只显示周和月
        summaryLayout = (LinearLayout) findViewById(R.id.log_layout_summary);
        summaryLabel = (TextView) findViewById(R.id.log_tv_summary);
        summaryText = (TextView) findViewById(R.id.log_et_summary);

        //工作计划 -- 只显示周和月
        planLayout = (LinearLayout) findViewById(R.id.log_layout_plan);
        planLabel = (TextView) findViewById(R.id.log_tv_plan);
        planText = (TextView) findViewById(R.id.log_et_plan);

        // 备注-- 1.日 2.周 3.月
        remarkLayout = (LinearLayout) findViewById(R.id.log_layout_remark);
        remarkText = (TextView) findViewById(R.id.log_et_remark);
        // 图片
        pictureGrid = (UnScrollGridView) findViewById(R.id.log_grid_picture);
    }

    @Override
    protected void initData() {
        // OALogLaunchActivity opens this screen with the log id under extra:id.
        String logId = getIntent().getExtras().getString("extra:id");

        titleBar = new TitleBar(this);
        titleBar.setLeftText(R.string.back).setLeftClickListener(this).getTitleBar();
        // 图片Ad
        pictureAdapter = new PictureAdapter(this);
        pictureGrid.setAdapter(pictureAdapter);
        // Server
        logDetailsPresenter = new LogDetailsRequest(this);
        logDetailsPresenter.requestLogDetails(logId);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_tv:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onLogDetailsLoaded(OALogDetailsBean bean) {
        // A null result leaves the screen as inflated, with the default title bar.
        if (bean != null) {
            titleBar.setTitle(bean.member + "的日志");
            // 名字
            nameView.setText(TextUtils.isEmpty(bean.member) ? "" : bean.member);
            // 设置图像
            ImageLoaderUtils.displayImage(bean.avatar, avatarView);
            // 时间
            dateView.setText(DateUtils.formatSeconds(bean.time, "yyyy-MM-dd HH:mm"));
            // 标题
            titleView.setText(TextUtils.isEmpty(bean.title) ? "" : bean.title);
            // 所有类型都显示“完成工作”，故 内容必显
            // 内容/本日所完成工作/本周所完工作/本月所完成工作
            contentText.setText(TextUtils.isEmpty(bean.description) ? "" : bean.description);
            // 摘要
            summaryText.setText(TextUtils.isEmpty(bean.summary) ? "" : bean.summary);
            // 工作计划
            planText.setText(TextUtils.isEmpty(bean.plan) ? "" : bean.plan);
            // 备注
            String remark = bean.note;
            // The summary and plan texts above are set for every type, and the type switch below
            // decides whether they appear. The remark section depends only on having text.
            if (!TextUtils.isEmpty(remark)) {
                remarkLayout.setVisibility(View.VISIBLE);
                remarkText.setText(remark);
            } else {
                remarkLayout.setVisibility(View.GONE);
            }
            // 图片
            ArrayList<String> pictures = bean.pics;
            // An absent or empty picture list hides the grid.
            if (pictures != null && pictures.size() > 0) {
                pictureGrid.setVisibility(View.VISIBLE);
                pictureAdapter.setItems(pictures);
            } else {
                pictureGrid.setVisibility(View.GONE);
            }
            // 日志类型
            int type = TextUtils.isEmpty(bean.type) ? 0 : Integer.valueOf(bean.type);
            // An empty type maps to 0, which hits the default branch and leaves every section's
            // visibility and label as inflated. Example: type "2" shows content, summary and plan
            // with the weekly labels.
            switch (type) {
                case 1: // 日日志
                    // 所有类型都显示“内容”，故 内容必显,本日所完成工作
                    contentLayout.setVisibility(View.VISIBLE);
                    contentLabel.setText(R.string.content);
                    // 摘要 - 不显示
                    summaryLayout.setVisibility(View.GONE);
                    // 工作计划 - 不显示
                    planLayout.setVisibility(View.GONE);
                    break;
                case 2: // 周日志
                    // 内容 - 显示 ; 本周所完成工作
                    contentLayout.setVisibility(View.VISIBLE);
                    contentLabel.setText(R.string.work_done_this_week);
                    // 摘要 - 显示
                    summaryLayout.setVisibility(View.VISIBLE);
                    summaryLabel.setText(R.string.summary_of_the_work_week);
                    // 工作计划 - 显示
                    planLayout.setVisibility(View.VISIBLE);
                    planLabel.setText(R.string.this_week_work_plan);
                    break;
                case 3: // 月日志
                    // 内容 - 显示 ; 本月所完成工作
                    contentLayout.setVisibility(View.VISIBLE);
                    contentLabel.setText(R.string.this_month_to_complete_the_work);
                    // 摘要 - 显示
                    summaryLayout.setVisibility(View.VISIBLE);
                    summaryLabel.setText(R.string.summary_of_the_work_month);
                    // 工作计划 - 显示
                    planLayout.setVisibility(View.VISIBLE);
                    planLabel.setText(R.string.this_month_work_plan);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onError(String message, int status) {
        ToastUtils.show(this, "" + message);
    }
}
