/*
 * Shows an AMap 2D map with shop markers passed in the intent, plus a pin held at the map centre
 * that follows the user's position. Location fixes arrive through LocationSource: activate starts
 * an AMapLocationClient, and each fix updates the address text, redraws the centre marker and
 * builds a RongIM LocationMessage. onCameraChange lifts the pin and slides the overlay views away.
 * onCameraChangeFinish starts a reverse-geocode of the camera target, drops the pin with a bounce
 * and slides the views back. Shop fields are packed into each marker's title and snippet as
 * comma-separated text, which getInfoWindow and onInfoWindowClick split apart again.
 */
package com.app.contacts.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.app.dpw.R;
import com.app.dpw.app.App;
import com.app.dpw.bean.Shop;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ImageLoader;
import com.app.library.utils.ToastUtils;

import io.rong.imkit.RongIM;
import io.rong.message.LocationMessage;

import java.util.List;

/**
 * The activity itself implements every map, location, geocoding and click callback, so all of
 * those callbacks read and write the fields declared below.
 */
public class PoiAroundSearchActivity extends Activity
        implements
        View.OnClickListener,
        AMapLocationListener,
        AMap.InfoWindowAdapter,
        AMap.OnCameraChangeListener,
        AMap.OnInfoWindowClickListener,
        AMap.OnMarkerClickListener,
        LocationSource,
        GeocodeSearch.OnGeocodeSearchListener {

    MapView mapView;
    AMap map;
    /**
     * The map supplies this listener in activate, and deactivate clears it, so fixes reach the
     * my-location layer only while the map has location enabled.
     */
    private LocationSource.OnLocationChangedListener locationSource;
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;
    private List<Shop> shops;
    private AMapLocation lastLocation;
    /**
     * Stays null until the first successful fix creates it, which is why both camera callbacks
     * check it before touching the pin.
     */
    Marker centerMarker;
    private BitmapDescriptor movingIcon;
    private BitmapDescriptor chooseIcon;
    BitmapDescriptor succeedIcon;
    ImageView bottomImage;
    RelativeLayout container;
    private GeocodeSearch geocoder;
    private TextView titleView;
    private LocationMessage locationMessage;
    private ImageLoader imageLoader;
    TextView locationView;
    /**
     * Makes liftPin run once per camera move, even though onCameraChange fires many times during a
     * drag; dropPin resets it.
     */
    private boolean pinLifted = false;
    /**
     * Created on the first drop with the map height at that moment, then reused for every later
     * drop.
     */
    private ValueAnimator bounceAnimator = null;
    /**
     * The latest fix; the locate button shows a toast instead of panning while this is null.
     */
    private LatLng lastLatLng = null;
    private Handler handler = new Handler();
    private boolean fromRong = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.poiaroundsearch_activity);
        imageLoader = new ImageLoader(this);
        mapView = (MapView) findViewById(R.id.map);
        // The MapView must receive onCreate with the saved state before initData calls getMap on
        // it.
        mapView.onCreate(savedInstanceState);
        // This may be null when the extra is absent; setupMap and getInfoWindow guard against that
        // with CollectionUtils.isEmpty.
        shops = getIntent().getParcelableArrayListExtra("extra:shop_item");
        container = (RelativeLayout) findViewById(R.id.container);
        findViewById(R.id.location_iv).setOnClickListener(this);
        findViewById(R.id.back_layout).setOnClickListener(this);
        findViewById(R.id.send_iv).setOnClickListener(this);

        // The send button starts hidden; initData shows it only when the launch flag for the chat
        // case is true.
        findViewById(R.id.send_iv).setVisibility(View.GONE);

        titleView = (TextView) findViewById(R.id.title_tv);
        locationView = (TextView) findViewById(R.id.location);
        initData();
    }

    private void initData() {
        // If extras exist but lack the flag, the title keeps its layout text; only a launch with
        // no extras at all gets the second title.
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("extra:is_from_rong")) {
                fromRong = getIntent().getBooleanExtra("extra:is_from_rong",
                        false);
                if (fromRong) {
                    titleView.setText("返回");
                    findViewById(R.id.send_iv).setVisibility(View.VISIBLE);
                }
            }
        } else {
            titleView.setText("返回主页");
        }

        // The map is fetched and configured only once, so setupMap never adds the shop markers
        // twice.
        if (map == null) {
            map = mapView.getMap();
            setupMap();
        }
        if (getIntent().hasExtra("location")) {
            locationMessage = getIntent().getParcelableExtra("location");
        }
        // When an existing LocationMessage is passed in, the camera jumps to it at zoom 12 and
        // sending is hidden again, even for a chat launch.
        if (locationMessage != null) {
            findViewById(R.id.send_iv).setVisibility(View.GONE);
            CameraUpdate update = CameraUpdateFactory.newLatLngZoom(new LatLng(
                    locationMessage.getLat(), locationMessage.getLng()),
                    12.0F);
            map.moveCamera(update);
        }
        movingIcon = BitmapDescriptorFactory
                .fromResource(R.drawable.icon_loaction_choose_moving);
        chooseIcon = BitmapDescriptorFactory
                .fromResource(R.drawable.icon_loaction_choose);
        succeedIcon = BitmapDescriptorFactory
                .fromResource(R.drawable.icon_usecarnow_position_succeed);
        // Reverse-geocode results come back to onRegeocodeSearched on this activity.
        geocoder = new GeocodeSearch(this);
        geocoder.setOnGeocodeSearchListener(this);
        // This needs container, which onCreate assigns before calling initData.
        addBottomImage();
    }

    /**
     * 配置地图
     */
    private void setupMap() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.img_location_now));
        // Zero stroke width and a fill colour of 0, which is fully transparent, hide the accuracy
        // circle around the location icon.
        myLocationStyle.strokeWidth(0.0F);
        myLocationStyle.radiusFillColor(0);

        map.setMyLocationStyle(myLocationStyle);
        // With this activity as the location source, the map calls activate and deactivate to
        // start and stop location updates.
        map.setLocationSource(this);
        map.setMyLocationEnabled(true);

        UiSettings settings = map.getUiSettings();
        settings.setLogoPosition(2);
        settings.setZoomControlsEnabled(false);
        // The camera first jumps to zoom 12; the animation at the end of this method then zooms to
        // 17 over 1000 ms.
        CameraUpdate update = CameraUpdateFactory.zoomTo(12.0F);
        map.moveCamera(update);
        if (!CollectionUtils.isEmpty(shops)) {
            for (int i = 0; i < shops.size(); i++) {
                // Coordinates are stored as strings, and a missing or non-numeric value makes
                // parseDouble throw and abort setup.
                LatLng latLng = new LatLng(Double.parseDouble(shops.get(i).latitude), Double.parseDouble(shops.get(i).longitude));
                // 标题为 店名,logo；摘要为 商圈 标签,店铺id,分类id
                Marker marker = map.addMarker(new MarkerOptions().position(latLng)
                        .title(shops.get(i).store_name + "," + shops.get(i).slogo)
                        .snippet(shops.get(i).business_district + "   " + shops.get(i).label + "," + shops.get(i).store_id + ","+shops.get(i).s_class_id)
                        .icon(BitmapDescriptorFactory
                                .fromResource(R.drawable.location_ic))
                        .draggable(true)
                        .visible(true));
                // Only the first shop's info window opens when the map appears.
                if (i == 0) {
                    marker.showInfoWindow();
                }
            }
        }
        CameraUpdate zoomUpdate = CameraUpdateFactory.zoomTo(17.0F);
        map.setOnMarkerClickListener(this);
        map.setOnInfoWindowClickListener(this);
        map.setInfoWindowAdapter(this);
        // PoiAroundSearchMapListener receives the callback for this zoom animation and is given
        // this activity.
        map.animateCamera(zoomUpdate, 1000L, new PoiAroundSearchMapListener(this));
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
        // Each pause stops and destroys the location client; because deactivate nulls it, the next
        // activate builds a fresh one.
        deactivate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // Detaches the shadow image that addBottomImage added to the container.
        container.removeView(bottomImage);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A fix with a non-zero error code is ignored, so the previous location, marker and
        // message stay as they were.
        if (aMapLocation == null || aMapLocation.getErrorCode() != 0) {
            return;
        }
        this.lastLocation = aMapLocation;
        markerOptions.position(lastLatLng).icon(chooseIcon);
        if (locationSource != null) {
            // Passing the fix on moves the map's own my-location icon.
            locationSource.onLocationChanged(aMapLocation);
        }
        lastLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
        // Shows the fix's city, district and street joined with no separator; these are filled
        // because activate requests addresses.
        locationView.setText(aMapLocation.getCity() + aMapLocation.getDistrict() + aMapLocation.getStreet());
        // The redrawn marker is then pinned to the view centre by pixels, whatever LatLng the
        // options hold.
        updateCenterMarker();

        // Builds a 250*250 static-map image URL at zoom 16, centred on "lat,lng", to serve as the
        // location preview in the message.
        Uri.Builder builder = Uri.parse("http://apis.map.qq.com/ws/staticmap/v2").buildUpon();
        builder.appendQueryParameter("size", "250*250");
        builder.appendQueryParameter("key", "YOUR_QQ_MAP_KEY");
        builder.appendQueryParameter("zoom", "16");
        builder.appendQueryParameter("center", aMapLocation.getLatitude() + "," + aMapLocation.getLongitude());

        // A new message is built on every fix, replacing any message passed in the intent, so the
        // send button always uses the latest fix.
        locationMessage = LocationMessage.obtain
                (aMapLocation.getLatitude(),
                        aMapLocation.getLongitude(),
                        aMapLocation.getAddress(), builder.build());
    }

    /**
     * One options object is reused for every redraw of the centre marker.
     */
    MarkerOptions markerOptions = new MarkerOptions();

    private void updateCenterMarker() {
        if (centerMarker != null) {
            // Removing the old marker first keeps exactly one centre marker on the map.
            centerMarker.remove();
        }
        centerMarker = map.addMarker(markerOptions);
        // Half the view size in pixels; for example, a 1080×1600 map puts the pin at (540, 800).
        centerMarker.setPositionByPixels(mapView.getWidth() / 2, mapView.getHeight() / 2);
    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {
        this.locationSource = onLocationChangedListener;
        // A client is created only when none exists, so repeated activate calls do not start a
        // second one.
        if (locationClient == null) {
            locationClient = new AMapLocationClient(this);
            locationOption = new AMapLocationClientOption();
            locationClient.setLocationListener(this);
            locationOption.setNeedAddress(true);
            locationOption
                    .setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            locationClient.setLocationOption(locationOption);
            locationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        // The listener is cleared before the client stops, so no further fixes are forwarded to
        // the map.
        locationSource = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }


    /**
     * Returning null here leaves the whole info window to getInfoWindow.
     */
    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        View markerRoot = getLayoutInflater()
                .inflate(R.layout.gdmap_poup_window, null);
        ImageView badge = (ImageView) markerRoot.findViewById(R.id.badge);
        // With no shops, the inflated layout is returned without any data filled in.
        if (!CollectionUtils.isEmpty(shops)) {
            // split(",", 2) takes everything after the first comma as the logo, so a comma inside
            // the store name would shift the fields.
            imageLoader.display(marker.getTitle()
                    .split(",", 2)[1], badge, null, false, true);
            String title = marker.getTitle().split(",", 2)[0];
            TextView titleUi = (TextView) markerRoot.findViewById(R.id.title);
            SpannableString titleText = new SpannableString(title);
            titleText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.title_color)), 0,
                    titleText.length(), 0);
            titleUi.setTextSize(13);
            titleUi.setText(titleText);
            TextView snippetUi = (TextView) markerRoot
                    .findViewById(R.id.addr_tv);
            // Only the first snippet field, district and label, is shown; the id fields stay
            // hidden.
            SpannableString addrText = new SpannableString(marker.getSnippet().split(",", 3)[0]);
            addrText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.subtitle_color)),
                    0, addrText.length(), 0);
            snippetUi.setTextSize(12);
            snippetUi.setText(addrText);
        }
        return markerRoot;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        Shop shop = new Shop();
        shop.store_name = marker.getTitle().split(",", 2)[0];
        shop.store_id = marker.getSnippet().split(",", 3)[1];
        // parseInt throws if the third snippet field is not a whole number.
        Integer classId = Integer.parseInt(marker.getSnippet().split(",", 3)[2]);
        finish();
    }


    /**
     * Returning false lets the map apply its default marker-click handling.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.location_iv:
                if (lastLatLng != null) {
                    // changeLatLng pans to the last fix and keeps the current zoom.
                    CameraUpdate update = CameraUpdateFactory.changeLatLng(lastLatLng);
                    map.animateCamera(update);
                } else {
                    ToastUtils.show(PoiAroundSearchActivity.this, "无法定位");
                }
                break;
            case R.id.back_layout:
                finish();
                break;
            case R.id.send_iv:
                if (locationMessage != null) {
                    // On success, the callback receives the message and is then cleared on the
                    // App. The failure branch leaves it in place; both branches close the page.
                    App.getInstance().getLocationCallback().onSuccess(locationMessage);
                    App.getInstance().setLocationCallback((RongIM.LocationProvider.LocationCallback) null);
                } else {
                    App.getInstance().getLocationCallback().onFailure("定位失败");
                }
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 上移 pin 并开始动画。
     */
    private void liftPin() {
        if (!pinLifted) {
            pinLifted = true;
            // The icon switches to the moving style, and the pin is re-centred so it stays under
            // the crosshair while the map slides.
            centerMarker.setIcon(movingIcon);
            centerMarker.setPositionByPixels(mapView.getWidth() / 2,
                    mapView.getHeight() / 2);

            moveViewsUp();
        }
    }

    /**
     * 当 Marker 的落点落下时执行弹跳动画。
     */
    @SuppressLint("NewApi")
    private void dropPin() {
        pinLifted = false;
        if (bounceAnimator != null) {
            bounceAnimator.start();
        } else {
            // The value runs from half the map height to 30 px above it, then back because of
            // REVERSE with one repeat, for 300 ms in total. On a 1600 px map, that is 800 → 770 →
            // 800.
            bounceAnimator = ValueAnimator.ofFloat(
                    mapView.getHeight() / 2,
                    mapView.getHeight() / 2 - 30);
            bounceAnimator.setInterpolator(new DecelerateInterpolator());
            bounceAnimator.setDuration(150);
            bounceAnimator.setRepeatCount(1);
            bounceAnimator.setRepeatMode(ValueAnimator.REVERSE);

            // Each frame's value goes to PoiAroundSearchAnimatorUpdateListener, and the
            // animation's end goes to PoiAroundSearchAnimatorEndAdapter.
            bounceAnimator
                    .addUpdateListener(new PoiAroundSearchAnimatorUpdateListener(this));
            bounceAnimator.addListener(new PoiAroundSearchAnimatorEndAdapter(this));
            bounceAnimator.start();
        }
    }

    /**
     * 停止 pin 弹跳动画。
     */
    @SuppressLint("NewApi")
    private void stopBounce() {
        if (bounceAnimator != null && bounceAnimator.isRunning()) {
            // end() jumps to the final value and still notifies the end listener, so the bounce
            // finishes cleanly when an address arrives.
            bounceAnimator.end();
        }
    }

    /**
     * 将阴影图片添加到当前页面视图中。
     */
    private void addBottomImage() {
        bottomImage = new ImageView(this);
        bottomImage.setImageResource(R.drawable.tunahome_imageview_bottom);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        container.addView(bottomImage, params);

        ViewTreeObserver observer = bottomImage.getViewTreeObserver();
        // The pre-draw listener and the posted runnable both receive this activity, so they run
        // once the shadow image is attached and laid out.
        observer.addOnPreDrawListener(new PoiAroundSearchPreDrawListener(this));

        container.post(new PoiAroundSearchRunnable(this));
    }

    /**
     * 为阴影图片启动动画集合，结束时交由监听器处理。
     */
    @SuppressLint("NewApi")
    final void hideBottomImage() {
        // Target values of 0 translation and scale 1 describe the image at its untransformed
        // position and size.
        ObjectAnimator bottomImageAnimator = ObjectAnimator.ofFloat(
                bottomImage, "TranslationY", 0).setDuration(400);
        ObjectAnimator bottomImageAnimatorX = ObjectAnimator.ofFloat(
                bottomImage, "ScaleX", 1).setDuration(400);
        ObjectAnimator bottomImageAnimatorY = ObjectAnimator.ofFloat(
                bottomImage, "ScaleY", 1).setDuration(400);
        AnimatorSet animatorSetBottom = new AnimatorSet();
        animatorSetBottom
                .addListener(new PoiAroundSearchHideAnimatorAdapter(this));
        animatorSetBottom.start();
    }

    @SuppressLint("NewApi")
    private void moveViewsUp() {
        // The location text and the back layout rise by twice their own height, and the locate
        // button drops by twice its height. For example, a 48 px view moves by 96 px.
        ObjectAnimator animator = ObjectAnimator.ofFloat(locationView, "TranslationY", -locationView.getHeight() * 2);
        ObjectAnimator backLocation = ObjectAnimator.ofFloat((LinearLayout) findViewById(R.id.back_layout), "TranslationY", -((LinearLayout) findViewById(R.id.back_layout)).getHeight() * 2);
        ObjectAnimator locationImage = ObjectAnimator.ofFloat((ImageView) findViewById(R.id.location_iv), "TranslationY", ((ImageView) findViewById(R.id.location_iv)).getHeight() * 2);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animator, backLocation, locationImage);
        animatorSet.setDuration(200);
        animatorSet.start();

    }

    @SuppressLint("NewApi")
    private void moveViewsDown() {
        // Translation 0 returns all three views to their layout positions over the same 200 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(locationView, "TranslationY", 0);
        ObjectAnimator backLocation = ObjectAnimator.ofFloat((LinearLayout) findViewById(R.id.back_layout), "TranslationY", 0);
        ObjectAnimator locationImage = ObjectAnimator.ofFloat((ImageView) findViewById(R.id.location_iv), "TranslationY", 0);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animator, backLocation, locationImage);
        animatorSet.setDuration(200);
        animatorSet.start();
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        // Camera moves before the first fix do not lift anything, because the centre marker does
        // not exist yet.
        if (centerMarker != null) {
            liftPin();
        }
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        LatLng target = cameraPosition.target;
        // The reverse-geocode searches within 50 m of the new camera target, and the result
        // arrives asynchronously in onRegeocodeSearched.
        LatLonPoint lp = new LatLonPoint(target.latitude,
                target.longitude);
        RegeocodeQuery query = new RegeocodeQuery(lp, 50.0F,
                GeocodeSearch.AMAP);
        geocoder.getFromLocationAsyn(query);
        if (centerMarker != null) {
            dropPin();
        }
        // The views slide back on every finished camera move, even when there is no pin to drop.
        moveViewsDown();
    }

    /**
     * Forward geocoding is not requested here; the empty body only satisfies the listener
     * interface.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        // Any code other than 1000 is shown as a network error, and an empty result as no result.
        if (rCode == 1000) {
            if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null) {
                // The bounce ends before the icon switches to the success style.
                stopBounce();
                centerMarker.setIcon(succeedIcon);
                RegeocodeAddress address = regeocodeResult.getRegeocodeAddress();
                String mAPlaceDesc = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                // Province, city and district names are removed from the formatted address. For
                // example, "ProvACityBDistCRoad 5" becomes "Road 5".
                mAPlaceDesc = mAPlaceDesc.replace(address.getProvince(),
                        "").replace(address.getCity(), "").replace(address.getDistrict(), "");
                locationView.setText(mAPlaceDesc);
            } else {
                ToastUtils.show(this, R.string.no_result);
            }

        } else {
            ToastUtils.show(this, R.string.error_network);
        }
    }

}
