/*
 * Data-permission screen with two radio tabs over a two-page pager: page 0 is
 * PermissionSelfFragment and page 1 is PermissionDetailsFragment. initData reads the intent extras
 * before it builds the pager and the title bar. The details fragment receives hasPermission, and
 * the title bar's new-item marker depends on newPermissionCount. Tab clicks move the pager, and
 * page changes check the matching radio button, so the two stay in step. The right title action
 * opens OAPermissionDynamicActivity.
 */
package com.app.dpw.oa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.fragment.PermissionDetailsFragment;
import com.app.dpw.oa.fragment.PermissionSelfFragment;
import com.app.library.activity.BaseFragmentActivity;

/**
 * @Title: 数据权限
 */
public class OAPermissionActivity extends BaseFragmentActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
    private RadioButton leftTab;
    private RadioButton rightTab;
    private ViewPager viewPager;
    private TextView leftBackView;
    private TextView rightActionView;
    private TextView titleView;
    //有动态更新的标志
    private ImageView newMessageTag;
    /**
     * Both default to false and 0 when the intent carries no such extras.
     */
    private boolean hasPermission = false;
    private int newPermissionCount = 0;

    @Override
    protected void initContent(Bundle savedInstanceState, String extraContent) {
        setContentView(R.layout.oa_activity_department);
    }

    @Override
    protected void initViews() {
        leftTab = (RadioButton) findViewById(R.id.department_tab_left);
        rightTab = (RadioButton) findViewById(R.id.department_tab_right);
        viewPager = (ViewPager) findViewById(R.id.department_view_pager);
        leftTab.setOnClickListener(this);
        rightTab.setOnClickListener(this);
        viewPager.setOnPageChangeListener(this);
    }

    /**
     * The title bar views are looked up and wired directly from the layout. This must run after
     * initData has read newPermissionCount, because that value decides whether the marker shows.
     */
    private void initTitleBar() {
        leftBackView = (TextView) findViewById(R.id.left_tv);
        rightActionView = (TextView) findViewById(R.id.right_tv);
        titleView = (TextView) findViewById(R.id.title_center_tv);
        newMessageTag = (ImageView) findViewById(R.id.right_new_message_tag);

        leftBackView.setText(R.string.back);
        rightActionView.setText(R.string.dynamic);
        titleView.setText(R.string.permission);
        leftBackView.setOnClickListener(this);
        rightActionView.setOnClickListener(this);
        // A count of 3 shows the marker and a count of 0 hides it. Any count above zero shows it.
        if (newPermissionCount > 0) {
            newMessageTag.setVisibility(View.VISIBLE);
        } else {
            newMessageTag.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if(intent != null){
            hasPermission = intent.getBooleanExtra("extra:permission", false);
            newPermissionCount = intent.getIntExtra("extra:is_has_new_permission",0);
        }

        leftTab.setText(R.string.my_permissions);
        rightTab.setText(R.string.permissions_details);
        viewPager.setAdapter(new PermissionPagerAdapter(getSupportFragmentManager()));
        viewPager.setOnPageChangeListener(this);
        initTitleBar();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_tv:
                this.finish();
                break;
            case R.id.right_tv:
                openActivity(OAPermissionDynamicActivity.class);
                break;
            case R.id.department_tab_left: {
                // Only switches when the pager is on the other page. The checked state of the
                // radio buttons then follows from onPageSelected.
                if(viewPager.getCurrentItem() == 1){
                    viewPager.setCurrentItem(0, true);
                }
                break;
            }
            case R.id.department_tab_right: {
                if(viewPager.getCurrentItem() == 0){
                    viewPager.setCurrentItem(1, true);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Even positions belong to the left tab and odd positions to the right tab.
        if (position % 2 == 0) {
            selectTab(true);
        } else {
            selectTab(false);
        }
    }

    /**
     * Sets the two buttons to opposite values, so exactly one tab is checked after each page
     * change.
     */
    private void selectTab(boolean left) {
        leftTab.setChecked(left);
        rightTab.setChecked(!left);
    }

    private class PermissionPagerAdapter extends FragmentPagerAdapter {

        public PermissionPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            if (position % 2 == 0) {
                // FragmentPagerAdapter calls getItem only when it has no fragment for the position
                // yet. The details page receives the hasPermission value that was read in
                // initData.
                return PermissionSelfFragment.newInstance();
            } else {
                return PermissionDetailsFragment.newInstance(hasPermission);
            }
        }

        @Override
        public int getCount() {
            return 2;
        }

    }

}
