/*
 * Shows a pull-to-refresh list of people near the device's current position. Both initData and
 * every pull-down go through startLocating, which shows a loading dialog and starts a one-shot
 * high-accuracy AMap fix. When the fix arrives, onLocationChanged closes the dialog and destroys
 * the client; on success it stores the coordinates, resets pageIndex to 0 and asks
 * NearbyPersonRequest for that page. Reaching the last row repeats the request with the stored
 * coordinates and the current pageIndex. Tapping a row opens either a friend profile or a stranger
 * profile, chosen by the person's friends flag.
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
import com.app.contacts.activity.RongPersonDetailActivity;
import com.app.contacts.activity.RongStrangerPersonDetailActivity;
import com.app.dpw.adapter.NearbyPersonAdapter;
import com.app.dpw.api.NearbyPersonRequest;
import com.app.dpw.bean.NearbyPerson;
import com.app.library.activity.BaseFragment;
import com.app.library.utils.LogUtils;
import com.app.library.utils.ToastUtils;
import com.app.library.widget.pulltorefresh.PullToRefreshBase;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 附近的人页面
 */
public class NearbyPeopleFragment extends BaseFragment implements
        AdapterView.OnItemClickListener,AMapLocationListener, PullToRefreshBase.OnLastItemVisibleListener, PullToRefreshBase.OnRefreshListener<ListView> {

    PullToRefreshListView listView;
    NearbyPersonAdapter adapter;
    private NearbyPersonRequest nearbyRequest;

    /**
     * Set only while a fix is pending: startLocating creates it and stopLocating destroys and
     * clears it, so a null value means the next startLocating builds a fresh client.
     */
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;
    private Dialog loadingDialog = null;
    /**
     * Latitude and longitude of the last successful fix, kept as the strings from
     * String.valueOf(double). onLastItemVisible reuses them; until the first fix succeeds both are
     * still null.
     */
    private String latitude;
    private String longitude;
    List<NearbyPerson> peopleList;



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
        peopleList = new ArrayList<NearbyPerson>();
        adapter = new NearbyPersonAdapter(getActivity());
        listView.setAdapter(adapter);
        // One request object serves both the first-page load after each fix and every later paging
        // load.
        nearbyRequest = new NearbyPersonRequest(new NearbyPeopleCallback(this));
        startLocating();
    }

    /**
     * The loading dialog appears on every call, but a client is started only when none is pending.
     * Because onLocationChanged destroys the client after each result, each pull-down after a
     * finished fix starts exactly one new location request.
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
     * Page number sent with every request. Each successful fix resets it to 0, so a pull-down
     * always reloads from the first page.
     */
    int pageIndex = 0;//默认第一页
    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // A pull-down does not query the server directly: it takes a fresh fix first, and the
        // request follows in onLocationChanged.
        startLocating();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // friends equal to "1" opens the friend profile and any other value opens the stranger
        // profile. Both screens receive member_id under the same "extra:member_id" key.
        NearbyPerson person = (NearbyPerson)adapterView.getItemAtPosition(position);
        if(person.friends.equals("1")){
            Intent intent = new Intent(getActivity(), RongPersonDetailActivity.class);
            intent.putExtra("extra:member_id", person.member_id);
            startActivity(intent);
        }else{
            Intent intent = new Intent(getActivity(), RongStrangerPersonDetailActivity.class);
            intent.putExtra("extra:member_id", person.member_id);
            startActivity(intent);
        }

    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Dialog and client are torn down before the result is checked, so each fix is one-shot
        // and neither failure path leaves the locator running.
        dismissLoading();
        stopLocating();
        if (null == amapLocation) {// 定位失败
            // No request is sent without a fix, so the pull-to-refresh spinner has to be stopped
            // here.
            listView.onRefreshComplete();
            ToastUtils.show(getActivity(),getResources().getString(R.string.locate_fail));
            return;
        }
        // 如果定位成功
        if (amapLocation.getErrorCode() == 0) {
            // A new fix starts over at page 0. For example, after a pull-down the request goes out
            // as loadNearbyPersons(0, lat, lng).
            peopleList.clear();
            pageIndex = 0;
            latitude = String.valueOf(amapLocation.getLatitude());
            longitude = String.valueOf(amapLocation.getLongitude());
            nearbyRequest.loadNearbyPersons(pageIndex, latitude, longitude);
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
        // Stops updates, releases the client, then clears the field. When the field is already
        // null only the assignment runs, so calls from both onLocationChanged and onDestroy are
        // allowed.
        if (locationClient != null){
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    @Override
    public void onDestroy() {
        // Stops a client that is still waiting for a fix when the fragment is destroyed.
        stopLocating();
        super.onDestroy();
    }

    private void showLoading(String msg) {
        // createLoadingDialog returns a dialog that the back key cannot cancel; this line makes it
        // cancelable, so the user can close "定位中..." while the fix is pending. Each call replaces
        // the field with a new dialog.
        loadingDialog = createLoadingDialog(getActivity(), msg);
        loadingDialog.setCancelable(true);
        loadingDialog.show();

    }

    private void dismissLoading() {
        // The null and isShowing checks let this run whether or not a dialog was created or is
        // still on screen.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 得到自定义的progressDialog
     */
    public static Dialog createLoadingDialog(Context context, String msg) {

        // The img view runs loading_animation and tipTextView shows msg. Because the method needs
        // only a Context, it does not touch fragment state.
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
        // The dialog_view container becomes the dialog content, sized to fill the window.
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));// 设置布局
        return loadingDialog;

    }

    @Override
    public void onLastItemVisible() {
        // Loads more rows with the stored pageIndex and coordinates. No fresh fix is taken, so
        // paging stays tied to the position of the last successful fix.
        nearbyRequest.loadNearbyPersons(pageIndex, latitude, longitude);
    }
}
