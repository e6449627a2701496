/*
 * Shows a shop's services for ordering: a category list on the left, a pinned-header goods list on
 * the right, a bar with the cart total and an order button, and a popup with promotion terms. On
 * data load it takes the shop id from the host CityCompanyDetailActivity. If the id is non-empty,
 * setupShop reads this shop's cart total from CartManager, builds the popup once and requests the
 * goods with a GoodsCallback holding this fragment. setupCategories, updateCartSummary and
 * showPromotionInfo are package-visible and fill the lists, order bar and popup; the click,
 * scroll, handler and callback objects created here all hold this fragment. Custom broadcasts 50
 * and 52 refresh the cart state and the goods.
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
import com.app.dpw.city.adapter.GoodsClassAdapter;
import com.app.dpw.city.adapter.ShopServerAdapter;
import com.app.dpw.city.activity.CityCompanyDetailActivity;
import com.app.dpw.city.activity.CityShopConfirmActivity;
import com.app.dpw.city.request.CompanyGoodsListRequest;
import com.app.dpw.city.bean.GoodsClass;
import com.app.dpw.city.bean.GoodsList;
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
 * 城，服务商家 服务 Fragment
 */
@SuppressLint("ResourceAsColor")
public class CityCompanyServerFragment extends BaseFragment implements
        View.OnClickListener {

    ListView leftListView;
    PinnedHeadListView pinnedListView;
    GoodsClassAdapter leftAdapter;
    LinearLayout scrollLayout;
    // 购物车总价
    private TextView noticeText;
    // 下单
    ImageView cartIcon;
    private TextView placeOrderText, buyNumText;
    // 优惠信息
    private BottomPopupWindow privilegePopup;
    private ImageView cancelIcon;
    private CompanyGoodsListRequest goodsPresenter;
    /**
     * Cart total for this shop as last read from CartManager; stays null until a cart group exists
     * for shopId.
     */
    BigDecimal totalPrice;
    private String shopId;
    ViewFlipper promotionFlipper;
    RelativeLayout noShopLayout; // 该商家没有服务
    LinearLayout goodsLayout;
    FrameLayout cartLayout;
    /**
     * Read by updateCartSummary for the minimum order price; a null list, or a null activity,
     * means no minimum.
     */
    GoodsList goodsList;
    private LinearLayout giveLayout; // 起送价
    private TextView giveText;
    private LinearLayout reducedLayout; // 满减优惠
    private TextView reducedText;
    private LinearLayout remarksLayout; // 备注
    private TextView remarksText;
    boolean firstLoad = true;

    @Override
    protected View createContentView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState, String context) {
        return inflater.inflate(R.layout.city_shop_server_fragment, container,
                false);
    }

    @Override
    protected void initViews() {
        leftListView = (ListView) findView(R.id.left_listview);
        pinnedListView = (PinnedHeadListView) findView(R.id.pinnedListView);
        promotionFlipper = (ViewFlipper) findView(R.id.flipper);
        scrollLayout = (LinearLayout) findView(R.id.scroll_ll);
        noticeText = (TextView) findView(R.id.notice_tv);
        placeOrderText = (TextView) findView(R.id.place_an_order);
        buyNumText = (TextView) findView(R.id.buy_num);
        cartIcon = (ImageView) findView(R.id.shop_cart_icon);
        noShopLayout = (RelativeLayout) findView(R.id.no_shop_rl);
        goodsLayout = (LinearLayout) findView(R.id.good_ll);
        cartLayout = (FrameLayout) findView(R.id.shop_cart_fl);

        // The popup's own close icon also routes to onClick; it is registered in initPopup.
        scrollLayout.setOnClickListener(this);
        placeOrderText.setOnClickListener(this);
        cartIcon.setOnClickListener(this);

        noShopLayout = (RelativeLayout) findView(R.id.no_shop_rl);
        goodsLayout = (LinearLayout) findView(R.id.good_ll);
        cartLayout = (FrameLayout) findView(R.id.shop_cart_fl);
    }

    @Override
    protected void initData() {
        // An empty shop id skips all setup, so no goods are requested and the cart bar keeps its
        // layout defaults.
        shopId = ((CityCompanyDetailActivity) getActivity()).getShopId();
        if (!TextUtils.isEmpty(shopId)) {
            setupShop();
        }
    }

    private void setupShop() {
        // When the cart has no group for this shop, totalPrice keeps its previous value.
        if (CartManager.getInstance().getGroupGoods(shopId) != null) {
            totalPrice = CartManager.getInstance().getGroupGoods(shopId).total_price; // 购物车总价格
        }
        // The popup is built before the goods request goes out, so its row fields are set before
        // anything fills them.
        initPopup();
        initGoodsPresenter(); // 请求服务商品

        // compareTo returning 1 means strictly greater than zero, so a zero or null total hides
        // the notice; for example 12.50 shows ¥  12.50.
        if (totalPrice != null && totalPrice.compareTo(new BigDecimal(0.0)) == 1) {
            noticeText.setVisibility(View.VISIBLE);
            noticeText.setText("¥  " + totalPrice);
        } else {
            noticeText.setVisibility(View.INVISIBLE);
        }
        // The icon is enabled when CartManager holds a cart for any store, not only this one.
        if (CartManager.getInstance().getStoreCarts().size() > 0) {
            cartIcon.setImageResource(R.drawable.icon_shop_cart);
            cartIcon.setEnabled(true);
        } else {
            cartIcon.setImageResource(R.drawable.icon_shop_cart_gray);
            cartIcon.setEnabled(false);
        }
    }

    void setupCategories(List<GoodsClass> data) {
        // The right-hand adapter gets the categories and a handler for adding to the cart. The
        // left adapter starts with only the activity, and the left-click and right-scroll
        // listeners both get the same data and right adapter.
        ShopServerAdapter adapter = new ShopServerAdapter(getActivity(), data);
        pinnedListView.setAdapter(adapter);
        adapter.setHandler(createCartHandler()); // 添加购物车
        
        leftAdapter = new GoodsClassAdapter(getActivity());
        leftListView.setAdapter(leftAdapter);
        leftListView.setOnItemClickListener(new CompanyServerCategoryClickListener(this, data, adapter));

        pinnedListView.setOnScrollListener(new CompanyServerScrollListener(this, data, adapter));
    }
    
    private Handler createCartHandler(){
        return new CompanyServerHandler(this);
    }

    private void initGoodsPresenter() {
        goodsPresenter = new CompanyGoodsListRequest(new GoodsCallback(this));
        goodsPresenter.requestCompanyGoods(((CityCompanyDetailActivity) getActivity()).getShopId());
    }

    /**
     * Expects a cart group for shopId, since getGroupGoods is dereferenced directly. The order
     * button is enabled only when the total reaches the minimum: minimum 20 with total 12.50 gives
     * a difference of 7.50, a grey disabled button and 还差7.50元, while a total of 20 or more
     * enables it.
     */
    final void updateCartSummary() {
        totalPrice = CartManager.getInstance().getGroupGoods(shopId).total_price; // 购物车总价格
        // The threshold defaults to zero, so without an activity minimum any non-null total allows
        // ordering; a min_price that is not a decimal number throws NumberFormatException.
        BigDecimal shortaddQuery = new BigDecimal("0");
        if (goodsList != null && goodsList.activity != null
                && !TextUtils.isEmpty(goodsList.activity.min_price)) {
            shortaddQuery = new BigDecimal(goodsList.activity.min_price);
        }

        if (totalPrice != null) {
            BigDecimal difference = shortaddQuery.subtract(totalPrice);
            noticeText.setVisibility(View.VISIBLE);
            noticeText.setText("¥  " + totalPrice);
            if (difference.compareTo(new BigDecimal(0.0)) == 1) {
                buyNumText.setVisibility(View.GONE);
                placeOrderText.setBackgroundResource(R.color.hint_color);
                placeOrderText.setEnabled(false);
                placeOrderText.setText("还差" + difference + "元");
            } else {
                placeOrderText.setBackgroundResource(R.color.service_order_bg_color);
                placeOrderText.setEnabled(true);
                placeOrderText.setText("选好了，下单");
            }
        } else {
            // With no total there is nothing to order: the notice is hidden and the button
            // disabled.
            buyNumText.setVisibility(View.GONE);
            noticeText.setVisibility(View.INVISIBLE);
            placeOrderText.setBackgroundResource(R.color.hint_color);
            placeOrderText.setEnabled(false);
            placeOrderText.setText("选好了，下单");
        }
    }

    /**
     * Inflates the promotion popup layout and keeps its row views in fields for showPromotionInfo.
     */
    private void initPopup() {
        if (privilegePopup != null) return;
        View view = LayoutInflater.from(getActivity()).inflate(
                R.layout.city_shop_privilege_information_popup, null);
        giveLayout = (LinearLayout) view.findViewById(R.id.give_ll);
        giveText = (TextView) view.findViewById(R.id.give_tv);
        reducedLayout = (LinearLayout) view.findViewById(R.id.reduced_ll);
        reducedText = (TextView) view.findViewById(R.id.reduced_tv);
        remarksLayout = (LinearLayout) view.findViewById(R.id.remarks_ll);
        remarksText = (TextView) view.findViewById(R.id.remarks_tv);
        cancelIcon = (ImageView) view.findViewById(R.id.cancel_icon);
        cancelIcon.setOnClickListener(this);

        // Built once; later calls return at the top, so the fields stay on the popup's own views.
        if (privilegePopup == null)
            privilegePopup = new BottomPopupWindow(getActivity(), view);
    }

    /**
     * Adds one single-line, end-ellipsized TextView per reduction item, sized from the given
     * flipper's layout params and appended to promotionFlipper at match-parent width and
     * wrap-content height. For example, minimum 20 and an item of 50 and 5 reads 起送价20元；满50元，减5元.
     * Each call appends, and nothing here removes earlier views.
     */
    public void addPromotionViews(ViewFlipper flipper,
            BusinessActivitiesBean bean) {
        TextView mText;
        ViewGroup.LayoutParams lp = flipper.getLayoutParams();
        String min_price = bean.min_price;
        if (!CollectionUtils.isEmpty(bean.items)) {
            for (int i = 0; i < bean.items.size(); i++) {
                mText = new TextView(getActivity());
                mText.setLayoutParams(lp);
                mText.setTextColor(getResources().getColor(R.color.title_color));
                mText.setTextSize(13);
                mText.setSingleLine();
                mText.setEllipsize(TextUtils.TruncateAt.END);
                mText.setText("起送价" + min_price + "元；满" + bean.items.get(i).price
                        + "元，减" + bean.items.get(i).amount + "元");
                promotionFlipper.addView(mText, -1, -2);
            }
        }

    }

    /**
     * Writes to the popup's row fields, so initPopup must have run first; each row is hidden when
     * its data is empty.
     */
    void showPromotionInfo(BusinessActivitiesBean bean) {
        if (TextUtils.isEmpty(bean.min_price)) {
            giveLayout.setVisibility(View.GONE);
        } else {
            giveLayout.setVisibility(View.VISIBLE);
            giveText.setText("起送价" + bean.min_price);
        }

        if (CollectionUtils.isEmpty(bean.items)) {
            reducedLayout.setVisibility(View.GONE);
        } else {
            reducedLayout.setVisibility(View.VISIBLE);
            String mReduct = "";
            // Each rule ends with a CRLF line break, so rules 50/5 and 100/15 show as two lines.
            for (BusinessActivitiesAddPrenfent p : bean.items) {
                mReduct += "满" + p.price + "元，减" + p.amount + "元\r\n";
            }
            reducedText.setText(mReduct);
        }
        if (TextUtils.isEmpty(bean.note)) {
            remarksLayout.setVisibility(View.GONE);
        } else {
            remarksLayout.setVisibility(View.VISIBLE);
            remarksText.setText(bean.note);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.scroll_ll:
            // Opens anchored on the tapped promotion strip; the popup is null only when setup
            // never ran because the shop id was empty.
            if (privilegePopup != null)
                privilegePopup.show(v);
            break;
        case R.id.cancel_icon:
            // Reachable only once the popup exists, since the cancel icon lives inside it.
            privilegePopup.dismiss();
            break;
        case R.id.place_an_order:
            // The confirm screen gets the shop id and a comefrom tag naming this fragment.
            Intent i = new Intent(getActivity(), CityShopConfirmActivity.class);
            i.putExtra("extra:shop_id", shopId);
            App.getInstance();
            i.putExtra("extra:comefrom", "CityCompanyServerFragment");
            startActivity(i);
            break;
        case R.id.shop_cart_icon: // 跳转到购物车页面
            openActivity(CartActivity.class);
            break;
        default:
            break;
        }
    }

    @Override
    protected void onCustomBroadcast(int intent) {
        super.onCustomBroadcast(intent);
        // On code 50, the cart icon is refreshed and the goods are requested again. On code 52,
        // the setup runs again with a new goods request; the popup is kept.
        if (intent == 50) {
            if (CartManager.getInstance().getStoreCarts().size() > 0) {
                cartIcon.setImageResource(R.drawable.icon_shop_cart);
                cartIcon.setEnabled(true);
            } else {
                cartIcon.setImageResource(R.drawable.icon_shop_cart_gray);
                cartIcon.setEnabled(false);
            }
            if (goodsPresenter != null)
                goodsPresenter.requestCompanyGoods(((CityCompanyDetailActivity) getActivity()).getShopId());
        } else if (intent == 52) {
            setupShop();
        }
    }

}
