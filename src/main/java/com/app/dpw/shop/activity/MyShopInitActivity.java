/*
 * Drives a form for opening a shop: it gathers name, search keywords, phone, introduction, opening
 * hours, category, location, logo, a licence image that commit does not require, and banner
 * images, then checks them in a fixed order and passes them to CreateStoreRequest. Category,
 * banners and location come back from child activities through onActivityResult under request
 * codes 121, 122 and 142. Logo and licence go through a photo source dialog and CropPhotoHelper,
 * with pickedImageType recording which of the two is being picked. The network requests are built
 * once in initLoaders and report to listener objects that are given this activity.
 */
package com.app.dpw.shop.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.app.dpw.R;
import com.app.contacts.activity.MapLocationSearchActivity;
import com.app.contacts.activity.ShopServiceAgreementActivity;
import com.app.dpw.bean.AlbumInfo;
import com.app.dpw.common.PhotoSourceDialog;
import com.app.dpw.shop.bean.BussinessType;
import com.app.dpw.shop.request.AlbumUploadApi;
import com.app.dpw.shop.request.CreateStoreRequest;
import com.app.dpw.shop.request.StoreNameCheckRequest;
import com.app.dpw.shop.widget.PickerView;
import com.app.dpw.utils.EditTextUtils;
import com.app.dpw.utils.cropPhoto.CropPhotoHelper;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.LogUtils;
import com.app.library.utils.DialogUtils;
import com.app.library.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MyShopInitActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener, CompoundButton.OnCheckedChangeListener, AMapLocationListener {
	private EditText shopNameEt,  searchKeyEt , introEt , telephoneEt , addressDetailEt ;
	private TextView checkTypeTv , startTimeText , endTimeText  , bannerTv;
	private CheckBox checkBox;
	private RadioButton personRb, householdRb;
	/**
	 * Built in initLoaders with a ShopAlbumListener bound to this activity.
	 */
	AlbumUploadApi categoryLoader;
	/**
	 * Both views are the same ones held by startTimeText and endTimeText, found again by the same
	 * ids in initViews.
	 */
	TextView startTimeView, endTimeView;
	private EditText locationEt;
	private CreateStoreRequest applySubmitter;
	ImageView errorIv, logoIv, licenceIv;

	/**
	 * Starts as an empty BussinessType in initData and is replaced by the parcelable returned for
	 * request 121; its class_id is sent on commit.
	 */
	private BussinessType bussinessType;
	/**
	 * Set only from the request 122 result; commit refuses to submit while it is null or empty.
	 */
	private List<AlbumInfo> bannerImages;
	private Dialog startTimeDialog, endTimeDialog, uploadDialog;
	/**
	 * Recomputed on every commit from the radio buttons, so the stored value only matters during
	 * that call.
	 */
	private int shopType;

	private StoreNameCheckRequest shopNameChecker;
	private Dialog loadingDialog = null;

	private String locationAddress;
	/**
	 * Boxed and starting at 0.0, so a commit made without any location result sends the string
	 * "0.0" for both coordinates.
	 */
	private Double latitude = 0.0;
	private Double longitude = 0.0;
	private AMapLocationClient locationClient;

	/**
	 * 标识当前选择器选中的是门店LOGO还是营业执照，0：营业执照，1：门店LOGO
	 */
	int pickedImageType = -1;

	/**
	 * Two-digit strings that match the picker entries; only the hours are read, through
	 * Integer.parseInt, to choose the opening picker rows.
	 */
	String defaultStartHour = "08", defaultStartMinute = "00", defaultEndHour = "18",
			defaultEndMinute = "00";
	/**
	 * Commit requires logoUrl to be non-empty but passes licenceUrl through unchecked, so it may
	 * still be null.
	 */
	String logoUrl , licenceUrl  ;

	/**
	 * Passed to CropPhotoHelper.handleCropResult when the request 69 result arrives.
	 */
	CropPhotoHelper.CropCallback photoCropCallback = new ShopInitImageCropListener(this);

	@Override
	protected void initContent(Bundle savedInstanceState, String viewTag) {
		// SOFT_INPUT_ADJUST_PAN pans the window so the focused field stays visible instead of
		// resizing the layout.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
				);
		setContentView(R.layout.my_apply_shop_activity);
	}

	@Override
	protected void initViews() {
		findViewById(R.id.commit_tv).setOnClickListener(this);
		shopNameEt = (EditText) findViewById(R.id.shop_name_et);
		searchKeyEt = (EditText) findViewById(R.id.search_key_et);
		telephoneEt = (EditText) findViewById(R.id.telephone_et);
		introEt = (EditText) findViewById(R.id.intr_et);
		locationEt = (EditText) findViewById(R.id.location_et);
		addressDetailEt = (EditText) findViewById(R.id.address_detail_et);
		personRb = (RadioButton) findViewById(R.id.person_rb);
		personRb.setOnCheckedChangeListener(this);
		householdRb = (RadioButton) findViewById(R.id.household_rb);
		householdRb.setOnCheckedChangeListener(this);
		checkTypeTv = (TextView) findViewById(R.id.check_type_tv);
		checkBox = (CheckBox) findViewById(R.id.check_box);
		findViewById(R.id.location_iv).setOnClickListener(this);
		findViewById(R.id.check_type_tv).setOnClickListener(this);
		findViewById(R.id.service_xy_tv).setOnClickListener(this);

		licenceIv = (ImageView) findViewById(R.id.liencence_iv);
		licenceIv.setOnClickListener(this);
		logoIv = (ImageView) findViewById(R.id.logo_iv);
		logoIv.setOnClickListener(this);
		startTimeText = (TextView) findViewById(R.id.bussiness_start_tv);
		endTimeText = (TextView) findViewById(R.id.bussiness_end_tv);
		errorIv = (ImageView) findViewById(R.id.error_iv);
		bannerTv = (TextView) findViewById(R.id.banner_tv);
		findViewById(R.id.banner_layout).setOnClickListener(this);

		startTimeView = (TextView) findViewById(R.id.bussiness_start_tv);
		endTimeView = (TextView) findViewById(R.id.bussiness_end_tv);
		startTimeView.setOnClickListener(this);
		endTimeView.setOnClickListener(this);
		// Both dialogs are built here, before any click can call show(), because onClick uses
		// startTimeDialog and endTimeDialog without a null check.
		initStartTimePicker();
		initEndTimePicker();

		// The introduction field is multi-line, so EditTextUtils is given it to handle its
		// scrolling.
		EditTextUtils.setupScroll(introEt);
	}

	// 营业开始时间选择弹窗
	private void initStartTimePicker() {
		// 选择时间弹窗
		LayoutInflater factory = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View textEntryView = factory
				.inflate(R.layout.time_picker_view, null);
		final PickerView hv = (PickerView) textEntryView
				.findViewById(R.id.hour_pv);
		final PickerView mv = (PickerView) textEntryView
				.findViewById(R.id.minutes_pv);

		// Hours are zero-padded "00" to "23", so list index equals the hour value: index 8 holds
		// "08".
		List<String> hoursInt = new ArrayList<String>();
		List<String> minutesInt = new ArrayList<String>();
		for (int i = 0; i < 24; i++) {

			if (i < 10) {
				hoursInt.add("0" + i);
			} else {
				hoursInt.add(""+i);
			}
		}

		// Minutes are built the same way, "00" to "59", one entry per index.
		for (int i = 0; i < 60; i++) {
			String text = "";
			if (i < 10) {
				text = "0" + i;
			} else {
				text =  ""+i;
			}

			minutesInt.add(text);
		}

		hv.setData(hoursInt);
		hv.setOnSelectListener(new ShopInitPickedStartHourListener(this));
		mv.setData(minutesInt);
		mv.setOnSelectListener(new ShopInitPickedStartMinuteListener(this));

		// Opens on defaultStartHour, which confirm writes until the picker moves.
		hv.setSelected(Integer.parseInt(defaultStartHour));
		mv.setSelected(0);

		// The null guard keeps one dialog per activity, even though the picker view is inflated on
		// each call.
		if (startTimeDialog == null) {startTimeDialog = new com.app.library.utils.DialogUtils.AlertDialogBuilder(this)
												.setView(textEntryView)
												.setPositiveButton(R.string.yes, new ShopInitConfirmListener(this))
												.setNegativeButton(R.string.cancel, new ShopInitCancelListener(this))
												.create();
		}
	}

	private void initEndTimePicker(){

		// 选择时间弹窗
		LayoutInflater factory = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View textEntryView = factory
				.inflate(R.layout.time_picker_view, null);
		final PickerView hv = (PickerView) textEntryView
				.findViewById(R.id.hour_pv);
		final PickerView mv = (PickerView) textEntryView
				.findViewById(R.id.minutes_pv);

		List<String> hoursInt = new ArrayList<String>();
		List<String> minutesInt = new ArrayList<String>();
		for (int i = 0; i < 24; i++) {

			if (i < 10) {
				hoursInt.add("0" + i);
			} else {
				hoursInt.add(""+i);
			}
		}

		for (int i = 0; i < 60; i++) {
			String text = "";
			if (i < 10) {
				text = "0" + i;
			} else {
				text = ""+i;
			}

			minutesInt.add(text);
		}

		hv.setData(hoursInt);
		hv.setOnSelectListener(new ShopInitPickedEndHourListener(this));
		mv.setData(minutesInt);
		mv.setOnSelectListener(new ShopInitPickedEndMinuteListener(this));

		// With defaultEndHour "18", parseInt gives 18, which selects the entry "18" in the padded
		// list.
		hv.setSelected(Integer.parseInt(defaultEndHour));
		mv.setSelected(0);

		// Same construction as the start dialog, with separate confirm and dismiss listeners for
		// the end time.
		if (endTimeDialog == null) {endTimeDialog = new com.app.library.utils.DialogUtils.AlertDialogBuilder(this)
												.setView(textEntryView)
												.setPositiveButton(R.string.yes, new ShopInitTimeConfirmListener(this))
												.setNegativeButton(R.string.cancel, new ShopInitDismissListener(this))
												.create();
		}

	}

	@Override
	protected void initData() {
		checkBox.setOnCheckedChangeListener(this);
		shopNameEt.setOnFocusChangeListener(this);
		// Checked before setButtonDrawable runs, so the agreement box starts in the agreed state
		// with the checked drawable.
		checkBox.setChecked(true);
		checkBox.setButtonDrawable(R.drawable.checkbox);
		bussinessType = new BussinessType();
		// Must run after the views exist, since the commit and focus handlers use these request
		// objects.
		initLoaders();
	}


	private void initLoaders() {
		categoryLoader = new AlbumUploadApi(new ShopAlbumListener(this));
		shopNameChecker = new StoreNameCheckRequest(new ShopNameCheckListener(
				MyShopInitActivity.this));
		applySubmitter = new CreateStoreRequest(new ShopCreateListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.check_type_tv:
			Intent intent = new Intent(this, MyShopGetBusCategActivity.class);
			// Request code 121 is matched in onActivityResult, which reads "extra:bussinessItem"
			// and shows its class_name.
			startActivityForResult(intent, 121);
			break;
		case R.id.commit_tv:
			// Each check toasts and returns at the first gap, so only one missing item is reported
			// per tap, in this order.
			if (TextUtils.isEmpty(shopNameEt.getText().toString())) {
				ToastUtils.show(MyShopInitActivity.this, "您尚未填写店铺名称！");
				return;
			}

			if(TextUtils.isEmpty(searchKeyEt.getText().toString())){
				ToastUtils.show(MyShopInitActivity.this , "您尚未填写搜索关键字！");
				return ;
			}

			if(CollectionUtils.isEmpty(bannerImages)) {
				ToastUtils.show(this  , "您尚未选择banner图片！") ;
				return ;
			}


			if (TextUtils.isEmpty(telephoneEt.getText().toString())) {
				ToastUtils.show(MyShopInitActivity.this, "您尚未填写业务电话！");
				return;
			}

			// bussinessType is set in initData, so an empty category label is what usually stops
			// submission here.
			if (TextUtils.isEmpty(checkTypeTv.getText().toString())
					|| bussinessType == null) {
				ToastUtils.show(MyShopInitActivity.this, "您尚未选择经营类别！");
				return;
			}

			if(TextUtils.isEmpty(locationEt.getText().toString())){
				ToastUtils.show(this , "您尚未定位您店铺的位置！");
				return ;
			}

			if(TextUtils.isEmpty(logoUrl)){
				ToastUtils.show(this , "您尚未上传店铺LOGO！");
				return ;
			}

			if (TextUtils.isEmpty(introEt.getText().toString())) {
				ToastUtils.show(MyShopInitActivity.this, "您尚未填写店铺介绍！");
				return;
			}

			if (!checkBox.isChecked()) {
				ToastUtils.show(MyShopInitActivity.this, "您尚未勾选同意乐享店铺服务协议！");
				return;
			}

			if (TextUtils.isEmpty(addressDetailEt.getText().toString())) {
				ToastUtils.show(MyShopInitActivity.this, "请输入您店铺的详细位置！");
				return ;
			}

			// 店铺详细地址
			String address = locationEt.getText().toString().trim() + addressDetailEt.getText().toString().trim();

			// Defaults to 1 when neither radio button is checked; the household button gives 2.
			shopType = 1;

			if (personRb.isChecked()) {
				shopType = 1;
			} else if (householdRb.isChecked()) {
				shopType = 2;
			}

			// Opening hours go out as the start label, a dash and the end label, and the
			// coordinates are turned into strings with ""+.
			applySubmitter.createStore(shopNameEt.getText().toString(),startTimeText.getText().toString() + "-" + endTimeText.getText().toString(),
						                bussinessType.class_id , shopType , introEt.getText().toString() , searchKeyEt.getText().toString() ,
										 logoUrl ,licenceUrl , address , ""+longitude , ""+latitude , -1 ,
										telephoneEt.getText().toString() , bannerImages);

			break;
		case R.id.liencence_iv:
			// The argument matches the codes explained on pickedImageType: 0 for the licence and 1
			// for the logo.
			openImagePicker(0);
			break;
		case R.id.logo_iv:
			openImagePicker(1);
			break;
		case R.id.banner_layout:
			// Request code 122 returns the banner list under "extra:img_list".
			openActivityForResult(MyShopUploadBannerActivity.class, 122);
			break;
		case R.id.bussiness_start_tv:
			startTimeDialog.show();
			break;
		case R.id.bussiness_end_tv:
			endTimeDialog.show();
			break;
		case R.id.service_xy_tv:
			Intent agreementIntent = new Intent(this, ShopServiceAgreementActivity.class);
			agreementIntent.putExtra("extra:title", "乐享工作用户服务条款");
			agreementIntent.putExtra("extra:url", "Home/Paper/workServiceProvision");
			startActivity(agreementIntent);
			break;
		case R.id.location_iv:
			// The loading dialog shown here is hidden only in the request 142 branch, which runs
			// on a RESULT_OK return.
			showLoading("定位中...");
			Intent i = new Intent(this , MapLocationSearchActivity.class) ;
			i.putExtra("extra:is_from_rong" , true) ;
			i.putExtra("extra:is_from_shop_init" , true);

			startActivityForResult(i , 142);
			break;
		default:
			break;
		}

	}

	/**
	 * 弹出图片选择器
	 */
	private void openImagePicker(int type){
		pickedImageType =type;

		// Only records the target and shows the source dialog; the image arrives later through
		// onActivityResult.
		PhotoSourceDialog sourceDialog = new PhotoSourceDialog(this);sourceDialog.showDialog(false, "");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results other than RESULT_OK are ignored for every request code.
		switch (resultCode) {
		case RESULT_OK:
			switch (requestCode) {
				case 0:
					// Request 0 crops the URI carried by the returned intent, and request 1 crops
					// the file at CropPhotoHelper.photoPath; both ask for a 360 by 360 crop.
					CropPhotoHelper.cropImage(data.getData(), this, 360, 360);
					break;
				case 1:
					CropPhotoHelper.cropImage(Uri.fromFile(new File(CropPhotoHelper.photoPath)), this, 360, 360);
					break;
				// Code 69 carries the cropped output and code 96 a crop failure; both are handed
				// back to CropPhotoHelper.
				case 69:
					CropPhotoHelper.handleCropResult(data, this , photoCropCallback);
					break;
				case 96:
					CropPhotoHelper.handleCropError(data, this);
					break;
				case 121:
					bussinessType = data
							.getParcelableExtra("extra:bussinessItem");
					checkTypeTv.setText(bussinessType.class_name);
					break;
				case 122:
					bannerImages =  data.getParcelableArrayListExtra("extra:img_list") ;
					// The label shows the count, for example three picked images give "已选3张".
					bannerTv.setText("已选"+bannerImages.size()+"张");
					break ;
				case 142:
					hideLoadingDialog();
					if (data != null) {

						// Missing extras fall back to 0 for the coordinates, and a null address
						// leaves the field empty.
						longitude = data.getDoubleExtra("extra:location_lon", 0);
						latitude = data.getDoubleExtra("extra:location_lat", 0);
						locationAddress = data.getStringExtra("extra:location_address");

						locationEt.setText(locationAddress == null ? "" : locationAddress);
					}
					break;
				default:
					break;
			}
			break;
		default:
			break;
		}
	}

	private void showLoading(String text) {
		loadingDialog = createLoadingDialog(this, text);
		// Overrides the non-cancelable setting made in createLoadingDialog, so the user can
		// dismiss this loading dialog with back.
		loadingDialog.setCancelable(true);
		loadingDialog.show();
	}

	private void hideLoadingDialog() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	/**
	 * Static and stateless: each call inflates a fresh view, starts the animation on its image and
	 * returns a new unshown dialog.
	 */
	public static Dialog createLoadingDialog(Context context, String msg) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View v = inflater.inflate(R.layout.loading_dialog, null);
		LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);
		ImageView spaceshipImage = (ImageView) v.findViewById(R.id.img);
		TextView tipTextView = (TextView) v.findViewById(R.id.tipTextView);
		// 加载动画
		Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(
				context, R.anim.loading_animation);
		// 使用ImageView显示动画
		spaceshipImage.startAnimation(hyperspaceJumpAnimation);
		tipTextView.setText(msg);// 设置加载信息
		Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);
		loadingDialog.setCancelable(false);// 不可以用“返回键”取消
		// Only the inner dialog_view layout becomes the content, stretched to fill the dialog.
		loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT));
		return loadingDialog;
	}

	@Override
	public void onLocationChanged(AMapLocation aMapLocation) {
		hideLoadingDialog();
		// The client is stopped and released on the first callback, so each client delivers at
		// most one fix.
		stopLocating();
		if (null == aMapLocation) {
			locationEt.setText("未定位到您位置~");
		} else {
			int code = aMapLocation.getErrorCode();
			// An error code of 0 means the fix succeeded; any other code leaves the stored
			// coordinates unchanged and shows the failure text.
			if (code == 0) {// 定位成功回调信息，设置相关消息

				latitude = aMapLocation.getLatitude();
				longitude = aMapLocation.getLongitude();
				locationEt.setText( aMapLocation.getAddress());
				LogUtils.log(MyShopInitActivity.class, "当前定位城市：" + aMapLocation.getCity());
			} else {// 否则显示为定位失败
				ToastUtils.show(this,
						getResources().getString(R.string.locate_fail));
				locationEt.setText("未定位到您位置~");
			}
		}

	}

	private void stopLocating() {
		if (null != locationClient) {
			locationClient.stopLocation();
			locationClient.onDestroy();

		}
		// Cleared after release so a repeat call finds null and skips the stop and destroy calls.
		locationClient = null;

	}

	final void showUploadDialog() {
		// Created lazily once and reused; the isShowing check keeps repeated calls from showing it
		// twice.
		if (uploadDialog == null) {
			uploadDialog = DialogUtils.createProgressDialog(MyShopInitActivity.this,
					"文件上传中，请稍后...");
		}
		if (!uploadDialog.isShowing()) {
			uploadDialog.show();
		}
		return;
	}

	final void hideUploadDialog() {
		if (uploadDialog != null && uploadDialog.isShowing()) {
			uploadDialog.dismiss();
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// The licence row is shown for the person option and hidden for the household option.
		if (buttonView.getId() == R.id.person_rb) {
			findViewById(R.id.liencence_layout).setVisibility(View.VISIBLE);
		} else if (buttonView.getId() == R.id.household_rb) {
			findViewById(R.id.liencence_layout).setVisibility(View.GONE);
		}

		// Runs for every registered button, including both radio buttons, and sets the agreement
		// box drawable from isChecked.
		if (isChecked) {
			checkBox.setButtonDrawable(R.drawable.checkbox);
		} else {
			checkBox.setButtonDrawable(R.drawable.uncheck);

		}

	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// The name is sent untrimmed, but the blank check uses the trimmed text, so a name of only
		// spaces is never checked.
		if (!hasFocus
				&& !shopNameEt.getText().toString().trim().equals("")) {
			shopNameChecker.checkStoreName(shopNameEt.getText().toString());
		} else {
			// error_iv is the view held in errorIv; it is hidden while the field has focus or is
			// blank.
			findViewById(R.id.error_iv).setVisibility(View.GONE);
		}

	}
}
