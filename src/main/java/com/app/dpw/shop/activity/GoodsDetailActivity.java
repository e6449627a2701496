/*
 * Shows one goods item by id and lets the user change its quantity in the shared cart, toggle its
 * favourite state, complain, share, open its store, or go on to the cart or order confirmation.
 * initData reads the intent extras, greys the buy button and starts the detail request in
 * initLoaders. showGoodsDetail fills the views from a GoodsDetail, turns it into the goods field
 * through toGoods, and ends in refreshCart. The quantity lives in CartManager under goodsId, and
 * quantityTv mirrors it. refreshBuyButton enables buying only once the line total reaches the
 * store's minimum order price. Broadcast tag 50 reloads the detail.
 */
package com.app.dpw.shop.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.city.activity.CityShopComplainActivity;
import com.app.dpw.city.activity.CityShopConfirmActivity;
import com.app.dpw.city.activity.CityShopDetailActivity;
import com.app.dpw.city.bean.ComplainBean;
import com.app.dpw.city.bean.StoreInfo;
import com.app.dpw.common.BannerHelper;
import com.app.dpw.shop.bean.Goods;
import com.app.dpw.shop.bean.GoodsDetail;
import com.app.dpw.shop.request.CollectAddRequest;
import com.app.dpw.shop.request.CollectDeleteRequest;
import com.app.dpw.shop.request.GoodsDetailApi;
import com.app.dpw.utils.CartManager;
import com.app.dpw.widget.AdBanner;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ToastUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.math.BigDecimal;
import java.util.ArrayList;

public class GoodsDetailActivity extends BaseActivity implements View.OnClickListener {


    TextView collectTv;
    TextView collectNoticeTv;
    private ImageView moreIv;
    private RelativeLayout moreMenuRl;
    private TextView complainTv;
    private TextView shareTv;
    RelativeLayout collectNoticeRl;

    private AdBanner bannerAd;
    private ImageView goodsIcon;
    private RelativeLayout goodsPicLayout;
    private ImageView cardIv;
    private TextView goodsNameTv;
    private TextView salesNumTv;
    private TextView evaluateNumTv;
    private TextView storageTv;
    private TextView discountPriceTv;
    private TextView originalPriceTv;
    private ImageView reduceIv;
    private TextView quantityTv;
    private ImageView addIv;
    private TextView goodsDetailContentTv;
    private RelativeLayout enterStoreRl;
    private TextView storeNameTv;
    private ImageView shopCartIconIv;
    private TextView totalPriceTv;
    private TextView buyTv;

    private GoodsDetailApi detailLoader;
    /**
     * Read by the click handlers, refreshBuyButton and onBackPressed, but not assigned in this
     * class's methods; the reduce and add clicks do nothing while it is null.
     */
    protected GoodsDetail goodsDetail;
    private DisplayImageOptions imageOptions;

    private CollectAddRequest addCollectTask;
    private CollectDeleteRequest cancelCollectTask;

    private String goodsId;
    /**
     * Rebuilt by toGoods on each showGoodsDetail; this is the object passed to
     * CartManager.addGoods, so it is null until a detail has been shown.
     */
    private Goods goods;
    /**
     * True when the caller asked for a result about the favourite state; onBackPressed reads it.
     */
    private boolean fromConcern = false;

    @Override
    protected void initContent(Bundle savedInstanceState, String title) {
        setContentView(R.layout.goods_detail_zjz_activity);
    }

    @Override
    protected void initViews() {
        moreIv = (ImageView) findViewById(R.id.more_iv);
        moreMenuRl = (RelativeLayout) findViewById(R.id.more_menu_rl);
        shareTv = (TextView) findViewById(R.id.share_tv);
        collectTv = (TextView) findViewById(R.id.collect_tv);
        complainTv = (TextView) findViewById(R.id.complain_tv);
        collectNoticeRl = (RelativeLayout) findViewById(R.id.collect_notice_rl);

        collectNoticeTv = (TextView) findViewById(R.id.collect_notice_tv);

        bannerAd = (AdBanner) findViewById(R.id.banner_ad);
        goodsIcon = (ImageView) findViewById(R.id.thumbnail_iv);
        goodsPicLayout = (RelativeLayout) findViewById(R.id.goods_pic_layout);
        goodsIcon = (ImageView) findViewById(R.id.goods_icon);
        cardIv = (ImageView) findViewById(R.id.card_iv);
        goodsNameTv = (TextView) findViewById(R.id.goods_name_tv);
        salesNumTv = (TextView) findViewById(R.id.sales_num_tv);
        storageTv = (TextView) findViewById(R.id.storage_tv);
        evaluateNumTv = (TextView) findViewById(R.id.evaluate_num_tv);
        storageTv = (TextView) findViewById(R.id.storage_tv);
        discountPriceTv = (TextView) findViewById(R.id.discount_price_tv);
        originalPriceTv = (TextView) findViewById(R.id.original_price_tv);
        reduceIv = (ImageView) findViewById(R.id.reduce_iv);
        quantityTv = (TextView) findViewById(R.id.quantity_tv);
        addIv = (ImageView) findViewById(R.id.add_iv);
        goodsDetailContentTv = (TextView) findViewById(R.id.goods_detail_content_tv);
        enterStoreRl = (RelativeLayout) findViewById(R.id.enter_store_rl);
        storeNameTv = (TextView) findViewById(R.id.store_name_tv);
        shopCartIconIv = (ImageView) findViewById(R.id.shop_cart_icon_iv);
        totalPriceTv = (TextView) findViewById(R.id.total_price_tv);
        buyTv = (TextView) findViewById(R.id.buy_tv);

        moreIv.setOnClickListener(this);
        moreMenuRl.setOnClickListener(this);
        shareTv.setOnClickListener(this);
        collectTv.setOnClickListener(this);
        complainTv.setOnClickListener(this);
        reduceIv.setOnClickListener(this);
        addIv.setOnClickListener(this);
        enterStoreRl.setOnClickListener(this);
        shopCartIconIv.setOnClickListener(this);
        buyTv.setOnClickListener(this);
        collectNoticeRl.setOnClickListener(this);

    }

    @Override
    protected void initData() {
        imageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.commu_default_ic)
                .showImageOnFail(R.drawable.commu_default_ic)
                .showImageForEmptyUri(R.drawable.commu_default_ic).build();
        // A missing goods id leaves goodsId null, and that null is used as the key for every cart
        // lookup and request below.
        goodsId = getIntent().getStringExtra("extra:goods_id");
        fromConcern = getIntent().getBooleanExtra("extra:from_concern", false);

        // Buying starts disabled; only refreshBuyButton can enable it, after the cart total
        // reaches the minimum price.
        buyTv.setEnabled(false);
        buyTv.setBackgroundColor(getResources().getColor(R.color.hint_color));
        // The cart icon is grey and unclickable while the cart is empty; refreshCart applies the
        // same rule after each change.
        if (CartManager.getInstance().getGoodsList().size() > 0) {
            shopCartIconIv.setImageResource(R.drawable.icon_shop_cart);
            shopCartIconIv.setEnabled(true);
        } else {
            shopCartIconIv.setImageResource(R.drawable.icon_shop_cart_gray);
            shopCartIconIv.setEnabled(false);
        }
        initLoaders();
    }


    /**
     * Picks the pay price when the discount or card flag is "1", and the list price otherwise. It
     * multiplies that price by goods_num and compares the result with min_price, where an empty
     * min_price counts as 0. Example: pay price 12.50 and quantity 3 give 37.50; with a minimum of
     * 40 the difference is 2.50, so the total is hidden and the disabled button shows the 2.50
     * still needed. With a minimum of 30 the button is enabled and "¥  37.50" is shown. A non-null
     * goods requires goodsDetail to be non-null.
     */
    private void refreshBuyButton(Goods goods) {
        if (goods != null) {
            int quantity = goods.goods_num;
            BigDecimal currentPrice = "1".equals(goods.discount) || "1".equals(goods.card) ? goods.goods_pay_price
                    : goods.goods_price;
            BigDecimal goodsTotal = currentPrice.multiply(new BigDecimal(quantity));
            BigDecimal minPrice = new BigDecimal(TextUtils.isEmpty(goodsDetail.min_price) ? "0"
                    : goodsDetail.min_price);
            if (goodsTotal != null) {
                BigDecimal diffPrice = minPrice.subtract(goodsTotal);
                // A result of 1 means the shortfall is strictly positive; a total exactly equal to
                // the minimum counts as reached.
                if (diffPrice.compareTo(new BigDecimal(0)) == 1) {
                    totalPriceTv.setVisibility(View.INVISIBLE);
                    buyTv.setBackgroundResource(R.color.hint_color);
                    buyTv.setEnabled(false);
                    buyTv.setText("还差" + diffPrice + "元");
                } else {
                    totalPriceTv.setVisibility(View.VISIBLE);
                    totalPriceTv.setText("¥  " + goodsTotal);
                    buyTv.setBackgroundResource(R.color.service_order_bg_color);
                    buyTv.setEnabled(true);
                    buyTv.setText("立即购买");
                }
            } else {
                totalPriceTv.setVisibility(View.INVISIBLE);
                buyTv.setBackgroundResource(R.color.hint_color);
                buyTv.setEnabled(false);
                buyTv.setText("立即购买");
            }
        } else {
            totalPriceTv.setVisibility(View.INVISIBLE);
            buyTv.setBackgroundResource(R.color.hint_color);
            buyTv.setEnabled(false);
            buyTv.setText("立即购买");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.more_iv:
                if (moreMenuRl.getVisibility() == View.VISIBLE) {
                    moreMenuRl.setVisibility(View.GONE);
                } else {
                    moreMenuRl.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.buy_tv:
                // Marks this goods as checked in the cart before the confirmation screen for its
                // store opens; this needs goodsDetail to be set.
                CartManager.getInstance().checkGoods(goodsDetail.goods_id);
                Intent intent = new Intent(this, CityShopConfirmActivity.class);
                intent.putExtra("extra:shop_id", goodsDetail.store_id);
                startActivity(intent);
                break;
            case R.id.reduce_iv:
                if (goodsDetail == null) {
                    break;
                }
                // The current quantity is read back from the label rather than from the cart, so
                // the label and the cart must stay in step.
                int quantity_reduce = Integer.valueOf(quantityTv.getText().toString());
                // At 0 nothing is removed and the label is written back unchanged; each decrement
                // calls removeGoods once.
                if (quantity_reduce >= 1) {
                    --quantity_reduce;// 数量减一
                    // 减一后，移除购物车数据
                    CartManager.getInstance().removeGoods(goodsId);
                }
                // Zero forces the button off; refreshCart then applies its own rule to the button.
                if (quantity_reduce == 0) {
                    buyTv.setEnabled(false);
                    buyTv.setBackgroundColor(getResources().getColor(R.color.hint_color));
                }
                quantityTv.setText(quantity_reduce + "");
                refreshCart();
                break;
            case R.id.add_iv:
                if (goodsDetail == null) {
                    break;
                }
                int quantity_add = Integer.valueOf(quantityTv.getText().toString());
                quantity_add = quantity_add + 1;// 数量加一
                // Storage is parsed on every click. Example: storage 5 with the label at 5 gives
                // 6, which is over the stock, so a toast is shown and neither the label nor the
                // cart changes.
                if (Integer.parseInt(goodsDetail.storage) < quantity_add) {// 超出库存
                    ToastUtils.show(this, R.string.low_stock);
                    --quantity_add;
                } else {
                    // 加一后，加入购物车
                    CartManager.getInstance().addGoods(goods);
                    quantityTv.setText(quantity_add + "");
                    // 加一后，判断数量是否小于满减金额
                    refreshCart();
                    break;
                }
                break;
            case R.id.enter_store_rl:
                Intent shopIntent = new Intent(this, CityShopDetailActivity.class);
                // The store screen gets only the id and name taken from the detail.
                StoreInfo shop = new StoreInfo();
                shop.store_id = goodsDetail.store_id;
                shop.store_name = goodsDetail.store_name;
                shopIntent.putExtra("extra:shop_item", shop);
                startActivity(shopIntent);
                break;
            case R.id.shop_cart_icon_iv:
                openActivity(CartActivity.class);
                break;
            case R.id.more_menu_rl:
                moreMenuRl.setVisibility(View.GONE);
                break;
            case R.id.share_tv:
                moreMenuRl.setVisibility(View.GONE);
                Intent shareIntent = new Intent(GoodsDetailActivity.this, ShareGoodsDetailActivity.class);
                shareIntent.putExtra("extra:share_id", goodsDetail.goods_id);
                shareIntent.putExtra("extra:share_url", goodsDetail.share_url);
                shareIntent.putExtra("extra:share_image_url", goodsDetail.logo);
                shareIntent.putExtra("extra:share_title", goodsDetail.goods_name);
                shareIntent.putExtra("extra:share_content", goodsDetail.goods_content);
                shareIntent.putExtra("extra:share_type", 0);
                // Set before startActivity, so the share screen opens with a fade.
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                startActivity(shareIntent);
                break;
            case R.id.collect_tv:
                moreMenuRl.setVisibility(View.GONE);
                toggleFavorite();
                break;
            case R.id.complain_tv:
                moreMenuRl.setVisibility(View.GONE);
                ComplainBean complainBean = new ComplainBean();
                // The complaint carries the goods id together with the type code "5".
                complainBean.id = goodsId;
                complainBean.s_type = "5";
                Bundle bundle = new Bundle();
                bundle.putParcelable("extra:complain_data",complainBean);
                openActivityWithBundle(CityShopComplainActivity.class, bundle);
                break;
            case R.id.collect_notice_rl:
                collectNoticeRl.setVisibility(View.GONE);

                break;
            default:
                break;
        }
    }

    private void toggleFavorite() {
        if (goodsDetail != null) {
            // State 2 adds the goods, sent as a one-item id list; state 1 deletes it. Any other
            // value does nothing. Both requests report through their callbacks.
            if (goodsDetail.favorites == 2) {// 如果未收藏，去收藏
                ArrayList<String> favorite_ids = new ArrayList<String>();
                favorite_ids.add(goodsDetail.goods_id);
                addCollectTask.addCollect("1", favorite_ids);
            } else if (goodsDetail.favorites == 1) {// 如果已经收藏，取消收藏
                cancelCollectTask.deleteCollect("1", goodsDetail.goods_id);
            }
        }
    }

    /**
     * The favourite tasks are created here, in initData, so they exist before any collect click
     * can reach toggleFavorite.
     */
    private void initLoaders() {
        // The detail request starts right away, using the id taken from the intent.
        detailLoader = new GoodsDetailApi(new GoodsDetailLoadCallback(this));
        detailLoader.loadGoodsDetail(goodsId);
        addCollectTask = new CollectAddRequest(new GoodsDetailFavoriteCallback(
                this));
        cancelCollectTask = new CollectDeleteRequest(
                new GoodsDetailUnfavoriteCallback(this));
    }


    protected void showGoodsDetail(GoodsDetail mGoodsDetail) {
        if (mGoodsDetail != null) {
            // Runs first so that the goods field matches this detail before any add click uses it.
            toGoods(mGoodsDetail);
            BannerHelper.bindBanners(bannerAd, mGoodsDetail.banner);
            ImageLoader.getInstance().displayImage(mGoodsDetail.logo,
                    goodsIcon, imageOptions);
            // Card goods get the card badge and the highlighted picture background; all others get
            // white.
            if (mGoodsDetail.card.equals("1")) {
                cardIv.setVisibility(View.VISIBLE);
                goodsPicLayout.setBackgroundColor(getResources().getColor(R.color.service_order_bg_color));
            } else {
                cardIv.setVisibility(View.GONE);
                goodsPicLayout.setBackgroundColor(getResources().getColor(R.color.white));
            }
            // Writes "0" into the detail itself, so the check below and any later checks on this
            // detail see "0" instead of an empty value.
            if (TextUtils.isEmpty(mGoodsDetail.discount)) {
                mGoodsDetail.discount = "0";
            }
            // A non-zero discount appends an inline image tag to the name, and
            // GoodsDetailImageGetter resolves its source.
            goodsNameTv.setText(Html.fromHtml(
                    mGoodsDetail.discount.equals("0") ? mGoodsDetail.goods_name
                            : mGoodsDetail.goods_name
                            + "<img src=\"2130837934\">",
                    new GoodsDetailImageGetter(GoodsDetailActivity.this), null));
            salesNumTv.setText("月售" + mGoodsDetail.salenum);
            evaluateNumTv.setText(mGoodsDetail.comment_num + "个评价");
            storageTv.setText("(库存剩余" + mGoodsDetail.storage + ")");
            storageTv.setText("（库存剩余" + mGoodsDetail.storage + "）");
            // Uses the same rule as refreshBuyButton: with neither flag at "1", only the list
            // price is shown. Otherwise the list price is struck through next to the pay price.
            if (!"1".equals(mGoodsDetail.discount) && !"1".equals(mGoodsDetail.card)) {
                originalPriceTv.setVisibility(View.GONE);
                discountPriceTv.setText("¥" + mGoodsDetail.goods_price);
            } else {
                originalPriceTv.setVisibility(View.VISIBLE);
                originalPriceTv.setText("¥" + mGoodsDetail.goods_price);
                originalPriceTv.getPaint().setAntiAlias(true);
                originalPriceTv.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
                discountPriceTv.setText("¥" + mGoodsDetail.goods_pay_price);
            }
            goodsDetailContentTv.setText(mGoodsDetail.goods_content);
            storeNameTv.setText(mGoodsDetail.store_name);
            // State 1 shows the liked icon and state 2 the unliked one; other values leave the
            // current icon unchanged.
            if (1 == mGoodsDetail.favorites) {
                Drawable drawable = getResources().getDrawable(R.drawable.icon_shop_liked);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                collectTv.setCompoundDrawables(drawable, null, null, null);
            } else if (2 == mGoodsDetail.favorites) {
                Drawable drawable = getResources().getDrawable(R.drawable.icon_shop_like);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                collectTv.setCompoundDrawables(drawable, null, null, null);
            }
            // The quantity comes from the cart, so returning to this screen keeps the earlier
            // count; 0 means the goods is not in the cart.
            Goods goods = CartManager.getInstance().getGoods(goodsId);
            if (goods != null) {
                int quantity = goods.goods_num;
                quantityTv.setText(quantity + "");
            } else {
                quantityTv.setText("0");
            }
            refreshCart();
        }
    }

    private void refreshCart() {
        // Looks the goods up again, so the button reflects the cart's own entry and not the goods
        // field.
        refreshBuyButton(CartManager.getInstance().getGoods(goodsId));
        if (CartManager.getInstance().getGoodsList().size() > 0) {
            shopCartIconIv.setImageResource(R.drawable.icon_shop_cart);
            shopCartIconIv.setEnabled(true);
        } else {
            shopCartIconIv.setImageResource(R.drawable.icon_shop_cart_gray);
            shopCartIconIv.setEnabled(false);
        }
        applyStyle(52);
    }


    /**
     * GoodsDetail转成Goods，并保存在goods中
     *
     * @param det
     * @return
     */
    private Goods toGoods(GoodsDetail det) {
        if (det == null) {
            return null;
        } else {
            goods = new Goods();
            goods.goods_id = det.goods_id;
            goods.goods_name = det.goods_name;
            // Empty prices become 0 so that the BigDecimal constructor gets a number.
            goods.goods_price = new BigDecimal(TextUtils.isEmpty(det.goods_price) ? "0" : det.goods_price);
            goods.goods_pay_price = new BigDecimal(TextUtils.isEmpty(det.goods_pay_price) ? "0" : det.goods_pay_price);
            goods.discount = det.discount;
            goods.card = det.card;
            goods.logo = det.logo;
            goods.goods_content = det.goods_content;
            goods.add_time = det.add_time;
            goods.store_id = det.store_id;
            goods.store_name = det.store_name;
            goods.gc_id = det.gc_id;
            // These counts are parsed with Integer.parseInt, which throws NumberFormatException
            // when the string is empty or not a number; comment_count maps to comment_num.
            goods.storage = Integer.parseInt(det.storage);
            goods.salenum = Integer.parseInt(det.salenum);
            goods.comment_num = Integer.parseInt(det.comment_count);
            return goods;
        }
    }

    @Override
    protected void onCustomBroadcast(int tag) {
        super.onCustomBroadcast(tag);
        switch (tag) {
            case 50:
                // Tag 50 reloads the detail, for example so that a changed favourite state is
                // shown.
                detailLoader.loadGoodsDetail(goodsId);
                break;
            default:
                break;
        }
    }

    @Override
    public void actionFinish(View v) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Reports RESULT_OK only when the screen was opened with the from-concern flag and the
        // item is now not favourited; in every other case no result is set before finishing.
        if (fromConcern && goodsDetail != null && goodsDetail.favorites == 2) {
            setResult(RESULT_OK);
        }
        finish();
    }
}
