/*
 * Shows a pull-to-refresh list of shops near the device, reusing the people list layout
 * nearby_people_fragment. Setup and every pull-down call startLocating, which shows a loading
 * dialog and starts a one-shot high-accuracy AMap fix. onLocationChanged tears the client down; on
 * success it stores the coordinates, resets pageIndex to 0 and calls NearbyShopRequest. Scrolling
 * to the last row requests again with the same coordinates. Tapping a shop opens its detail screen
 * with a StoreInfo holding only its id and name.
 */
package com.app.dpw.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.app.dpw.R;
import com.app.contacts.activity.CommentActivity;
import com.app.dpw.adapter.NearbyShopAdapter;
import com.app.dpw.api.NearbyShopRequest;
import com.app.dpw.bean.NearbyShopBean;
import com.app.dpw.city.activity.CityShopDetailActivity;
import com.app.dpw.city.bean.StoreInfo;
import com.app.library.activity.BaseFragment;
import com.app.library.utils.LogUtils;
import com.app.library.utils.ToastUtils;
import com.app.library.widget.pulltorefresh.PullToRefreshBase;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 附近的店
 */
public class NearbyShopFragment extends BaseFragment implements
        AdapterView.OnItemClickListener,AMapLocationListener, PullToRefreshBase.OnLastItemVisibleListener, PullToRefreshBase.OnRefreshListener<ListView> {

    PullToRefreshListView listView;
    NearbyShopAdapter adapter;
    private NearbyShopRequest nearbyRequest;

    /**
     * Non-null only between startLocating and the next result or teardown. That null check is what
     * keeps a second pull-down from starting a second client.
     */
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;
    private Dialog loadingDialog = null;
    /**
     * Coordinates of the last successful fix, as strings from String.valueOf(double). Paging
     * reuses them; before any fix succeeds they are null.
     */
    private String latitude;
    private String longitude;
    List<NearbyShopBean> shopList;



    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, String savedTag) {
        return inflater.inflate(R.layout.nearby_people_fragment, container, false);
    }

    @Override
    protected void initViews() {
        listView = (PullToRefreshListView) findView(R.id.refresh_list_view);
        listView.setOnRefreshListener(this);
        listView.setOnItemClickListener(this);
        listView.setOnLastItemVisibleListener(this);
    }

    @Override
    protected void initData() {
        shopList = new ArrayList<NearbyShopBean>();
        adapter = new NearbyShopAdapter(getActivity());
        listView.setAdapter(adapter);
        // The same request object handles the first page after each fix and all later paging
        // calls.
        nearbyRequest = new NearbyShopRequest(new NearbyShopCallback(this));
        startLocating();
    }

    /**
     * The dialog is shown on every call, but the null check starts at most one pending fix. After
     * each result the client is destroyed, so the next pull-down creates a new one.
     */
    private void startLocating() {
        showLoading("定位中...");
        if (locationClient == null) {
            locationClient = new AMapLocationClient(getActivity());
            locationOption = new AMapLocationClientOption();
            // 设置定位监听
            locationClient.setLocationListener(this);
            // 设置为高精度定位模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // 设置定位参数
            locationClient.setLocationOption(locationOption);

            // 启动定位
            locationClient.startLocation();
        }
    }
    /**
     * Page number passed to loadNearbyShops. A successful fix sets it back to 0.
     */
    int pageIndex = 0;//默认第一页
    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // Refreshing means relocating first; the shop request is sent from onLocationChanged once
        // the fix arrives.
        startLocating();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        NearbyShopBean shopBean = (NearbyShopBean)adapterView.getItemAtPosition(position);
        // Rows with no item or no store_id are ignored, so the detail screen is never opened
        // without an id.
        if(shopBean == null || shopBean.store_id == null){
            return;
        }
        // Only store_id and store_name are copied into the StoreInfo passed under
        // "extra:shop_item"; no other StoreInfo field is filled here.
        StoreInfo shop = new StoreInfo();
        shop.store_id = shopBean.store_id;//商铺id
        shop.store_name = shopBean.store_name;//商铺名称
        Intent intent = new Intent(getActivity(), CityShopDetailActivity.class);
        intent.putExtra("extra:shop_item", shop);
        startActivity(intent);

    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Closing the dialog and destroying the client before checking the result makes every fix
        // one-shot, including failed ones.
        dismissLoading();
        stopLocating();
        if (null == amapLocation) {// 定位失败
            // No request follows a failed fix, so the refresh spinner is stopped here.
            listView.onRefreshComplete();
            ToastUtils.show(getActivity(),getResources().getString(R.string.locate_fail));
            return;
        }
        // 如果定位成功
        if (amapLocation.getErrorCode() == 0) {
            // Starting from page 0 on each fix. For example, a fix at 31.2, 121.4 sends
            // loadNearbyShops(0, "31.2", "121.4").
            shopList.clear();
            pageIndex = 0;
            latitude = String.valueOf(amapLocation.getLatitude());
            longitude = String.valueOf(amapLocation.getLongitude());
            nearbyRequest.loadNearbyShops(pageIndex, latitude, longitude);
            LogUtils.log(CommentActivity.class,"当前定位城市："+amapLocation.getCity());
        } else {
            listView.onRefreshComplete();
            ToastUtils.show(getActivity(),getResources().getString(R.string.locate_fail));
        }
    }

    /**
     * 停止定位
     */
    private void stopLocating(){
        // Stops and releases the client, then clears the field, so repeated calls only reassign
        // null.
        if (locationClient != null){
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    @Override
    public void onDestroyView() {
        // Releases a client still waiting for a fix when the view is destroyed, not later in
        // onDestroy.
        stopLocating();
        super.onDestroyView();
    }

    private void showLoading(String msg) {
        // The factory makes the dialog non-cancelable; this switches it to cancelable so the user
        // can close "定位中...". Each call stores a new dialog in the field.
        loadingDialog = createLoadingDialog(getActivity(), msg);
        loadingDialog.setCancelable(true);
        loadingDialog.show();

    }

    private void dismissLoading() {
        // Checking null and isShowing lets this run even if no dialog was created or the user
        // already closed it.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 得到自定义的progressDialog
     */
    public static Dialog createLoadingDialog(Context context, String msg) {

        // loading_animation runs on the img view and tipTextView shows msg. The method needs only
        // a Context.
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.loading_dialog, null);// 得到加载view
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);// 加载布局
        ImageView spaceshipImage = (ImageView) v.findViewById(R.id.img);
        TextView tipTextView = (TextView) v.findViewById(R.id.tipTextView);// 提示文字
        // 加载动画
        Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(context, R.anim.loading_animation);
        // 使用ImageView显示动画
        spaceshipImage.startAnimation(hyperspaceJumpAnimation);
        tipTextView.setText(msg);// 设置加载信息

        Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);// 创建自定义样式dialog

        loadingDialog.setCancelable(false);// 不可以用“返回键”取消
        // The dialog_view container fills the dialog window.
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));// 设置布局
        return loadingDialog;

    }

    @Override
    public void onLastItemVisible() {
        // Fetches more rows with the current pageIndex and the coordinates of the last fix; no new
        // fix is taken.
        nearbyRequest.loadNearbyShops(pageIndex, latitude, longitude);
    }
}
