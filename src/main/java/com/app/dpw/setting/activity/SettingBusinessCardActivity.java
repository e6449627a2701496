/*
 * Shows one member's business card and offers edit, delete and share through a drop-down popup.
 * The member id comes from the intent; a missing or empty id means the viewer's own card. The card
 * is requested through MemcardInfoRequest with BusinessCardCallback, and bindCard fills the views
 * from the card field. Edit and create both open SettingCreateBusinessCardActivity with request
 * code 140, and an OK result for 140 requests the card again. Delete asks for confirmation first;
 * deleteCard then sends the card id through DelMemcardRequest with CardDeleteCallback.
 */
package com.app.dpw.setting.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.city.bean.CityAddressListBean;
import com.app.dpw.session.ConfigPrefs;
import com.app.dpw.setting.account.DelMemcardRequest;
import com.app.dpw.setting.account.MemcardInfoRequest;
import com.app.dpw.setting.bean.BusinessCardBean;
import com.app.dpw.shop.activity.ShareGoodsDetailActivity;
import com.app.library.utils.DialogUtils;
import com.app.dpw.widget.moments.RoundCornerImageView;
import com.app.library.activity.BaseFragmentActivity;
import com.app.library.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人名片
 */
public class SettingBusinessCardActivity extends BaseFragmentActivity implements View.OnClickListener {
    ImageView settingIv, qrIv;
    TextView createNewTv, tipTv;
    RelativeLayout nodataRela, cardRela;
    private RoundCornerImageView headIv;
    private TextView nameTv, companyTv, phoneTv, emailTv, eduTv, groupTv, leafTv;
    private List<CityAddressListBean> cityAddressList = new ArrayList<>();
    /**
     * bindCard reads its fields and expects it loaded; edit, share and deleteCard skip a null card.
     */
    BusinessCardBean card;
    ImageLoader imageLoader;
    private PopupWindow popupWindow;
    MemcardInfoRequest cardRequest;
    private DelMemcardRequest cardDeleter;
    /**
     * Null when the intent has no "extra:member_id"; isEditable treats that as the viewer's own
     * card.
     */
    String memberId;

    @Override
    protected void initContent(final Bundle savedInstanceState, final String title) {
        setContentView(R.layout.setting_personal_card_activity);
    }

    @Override
    protected void initViews() {
        nodataRela = (RelativeLayout) findViewById(R.id.nodata_rela);
        cardRela = (RelativeLayout) findViewById(R.id.card_rela);
        createNewTv = (TextView) findViewById(R.id.create_new_tv);
        tipTv = (TextView) findViewById(R.id.tip_tv);
        settingIv = (ImageView) findViewById(R.id.setting_iv);

        headIv = (RoundCornerImageView) findViewById(R.id.head_iv);
        qrIv = (ImageView) findViewById(R.id.Qr_iv);
        nameTv = (TextView) findViewById(R.id.name_tv);
        companyTv = (TextView) findViewById(R.id.company_tv);
        phoneTv = (TextView) findViewById(R.id.phone_tv);
        emailTv = (TextView) findViewById(R.id.email_tv);
        eduTv = (TextView) findViewById(R.id.edu_tv);
        groupTv = (TextView) findViewById(R.id.group_tv);
        leafTv = (TextView) findViewById(R.id.leaf_tv);

        settingIv.setOnClickListener(this);
        createNewTv.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        memberId = getIntent().getStringExtra("extra:member_id");
        imageLoader = new ImageLoader(this);
        cardRequest = new MemcardInfoRequest(new BusinessCardCallback(this));
        // The card request is sent before the popup is built. The popup only needs memberId, which
        // is already read.
        cardRequest.requestMemcardInfo(memberId);
        cardDeleter = new DelMemcardRequest(new CardDeleteCallback(this));
        // initPopup must run after memberId is set, because it decides edit and delete visibility
        // once from isEditable.
        initPopup();
    }

    final boolean isEditable() {
        // Example: memberId null or "" gives true; memberId equal to the stored user's member_id
        // gives true; any other id, such as another member's, gives false.
        if ((!TextUtils.isEmpty(memberId) && memberId.equals(ConfigPrefs.getInstance().getUserInfo().member_id))
                || TextUtils.isEmpty(memberId)) {
            // 自己的名片可以编辑
            return true;
        } else {
            // 别人的名片不可以编辑
            return false;
        }
    }

    final void bindCard() {
        // A null avatar shows the placeholder drawable. An empty but non-null string is still
        // passed to the loader.
        if (card.avatar != null) {
            imageLoader.displayImage(card.avatar, headIv);
        } else {
            headIv.setImageResource(R.drawable.icon_exppicture);
        }
        // With no QR code, qrIv keeps whatever image it already had.
        if (card.qrcode != null) {
            imageLoader.displayImage(card.qrcode, qrIv);
        }
        // Each text field falls back to "未填写" when it is null or empty.
        nameTv.setText(TextUtils.isEmpty(card.name) ? "未填写" : card.name);
        companyTv.setText(TextUtils.isEmpty(card.company_name) ? "未填写" : card.company_name);
        phoneTv.setText(TextUtils.isEmpty(card.phone) ? "未填写" : card.phone);
        emailTv.setText(TextUtils.isEmpty(card.email) ? "未填写" : card.email);
        eduTv.setText(TextUtils.isEmpty(card.edu_background) ? "未填写" : card.edu_background);
        groupTv.setText(TextUtils.isEmpty(card.organize_name) ? "未填写" : card.organize_name);
        leafTv.setText(TextUtils.isEmpty(card.description) ? "未填写" : card.description);
    }

    private void initPopup() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View container = inflater.inflate(R.layout.card_setting_popup, null, false);
        // The last argument makes the popup non-focusable.
        popupWindow = new PopupWindow(container, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, false);
        // A background drawable is set together with outside-touchable so that taps outside the
        // popup dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        RelativeLayout editRl = (RelativeLayout) container.findViewById(R.id.edit_rl);
        RelativeLayout deleteRl = (RelativeLayout) container.findViewById(R.id.delete_rl);
        View shareRl = container.findViewById(R.id.share_rl);

        editRl.setOnClickListener(this);
        deleteRl.setOnClickListener(this);
        shareRl.setOnClickListener(this);
        // Visibility is fixed when the popup is created. Share stays visible for everyone; edit
        // and delete show only for an editable card.
        if (isEditable()) {
            editRl.setVisibility(View.VISIBLE);
            deleteRl.setVisibility(View.VISIBLE);
        } else {
            editRl.setVisibility(View.GONE);
            deleteRl.setVisibility(View.GONE);
        }
    }

    private void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    private boolean isPopupShowing() {
        if (popupWindow != null && popupWindow.isShowing()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.setting_iv:
                // Makes the settings icon a toggle: a tap while the popup shows only dismisses it.
                if (isPopupShowing()) {
                    popupWindow.dismiss();
                    return;
                }
                popupWindow.showAsDropDown(settingIv);
                break;
            case R.id.edit_rl:
                if (card == null) {
                    dismissPopup();
                    break;
                }
                Bundle bundle = new Bundle();
                bundle.putParcelable("extra:business_card_detail", card);
                // Mode 1 means edit and travels with the card parcelable. Request code 140 is the
                // one onActivityResult matches to reload.
                bundle.putInt("extra:edit_business_card", 1);
                openActivityForResultWithBundle(SettingCreateBusinessCardActivity.class, bundle, 140);
                dismissPopup();
                break;
            case R.id.delete_rl:
                // The popup closes right after the dialog opens, whatever is chosen. A confirmed
                // delete goes to ConfirmDialogListener, and deleteCard skips a null card.
                new DialogUtils.AlertDialogBuilder(this).setTitle("删除")
                        .setMessage("是否确认删除名片").setPositiveButton(R.string.yes, new ConfirmDialogListener(this))
                        .setNegativeButton(R.string.cancel, new DismissDialogListener(this)).create().show();
                dismissPopup();
                break;
            case R.id.share_rl:
                if (card == null) {
                    dismissPopup();
                    break;
                }
                Intent intent = new Intent(this, ShareGoodsDetailActivity.class);
                intent.putExtra("extra:share_type", 6);
                // The share id is memberId as received, while the image and title come from the
                // loaded card.
                intent.putExtra("extra:share_id", memberId);
                intent.putExtra("extra:share_url", "");
                intent.putExtra("extra:share_image_url", card.avatar);
                intent.putExtra("extra:share_title", card.name);
                intent.putExtra("extra:share_content", "");
                startActivity(intent);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                dismissPopup();
                break;
            case R.id.create_new_tv:
                bundle = new Bundle();
                // Mode 2 means create, so no card is passed and the edit screen starts empty.
                bundle.putInt("extra:edit_business_card", 2);
                openActivityForResultWithBundle(SettingCreateBusinessCardActivity.class, bundle, 140);
                break;
        }
    }

    final void deleteCard() {
        if (card != null) {
            // Deletion is keyed by the id of the loaded card.
            cardDeleter.deleteMemcard(card.id);
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Only RESULT_OK with request code 140 reloads; a cancelled edit or any other code leaves
        // the shown card unchanged.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 140:// 修改名片返回
                        cardRequest.requestMemcardInfo(memberId);
                        break;
                }
                break;
        }
    }
}
