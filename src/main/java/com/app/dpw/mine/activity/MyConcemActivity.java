/*
 * Follow screen with three pages (all, goods and city) in a ViewPager driven by SlidePagerCommon,
 * with three radio buttons and a cursor image as tabs. The fragments are created in initViews,
 * before initData hands them to the pager, so that order of calls must hold. When a fragment
 * reports a change through onCollectionChanged, the first page of each affected list is reloaded:
 * the all page always, plus goods, city or both depending on the type.
 */
package com.app.dpw.mine.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.app.dpw.R;
import com.app.dpw.mine.fragment.MyConcemAllFragment;
import com.app.dpw.mine.fragment.MyConcemCityFragment;
import com.app.dpw.mine.fragment.MyConcemGoodsFragment;
import com.app.library.activity.BaseFragmentActivity;
import com.app.library.common.SlidePagerCommon;

/**
 * 我的关注
 *
 */
public class MyConcemActivity extends BaseFragmentActivity implements ViewPager.OnPageChangeListener,
        MyConcemAllFragment.OnCollectionChangedListener, MyConcemCityFragment.OnCollectionChangedListener,
        MyConcemGoodsFragment.OnTypeChangedListener {

    private SlidePagerCommon slidePager;
    private ViewPager viewPager;
    
    private MyConcemAllFragment allFragment;
    private MyConcemGoodsFragment goodsFragment;
    private MyConcemCityFragment cityFragment;

    @Override
    protected void initContent(Bundle savedInstanceState, String title) {
        setContentView(R.layout.my_concem_activity);
    }

    @Override
    protected void initViews() {
        allFragment = new MyConcemAllFragment();
        goodsFragment = new MyConcemGoodsFragment();
        cityFragment = new MyConcemCityFragment();
    }

    @Override
    protected void initData() {
        slidePager = new SlidePagerCommon(this);
        slidePager.bindRadioButtons((RadioGroup) findViewById(R.id.radio_group)
                , R.id.QR_rb, R.id.record_rb, R.id.city_rb);
        slidePager.setupWithViews((ImageView) findViewById(R.id.cursor_iv)
                , findViewById(R.id.QR_rl), findViewById(R.id.record_rl)
                , findViewById(R.id.city_rl));
        viewPager = (ViewPager) findViewById(R.id.pager_view);
        // The fragments are passed in the same order as the radio buttons and tab views above.
        slidePager.setupWithFragments(getSupportFragmentManager(), viewPager, allFragment, goodsFragment, cityFragment);
        slidePager.setPageChangeListener(this);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onCollectionChanged(String type) {
        // An empty type maps to 0 and reaches the default branch, reloading all three pages. For
        // example "1" reloads all and goods, "3" reloads all and city, and "4" falls to the
        // default and reloads all three.
        switch (TextUtils.isEmpty(type) ? 0 : Integer.valueOf(type)) {
        case 1://商品
            allFragment.reloadFirstPage();
            goodsFragment.reloadFirstPage();
            break;
        case 2://社区公司
        case 3://店铺商品
        case 5://新闻
        case 6://企业服务
            allFragment.reloadFirstPage();
            cityFragment.reloadFirstPage();
            break;
        default:
            allFragment.reloadFirstPage();
            goodsFragment.reloadFirstPage();
            cityFragment.reloadFirstPage();
            break;
        }
    }
}
