package com.app.contacts.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.app.dpw.R;
import com.app.library.utils.ToastUtils;

/**
 * Picks a place by moving the map under a pin fixed at its centre. The chosen point comes back
 * with RESULT_OK as "extra:location_lat", "extra:location_lon" and "extra:location_address".
 */
public class MapLocationSearchActivity extends Activity implements View.OnClickListener, AMapLocationListener,
		AMap.OnCameraChangeListener, LocationSource, GeocodeSearch.OnGeocodeSearchListener {

	MapView mapView;
	AMap aMap;
	Marker locationMarker;
	BitmapDescriptor centerIcon;
	private BitmapDescriptor movingIcon;
	ImageView bottomImage;
	FrameLayout container;
	TextView addressView;
	private AMapLocationClient locationClient;
	private LocationSource.OnLocationChangedListener locationChangedListener;
	private GeocodeSearch geocodeSearch;
	private Handler handler = new Handler();
	private LatLng currentLatLng;
	private boolean markerLifted = false;
	private ValueAnimator bounceAnimator;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.map_location_search_activity);
		mapView = (MapView) findViewById(R.id.map_view);
		mapView.onCreate(savedInstanceState);
		container = (FrameLayout) findViewById(R.id.container);
		addressView = (TextView) findViewById(R.id.location);
		findViewById(R.id.back_layout).setOnClickListener(this);
		findViewById(R.id.location_iv).setOnClickListener(this);
		findViewById(R.id.sure_tv).setOnClickListener(this);
		addBottomImage();
		aMap = mapView.getMap();
		aMap.setLocationSource(this);
		aMap.setMyLocationEnabled(true);
		aMap.getUiSettings().setZoomControlsEnabled(false);
		centerIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_loaction_choose);
		movingIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_loaction_choose_moving);
		geocodeSearch = new GeocodeSearch(this);
		geocodeSearch.setOnGeocodeSearchListener(this);
	}

	private void addBottomImage() {
		bottomImage = new ImageView(this);
		bottomImage.setImageResource(R.drawable.tunahome_imageview_bottom);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.CENTER;
		container.addView(bottomImage, params);
		bottomImage.getViewTreeObserver().addOnPreDrawListener(new MapPreDrawListener(this));
		container.post(new MapShowRunnable(this));
	}

	/**
	 * Brings the pin picture from the bottom to the centre; the map shows when it arrives.
	 */
	final void animateBottomImageIn() {
		ObjectAnimator translate = ObjectAnimator.ofFloat(bottomImage, "TranslationY", 0);
		ObjectAnimator scaleX = ObjectAnimator.ofFloat(bottomImage, "ScaleX", 1f);
		ObjectAnimator scaleY = ObjectAnimator.ofFloat(bottomImage, "ScaleY", 1f);
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.playTogether(translate, scaleX, scaleY);
		animatorSet.setDuration(400);
		animatorSet.addListener(new MapTransitionEndListener(this));
		animatorSet.start();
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
		deactivate();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}

	@Override
	protected void onDestroy() {
		mapView.onDestroy();
		super.onDestroy();
	}

	@Override
	public void activate(LocationSource.OnLocationChangedListener listener) {
		locationChangedListener = listener;
		if (locationClient == null) {
			locationClient = new AMapLocationClient(this);
			AMapLocationClientOption option = new AMapLocationClientOption();
			option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
			option.setOnceLocation(true);
			locationClient.setLocationListener(this);
			locationClient.setLocationOption(option);
			locationClient.startLocation();
		}
	}

	@Override
	public void deactivate() {
		if (locationClient != null) {
			locationClient.stopLocation();
			locationClient.onDestroy();
		}
		locationClient = null;
	}

	@Override
	public void onLocationChanged(AMapLocation location) {
		if (location == null || location.getErrorCode() != 0) {
			return;
		}
		if (locationChangedListener != null) {
			locationChangedListener.onLocationChanged(location);
		}
		currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
		addressView.setText(location.getAddress());
		if (locationMarker == null) {
			locationMarker = aMap.addMarker(new MarkerOptions().position(currentLatLng).icon(centerIcon));
			locationMarker.setPositionByPixels(mapView.getWidth() / 2, mapView.getHeight() / 2);
			handler.postDelayed(new MapLocateRunnable(this), 1000);
		}
	}

	@Override
	public void onCameraChange(CameraPosition position) {
		if (locationMarker != null && !markerLifted) {
			markerLifted = true;
			locationMarker.setIcon(movingIcon);
		}
	}

	@Override
	public void onCameraChangeFinish(CameraPosition position) {
		currentLatLng = position.target;
		LatLonPoint point = new LatLonPoint(position.target.latitude, position.target.longitude);
		geocodeSearch.getFromLocationAsyn(new RegeocodeQuery(point, 50f, GeocodeSearch.AMAP));
		if (locationMarker != null) {
			markerLifted = false;
			if (bounceAnimator == null) {
				bounceAnimator = ValueAnimator.ofFloat(mapView.getHeight() / 2, mapView.getHeight() / 2 - 30);
				bounceAnimator.setInterpolator(new DecelerateInterpolator());
				bounceAnimator.setDuration(150);
				bounceAnimator.setRepeatCount(1);
				bounceAnimator.setRepeatMode(ValueAnimator.REVERSE);
				bounceAnimator.addUpdateListener(new MapMarkerAnimUpdateListener(this));
				bounceAnimator.addListener(new MapSearchAnimEndListener(this));
			}
			bounceAnimator.start();
		}
	}

	@Override
	public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
		if (result != null && result.getRegeocodeAddress() != null) {
			addressView.setText(result.getRegeocodeAddress().getFormatAddress());
		} else {
			ToastUtils.show(this, R.string.no_result);
		}
	}

	@Override
	public void onGeocodeSearched(GeocodeResult result, int rCode) {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_layout:
			finish();
			break;
		case R.id.location_iv:
			if (currentLatLng != null) {
				aMap.animateCamera(CameraUpdateFactory.changeLatLng(currentLatLng));
			}
			break;
		case R.id.sure_tv:
			if (currentLatLng == null) {
				break;
			}
			Intent result = new Intent();
			result.putExtra("extra:location_lat", currentLatLng.latitude);
			result.putExtra("extra:location_lon", currentLatLng.longitude);
			result.putExtra("extra:location_address", addressView.getText().toString());
			setResult(RESULT_OK, result);
			finish();
			break;
		}
	}
}
