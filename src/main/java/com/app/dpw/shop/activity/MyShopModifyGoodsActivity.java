/*
 * Lets a shop owner edit an existing goods item that arrives as an Intent extra, together with its
 * shop. initData copies the item into the form fields, the banner and the recommend, discount and
 * member-card check boxes, then builds the album upload and update request objects. onClick sends
 * taps to the banner editor, the category picker, the cover photo picker or the save call. Results
 * from those screens and from cropping come back through onActivityResult, which updates the
 * category id, the banner and imageIds. Saving runs validateForm first, then sends the form text
 * together with goodsType, extraAttrA, extraAttrB, discountRate and discountCode as they stand at
 * that moment.
 */
package com.app.dpw.shop.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.bean.AlbumInfo;
import com.app.dpw.bean.Banner;
import com.app.dpw.bean.GoodsClass;
import com.app.dpw.bean.Shop;
import com.app.dpw.common.BannerHelper;
import com.app.dpw.common.PhotoSourceDialog;
import com.app.dpw.shop.bean.Goods;
import com.app.dpw.shop.request.AlbumUploadApi;
import com.app.dpw.shop.request.GoodsUpdateApi;
import com.app.dpw.utils.EditTextUtils;
import com.app.dpw.utils.cropPhoto.CropPhotoHelper;
import com.app.dpw.widget.AdBanner;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.DialogUtils;
import com.app.library.utils.ImageLoader;
import com.app.library.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改我的商品页面
 * 
 */
public class MyShopModifyGoodsActivity extends BaseActivity implements View.OnClickListener {

	// 商品轮播图
	private AdBanner bannerView;
	// 商品封面大图
	ImageView logoView;

	/**
	 * Item being edited, read from the launching Intent; its goods_id, status and img are reused
	 * when saving and when opening the banner editor, so those click paths need it to be non-null.
	 */
	Goods goods;
	// 店铺和选择商品的类型商品信息
	private Shop shop;
	/**
	 * Set only when the category picker returns; a non-null result replaces goodsCategoryId with
	 * its gc_id.
	 */
	private GoodsClass selectedGoodsClass;
	// 商品信息
	private TextView categoryText;
	private EditText goodsNameEt;
	private EditText priceEt;
	private EditText storeEt;
	private EditText describeEt;
	private String goodsPic;
	/**
	 * Category id sent on save; it starts as the item's gc_id and is replaced by the picker
	 * result, and validateForm rejects an empty value.
	 */
	private String goodsCategoryId;
	/**
	 * Each call to showDiscountDialog builds a new dialog, and this field keeps only the latest
	 * instance.
	 */
	AlertDialog discountDialog;
	AlertDialog discountDialogAlt;
	TextView discountText;
	private CheckBox commandCheckBox;
	CheckBox discountCheckBox;
	private CheckBox memberCheckBox;

	// 选择图片类型的标识
	int imageSlot = -1;
	/**
	 * Ids of the banner pictures; initData stores each id at its own index, while a banner-editor
	 * result appends one JSON object per image keyed by its index, e.g. {"0": id}.
	 */
	private JSONArray imageIds = new JSONArray();
	int goodsType;
	/**
	 * Passed to updateGoods as they are, except discountRate, which the save path forces to "10"
	 * when the discount box is unchecked.
	 */
	String extraAttrA, extraAttrB, discountRate, discountCode;

	/**
	 * Both request objects are built in initData only when an item is present, and each reports
	 * back through a callback object constructed with this activity.
	 */
	AlbumUploadApi shopGoodsLoader;
	private GoodsUpdateApi goodsSaver;
	private Dialog loadingDialog;

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.app.library.activity.BaseActivity#initContent(android.os.Bundle,
	 * java.lang.String)
	 */
	@Override
	protected void initContent(Bundle savedInstanceState, String title) {
		setContentView(R.layout.my_shop_modify_goods_activity);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.app.library.activity.BaseActivity#initViews()
	 */
	@Override
	protected void initViews() {

		// The save button is needed only to attach the click listener, so it stays a local
		// variable.
		TextView currentView = (TextView) findViewById(R.id.save_tv);
		categoryText = (TextView) findViewById(R.id.cagety_tv);
		goodsNameEt = (EditText) findViewById(R.id.goods_name_et);
		priceEt = (EditText) findViewById(R.id.price_et);
		storeEt = (EditText) findViewById(R.id.store_et);
		describeEt = (EditText) findViewById(R.id.decribe_et);
		bannerView = (AdBanner) findViewById(R.id.banner_ad);
		discountText = (TextView) findViewById(R.id.discount_tv);
		discountCheckBox = (CheckBox) findViewById(R.id.discount_cb);
		commandCheckBox = (CheckBox) findViewById(R.id.command_cb);
		memberCheckBox = (CheckBox) findViewById(R.id.member_goods_cb);

		findViewById(R.id.cagety_layout).setOnClickListener(this);
		bannerView.setOnClickListener(this);
		logoView = (ImageView) findViewById(R.id.logo_iv);
		logoView.setOnClickListener(this);
		currentView.setOnClickListener(this);

		// Price and stock get the same EditTextUtils amount limit that the discount field gets
		// inside the dialogs.
		EditTextUtils.limitAmountInput(priceEt);
		EditTextUtils.limitAmountInput(storeEt);
		// The discount text and the three check boxes below each get their own listener object
		// built around this activity.
		discountText.setOnClickListener(new ModifyGoodsBackListener(this));
		discountCheckBox
				.setOnCheckedChangeListener(new ModifyGoodsDiscountCheckListener(
						this));
		// 推荐商品and会员卡
		commandCheckBox
				.setOnCheckedChangeListener(new ModifyGoodsFlagCheckListener(
						this));

		memberCheckBox
				.setOnCheckedChangeListener(new ModifyGoodsStatusCheckListener(
						this));

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.app.library.activity.BaseActivity#initData()
	 */
	@Override
	protected void initData() {
		// A new ImageLoader is created on each call and used only for the cover image.
		ImageLoader imageLoader = new ImageLoader(this);
		shop = getIntent().getParcelableExtra("extra:shop_item");
		goods = getIntent().getParcelableExtra("extra:goods_item");
		// Without a goods extra the form stays empty and neither request object is created.
		if (goods != null) {
			categoryText.setText(goods.gc_name);
			goodsCategoryId = goods.gc_id;
			goodsNameEt.setText(goods.goods_name);
			priceEt.setText("" + goods.goods_price);
			storeEt.setText("" + goods.storage);
			describeEt.setText(goods.goods_content);
			goodsPic = goods.goods_pic;
			if (goods.logo != null) {
				// 显示封面
				imageLoader.display(goods.logo, logoView, null, false, true);
			}
			ArrayList<Banner> items = new ArrayList<Banner>();
			// Each image puts its id into imageIds at index i and adds a Banner with the same img
			// and id at index i, so banner position and id position match.
			for (int i = 0; i < goods.img.size(); i++) {
				try {
					String id = goods.img.get(i).id;
					imageIds.put(i, id);
					Banner banner = new Banner();
					banner.img = goods.img.get(i).img;
					banner.id = goods.img.get(i).id;
					items.add(i, banner);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			BannerHelper.bindBanners(bannerView, items);
			// The listener is registered only when the item has at least one image; it is set on
			// BannerHelper itself rather than on bannerView, and onDestroy clears it.
			if (goods.img.size() > 0) {
				BannerHelper
						.setBannerListener(new ModifyGoodsBannerListener(this));
			}
			// 推荐商品
			if (goods.recommend != null) {
				// Any recommend value other than "0" checks the box, e.g. "1"; a null value leaves
				// the box in its layout default.
				if (goods.recommend.equals("0")) {
					commandCheckBox.setChecked(false);
				} else {
					commandCheckBox.setChecked(true);
				}
			}
			// 折扣商品
			if (goods.discount != null) {
				// The discount text is enabled only for a discounted item and then shows
				// discount_num, e.g. 8 gives "已设为8折商品：".
				if (goods.discount.equals("0")) {
					discountCheckBox.setChecked(false);
					discountText.setEnabled(false);
				} else {
					discountCheckBox.setChecked(true);
					discountText.setText("已设为" + goods.discount_num + "折商品：");
					discountText.setEnabled(true);
				}
			}
			// 会员卡
			if (goods.card != null) {
				if (goods.card.equals("0")) {
					memberCheckBox.setChecked(false);
				} else {
					memberCheckBox.setChecked(true);
				}
			}
			shopGoodsLoader = new AlbumUploadApi(new ModifyGoodsAlbumCallback(
					this));
			goodsSaver = new GoodsUpdateApi(new ModifyGoodsSaveCallback(this));
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// BannerHelper, not this activity, holds the banner listener, so it is cleared here to
		// keep it from outliving the screen.
		BannerHelper.setBannerListener(null);
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		// Opens the banner editor with the item's current images; its result comes back under
		// request code 120.
		case R.id.banner_ad:
			intent = new Intent(this, MyShopUploadBannerActivity.class);
			intent.putParcelableArrayListExtra("extra:adbanner_list",
					(ArrayList<? extends Parcelable>) goods.img);
			intent.putExtra("extra:goods_id", goods.goods_id);
			startActivityForResult(intent, 120);
			break;
		case R.id.save_tv:
			if (validateForm()) {
				// With the discount box unchecked the rate sent is "10", replacing any value a
				// discount dialog stored earlier.
				if (!discountCheckBox.isChecked()) {
					discountRate = "10";
				}
				goodsSaver.updateGoods(goods.goods_id, goodsCategoryId,
						goodsNameEt.getText().toString(), priceEt.getText()
								.toString(), storeEt.getText().toString(),
						goods.status, describeEt.getText().toString(),
						goodsType, extraAttrA, extraAttrB, discountRate,
						discountCode);
			}
			break;
		case R.id.logo_iv:
			// Slot 1 is recorded in imageSlot before the photo source dialog opens.
			showPhotoPicker(1);
			break;
		case R.id.cagety_layout:
			// The category picker receives the shop and answers under request code 93.
			intent = new Intent(this, MyShopReleaseGoodsCheckTypeActivity.class);
			intent.putExtra("extra:shop_item", shop);
			startActivityForResult(intent, 93);
			break;
		default:
			break;
		}
	}

	/**
	 * 商品信息填写的合法性检查
	 */
	private boolean validateForm() {
		// Checks run in order and stop at the first failure, showing one toast; when shop is null
		// no check runs and the result is false, so saving is blocked.
		boolean isImplied = false;
		// 合法性检查
		if (shop != null) {
			if (goodsNameEt.getText().toString().trim().equals("")) {
				ToastUtils.show(this, "请输入商品名称！");
			} else if (TextUtils.isEmpty(goodsCategoryId)) {
				ToastUtils.show(this, "请选择商品类别！");
			} else if (priceEt.getText().toString().trim().equals("")) {
				ToastUtils.show(this, "请输入商品价格！");
			} else if (Float.valueOf(priceEt.getText().toString().trim()) == 0) {
				ToastUtils.show(this, "商品价格不可为0！");
			} else if (storeEt.getText().toString().trim().equals("")) {
				ToastUtils.show(this, "请输入商品库存！");
			} else if (describeEt.getText().toString().trim().equals("")) {
				ToastUtils.show(this, "请输入商品描述！");
			} else {
				isImplied = true;
			}
		}

		return isImplied;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK is handled, so a cancelled or failed result leaves the form unchanged;
		// inside it, the request code picks the branch.
		switch (resultCode) {
		case RESULT_OK:

			switch (requestCode) {
			case 0:
				// 调用相册和照相时，对图片进行裁剪，传值Intent
				CropPhotoHelper.cropImage(data.getData(), this, 360, 360);
				break;
			case 1:
				// A camera shot is read back from CropPhotoHelper.photoPath, not from data.
				Uri uri = Uri.fromFile(new File(CropPhotoHelper.photoPath));
				CropPhotoHelper.cropImage(uri, this, 360, 360);
				break;
			case 69:
				// Crop results go to cropCallback, which was built with this activity.
				CropPhotoHelper.handleCropResult(data, this, cropCallback);
				break;
			case 96:
				CropPhotoHelper.handleCropError(data, this);
				break;
			case 120:
				// The banner editor returns the full image list; each entry appends {"i": id} to
				// imageIds and adds a Banner with only img set, and imageIds is appended to rather
				// than cleared.
				List<AlbumInfo> mSampleData = data
						.getParcelableArrayListExtra("extra:img_list");
				ArrayList<Banner> items = new ArrayList<Banner>();
				for (int i = 0; i < mSampleData.size(); i++) {
					try {
						JSONObject object = new JSONObject();
						object.put("" + i, mSampleData.get(i).id);
						imageIds.put(object);
						Banner banner = new Banner();
						banner.img = mSampleData.get(i).img;
						items.add(i, banner);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				BannerHelper.bindBanners(bannerView, items);
				// Whether the click listener is registered depends on the item's original img
				// list, not on the returned list.
				if (goods.img.size() > 0) {
					BannerHelper
							.setBannerListener(new ModifyGoodsBannerClickListener(
									this));
				}
				break;
			case 93:
				// A null goods type leaves the previously chosen category in place.
				selectedGoodsClass = data.getParcelableExtra("extra:goods_type");
				if (selectedGoodsClass != null) {
					goodsCategoryId = selectedGoodsClass.gc_id;
					categoryText.setText(selectedGoodsClass.gc_name);
				}
				break;
			}
		}
	}

	/**
	 * 显示图片选择器
	 */
	private void showPhotoPicker(int type) {
		// imageSlot records which picture the photo dialog is for; it starts at -1 before any
		// pick.
		imageSlot = type;
		new PhotoSourceDialog(this).showDialog(false, "");
	}

	/**
	 * Built when the activity object is constructed, so the callback holds this activity from the
	 * start.
	 */
	CropPhotoHelper.CropCallback cropCallback = new ModifyGoodsLogoCropCallback(this);

	/**
	 * 显示上传文件时的等待框。
	 */
	final void showUploadLoading() {
		// The loading dialog is created once and reused, and asking to show it while it is visible
		// does nothing.
		if (loadingDialog == null) {
			loadingDialog = DialogUtils.createLoadingDialog(this,
					"文件上传中，请稍后...");
		}
		if (!loadingDialog.isShowing()) {
			loadingDialog.show();
		}
	}

	/**
	 * 隐藏上传文件时的等待框。
	 */
	final void hideUploadLoading() {
		// Does nothing if the dialog was never created or is already hidden.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	/**
	 * 获取折扣的dialog
	 */
	final void showDiscountDialog() {
		// show() runs before setContentView so that the dialog window exists when the custom
		// layout and the attributes are applied to it.
		discountDialog = new AlertDialog.Builder(this).create();
		discountDialog.show();
		discountDialog.setCancelable(false);
		Window window = discountDialog.getWindow();
		window.setContentView(R.layout.dialog_discount_tip);
		TextView loginTipTv = (TextView) window
				.findViewById(R.id.login_dialog_tip_tv);
		EditText discountEt = (EditText) window.findViewById(R.id.discount_et);
		TextView loginCancleTv = (TextView) window
				.findViewById(R.id.login_dialog_cancle);
		TextView loginLoginTv = (TextView) window
				.findViewById(R.id.login_dialog_login);
		WindowManager m = getWindowManager();
		int width = m.getDefaultDisplay().getWidth();
		int height = m.getDefaultDisplay().getHeight();
		WindowManager.LayoutParams p = discountDialog.getWindow().getAttributes();
		// The dialog width is the screen width minus 80 pixels, e.g. 1080 becomes 1000.
		p.width = width - 80;
		discountDialog.getWindow().setAttributes(p);
		// Clearing these two flags lets the EditText inside the AlertDialog take focus and receive
		// the keyboard, which SOFT_INPUT_STATE_VISIBLE then opens at once.
		discountDialog.getWindow().clearFlags(
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
						| WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
		discountDialog.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		loginCancleTv.setOnClickListener(new ModifyGoodsCancelListener(this));
		EditTextUtils.limitAmountInput(discountEt);
		// The confirm listener receives both this activity and the discount EditText.
		loginLoginTv.setOnClickListener(new DiscountConfirmListener(this,
				discountEt));
	}

	/**
	 * 获取折扣的切换后的dialog
	 */
	final void showDiscountDialogAlt() {
		// Same layout, sizing and keyboard handling as showDiscountDialog, but the dialog is kept
		// in discountDialogAlt and its buttons use a different pair of listener classes.
		discountDialogAlt = new AlertDialog.Builder(this).create();
		discountDialogAlt.show();
		discountDialogAlt.setCancelable(false);
		Window window = discountDialogAlt.getWindow();
		window.setContentView(R.layout.dialog_discount_tip);
		TextView loginTipTv = (TextView) window
				.findViewById(R.id.login_dialog_tip_tv);
		EditText discountEt = (EditText) window.findViewById(R.id.discount_et);
		TextView loginCancleTv = (TextView) window
				.findViewById(R.id.login_dialog_cancle);
		TextView loginLoginTv = (TextView) window
				.findViewById(R.id.login_dialog_login);
		WindowManager m = getWindowManager();
		int width = m.getDefaultDisplay().getWidth();
		int height = m.getDefaultDisplay().getHeight();
		WindowManager.LayoutParams p = discountDialogAlt.getWindow().getAttributes();
		p.width = width - 80;
		discountDialogAlt.getWindow().setAttributes(p);
		discountDialogAlt.getWindow().clearFlags(
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
						| WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
		discountDialogAlt.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		loginCancleTv
				.setOnClickListener(new ModifyGoodsDismissListener(this));
		EditTextUtils.limitAmountInput(discountEt);
		loginLoginTv.setOnClickListener(new ModifyGoodsDiscountListener(
				this, discountEt));
	}
}
