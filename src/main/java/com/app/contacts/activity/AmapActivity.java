/*
 * Map screen for picking a place. A fixed pin sits at the map centre, the user pans the map, and
 * the address under the centre is shown in an editable field that is returned on confirm. The
 * activity is its own location source: activate starts an AMap location client and passes each fix
 * to the map. The first good fix fills the field with city, district and street and adds the
 * centre marker. Camera movement lifts the marker and hides the address views. When movement
 * stops, a reverse geocode is sent and the marker bounces; the geocode result then replaces the
 * field text. MapView receives each lifecycle call.
 */
package com.app.contacts.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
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
import com.app.library.utils.ToastUtils;

public class AmapActivity extends Activity implements View.OnClickListener, AMapLocationListener, AMap.OnCameraChangeListener,
		LocationSource, GeocodeSearch.OnGeocodeSearchListener {

	/**
	 * Left package-private so other classes in this package, such as the helper tasks and
	 * listeners given this activity, can reach them.
	 */
	MapView mapView;
	AMap aMap;
	private AMapLocationClient locationClient;
	private AMapLocationClientOption locationOption;
	private LocationSource.OnLocationChangedListener locationChangedListener;
	Marker centerMarker;
	private BitmapDescriptor movingIcon;
	BitmapDescriptor chooseIcon;
	private BitmapDescriptor succeedIcon;
	private GeocodeSearch geocodeSearch;
	FrameLayout container;
	ImageView centerImage;
	EditText locationEt;
	/**
	 * Created along with the activity on the main thread, so delayed posts run there.
	 */
	private Handler handler = new Handler();
	/**
	 * Null until the first successful fix; until then the locate button does nothing.
	 */
	private LatLng currentLatLng = null;
	/**
	 * Keeps liftMarker from swapping the icon and replaying the hide animation on every
	 * camera-change callback during one drag.
	 */
	private boolean isMarkerLifted = false;
	/**
	 * Built on the first drop and reused for every later bounce.
	 */
	private ValueAnimator bounceAnimator = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_amap);
		mapView = (MapView) findViewById(R.id.map_view);
		// MapView needs the saved state and its lifecycle calls passed on from here onward.
		mapView.onCreate(savedInstanceState);
		findViewById(R.id.sure_tv).setOnClickListener(this);
		findViewById(R.id.location_iv).setOnClickListener(this);
		container = (FrameLayout) findViewById(R.id.container);
		locationEt = (EditText) findViewById(R.id.location);
		// Needs container, which is looked up just above.
		addCenterImage();
		initMap();
		initLocationStyle();
	}

	private void initMap() {
		if (aMap == null) {
			aMap = mapView.getMap();
		}
		// Registering this activity as the location source makes the map call activate and
		// deactivate.
		aMap.setLocationSource((LocationSource) this);
		aMap.setMyLocationEnabled(true);
		aMap.getUiSettings().setZoomControlsEnabled(false);
		// Starts at zoom level 15.
		CameraUpdate update = CameraUpdateFactory.zoomTo(15f);
		aMap.moveCamera(update);
		movingIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_loaction_choose_moving);
		chooseIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_loaction_choose);
		succeedIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_usecarnow_position_succeed);
		geocodeSearch = new GeocodeSearch(this);
		geocodeSearch.setOnGeocodeSearchListener(this);
	}

	private void initLocationStyle() {
		MyLocationStyle myStyle = new MyLocationStyle();
		myStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.img_location_now));
		// A zero stroke width and a fully transparent fill colour (0) hide the accuracy circle
		// around the location icon.
		myStyle.strokeWidth(0.0F);
		myStyle.radiusFillColor(0);
		aMap.setMyLocationStyle(myStyle);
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
		// Stops location updates while paused; locationClient is set to null, so the next activate
		// builds a fresh client.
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
		container.removeView(centerImage);
		super.onDestroy();
	}

	@Override
	public void onLocationChanged(AMapLocation amapLocation) {
		// An error code of 0 marks a usable fix; other fixes are ignored entirely.
		if (amapLocation != null && amapLocation.getErrorCode() == 0) {
			if (locationChangedListener != null) {
				locationChangedListener.onLocationChanged(amapLocation);
			}
			// Updated on every fix, so the locate button recentres on the latest position.
			currentLatLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
			// Only the first fix writes the field and creates the marker. The field text is city,
			// district and street joined with no separator. Later fixes only move the location dot
			// and currentLatLng.
			if (centerMarker == null) {
				locationEt.setText(amapLocation.getCity() + amapLocation.getDistrict() + amapLocation.getStreet());
				addMarker();
			}
		}
	}

	private void addMarker() {
		MarkerOptions markerOptions = new MarkerOptions().position(currentLatLng).icon(chooseIcon);
		centerMarker = aMap.addMarker(markerOptions);
		// Pin the marker to the centre of the map view
		centerMarker.setPositionByPixels(mapView.getWidth() / 2, mapView.getHeight() / 2);
		// Hands this activity to AmapCameraTask, run after 1000 ms.
		handler.postDelayed(new AmapCameraTask(this), 1000);
	}

	@Override
	public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {
		locationChangedListener = onLocationChangedListener;
		// The client is built only once per activation; a repeated activate call only replaces the
		// stored listener.
		if (locationClient == null) {
			locationClient = new AMapLocationClient(this);
			locationOption = new AMapLocationClientOption();
			locationClient.setLocationListener(this);
			locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
			locationClient.setLocationOption(locationOption);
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
	public void onCameraChange(CameraPosition cameraPosition) {
		// The marker is null before the first fix, so camera moves before then do not lift
		// anything.
		if (centerMarker != null) {
			liftMarker();
		}
	}

	@Override
	public void onCameraChangeFinish(CameraPosition cameraPosition) {
		// Look up the address of the new map centre
		LatLonPoint latLonPoint = new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude);
		// Searches within 50 metres of the centre in the AMAP coordinate system; the reply arrives
		// later in onRegeocodeSearched.
		RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 50f, GeocodeSearch.AMAP);
		geocodeSearch.getFromLocationAsyn(query);
		// The drop bounce and the showing of the address views start right away, before the
		// geocode result arrives.
		if (centerMarker != null) {
			dropMarker();
		}
		showLocationViews();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.location_iv:
			if (currentLatLng == null) {
				break;
			}
			CameraUpdate update = CameraUpdateFactory.changeLatLng(currentLatLng);
			aMap.animateCamera(update);
			break;
		case R.id.sure_tv:
			Intent result = new Intent();
			result.putExtra("extra:location_name", locationEt.getText().toString());
			setResult(Activity.RESULT_OK, result);
			// The map and the centre image are torn down before finish so the result can be
			// returned.
			mapView.onDestroy();
			container.removeView(centerImage);
			finish();
			break;
		}
	}

	private void liftMarker() {
		if (!isMarkerLifted) {
			isMarkerLifted = true;
			centerMarker.setIcon(movingIcon);
			hideLocationViews();
		}
	}

	// Bounces the marker up and back down once
	@SuppressLint("NewApi")
	private void dropMarker() {
		isMarkerLifted = false;
		if (bounceAnimator != null) {
			bounceAnimator.start();
		} else {
			// Animates from half the map height to 30 px above it over 150 ms, and then back once
			// in reverse. For a map 800 px tall, the value goes 400 → 370 → 400 over about 300 ms.
			// The integer halving drops odd pixels, so a height of 801 also gives 400.
			bounceAnimator = ValueAnimator.ofFloat(mapView.getHeight() / 2, mapView.getHeight() / 2 - 30);
			bounceAnimator.setInterpolator(new DecelerateInterpolator());
			bounceAnimator.setDuration(150);
			bounceAnimator.setRepeatCount(1);
			bounceAnimator.setRepeatMode(ValueAnimator.REVERSE);
			bounceAnimator.addUpdateListener(new AmapAnimationUpdateListener(this));
			bounceAnimator.addListener(new AmapAnimationEndListener(this));
			bounceAnimator.start();
		}
	}

	@SuppressLint("NewApi")
	private void cancelBounce() {
		// Ends a running bounce at once, so the success icon is not shown mid-bounce.
		if (bounceAnimator != null && bounceAnimator.isRunning()) {
			bounceAnimator.end();
		}
	}

	@Override
	public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
		// rCode 0 is treated as success; any other code is reported as a network error.
		if (rCode == 0) {
			if (result != null && result.getRegeocodeAddress() != null) {
				cancelBounce();
				centerMarker.setIcon(succeedIcon);
				RegeocodeAddress addr = result.getRegeocodeAddress();
				String mystr = result.getRegeocodeAddress().getFormatAddress();
				// Removes the province, city and district names from the formatted address,
				// keeping the rest. For example, "ProvinceCityDistrictRoad 5" becomes "Road 5".
				// replace removes every occurrence of each name, not just the first.
				String str = mystr.replace(addr.getProvince(), "");
				String strCity = str.replace(addr.getCity(), "");
				String strDis = strCity.replace(addr.getDistrict(), "");
				locationEt.setText(strDis);
			} else {
				ToastUtils.show(this, R.string.no_result);
			}
		} else {
			ToastUtils.show(this, R.string.error_network);
		}
	}

	@Override
	public void onGeocodeSearched(GeocodeResult result, int rCode) {
	}

	@SuppressLint("NewApi")
	private void addCenterImage() {
		centerImage = new ImageView(this);
		centerImage.setImageResource(R.drawable.tunahome_imageview_bottom);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.CENTER;
		container.addView(centerImage, params);
		// The pre-draw listener and the posted runnable each receive this activity.
		centerImage.getViewTreeObserver().addOnPreDrawListener(new AmapPreDrawListener(this));
		container.post(new AmapRunnable(this));
	}

	/**
	 * Brings the title bar and centre image back to their rest state: translation 0 and scale 1.
	 * The title takes 300 ms and the image takes 400 ms, all started together, and
	 * AmapShowMarkerEndListener is told when the whole set ends.
	 */
	@SuppressLint("NewApi")
	final void showTitleAndMarker() {
		ObjectAnimator titleAnimator = ObjectAnimator.ofFloat(findViewById(R.id.title_layout), "TranslationY", 0);
		titleAnimator.setDuration(300);
		ObjectAnimator translateAnimator = ObjectAnimator.ofFloat(centerImage, "TranslationY", 0);
		translateAnimator.setDuration(400);
		ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(centerImage, "ScaleX", 1f);
		scaleXAnimator.setDuration(400);
		ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(centerImage, "ScaleY", 1f);
		scaleYAnimator.setDuration(400);
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.playTogether(titleAnimator, translateAnimator, scaleXAnimator, scaleYAnimator);
		animatorSet.addListener(new AmapShowMarkerEndListener(this));
		animatorSet.start();
	}

	@SuppressLint("NewApi")
	private void hideLocationViews() {
		// Moves the field up by twice its height and the locate icon down by twice its height over
		// 200 ms. For a 48 px field, the offset is -96. showLocationViews returns both to 0.
		ObjectAnimator subLocationAnimator = ObjectAnimator.ofFloat(locationEt, "TranslationY", -locationEt.getHeight() * 2);
		ObjectAnimator iconAnimator = ObjectAnimator
				.ofFloat((ImageView) findViewById(R.id.location_iv), "TranslationY", ((ImageView) findViewById(R.id.location_iv)).getHeight() * 2);
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.playTogether(subLocationAnimator, iconAnimator);
		animatorSet.setDuration(200);
		animatorSet.start();
	}

	@SuppressLint("NewApi")
	private void showLocationViews() {
		ObjectAnimator locationAnimator = ObjectAnimator.ofFloat(locationEt, "TranslationY", 0);
		ObjectAnimator iconAnimator = ObjectAnimator.ofFloat((ImageView) findViewById(R.id.location_iv), "TranslationY", 0);
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.playTogether(locationAnimator, iconAnimator);
		animatorSet.setDuration(200);
		animatorSet.start();
	}

}
