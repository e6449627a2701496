/*
 * Shows and edits the detail record of a company (type 2) or club (type 3) store, and submits
 * changes to the server. initData reads the shop and type from the launching intent, builds the
 * "more" popup menu and requests the store detail, which showStoreDetail then writes into the
 * form. Clicks open the map search, banner upload, area list and photo crop screens, whose results
 * come back to onActivityResult by request code. Those results update shared fields (longitude,
 * latitude, area, albumList) that the submit click sends in one updateStore call. The popup menu
 * toggles open/closed status or asks to delete, through listener objects that receive this
 * activity.
 */
package com.app.dpw.shop.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.AMapLocationClient;
import com.app.dpw.R;
import com.app.contacts.activity.MapLocationSearchActivity;
import com.app.contacts.activity.ShopServiceAgreementActivity;
import com.app.dpw.bean.AlbumInfo;
import com.app.dpw.bean.Banner;
import com.app.dpw.bean.Shop;
import com.app.dpw.city.bean.Area;
import com.app.dpw.city.bean.StoreDetail;
import com.app.dpw.city.request.MyStoreDetailApi;
import com.app.dpw.common.PhotoSourceDialog;
import com.app.dpw.shop.adapter.ShopEntryAdapter;
import com.app.dpw.shop.request.AlbumUploadApi;
import com.app.dpw.shop.request.StoreUpdateRequest;
import com.app.dpw.shop.widget.PickerView;
import com.app.library.utils.DialogUtils;
import com.app.dpw.utils.EditTextUtils;
import com.app.dpw.utils.cropPhoto.CropPhotoHelper;
import com.app.dpw.widget.MorePopupWindow;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ImageLoader;
import com.app.library.utils.LogUtils;
import com.app.library.utils.DialogUtils;
import com.app.library.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 公司/社团 详情（查看详情/编辑）
 */
public class CompanyDetailActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
        CompoundButton.OnCheckedChangeListener, AMapLocationListener {

    /** 传递过来的商铺数据 */
    Shop shop;
    /**
     * Created in initContent; showStoreDetail uses it to load the license and logo images.
     */
    private ImageLoader imageLoader;
    /** 2：公司  3：社团 */
    int shopType;
    /** 公司名称 */
    private TextView companyNameView;
    /** 商铺介绍 */
    private EditText introEt;
    /** 联系电话 */
    private EditText telephoneEt;
    /**
     * Filled by showStoreDetail, by the map-search result or by a location callback, and sent as
     * the address on submit.
     */
    private EditText locationEt;
    /** 营业执照 */
    ImageView licenseImage;
    /** 店铺logo */
    ImageView logoIv;
    /** 营业开始时间 */
    TextView startTimeTv;
    /** 营业结束时间 */
    TextView endTimeTv;
    /** 选择商圈 */
    private TextView areaTv;
    /** Banner广告图 */
    private TextView bannerTv;
    /** 是否同意服务协议 */
    private CheckBox agreeCheckBox;
    /** 绑定商圈 */
    Area area;
    /** 是否关闭 */
    private boolean isClosed;
    /** 纬度 */
    Double latitude = 0.0;
    /** 经度 */
    Double longitude = 0.0;
    /** 广告图片 */
    ArrayList<AlbumInfo> albumList = new ArrayList<>();
    /** 公司/社团 详情 */
    StoreDetail storeDetail;
    /** 准备选择的图片类型：0:营业执照；1:公司logo */
    int pendingImageType = -1;
    /** 营业开始时间相关信息 */
    String startHour = "09";
    /**
     * Defaults match the pickers' starting positions: start index 9 is "09", end index 18 is "18",
     * and minute index 0 is "00".
     */
    String startMinute = "00";
    /** 营业结束时间相关信息 */
    String endHour = "18";
    String endMinute = "00";
    /** 商户状态 */
    String status;
    /** 弹出对话框 */
    MorePopupWindow popupWindow;
    //接口数据
    /** 相册 */
    AlbumUploadApi shopApi;
    /** 公司/社团 编辑请求 */
    StoreUpdateRequest shopUpdateApi;
    /**
     * Replaced by each showLoading call, so dismissLoading only closes the most recently created
     * loading dialog.
     */
    private Dialog loadingDialog = null;
    /**
     * stopLocation stops and destroys this client and then sets it to null, so repeated calls do
     * nothing.
     */
    private AMapLocationClient locationClient;
    /** 营业开始、结束时间 */
    private Dialog startTimeDialog, endTimeDialog;

    /**
     * Handed to CropPhotoHelper.handleCropResult when a request-69 result arrives.
     */
    CropPhotoHelper.CropCallback cropListener = new CompanyPhotoCropListener(this);
    /**
     * Created lazily on the first showUploadDialog call and reused after that.
     */
    private Dialog uploadDialog;
    /** 错误提示 */
    private ImageView errorIv;

    /**
     * Sent unchanged as the license and logo arguments of updateStore when the submit button is
     * clicked.
     */
    String licenseUrl;
    String logoUrl;
    /** 定位返回的地址 */
    private String locationAddress;
    /**
     * List inside the popup; its item positions are dispatched by onItemClick.
     */
    private ListView popupList;
    /**
     * Enabled state follows isClosed in showStoreDetail; its mode is 2 for a company and 5 for a
     * club.
     */
    private ShopEntryAdapter adapter;

    @Override
    protected void initContent(Bundle savedInstanceState, String title) {
        // The ImageLoader must exist before showStoreDetail runs, because that method loads both
        // images through it.
        setContentView(R.layout.company_detail_activity);
        imageLoader = new ImageLoader(this);
    }

    /**
     * Finds the form views and registers this activity as their click listener. initData relies on
     * agreeCheckBox being found here, so this must run before it.
     */
    @Override
    protected void initViews() {
        //设置
        findViewById(R.id.store_detail_setting_iv).setOnClickListener(this);
        //提交
        findViewById(R.id.commit_tv).setOnClickListener(this);
        //公司/社团名称
        companyNameView = (TextView) findViewById(R.id.company_name_et);
        //联系电话
        telephoneEt = (EditText) findViewById(R.id.telephone_et);
        //商铺介绍
        introEt = (EditText) findViewById(R.id.intr_et);
        //所在位置
        locationEt = (EditText) findViewById(R.id.location_et);
        //协议勾选框
        agreeCheckBox = (CheckBox) findViewById(R.id.check_box);
        // Opens the map search screen (request 142) for choosing the store location.
        findViewById(R.id.location_iv).setOnClickListener(this);
        //服务协议
        findViewById(R.id.service_xy_tv).setOnClickListener(this);
        //商圈
        areaTv = (TextView) findViewById(R.id.circle_tv);
        // The area picker needs coordinates; onClick refuses to open it while latitude or
        // longitude is 0.
        areaTv.setOnClickListener(this);
        //营业执照
        licenseImage = (ImageView) findViewById(R.id.liencence_iv);
        // License and logo clicks both go to selectPicture, with types 0 and 1.
        licenseImage.setOnClickListener(this);
        //商铺logo
        logoIv = (ImageView) findViewById(R.id.logo_iv);
        logoIv.setOnClickListener(this);
        startTimeTv = (TextView) findViewById(R.id.bussiness_start_tv);
        endTimeTv = (TextView) findViewById(R.id.bussiness_end_tv);
        //错误
        errorIv = (ImageView) findViewById(R.id.error_iv);
        bannerTv = (TextView) findViewById(R.id.banner_tv);
        //广告图
        findViewById(R.id.banner_layout).setOnClickListener(this);

        // Both time labels only show dialogs that were prebuilt below, so the dialogs must exist
        // before the first click.
        startTimeTv.setOnClickListener(this);
        endTimeTv.setOnClickListener(this);
        //两个时间选择器弹框维护
        initStartTimePicker();
        initEndTimePicker();
        EditTextUtils.setupScroll(introEt);
    }

    /**
     * 维护一个开始时间的选择器
     */
    private void initStartTimePicker() {
        // Inflated with no parent because the view becomes the content of a dialog.
        LayoutInflater lif = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = lif.inflate(R.layout.time_picker_view, null);
        PickerView mHour = (PickerView) view.findViewById(R.id.hour_pv);
        PickerView mMinutes = (PickerView) view.findViewById(R.id.minutes_pv);
        List<String> dataLeft = new ArrayList<>();
        List<String> dataRight = new ArrayList<>();
        // Builds the zero-padded hours "00" to "23". For example, 7 becomes "07" and 12 stays
        // "12", so a list index equals the hour.
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                dataLeft.add("0" + i);
            } else {
                dataLeft.add("" + i);
            }
        }
        // Builds the zero-padded minutes "00" to "59" in the same way.
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                dataRight.add("0" + i);
            } else {
                dataRight.add("" + i);
            }
        }
        mHour.setData(dataLeft);
        // Selections go to listener objects that receive this activity.
        mHour.setOnSelectListener(new CompanyStartHourPickListener(this));

        mMinutes.setData(dataRight);
        mMinutes.setOnSelectListener(new CompanyStartMinutePickListener(this));
        //默认
        mHour.setSelected(9);
        mMinutes.setSelected(0);

        // Because of the null guard, a later call keeps the first dialog, and the view inflated in
        // that later call is not used.
        if (startTimeDialog == null) {
            startTimeDialog = new DialogUtils.AlertDialogBuilder(this)
                    .setView(view)
                    .setPositiveButton(R.string.yes, new CompanyStartTimeConfirmListener(this))
                    .setNegativeButton(R.string.cancel, new CompanyStartTimeDismissListener(this))
                    .create();
        }
    }

    /**
     * 维护一个结束时间的选择器
     */
    private void initEndTimePicker() {
        LayoutInflater lif = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = lif.inflate(R.layout.time_picker_view, null);
        PickerView mHour = (PickerView) view.findViewById(R.id.hour_pv);
        PickerView mMinutes = (PickerView) view.findViewById(R.id.minutes_pv);
        List<String> dataLeft = new ArrayList<>();
        List<String> dataRight = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                dataLeft.add("0" + i);
            } else {
                dataLeft.add("" + i);
            }
        }
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                dataRight.add("0" + i);
            } else {
                dataRight.add("" + i);
            }
        }
        mHour.setData(dataLeft);
        mHour.setOnSelectListener(new CompanyEndHourPickListener(this));

        mMinutes.setData(dataRight);
        mMinutes.setOnSelectListener(new CompanyEndMinutePickListener(this));
        //默认
        mHour.setSelected(Integer.parseInt(endHour));
        mMinutes.setSelected(0);

        if (endTimeDialog == null) {
            endTimeDialog = new DialogUtils.AlertDialogBuilder(this)
                    .setView(view)
                    .setPositiveButton(R.string.yes, new CompanyEndTimeConfirmListener(this))
                    .setNegativeButton(R.string.cancel, new CompanyEndTimeDismissListener(this))
                    .create();
        }
    }

    @Override
    protected void initData() {
        // initPopupAndRequests reads shop.store_id, so the intent must carry this extra.
        shop = getIntent().getParcelableExtra("extra:shop_item");
        // Any value other than 2 or 3 gives the generic title, and initPopup then adds no menu
        // items.
        shopType = getIntent().getIntExtra("extra:jump_to_home_shop_type", 0);
        TextView titleTv = (TextView) findViewById(R.id.title_tv);
        switch (shopType) {
            case 2://公司
                titleTv.setText("公司详情");
                break;
            case 3://社团
                titleTv.setText("社团详情");
                break;
            default:
                titleTv.setText("详情");
                break;
        }
        // The listener is attached before setChecked(true), so if this changes the checked state,
        // onCheckedChanged runs and picks the checked drawable; the next line sets that drawable
        // again in every case.
        agreeCheckBox.setOnCheckedChangeListener(this);
        agreeCheckBox.setChecked(true);
        agreeCheckBox.setButtonDrawable(R.drawable.checkbox);
        initPopupAndRequests();
    }

    private void initPopupAndRequests() {
        // The popup, and with it the adapter, must exist before showStoreDetail calls
        // adapter.setEnabled.
        initPopup();

        //公司详情信息
        new MyStoreDetailApi(new CompanyStoreDetailListener(this)).requestMyStoreDetail(shop.store_id);
        //相册 广告图片
        shopApi = new AlbumUploadApi(new CompanyAlbumListener(this));
        //公司/社团编辑、编辑营业状态
        shopUpdateApi = new StoreUpdateRequest(new CompanyStatusListener(this));

    }

    /**
     * 显示数据
     *
     * @param detail
     */
    void showStoreDetail(StoreDetail detail) {
        // Status "1" means open and "0" means closed. A null or any other value leaves isClosed as
        // it was (false at start).
        if (detail.status != null) {
            if (detail.status.equals("1")) {//已开放
                isClosed = false;
            } else if (detail.status.equals("0")) {//已关闭
                isClosed = true;
            }
        }
        // The popup adapter is enabled only while the store is closed.
        adapter.setEnabled(isClosed);
        //公司/社团 名称
        companyNameView.setText(TextUtils.isEmpty(detail.store_name) ? "" : detail.store_name);
        //商户介绍
        introEt.setText(TextUtils.isEmpty(detail.description) ? "" : detail.description);
        //联系电话
        telephoneEt.setText(TextUtils.isEmpty(detail.telephone) ? "" : detail.telephone);
        //地址
        locationEt.setText(TextUtils.isEmpty(detail.address) ? "" : detail.address);
        //商圈
        if (detail.area != null && detail.area.area_name != null) {
            // When there is no area or no area name, the area label keeps its current text.
            areaTv.setText(detail.area.area_name);
        }
        //营业执照
        imageLoader.display(detail.business_license, licenseImage, null, false, false);
        //logo
        imageLoader.display(detail.logo, logoIv, null, false, false);
        // When business_hour is null, both time labels keep their current text.
        if (detail.business_hour != null) {
            // For example, "09:00-18:00" gives ["09:00","18:00"]. "09:00-" gives just ["09:00"]
            // because split drops trailing empty strings, so the end label is cleared.
            String[] strings = detail.business_hour.split("-");
            //营业开始时间
            startTimeTv.setText(strings.length < 1 || TextUtils.isEmpty(strings[0]) ? "" : strings[0]);
            //营业结束时间
            endTimeTv.setText(strings.length < 2 || TextUtils.isEmpty(strings[1]) ? "" : strings[1]);
        }
        //广告图片
        bannerTv.setText("已选择" + (detail.banner == null ? 0 : detail.banner.size()) + "张");
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; the request codes used here are matched in onActivityResult.
        switch (v.getId()) {
            case R.id.location_iv://定位
                //进入地图搜索界面
                showLoading("定位中...");
                Intent intent = new Intent(this, MapLocationSearchActivity.class);
                intent.putExtra("extra:is_from_rong", true);
                startActivityForResult(intent, 142);
                break;
            case R.id.store_detail_setting_iv://右上角 更多
                // The same button opens and closes the popup.
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    popupWindow.show(v, true, 0, 0);
                }
                break;
            case R.id.commit_tv://提交、修改
                // Submission is blocked until the service agreement is checked.
                if (!agreeCheckBox.isChecked()) {
                    ToastUtils.show(this, "您尚未勾选同意乐享公司服务协议！");
                    break;
                }
                status = "2";
                // Business hours are sent as "start-end", the same format showStoreDetail splits.
                // Coordinates are sent as Double strings, for example 116.4 gives "116.4".
                // area.area_id needs area to have been set by a request-99 result first.
                shopUpdateApi.updateStore(
                        shop.store_id,
                        companyNameView.getText().toString(),
                        startTimeTv.getText().toString() + "-" + endTimeTv.getText().toString(),
                        introEt.getText().toString(), logoUrl,
                        licenseUrl,
                        locationEt.getText().toString(),
                        longitude + "",
                        latitude + "",
                        telephoneEt.getText().toString(),
                        area.area_id, albumList
                );
                break;
            case R.id.liencence_iv://营业执照
                // Type 0 marks the license image as the target of the coming photo choice.
                selectPicture(0);
                break;
            case R.id.logo_iv:
                // Type 1 marks the logo image as the target.
                selectPicture(1);//logo
                break;
            case R.id.banner_layout://banner 广告图
                Intent bannerIntent = new Intent(this, MyShopUploadBannerActivity.class);
                // Copies the id and img of each album entry into a Banner so the upload screen
                // gets the current list.
                if (albumList != null) {
                    ArrayList<Banner> bannersList = new ArrayList<>();
                    for (int i = 0; i < albumList.size(); i++) {
                        Banner banner = new Banner();
                        AlbumInfo albumInfo = albumList.get(i);
                        banner.img = albumInfo.img;
                        banner.id = albumInfo.id;
                        // Inserting at index i appends, because i always equals the list's current
                        // size.
                        bannersList.add(i, banner);
                    }
                    bannerIntent.putParcelableArrayListExtra("extra:adbanner_list", bannersList);
                }
                bannerIntent.putExtra("extra:shop_id", shop.store_id);
                // The edited list comes back as request 122.
                startActivityForResult(bannerIntent, 122);
                break;
            case R.id.bussiness_start_tv://营业开始时间
                startTimeDialog.show();
                break;
            case R.id.bussiness_end_tv://营业结束时间
                endTimeDialog.show();
                break;
            case R.id.circle_tv://商圈
                //地址定位
                if (latitude == 0 || longitude == 0) {
                    ToastUtils.show(this, "请先点击定位");
                    return;
                }
                openStreetList();
                break;
            case R.id.service_xy_tv://服务协议
                Intent agreementIntent = new Intent(this, ShopServiceAgreementActivity.class);
                agreementIntent.putExtra("extra:title", "乐享工作用户服务条款");
                agreementIntent.putExtra("extra:url", "Home/Paper/workServiceProvision");
                startActivity(agreementIntent);
                break;
            default:
                break;
        }
    }

    /**
     * 根据当前经纬度选择商圈
     */

    private void openStreetList() {
        // Guarded here too, so the list never opens with a zero coordinate.
        if (latitude == 0 || longitude == 0) return;
        Intent intent = new Intent(this, MyShopGetStreetListActivity.class);
        intent.putExtra("extra:logitude", longitude + "");
        intent.putExtra("extra:latitude", latitude + "");
        // The chosen area returns as request 99.
        startActivityForResult(intent, 99);
    }

    /**
     * 选择营业执照/店铺logo
     */
    private void selectPicture(int type) {
        // Remembers whether the coming image is the license (0) or the logo (1).
        pendingImageType = type;

        PhotoSourceDialog dialog = new PhotoSourceDialog(this);
        dialog.showDialog(false, "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled; a cancelled map search leaves the loading dialog for
        // the user to close.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case 122://广告图片 选择
                        // Replaces albumList with the list returned by the banner screen and shows
                        // its size.
                        albumList = data.getParcelableArrayListExtra("extra:img_list");
                        bannerTv.setText("已选" + albumList.size() + "张");
                        break;
                    case 142://地址
                        dismissLoading();
                        // Only this branch checks data for null; the other branches read data
                        // directly.
                        if (data != null) {
                            longitude = data.getDoubleExtra("extra:location_lon", 0);//经度
                            latitude = data.getDoubleExtra("extra:location_lat", 0);//纬度
                            locationAddress = data.getStringExtra("extra:location_address");//地址
                            locationEt.setText(locationAddress == null ? "" : locationAddress);
                            // The area label is cleared because a new location calls for choosing
                            // the area again.
                            areaTv.setText("");//清空商圈
                        }
                        break;
                    // Request 96 passes the returned data to CropPhotoHelper.handleCropError.
                    case 96:
                        CropPhotoHelper.handleCropError(data, this);
                        break;
                    case 0:
                        // Request 0 crops the Uri returned in data to 360 by 360.
                        CropPhotoHelper.cropImage(data.getData(), CompanyDetailActivity.this, 360, 360);
                        break;
                    case 69:
                        // Request 69 hands the crop result to cropListener.
                        CropPhotoHelper.handleCropResult(data, CompanyDetailActivity.this, cropListener);
                        break;
                    case 1:
                        // Request 1 crops the file stored at CropPhotoHelper.photoPath instead of
                        // a returned Uri.
                        CropPhotoHelper.cropImage(Uri.fromFile(new File(CropPhotoHelper.photoPath)),
                                CompanyDetailActivity.this, 360, 360);
                        break;
                    case 99://商圈查询
                        //获取绑定的商圈
                        area = data.getParcelableExtra("extra:area_item");
                        // Stores the chosen area for submit and shows its name.
                        areaTv.setText(area.area_name);
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds a new dialog on every call and overrides the non-cancelable default so the back key
     * can close it.
     */
    private void showLoading(String text) {
        loadingDialog = createLoadingDialog(this, text);//创建加载对话框
        loadingDialog.setCancelable(true);// 可以用“返回键”取消
        loadingDialog.show();
    }

    void dismissLoading() {
        // Closes only the dialog the field currently points to.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 重写一个加载动画，自定义
     */

    public static Dialog createLoadingDialog(Context context, String msg) {//创建定义方法传入上下文和提示语
        // Inflates the loading layout, starts the spinning animation on its image and sets the
        // message. Only the inner dialog_view layout becomes the dialog's content.
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.loading_dialog, null);//得到加载view
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);// 加载布局
        ImageView spaceshipImage = (ImageView) v.findViewById(R.id.img);
        TextView tipTextView = (TextView) v.findViewById(R.id.tipTextView);// 提示文字
        // 加载动画
        Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(context, R.anim.loading_animation);
        // 使用ImageView显示动画
        spaceshipImage.startAnimation(hyperspaceJumpAnimation);
        tipTextView.setText(msg);// 设置加载文字
        // 创建自定义样式dialog
        Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);
        // Not cancelable by default; showLoading turns this back on.
        loadingDialog.setCancelable(false);// 不可以用“返回键”取消
        // The layout fills the dialog in both directions.
        loadingDialog.setContentView(
                layout,
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.FILL_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT)
        );//设置布局

        return loadingDialog;
    }

    /**
     * Handles one location result: loading is dismissed and the client is stopped first. Error
     * code 0 means success and updates the coordinates and address; a null result or any other
     * code shows the failure text instead.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        dismissLoading();
        stopLocation();
        if (aMapLocation == null) {
            locationEt.setText("未定位到您位置~");
        } else if (aMapLocation.getErrorCode() == 0) {//定位成功
            latitude = aMapLocation.getLatitude();
            longitude = aMapLocation.getLongitude();
            locationEt.setText(aMapLocation.getAddress());
            LogUtils.log(CompanyDetailActivity.class, "当前定位城市：" + aMapLocation.getCity());
        } else {//定位失败
            ToastUtils.show(this, getResources().getString(R.string.locate_fail));
            locationEt.setText("未定位到您位置~");
        }
    }

    /**
     * stopLocation and onDestroy run only on a live client; the field is cleared in every case.
     */
    private void stopLocation() {
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    /**
     * 显示正在更新(上传)的遮罩
     */
    final void showUploadDialog() {
        // Created once; shown only when not already visible, so repeated calls never stack
        // dialogs.
        if (uploadDialog == null) {
            String msg = "文件上传中，请稍后...";
            uploadDialog = DialogUtils.createProgressDialog(this, msg);
        }
        if (!uploadDialog.isShowing()) {
            uploadDialog.show();
        }
    }

    /**
     * Safe to call before any upload dialog exists or after it is already hidden.
     */
    final void dismissUploadDialog() {
        if (uploadDialog != null && uploadDialog.isShowing()) {
            uploadDialog.dismiss();
        }
    }


    /*************************** 对话框相关处理 ***************************/
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 flips the status, "1" to "0" and "0" to "1", and sends it. Any other stored
        // status leaves the status field as it was, for example "2" from a submit. Nothing happens
        // while storeDetail is null. Unlike delete, this branch does not dismiss the popup.
        switch (position) {
            case 0:// 开放/关闭
                if (storeDetail != null) {
                    if (storeDetail.status.equals("1")) {//营业中
                        status = "0";//关闭
                    } else if (storeDetail.status.equals("0")) {//关闭
                        status = "1";//开放
                    }
                    //调用更改状态的请求
                    shopUpdateApi.updateStoreStatus(shop.store_id, status);
                }
                break;
            case 1:// 删除
                // The delete confirmation dialog opens, and the popup is closed underneath it.
                showDeleteDialog();
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                break;
            default:
                break;
        }
    }

    /**
     * RadioButton 点击事件的监听处理
     *
     * @param buttonView
     * @param isChecked
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // The license row is shown for the person button and hidden for the household button.
        if (buttonView.getId() == R.id.person_rb) {//个人
            findViewById(R.id.liencence_layout).setVisibility(View.VISIBLE);
        } else if (buttonView.getId() == R.id.household_rb) {//小个体
            findViewById(R.id.liencence_layout).setVisibility(View.GONE);
        }
        //协议勾选事件
        if (isChecked) {
            agreeCheckBox.setButtonDrawable(R.drawable.checkbox);
        } else {
            agreeCheckBox.setButtonDrawable(R.drawable.uncheck);
        }
    }

    /**
     * 初始化弹出菜单
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initPopup() {
        // Builds a full-screen popup whose menu comes from the company or club string array,
        // chosen by shopType. Any other type leaves the menu empty and the adapter mode unset.
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.popup_item_picture_word, null);
        popupWindow = new MorePopupWindow(this, contentView);
        popupWindow.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
        popupList = (ListView) contentView.findViewById(R.id.popup_list);
        popupList.setOnItemClickListener(this);

        adapter = new ShopEntryAdapter(this);
        popupList.setAdapter(adapter);
        String[] companyMenus = this.getResources().getStringArray(R.array.my_open_company_detail);
        String[] groupMenus = this.getResources().getStringArray(R.array.my_open_group_detail);
        ArrayList<String> menuList = new ArrayList<String>();
        switch (shopType) {
            case 2://公司
                for (int i = 0; i < companyMenus.length; i++) {
                    menuList.add(companyMenus[i]);
                }
                adapter.setMode(2);
                break;
            case 3://社团
                for (int i = 0; i < groupMenus.length; i++) {
                    menuList.add(groupMenus[i]);
                }
                adapter.setMode(5);
                break;
        }
        adapter.setItems(menuList);
        // Touches on the popup content go to a listener object that receives this activity.
        contentView.setOnTouchListener(new CompanyTouchListener(this));
    }

    /**
     * 显示删除商家的dialog
     */
    private void showDeleteDialog() {
        // Confirm and cancel go to listener objects that receive this activity.
        new DialogUtils.AlertDialogBuilder(this)
                .setTitle("提醒")
                .setMessage("是否删除?")
                .setPositiveButton("确定", new CompanyDeleteConfirmListener(this))
                .setNegativeButton("取消", new CompanyDismissListener(this))
                .create()
                .show();
    }


}
