/*
 * Shows an existing shop's details in an editable form and sends the edited values back as a store
 * update. The shop comes from the "extra:shop_item" intent extra, which initStartTimeDialog reads
 * during initViews. initData then fires the store-detail load, whose listener calls back into
 * fillShopInfo, so initViews must run before initData. Opening hours come from two picker dialogs.
 * Location, business circle, category and banner images come back from child screens through
 * request codes in onActivityResult. The commit button checks the fields in a fixed order before
 * calling UpdateStoreRequest, and a popup menu either toggles the shop's open status or asks to
 * delete it.
 */
package com.app.dpw.shop.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.app.dpw.R;
import com.app.contacts.activity.MapLocationSearchActivity;
import com.app.contacts.activity.ShopServiceAgreementActivity;
import com.app.dpw.bean.AlbumInfo;
import com.app.dpw.bean.Banner;
import com.app.dpw.bean.Shop;
import com.app.dpw.city.bean.Area;
import com.app.dpw.common.PhotoSourceDialog;
import com.app.dpw.shop.bean.BussinessType;
import com.app.dpw.shop.adapter.OaMenuAdapter;
import com.app.dpw.shop.request.AlbumUploadApi;
import com.app.dpw.shop.request.StoreDetailApi;
import com.app.dpw.shop.request.StoreNameCheckRequest;
import com.app.dpw.shop.request.StoreStatusRequest;
import com.app.dpw.shop.request.UpdateStoreRequest;
import com.app.dpw.shop.widget.PickerView;
import com.app.library.utils.DialogUtils;
import com.app.dpw.utils.EditTextUtils;
import com.app.dpw.utils.cropPhoto.CropPhotoHelper;
import com.app.dpw.widget.MorePopupWindow;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.DialogUtils;
import com.app.library.utils.ImageLoader;
import com.app.library.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 店铺详情
 */
public class MyShopDetailActivity extends BaseActivity implements View.OnClickListener, android.widget.AdapterView.OnItemClickListener, CompoundButton.OnCheckedChangeListener, AMapLocationListener {
    /**
     * Set from the running device's SDK level in initContent; being static, it is shared by every
     * instance of this screen.
     */
    private static int sdkVersion = 0;
    private static int targetApiLevel = 23; // Android 6.0 的 API 级别
    private ImageLoader imageLoader;
    /**
     * Full-screen menu built in initPopupMenu and toggled by the setting icon; its list holds the
     * open/close and delete entries, not photo choices.
     */
    MorePopupWindow photoPopup;

    private ImageView settingImage;
    private TextView shopNameText;
    private EditText searchKeyEdit, telephoneEdit, introEdit, locationEdit;
    private TextView categoryText, bannerText, circleText;
    TextView businessStartText, businessEndText;
    private CheckBox agreeCheckBox;
    private RadioButton personRadio, householdRadio;
    private Dialog businessStartDialog, businessEndDialog;
    ImageView licenceImage, logoImage, errorImage;
    // 经纬度
    private AMapLocationClient locationClient;
    private String locationAddress;
    /**
     * Both coordinates start at 0.0, and the circle picker treats either one still being 0 as "not
     * located yet"; only the 142 result and onLocationChanged overwrite them.
     */
    Double latitude = 0.0;
    Double longitude = 0.0;// 经度
    // 网络请求
    private UpdateStoreRequest shopSubmitRequest;
    private StoreNameCheckRequest shopInfoRequest;
    AlbumUploadApi bannerUploadRequest;
    StoreStatusRequest shopStatusRequest;

    /**
     * Passed unchanged into the update request alongside logoId.
     */
    String logoUrl;
    // 返回字段
    String logoId;
    /**
     * fillShopInfo and the banner result both call size() on this list, so it must be non-null by
     * the time either runs; the 122 result replaces it wholesale.
     */
    List<AlbumInfo> albumList;
    Area area;

    /**
     * initData replaces the null with an empty BussinessType, so the commit check relies on the
     * "选择类别" placeholder text to detect that no category was picked.
     */
    BussinessType category;

    /**
     * Read from the intent in initStartTimeDialog; initRequests, the banner screen and the status
     * toggle all dereference its store_id.
     */
    Shop shop;
    /**
     * Computed only at commit time: 1 when the person radio is checked, 2 for household, and 1
     * when neither is checked.
     */
    private int storeType;
    private Dialog loadingDialog = null;

    // popupwindow
    private ListView popupList;
    /**
     * Mirrors shop.status inverted (status 0 means open, 1 means closed) and is pushed into
     * popupAdapter so the menu shows the matching action.
     */
    private boolean isOpen;
    private OaMenuAdapter popupAdapter;
    /**
     * pickPhoto stores 0 for the licence and 1 for the logo; it stays -1 until a picker has been
     * opened.
     */
    int uploadType = -1; // 上传照片类型操作码
    /**
     * The status string sent to the server, always the opposite of the current shop.status, e.g.
     * status 1 sends "0".
     */
    String shopStatus; // 上传店铺状态


    /**
     * These defaults match the pickers' initial selections (index 9 and 21), so confirming a
     * dialog without scrolling yields 09:00 or 21:00.
     */
    String startHour = "09";
    String startMinute = "00";
    String endHour = "21";
    String endMinute = "00";

    @Override
    protected void initContent(Bundle savedInstanceState, String title) {
        setContentView(R.layout.my_apply_shop_detail_activity);
        // Only stores the SDK level; the layout is set first so that initViews can find its views.
        sdkVersion = Build.VERSION.SDK_INT;

    }

    @Override
    protected void initViews() {
        // Binds every form view and registers this activity as the click and checked-change
        // listener, then builds both time dialogs once.
        imageLoader = new ImageLoader(this);
        // 设置
        settingImage = (ImageView) findViewById(R.id.store_detail_setting_iv);
        findViewById(R.id.commit_tv).setOnClickListener(this);
        findViewById(R.id.circle_tv).setOnClickListener(this);
        shopNameText = (TextView) findViewById(R.id.shop_name_et);
        searchKeyEdit = (EditText) findViewById(R.id.search_key_et);
        telephoneEdit = (EditText) findViewById(R.id.telephone_et);
        introEdit = (EditText) findViewById(R.id.intr_et);
        locationEdit = (EditText) findViewById(R.id.location_et);
        personRadio = (RadioButton) findViewById(R.id.person_rb);
        personRadio.setOnCheckedChangeListener(this);
        householdRadio = (RadioButton) findViewById(R.id.household_rb);
        householdRadio.setOnCheckedChangeListener(this);
        categoryText = (TextView) findViewById(R.id.check_type_tv);
        agreeCheckBox = (CheckBox) findViewById(R.id.check_box);

        findViewById(R.id.location_iv).setOnClickListener(this);
        findViewById(R.id.check_type_tv).setOnClickListener(this);
        findViewById(R.id.service_xy_tv).setOnClickListener(this);
        circleText = (TextView) findViewById(R.id.circle_tv);
        licenceImage = (ImageView) findViewById(R.id.liencence_iv);
        licenceImage.setOnClickListener(this);
        logoImage = (ImageView) findViewById(R.id.logo_iv);
        logoImage.setOnClickListener(this);
        errorImage = (ImageView) findViewById(R.id.error_iv);
        // banner
        bannerText = (TextView) findViewById(R.id.banner_tv);
        findViewById(R.id.banner_layout).setOnClickListener(this);

        businessStartText = (TextView) findViewById(R.id.bussiness_start_tv);
        businessEndText = (TextView) findViewById(R.id.bussiness_end_tv);
        businessStartText.setOnClickListener(this);
        businessEndText.setOnClickListener(this);
        settingImage.setOnClickListener(this);

        initStartTimeDialog();
        initEndTimeDialog();

        EditTextUtils.setupScroll(introEdit);

    }

    private void initStartTimeDialog() {
        // The shop is read here rather than in initData because initData's request needs
        // shop.store_id and runs after initViews.
        this.shop = this.getIntent().getParcelableExtra("extra:shop_item");
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View timePickerView = inflater.inflate(R.layout.time_picker_view, null);
        PickerView hourView = (PickerView) timePickerView.findViewById(R.id.hour_pv);
        PickerView minuteView = (PickerView) timePickerView.findViewById(R.id.minutes_pv);

        List<String> hourList = new ArrayList<String>();
        List<String> minuteList = new ArrayList<String>();
        // Builds zero-padded labels so that hours and minutes always have two digits: 7 becomes
        // "07" and 15 stays "15", giving "00".."23" and "00".."59".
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
        hourView.setData(hourList);
        // The pickers write straight into startHour and startMinute on every selection, so values
        // scrolled to before pressing cancel are still kept and appear on the next confirm.
        hourView.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                startHour = text;
            }
        });

        minuteView.setData(minuteList);
        minuteView.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                startMinute = text;
            }
        });
        // Index 9 in hourList is "09", matching the startHour default.
        hourView.setSelected(9);
        minuteView.setSelected(0);
        // The null check means the dialog, and the picker view it wraps, are built only once per
        // activity instance.
        if (businessStartDialog == null) {
            businessStartDialog = new DialogUtils.AlertDialogBuilder(this).setView(timePickerView).setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Joins the last selected values with a colon, e.g. "09" and "30" give
                    // "09:30"; cancel leaves the visible text unchanged.
                    businessStartText.setText(startHour + ":" + startMinute);
                }
            }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            }).create();
        }
    }

    /**
     * Builds the closing-time dialog in the same way as the opening-time one, but defaulting to
     * 21:00 and writing to the end fields and businessEndText.
     */
    private void initEndTimeDialog() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View timePickerView = inflater.inflate(R.layout.time_picker_view, null);
        PickerView hourView = (PickerView) timePickerView.findViewById(R.id.hour_pv);
        PickerView minuteView = (PickerView) timePickerView.findViewById(R.id.minutes_pv);

        List<String> hourList = new ArrayList<String>();
        List<String> minuteList = new ArrayList<String>();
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
        hourView.setData(hourList);
        hourView.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                endHour = text;
            }
        });

        minuteView.setData(minuteList);
        minuteView.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                endMinute = text;
            }

        });
        // Index 21 in hourList is "21", matching the endHour default.
        hourView.setSelected(21);
        minuteView.setSelected(0);
        if (businessEndDialog == null) {
            businessEndDialog = new DialogUtils.AlertDialogBuilder(this).setView(timePickerView).setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    businessEndText.setText(endHour + ":" + endMinute);
                }

            }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            }).create();
        }
    }


    @Override
    protected void initData() {
        // The listener is registered before setChecked(true), so onCheckedChanged sees the change
        // and sets the checked drawable as well.
        agreeCheckBox.setOnCheckedChangeListener(this);
        agreeCheckBox.setChecked(true);
        agreeCheckBox.setButtonDrawable(R.drawable.checkbox);
        category = new BussinessType();
        // fillShopInfo uses popupAdapter, which is only created by initPopupMenu on the next line.
        initRequests();
        initPopupMenu();
    }

    private void initRequests() {
        // Only the detail load fires immediately; the other four requests are just created here
        // and are fired later by menu or button actions. Each listener is handed this activity so
        // its results can come back into it.
        new StoreDetailApi(new ShopDetailInfoLoadedListener(this)).loadStoreDetail(shop.store_id);
        shopStatusRequest = new StoreStatusRequest(new MyShopDetailStatusListener(this));
        bannerUploadRequest = new AlbumUploadApi(new MyShopDetailAlbumListener(this));
        shopInfoRequest = new StoreNameCheckRequest(new MyShopDetailNameCheckListener(this));
        shopSubmitRequest = new UpdateStoreRequest(new MyShopDetailSaveListener(this));

    }

    // 店铺详情网络加载成功后
    void fillShopInfo(Area area, BussinessType category) {
        // Keeps the existing logo id so that a submit without a new upload still passes the logo
        // check and sends an id.
        if (!TextUtils.isEmpty(shop.id)) {
            this.logoId = shop.id;
        }
        shopNameText.setText(shop.store_name);
        searchKeyEdit.setText(shop.label);
        // Status 1 means closed and 0 means open; any other value leaves isOpen as it was.
        if (shop.status == 1) {
            isOpen = false;
        } else if (shop.status == 0) {
            isOpen = true;
        }
        popupAdapter.setShopOpen(isOpen);
        popupAdapter.notifyDataSetChanged();
        // 状态通过popupwindow显示
        if (shop.store_type == 1) {
            personRadio.setChecked(true);
            householdRadio.setChecked(false);
        } else if (shop.store_type == 2) {
            personRadio.setChecked(false);
            householdRadio.setChecked(true);
        }
        // A null category or a null class_name both show as empty text, which does not equal the
        // placeholder the commit check looks for.
        categoryText.setText(category == null ? "" : category.class_name == null ? "" : category.class_name);
        locationEdit.setText(shop.address);
        imageLoader.display(shop.logo, logoImage, null, false, false);
        bannerText.setText("已选" + albumList.size() + "张");
        if (shop.business_hour != null) {
            // For example, "09:00-21:00" fills start "09:00" and end "21:00"; a value without "-"
            // fills only the start, and one with more than two parts leaves the end text
            // unchanged.
            String[] times = shop.business_hour.split("-");
            businessStartText.setText(times.length > 0 ? times[0] : "");
            if (times.length == 2 && times[1] != null) {
                businessEndText.setText(times[1]);
            }
        }
        telephoneEdit.setText(shop.telephone);
        // This uses the area parameter, not the field; a null area leaves the circle text as it
        // was.
        if (area != null) {
            circleText.setText((TextUtils.isEmpty(area.area_name)) ? "" : area.area_name);
        }
        introEdit.setText(shop.description);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.location_iv:

                // The spinner is dismissed in the 142 branch of onActivityResult, which runs only
                // for RESULT_OK; showLoading makes the dialog cancelable.
                showLoading("定位中...");
                Intent locationIntent = new Intent(this, MapLocationSearchActivity.class);
                locationIntent.putExtra("extra:is_from_rong", true);
                // 142 is the request code that onActivityResult matches to read the picked
                // coordinates and address.
                startActivityForResult(locationIntent, 142);
                break;
            case R.id.store_detail_setting_iv:
                if (photoPopup.isShowing()) {
                    photoPopup.dismiss();
                } else {
                    photoPopup.show(v, true, 0, 0);
                }
                break;
            case R.id.commit_tv:
                // The checks run top to bottom and only the first failure shows a toast, so a form
                // missing several fields reports one at a time, starting with the name.
                if (shopNameText.getText().toString().equals("")) {
                    ToastUtils.show(this, "您尚未填写店铺名称！");
                } else if (searchKeyEdit.getText().toString().equals("")) {
                    ToastUtils.show(this, "您尚未填写搜索关键字！");
                } else if (CollectionUtils.isEmpty(albumList)) {
                    ToastUtils.show(this, "您尚未选择banner图片！");
                } else if (telephoneEdit.getText().toString().equals("")) {
                    ToastUtils.show(this, "您尚未填写业务电话！");
                } else if (categoryText.getText().toString().equals("选择类别") || category == null) {
                    ToastUtils.show(this, "您尚未选择经营类别！");
                } else if (locationEdit.getText().toString().equals("")) {
                    ToastUtils.show(this, "您尚未定位您店铺的位置！");
                } else if (shop != null && TextUtils.isEmpty(shop.logo) && TextUtils.isEmpty(logoId)) {
                    ToastUtils.show(this, "您尚未上传店铺LOGO！");
                } else if (introEdit.getText().toString().equals("")) {
                    ToastUtils.show(this, "您尚未填写店铺介绍！");
                } else if (circleText.getText().toString().equals("")) {
                    ToastUtils.show(this, "您尚未选择商圈！");
                } else if (!agreeCheckBox.isChecked()) {
                    ToastUtils.show(this, "您尚未勾选同意示例店铺服务协议！");
                } else {
                    if (personRadio.isChecked()) {
                        storeType = 1;
                    } else if (householdRadio.isChecked()) {
                        storeType = 2;
                    } else {
                        storeType = 1;
                    }
                    // Opening hours are sent as start and end joined by "-", e.g. "09:00-21:00";
                    // the coordinates are sent as strings such as "0.0", and the -1 argument is
                    // fixed.
                    shopSubmitRequest.requestUpdateStore(shop.store_id,
                            shopNameText.getText().toString(), // 店铺名称
                            businessStartText.getText().toString() + "-" + businessEndText.getText().toString(),
                            category.class_id, // 店铺经营类别ID
                            storeType, // 营业执照类型
                            introEdit.getText().toString(), searchKeyEdit.getText().toString(),
                            logoId, // logo的上传ID
                            logoUrl,
                            locationEdit.getText().toString(), "" + longitude, "" + latitude, -1, telephoneEdit.getText().toString(), area.area_id, albumList
                    );
                }
                break;
            case R.id.liencence_iv:
                // The licence image uses photo type 0 and the logo uses type 1; see pickPhoto.
                pickPhoto(0);
                break;
            case R.id.bussiness_start_tv:
                businessStartDialog.show();
                break;
            case R.id.bussiness_end_tv:
                businessEndDialog.show();
                break;
            case R.id.logo_iv:
                pickPhoto(1);
                break;
            case R.id.banner_layout:
                // Converts each AlbumInfo into a Banner, copying img and id in the same order, so
                // the banner screen starts with the current selection; its result returns under
                // code 122.
                Intent bannerIntent = new Intent(this, MyShopUploadBannerActivity.class);
                if (albumList != null) {
                    ArrayList<Banner> bannerList = new ArrayList<Banner>();
                    for (int i = 0; i < albumList.size(); i++) {
                        Banner banner = new Banner();
                        AlbumInfo albumInfo = albumList.get(i);
                        banner.img = albumInfo.img;
                        banner.id = albumInfo.id;
                        bannerList.add(i, banner);
                    }
                    bannerIntent.putParcelableArrayListExtra("extra:adbanner_list", bannerList);
                }
                bannerIntent.putExtra("extra:shop_id", shop.store_id);
                startActivityForResult(bannerIntent, 122);
                break;
            case R.id.circle_tv:
                // Either coordinate still being 0.0 blocks the picker, so locating must come
                // first; the coordinates are passed as strings.
                if (latitude == 0 || longitude == 0) {
                    ToastUtils.show(this, "请先点击定位");
                } else {
                    Intent intent = new Intent(this, MyShopGetStreetListActivity.class);
                    intent.putExtra("extra:logitude", longitude + "");
                    intent.putExtra("extra:latitude", latitude + "");
                    startActivityForResult(intent, 99);
                }
                break;
            case R.id.service_xy_tv:
                Intent webIntent = new Intent(this, ShopServiceAgreementActivity.class);
                webIntent.putExtra("extra:title", "示例工作用户服务条款");
                // A relative path is passed here and the agreement screen is left to resolve it.
                webIntent.putExtra("extra:url", "Home/Paper/workServiceProvision");
                startActivity(webIntent);
                break;
            case R.id.check_type_tv:
                Intent cateIntent = new Intent(this, MyShopGetBusCategActivity.class);
                // 121 is handled in onActivityResult, where it stores the chosen category and
                // shows its name.
                startActivityForResult(cateIntent, 121);
                break;
        }
    }

    private void initPopupMenu() {
        // The popup fills the screen, so a touch on its background reaches the touch listener
        // below, which dismisses it.
        View pictureWordView = LayoutInflater.from(this).inflate(R.layout.popup_item_picture_word, null);
        photoPopup = new MorePopupWindow(this, pictureWordView);
        photoPopup.setWidth(LayoutParams.MATCH_PARENT);
        photoPopup.setHeight(LayoutParams.MATCH_PARENT);

        popupList = (ListView) pictureWordView.findViewById(R.id.popup_list);
        popupList.setOnItemClickListener(this);
        popupAdapter = new OaMenuAdapter(this);
        popupList.setAdapter(popupAdapter);
        // The menu strings come from a resource array and are copied into an ArrayList because
        // setItems takes a list.
        String[] menuItems = getResources().getStringArray(R.array.my_open_shop_detail);
        ArrayList<String> shopMenu = new ArrayList<String>();
        for (int i = 0; i < menuItems.length; i++) {
            shopMenu.add(menuItems[i]);
        }
        // Mode 2 selects the shop-detail layout inside OaMenuAdapter, and setShopOpen later picks
        // the open or close wording.
        popupAdapter.setMode(2); // 店铺详情popupwindow
        popupAdapter.setItems(shopMenu);
        pictureWordView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (photoPopup.isShowing()) {
                    photoPopup.dismiss();
                }
                // Returning false leaves the touch unconsumed, so it is not swallowed by this
                // listener.
                return false;
            }
        });
    }

    private void pickPhoto(final int type) {
        // The type is stored in a field because the photo result arrives later in onActivityResult
        // without it.
        uploadType = type;
        new PhotoSourceDialog(this).showDialog(false, "");
    }

    /**
     * Built at field initialization with this activity and handed to CropPhotoHelper when the crop
     * result (code 69) arrives.
     */
    CropPhotoHelper.CropCallback cropCallback = new ShopDetailImageCropListener(this);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK is ignored, including cancelled pickers, so the fields
        // keep their previous values.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    // Request 0 carries the picked image in data; request 1 reads the camera file
                    // from CropPhotoHelper.photoPath instead.
                    case 0:
                        Uri imageUri = data.getData();
                        // Both image sources are cropped to a 360 by 360 output before being
                        // handled under request code 69.
                        CropPhotoHelper.cropImage(imageUri, this, 360, 360);
                        break;
                    case 1:
                        Uri uri = Uri.fromFile(new File(CropPhotoHelper.photoPath));
                        CropPhotoHelper.cropImage(uri, this, 360, 360);
                        break;
                    case 69:
                        CropPhotoHelper.handleCropResult(data, this, cropCallback);
                        break;
                    case 96:
                        CropPhotoHelper.handleCropError(data, this);
                        break;
                    case 99: {
                        // Stores the chosen business circle; it is the area field that supplies
                        // area_id to the update request.
                        area = data.getParcelableExtra("extra:area_item");
                        circleText.setText(area.area_name);
                    }
                    break;
                    case 121: {
                        // Replacing category here is what lets the commit check pass, since the
                        // text then stops being the "选择类别" placeholder.
                        category = data.getParcelableExtra("extra:bussinessItem");
                        categoryText.setText(category.class_name);
                        break;
                    }
                    case 122:
                        // The banner screen returns the complete new list, so it replaces the old
                        // one rather than being merged with it.
                        albumList = data.getParcelableArrayListExtra("extra:img_list");
                        bannerText.setText("已选" + albumList.size() + "张");
                        break;
                    case 142:
                        dismissLoading();
                        if (data != null) {
                            // Missing extras default to 0, which the circle click then treats as
                            // not located.
                            longitude = data.getDoubleExtra("extra:location_lon", 0);
                            latitude = data.getDoubleExtra("extra:location_lat", 0);
                            locationAddress = data.getStringExtra("extra:location_address");
                            locationEdit.setText(locationAddress == null ? "" : locationAddress);
                            // The business circle is cleared after relocating, so the commit check
                            // forces a new circle to be picked for the new position.
                            circleText.setText("");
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

    // 显示正在加载圈
    private void showLoading(String text) {
        // Each call builds a new dialog and overwrites the reference; it is made cancelable here,
        // overriding the false set in createLoadingDialog.
        loadingDialog = createLoadingDialog(this, text);
        loadingDialog.setCancelable(true);
        loadingDialog.show();
    }

    private void dismissLoading() {
        // Safe to call when nothing is showing or no dialog was ever created.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Returns to the screen of cls below this one, closing the screens above it.
     */
    void backToActivity(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        // Adding SINGLE_TOP to CLEAR_TOP makes Android hand the intent to an existing instance of
        // cls instead of recreating it, and finish then closes this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Static so that it needs only a Context; it starts the loading animation on the image, puts
     * msg in the tip text and returns the dialog without showing it.
     */
    public static Dialog createLoadingDialog(Context context, String msg) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.loading_dialog, null);
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);
        ImageView spaceshipImage = (ImageView) v.findViewById(R.id.img);
        TextView tipTextView = (TextView) v.findViewById(R.id.tipTextView);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.loading_animation);
        spaceshipImage.startAnimation(animation);
        tipTextView.setText(msg);
        Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        return loadingDialog;
    }

    // 高德地图定位SDK
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // The spinner and the location client are released first, so a single callback ends the
        // locating attempt whatever its outcome.
        dismissLoading();
        releaseLocation();
        if (amapLocation == null) {
            locationEdit.setText("未定位到您位置~");
        } else {
            // Error code 0 is success in the AMap location SDK; only then are the coordinates and
            // address taken.
            if (amapLocation.getErrorCode() == 0) {
                latitude = amapLocation.getLatitude();
                longitude = amapLocation.getLongitude();
                locationEdit.setText(amapLocation.getAddress());
            } else {
                ToastUtils.show(this, getResources().getString(R.string.locate_fail));
                locationEdit.setText("未定位到您位置~");
            }
        }
    }

    private void releaseLocation() {
        // Stops updates before destroying the client; nulling the field makes repeated calls do
        // nothing.
        if (this.locationClient != null) {
            this.locationClient.stopLocation();
            this.locationClient.onDestroy();
        }
        this.locationClient = null;
    }

    /**
     * Created lazily by showUploadDialog and then reused for every later upload.
     */
    private Dialog uploadDialog;

    final void showUploadDialog() {
        if (uploadDialog == null) {
            uploadDialog = DialogUtils.createProgressDialog(this, "文件上传中，请稍后...");
        }
        // The isShowing check keeps repeated calls from showing the same dialog twice.
        if (!uploadDialog.isShowing()) {
            uploadDialog.show();
        }
    }

    final void dismissUploadDialog() {
        if (uploadDialog != null && uploadDialog.isShowing()) {
            uploadDialog.dismiss();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The licence section is shown only for the person type, since the household type does not
        // use it.
        if (buttonView.getId() == R.id.person_rb) {
            findViewById(R.id.liencence_layout).setVisibility(View.VISIBLE);
        } else if (buttonView.getId() == R.id.household_rb) {
            findViewById(R.id.liencence_layout).setVisibility(View.GONE);
        }
        if (isChecked) {
            agreeCheckBox.setButtonDrawable(R.drawable.checkbox);
        } else {
            agreeCheckBox.setButtonDrawable(R.drawable.uncheck);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 toggles the shop open or closed and position 1 asks for deletion, following
        // the order of the menu resource array.
        switch (position) {
            // 开关店
            case 0:
                if (shop != null) {
                    if (shop.status == 1) {
                        shopStatus = "0";
                    } else if (shop.status == 0) {
                        shopStatus = "1";
                    }
                    // Sends the flipped status for this store; the result is handled by the status
                    // listener built in initRequests.
                    shopStatusRequest.updateStoreStatus(shop.store_id, shopStatus);
                }
                break;
            // 删除
            case 1:
                confirmDelete();
                // For delete the menu is closed after the confirmation dialog opens; for the
                // status toggle it stays open.
                if (photoPopup.isShowing()) {
                    photoPopup.dismiss();
                }
                break;
        }
    }

    private void confirmDelete() {
        // Confirming hands control to ShopDetailUnbindListener and cancelling to
        // ShopDetailDismissListener, each given this activity.
        new DialogUtils.AlertDialogBuilder(this).setTitle("提醒").setMessage("是否删除?").setPositiveButton("确定", new ShopDetailUnbindListener(this)).setNegativeButton("取消", new ShopDetailDismissListener(this)).create().show();
    }
}
