/*
 * Shows one person's logs in three swipeable tabs (daily, weekly and monthly), each a fragment
 * created for that person's member_id. The person comes from the extra:log_people_info extra,
 * which must be present because initViews reads it first. Each tab has a new-message badge that is
 * shown when the matching day_new, week_new or month_new flag is 1. Selecting a page hides its
 * badge and reloads its fragment. On leaving, RESULT_OK is set if any flag was 1 at launch, since
 * the flags are only read here.
 */
package com.app.dpw.oa.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.app.dpw.R;
import com.app.dpw.oa.bean.OALogIndexBean;
import com.app.dpw.oa.fragment.OALogDetailDailyFragment;
import com.app.dpw.oa.fragment.OALogDetailMonthFragment;
import com.app.dpw.oa.fragment.OALogDetailWeeklyFragment;
import com.app.dpw.utils.TitleBar;
import com.app.library.activity.BaseFragmentActivity;
import com.app.library.common.SlidePagerCommon;

/**
 * 日志页面
 */
public class OALogDetailActivity extends BaseFragmentActivity implements ViewPager.OnPageChangeListener,
        View.OnClickListener {

    private ImageView dailyNewTag;

    private ImageView weekNewTag;

    private ImageView monthNewTag;

    private ViewPager viewPager;

    private SlidePagerCommon pagerHelper;

    private OALogIndexBean logPeople;

    private OALogDetailDailyFragment dailyFragment;
    private OALogDetailWeeklyFragment weeklyFragment;
    private OALogDetailMonthFragment monthlyFragment;

    /**
     * Stays set until the first idle scroll state has been seen, so that first idle event does not
     * hide the daily badge.
     */
    private boolean ignoreFirstScroll = true;

    @Override
    protected void initContent(Bundle savedInstanceState, String title) {
        setContentView(R.layout.oa_detail_activity);
    }

    @Override
    protected void initViews() {
        // Read here rather than in initData because the title needs member_name; every later
        // callback relies on this field being set.
        logPeople = getIntent().getParcelableExtra("extra:log_people_info");
        String member_name = logPeople.member_name;
        new TitleBar(this).setLeftIcon(R.drawable.nearby_back_ic).setLeftClickListener(this)
                .setTitle(member_name)
                .getTitleBar();
        dailyNewTag = (ImageView) findViewById(R.id.daily_new_message_tag);
        weekNewTag = (ImageView) findViewById(R.id.week_new_message_tag);
        monthNewTag = (ImageView) findViewById(R.id.month_new_message_tag);
    }

    @Override
    protected void initData() {
        String id = String.valueOf(logPeople.member_id);
        dailyFragment = OALogDetailDailyFragment.newInstance(id);
        weeklyFragment = OALogDetailWeeklyFragment.newInstance(id);
        monthlyFragment = OALogDetailMonthFragment.newInstance(id);

        pagerHelper = new SlidePagerCommon(this);
        pagerHelper.bindRadioButtons((RadioGroup) findViewById(R.id.radio_group),
                R.id.daily_rb, R.id.week_rb, R.id.month_rb);
        pagerHelper.setupWithViews(
                (ImageView) findViewById(R.id.cursor_iv), findViewById(R.id.daily_rl),
                findViewById(R.id.week_rl), findViewById(R.id.month_rl));
        viewPager = (ViewPager) findViewById(R.id.pager_view);
        // Fragment order matches the radio buttons and tab views bound above: position 0 is daily,
        // 1 weekly, 2 monthly.
        pagerHelper.setupWithFragments(getSupportFragmentManager(), viewPager, dailyFragment, weeklyFragment, monthlyFragment);
        pagerHelper.setPageChangeListener(this);

        // 更新新消息标签
        dailyNewTag.setVisibility((logPeople.day_new == 1) ? View.VISIBLE : View.GONE);
        weekNewTag.setVisibility((logPeople.week_new == 1) ? View.VISIBLE : View.GONE);
        monthNewTag.setVisibility((logPeople.month_new == 1) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            dailyNewTag.setVisibility(View.GONE);
            // 通知当前fragment
            dailyFragment.reload();
        } else if (position == 1) {
            weekNewTag.setVisibility(View.GONE);
            weeklyFragment.reload();
        } else if (position == 2) {
            monthNewTag.setVisibility(View.GONE);
            monthlyFragment.reload();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // state is the ViewPager scroll state: 0 idle, 1 dragging, 2 settling.
        if(state == 0) {
            if (ignoreFirstScroll) {// 忽略第1次的状态变化
                ignoreFirstScroll = false;
            } else {
                // The current page index is compared with the state value. So the daily badge is
                // hidden only when idle on page 0, the weekly one only while dragging on page 1,
                // and the monthly one only while settling on page 2.
                if (viewPager.getCurrentItem() == state) {
                    if (dailyFragment.isVisible()) {
                        dailyNewTag.setVisibility(View.GONE);
                    }
                }
            }
        }else if (state == 1) {
            if (viewPager.getCurrentItem() == state) {
                if (weeklyFragment.isVisible()) {
                    weekNewTag.setVisibility(View.GONE);
                }
            }
        }else if (state == 2) {
            if (viewPager.getCurrentItem() == state) {
                if (monthlyFragment.isVisible()) {
                    monthNewTag.setVisibility(View.GONE);
                }
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_iv:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // No result is set when none of the flags was 1, so the caller then gets the default
        // result.
        if(logPeople.day_new == 1 || logPeople.week_new == 1 || logPeople.month_new == 1) {
            setResult(RESULT_OK);
        }
        finish();
    }

}
