/*
 * Shows the shopping cart as an expandable list with one group per cart, and only one group can be
 * selected at a time. CartRequest loads the carts through CartDataListener. onResume shows the
 * list or the empty-cart warning and expands every group. Clicking a group toggles the adapter's
 * selectedGroup, stores the selected cart and shows its total from AppCache. The order button
 * requires login and a selected cart whose total reaches its minimum price, then opens
 * NearbyOrderConfirmActivity. A RESULT_OK return clears the selection.
 */
package com.app.contacts.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.adapter.ShoppingCarAdapter;
import com.app.dpw.api.CartRequest;
import com.app.dpw.app.App;
import com.app.dpw.bean.ShoppingCar;
import com.app.dpw.city.activity.LoginActivity;
import com.app.dpw.utils.AppCache;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

import java.math.BigDecimal;
import java.util.List;

public class CartActivity extends BaseActivity implements View.OnClickListener, ExpandableListView.OnChildClickListener, ExpandableListView.OnGroupClickListener {
    ExpandableListView shoppingCarList;
    ShoppingCarAdapter cartAdapter;
    List<ShoppingCar> shoppingCars;
    private TextView totalPriceView;
    private CartRequest cartLoader;
    /**
     * The cart that the order button acts on; it is null while no group is selected.
     */
    private ShoppingCar selectedCar;

    @Override
    protected void initContent(Bundle savedInstanceState, String title) {
        setContentView(R.layout.cart_activity);
    }

    @Override
    protected void initViews() {
        shoppingCarList = (ExpandableListView) findViewById(R.id.shopping_car_el);
        cartAdapter = new ShoppingCarAdapter(this);
        shoppingCarList.setAdapter(cartAdapter);
        shoppingCarList.setGroupIndicator(null);
        shoppingCarList.setOnGroupClickListener(this);
        shoppingCarList.setOnChildClickListener(this);
        totalPriceView = (TextView) findViewById(R.id.total_price_tv);
        findViewById(R.id.order_btn).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        cartLoader = new CartRequest(new CartDataListener(this));
        // The load request is sent here, then the total label is set straight away with group -1,
        // before any cart is chosen.
        cartLoader.loadCart("");
        updateTotalPrice(selectedCar, -1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        showCart();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    public void showCart() {
        updateCartVisibility();
        // Every group is expanded, and onGroupClick consumes group clicks for selection, so groups
        // never collapse when tapped.
        for (int i = 0; i < cartAdapter.getGroupCount(); i++) {
            shoppingCarList.expandGroup(i);
        }
    }

    public void updateCartVisibility() {
        // With at least one cart the adapter gets the list and the bottom bar shows. With a null
        // or empty list, the warning layout replaces both the list and the bottom bar.
        if (!CollectionUtils.isEmpty(shoppingCars)) {
            cartAdapter.setCars(shoppingCars);
            shoppingCarList.setVisibility(View.VISIBLE);
            findViewById(R.id.shopping_cart_warn_layout).setVisibility(View.GONE);
            findViewById(R.id.bottom_layout).setVisibility(View.VISIBLE);
        } else {
            shoppingCarList.setVisibility(View.GONE);
            findViewById(R.id.shopping_cart_warn_layout).setVisibility(View.VISIBLE);
            findViewById(R.id.bottom_layout).setVisibility(View.GONE);
        }
    }

    public void updateTotalPrice(ShoppingCar car, int groupPosition) {
        BigDecimal totalPrice = new BigDecimal(0.0);
        // The total is shown only when the given position is the adapter's selected group, or as
        // zero when nothing is selected. Other positions leave the label unchanged.
        if (groupPosition == cartAdapter.selectedGroup) {
            selectedCar = car;
            totalPrice = AppCache.getInstance().getTotalPrice(car, false);
            totalPriceView.setText(getString(R.string.order_ticket_total, totalPrice));
        } else if (cartAdapter.selectedGroup == -1) {
            totalPriceView.setText(getString(R.string.order_ticket_total, totalPrice));
        }
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition,
                                long id) {
        cartAdapter.toggleGroup(groupPosition);
        // After the toggle, the cart is kept only if this group became the selected one. Tapping
        // the selected group again stores null.
        selectedCar = cartAdapter.selectedGroup == groupPosition ? cartAdapter.getCar(groupPosition) : null;
        updateTotalPrice(selectedCar, groupPosition);
        return true;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                                int childPosition, long id) {
        // Returning true consumes child clicks, so they do nothing here.
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.order_btn:
                if (!App.getInstance().isLoggedIn()) {
                    ToastUtils.show(this, "加入购物车需要登录");
                    Intent intent = new Intent(this, LoginActivity.class);
                    intent.putExtra("extra:comefrom", 35);
                    startActivity(intent);
                } else {
                    if (selectedCar != null) {
                        // The two comparisons mean minprice is at most the cart total. Example:
                        // with minprice 20, a total of 25 or 20 opens the confirm page. A total of
                        // 10 shows the amount-not-reached message, and a total of 0 shows the
                        // select-store message.
                        if (selectedCar.minprice.compareTo(AppCache.getInstance().getTotalPrice(selectedCar, false)) == 0 || selectedCar.minprice.compareTo(AppCache.getInstance().getTotalPrice(selectedCar, false)) == -1) {
                            Intent intent = new Intent(this, NearbyOrderConfirmActivity.class);
                            intent.putParcelableArrayListExtra("extra:menu_list", selectedCar.goods);
                            intent.putExtra("extra:comefrom", 0);
                            startActivityForResult(intent, 50);
                        } else {
                            if (AppCache.getInstance().getTotalPrice(selectedCar, false).compareTo(new BigDecimal(0.0)) == 0) {
                                ToastUtils.show(this, getString(R.string.select_store));
                            } else {
                                ToastUtils.show(this, getString(R.string.unslaked_mount));
                            }
                        }
                    } else {
                        ToastUtils.show(this, getString(R.string.select_store));
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked, so a RESULT_OK from any started activity clears the selected
        // group. selectedCar itself is not cleared here.
        switch (resultCode) {
            case Activity.RESULT_OK:
                cartAdapter.selectedGroup = -1;
                break;

        }
    }
}
