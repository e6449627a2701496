/*
 * Shows a map that follows the device location and lets the user confirm a sign-in at the reported
 * address. The activity is its own location source, so enabling my-location in initContent makes
 * the map call activate, which starts a repeating location client; every good fix goes through
 * onLocationChanged to the map's listener. The first good fix with an address calls deactivate and
 * opens the confirm popup built in initData, so the popup views and signInBean must exist before
 * such a fix arrives. Confirming snapshots the map view to a PNG file and hands the filled bean to
 * OAFieldSignActivity, with a progress dialog shown around the capture.
 */
package com.app.dpw.oa.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.app.dpw.R;
import com.app.dpw.oa.bean.OASignInMapBean;
import com.app.dpw.oa.util.Base64BitmapUtils;
import com.app.dpw.utils.TitleBar;
import com.app.dpw.widget.BottomPopupWindow;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.DialogUtils;
import com.app.library.utils.ImageUtils;
import com.app.library.utils.ToastUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Map screen for field sign-in. It follows the device location, and once a fix carries a non-empty
 * getAddress() value it shows a confirm popup. On confirm it saves a snapshot of the map and passes
 * address, coordinate, image and time to OAFieldSignActivity under "extra:sign_in_map".
 */
public class OASignInMapActivity extends BaseActivity implements View.OnClickListener,
        AMapLocationListener, AMap.OnMapScreenShotListener, LocationSource {
    /**
     * MapView lifecycle calls below forward each activity callback to this view; it must get
     * onCreate before getMap is used.
     */
    private MapView mapView;
    private AMap aMap;
    /**
     * Listener the map supplied in activate; it is null whenever location is stopped, and
     * onLocationChanged then ignores incoming fixes.
     */
    private LocationSource.OnLocationChangedListener locationChangedListener;
    /**
     * Present only while location is running; deactivate destroys it and sets it back to null so
     * the next activate builds a fresh client.
     */
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;
    // 签到布局
    private TextView addressText;
    private TextView cancelText;
    private TextView sureText;
    /**
     * Confirm popup, created once in initData and shown from onLocationChanged.
     */
    private BottomPopupWindow signInPopup;
    // 签到日期时间
    private OASignInMapBean signInBean;

    // 经纬度
    private LatLonPoint currentLatLng = new LatLonPoint(24.45681847, 118.07351768);

    /**
     * Created on first use by showProgress and reused after that.
     */
    private Dialog progressDialog;

    @Override
    protected void initContent(Bundle savedInstanceState, String action) {
        setContentView(R.layout.oa_activity_sign_in_map);
        new TitleBar(this).setLeftText(R.string.back).setLeftClickListener(this)
                .setTitleRes(R.string.sign_in).getTitleBar();
        mapView = (MapView) findViewById(R.id.map);
        mapView.onCreate(savedInstanceState);
        // aMap is only assigned here, so the map is configured once per activity instance.
        if (aMap == null) {
            aMap = mapView.getMap();
            MyLocationStyle myLocationStyle = new MyLocationStyle();
            myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.img_location_now));
            // Zero stroke width and a fill colour of 0 (fully transparent ARGB) leave only the
            // icon and draw no accuracy circle.
            myLocationStyle.strokeWidth(0.0F);
            myLocationStyle.radiusFillColor(0);
            aMap.setMyLocationStyle(myLocationStyle);
            // Registering this as the location source and then enabling my-location makes the map
            // call activate, which starts the location updates.
            aMap.setLocationSource(this);
            aMap.setMyLocationEnabled(true);
            UiSettings settings = aMap.getUiSettings();
            settings.setLogoPosition(2);
            settings.setZoomControlsEnabled(false);
            settings.setMyLocationButtonEnabled(true);
            // Zoom level 18 is applied before any fix, so the first recentering already happens at
            // street scale.
            CameraUpdate update = CameraUpdateFactory.zoomTo(18.0F);
            aMap.moveCamera(update);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        // Stops the client and drops the map listener while the screen is in the background.
        deactivate();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map saves its state into the same bundle that onCreate later passes back to
        // mapView.onCreate.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData() {
        signInBean = new OASignInMapBean();
        // Inflated with no parent because the view is handed to BottomPopupWindow instead of being
        // added to the layout.
        View popupView = LayoutInflater.from(this).inflate(R.layout.oa_popup_sign_in, null);
        addressText = (TextView) popupView.findViewById(R.id.sign_in_address);
        cancelText = (TextView) popupView.findViewById(R.id.sign_in_cancel);
        sureText = (TextView) popupView.findViewById(R.id.sign_in_sure);
        cancelText.setOnClickListener(this);
        sureText.setOnClickListener(this);
        signInPopup = new BottomPopupWindow(this, popupView);
        signInPopup.setPopupGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_tv:
                finish();
                break;
            case R.id.sign_in_cancel:
                signInPopup.dismiss();
                break;
            case R.id.sign_in_sure:
                signInPopup.dismiss();
                // The snapshot is taken synchronously on this thread between showProgress and
                // hideProgress.
                showProgress();
                String localPath = captureMap();
                // A null path means the output file could not be opened; the user gets a toast and
                // stays on the map.
                if (!TextUtils.isEmpty(localPath)) {
                    signInBean.setBitmap("file://" + localPath);
                    signInBean.setTime(System.currentTimeMillis());
                    Bundle extras = new Bundle();
                    extras.putParcelable("extra:sign_in_map", signInBean);
                    openActivityWithBundle(OAFieldSignActivity.class, extras);
                    // Finishing removes the map screen, so going back from the next screen does
                    // not return here.
                    finish();
                } else {
                    ToastUtils.show(this, "截图失败请稍后再试...");
                }
                hideProgress();
                break;
        }
    }

    /**
     * Map screenshot callback: it scales the image to 140 by 100, stores it as Base64 text instead
     * of a file path, and then forwards the bean the same way the confirm click does.
     */
    @Override
    public void onMapScreenShot(Bitmap bitmap) {
        if (bitmap != null) {
            Bitmap findBitmap = ImageUtils.scaleBitmap(bitmap, 140, 100);
            // If scaling returns null, nothing is sent and no toast is shown, but the progress
            // dialog is still hidden below.
            if (findBitmap != null) {
                signInPopup.dismiss();
                signInBean.setBitmap(Base64BitmapUtils.encodeBitmapToBase64(findBitmap));
                signInBean.setTime(System.currentTimeMillis());
                Bundle extras = new Bundle();
                extras.putParcelable("extra:sign_in_map", signInBean);
                openActivityWithBundle(OAFieldSignActivity.class, extras);
                finish();
            }
        } else {
            ToastUtils.show(this, "截图失败请稍后再试...");
        }
        hideProgress();
    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        locationChangedListener = listener;
        if (locationClient == null) {
            locationClient = new AMapLocationClient(this);
            locationOption = new AMapLocationClientOption();
            // 设置定位监听
            locationClient.setLocationListener(this);
            // 设置为高精度定位模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // 设置定位参数
            locationOption.setNeedAddress(true);
            // With repeated location and a 2000 ms interval, fixes keep coming every two seconds
            // until deactivate stops them.
            locationOption.setOnceLocation(false);
            locationOption.setWifiActiveScan(true);
            // Mock locations are refused for sign-in fixes.
            locationOption.setMockEnable(false);
            locationOption.setInterval(2000L);
            locationClient.setLocationOption(locationOption);
            locationClient.startLocation();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (locationChangedListener != null && aMapLocation != null) {
            // Only error code 0 is taken as a good fix. Any other code is shown to the user together
            // with its error text.
            if (aMapLocation.getErrorCode() == 0) {
                // Passes the fix to the map so the my-location icon moves before the address
                // check.
                locationChangedListener.onLocationChanged(aMapLocation);
                Double latitude = aMapLocation.getLatitude();
                Double longitude = aMapLocation.getLongitude();
                currentLatLng = new LatLonPoint(latitude, longitude);
                String aoi = aMapLocation.getAddress();
                // Updates keep arriving until a fix has a non-empty address. That fix stops location,
                // fills popup and bean, and shows the popup. Coordinate format is "lat,lng", e.g.
                // 30.5 and 114.25 give "30.5,114.25".
                if (!TextUtils.isEmpty(aoi)) {
                    // Stopping first also sets locationChangedListener to null, so later callbacks
                    // fail the guard above and cannot reopen the popup.
                    deactivate();
                    addressText.setText(aoi);
                    signInBean.setAddress(aoi);
                    signInBean.setCoordinate(latitude + "," + longitude);
                    signInPopup.show(mapView);
                }
            } else {
                ToastUtils.show(this, "定位失败: " + aMapLocation.getErrorInfo());
            }
        }
    }

    @Override
    public void deactivate() {
        locationChangedListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    public void showProgress() {
        if (progressDialog == null) {
            progressDialog = DialogUtils.createProgressDialog(this, "正在截图,请稍后...");
        }
        // Skipping show when the dialog is already visible keeps repeated calls from stacking it.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Renders the MapView into an ARGB_8888 bitmap the size of the view and writes it as a PNG
     * under an "image" folder in external storage, named by the current millisecond count. It
     * returns the path, or null when the output stream cannot be opened.
     */
    public String captureMap() {
        // The view must already be laid out, because Bitmap.createBitmap throws for a width or
        // height of 0.
        Bitmap screenshot = Bitmap.createBitmap(mapView.getWidth(), mapView.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screenshot);
        mapView.draw(canvas);
        FileOutputStream fos = null;
        String file = null;
        try {
            // Creates the folder first so the FileOutputStream below can open a file inside it.
            new File(Environment.getExternalStorageDirectory(), "image").mkdirs();
            file = Environment.getExternalStorageDirectory().getPath() + "/image/"
                    + System.currentTimeMillis() + ".png";
            fos = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            file = null;
        }
        if (null != fos) {
            try {
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                screenshot.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }
}
