/*
 * Shows three swipeable pages (a QR code page, a promotion record page and an income record page)
 * in a ViewPager, and hands them to SlidePagerCommon together with a radio group and a sliding
 * cursor image. initViews creates the three fragments and initData gives them to the pager, so
 * initViews has to run first. The page-change callbacks are registered but have no body.
 */
package com.app.dpw.city.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.app.dpw.R;
import com.app.dpw.city.fragment.CityPromotionIncomeRecordFragment;
import com.app.dpw.city.fragment.CityPromotionQRCodeFragment;
import com.app.dpw.city.fragment.CityPromotionRecordFragment;
import com.app.library.activity.BaseFragmentActivity;
import com.app.library.common.SlidePagerCommon;

public class CItyPromotionActivity extends BaseFragmentActivity implements ViewPager.OnPageChangeListener {

    private ViewPager pagerView;
    private SlidePagerCommon slidePager;
    private CityPromotionQRCodeFragment qrCodeFragment;
    private CityPromotionRecordFragment recordFragment;
    private CityPromotionIncomeRecordFragment incomeFragment;

    @Override
    protected void initContent(Bundle savedInstanceState, String title) {
        setContentView(R.layout.my_promotion_activity);
    }

    @Override
    protected void initViews() {
        // The fragments are built here because initData passes these fields straight to
        // setupWithFragments. If initData ran first, it would pass null.
        qrCodeFragment = new CityPromotionQRCodeFragment();
        recordFragment = new CityPromotionRecordFragment();
        incomeFragment = new CityPromotionIncomeRecordFragment();
    }

    @Override
    protected void initData() {
        slidePager = new SlidePagerCommon(this);
        // The radio button ids, the tab layouts and the fragments all use the same order (QR,
        // record, income), so position i in each list refers to the same page.
        slidePager.bindRadioButtons((RadioGroup) findViewById(R.id.radio_group),
                R.id.QR_rb, R.id.record_rb, R.id.my_income_rb);
        slidePager.setupWithViews((ImageView) findViewById(R.id.cursor_iv),
                findViewById(R.id.QR_rl),
                findViewById(R.id.record_rl),
                findViewById(R.id.my_income_rl));
        pagerView = (ViewPager) findViewById(R.id.pager_view);
        slidePager.setupWithFragments(getSupportFragmentManager(), pagerView, qrCodeFragment, recordFragment, incomeFragment);
        slidePager.setPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
