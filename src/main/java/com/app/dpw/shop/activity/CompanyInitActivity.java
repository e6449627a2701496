/*
 * Collects the details for registering a company (name, banner images, front-desk phone, map
 * location, logo, licence image, opening hours and introduction) and submits them through
 * CompanyCreateRequest once every required field is filled. Other screens and dialogs fill the
 * form: the map search screen returns coordinates and an address, the banner screen returns an
 * image list, PhotoSourceDialog and CropPhotoHelper produce cropped images, and two picker dialogs
 * set the opening and closing times. initViews must run before initData, because initData attaches
 * listeners to views that initViews looks up.
 */
package com.app.dpw.shop.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.app.dpw.R;
import com.app.contacts.activity.MapLocationSearchActivity;
import com.app.contacts.activity.ShopServiceAgreementActivity;
import com.app.dpw.bean.AlbumInfo;
import com.app.dpw.common.PhotoSourceDialog;
import com.app.dpw.shop.request.AlbumUploadApi;
import com.app.dpw.shop.request.CompanyCreateRequest;
import com.app.dpw.shop.request.StoreNameCheckRequest;
import com.app.dpw.shop.widget.PickerView;
import com.app.library.utils.DialogUtils;
import com.app.dpw.utils.EditTextUtils;
import com.app.dpw.utils.cropPhoto.CropPhotoHelper;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.LogUtils;
import com.app.library.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the click, focus, check-change and location listener, so each callback below
 * is shared by every view wired to it and tells them apart by view id.
 */
public class CompanyInitActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener, CompoundButton.OnCheckedChangeListener, AMapLocationListener {

    /**
     * Created in initPresenters together with the other two requests, each with a callback object
     * that keeps a reference to this activity.
     */
    AlbumUploadApi shopSetupPresenter;
    ImageView licenseIv;
    ImageView logoIv;
    private Dialog locatingDialog = null;
    /**
     * These start at 0.0 and change only when a location result arrives, so a form submitted
     * without one sends "0.0" for both coordinates.
     */
    private Double latitude = 0.0;
    private Double longitude = 0.0;
    private String address;
    private EditText locationEt;
    private CheckBox agreementCheckBox;
    private CompanyCreateRequest companyCommitPresenter;
    private EditText telephoneEt;
    /**
     * Package-private and not assigned anywhere in this class, yet the submit check reads both; an
     * empty or null value blocks submission.
     */
    String licensePath;
    String logoPath;
    TextView businessStartTv;
    TextView businessEndTv;
    ImageView errorIv;
    private StoreNameCheckRequest nameCheckPresenter;
    private TextView bannerTv;
    /**
     * Stays null until the banner screen returns with request code 122, and
     * CollectionUtils.isEmpty treats that null as "no banners chosen".
     */
    private List<AlbumInfo> selectedBanners;
    private Dialog uploadingDialog;
    private EditText companyNameEt;
    private EditText introEt;
    private AMapLocationClient locationClient;
    /**
     * Each picker dialog is built once in initViews and then reused by every later show() call.
     */
    private Dialog startTimeDialog;
    private Dialog endTimeDialog;

    @Override
    protected void initContent(Bundle savedInstanceState, String title) {

        setContentView(R.layout.company_init_activity);

    }

    @Override
    protected void initViews() {

        findViewById(R.id.commit_tv).setOnClickListener(this);
        companyNameEt = (EditText) findViewById(R.id.company_name_et);
        telephoneEt = (EditText) findViewById(R.id.telephone_et);
        introEt = (EditText) findViewById(R.id.intr_et);
        locationEt = (EditText) findViewById(R.id.location_et);
        agreementCheckBox = (CheckBox) findViewById(R.id.check_box);
        findViewById(R.id.location_iv).setOnClickListener(this);
        findViewById(R.id.service_xy_tv).setOnClickListener(this);
        licenseIv = (ImageView) findViewById(R.id.liencence_iv);
        licenseIv.setOnClickListener(this);
        logoIv = (ImageView) findViewById(R.id.logo_iv);
        logoIv.setOnClickListener(this);
        businessStartTv = (TextView) findViewById(R.id.bussiness_start_tv);
        businessEndTv = (TextView) findViewById(R.id.bussiness_end_tv);
        errorIv = (ImageView) findViewById(R.id.error_iv);
        bannerTv = (TextView) findViewById(R.id.banner_tv);
        findViewById(R.id.banner_layout).setOnClickListener(this);
        businessStartTv.setOnClickListener(this);
        businessEndTv.setOnClickListener(this);
        // Both pickers are built here and not on first tap, so startTimeDialog and endTimeDialog
        // are never null when onClick shows them.
        initStartTimePicker();
        initEndTimePicker();
        EditTextUtils.setupScroll(introEt);

    }

    // 0: licence image, 1: logo image
    int pickType = -1;
    /**
     * Default business hours, 08:00 to 18:00; the pickers' select listeners overwrite these, and
     * the confirm buttons copy them into the text views.
     */
    String startHour = "08";
    String startMinute = "00";
    String endHour = "18";
    String endMinute = "00";

    private void initStartTimePicker() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View textEntryView = inflater.inflate(R.layout.time_picker_view, null);
        final PickerView hourPv = (PickerView) textEntryView.findViewById(R.id.hour_pv);
        final PickerView minutePv = (PickerView) textEntryView.findViewById(R.id.minutes_pv);

        List<String> hourList = new ArrayList<>();
        List<String> minuteList = new ArrayList<>();

        // Builds two-digit labels, e.g. i = 7 gives "07" and i = 15 gives "15", so the list index
        // equals the numeric hour.
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                hourList.add("0" + i);
            } else {
                hourList.add("" + i);
            }
        }

        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                minuteList.add("0" + i);
            } else {
                minuteList.add("" + i);
            }
        }

        hourPv.setData(hourList);
        // Writes startHour on every scroll, not only on confirm, so cancelling the dialog leaves
        // the last scrolled value in place for the next confirm.
        hourPv.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                startHour = text;
            }
        });

        minutePv.setData(minuteList);
        minutePv.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                startMinute = text;
            }
        });


        // parseInt("08") gives 8, which selects the "08" label because index and hour match; the
        // minute wheel always starts on "00".
        hourPv.setSelected(Integer.parseInt(startHour));
        minutePv.setSelected(0);

        // The null check keeps a second call from replacing an existing dialog and its picker
        // view.
        if (startTimeDialog == null) {
            startTimeDialog = new DialogUtils.AlertDialogBuilder(CompanyInitActivity.this).setView(textEntryView).setPositiveButton(R.string.yes, startTimeConfirmListener).setNegativeButton(R.string.cancel, resultDialog).create();
        }
    }

    /**
     * Mirrors initStartTimePicker but writes endHour and endMinute and starts on hour 18.
     */
    private void initEndTimePicker() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View textEntryView = inflater.inflate(R.layout.time_picker_view, null);
        final PickerView hourPv = (PickerView) textEntryView.findViewById(R.id.hour_pv);
        final PickerView minutePv = (PickerView) textEntryView.findViewById(R.id.minutes_pv);

        List<String> hourList = new ArrayList<>();
        List<String> minuteList = new ArrayList<>();


        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                hourList.add("0" + i);
            } else {
                hourList.add("" + i);
            }
        }

        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                minuteList.add("0" + i);
            } else {
                minuteList.add("" + i);
            }
        }

        hourPv.setData(hourList);
        hourPv.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                endHour = text;
            }
        });

        minutePv.setData(minuteList);
        minutePv.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                endMinute = text;
            }
        });


        hourPv.setSelected(Integer.parseInt(endHour));
        minutePv.setSelected(0);

        if (endTimeDialog == null) {
            endTimeDialog = new DialogUtils.AlertDialogBuilder(CompanyInitActivity.this).setView(textEntryView).setPositiveButton(R.string.yes, endTimePickerConfirmListener).setNegativeButton(R.string.cancel, endTimeDialogCancelListener).create();
        }
    }


    @Override
    protected void initData() {
        // Listeners go on before setChecked(true), so checking the box also runs onCheckedChanged;
        // the explicit drawable call then covers the case where the box was already checked and no
        // change fires.
        agreementCheckBox.setOnCheckedChangeListener(this);
        companyNameEt.setOnFocusChangeListener(this);
        agreementCheckBox.setChecked(true);
        agreementCheckBox.setButtonDrawable(R.drawable.checkbox);
        initPresenters();
    }

    private void initPresenters() {
        // Each callback gets this activity, so results can reach it after a request finishes.
        shopSetupPresenter = new AlbumUploadApi(new CompanyInitAlbumCallback(this));
        nameCheckPresenter = new StoreNameCheckRequest(new CompanyInitNameCheckListener(this));
        companyCommitPresenter = new CompanyCreateRequest(new CompanyCreateCallback(this));
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.location_iv:
                Intent intent = null;
                // The locating dialog is shown before the map screen opens and is dismissed in
                // onActivityResult when request 142 comes back with RESULT_OK.
                showLocatingDialog("定位中...");
                intent = new Intent(this, MapLocationSearchActivity.class);
                intent.putExtra("extra:is_from_rong", true);
                // Request code 142 routes the returned coordinates and address to the matching
                // branch in onActivityResult.
                startActivityForResult(intent, 142);
                break;
            case R.id.commit_tv:
                // Checks run in a fixed order, and only the first missing item is reported, e.g.
                // with an empty name and no banners, only the name toast appears.
                if (TextUtils.isEmpty(companyNameEt.getText().toString())) {
                    ToastUtils.show(this, "您尚未填写公司名称！");
                } else if (CollectionUtils.isEmpty(selectedBanners)) {
                    ToastUtils.show(this, "您尚未选择banner图片！");
                } else if (TextUtils.isEmpty(telephoneEt.getText().toString())) {
                    ToastUtils.show(this, "您尚未填写总台电话！");
                } else if (TextUtils.isEmpty(locationEt.getText().toString())) {
                    ToastUtils.show(this, "您尚未定位您公司的位置！");
                } else if (TextUtils.isEmpty(logoPath)) {
                    ToastUtils.show(this, "您尚未上传公司LOGO！");
                } else if (TextUtils.isEmpty(licensePath)) {
                    ToastUtils.show(this, "您尚未上传营业执照！");
                } else if (TextUtils.isEmpty(introEt.getText().toString())) {
                    ToastUtils.show(this, "您尚未填写公司介绍！");
                } else if (!agreementCheckBox.isChecked()) {
                    ToastUtils.show(this, "您尚未勾选同意示例公司服务协议！");
                } else {
                    // Opening hours go out as one string joined by "-", e.g. "08:00-18:00";
                    // coordinates are turned into strings by appending "".
                    companyCommitPresenter.createCompany(companyNameEt.getText().toString(), businessStartTv.getText().toString() + "-" + businessEndTv.getText().toString(), introEt.getText().toString(), logoPath, licensePath, locationEt.getText().toString(), longitude + "", latitude + "", telephoneEt.getText().toString(), selectedBanners);
                }
                break;
            case R.id.liencence_iv:
                // Argument 0 marks the licence image and 1 the logo; pickImage stores it in
                // pickType before the photo source dialog opens.
                pickImage(0);
                break;
            case R.id.logo_iv:
                pickImage(1);
                break;
            case R.id.banner_layout:
                // Request code 122 brings back the banner list handled in onActivityResult.
                openActivityForResult(MyShopUploadBannerActivity.class, 122);
                break;
            case R.id.bussiness_start_tv:
                startTimeDialog.show();
                break;
            case R.id.bussiness_end_tv:
                endTimeDialog.show();
                break;
            case R.id.service_xy_tv:
                // Opens the agreement screen with a title and a relative page path as extras.
                Intent webIntent = new Intent(this, ShopServiceAgreementActivity.class);
                webIntent.putExtra("extra:title", "示例工作用户服务条款");
                webIntent.putExtra("extra:url", "Home/Paper/workServiceProvision");
                startActivity(webIntent);
                break;

        }
    }

    private void pickImage(int type) {
        // Set before the dialog opens, so pickType always holds the target of the most recent
        // pick.
        this.pickType = type;
        PhotoSourceDialog dialog = new PhotoSourceDialog(this);
        dialog.showDialog(false, "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled; any other result code falls through the switch and
        // is ignored.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    // picked from the album
                    case 0:
                        Uri uri = data.getData();
                        // An album pick is sent straight to cropping at 360 by 360.
                        CropPhotoHelper.cropImage(uri, this, 360, 360);
                        break;
                    // taken with the camera
                    case 1:
                        // A camera shot carries no data URI here, so the file path kept in
                        // CropPhotoHelper.photoPath is turned into a URI for cropping.
                        Uri resultUri = Uri.fromFile(new File(CropPhotoHelper.photoPath));
                        CropPhotoHelper.cropImage(resultUri, this, 360, 360);
                        break;
                    // Hands the crop result to cropCallback, a CompanyPhotoCropCallback holding
                    // this activity.
                    case 69:
                        CropPhotoHelper.handleCropResult(data, this, cropCallback);
                        break;
                    case 96:
                        CropPhotoHelper.handleCropError(data, this);
                        break;
                    // Dismisses the locating dialog, then copies coordinates and address; a null
                    // data skips the copy but still dismisses, and a missing address shows as
                    // empty text.
                    case 142:
                        dismissLocatingDialog();
                        if (data != null) {
                            longitude = data.getDoubleExtra("extra:location_lon", 0.00);
                            latitude = data.getDoubleExtra("extra:location_lat", 0.00);
                            address = data.getStringExtra("extra:location_address");
                            locationEt.setText(address == null ? "" : address);
                        }
                        break;
                    case 122:
                        // Replaces any earlier selection entirely, then shows its count, e.g.
                        // three images give "已选3张".
                        selectedBanners = data.getParcelableArrayListExtra("extra:img_list");
                        bannerTv.setText("已选" + selectedBanners.size() + "张");
                        break;

                }
                break;
        }
    }


    private void showLocatingDialog(String tips) {
        // A new dialog is made on every call and replaces the previous reference; it is made
        // cancelable here, overriding the non-cancelable default from createLoadingDialog.
        locatingDialog = createLoadingDialog(this, tips);
        locatingDialog.setCancelable(true);
        locatingDialog.show();
    }

    private void dismissLocatingDialog() {
        // Safe to call when no dialog was ever shown, because of the null and isShowing checks.
        if (locatingDialog != null && locatingDialog.isShowing()) {
            locatingDialog.dismiss();
        }
    }

    /**
     * 得到自定义的progressDialog
     */
    public static Dialog createLoadingDialog(Context context, String msg) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.loading_dialog, null);// 得到加载view
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);// 加载布局
        ImageView spaceshipImage = (ImageView) v.findViewById(R.id.img);
        TextView tipTextView = (TextView) v.findViewById(R.id.tipTextView);// 提示文字
        // 加载动画
        Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(
                context, R.anim.loading_animation);
        // 使用ImageView显示动画
        spaceshipImage.startAnimation(hyperspaceJumpAnimation);
        tipTextView.setText(msg);// 设置加载信息

        // The dialog uses the inflated dialog_view layout filled to full width and height, and the
        // spinning image animation starts before the dialog is shown.
        Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);// 创建自定义样式dialog

        loadingDialog.setCancelable(false);// 不可以用“返回键”取消
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));// 设置布局
        return loadingDialog;

    }

    /**
     * Built when the field initialiser runs, which is before initViews or initData.
     */
    CropPhotoHelper.CropCallback cropCallback = new CompanyPhotoCropCallback(this);

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // The locating dialog is closed and the client stopped before the result is read, so one
        // callback ends the locating session whatever its outcome.
        dismissLocatingDialog();
        stopLocating();
        // A null location or a non-zero error code both set the same fallback text; only the
        // non-zero error also shows a toast.
        if (aMapLocation == null) {
            locationEt.setText("未定位到您位置~");
        } else if (aMapLocation.getErrorCode() == 0) {
            latitude = aMapLocation.getLatitude();
            longitude = aMapLocation.getLongitude();
            locationEt.setText(aMapLocation.getAddress());
            LogUtils.log(CompanyInitActivity.class, "当前定位城市：" + aMapLocation.getCity());
        } else {
            ToastUtils.show(this, getResources().getString(R.string.locate_fail));
            locationEt.setText("未定位到您位置~");
        }
    }

    // stops and releases the location client
    private void stopLocating() {
        // The null check and the reset to null make repeated calls harmless; a second call finds
        // no client and does nothing.
        if (null != locationClient) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    final void showUploadingDialog() {
        // Created lazily once and reused; the isShowing check keeps repeated calls from showing it
        // twice.
        if (uploadingDialog == null) {
            uploadingDialog = com.app.library.utils.DialogUtils.createProgressDialog(this, "文件上传中，请稍后...");
        }
        if (!uploadingDialog.isShowing()) {
            uploadingDialog.show();
        }
    }

    final void dismissUploadingDialog() {
        // Package-private like showUploadingDialog, so classes in this package can call both.
        if (uploadingDialog != null && uploadingDialog.isShowing()) {
            uploadingDialog.dismiss();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Shows the licence section for the person_rb id and hides it for household_rb; any other
        // id, such as the agreement box, leaves it unchanged.
        if (buttonView.getId() == R.id.person_rb) {
            findViewById(R.id.liencence_layout).setVisibility(View.VISIBLE);
        } else if (buttonView.getId() == R.id.household_rb) {
            findViewById(R.id.liencence_layout).setVisibility(View.GONE);
        }
        // Swaps the box's drawable to match its state, so the custom checked or unchecked image
        // follows every toggle.
        if (isChecked) {
            agreementCheckBox.setButtonDrawable(R.drawable.checkbox);
        } else {
            agreementCheckBox.setButtonDrawable(R.drawable.uncheck);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // A name check runs only when the field loses focus with non-blank text, sent trimmed;
        // gaining focus or leaving the field blank hides the error icon.
        if (!hasFocus && !companyNameEt.getText().toString().trim().equals("")) {
            nameCheckPresenter.checkStoreName(companyNameEt.getText().toString().trim());
        } else {
            findViewById(R.id.error_iv).setVisibility(View.GONE);
        }
    }


    DialogInterface.OnClickListener startTimeConfirmListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Writes the chosen time as "HH:MM", e.g. "09:30", which the submit step later joins
            // with the end time.
            businessStartTv.setText(startHour + ":" + startMinute);
            startTimeDialog.dismiss();
        }
    };

    DialogInterface.OnClickListener resultDialog = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Only closes the dialog; startHour and startMinute keep whatever was last scrolled
            // to.
            startTimeDialog.dismiss();
        }
    };

    DialogInterface.OnClickListener endTimePickerConfirmListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Writes the closing time in the same "HH:MM" form, e.g. "18:00".
            businessEndTv.setText(endHour + ":" + endMinute);
            endTimeDialog.dismiss();
        }
    };

    DialogInterface.OnClickListener endTimeDialogCancelListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Only closes the dialog; endHour and endMinute keep their last scrolled values.
            endTimeDialog.dismiss();
        }
    };
}
