package com.app.dpw.shop.widget;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.app.dpw.shop.bean.MyShopOrderType;
import com.app.library.adapter.FragmentViewPagerAdapter;
import com.app.library.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Tabs of the seller's order screen: one radio button per order type (title and icon) in a
 * scrolling strip, kept in step with a ViewPager of the same number of pages. Checking a tab shows
 * its page; a page change checks its tab, scrolls it into view and slides the cursor under it.
 * Five tabs fit the screen width.
 */
public class MyShopSlidePagerCommon implements ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener {

    private static final int TABS_ON_SCREEN = 5;

    private final Activity activity;
    private final List<RadioButton> tabs = new ArrayList<>();
    private HorizontalScrollView scrollView;
    private ImageView cursorView;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private int currentIndex;

    public MyShopSlidePagerCommon(Activity activity) {
        this.activity = activity;
    }

    public void setupTabs(RadioGroup radioGroup, List<MyShopOrderType> types, HorizontalScrollView scrollView) {
        this.scrollView = scrollView;
        int tabWidth = ScreenUtil.getInstance().getScreenWidth() / TABS_ON_SCREEN;
        radioGroup.removeAllViews();
        tabs.clear();
        for (MyShopOrderType type : types) {
            RadioButton tab = new RadioButton(activity);
            tab.setId(android.view.View.generateViewId());
            tab.setButtonDrawable(null);
            tab.setGravity(Gravity.CENTER);
            tab.setText(type.name);
            tab.setCompoundDrawablesWithIntrinsicBounds(0, type.resId, 0, 0);
            radioGroup.addView(tab, new RadioGroup.LayoutParams(tabWidth, RadioGroup.LayoutParams.WRAP_CONTENT));
            tabs.add(tab);
        }
        radioGroup.setOnCheckedChangeListener(this);
    }

    public void setCursorView(ImageView cursorView) {
        this.cursorView = cursorView;
    }

    /** Needs setupTabs first: the first tab is checked, which shows the first page. */
    public void setupViewPager(FragmentManager fragmentManager, ViewPager viewPager, Fragment... fragments) {
        this.viewPager = viewPager;
        viewPager.setAdapter(new FragmentViewPagerAdapter(fragmentManager, fragments));
        viewPager.setOnPageChangeListener(this);
        viewPager.setOffscreenPageLimit(fragments.length);
        tabs.get(0).setChecked(true);
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        for (int i = 0; i < tabs.size(); i++) {
            if (tabs.get(i).getId() == checkedId && viewPager != null) {
                viewPager.setCurrentItem(i, true);
                break;
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(position);
        }
        tabs.get(position).setChecked(true);
        RadioButton tab = tabs.get(position);
        if (scrollView != null) {
            scrollView.smoothScrollTo(Math.max(0, tab.getLeft() - 2 * tab.getWidth()), 0);
        }
        if (cursorView != null) {
            Animation animation = new TranslateAnimation(tabs.get(currentIndex).getLeft(), tab.getLeft(), 0, 0);
            animation.setFillAfter(true);
            animation.setDuration(250);
            cursorView.startAnimation(animation);
        }
        currentIndex = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrollStateChanged(state);
        }
    }
}
