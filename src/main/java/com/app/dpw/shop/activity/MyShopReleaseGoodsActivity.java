/*
 * Coordinates the goods creation form with three child screens and several callback classes. The
 * category comes from MyShopReleaseGoodsCheckTypeActivity under request 93, and the banner images
 * come from MyShopUploadBannerActivity under request 120. The logo goes through a photo source
 * dialog, a crop to 360 by 360 and GoodsLogoCropCallback. Results land in goodsClassId, imageIds
 * and the category and banner views, which the two submit buttons read after validateForm passes.
 * The upload and discount dialogs are built by package-visible helpers, and the listener and
 * callback classes built with this activity are in the same package.
 */
package com.app.dpw.shop.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.api.CreateGoods;
import com.app.dpw.bean.AlbumInfo;
import com.app.dpw.bean.Banner;
import com.app.dpw.bean.GoodsClass;
import com.app.dpw.bean.Shop;
import com.app.dpw.common.BannerHelper;
import com.app.dpw.common.PhotoSourceDialog;
import com.app.dpw.shop.bean.Goods;
import com.app.dpw.shop.request.AlbumUploadApi;
import com.app.dpw.utils.EditTextUtils;
import com.app.dpw.utils.cropPhoto.CropPhotoHelper;
import com.app.dpw.widget.AdBanner;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.DialogUtils;
import com.app.library.utils.ImageLoader;
import com.app.library.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Form for creating a goods item. Input is validated by validateForm and sent through CreateGoods,
 * either to the warehouse (status 0) or released at once (status 1).
 */
public class MyShopReleaseGoodsActivity extends BaseActivity implements View.OnClickListener {

    private static int maxBannerCount = 2;

    /**
     * Class ids that the category screen reports as deleted. Ids from each return under request 93
     * are appended and kept, so a later pick of a deleted id is still cleared.
     */
    private ArrayList<String> selectedTypes;

    // 商品名称.
    private EditText goodsNameEdit;
    // 商品描述.
    private EditText describeEdit;
    // 商品价格
    private EditText priceEdit;
    // 商品库存.
    private EditText storeEdit;
    // 商品分类
    private TextView categoryText;
    // 商品logo
    ImageView logoImage;
    // 添加BannerText
    private TextView addBannerText;
    // 优惠券复选框
    CheckBox discountCheckBox;
    // 优惠券设置文本
    TextView discountText;

    /**
     * Shop from extra:shop_item; validateForm refuses to submit while it is null, and its store_id
     * goes with every createGoods call.
     */
    private Shop shop;
    private AdBanner adBanner;

    /**
     * Passed as the last createGoods argument; it is not assigned in this class, so it holds
     * whatever another class in the package or a subclass stores.
     */
    protected String picturePath;

    AlertDialog discountDialog;

    private Dialog uploadDialog;

    /**
     * Created in initData with ReleaseGoodsSubmitCallback; both submit buttons reuse this one
     * instance.
     */
    private CreateGoods releaseRequest;
    // 优惠券提示框
    Dialog discountTipDialog;

    /**
     * Album upload request whose results go to ReleaseGoodsAlbumCallback; it is created in
     * initData.
     */
    AlbumUploadApi goodsRequest;

    /**
     * Records which button sent the latest createGoods call: false for the warehouse button, true
     * for immediate release.
     */
    boolean releaseNow;

    /**
     * Which image slot the next pick is for; it is -1 until chooseImage runs, and only a logo
     * click sets it, to 1.
     */
    int pendingIndex = -1;

    /**
     * Album ids of the banner images in order. It is filled under request 120, starts empty and is
     * sent with every createGoods call.
     */
    private JSONArray imageIds = new JSONArray();

    private GoodsClass goodsClass;

    /**
     * Id of the chosen category; null means none is chosen, and validateForm rejects the form in
     * that case.
     */
    private String goodsClassId;

    /**
     * Must be non-zero to submit; validateForm rejects the form while it is 0.
     */
    int smallImageCount;

    /**
     * cargoType, freightType and showType are sent as they are with each createGoods call; their
     * defaults are 0, 1 and 1.
     */
    int cargoType = 0;

    int freightType = 1;

    int showType = 1;

    @Override
    protected void initContent(Bundle savedInstanceState, String title) {
        setContentView(R.layout.my_shop_release_goods_activity);
    }

    @Override
    protected void initViews() {
        categoryText = (TextView) findViewById(R.id.cagety_tv);
        goodsNameEdit = (EditText) findViewById(R.id.goods_name_et);
        priceEdit = (EditText) findViewById(R.id.price_et);
        storeEdit = (EditText) findViewById(R.id.store_et);
        describeEdit = (EditText) findViewById(R.id.decribe_et);
        discountText = (TextView) findViewById(R.id.discount_tv);
        // Starts disabled, so its click listener cannot fire until something enables the view.
        discountText.setEnabled(false);
        discountCheckBox = (CheckBox) findViewById(R.id.discount_cb);
        CheckBox recommendCheckBox = (CheckBox) findViewById(R.id.command_cb);
        CheckBox memberGoodsCheckBox = (CheckBox) findViewById(R.id.member_goods_cb);
        adBanner = (AdBanner) findViewById(R.id.banner_ad);
        findViewById(R.id.cagety_layout).setOnClickListener(this);
        findViewById(R.id.add_warehouse_tv).setOnClickListener(this);
        findViewById(R.id.now_release_tv).setOnClickListener(this);
        adBanner.setOnClickListener(this);
        logoImage = (ImageView) findViewById(R.id.logo_iv);
        findViewById(R.id.banner_ad).setOnClickListener(this);
        this.addBannerText = (TextView) findViewById(R.id.add_banner_tv);
        addBannerText.setOnClickListener(this);
        logoImage.setOnClickListener(this);
        // The discount text, the discount check box and the two switches each get a listener class
        // built with this activity, so each can reach its package-visible fields and dialog
        // helpers.
        discountText.setOnClickListener(new ReleaseGoodsSubmitListener(this));
        discountCheckBox.setOnCheckedChangeListener(new ReleaseGoodsDiscountCheckListener(this));
        recommendCheckBox.setOnCheckedChangeListener(new ReleaseGoodsSwitchSListener(this));
        memberGoodsCheckBox.setOnCheckedChangeListener(new ReleaseGoodsSwitchTListener(this));
        // Price and stock use the same amount input limiter.
        EditTextUtils.limitAmountInput(priceEdit);
        EditTextUtils.limitAmountInput(storeEdit);
    }

    @Override
    protected void initData() {
        selectedTypes = new ArrayList<String>();
        new ImageLoader(this);
        // Shop passed by the caller; if the extra is absent, shop stays null and validateForm
        // blocks submission without a toast.
        shop = getIntent().getParcelableExtra("extra:shop_item");
        Goods goods = (Goods) getIntent().getParcelableExtra("extra:goods_item");
        // Both requests report their results through callback classes that hold this activity.
        goodsRequest = new AlbumUploadApi(new ReleaseGoodsAlbumCallback(this));
        releaseRequest = new CreateGoods(new ReleaseGoodsSubmitCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // A logo tap records slot 1 and opens the photo source dialog.
            case R.id.logo_iv: {
                chooseImage(1);
                break;
            }
            // The banner area and the add-banner text open the same upload screen under request
            // 120.
            case R.id.banner_ad: {
                startActivityForResult(new Intent(this, MyShopUploadBannerActivity.class), 120);
                break;
            }
            case R.id.add_banner_tv: {
                startActivityForResult(new Intent(this, MyShopUploadBannerActivity.class), 120);
                break;
            }
            // Opens the category list with the shop, plus the current class id when one is chosen,
            // under request 93.
            case R.id.cagety_layout: {
                Intent it = new Intent(MyShopReleaseGoodsActivity.this, MyShopReleaseGoodsCheckTypeActivity.class);
                it.putExtra("extra:shop_item", shop);
                if (goodsClassId != null) {
                    it.putExtra("extra:goods_id", goodsClassId);
                }
                startActivityForResult(it, 93);
                break;
            }
            case R.id.add_warehouse_tv: {
                // A request is sent only when every check in validateForm passes. The two buttons
                // differ only in the status argument and releaseNow.
                if (validateForm()) {
                    releaseNow = false;
                    releaseRequest.createGoods(shop.store_id, goodsClassId, goodsNameEdit.getText().toString(),
                            priceEdit.getText().toString(), storeEdit.getText().toString(), 0, describeEdit.getText()
                                    .toString(), imageIds, smallImageCount, cargoType, freightType, showType,
                            picturePath);
                }
                break;
            }
            case R.id.now_release_tv: {
                if (validateForm()) {
                    releaseNow = true;
                    releaseRequest.createGoods(shop.store_id, goodsClassId, goodsNameEdit.getText().toString(),
                            priceEdit.getText().toString(), storeEdit.getText().toString(), 1, describeEdit.getText()
                                    .toString(), imageIds, smallImageCount, cargoType, freightType, showType,
                            picturePath);
                }
                break;
            }
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, which shows one toast: small
     * image, name, class, price present, price not zero, stock present, stock at most 9999,
     * description. A price of "0.00" parses to 0.0 and is rejected; a stock of "9999" passes and
     * "10000" fails. A null shop returns false with no toast.
     */
    private boolean validateForm() {
        boolean res = false;
        if (shop != null) {
            if (smallImageCount == 0) {
                ToastUtils.show(this, "您尚未上传商品小图！");
            } else if (goodsNameEdit.getText().toString().trim().equals("")) {
                ToastUtils.show(this, "请输入商品名称！");
            } else if (TextUtils.isEmpty(goodsClassId)) {
                ToastUtils.show(this, "请选择商品类别！");
            } else if (priceEdit.getText().toString().trim().equals("")) {
                ToastUtils.show(this, "请输入商品价格！");
            } else if (Float.valueOf(priceEdit.getText().toString().trim()) == 0.0f) {
                ToastUtils.show(this, "商品价格不可为0！");
            } else if (storeEdit.getText().toString().trim().equals("")) {
                ToastUtils.show(this, "请输入商品库存！");
            } else if (Float.valueOf(storeEdit.getText().toString().trim()) > 9999) {
                ToastUtils.show(this, "商品库存数量最多只能9999！");
            } else if (describeEdit.getText().toString().trim().equals("")) {
                ToastUtils.show(this, "请输入商品描述！");
            } else
                res = true;
        }
        return res;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK, such as a cancelled pick, is ignored for every request
        // code.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    // Request 0 takes the image Uri from data, and request 1 reads the file at
                    // CropPhotoHelper.photoPath. Both are cropped to 360 by 360.
                    case 0: {
                        Uri uri = data.getData();
                        CropPhotoHelper.cropImage(uri, this, 360, 360);
                        break;
                    }
                    case 1: {
                        Uri uri = Uri.fromFile(new File(CropPhotoHelper.photoPath));
                        CropPhotoHelper.cropImage(uri, this, 360, 360);
                        break;
                    }
                    // Codes 96 and 69 come from the crop step: errors go to handleCropError, and a
                    // finished crop reaches cropCallback.
                    case 96: {
                        CropPhotoHelper.handleCropError(data, this);
                        break;
                    }
                    case 69: {
                        CropPhotoHelper.handleCropResult(data, this, cropCallback);
                        break;
                    }
                    case 93: {
                        // The returned class may be null, for example when the category screen is
                        // left with the hardware back key and nothing selected; the current class
                        // is then kept.
                        goodsClass = data.getParcelableExtra("extra:goods_type");
                        if (goodsClass != null) {
                            goodsClassId = goodsClass.gc_id;
                            categoryText.setText(goodsClass.gc_name);
                        }
                        // Deleted class ids from the category screen, if any.
                        ArrayList<String> li = data.getStringArrayListExtra("extra:list");
                        if (!CollectionUtils.isEmpty(li)) {
                            selectedTypes.addAll(li);
                        }
                        // If the current class id is among the deleted ids, the shown category
                        // name and goodsClassId are cleared.
                        if (selectedTypes != null && selectedTypes.size() > 0 && goodsClassId != null) {
                            for (int i = 0; i < selectedTypes.size(); i++) {
                                if (selectedTypes.get(i).equals(goodsClassId)) {
                                    categoryText.setText("");
                                    goodsClassId = null;
                                }
                            }
                        }
                        break;
                    }
                    case 120: {
                        // Album infos from the upload screen; a non-empty list hides the add text
                        // and shows the banner view.
                        List<AlbumInfo> list = data.getParcelableArrayListExtra("extra:img_list");
                        if (list != null && list.size() > 0) {
                            addBannerText.setVisibility(View.GONE);
                            findViewById(R.id.banner_ad).setVisibility(View.VISIBLE);
                        }
                        ArrayList<Banner> bannerList = new ArrayList<Banner>();
                        // Each album's id goes into imageIds at index i, replacing any id already
                        // there, and its img goes into a Banner. A null list skips the loop and
                        // leaves an empty banner list.
                        for (int i = 0; list != null && i < list.size(); i++) {
                            try {
                                imageIds.put(i, list.get(i).id);
                                Banner banner = new Banner();
                                banner.img = list.get(i).img;
                                bannerList.add(i, banner);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // Banners are bound even when the list is empty, and the click listener is
                        // set through BannerHelper.
                        BannerHelper.bindBanners(adBanner, bannerList);
                        BannerHelper.setBannerListener(new UploadBannerClickListener(this));
                        break;
                    }
                }
                break;
        }
    }

    /** 图片截取回调 */
    CropPhotoHelper.CropCallback cropCallback = new GoodsLogoCropCallback(this);

    /**
     * The slot is stored before the dialog opens, so it is already set when any result arrives.
     */
    private void chooseImage(int index) {
        pendingIndex = index;
        new PhotoSourceDialog(this).showDialog(false, "");
    }

    /**
     * Builds the loading dialog once and reuses it; show is skipped when the dialog is already
     * visible, so repeated calls do not stack dialogs.
     */
    final void showUploadingDialog() {
        if (uploadDialog == null) {
            uploadDialog = DialogUtils.createLoadingDialog(this, "文件上传中，请稍后...");
        }
        if (!uploadDialog.isShowing()) {
            uploadDialog.show();
        }
    }

    /**
     * Does nothing when the dialog was never built or is already hidden.
     */
    final void dismissUploadingDialog() {
        if (uploadDialog != null && uploadDialog.isShowing()) {
            uploadDialog.dismiss();
        }
    }

    /**
     * Each call builds a new dialog that replaces discountDialog. The content is set on the window
     * after show(), and the width is the screen width minus 80 pixels, so a 720-pixel screen gives
     * 640. Clearing FLAG_NOT_FOCUSABLE and FLAG_ALT_FOCUSABLE_IM lets the EditText in an
     * AlertDialog take focus, and SOFT_INPUT_STATE_VISIBLE then opens the keyboard.
     */
    final void showDiscountDialog() {
        discountDialog = new AlertDialog.Builder(this).create();
        discountDialog.show();
        // Not cancelable, so back presses and taps outside do not close it.
        discountDialog.setCancelable(false);
        Window window = discountDialog.getWindow();
        window.setContentView(R.layout.dialog_discount_tip);
        TextView tipView = (TextView) window.findViewById(R.id.login_dialog_tip_tv);
        EditText discountEdit = (EditText) window.findViewById(R.id.discount_et);
        TextView cancel = (TextView) window.findViewById(R.id.login_dialog_cancle);
        TextView ok = (TextView) window.findViewById(R.id.login_dialog_login);
        WindowManager m = getWindowManager();
        int width = m.getDefaultDisplay().getWidth();
        @SuppressWarnings("deprecation")
        int height = m.getDefaultDisplay().getHeight();
        WindowManager.LayoutParams p = discountDialog.getWindow().getAttributes();
        p.width = width - 80;
        discountDialog.getWindow().setAttributes(p);
        discountDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        discountDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        cancel.setOnClickListener(new DismissPopupClickListener(this));
        EditTextUtils.limitAmountInput(discountEdit);
        // The ok listener gets the amount field so it can read the entered discount.
        ok.setOnClickListener(new ReleaseGoodsDiscountListener(this, discountEdit));
    }

    /** 显示调价*/
    final void showDiscountTipDialog() {
        // Same layout, sizing and keyboard setup as showDiscountDialog, but stored in
        // discountTipDialog and wired to ReleaseGoodsDialogDismissListener and
        // ReleaseGoodsDiscountSaveListener; the amount field here gets no input limiter.
        discountTipDialog = new AlertDialog.Builder(this).create();
        discountTipDialog.show();
        discountTipDialog.setCancelable(false);
        Window window = discountTipDialog.getWindow();
        window.setContentView(R.layout.dialog_discount_tip);
        TextView tipView = (TextView) window.findViewById(R.id.login_dialog_tip_tv);
        EditText discountEdit = (EditText) window.findViewById(R.id.discount_et);
        TextView cancel = (TextView) window.findViewById(R.id.login_dialog_cancle);
        TextView ok = (TextView) window.findViewById(R.id.login_dialog_login);
        WindowManager m = getWindowManager();
        int width = m.getDefaultDisplay().getWidth();
        @SuppressWarnings("deprecation")
        int height = m.getDefaultDisplay().getHeight();
        WindowManager.LayoutParams p = discountTipDialog.getWindow().getAttributes();
        p.width = width - 80;
        discountTipDialog.getWindow().setAttributes(p);
        discountTipDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        discountTipDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        cancel.setOnClickListener(new ReleaseGoodsDialogDismissListener(this));
        ok.setOnClickListener(new ReleaseGoodsDiscountSaveListener(this, discountEdit));
    }
}
