/*
 * Lists a store's goods by category and tracks the cart for that store. initData takes the store
 * id from the host CityShopDetailActivity. When the id is not empty, updateCart reads the cart
 * total from CartManager, builds the promotion popup once, and requests the goods through
 * StoreGoodsListRequest, whose ShopServerGoodsCallback receives this fragment. bindCategories
 * pairs a left category list with a right pinned-header goods list and gives their listeners the
 * same list and adapter; the adapter also receives a ShopServerHandler built on this fragment.
 * updateTotal decides whether ordering is enabled, and custom broadcasts refresh the cart and
 * goods.
 */
package com.app.dpw.city.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.app.dpw.R;
import com.app.dpw.app.App;
import com.app.dpw.city.activity.CityShopConfirmActivity;
import com.app.dpw.city.activity.CityShopDetailActivity;
import com.app.dpw.city.adapter.GoodsClassAdapter;
import com.app.dpw.city.adapter.ShopServerAdapter;
import com.app.dpw.city.bean.GoodsClass;
import com.app.dpw.city.bean.GoodsList;
import com.app.dpw.city.request.StoreGoodsListRequest;
import com.app.dpw.city.widget.PinnedHeadListView;
import com.app.dpw.shop.activity.CartActivity;
import com.app.dpw.shop.bean.BusinessActivitiesAddPrenfent;
import com.app.dpw.shop.bean.BusinessActivitiesBean;
import com.app.dpw.utils.CartManager;
import com.app.dpw.widget.BottomPopupWindow;
import com.app.library.activity.BaseFragment;
import com.app.library.utils.CollectionUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * 店铺服务Fragment
 */
@SuppressLint("ResourceAsColor")
public class CityShopServerFragment extends BaseFragment implements View.OnClickListener {
    GoodsClassAdapter categoryAdapter;
    ListView leftListView;
    PinnedHeadListView pinnedListView;
    LinearLayout scrollLayout;
    ViewFlipper flipper;
    private TextView noticeView;
    /**
     * Cart total for this store. It starts at zero and is replaced from CartManager's group for
     * shopId; updateTotal treats a null total as an empty cart.
     */
    BigDecimal totalPrice = new BigDecimal("0");
    ImageView cartIcon;
    private TextView placeOrderView, buyNumView;

    private ImageView cancelIcon;
    private BottomPopupWindow privilegePopup;
    boolean firstLoad=true;
    /**
     * updateTotal reads activity.min_price from this list; with no list, no activity or no
     * minimum, the threshold is zero.
     */
    GoodsList goodsList;//店铺商品列表
    private StoreGoodsListRequest shopServerPresenter;
    RelativeLayout noShopLayout;
    LinearLayout goodLayout;
    
    private String shopId;//店铺ID
    FrameLayout cartLayout;	//商品与购物车

    
    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, String activityTag) {
        View view = inflater.inflate(R.layout.city_shop_server_fragment, container, false);
        return view;
    }

    @Override
    protected void initViews() {
        leftListView = (ListView) findView(R.id.left_listview);
        pinnedListView = (PinnedHeadListView) findView(R.id.pinnedListView);
        flipper = (ViewFlipper) findView(R.id.flipper);
        scrollLayout = (LinearLayout) findView(R.id.scroll_ll);
        noticeView = (TextView) findView(R.id.notice_tv);
        placeOrderView = (TextView) findView(R.id.place_an_order);
        buyNumView = (TextView) findView(R.id.buy_num);
        cartIcon = (ImageView) findView(R.id.shop_cart_icon);
        scrollLayout.setOnClickListener(this);
        placeOrderView.setOnClickListener(this);
        cartIcon.setOnClickListener(this);

        noShopLayout=(RelativeLayout)findView(R.id.no_shop_rl);
        goodLayout=(LinearLayout)findView(R.id.good_ll);
        cartLayout=(FrameLayout)findView(R.id.shop_cart_fl);
    }

    @Override
    protected void initData() {
        shopId=((CityShopDetailActivity)getActivity()).getStoreId();
        // With no store id nothing is requested and the popup is never built, so the popup fields
        // stay null.
        if(!TextUtils.isEmpty(shopId)) {
            updateCart();
        }
    }

    /**
     * 初始化购物车
     */
    private void updateCart() {
        // A store that is not yet in the cart keeps the previous total, which is zero on first
        // load.
        if(CartManager.getInstance().getGroupGoods(shopId)!=null) {
            totalPrice = CartManager.getInstance().getGroupGoods(shopId).total_price;
        }
        // bindActivity writes into the popup views that initPopup creates, so the popup is built
        // before the goods request goes out.
        initPopup();
        initPresenter();
        // The icon is enabled when any store has a cart, not only this store.
        if (CartManager.getInstance().getStoreCarts().size() > 0) {
            cartIcon.setImageResource(R.drawable.icon_shop_cart);
            cartIcon.setEnabled(true);
        } else {
            cartIcon.setImageResource(R.drawable.icon_shop_cart_gray);
            cartIcon.setEnabled(false);
        }
    }

    /**
     * A new ShopServerAdapter is built on every call. The left click listener and the right scroll
     * listener receive the same list and adapter, so a category tap and a scroll work on the same
     * data.
     */
    void bindCategories(List<GoodsClass> list) {
        //初始化右边的listview
        ShopServerAdapter shopServerAdapter = new ShopServerAdapter(getActivity(), list);
        pinnedListView.setAdapter(shopServerAdapter);
        shopServerAdapter.setHandler(createCartHandler());
        //初始化左边的listview
        categoryAdapter = new GoodsClassAdapter(getActivity());
        leftListView.setAdapter(categoryAdapter);
        leftListView.setOnItemClickListener(new ShopServerCategoryClickListener(this, list, shopServerAdapter));
        pinnedListView.setOnScrollListener(new ShopServerScrollListener(this, list, shopServerAdapter));
    }
    private Handler createCartHandler() {
        return new ShopServerHandler(this);
    }

    /**
     * 初始化商品列表
     */
    private void initPresenter() {
        // Each call replaces shopServerPresenter with a new request object. updateCart runs on
        // every 52 or 75 broadcast, so each of those starts a fresh request.
        shopServerPresenter = new StoreGoodsListRequest(new ShopServerGoodsCallback(this));
        shopServerPresenter.requestStoreGoods(((CityShopDetailActivity)getActivity()).getStoreId());
    }

    /**
     * 初始化总价
     */
     final void updateTotal() {
        // Ordering stays disabled while the cart total is below the activity minimum. For example,
        // a minimum of "20" and a total of 15.50 give last 4.50, and the button reads "还差4.50元". A
        // total of 20 gives 0, compareTo returns 0, and ordering is enabled.
        totalPrice = CartManager.getInstance().getGroupGoods(shopId).total_price;
        BigDecimal min = new BigDecimal("0");
        if (goodsList != null && goodsList.activity != null && !TextUtils.isEmpty(goodsList.activity.min_price))
            min = new BigDecimal(goodsList.activity.min_price);
        if (totalPrice != null) {
            BigDecimal last = min.subtract(totalPrice);
            noticeView.setVisibility(View.VISIBLE);
            noticeView.setText("¥  " + totalPrice);
            if (last.compareTo(new BigDecimal(0.0)) == 1) {//差价
                buyNumView.setVisibility(View.GONE);
                placeOrderView.setBackgroundResource(R.color.hint_color);
                placeOrderView.setEnabled(false);
                placeOrderView.setText("还差" + last + "元");
            } else {
                placeOrderView.setBackgroundResource(R.color.service_order_bg_color);
                placeOrderView.setEnabled(true);
                placeOrderView.setText("选好了，下单");
            }
        } else {
            // With no total, the price is hidden and ordering is disabled while the normal button
            // text is kept.
            buyNumView.setVisibility(View.GONE);//商品数量
            noticeView.setVisibility(View.INVISIBLE);//总价
            placeOrderView.setBackgroundResource(R.color.hint_color);
            placeOrderView.setEnabled(false);
            placeOrderView.setText("选好了，下单");

        }
    }

    /**
     * 初始化商铺活动的弹出层
     */
    private void initPopup() {
        // Only the first call builds the popup. Its inner views are kept in fields for
        // bindActivity, and cancelIcon closes the popup through onClick.
        if (privilegePopup != null) return;
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.city_shop_privilege_information_popup, null);
        giveLayout = (LinearLayout) contentView.findViewById(R.id.give_ll);
        giveView = (TextView) contentView.findViewById(R.id.give_tv);
        reducedLayout = (LinearLayout) contentView.findViewById(R.id.reduced_ll);
        reducedView = (TextView) contentView.findViewById(R.id.reduced_tv);
        remarksLayout = (LinearLayout) contentView.findViewById(R.id.remarks_ll);
        remarksView = (TextView) contentView.findViewById(R.id.remarks_tv);
        cancelIcon = (ImageView) contentView.findViewById(R.id.cancel_icon);
        cancelIcon.setOnClickListener(this);
        if (privilegePopup == null) {
            privilegePopup = new BottomPopupWindow(getActivity(), contentView);
        }
    }

    /**
     * Adds one single-line, end-ellipsized TextView per promotion item to this fragment's flipper
     * field. For example, min_price "20" and an item with price 50 and amount 5 give
     * "起送价20元；满50元，减5元". With no items nothing is added.
     */
    public void showActivityNotices(ViewFlipper flipper, BusinessActivitiesBean activities) {
        ViewGroup.LayoutParams params = flipper.getLayoutParams();
        String minPrice = activities.min_price;
        TextView textView;
        if (!CollectionUtils.isEmpty(activities.items)) {
            for (int i = 0; i < activities.items.size(); i++) {
                textView = new TextView(getActivity());
                textView.setLayoutParams(params);
                textView.setTextColor(getResources().getColor(R.color.title_color));
                textView.setTextSize(13);
                textView.setSingleLine();
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setText("起送价" + minPrice + "元；满" + activities.items.get(i).price + "元，减" + activities.items.get(i).amount + "元");
                this.flipper.addView(textView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    private LinearLayout giveLayout, reducedLayout, remarksLayout;
    private TextView giveView, reducedView, remarksView;

    void bindActivity(BusinessActivitiesBean activity) {
        // Each of the three popup sections is hidden when its data is empty. Reductions are joined
        // one per line, each ending in CRLF: items (50,5) and (100,15) give "满50元，减5元" then
        // "满100元，减15元".
        if (TextUtils.isEmpty(activity.min_price)) {
            giveLayout.setVisibility(View.GONE);
        } else {
            giveLayout.setVisibility(View.VISIBLE);
            giveView.setText("起送价" + activity.min_price);
        }
        if (CollectionUtils.isEmpty(activity.items)) {
            reducedLayout.setVisibility(View.GONE);
        } else {
            reducedLayout.setVisibility(View.VISIBLE);
            String reducedText = "";
            for (BusinessActivitiesAddPrenfent preferential : activity.items) {
                reducedText += "满" + preferential.price + "元，减" + preferential.amount + "元\r\n";
            }
            reducedView.setText(reducedText);
        }
        if (TextUtils.isEmpty(activity.note)) {
            remarksLayout.setVisibility(View.GONE);
        } else {
            remarksLayout.setVisibility(View.VISIBLE);
            remarksView.setText(activity.note);
        }
    }

    @Override
    public void onClick(View view) {
        // scroll_ll opens the promotion popup anchored to the tapped view and cancel_icon closes
        // it; both need updateCart to have built the popup first.
        switch (view.getId()) {
            case R.id.cancel_icon:
                privilegePopup.dismiss();
                break;
            case R.id.scroll_ll:
                privilegePopup.show(view);
                break;
            case R.id.place_an_order:
                // The confirm screen receives the store id and a "CityShopServerFragment" origin
                // marker.
                Intent intent = new Intent(getActivity(), CityShopConfirmActivity.class);
                intent.putExtra("extra:shop_id", shopId);
                App.getInstance();
                intent.putExtra("extra:comefrom","CityShopServerFragment");
                startActivity(intent);
                break;
            case R.id.shop_cart_icon:
                openActivity(CartActivity.class);
                break;
        }
    }

    @Override
    protected void onCustomBroadcast(int tag) {
        super.onCustomBroadcast(tag);
        if (tag == 50) {
            if (CartManager.getInstance().getStoreCarts().size() > 0) {
                cartIcon.setImageResource(R.drawable.icon_shop_cart);
                cartIcon.setEnabled(true);
            } else {
                cartIcon.setImageResource(R.drawable.icon_shop_cart_gray);
                cartIcon.setEnabled(false);
            }
            shopServerPresenter.requestStoreGoods(((CityShopDetailActivity)getActivity()).getStoreId());
        } else if(tag==52){
        	updateCart();
        }else if(tag==75){
        	updateCart();
        }
    }
}
