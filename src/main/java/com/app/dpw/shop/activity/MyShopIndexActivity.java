/*
 * Home screen for one shop, driven by the MyShopsBean, shop type and permission flag in the
 * intent. initData builds three requests whose listeners receive this activity and loads the store
 * detail. showShopByType then sets the title and icon and loads the shop index for type 1 or the
 * company index for types 2 and 3. Click handlers open related screens using the shop and
 * shopDetail fields. Detail screens are started with request code 281, and a RESULT_OK from them,
 * or broadcast action 38, reloads the index.
 */
package com.app.dpw.shop.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.contacts.activity.CommunicationPaymentActivity;
import com.app.contacts.activity.MyPersonIdentifyActivity;
import com.app.contacts.activity.MyShopIdentifyNextActivity;
import com.app.dpw.bean.Shop;
import com.app.dpw.city.activity.CityShopDetailActivity;
import com.app.dpw.city.bean.StoreInfo;
import com.app.dpw.shop.bean.MyShopsBean;
import com.app.dpw.shop.request.ShopIndexApi;
import com.app.dpw.shop.request.CompanyShopIndexApi;
import com.app.dpw.shop.request.StoreDetailApi;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ImageLoader;
import com.app.library.utils.ToastUtils;

public class MyShopIndexActivity extends BaseActivity implements
        View.OnClickListener
{

    private TextView titleText;

    private TextView detailText;

    private String shopId;

    /**
     * Passed to most sub-screens and read for its store id, logo, name, auth, bond and payment QR
     * fields. It starts as an empty Shop in initData, so clicks before any data arrives read
     * default values.
     */
    Shop shop;

    ImageLoader loadingHelper;

    ImageView logoImage;

    TextView shopNameText;

    TextView typeText;

    TextView timeText;

    TextView scanNumText;

    private MyShopsBean shopsBean;

    /**
     * 1 unless the intent supplies another value; it chooses the title, icon and request in
     * showShopByType and the target screen in the shop_detail_tv branch and in onActivityResult.
     */
    private int shopType = 1;

    /**
     * Supplies the status checked by the shop_detail_layout branch and the description used for
     * sharing; it also starts as an empty Shop.
     */
    Shop shopDetail;

    private ImageView authImage;

    /**
     * False unless the intent sets it; types 2 and 3 need it to open their detail screen, type 1
     * does not.
     */
    private boolean hasPermission = false;

    @Override
    protected void initContent(Bundle savedInstanceState, String title)
    {
        setContentView(R.layout.my_shop_activity);
        loadingHelper = new ImageLoader(this);
    }

    @Override
    protected void initViews()
    {

        titleText = (TextView) findViewById(R.id.title_tv);

        findViewById(R.id.shop_detail_layout).setOnClickListener(this);
        findViewById(R.id.goods_manage_tv).setOnClickListener(this);
        findViewById(R.id.order_manage_tv).setOnClickListener(this);
        findViewById(R.id.cash_manage_tv).setOnClickListener(this);
        findViewById(R.id.scan_manage_tv).setOnClickListener(this);
        findViewById(R.id.monitor_manage_tv).setOnClickListener(this);
        findViewById(R.id.pay_before_tv).setOnClickListener(this);
        findViewById(R.id.pay_in_advance_iv).setOnClickListener(this);
        findViewById(R.id.auth_iv).setOnClickListener(this);
        findViewById(R.id.auth_tv).setOnClickListener(this);
        findViewById(R.id.more_iv).setOnClickListener(this);
        findViewById(R.id.pay_before_tv).setOnClickListener(this);
        findViewById(R.id.add_service_tv).setOnClickListener(this);

        detailText = (TextView) findViewById(R.id.shop_detail_tv);
        detailText.setOnClickListener(this);

        findViewById(R.id.evaluation_tv).setOnClickListener(this);
        findViewById(R.id.vip_tv).setOnClickListener(this);
        findViewById(R.id.business_activities_tv).setOnClickListener(this);

        logoImage = (ImageView) findViewById(R.id.logo_iv);
        shopNameText = (TextView) findViewById(R.id.shop_name_tv);
        authImage = (ImageView) findViewById(R.id.auth_iv);
        authImage.setOnClickListener(this);
        timeText = (TextView) findViewById(R.id.time_tv);
        scanNumText = (TextView) findViewById(R.id.scan_num_tv);
        typeText = (TextView) findViewById(R.id.type_tv);
    }

    /**
     * The three requests are built only when the intent carries "extra:shop_item", and
     * onCustomBroadcast and onActivityResult rely on them existing.
     */
    private ShopIndexApi shopDetailRequest;

    private CompanyShopIndexApi companyDetailRequest;

    private StoreDetailApi shopStatusRequest;

    @Override
    protected void initData()
    {
        shop = new Shop();
        shopDetail = new Shop();
        // With no extras nothing is loaded; without the shop item key a toast is shown and the
        // requests are not built.
        if (getIntent().getExtras() != null)
        {
            if (!getIntent().getExtras().containsKey("extra:shop_item"))
            {
                ToastUtils.show(this, "请传入stroeId参数");
            }
            else
            {
                shopsBean = (MyShopsBean) getIntent()
                        .getParcelableExtra("extra:shop_item");
                shopType = getIntent().getIntExtra(
                        "extra:jump_to_home_shop_type", 1);
                hasPermission = getIntent().getBooleanExtra(
                        "extra:permission", false);
                // shopId comes from the bean, while most click branches use shop.store_id instead.
                shopId = shopsBean.store_id;
                // All three requests are built before showShopByType picks one by shopType.
                // onCustomBroadcast and onActivityResult reuse them later.
                shopDetailRequest = new ShopIndexApi(
                        new ShopIndexInfoListener(this));
                companyDetailRequest = new CompanyShopIndexApi(
                        new ShopIndexRefreshListener(this));
                shopStatusRequest = new StoreDetailApi(new ShopIndexShopListener(this));
                // Store detail is loaded for every shop type. The type-specific load follows in
                // showShopByType.
                shopStatusRequest.loadStoreDetail(shopId);

                showShopByType();
            }
        }
    }

    /**
     * Sets the title and left icon for the type and starts one index load. Types 2 and 3 share
     * companyDetailRequest and differ only in the icon; any other value loads nothing beyond the
     * store detail and leaves the title as the layout has it.
     */
    private void showShopByType()
    {
        switch (shopType)
        {
            case 1:
                titleText.setText("我的店铺");

                Drawable shopDetailRight = getResources().getDrawable(R.drawable.my_shop_detail_ic);
                // setCompoundDrawables needs bounds set first, so the drawable is sized to its
                // minimum dimensions. It goes in the first slot, to the left of the text.
                shopDetailRight.setBounds(0, 0, shopDetailRight.getMinimumWidth(), shopDetailRight.getMinimumHeight());
                detailText.setCompoundDrawables(shopDetailRight, null, null, null);

                shopDetailRequest.loadShopIndex(shopId);
                break;
            case 2:
                titleText.setText("前台管理");

                Drawable companyDetailRight = getResources().getDrawable(R.drawable.icon_company_detail);
                companyDetailRight.setBounds(0, 0, companyDetailRight.getMinimumWidth(), companyDetailRight.getMinimumHeight());
                detailText.setCompoundDrawables(companyDetailRight, null, null, null);

                companyDetailRequest.loadShopIndex(shopId);
                break;
            case 3:
                titleText.setText("前台管理");

                Drawable organizationDetailRight = getResources().getDrawable(R.drawable.icon_organization_detail);
                organizationDetailRight.setBounds(0, 0, organizationDetailRight.getMinimumWidth(), organizationDetailRight.getMinimumHeight());
                detailText.setCompoundDrawables(organizationDetailRight, null, null, null);

                companyDetailRequest.loadShopIndex(shopId);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.more_iv:
                // The share data mixes sources: id, logo and name come from shop, the content from
                // shopDetail's description, with share type 1. Fade animations replace the default
                // transition.
                if (shop != null)
                {
                    Intent moreIntent = new Intent(this,
                            ShareGoodsDetailActivity.class);
                    moreIntent.putExtra("extra:share_id",
                            shop.store_id);
                    moreIntent.putExtra("extra:share_url",
                            "http://download.example/Home/Paper/AppDownload");
                    moreIntent.putExtra("extra:share_image_url",
                            shop.logo);
                    moreIntent.putExtra("extra:share_title",
                            shop.store_name);
                    if (shopDetail != null)
                    {
                        moreIntent.putExtra("extra:share_content",
                                shopDetail.description);
                    }
                    moreIntent.putExtra("extra:share_type", 1);
                    startActivity(moreIntent);
                    overridePendingTransition(android.R.anim.fade_in,
                            android.R.anim.fade_out);
                }

                break;
            case R.id.vip_tv:
                Intent vipIntent = new Intent(this, MemberCardActivity.class);
                vipIntent.putExtra("extra:shop_id", shopId);
                vipIntent.putExtra("extra:shop_item", shop);
                startActivity(vipIntent);
                break;
            case R.id.auth_tv:
                if (shop != null)
                {
                    // Store type 1 opens personal verification only when auth is 0 or 3, and type
                    // 2 always opens the company verification step. Any other store type, or a
                    // personal shop in another auth state, does nothing.
                    if (shop.store_type == 1)
                    {// 个人
                        if (shop.auth == 0 || shop.auth == 3)
                        {
                            openActivity(MyPersonIdentifyActivity.class);
                        }
                    }
                    else if (shop.store_type == 2)
                    {// 公司
                        openActivity(MyShopIdentifyNextActivity.class);
                    }
                }
                break;
            case R.id.shop_detail_layout:
                // Only status 1 opens the public detail view, which gets a StoreInfo holding just
                // the name and id plus shopType; any other status shows the closed-shop toast.
                if (shopDetail != null && shopDetail.status == 1) // 店铺营业
                {
                    Intent intent = new Intent(this, CityShopDetailActivity.class);
                    StoreInfo info = new StoreInfo();
                    info.store_name = shop.store_name;
                    info.store_id = shop.store_id;
                    intent.putExtra("extra:shop_item", info);
                    intent.putExtra("extra:shop_type", shopType);
                    startActivity(intent);
                }
                else
                {
                    ToastUtils.show(MyShopIndexActivity.this, "店铺已关闭");
                }
                break;
            case R.id.pay_in_advance_iv:
                // This tap and the auth_iv tap only set a hint text to visible.
                findViewById(R.id.pay_avance_tv).setVisibility(View.VISIBLE);
                break;
            case R.id.auth_iv:
                findViewById(R.id.verify_tv).setVisibility(View.VISIBLE);
                break;
            case R.id.goods_manage_tv:
                if (shop != null)
                {
                    Intent intent = new Intent(MyShopIndexActivity.this, MyShopGoodsManageActivity.class);
                    intent.putExtra("extra:shop_item", shop);
                    startActivity(intent);
                }
                break;
            case R.id.order_manage_tv:
                if (shop != null)
                {
                    Intent intent = new Intent(MyShopIndexActivity.this, MyShopOrderManageActivity.class);
                    intent.putExtra("extra:shop_id", shop.store_id);
                    startActivity(intent);
                }
                break;
            case R.id.cash_manage_tv:
                if (shop != null)
                {
                    Intent intent = new Intent(MyShopIndexActivity.this, MyShopMoneyManagementActivity.class);
                    intent.putExtra("extra:shop_id", shop.store_id);
                    startActivity(intent);
                }
                break;
            case R.id.pay_before_tv:
                if (shop != null)
                {
                    // is_bond 0 opens the margin payment screen; any other value opens the
                    // withdrawal screen.
                    if (shop.is_bond == 0)
                    {
                        Intent depositIntent = new Intent(MyShopIndexActivity.this, MyShopAdvancePaymentMarginActivity.class);
                        depositIntent.putExtra("extra:shop_item", shop);
                        startActivity(depositIntent);
                    }
                    else
                    {
                        Intent depositWithdrawIntent = new Intent(MyShopIndexActivity.this, MyShopAdvancePaymentWithDrawActivity.class);
                        depositWithdrawIntent.putExtra("extra:shop_item", shop);
                        startActivity(depositWithdrawIntent);
                    }
                }
                break;
            case R.id.shop_detail_tv:
                // All three cases start their screen with request code 281, which onActivityResult
                // matches to reload the index. Type 1 needs only a store id; types 2 and 3 also
                // need hasPermission and pass their own type along. When store_id is null the tap
                // does nothing.
                switch (shopType)
                {
                    case 1:
                        if (shop.store_id != null)
                        {
                            Intent mIntent = new Intent(MyShopIndexActivity.this, MyShopDetailActivity.class);
                            mIntent.putExtra("extra:shop_item", shop);
                            startActivityForResult(mIntent, 281);
                        }
                        break;
                    case 2:
                        if (hasPermission)
                        {
                            if (shop.store_id != null)
                            {
                                Intent mIntent = new Intent(MyShopIndexActivity.this, CompanyDetailActivity.class);
                                mIntent.putExtra("extra:shop_item", shop);
                                mIntent.putExtra("extra:jump_to_home_shop_type", 2);
                                startActivityForResult(mIntent, 281);
                            }
                        }
                        else
                        {
                            ToastUtils.show(this, "您没有权限");
                        }
                        break;
                    case 3:
                        if (hasPermission)
                        {
                            if (shop.store_id != null)
                            {
                                Intent mIntent = new Intent(MyShopIndexActivity.this, CompanyDetailActivity.class);
                                mIntent.putExtra("extra:shop_item", shop);
                                mIntent.putExtra("extra:jump_to_home_shop_type", 3);
                                startActivityForResult(mIntent, 281);
                            }
                        }
                        else
                        {
                            ToastUtils.show(this, "您没有权限");
                        }
                        break;
                    default:
                        break;
                }
                break;
            case R.id.add_service_tv:
                if (shop != null)
                {
                    Intent intent = new Intent(MyShopIndexActivity.this, MyShopAddShopkeeperAndCustomServiceActivity.class);
                    intent.putExtra("extra:shop_id", shop.store_id);
                    startActivity(intent);
                }
                break;
            case R.id.evaluation_tv:
                // The evaluation and business activity screens take shopId from the intent bean
                // rather than shop.store_id, so they do not depend on the shop fields.
                Intent intent = new Intent(MyShopIndexActivity.this, MyShopEvaluateActivity.class);
                intent.putExtra("extra:shop_id", shopId);
                startActivity(intent);
                break;
            case R.id.scan_manage_tv:
                Intent payIntent = new Intent(MyShopIndexActivity.this, CommunicationPaymentActivity.class);
                // Passes the shop's payment QR value with type 1 whatever shopType is.
                payIntent.putExtra("extra:qr_url", shop.payqr);
                payIntent.putExtra("extra:jump_to_home_shop_type", 1);
                startActivity(payIntent);
                break;
            case R.id.business_activities_tv:
                Intent businessIntent = new Intent(this, MyShopBusinessActivitiesActivity.class);
                businessIntent.putExtra("extra:shop_id", shopId);
                startActivity(businessIntent);
                break;
            default:
                break;
        }
    }

    /**
     * Action 38 reloads through shopDetailRequest for every shop type; other actions are ignored.
     */
    @Override
    protected void onCustomBroadcast(int action)
    {
        switch (action)
        {
            case 38:
                shopDetailRequest.loadShopIndex(shopId);
                break;
            default:
                break;
        }
    }

    /**
     * Only a RESULT_OK from request 281 triggers a reload, choosing the request by shopType as
     * showShopByType does; the store detail is not reloaded.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK)
        {
            if (requestCode == 281)
            {
                if (shopType == 1)
                {
                    shopDetailRequest.loadShopIndex(shopId);
                }
                else if (shopType == 2)
                {
                    companyDetailRequest.loadShopIndex(shopId);
                }
                else if (shopType == 3)
                {
                    companyDetailRequest.loadShopIndex(shopId);
                }
            }
        }
    }
}
