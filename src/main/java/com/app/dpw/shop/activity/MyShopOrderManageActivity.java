/*
 * Builds an order management screen that pages through six order fragments, from all orders to
 * after-sales, with a matching row of icon tabs. initViews creates the fragments and describes
 * each tab with a name and a drawable. It then hands the tabs, a bottom cursor image and the
 * fragments to MyShopSlidePagerCommon, which ties the RadioGroup, the HorizontalScrollView and the
 * ViewPager together. initData reads the shop id from the launching intent, and getShopId gives it
 * to other classes. The page-change callbacks are registered, but their bodies are empty.
 */
package com.app.dpw.shop.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.app.dpw.R;
import com.app.dpw.shop.bean.MyShopOrderType;
import com.app.dpw.shop.fragment.MyShopAfterSalesOrderFragment;
import com.app.dpw.shop.fragment.MyShopAllOrderFragment;
import com.app.dpw.shop.fragment.MyShopDeliveryOrderFragment;
import com.app.dpw.shop.fragment.MyShopFinishOrderFragment;
import com.app.dpw.shop.fragment.MyShopUnDeliveryOrderFragment;
import com.app.dpw.shop.fragment.MyShopUnPayOrderFragment;
import com.app.dpw.shop.widget.MyShopSlidePagerCommon;
import com.app.library.activity.BaseFragmentActivity;
import com.app.library.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单管理
 */
public class MyShopOrderManageActivity extends BaseFragmentActivity implements ViewPager.OnPageChangeListener {

    /**
     * Helper that joins the tabs, the cursor and the ViewPager; it is built in initViews from this
     * activity.
     */
    private MyShopSlidePagerCommon slidePager;
    /**
     * One fragment per order state; each is created once in initViews and passed to setupViewPager
     * in a fixed order.
     */
    private MyShopAllOrderFragment allOrderFragment;
    private MyShopUnPayOrderFragment unPayOrderFragment;
    private MyShopUnDeliveryOrderFragment unDeliveryOrderFragment;
    private MyShopDeliveryOrderFragment deliveryOrderFragment;
    private MyShopFinishOrderFragment finishOrderFragment;
    private MyShopAfterSalesOrderFragment afterSalesOrderFragment;

    private HorizontalScrollView scrollView;
    private RadioGroup radioGroup;
    private ViewPager viewPager;
    /**
     * Read from the launching intent in initData and handed out through getShopId.
     */
    private String shop_id;

    /**
     * Public so other classes holding this activity can read the shop id; it returns null before
     * initData has run.
     */
    public String getShopId() {
        return shop_id;
    }

    @Override
    protected void initViews() {
        allOrderFragment = new MyShopAllOrderFragment();
        unPayOrderFragment = new MyShopUnPayOrderFragment();
        unDeliveryOrderFragment = new MyShopUnDeliveryOrderFragment();
        deliveryOrderFragment = new MyShopDeliveryOrderFragment();
        finishOrderFragment = new MyShopFinishOrderFragment();
        afterSalesOrderFragment = new MyShopAfterSalesOrderFragment();
        scrollView = (HorizontalScrollView) findViewById(R.id.radio_hs);
        radioGroup = (RadioGroup) findViewById(R.id.radio_group);
        slidePager = new MyShopSlidePagerCommon(this);
        // Tab descriptors in display order; each pairs a label from a string resource with a
        // drawable for the icon.
        List<MyShopOrderType> list = new ArrayList<MyShopOrderType>();
        MyShopOrderType allTab = new MyShopOrderType();
        allTab.name = getResources().getString(R.string.my_order_all);
        allTab.resId = R.drawable.my_shop_order_all_ic;
        list.add(allTab);
        MyShopOrderType unpaidTab = new MyShopOrderType();
        unpaidTab.name = getResources().getString(R.string.my_order_wait_pay);
        unpaidTab.resId = R.drawable.my_shop_order_wait_pay_ic;
        list.add(unpaidTab);
        MyShopOrderType undeliveredTab = new MyShopOrderType();
        undeliveredTab.name = getResources().getString(R.string.my_order_wait_pull);
        undeliveredTab.resId = R.drawable.my_shop_order_wait_send_ic;
        list.add(undeliveredTab);
        MyShopOrderType deliveredTab = new MyShopOrderType();
        deliveredTab.name = getResources().getString(R.string.my_order_already_pull);
        deliveredTab.resId = R.drawable.my_shop_order_alread_send_ic;
        list.add(deliveredTab);
        MyShopOrderType finishedTab = new MyShopOrderType();
        finishedTab.name = getResources().getString(R.string.my_order_wait_complete);
        finishedTab.resId = R.drawable.my_shop_order_complete_ic;
        list.add(finishedTab);
        MyShopOrderType afterSalesTab = new MyShopOrderType();
        afterSalesTab.name = getResources().getString(R.string.my_order_exchange);
        afterSalesTab.resId = R.drawable.my_shop_order_custom_service_ic;
        list.add(afterSalesTab);
        // The six tab entries are in the same order as the six fragments given to setupViewPager
        // below: all, unpaid, undelivered, delivered, finished, after-sales.
        slidePager.setupTabs(radioGroup, list, scrollView);
        ImageView imageView = (ImageView) findViewById(R.id.cursor_iv);
        // The cursor is one fifth of the screen width and one dp_1 dimension tall; on a screen
        // 1080 pixels wide it is 216 pixels wide.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ScreenUtil.getInstance().getScreenWidth() / 5,
                (int) getResources().getDimension(R.dimen.dp_1));
        // ALIGN_PARENT_BOTTOM pins the cursor to the bottom edge of its parent.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        imageView.setLayoutParams(layoutParams);
        // Size and bottom alignment are applied before the view is handed to the helper.
        slidePager.setCursorView(imageView);
        viewPager = (ViewPager) findViewById(R.id.pager_view);
        // The support fragment manager lets the helper host the fragments in the pager; the
        // argument order is the page order.
        slidePager.setupViewPager(getSupportFragmentManager(), viewPager, allOrderFragment, unPayOrderFragment,
                unDeliveryOrderFragment, deliveryOrderFragment, finishOrderFragment, afterSalesOrderFragment);
        // Registers this activity for page events; the three callbacks below do nothing, so
        // swiping adds no behaviour in this class.
        slidePager.setOnPageChangeListener(this);
    }

    @Override
    protected void initData() {
        // A missing extra leaves shop_id null, and getShopId then returns null.
        shop_id = getIntent().getStringExtra("extra:shop_id");
    }

    @Override
    protected void initContent(Bundle savedInstanceState, String title) {
        setContentView(R.layout.my_shop_order_manage_activity);
    }

    /**
     * Empty body required by ViewPager.OnPageChangeListener, as are the two callbacks below.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {// 页面滑动
    }

    @Override
    public void onPageSelected(int position) {// 选中
    }

    @Override
    public void onPageScrollStateChanged(int state) {// 滑动状态改变

    }

}
