/*
 * Shows a shop's evaluations in a three-page swipe view that holds the all, good and bad
 * evaluation fragments. SlidePagerCommon ties a radio group and a cursor image to the pager. The
 * shop id is read from the intent and exposed through getShopId.
 */
package com.app.dpw.shop.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.app.dpw.R;
import com.app.dpw.shop.fragment.MyShopAllEvaluationFragment;
import com.app.dpw.shop.fragment.MyShopBadEvaluationFragment;
import com.app.dpw.shop.fragment.MyShopGoodEvaluationFragment;
import com.app.library.activity.BaseFragmentActivity;
import com.app.library.common.SlidePagerCommon;

public class MyShopEvaluateActivity extends BaseFragmentActivity implements ViewPager.OnPageChangeListener
{
    private SlidePagerCommon pagerHelper;

    private MyShopAllEvaluationFragment allFragment;
    private MyShopGoodEvaluationFragment goodFragment;
    private MyShopBadEvaluationFragment badFragment;

    private ViewPager viewPager;
    private String shopId;

    @Override
    protected void initContent(Bundle savedInstanceState, String title)
    {
        setContentView(R.layout.evaluate_activity);
    }

    @Override
    protected void initViews()
    {
        // initData passes these three fragments to the pager in this order, so they must exist
        // before it runs; the order sets the pages as all, good, bad.
        allFragment = new MyShopAllEvaluationFragment();
        goodFragment = new MyShopGoodEvaluationFragment();
        badFragment = new MyShopBadEvaluationFragment();
    }

    @Override
    protected void initData()
    {
        shopId = getIntent().getStringExtra("extra:shop_id");

        pagerHelper = new SlidePagerCommon(this);
        // The three radio buttons and the three layouts are given in the same order as the three
        // fragments passed to the pager below.
        pagerHelper.bindRadioButtons((RadioGroup)findViewById(R.id.radio_group),
                R.id.QR_rb, R.id.record_rb, R.id.my_income_rb);
        pagerHelper.setupWithViews((ImageView)findViewById(R.id.cursor_iv), findViewById(R.id.QR_rl),
                findViewById(R.id.record_rl), findViewById(R.id.my_income_rl));

        viewPager = (ViewPager)findViewById(R.id.pager_view);
        pagerHelper.setupWithFragments(getSupportFragmentManager(), viewPager, allFragment, goodFragment, badFragment);
        pagerHelper.setPageChangeListener(this);
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
    }

    @Override
    public void onPageSelected(int position)
    {
    }

    /**
     * Public so that code holding this activity can read the shop id from the intent; returns null
     * when the extra was missing.
     */
    public String getShopId()
    {
        return shopId;
    }
}
