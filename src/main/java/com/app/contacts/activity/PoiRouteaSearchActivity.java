/*
 * Shows a store on an AMap 2D map and plans a bus, driving or walking route from the device's
 * current position to that store. onCreate reads the store from the intent, places its marker and
 * registers the activity as the map's location source. Each location fix stores the start point in
 * myPoint and the store point in shopPoint. A route button sets routeType and calls searchRoute,
 * which starts an asynchronous RouteSearch query. The matching on*RouteSearched callback closes
 * the progress dialog, clears the map and draws the first returned path, so no route can be
 * planned before the first fix arrives.
 */
package com.app.contacts.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationClientOption.AMapLocationMode;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.AMap.OnInfoWindowClickListener;
import com.amap.api.maps2d.AMap.OnMarkerClickListener;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.LocationSource.OnLocationChangedListener;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.maps2d.overlay.BusRouteOverlay;
import com.amap.api.maps2d.overlay.DrivingRouteOverlay;
import com.amap.api.maps2d.overlay.WalkRouteOverlay;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RouteBusLineItem;
import com.amap.api.services.route.RouteBusWalkItem;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.RouteSearch.OnRouteSearchListener;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.app.dpw.R;
import com.app.dpw.city.bean.StoreDetail;
import com.app.dpw.utils.LatLngConverter;
import com.app.library.utils.ToastUtils;

import java.util.List;

/** 距离搜索路径规划 */

public class PoiRouteaSearchActivity extends Activity implements
		android.view.View.OnClickListener, AMapLocationListener,
		OnMarkerClickListener, OnInfoWindowClickListener, LocationSource,
		OnRouteSearchListener {
	private MapView mapView;
	private AMap aMap;
	/**
	 * Listener the map hands over in activate; fixes are forwarded to it so the my-location dot
	 * moves. It is null after deactivate, so fixes arriving then are not forwarded.
	 */
	private OnLocationChangedListener locationSource;
	/**
	 * Created lazily in activate and destroyed and nulled in deactivate, so the next activate
	 * builds a fresh client.
	 */
	private AMapLocationClient locationClient;
	private AMapLocationClientOption locationOption;
	private StoreDetail storeDetail;
	/**
	 * Last fix received; it stays null until the first callback, and while null both searchRoute
	 * and the location button do nothing.
	 */
	private AMapLocation location;
	private TextView shopNameTv;

	/**
	 * Set only when a store was passed in; onLocationChanged derives shopPoint from its position.
	 */
	private Marker shopMarker;
	private TextView addressTv;
	private BusRouteResult busRouteResult;
	private DriveRouteResult driveRouteResult;
	private WalkRouteResult walkRouteResult;
	private ProgressDialog progressDialog = null;
	/**
	 * Route end point, copied from shopMarker on every fix; it stays null without a store, and
	 * searchRoute then returns early.
	 */
	private LatLonPoint shopPoint;
	/**
	 * Route start point, rebuilt from each fix.
	 */
	private LatLonPoint myPoint;

	private RouteSearch routeSearch;
	private int busMode = RouteSearch.BusDefault;// 公交默认
	private int driveMode = RouteSearch.DrivingDefault;// 驾车默认
	private int walkMode = RouteSearch.WalkDefault;// 步行默认
	/**
	 * Read by searchRoute to pick the query type; each route button sets it just before searching.
	 */
	private int routeType = 1;// 1代表公交模式，2代表驾车模式，3代表步行模式

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.poi_route_search_activity);
		mapView = (MapView) findViewById(R.id.map);
		// Forwards the lifecycle to the MapView before initMap calls getMap, as the map view needs
		// its own onCreate with the saved state.
		mapView.onCreate(savedInstanceState);

		// May be null when the extra is absent; the labels then keep their layout text and
		// setupMap adds no store marker.
		storeDetail = getIntent().getParcelableExtra("extra:shop_detail");
		shopNameTv = (TextView) findViewById(R.id.shop_name_tv);
	    addressTv = (TextView) findViewById(R.id.add_tv);
	    if (storeDetail != null) {
			shopNameTv.setText(storeDetail.store_name);
			addressTv.setText(storeDetail.address);
		}
		initMap();

		findViewById(R.id.location_iv).setOnClickListener(this);
		findViewById(R.id.back_layout).setOnClickListener(this);
		findViewById(R.id.gj_tv).setOnClickListener(this);
		findViewById(R.id.jc_tv).setOnClickListener(this);
		findViewById(R.id.bx_tv).setOnClickListener(this);
		// One RouteSearch is reused for every query; because this activity is its listener,
		// results arrive in the three on*RouteSearched methods.
		routeSearch = new RouteSearch(PoiRouteaSearchActivity.this);
		routeSearch.setRouteSearchListener(this);

	}

	private void initMap() {
		// The null check keeps the map from being fetched and configured more than once.
		if (aMap == null) {
			aMap = mapView.getMap();
			setupMap();
		}
	}

	/** 初始化地图 */
	private void setupMap() {

		// 自定义系统定位小蓝点
		MyLocationStyle myLocationStyle = new MyLocationStyle();
		myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.car_icon));
		// 自定义精度范围的圆形颜色
		myLocationStyle
				.strokeColor(0);
		myLocationStyle
				.radiusFillColor(R.color.blue_light);
		// 自定义精度范围的圆形边框宽度
		myLocationStyle
				.strokeWidth(0.0f);
		// 设置定位蓝点的Style
		aMap.setMyLocationStyle(myLocationStyle);
		// 设置定位监听
		aMap.setLocationSource((LocationSource) this);
		// 是否可触发定位并显示定位层
		aMap.setMyLocationEnabled(true);
		// 地图界面设置
		UiSettings uiSettings = aMap.getUiSettings();
		uiSettings.setLogoPosition(2);
		uiSettings.setZoomControlsEnabled(false);
		CameraUpdate update = CameraUpdateFactory
				.zoomTo(16.0f);
		aMap.moveCamera(update);
		// 在店铺位置添加标记
		if (storeDetail != null) {
			// latitude and longitude are strings parsed here; a value that is not a number throws
			// NumberFormatException and setup stops there.
			LatLng shop = new LatLng(
					Double.parseDouble(storeDetail.latitude),
					Double.parseDouble(storeDetail.longitude));
			shopMarker = aMap.addMarker(new MarkerOptions()
						.position(shop)
						.title(storeDetail.store_name)
						.snippet(storeDetail.address)
						.icon(BitmapDescriptorFactory.fromResource(R.drawable.location_ic))
					.visible(true));
		}
			aMap.setOnInfoWindowClickListener((OnInfoWindowClickListener) this);
			aMap.setOnMarkerClickListener((OnMarkerClickListener) this);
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
   		// Stops and releases the location client while the screen is not visible.
   		deactivate();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
   		mapView.onDestroy();
	}

	@Override
	public void onLocationChanged(AMapLocation amapLocation) {
		this.location = amapLocation;
		// Reads the shop marker, which exists only when a store was passed in; otherwise
		// shopPoint is left unset.
		if (shopMarker != null)
			shopPoint = LatLngConverter.toLatLonPoint(shopMarker.getPosition());
		// Refreshed on every fix, so a route search always starts from the latest known position.
		myPoint = new LatLonPoint(location.getLatitude(),
				location.getLongitude());
		// Fixes are forwarded only while the map has an active listener.
		if (locationSource != null) {
			locationSource.onLocationChanged(amapLocation);

		}
	}

	@Override
	public void activate(OnLocationChangedListener onLocationChangedListener) {
		locationSource = onLocationChangedListener;
		// A second activate while a client exists only swaps the listener and does not start
		// another client.
		if (locationClient == null) {
			locationClient = new AMapLocationClient(this);
			locationOption = new AMapLocationClientOption();
			// 设置定位监听
			locationClient.setLocationListener(this);
			// 设置为高精度定位模式
			locationOption.setLocationMode(AMapLocationMode.Hight_Accuracy);
			// 设置定位参数
			locationClient.setLocationOption(locationOption);
			// 启动定位
			locationClient.startLocation();
		}
	}

	@Override
	public void deactivate() {
		locationSource = null;
		if (locationClient != null) {
			locationClient.stopLocation();
			// Releases the client; nulling it below lets activate create a new one later.
			locationClient.onDestroy();
		}
		locationClient = null;
	}

	
	@Override
	public void onInfoWindowClick(Marker marker) {
		 	
	}
	@Override
	public boolean onMarkerClick(Marker marker) {
		// Returning false leaves the map's default marker handling in place, such as showing the
		// info window.
		return false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.location_iv:
			// Recenters on the last fix; before any fix the button does nothing.
			if (location != null) {
				aMap.animateCamera(CameraUpdateFactory.changeLatLng(new LatLng(location.getLatitude(),
						location.getLongitude())));
			}
			break;
		case R.id.back_layout:
			this.finish();
			break;
		// Each route button sets routeType and searches from myPoint to shopPoint.
		case R.id.gj_tv:
			busRoute();
			break;
		case R.id.jc_tv:
			driveRoute();
			break;
		case R.id.bx_tv:
			walkRoute();
			break;
		}
	}

	/**
	 * startPoint and endPoint come from onLocationChanged. endPoint stays null when no store was
	 * passed in, and then no route is searched.
	 */
	public void searchRoute(LatLonPoint startPoint, LatLonPoint endPoint) {
		// 尚未定位时无法规划路线
		if (location == null || endPoint == null)
			return;
		// The dialog is shown only after the guards pass, so an early return leaves no spinner
		// open; the result callbacks dismiss it.
		showProgressDialog();
		final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
				startPoint, endPoint);
		 
		if (routeType == 1) {// 公交路径规划
			// The bus query needs a city, which is taken from the current fix's city code.
			RouteSearch.BusRouteQuery query = new RouteSearch.BusRouteQuery(
					fromAndTo, busMode, location.getCityCode(), 0);
			routeSearch.calculateBusRouteAsyn(query);
		} else if (routeType == 2) {// 驾车路径规划
			RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(
					fromAndTo, driveMode, null, null, "");
			routeSearch.calculateDriveRouteAsyn(query);
		} else if (routeType == 3) {// 步行路径规划
			RouteSearch.WalkRouteQuery query = new RouteSearch.WalkRouteQuery(
					fromAndTo, walkMode);
			routeSearch.calculateWalkRouteAsyn(query);
		}
	}

	@Override
	public void onBusRouteSearched(BusRouteResult result, int rCode) {
		dismissProgressDialog();
		// 1000 counts as success; 27 and 32 show the network and key messages, and any other code
		// is appended to the generic error text.
		if (rCode == 1000) {
			if (result != null && result.getPaths() != null
					&& result.getPaths().size() > 0) {
				busRouteResult = result;
				// Only the first returned path is summarized and drawn.
				BusPath busPath = busRouteResult.getPaths().get(0);
				String route = "公交路线长度：" + busPath.getBusDistance() + "  步行 长度"
						+ busPath.getWalkDistance() + "  线路长度：" + busPath.getDistance() + "\n";
				List<BusStep> steps = busPath.getSteps();
				for (BusStep busStep : steps) {
					if (busStep.getWalk() != null) {
						RouteBusWalkItem routeBusWalkItem = busStep
								.getWalk();
						route += "需要步行大约"
								+ Math.round(routeBusWalkItem.getDuration()
										/ 60L) + "分钟，步行" + routeBusWalkItem.getDistance()
								+ "米\n";
					}
					if (busStep.getBusLine() != null) {
						RouteBusLineItem routeBusLineItem = busStep
								.getBusLine();
						// Minutes are seconds divided by 60 and rounded: a 150 s ride gives 2.5,
						// shown as 3.
						route += "乘坐" + routeBusLineItem.getBusLineName() + "需要大约"
								+ Math.round(routeBusLineItem.getDuration() / 60.0f) + "分钟，大约"
								+ routeBusLineItem.getDistance() + "米，经过"
								+ routeBusLineItem.getPassStationNum() + "站，从"
								+ routeBusLineItem.getDepartureBusStation().getBusStationName() + "上车，从"
								+ routeBusLineItem.getArrivalBusStation().getBusStationName()
								+ "下车\n";
						double latitude = routeBusLineItem.getArrivalBusStation().getLatLonPoint().getLatitude();
						double longitude = routeBusLineItem.getArrivalBusStation().getLatLonPoint().getLongitude();
						LatLng latLng = new LatLng(latitude, longitude);
						aMap.addMarker(new MarkerOptions()
									.position(latLng)
									.title(routeBusLineItem.getArrivalBusStation().getBusStationName())
									.icon(BitmapDescriptorFactory
											.fromResource(R.drawable.icon_group_rule))
								.visible(true));
					}
					Log.e("---", route);
				}
				// Removes every overlay on the map, the store marker included, before the chosen
				// path is drawn.
				aMap.clear();// 清理地图上的所有覆盖物
				BusRouteOverlay routeOverlay = new BusRouteOverlay(this,
						aMap, busPath, busRouteResult.getStartPos(),
						busRouteResult.getTargetPos());
				// The overlay is removed and re-added, then zoomToSpan fits the camera around the
				// whole route.
				routeOverlay.removeFromMap();
				routeOverlay.addToMap();
				routeOverlay.zoomToSpan();
			} else {
				ToastUtils.showRes(PoiRouteaSearchActivity.this, R.string.no_result);
			}
		} else if (rCode == 27) {
			ToastUtils.showRes(PoiRouteaSearchActivity.this,
					R.string.error_network);
		} else if (rCode == 32) {
			ToastUtils.showRes(PoiRouteaSearchActivity.this, R.string.error_key);
		} else {
			ToastUtils.show(PoiRouteaSearchActivity.this, getString(R.string.error_other)
					+ rCode);
		}
	}

	@Override
	public void onDriveRouteSearched(DriveRouteResult result, int rCode) {
		// Uses the same result-code handling as the bus callback but draws the first driving path
		// without a text summary.
		dismissProgressDialog();
		if (rCode == 1000) {
			if (result != null && result.getPaths() != null
					&& result.getPaths().size() > 0) {
				driveRouteResult = result;
				DrivePath drivePath = driveRouteResult.getPaths()
						.get(0);
				aMap.clear();// 清理地图上的所有覆盖物
				DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(
						this, aMap, drivePath,
						driveRouteResult.getStartPos(),
						driveRouteResult.getTargetPos());
				drivingRouteOverlay.removeFromMap();
				drivingRouteOverlay.addToMap();
				drivingRouteOverlay.zoomToSpan();
			} else {
				ToastUtils.showRes(PoiRouteaSearchActivity.this, R.string.no_result);
			}
		} else if (rCode == 27) {
			ToastUtils.showRes(PoiRouteaSearchActivity.this,
					R.string.error_network);
		} else if (rCode == 32) {
			ToastUtils.showRes(PoiRouteaSearchActivity.this, R.string.error_key);
		} else {
			ToastUtils.show(PoiRouteaSearchActivity.this, getString(R.string.error_other)
					+ rCode);
		}

	}

	@Override
	public void onWalkRouteSearched(WalkRouteResult result, int rCode) {
		// Uses the same result-code handling as the other callbacks and draws the first walking
		// path.
		dismissProgressDialog();
		if (rCode == 1000) {
			if (result != null && result.getPaths() != null
					&& result.getPaths().size() > 0) {
				walkRouteResult = result;
				WalkPath walkPath = walkRouteResult.getPaths()
						.get(0);
				aMap.clear();// 清理地图上的所有覆盖物
				WalkRouteOverlay walkRouteOverlay = new WalkRouteOverlay(
						this, aMap, walkPath,
						walkRouteResult.getStartPos(),
						walkRouteResult.getTargetPos());
				walkRouteOverlay.removeFromMap();
				walkRouteOverlay.addToMap();
				walkRouteOverlay.zoomToSpan();
			} else {
				ToastUtils.showRes(PoiRouteaSearchActivity.this,  R.string.no_result);
			}
		}  else if (rCode == 27) {
			ToastUtils.showRes(PoiRouteaSearchActivity.this,
					R.string.error_network);
		} else if (rCode == 32) {
			ToastUtils.showRes(PoiRouteaSearchActivity.this, R.string.error_key);
		} else {
			ToastUtils.show(PoiRouteaSearchActivity.this, getString(R.string.error_other)
					+ rCode);
		}
	}

	private void showProgressDialog() {
		// The dialog is created once and reused; style, message and cancelability are set again
		// before each show.
		if (progressDialog == null)
			progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setIndeterminate(false);
		progressDialog.setCancelable(true);
		progressDialog.setMessage("正在规划...");
		progressDialog.show();
	}

	private void dismissProgressDialog() {
		// The null check covers a result arriving when the dialog was never created.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	/**
	 * 公交路线查询
	 */
	private void busRoute() {
		routeType = 1;
		// The bus mode is reset to the default on every bus search.
		busMode = RouteSearch.BusDefault;// 公交默认
		searchRoute(myPoint, shopPoint);
	}

	/**
	 * 驾车路线查询
	 */
	private void driveRoute() {
		routeType = 2;
		// driveMode keeps its field value, the default driving mode.
		searchRoute(myPoint, shopPoint);
	}

	/**
	 * 步行路线查询
	 */
	private void walkRoute() {
		routeType = 3;
		// Walking searches ask for the multipath walking mode.
		walkMode = RouteSearch.WalkMultipath;
		searchRoute(myPoint, shopPoint);
	}

}
