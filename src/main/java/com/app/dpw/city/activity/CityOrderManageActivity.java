/*
 * Order management screen that pages through five order lists: awaiting payment, awaiting
 * delivery, awaiting receipt, awaiting review, and refund or after-sales. SlidePagerCommon links
 * the radio buttons, the tab views with their cursor image, and the fragments to one ViewPager. A
 * settings icon toggles a drop-down popup built in initData, and the name area opens
 * CityAllOrderActivity.
 */
package com.app.dpw.city.activity;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import com.app.dpw.R;
import com.app.dpw.city.fragment.CityOrderRefundAfterSalesFragment;
import com.app.dpw.city.fragment.CityOrderWaitAcceptFragment;
import com.app.dpw.city.fragment.CityOrderWaitDeliveryFragment;
import com.app.dpw.city.fragment.CityOrderWaitEvaluationFragment;
import com.app.dpw.city.fragment.CityOrderWaitPayFragment;
import com.app.library.activity.BaseFragmentActivity;
import com.app.library.common.SlidePagerCommon;

public class CityOrderManageActivity extends BaseFragmentActivity implements ViewPager.OnPageChangeListener, View.OnClickListener
{
    private ViewPager viewPager;

    private SlidePagerCommon pagerHelper;

    private RadioGroup radioGroup;

    private CityOrderWaitPayFragment waitPayFragment;

    private CityOrderWaitDeliveryFragment waitDeliveryFragment;

    private CityOrderWaitEvaluationFragment waitEvaluationFragment;

    private CityOrderWaitAcceptFragment waitAcceptFragment;

    private CityOrderRefundAfterSalesFragment refundAfterSalesFragment;

    /**
     * Created once in createSettingPopup; onClick shows or hides this same instance rather than
     * building a new one.
     */
    private PopupWindow settingPopup;

    @Override
    protected void initContent(Bundle savedInstanceState, String from)
    {
        setContentView(R.layout.order_manage_activity);
    }

    @Override
    protected void initViews()
    {
        findViewById(R.id.search_iv).setOnClickListener(this);
        findViewById(R.id.name_rela).setOnClickListener(this);
        findViewById(R.id.setting_iv).setOnClickListener(this);
        waitPayFragment = new CityOrderWaitPayFragment();
        waitDeliveryFragment = new CityOrderWaitDeliveryFragment();
        waitEvaluationFragment = new CityOrderWaitEvaluationFragment();
        waitAcceptFragment = new CityOrderWaitAcceptFragment();
        refundAfterSalesFragment = new CityOrderRefundAfterSalesFragment();

        radioGroup = (RadioGroup)findViewById(R.id.radio_group);
        pagerHelper = new SlidePagerCommon(this);
        viewPager = (ViewPager)findViewById(R.id.pager_view);
        // The buttons here, the tab views and the fragments below are passed in the same order, so
        // position n in all three lists refers to the same tab; reordering one list without the
        // others would pair tabs with the wrong lists.
        pagerHelper.bindRadioButtons(this.radioGroup, R.id.wait_payment_rb, R.id.wait_delivery_rb, R.id.wait_accept_rb,R.id.wait_comment_rb, R.id.refund_exchange_rb);
        pagerHelper.setupWithViews((ImageView)findViewById(R.id.cursor_iv), findViewById(R.id.wait_payment_rl), findViewById(R.id.wait_delivery_rl), findViewById(R.id.wait_accept_rl), findViewById(R.id.wait_comment_rl), findViewById(R.id.refund_exchange_rl));
        pagerHelper.setupWithFragments(getSupportFragmentManager(), viewPager, waitPayFragment,waitDeliveryFragment,waitAcceptFragment, waitEvaluationFragment, refundAfterSalesFragment);
        // The three page-change callbacks below are empty, so page changes cause no extra work in
        // this activity.
        pagerHelper.setPageChangeListener(this);
    }

    @Override
    protected void initData()
    {
        // Builds the popup after initViews, so settingPopup already exists before any tap on the
        // settings icon can reach onClick.
        createSettingPopup();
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

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.setting_iv:
                // Tapping the icon toggles the popup: it closes if showing, otherwise it opens
                // anchored below the icon.
                if (isSettingPopupShowing())
                {
                    settingPopup.dismiss();
                }
                else
                {
                    settingPopup.showAsDropDown(findViewById(R.id.setting_iv));
                }
                break;
            case R.id.name_rela:
                openActivity(CityAllOrderActivity.class);
                break;

        }
    }

    /**
     * True only when the popup exists and is on screen; a null popup counts as not showing.
     */
    private boolean isSettingPopupShowing()
    {
        boolean isPopup = false;
        if (settingPopup != null && settingPopup.isShowing())
        {
            isPopup = true;
        }
        return isPopup;
    }

    private void createSettingPopup()
    {
        View v = null;
        LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        v = inflater.inflate(R.layout.order_manage_setting_popup, null, false);

        // Wraps its content and takes no focus; the popup rows share this activity's onClick.
        settingPopup = new PopupWindow(v, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, false);
        // With a background drawable and outside touch enabled, a touch outside the popup
        // dismisses it.
        settingPopup.setBackgroundDrawable(new BitmapDrawable());
        settingPopup.setOutsideTouchable(true);
        settingPopup.setTouchable(true);
        v.findViewById(R.id.message_rela).setOnClickListener(this);
        v.findViewById(R.id.home_rela).setOnClickListener(this);
        v.findViewById(R.id.complaint_rela).setOnClickListener(this);
    }
}
