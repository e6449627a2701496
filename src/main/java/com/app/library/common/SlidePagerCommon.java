/*
 * Keeps a ViewPager and a row of RadioButton tabs in step. Checking a button pages the pager in
 * onCheckedChanged. A page change checks the matching button in onPageSelected and slides a cursor
 * image under the tab, and page callbacks are also forwarded to an optional outside listener.
 * bindRadioButtons must run before setupWithFragments, which throws on an empty button list, and
 * setupWithViews must run first for its cursor to get the initial offset. Buttons, tabs and pages
 * are matched by index, and currentIndex, shared by both cursor animations, is the tab the cursor
 * last moved to.
 */
package com.app.library.common;

import android.app.Activity;
import android.graphics.Matrix;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.app.library.adapter.FragmentViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 *  滑动切换公共
 *
 */
public class SlidePagerCommon implements ViewPager.OnPageChangeListener,RadioGroup.OnCheckedChangeListener {

    private Activity activity;

    private ImageView cursorImage; //滑动游标
    private int tabWidth = 0;//每个tab页面的width

    /**
     * Buttons in page order: button i stands for page i, as onCheckedChanged and onPageSelected
     * assume.
     */
    private List<RadioButton> radioButtons = new ArrayList<>();
    /**
     * Package-visible so PagerTabClickListener can look up a tab's index; bindRadioButtons fills
     * it, and setupWithViews empties it and refills it.
     */
    List<View> tabViews = new ArrayList<>();

    private ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * Chooses scrollToTab over moveCursor in onPageSelected; both setup methods reset it to false.
     */
    private boolean scrollMode = false;

    ViewPager viewPager; //需要切换的viewPager
    HorizontalScrollView tabScrollView;
    /**
     * Start point of the next cursor animation; it changes only when a cursor image is set.
     */
    private int currentIndex = 0;

    public SlidePagerCommon(Activity activity){
        this.activity = activity;
    }

    /**
     *  绑定tab RadioButton 列表
     * @param tabHost
     * @param radioButtonIds
     */
    public void bindRadioButtons(RadioGroup tabHost, Integer... radioButtonIds){
        tabHost.setOnCheckedChangeListener(this);
        this.scrollMode = false;
        //根据ID获取tab item
        for (Integer resId : radioButtonIds) {
            if (radioButtons.contains(resId)) {
                throw new IllegalArgumentException("the same to tag for resId");
            }
            // The cast throws ClassCastException if the id belongs to another view type, and an id
            // not found in the layout adds null.
            RadioButton tabView = (RadioButton) activity.findViewById(resId);
            radioButtons.add(tabView);
            tabViews.add(tabView);
        }
    }

    /**
     * 设置切换 视图
     * @param fragmentManager
     * @param fragments
     */
    public void setupWithFragments(FragmentManager fragmentManager, ViewPager  viewPager,Fragment... fragments){
        // Must be assigned before the first button is checked below, because that check can call
        // onCheckedChanged, which uses viewPager.
        this.viewPager = viewPager;
        this.scrollMode = false;
        if(radioButtons.size()==0){
            throw new IllegalArgumentException("build views fail, please checked!");
        }
        //绑定适配器
        this.viewPager.setAdapter(new FragmentViewPagerAdapter(fragmentManager,fragments));
        this.viewPager.setOnPageChangeListener(this);

        radioButtons.get(0).setChecked(true);
        this.viewPager.setOffscreenPageLimit(3);

        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Each tab gets an equal share of the screen width, for example 1080 px over 4 fragments
        // gives 270; no fragments would divide by zero.
        tabWidth = dm.widthPixels / fragments.length;
        Matrix matrix = new Matrix();
        matrix.postTranslate(tabWidth, 0);
        // Only takes effect if setupWithViews has already supplied the cursor.
        if(cursorImage!=null){
            cursorImage.setImageMatrix(matrix);
        }
    }

    public void setupWithViews(ImageView cursorImage, View... tabViews) {
        this.cursorImage = cursorImage;
        this.tabViews.clear();
        for(View child : tabViews){
            child.setOnClickListener(new PagerTabClickListener(this,child));
            this.tabViews.add(child);
        }
    }

    public void setPageChangeListener(ViewPager.OnPageChangeListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if(pageChangeListener!=null){
            pageChangeListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if(pageChangeListener!=null){
            pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if(pageChangeListener!=null){
            pageChangeListener.onPageSelected(position);
        }
        //设置当前RadioButton
        radioButtons.get(position).setChecked(true);
        if(scrollMode){
            scrollToTab(position);
        }else{
            moveCursor(position);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        //设置页面切换
        for(int i=0;i<radioButtons.size();i++){
            if(radioButtons.get(i).getId() == checkedId){
                viewPager.setCurrentItem(i, true);
                break;
            }
        }
    }

    /**
     *  游标移动
     * @param position
     */
    public void moveCursor(int position){
        if(cursorImage!=null){
            Animation animation = null;
            // Animates from the last tab's left edge to the new tab's left edge over 250 ms, e.g.
            // 270 to 540 going from tab 1 to tab 2 with 270 px tabs; page 0 ends at x 0.
            if(position==0){
                animation = new TranslateAnimation(tabViews.get(currentIndex).getLeft(),0.0f,0,0);
            }else if(position==tabViews.size()-1){
                animation = new TranslateAnimation(tabViews.get(currentIndex).getLeft(),tabViews.get(position).getLeft(),0,0);
            }else{
                animation = new TranslateAnimation(tabViews.get(currentIndex).getLeft(),tabViews.get(position).getLeft(),0,0);
            }
            currentIndex = position;
            animation.setFillAfter(true); //True:图片停在动画结束位置
            animation.setDuration(250);
            cursorImage.startAnimation(animation);
        }
    }

    /**
     * Takes edges from radioButtons rather than tabViews, and also scrolls tabScrollView so the
     * selected tab comes into view.
     */
    private void scrollToTab(int position){
        if(cursorImage!=null){
            Animation animation = null;
            if(position==0){
                //首个TAB对齐
                tabScrollView.smoothScrollTo(radioButtons.get(position).getLeft(),0);
                animation = new TranslateAnimation(radioButtons.get(currentIndex).getLeft(),0.0f,0,0);
            }else if(position==radioButtons.size()-1){
                //末尾TAB对齐
                tabScrollView.smoothScrollTo(radioButtons.get(position).getRight(),0);
                animation = new TranslateAnimation(radioButtons.get(currentIndex).getLeft(),radioButtons.get(position).getLeft(),0,0);
            }else{
                //两个对齐
                if(position>=2){
                    // Scrolls to half a tab past the left edge of the tab two places back: with
                    // 270 px tabs and tab 1 at x 270, position 3 scrolls to 405.
                    tabScrollView.smoothScrollTo(radioButtons.get(position-2).getLeft()+(tabWidth/2),0);
                }else{
                    //显示首个TAB
                    tabScrollView.smoothScrollTo(radioButtons.get(0).getLeft(),0);
                }
                animation = new TranslateAnimation(radioButtons.get(currentIndex).getLeft(),radioButtons.get(position).getLeft(),0,0);
            }
            currentIndex = position;
            animation.setFillAfter(true); //True:图片停在动画结束位置
            animation.setDuration(250);
            cursorImage.startAnimation(animation);
        }
    }

}
