/*
 * Profile hub. It loads the user's data through MyIndexRequest and shows the avatar, nickname,
 * gender and verification status; links to the related edit screens; and runs the avatar change
 * flow. The profile result goes to PersonalDataUserListener. userInfo stays null until it is set
 * from outside this class, and while it is null the nickname, gender and real-name entries do
 * nothing. For the avatar, a popup offers camera or gallery through CropPhotoHelper,
 * onActivityResult sends those results into cropping, and the crop result goes to cropCallback.
 */
package com.app.dpw.setting.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.contacts.activity.RongAlbumActivity;
import com.app.dpw.api.AvatarBiz;
import com.app.dpw.api.MyIndexRequest;
import com.app.dpw.bean.MyIndexBean;
import com.app.dpw.city.activity.CityManageGoodsAddressActivity;
import com.app.dpw.group.activity.GroupMyFileActivity;
import com.app.dpw.shop.activity.MemberCardActivity;
import com.app.dpw.utils.cropPhoto.CropPhotoHelper;
import com.app.dpw.widget.BottomPopupWindow;
import com.app.library.activity.BaseFragmentActivity;
import com.app.library.utils.ImageLoader;
import com.app.library.utils.ToastUtils;

import java.io.File;

/**
 * 个人资料主界面
 */

public class SettingPersonalDataActivity extends BaseFragmentActivity implements OnClickListener {

    ImageView headIv;
    private TextView nicknameTv;
    private TextView sexTv;
    private TextView authTv;
    private MyIndexRequest realNamePresenter;
    /**
     * Null until set from outside this class. refreshUserInfo and the edit entries check it before
     * use.
     */
    MyIndexBean userInfo;
    private ImageLoader imageLoader;
    private RelativeLayout changeSexRela;
    private TextView modifyHeadIconTv;
    BottomPopupWindow popup;
    private TextView takePhotoTv;
    private TextView selectPhotoTv;
    private TextView cancelTv;
    AvatarBiz userInfoPresenter;
    /**
     * Built when the activity object is created, so it is ready before any crop result arrives.
     */
    CropPhotoHelper.CropCallback cropCallback = new AvatarCropListener(this);

    @Override
    protected void initContent(Bundle savedInstanceState, String title) {
        setContentView(R.layout.setting_personal_data_activity);
    }

    @Override
    protected void initViews() {
        headIv = (ImageView) findViewById(R.id.head_iv);
        nicknameTv = (TextView) findViewById(R.id.nickname_tv);
        sexTv = (TextView) findViewById(R.id.sex_tv);
        authTv = (TextView) findViewById(R.id.auth_tv);
        modifyHeadIconTv = (TextView) findViewById(R.id.modify_head_icon);
        changeSexRela = (RelativeLayout) findViewById(R.id.change_sex_rela);
        findViewById(R.id.change_nickname_rela).setOnClickListener(this);
        findViewById(R.id.change_goods_rela).setOnClickListener(this);
        findViewById(R.id.real_name_rela).setOnClickListener(this);
        findViewById(R.id.business_card_rela).setOnClickListener(this);
        findViewById(R.id.my_album_rela).setOnClickListener(this);
        findViewById(R.id.my_card_rela).setOnClickListener(this);
        findViewById(R.id.my_file_rela).setOnClickListener(this);
        headIv.setOnClickListener(this);
        modifyHeadIconTv.setOnClickListener(this);
        changeSexRela.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        imageLoader = new ImageLoader(this);
        // Shown whenever the avatar image fails to load.
        imageLoader.setErrorResId(R.drawable.mine_defalut_head_ic);
        realNamePresenter = new MyIndexRequest(new PersonalDataUserListener(this));
        // First load of the profile. The load is repeated when a screen opened with request code
        // 256 returns OK.
        realNamePresenter.getClient();
        initPopup();
        initUserInfoPresenter();
    }

    private void initUserInfoPresenter() {
        userInfoPresenter = new AvatarBiz(new AvatarSaveListener(this));
    }

    /**
     * Maps gender codes 0/1/2 to labels, and auth codes 0-3 to labels, with colours for 1 and 3.
     * An unknown code leaves the previous text in place. gender and auth must be non-null, because
     * equals is called on them.
     */
    final void refreshUserInfo() {
        if (userInfo != null) {
            imageLoader.display(userInfo.avatar_thumb, headIv, null, false, false);
            if (userInfo.gender.equals("0")) {
                sexTv.setText("保密");
            } else if (userInfo.gender.equals("1")) {
                sexTv.setText("男");
            } else if (userInfo.gender.equals("2")) {
                sexTv.setText("女");
            }
            nicknameTv.setText(userInfo.nickname);
            if (userInfo.auth.equals("0")) {
                authTv.setText("未审核");
            } else if (userInfo.auth.equals("1")) {
                authTv.setText("已审核");
                authTv.setTextColor(getResources().getColor(R.color.oa_blue_normal));
            } else if (userInfo.auth.equals("2")) {
                authTv.setText("等待审核");
            } else if (userInfo.auth.equals("3")) {
                authTv.setText("审核未通过");
                authTv.setTextColor(getResources().getColor(R.color.red));
            }
        }
    }

    private void initPopup() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.setting_popup_head_icon, null);
        popup = new BottomPopupWindow(this, contentView);
        takePhotoTv = (TextView) contentView.findViewById(R.id.take_photo);
        selectPhotoTv = (TextView) contentView.findViewById(R.id.select_photo);
        cancelTv = (TextView) contentView.findViewById(R.id.cancel_tv);
        takePhotoTv.setOnClickListener(this);
        selectPhotoTv.setOnClickListener(this);
        cancelTv.setOnClickListener(this);
        contentView.setOnTouchListener(new PersonalDataTouchListener(this));
    }

    @Override
    public void onClick(View view) {
        // Only the nickname case uses this bundle.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.head_iv:
                if (popup != null) {
                    popup.show(view);
                }
                break;
            case R.id.cancel_tv:
                if (popup != null) {
                    popup.dismiss();
                }
                break;
            case R.id.modify_head_icon:
                if (popup != null) {
                    popup.show(view);
                }
                break;
            case R.id.change_nickname_rela:
                if (userInfo != null) {
                    Intent intent = new Intent(this, SettingModifyNickNameActivity.class);
                    bundle.putString("extra:nickname", userInfo.nickname);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 256);
                }
                break;
            case R.id.change_sex_rela:
                if (userInfo != null) {
                    // Auth code "1" blocks the gender change with a toast.
                    if (userInfo.auth.equals("1")) {
                        ToastUtils.showToast(this, "实名用户不能更改性别");
                    } else {
                        // Passes the displayed label, not the code, so SettingModifySexActivity
                        // receives text such as 男.
                        String sex = sexTv.getText().toString().trim();
                        Intent intentSex = new Intent(this, SettingModifySexActivity.class);
                        intentSex.putExtra("extra:select_sex", sex);
                        startActivityForResult(intentSex, 143);
                    }
                }
                break;
            case R.id.change_goods_rela:
                openActivity(CityManageGoodsAddressActivity.class);
                break;
            case R.id.real_name_rela:
                if (userInfo != null) {
                    //跳转
                    Intent intent = new Intent(this, SettingRealNameActivity.class);
                    // Passes the raw auth and gender codes rather than their labels.
                    intent.putExtra("extra:check_result", userInfo.auth);
                    intent.putExtra("extra:sex", userInfo.gender);
                    startActivityForResult(intent, 256);
                }
                break;
            case R.id.business_card_rela:
                openActivity(SettingBusinessCardActivity.class);
                break;
            case R.id.my_album_rela:
                openActivity(RongAlbumActivity.class);
                break;
            case R.id.my_card_rela:
                Intent intent = new Intent(SettingPersonalDataActivity.this, MemberCardActivity.class);
                intent.putExtra("extra:comefrom", "SettingPersonalDataActivity");
                startActivity(intent);
                break;
            case R.id.my_file_rela:
                openActivity(GroupMyFileActivity.class);
                break;
            case R.id.take_photo:
                // popup is non-null here, because initPopup runs in initData before the popup can
                // be shown.
                CropPhotoHelper.takePhoto(this);
                popup.dismiss();
                break;
            case R.id.select_photo:
                CropPhotoHelper.pickLocalPhoto(this);
                if (popup != null) {
                    popup.dismiss();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled; cancelled or failed results are ignored.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case 143:
                        // data must be non-null for this request code. An empty sex extra leaves
                        // the label unchanged.
                        String sex = data.getStringExtra("extra:sex");
                        if (!TextUtils.isEmpty(sex)) {
                            sexTv.setText(sex);
                        }
                        break;
                    case 256:
                        realNamePresenter.getClient();
                        break;
                    case 1:
                        // Crops the file at CropPhotoHelper.photoPath to 360x360. Case 0 instead
                        // crops the URI carried in data.
                        CropPhotoHelper.cropImage(Uri.fromFile(new File(CropPhotoHelper.photoPath)), this, 360, 360);
                        break;

                    case 0:
                        CropPhotoHelper.cropImage(data.getData(), this, 360, 360);
                        break;

                    case 96:
                        // These two request codes pass data to CropPhotoHelper's error handler and
                        // result handler; the result handler reports through cropCallback.
                        CropPhotoHelper.handleCropError(data, this);
                        break;
                    case 69:
                        CropPhotoHelper.handleCropResult(data, this, cropCallback);
                        break;
                    default:
                        break;
                }
                break;
        }
    }
}
