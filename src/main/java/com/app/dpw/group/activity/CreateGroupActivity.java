/*
 * Runs the form screen for creating a group: it collects a name, front-desk phone, a map-picked
 * address with coordinates, working hours, banner images, a license image and a logo, then submits
 * them in one request. Taps on the license or logo record which slot is pending in
 * pendingPhotoType, and the photo, crop and upload results come back through onActivityResult and
 * onLoaded, which stores each returned image id in uploadedIds under key 0 (license) or 1 (logo).
 * The name is checked for duplicates through groupPresenter when its field loses focus. On submit,
 * every field is validated in a fixed order before namePresenter.createStore is called, and
 * success finishes the screen with RESULT_OK.
 */
package com.app.dpw.group.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.contacts.activity.MapLocationSearchActivity;
import com.app.contacts.activity.ShopServiceAgreementActivity;
import com.app.dpw.bean.AlbumInfo;
import com.app.dpw.common.PhotoSourceDialog;
import com.app.dpw.oa.util.DateUtils;
import com.app.dpw.oa.widget.time.OATimePickerDialog;
import com.app.dpw.oa.widget.time.TimePickerCallbacks;
import com.app.dpw.oa.widget.time.TimePickerMode;
import com.app.dpw.shop.activity.MyShopUploadBannerActivity;
import com.app.dpw.shop.request.AlbumUploadApi;
import com.app.dpw.group.request.GroupCreatePresenter;
import com.app.dpw.group.request.GroupNameChecker;
import com.app.dpw.utils.EditTextUtils;
import com.app.dpw.utils.TitleBar;
import com.app.dpw.utils.cropPhoto.CropPhotoHelper;
import com.app.library.activity.BaseFragmentActivity;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.DialogUtils;
import com.app.library.utils.ToastUtils;

import java.io.File;
import java.util.List;

/**
 * 创建社团
 */
public class CreateGroupActivity extends BaseFragmentActivity implements
	View.OnClickListener, View.OnFocusChangeListener,
	CompoundButton.OnCheckedChangeListener,
	GroupCreatePresenter.GroupCreateView, GroupNameChecker.NameCheckView,
	TimePickerCallbacks.OnTimeSetListener, AlbumUploadApi.AlbumListener {
    private EditText nameEdit;// 社团名称
    private ImageView errorIcon;// 错误提示图标
    private EditText phoneEdit;// 总台电话
    private EditText locationEdit;// 社团地址
    private ImageView licenseImage;// 营业执照
    private ImageView logoImage;// 社团logo
    private TextView startTimeText;// 上班时间
    private TextView endTimeText;// 下班时间
    private TextView bannerText;// 社团Banner
    private EditText introEdit;// 社团简介
    private CheckBox agreeCheck;// 服务协议

    /**
     * 上下班时间选择对话框
     */
    private OATimePickerDialog timePicker;

    /** 营业执照和LOGO的位图 */
    SparseArray<Bitmap> bitmaps;
    /** 上传的营业执照和LOGO图片 */
    private SparseArray<String> uploadedIds;
    /** 图片上传接口 */
    AlbumUploadApi shopHelper;

    /** 已选图片 */
    private List<AlbumInfo> selectedImages;
    /** 当前上传图片类型 0:营业执照 1:LOGO -1:无 */
    int pendingPhotoType = -1;

    /**
     * Drives the duplicate-name check started from onFocusChange; its results arrive in
     * onCheckResult or onCheckError.
     */
    private GroupCreatePresenter groupPresenter;

    /**
     * Sends the final create request from onClick; its results arrive in onCreateSuccess or
     * onCreateError.
     */
    private GroupNameChecker namePresenter;

    /** 图片类型选择 */
    private PhotoSourceDialog photoPicker;

    /**
     * Created lazily by showProgressDialog on first use and reused after that.
     */
    private Dialog progressDialog;
    /** 社团位置"纬度" */
    private Double latitude = 0.0;
    /** 社团位置"经度" */
    private Double longitude = 0.0;
    /** 图片crop回调接口 */
    CropPhotoHelper.CropCallback cropListener = new CreateGroupCropCallback(
	    this);

    @Override
    protected void initContent(Bundle savedInstanceState, String pid) {
	setContentView(R.layout.group_create_activity);
	// The left icon's click reaches onClick under R.id.left_iv, which closes the screen.
	new TitleBar(this).setLeftIcon(R.drawable.back_btn)
		.setLeftClickListener(this).setTitleRes(R.string.creating_community).getTitleBar();
    }

    @Override
    protected void initViews() {
	nameEdit = (EditText) findViewById(R.id.group_et_name);
	errorIcon = (ImageView) findViewById(R.id.group_iv_error);
	locationEdit = (EditText) findViewById(R.id.group_et_location);
	licenseImage = (ImageView) findViewById(R.id.group_iv_license);
	logoImage = (ImageView) findViewById(R.id.group_iv_logo);
	bannerText = (TextView) findViewById(R.id.group_tv_banner);
	startTimeText = (TextView) findViewById(R.id.group_tv_start_time);
	endTimeText = (TextView) findViewById(R.id.group_tv_end_time);
	phoneEdit = (EditText) findViewById(R.id.group_et_phone);
	introEdit = (EditText) findViewById(R.id.group_et_intro);
	agreeCheck = (CheckBox) findViewById(R.id.group_cb_agree);
	findViewById(R.id.group_iv_location).setOnClickListener(this);// 定位
	findViewById(R.id.group_ll_license).setOnClickListener(this);// 上传营业执照
	findViewById(R.id.group_ll_logo).setOnClickListener(this);// 上传社团LOGO
	findViewById(R.id.group_rl_banner).setOnClickListener(this);// 上传社团Banner
	findViewById(R.id.group_tv_agreement).setOnClickListener(this);// 打开服务协议
	findViewById(R.id.group_tv_submit).setOnClickListener(this);// 提交
	startTimeText.setOnClickListener(this);
	endTimeText.setOnClickListener(this);
	// Swaps the checkbox drawable on each toggle; submit reads isChecked separately.
	agreeCheck.setOnCheckedChangeListener(this);
	// Losing focus on the name field is what starts the server-side duplicate check.
	nameEdit.setOnFocusChangeListener(this);
	EditTextUtils.setupScroll(introEdit);
    }

    @Override
    protected void initData() {
	// Both maps are created here, so they exist before any click, crop or upload callback can read
	// them.
	bitmaps = new SparseArray<Bitmap>();
	uploadedIds = new SparseArray<String>();
	photoPicker = new PhotoSourceDialog(this);
	// A single hours-and-minutes picker serves both times, and the tag passed to show tells
	// onTimeSet which field to fill.
	timePicker = new OATimePickerDialog.TimePickerDialogBuilder().setOnTimeSetListener(this)
		.setType(TimePickerMode.TimePickerType.HOURS_MINS).build();
	shopHelper = new AlbumUploadApi(this);
	groupPresenter = new GroupCreatePresenter(this);
	namePresenter = new GroupNameChecker(this);
    }

    @Override
    public void onClick(View v) {
	switch (v.getId()) {
	case R.id.group_iv_location:// 定位
	    Intent intent = new Intent(this, MapLocationSearchActivity.class);
	    intent.putExtra("extra:is_from_rong", true);
	    // Request code 142 is matched in onActivityResult to read back the coordinates and
	    // address.
	    startActivityForResult(intent, 142);
	    break;
	case R.id.group_ll_license:// 上传营业执照
	    // The slot is set before the picker opens, so a later upload result lands under key 0 in
	    // uploadedIds and shows in licenseImage.
	    pendingPhotoType = 0;
	    photoPicker.showDialog(false, "");
	    break;
	case R.id.group_ll_logo:// 上传社团LOGO
	    pendingPhotoType = 1;
	    photoPicker.showDialog(false, "");
	    break;
	case R.id.group_rl_banner:// 上传社团Banner
	    // Request code 122 brings back the chosen banner list in onActivityResult.
	    openActivityForResult(MyShopUploadBannerActivity.class, 122);
	    break;
	case R.id.group_tv_start_time:// 设置上班时间
	    // The "start" and "end" tags must match the strings compared in onTimeSet.
	    timePicker.show(getSupportFragmentManager(), "start");
	    break;
	case R.id.group_tv_end_time:// 设置下班时间
	    timePicker.show(getSupportFragmentManager(), "end");
	    break;
	case R.id.group_tv_agreement:// 打开服务协议
	    Intent intentAgree = new Intent(this,
		    ShopServiceAgreementActivity.class);
	    intentAgree.putExtra("extra:title", "悦享工作用户服务条款");
	    intentAgree.putExtra("extra:url", "Home/Paper/workServiceProvision");
	    startActivity(intentAgree);
	    break;
	case R.id.group_tv_submit:// 提交信息
	    // Checks stop at the first failure and toast it, so the user fixes one field at a time;
	    // the upload slots count as filled only once a returned image id exists under keys 0 and
	    // 1.
	    if (TextUtils.isEmpty(nameEdit.getText().toString())) {
		ToastUtils.show(CreateGroupActivity.this, "您尚未填写社团名称！");
	    } else if (CollectionUtils.isEmpty(selectedImages)) {
		ToastUtils.show(CreateGroupActivity.this, "您尚未选择banner图片！");
	    } else if (TextUtils.isEmpty(phoneEdit.getText().toString())) {
		ToastUtils.show(CreateGroupActivity.this, "您尚未填写总台电话！");
	    } else if (TextUtils.isEmpty(locationEdit.getText().toString())) {
		ToastUtils.show(CreateGroupActivity.this, "您尚未定位您社团的位置！");
	    } else if (TextUtils.isEmpty(uploadedIds.get(0))) {
		ToastUtils.show(CreateGroupActivity.this, "您尚未上传营业执照！");
	    } else if (TextUtils.isEmpty(uploadedIds.get(1))) {
		ToastUtils.show(CreateGroupActivity.this, "您尚未上传社团LOGO！");
	    } else if (TextUtils.isEmpty(introEdit.getText().toString())) {
		ToastUtils.show(CreateGroupActivity.this, "您尚未填写社团介绍！");
	    } else if (!agreeCheck.isChecked()) {
		ToastUtils.show(CreateGroupActivity.this, "您尚未勾选同意悦享社团服务协议！");
	    } else {
		// Hours are joined as start-end, for example "09:00-18:00", and the coordinates become
		// strings by concatenation, so an unpicked location is sent as "0.0"; the logo id (key 1)
		// is passed before the license id (key 0).
		namePresenter.createStore(nameEdit.getText().toString(),
			startTimeText.getText().toString() + "-"+endTimeText.getText().toString(),
			introEdit.getText().toString(), uploadedIds.get(1),
			uploadedIds.get(0), locationEdit.getText().toString(),
			longitude + "", latitude + "", phoneEdit.getText().toString(),
			selectedImages);
	    }
	    break;
	case R.id.left_iv:// 返回
	    finish();
	    break;
	default:
	    break;
	}
    }

    @Override
    public void onTimeSet(OATimePickerDialog dialog, long date) {
	// The tag is the one given to show in onClick; any other tag leaves both fields unchanged.
	String tag = dialog.getTag();
	// Formats the picked time in 24-hour form, so 9:05 pm shows as "21:05".
	String formatTime = DateUtils.formatMillis(date, "HH:mm");
	if ("start".equals(tag)) {
	    this.startTimeText.setText(formatTime);
	} else if ("end".equals(tag)) {
	    this.endTimeText.setText(formatTime);
	}
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
	if (isChecked) {
	    agreeCheck.setButtonDrawable(R.drawable.checkbox);
	} else {
	    agreeCheck.setButtonDrawable(R.drawable.uncheck);
	}
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
	// A blank or whitespace-only name starts no check and hides the icon; gaining focus also hides
	// it, so a stale result is not shown while the user edits.
	if (!hasFocus) {
	    if (!"".equals(nameEdit.getText().toString().trim())) {
		groupPresenter.checkStoreName(nameEdit.getText().toString().trim());
		// Returns early so the icon stays as it is until onCheckResult or onCheckError updates it.
		return;
	    }
	}
	errorIcon.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	super.onActivityResult(requestCode, resultCode, data);
	// Cancelled or failed results are ignored, so earlier selections stay as they were.
	if (RESULT_OK == resultCode) {// 返回成功
	    switch (requestCode) {
	    case 1:// 拍照返回
		// After the camera returns, the shot is read from CropPhotoHelper's shared photoPath and
		// cropped to 360 by 360.
		CropPhotoHelper.cropImage(Uri.fromFile(new File(CropPhotoHelper.photoPath)),
			this, 360,360);
		break;
	    case 0:// 相册返回
		CropPhotoHelper.cropImage(data.getData(), this, 360, 360);
		break;
	    case 96:// 裁剪返回
		CropPhotoHelper.handleCropError(data, this);
		break;
	    case 69:// 裁剪返回
		// Passes cropListener so the cropped image is handed to that callback, which is built with
		// this activity.
		CropPhotoHelper.handleCropResult(data, this, cropListener);
		break;
	    case 122:// 发布banner图片返回
		// Replaces any earlier banner selection, and the label shows the new count, for example
		// "已选3张" for three images.
		selectedImages = data
			.getParcelableArrayListExtra("extra:img_list");
		bannerText.setText("已选" + selectedImages.size() + "张");
		break;
	    case 142:// 获取位置返回
		if (data != null) {
		    String preAddressStr = this.locationEdit.getText()
			    .toString().trim();
		    // Missing extras fall back to 0.0 for both coordinates.
		    longitude = data.getDoubleExtra("extra:location_lon", 0.0);
		    latitude = data.getDoubleExtra("extra:location_lat", 0.0);
		    String addressStr = data
			    .getStringExtra("extra:location_address");
		    if (!TextUtils.isEmpty(preAddressStr)
			    && !TextUtils.isEmpty(addressStr)
			    && !preAddressStr.equals(addressStr)) {
			// 重新定位了
		    }
		    // 设置地址
		    this.locationEdit.setText(TextUtils.isEmpty(addressStr) ? ""
			    : addressStr);
		}
		break;
	    default:
		break;
	    }
	}
    }

    /**
     * 显示上传进度对话框
     */
    final void showProgressDialog() {
	// Builds the dialog only once; later calls reuse it and skip show when it is already visible.
	if (progressDialog == null) {
	    progressDialog = DialogUtils.createLoadingDialog(this, "文件上传中，请稍后...");
	}
	if (!progressDialog.isShowing()) {
	    progressDialog.show();
	}
    }

    /**
     * <pre>
     * 取消上传对话框
     * </pre>
     */
    private void dismissProgressDialog() {
	// Does nothing if the dialog was never created or is already hidden.
	if (progressDialog != null && progressDialog.isShowing()) {
	    progressDialog.dismiss();
	}
    }

    @Override
    public void onLoaded(List<AlbumInfo> list) {
	if (pendingPhotoType == 0) {
	    // Only the first returned item's id is kept; SparseArray.append replaces an existing value
	    // for the same key, so uploading a license again overwrites the old id.
	    uploadedIds.append(pendingPhotoType, list.get(0).id);
	    // Shows the bitmap stored under the same key as the upload slot.
	    licenseImage.setImageBitmap(bitmaps.get(0));
	} else if (pendingPhotoType == 1) {
	    uploadedIds.append(pendingPhotoType, list.get(0).id);
	    logoImage.setImageBitmap(bitmaps.get(1));
	}
	// Resetting to -1 means a later result with no pending slot changes neither image.
	pendingPhotoType = -1;
	dismissProgressDialog();
    }

    @Override
    public void onError(String msg, int statusCode) {
	// Clears the pending slot so a failed upload leaves the previous id and image in place.
	pendingPhotoType = -1;
	dismissProgressDialog();
	ToastUtils.show(this, msg);
    }

    @Override
    public void onCreateSuccess() {
	ToastUtils.show(this, "创建成功~");
	// RESULT_OK lets the screen that opened this one know a group was created.
	setResult(RESULT_OK);
	finish();
    }

    @Override
    public void onCreateError(String msg, int code) {
	ToastUtils.show(this, msg);
    }

    @Override
    public void onCheckResult(int result) {
	// A result of 0 means the name is taken and shows a hint icon and a toast; any other value
	// shows a tick.
	errorIcon.setVisibility(View.VISIBLE);
	if (result == 0) {
	    errorIcon.setImageResource(R.drawable.icon_hint);
	    ToastUtils.show(CreateGroupActivity.this,
		    "社团名称已存在，请重新填写");
	} else {
	    errorIcon.setImageResource(R.drawable.icon_tick);
	}
    }

    @Override
    public void onCheckError(String msg, int code) {
	// The icon becomes visible but keeps whichever image it last had.
	errorIcon.setVisibility(View.VISIBLE);
	ToastUtils.show(this, msg);
    }

}
