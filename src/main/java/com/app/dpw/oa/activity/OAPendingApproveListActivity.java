/*
 * Approval screen with two tabs. A ViewPager shows OAUnApproveFragment on page 0 and
 * OAPendingApproveFragment on page 1. Two text tabs and an indicator image sit above the pager.
 * Both tab taps and page swipes recolor the tabs and slide the indicator between 0 and half the
 * screen width. When an approval is reported through onApproveResult, both fragments reload page 1
 * and needsRefresh is set. The back button then returns RESULT_OK to the caller.
 */
package com.app.dpw.oa.activity;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.fragment.OAPendingApproveFragment;
import com.app.dpw.oa.fragment.OAUnApproveFragment;
import com.app.dpw.utils.TitleBar;
import com.app.library.activity.BaseFragmentActivity;
import com.app.library.utils.ScreenUtil;

/**
 * @ClassName: OAPendingApproveListActivity
 * @Description: 代批审批
 */
public class OAPendingApproveListActivity extends BaseFragmentActivity implements ViewPager.OnPageChangeListener, View.OnClickListener, OAUnApproveFragment.OnApproveResultListener {

    private RelativeLayout leftButton;
    private RelativeLayout rightButton;

    private TextView pendingCountView;
    private TextView leftTab;
    private TextView rightTab;
    private ImageView indicator;
    private ViewPager viewPager;
    private OAUnApproveFragment unApproveFragment;
    private OAPendingApproveFragment pendingApproveFragment;
    /**
     * The width of one tab in pixels, used as the indicator's translationX for the right tab. For
     * example, a 1080-pixel screen gives 540.
     */
    private int halfWidth;

    /**
     * Once an approval happens this stays true for the life of the activity, and it decides
     * whether back reports RESULT_OK.
     */
    private boolean needsRefresh = false;
    @Override
    protected void initContent(Bundle savedInstanceState, String extraContent) {
        setContentView(R.layout.oa_pending_approve_list_activity);

        new TitleBar(this).
                setLeftText(R.string.back).setLeftClickListener(this).setTitleRes(R.string.my_approval).
                getTitleBar();
    }

    @Override
    protected void initViews() {
        leftButton = (RelativeLayout) findViewById(R.id.btn_left);
        rightButton = (RelativeLayout) findViewById(R.id.btn_right);


        pendingCountView = (TextView) findViewById(R.id.tv_num);
        leftTab = (TextView) findViewById(R.id.tv_left);
        rightTab = (TextView) findViewById(R.id.tv_right);
        indicator = (ImageView) findViewById(R.id.indicator);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
    }

    @Override
    protected void initData() {

        halfWidth = ScreenUtil.getInstance().getScreenWidth() / 2;

        // Both fragments are created once here. The pager adapter keeps these fields pointing at
        // the instances it actually shows, so onApproveResult can reload them directly.
        unApproveFragment = OAUnApproveFragment.newInstance();
        pendingApproveFragment = OAPendingApproveFragment.newInstance();

        viewPager.setAdapter(new PendingApprovePagerAdapter(getSupportFragmentManager()));
        viewPager.setOnPageChangeListener(this);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int index) {
        viewPager.setCurrentItem(index, true);

        updateTabColors(index);
        // Odd pages are the right tab. The animation always starts from a fixed end (0 or
        // halfWidth), not from the indicator's current offset.
        if (index % 2 == 1) {
            animateIndicator(0f, halfWidth);
        } else {
            animateIndicator(halfWidth, 0f);
        }
    }

    private void updateTabColors(int position) {
        if (position % 2 == 1) {
            leftTab.setTextColor(getResources().getColor(R.color.oa_gray_txt));
            rightTab.setTextColor(getResources().getColor(R.color.oa_blue_normal));
        } else {
            leftTab.setTextColor(getResources().getColor(R.color.oa_blue_normal));
            rightTab.setTextColor(getResources().getColor(R.color.oa_gray_txt));
        }
    }

    @SuppressLint("NewApi")
    private void animateIndicator(float from, float to) {
        // Animates translationX in pixels over 500 ms. Its end value is what leaves the indicator
        // under the chosen tab.
        ObjectAnimator varAnimator = ObjectAnimator.ofFloat(indicator, "translationX", from, to);
        varAnimator.setDuration(500);
        varAnimator.start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                // Only acts when the pager is on the other page, so tapping the tab that is
                // already selected does not replay the animation.
                if (viewPager.getCurrentItem() == 1) {
                    viewPager.setCurrentItem(0, true);
                    animateIndicator(halfWidth, 0);
                    updateTabColors(0);
                }
                break;
            case R.id.btn_right:
                if (viewPager.getCurrentItem() == 0) {
                    viewPager.setCurrentItem(1, true);
                    animateIndicator(0, halfWidth);
                    updateTabColors(1);
                }
                break;
            case R.id.left_tv:
                // Without an approval no result is set, so the caller gets the default
                // RESULT_CANCELED.
                if(needsRefresh){
                    setResult(RESULT_OK);
                }
                finish();
                break;
            default:
                break;
        }
    }

    private class PendingApprovePagerAdapter extends FragmentPagerAdapter {

        public PendingApprovePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // With getCount fixed at 2, only positions 0 and 1 occur: 0 maps to the unapproved
            // list and 1 to the pending list.
            if (position % 2 == 0) {
                return unApproveFragment;
            } else {
                return pendingApproveFragment;
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // If the FragmentManager already holds a fragment for this position, super returns
            // that fragment instead of calling getItem. Storing the returned object keeps the
            // fields aimed at the instance that is actually attached.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            if (position % 2 == 0) {
                unApproveFragment = (OAUnApproveFragment) fragment;
            } else {
                pendingApproveFragment = (OAPendingApproveFragment) fragment;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return 2;
        }
    }

    @Override
    public void onApproveResult() {
        // The flag only ever goes from false to true. Later approvals leave it set.
        if(!needsRefresh){
            needsRefresh = true;
        }
        // Both lists are reloaded from the first page so that each tab shows current data after
        // the approval.
        unApproveFragment.loadPage(1);
        pendingApproveFragment.loadPage(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        needsRefresh = false;
    }
}
