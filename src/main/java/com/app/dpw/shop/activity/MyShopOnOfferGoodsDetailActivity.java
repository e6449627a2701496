/*
 * Shows one goods item to its seller and drives the actions on it. initData reads the goods and
 * shop from the intent and builds three request objects whose callbacks receive this activity. It
 * then renders the intent copy with showGoods, builds the popup menu from the resulting shelf
 * state, and asks MyStoreGoodsDetailApi for fresh detail. The settings icon toggles the popup,
 * whose four rows lead to the edit screen, a delete dialog, a shelve dialog and the share screen.
 * onShelf, updatingUi and the pending recommend, discount and card values are shared by these
 * paths and by the listener objects built around this activity.
 */
package com.app.dpw.shop.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.bean.Banner;
import com.app.dpw.bean.Shop;
import com.app.dpw.common.BannerHelper;
import com.app.dpw.shop.adapter.ProductShelfAdapter;
import com.app.dpw.shop.bean.Goods;
import com.app.dpw.shop.request.MyStoreGoodsDetailApi;
import com.app.dpw.shop.request.GoodsStatusApi;
import com.app.dpw.shop.request.RemoveGoodsApi;
import com.app.library.utils.DialogUtils;
import com.app.dpw.utils.EditTextUtils;
import com.app.dpw.widget.AdBanner;
import com.app.dpw.widget.MorePopupWindow;
import com.app.library.activity.BaseActivity;

import java.util.ArrayList;

/**
 * Seller's view of one goods item. It fills the views from the "extra:goods_item" copy, then asks
 * MyStoreGoodsDetailApi for the detail; a popup menu offers edit, delete, shelve toggle and share.
 */
public class MyShopOnOfferGoodsDetailActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener {

    /**
     * Bottom row of controls; it is visible only while the goods is on the shelf, and both
     * showGoods and toggleShelve set it together with the shelve icon.
     */
    private LinearLayout bottomGroup;
    private TextView priceTv;
    private TextView storageTv;
    private TextView contentTv;
    private TextView salesTv;
    /**
     * Discount switch; it gets both a touch listener and a checked-change listener, so a change
     * can be told apart from one made by code.
     */
    CheckBox discountCheck;
    private ImageView shelveIv;
    private Dialog confirmDialog;
    ImageView recommendTagIv;
    private PopupWindow menuPopup;
    private ImageView settingIv;


    /**
     * Pending discount flag; when non-null, onItemClick copies it into goods.discount before
     * opening the edit screen, and null keeps the goods' own value.
     */
    String discountValue;

    /**
     * Delete request; its callback gets this activity, and it is rebuilt whenever initData runs.
     */
    RemoveGoodsApi goodsListRequest;
    /**
     * Status request whose callback gets this activity; rebuilt with the others in initData.
     */
    GoodsStatusApi goodsGetRequest;
    /**
     * Loads the server copy of the goods by goods_id, from initData and on broadcast 52.
     */
    private MyStoreGoodsDetailApi goodsLoader;

    @Override
    protected void initContent(Bundle savedInstanceState, String title) {
        setContentView(R.layout.my_shop_on_offer_goods_detail_activity);
    }

    @Override
    protected void initViews() {
        bottomGroup = (LinearLayout) findViewById(R.id.ll_bottom_group);
        goodsNameTv = (TextView) findViewById(R.id.goods_name);
        recommendTagIv = (ImageView) findViewById(R.id.recommend_tag_iv);
        priceTv = (TextView) findViewById(R.id.price_tv);
        salesTv = (TextView) findViewById(R.id.sales_tv);
        storageTv = (TextView) findViewById(R.id.jh_tv);
        contentTv = (TextView) findViewById(R.id.content_tv);
        shelveIv = (ImageView) findViewById(R.id.shelve_iv);
        discountTv = (TextView) findViewById(R.id.isdiscountgoods_tv);
        discountCheck = (CheckBox) findViewById(R.id.check_discount);

        recommendCheck = (CheckBox) findViewById(R.id.check_rec);
        
        memberGoodsCheck = (CheckBox) findViewById(R.id.check_member_goods);
        settingIv = (ImageView) findViewById(R.id.goods_detail_setting_iv);
        detailBannerAd = (AdBanner) findViewById(R.id.detail_banner_ad);
		detailBannerAd.setOnClickListener(this);
        settingIv.setOnClickListener(this);
        // Each listener object below is given this activity, so the work it does on a click or
        // check change happens against this screen's fields.
        findViewById(R.id.back_btn).setOnClickListener(new OnOfferGoodsDetailCloseListener(this));
        discountTv.setOnClickListener(new OnOfferGoodsDetailRefreshListener(this));
        discountCheck.setOnTouchListener(new OnOfferGoodsDetailTouchFlagListener(this));
        discountCheck.setOnCheckedChangeListener(new OnOfferGoodsDetailDiscountCheckListener(this));
        recommendCheck.setOnCheckedChangeListener(new OnOfferGoodsDetailPriceCheckListener(this));

        memberGoodsCheck.setOnCheckedChangeListener(new OnOfferGoodsDetailSwitchCheckListener(this));

        
    }

    @Override
    protected void initData() {

        goods = getIntent().getParcelableExtra("extra:goods_item");
        shop = getIntent().getParcelableExtra("extra:shop_item");

        goodsListRequest = new RemoveGoodsApi(new OnOfferGoodsDeleteCallback(this));
        goodsGetRequest = new GoodsStatusApi(new OnOfferGoodsUpdateCallback(this));
        goodsLoader = new MyStoreGoodsDetailApi(new OnOfferGoodsDetailLoadCallback(this));

        // Renders the intent copy at once, so the screen is filled before the detail request
        // returns.
        showGoods();
        // This must follow showGoods, because the menu adapter takes onShelf, which
        // showGoods derives from goods.status.
        initPopupMenu();
        // goods must be non-null here: the id comes from the intent copy read above.
        goodsLoader.getGoodsDetail(goods.goods_id);
    }

    /**
     * Starts as the intent copy; onItemClick writes the pending values into it and hands it to the
     * edit screen.
     */
    Goods goods;
    private Shop shop;

    private TextView goodsNameTv;

    private CheckBox memberGoodsCheck;
    private CheckBox recommendCheck;
    TextView discountTv;
    boolean isEditing;
    boolean isOnlineLoaded;
    boolean isRefreshing;
    boolean isDeleted;

    private AdBanner detailBannerAd;

    /**
     * Writes every view from goods, and does nothing when goods is null.
     */
    final void showGoods() {
        // setChecked below fires the checked-change listeners set in initViews whenever the state
        // flips, and this flag is raised around those calls.
        updatingUi = true;
        if (goods != null) {
            goodsNameTv.setText(goods.goods_name);
            priceTv.setText("零售价：  ¥" + goods.goods_price);
            salesTv.setText("已售出： " + goods.salenum + "件");
            storageTv.setText("库存： " + goods.storage + "件");
            contentTv.setText(goods.goods_content);
            // Only status 0 (off shelf) and 1 (on shelf) are handled; any other value leaves
            // onShelf, the icon and the bottom row as they were.
            if (goods.status == 0) {
                onShelf = false;
                shelveIv.setBackgroundResource(R.drawable.icon_offsale);
                bottomGroup.setVisibility(View.GONE);
            } else if (goods.status == 1) {
                onShelf = true;
                shelveIv.setBackgroundResource(R.drawable.icon_shelves_o);
                bottomGroup.setVisibility(View.VISIBLE);
            }
            // Any non-null value other than "0" counts as on, so "1" or "2" both check the box and
            // show the tag; null leaves both untouched.
            if (goods.recommend != null) {
                if (goods.recommend.equals("0")) {
                    recommendCheck.setChecked(false);
                    recommendTagIv.setVisibility(View.GONE);
                } else {
                    recommendCheck.setChecked(true);
                    recommendTagIv.setVisibility(View.VISIBLE);
                }
            }
            if (goods.discount != null) {
                if (goods.discount.equals("0")) {
                    discountCheck.setChecked(false);
                    discountTv.setEnabled(false);
                } else {
                    discountCheck.setChecked(true);
                    // discount_num is shown without trailing zeros, e.g. "8.50" shows as
                    // "已设为8.5折商品：".
                    discountTv.setText("已设为" + trimTrailingZeros(goods.discount_num) + "折商品：");
                    discountTv.setEnabled(true);
                }
            }
            // Same "0"-means-off rule for the member switch; a null card leaves it untouched.
            if (goods.card != null) {
                if (goods.card.equals("0")) {
                    memberGoodsCheck.setChecked(false);
                } else {
                    memberGoodsCheck.setChecked(true);
                }
            }

            // Builds one Banner per image, in the same order, copying only the image path.
            ArrayList<Banner> banners = new ArrayList<Banner>();
            for (int i = 0; i < goods.img.size(); i++) {
                Banner banner = new Banner();
                banner.img = goods.img.get(i).img;
                banners.add(i, banner);
            }
            BannerHelper.bindBanners(detailBannerAd, banners);
            BannerHelper.setBannerListener(null);

    

        }
        // Cleared at the end so later user check changes are no longer inside the rendering pass.
        updatingUi = false;
    }


    /**
     * 商品是否上架
     */
    boolean onShelf;

    /**
     * Flips the shelf state in the view first, then onShelf. For example, with onShelf true it
     * shows the off-sale icon, hides the bottom row and leaves onShelf false, which is the same
     * view showGoods gives for status 0.
     */
    final void toggleShelve() {
        if (onShelf) {
            shelveIv.setBackgroundResource(R.drawable.icon_offsale);
            bottomGroup.setVisibility(View.GONE);
        } else {
            shelveIv.setBackgroundResource(R.drawable.icon_shelves_o);
            bottomGroup.setVisibility(View.VISIBLE);
        }
        onShelf = !onShelf;
    }

    /**
     * Builds a full-screen popup whose list holds the string array rows. The row positions must
     * match the cases in onItemClick: 0 edit, 1 delete, 2 shelve, 3 share.
     */
    final void initPopupMenu() {
        View popupWindowView = LayoutInflater.from(this).inflate(
                R.layout.oa_popup_task_details, null);
        popupMenu = new MorePopupWindow(this, popupWindowView);
        popupMenu.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupMenu.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        popupList = (ListView) popupWindowView.findViewById(R.id.popup_list);
        popupList.setOnItemClickListener(this);

        ProductShelfAdapter adapter = new ProductShelfAdapter(this);
        // The adapter gets onShelf once, at build time, so the menu shows the shelf state as it
        // was when the popup was built.
        adapter.setOnSale(onShelf);
        popupList.setAdapter(adapter);
        String[] items = getResources().getStringArray(R.array.my_open_shop_goods);
        ArrayList<String> strings = new ArrayList<String>();
        for (int i = 0; i < items.length; i++) {
            strings.add(items[i]);
        }
        adapter.setItems(strings);
        // The popup's root view gets a touch listener, since the popup fills the whole screen.
        popupWindowView.setOnTouchListener(new OnOfferGoodsDetailTouchListener(this));

    }

    MorePopupWindow popupMenu;
    protected String cardValue;
    protected String discountNumValue;
    protected boolean cardFlag;
    private ListView popupList;

    @Override
    public void onClick(View view) {
        // The settings icon shows the popup when it is hidden and dismisses it when it is showing;
        // isMenuShowing also covers a popup not yet built.
        switch (view.getId()) {
            case R.id.goods_detail_setting_iv:
                if (isMenuShowing()) {
                    popupMenu.dismiss();
                } else {
                    popupMenu.show(view, true, 0, 0);
                }
                break;
         case R.id.detail_banner_ad:
         BannerHelper.setBannerListener(null);
         break;
            default:
                break;
        }
    }

    /**
     * Only RESULT_OK for request 123, the edit screen opened in onItemClick, is handled. initData
     * then runs again: it rereads the intent extras, rebuilds the requests and the popup, and
     * reloads the detail from the server.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case 123:
                        initData();
                        break;
                }
                break;
        }
    }

    @Override
    protected void onCustomBroadcast(int broadcastId) {
        super.onCustomBroadcast(broadcastId);
        // Broadcast 52 only refetches the detail; the views change when the load callback handles
        // the reply.
        if (broadcastId == 52) {
            goodsLoader.getGoodsDetail(goods.goods_id);
        }
    }

    /**
     * The dialog title and message follow onShelf: the goods is offered the opposite of its
     * current state, and the yes button goes to the confirm listener.
     */
    private void showShelveDialog() {
        final String action;
        if (onShelf) {
            action = "下架";
        } else {
            action = "上架";
        }
        // confirmDialog is shared with showDeleteDialog, so it holds whichever dialog was built
        // last.
        confirmDialog = new DialogUtils.AlertDialogBuilder(this).setMessage("确定是否" + action).setTitle(action)
                .setPositiveButton(R.string.yes, new OnOfferGoodsDetailConfirmListener(this))
                .setNegativeButton(R.string.cancel, new OnOfferGoodsDetailDismissListener(this))
                .create();
        confirmDialog.show();
    }

    private void showDeleteDialog() {
        confirmDialog = new DialogUtils.AlertDialogBuilder(this).setMessage("是否删除该商品").setTitle("删除")
                .setPositiveButton(R.string.yes, new OnOfferGoodsDetailDeleteListener(this))
                .setNegativeButton(R.string.cancel, new OnOfferGoodsDetailCancelListener(this))
                .create();
        confirmDialog.show();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // popupMenu is set in initData, so this relies on initData having run before the activity
        // is destroyed.
        popupMenu.dismiss();
    }

    private boolean isMenuShowing() {
        return popupMenu != null && popupMenu.isShowing();
    }


    @Override
    public void onBackPressed() {
        // The result is always RESULT_OK, so the calling screen sees OK whether or not anything
        // changed here.
        setResult(Activity.RESULT_OK);
        super.onBackPressed();
    }

    AlertDialog discountTipDialog;
    /**
     * Builds a non-cancelable dialog with an amount field for the discount. setContentView runs
     * after show(), so the custom layout replaces the dialog's content once its window exists.
     */
    final void showDiscountTipDialog() {
        discountTipDialog = new AlertDialog.Builder(this).create();
        discountTipDialog.show();
        discountTipDialog.setCancelable(false);
        Window window = discountTipDialog.getWindow();
        window.setContentView(R.layout.dialog_discount_tip);
        TextView dialogTip = (TextView) window.findViewById(R.id.login_dialog_tip_tv);
        EditText discountEt = (EditText) window.findViewById(R.id.discount_et);
        TextView dialogCancle = (TextView) window.findViewById(R.id.login_dialog_cancle);
        TextView dialogOk = (TextView) window.findViewById(R.id.login_dialog_login);
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        int hei = 80;
        // The dialog is the display width less 80 px; on a 1080 px wide screen that gives 1000 px.
        int screeWeith = display.getWidth() - hei;
        int screeHeigth = display.getHeight();
        WindowManager.LayoutParams p = discountTipDialog.getWindow().getAttributes();
        p.width = screeWeith;
        discountTipDialog.getWindow().setAttributes(p);
        // Clearing these two flags lets the EditText inside the AlertDialog take focus and the
        // soft keyboard, and the soft-input mode then opens the keyboard at once.
        discountTipDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        discountTipDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        dialogCancle.setOnClickListener(new OnOfferGoodsDetailDialogDismissListener(this));
        // The amount input filter is applied before the OK listener reads the field's text.
        EditTextUtils.limitAmountInput(discountEt);
        dialogOk.setOnClickListener(new OnOfferGoodsDetailDiscountListener(this, discountEt));

    }
    AlertDialog discountEditDialog;
    /**
     * Builds the same dialog as showDiscountTipDialog; only the cancel and OK listeners differ:
     * reset on cancel, save on OK.
     */
    final void showDiscountEditDialog() {
        discountEditDialog = new AlertDialog.Builder(this).create();
        discountEditDialog.show();
        discountEditDialog.setCancelable(false);
        Window window = discountEditDialog.getWindow();
        window.setContentView(R.layout.dialog_discount_tip);
        TextView dialogTip = (TextView) window.findViewById(R.id.login_dialog_tip_tv);
        EditText discountEt = (EditText) window.findViewById(R.id.discount_et);
        TextView dialogCancle = (TextView) window.findViewById(R.id.login_dialog_cancle);
        TextView dialogOk = (TextView) window.findViewById(R.id.login_dialog_login);
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        int hei = 80;
        int screeWeith = display.getWidth() - hei;
        int screeHeigth = display.getHeight();
        WindowManager.LayoutParams p = discountEditDialog.getWindow().getAttributes();
        p.width = screeWeith;
        discountEditDialog.getWindow().setAttributes(p);
        discountEditDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        discountEditDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        dialogCancle.setOnClickListener(new OnOfferGoodsDetailResetListener(this));
        EditTextUtils.limitAmountInput(discountEt);
        dialogOk.setOnClickListener(new OnOfferGoodsDetailDiscountSaveListener(this, discountEt));
    }
    /**
     * Strips trailing zeros only when a dot appears after position 0. "8.50" becomes "8.5" and
     * "8.00" becomes "8." then "8", while "80" has no dot and stays "80".
     */
    String trimTrailingZeros(String text) {
        if (text.indexOf(".") > 0) {
            // The lazy quantifier still reaches the end of the string, so the first match is the
            // whole run of trailing zeros.
            text = text.replaceAll("0+?$", "");// 去掉后面无用的零
            text = text.replaceAll("[.]$", "");// 如小数点后面全是零则去掉小数点
        }
        return text;
    }

    /**
     * True only while showGoods runs.
     */
    boolean updatingUi;
    /**
     * 推荐的值
     */
    String recommendValue;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows 1 and 2 leave the popup showing while their dialog opens; rows 0 and 3 dismiss it.
        switch (position) {
            case 0:
                // Each pending value that is non-null replaces the goods field, so the edit screen
                // gets switch changes not yet in goods; null keeps the goods' value.
                goods.recommend = (recommendValue == null ? goods.recommend : recommendValue);
                goods.discount = (discountValue == null ? goods.discount : discountValue );
                goods.discount_num = (discountNumValue == null ? goods.discount_num : discountNumValue);
                goods.card = (cardValue == null ? goods.card : cardValue);
                Intent i = new Intent();
                i.setClass(this, MyShopModifyGoodsActivity.class);
                i.putExtra("extra:goods_item", goods);
                i.putExtra("extra:shop_item", shop);
                // Request code 123 is what onActivityResult matches to reload after an edit.
                startActivityForResult(i, 123);
                popupMenu.dismiss();
                break;
            case 1:
                showDeleteDialog();
                break;
            case 2:
                showShelveDialog();
                break;
            case 3:
                // 跳转分享页面
                Intent shareIntent = new Intent(this, ShareGoodsDetailActivity.class);
                shareIntent.putExtra("extra:share_url", "");
                // The share extras are taken from the current goods: logo, name and content, with
                // share type 0.
                shareIntent.putExtra("extra:share_image_url", goods.logo);
                shareIntent.putExtra("extra:share_title", goods.goods_name);
                shareIntent.putExtra("extra:share_content", goods.goods_content);
                shareIntent.putExtra("extra:share_type", 0);
                startActivity(shareIntent);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                popupMenu.dismiss();
                break;

            default:
                break;
        }
    }

    boolean isDiscountGoods;

}
