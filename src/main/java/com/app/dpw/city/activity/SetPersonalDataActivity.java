/*
 * Profile set-up screen where the user picks an avatar, nickname and sex, then enters
 * MainActivity. The avatar button opens a bottom popup whose buttons start the camera or gallery
 * through CropPhotoHelper. onActivityResult crops either source to 360 x 360 and hands the crop
 * result to cropListener. Nickname and sex are edited in separate screens started for requests 135
 * and 136, and the returned values are copied into the text views. Entering needs authenticated,
 * which only a RESULT_OK reply to request 97 sets; otherwise a real-name dialog is shown.
 */
package com.app.dpw.city.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.contacts.activity.MainActivity;
import com.app.dpw.api.AvatarBiz;
import com.app.dpw.setting.activity.SettingModifyNickNameActivity;
import com.app.dpw.setting.activity.SettingModifySexActivity;
import com.app.library.utils.DialogUtils;
import com.app.dpw.utils.cropPhoto.CropPhotoHelper;
import com.app.dpw.widget.BottomPopupWindow;
import com.app.dpw.widget.CircleImageView;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ImageLoader;

import java.io.File;

public class SetPersonalDataActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Built in initHeadPopup; its three buttons share this activity's onClick, so their ids must
     * stay distinct from the screen's own clickable ids.
     */
    BottomPopupWindow headIconPopup;

    /**
     * Created in initData with an AvatarUploadCallback that holds this activity.
     */
    AvatarBiz uploadPresenter;

    /**
     * Handed to CropPhotoHelper.handleCropResult when request 69 comes back with RESULT_OK.
     */
    CropPhotoHelper.CropCallback cropListener = new CropPhotoCallback(this);

    /**
     * Last sex value returned for request 136; sexTv shows the same string.
     */
    String sex;


    CircleImageView headImage;

    private TextView nicknameTv;
    private TextView sexTv;

    private ImageLoader imageLoader;

    private TextView takePhotoTv;
    private TextView selectPhotoTv;
    private TextView cancelTv;

    /**
     * Starts false and is set true only by a RESULT_OK reply to request 97. It decides whether
     * enter_tv leads on or opens the dialog.
     */
    private boolean authenticated;
    /**
     * 实名认证提示Dialog
     */
    private Dialog authDialog;


    @Override
    protected void initContent(Bundle savedInstanceState, String title) {
        setContentView(R.layout.set_personal_data_activity);
    }

    @Override
    protected void initViews() {
        headImage =  (CircleImageView) findViewById(R.id.head_iv);
        // Transparent border, so the round avatar is drawn without a visible ring.
        headImage.setBorderColor(getResources().getColor(R.color.transparent));
        nicknameTv = (TextView) findViewById(R.id.nickname_tv);
        sexTv = (TextView) findViewById(R.id.sex_tv);

        // All four screen views route to the single onClick below.
        findViewById(R.id.upload_head_ll).setOnClickListener(this);
        findViewById(R.id.change_nickname_rl).setOnClickListener(this);
        findViewById(R.id.change_sex_rl).setOnClickListener(this);
        findViewById(R.id.enter_tv).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        imageLoader = new ImageLoader(this);
        // The error drawable is set before the display call so it is already in place when that
        // call runs.
        imageLoader.setErrorResId(R.drawable.mine_defalut_head_ic);
        imageLoader.display("", headImage, null, false, false);
        // Must run before upload_head_ll can be tapped, because onClick uses headIconPopup
        // directly.
        initHeadPopup();
        initUploadPresenter();
    }

    @Override
    public void onClick(View v) {
        // One handler serves both the screen's views and the popup's buttons, told apart by view
        // id.
        switch (v.getId()) {
            case R.id.cancel_tv:
                headIconPopup.dismiss();
                break;
            case R.id.enter_tv:
                if (authenticated) {
                    // finish follows the jump, so pressing back in MainActivity does not return
                    // here; without authentication the screen stays open.
                    openActivity(MainActivity.class);
                    finish();
                } else {
                    showAuthDialog();
                }
                break;
            case R.id.upload_head_ll:
                headIconPopup.show(v);
                break;
            case R.id.change_nickname_rl:
                String nickname = nicknameTv.getText().toString();
                Bundle nicknameArgs = new Bundle();
                // The current text is sent under extra:nickname so the editor opens with it.
                nicknameArgs.putString("extra:nickname", TextUtils.isEmpty(nickname) ? "" : nickname);
                Intent nicknameIntent = new Intent(SetPersonalDataActivity.this, SettingModifyNickNameActivity.class);
                nicknameIntent.putExtras(nicknameArgs);
                // Request 135 is matched in onActivityResult, which reads extra:nickname back.
                startActivityForResult(nicknameIntent, 135);
                break;
            case R.id.change_sex_rl:
                String selectSex = sexTv.getText().toString().trim();
                Intent sexIntent = new Intent(SetPersonalDataActivity.this, SettingModifySexActivity.class);
                sexIntent.putExtra("extra:select_sex", selectSex);
                // Request 136 pairs with the sex case in onActivityResult, which reads extra:sex.
                startActivityForResult(sexIntent, 136);
                break;
            case R.id.take_photo:
                CropPhotoHelper.takePhoto(this);
                // The popup closes right after capture starts; the photo arrives later in
                // onActivityResult.
                headIconPopup.dismiss();
                break;
            case R.id.select_photo:
                CropPhotoHelper.pickLocalPhoto(this);
                headIconPopup.dismiss();
                break;
            default:
                break;
        }
    }

    private void initUploadPresenter() {
        uploadPresenter = new AvatarBiz(new AvatarUploadCallback(this));
    }


    private void initHeadPopup() {
        View popupView = LayoutInflater.from(this).inflate(R.layout.setting_popup_head_icon, null);
        headIconPopup = new BottomPopupWindow(this, popupView);
        takePhotoTv = (TextView) popupView.findViewById(R.id.take_photo);
        selectPhotoTv = (TextView) popupView.findViewById(R.id.select_photo);
        cancelTv = (TextView) popupView.findViewById(R.id.cancel_tv);
        takePhotoTv.setOnClickListener(this);
        selectPhotoTv.setOnClickListener(this);
        cancelTv.setOnClickListener(this);
        // Touches on the popup's root view go to SetPersonalDataTouchListener, which holds this
        // activity.
        popupView.setOnTouchListener(new SetPersonalDataTouchListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK replies are handled. Any other result, such as backing out of the
        // nickname editor, leaves every field unchanged.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case 1:
                        // The camera result is read from CropPhotoHelper.photoPath, not from
                        // data. Both sources are cropped to 360 x 360.
                        CropPhotoHelper.cropImage(Uri.fromFile(new File(CropPhotoHelper.photoPath)), this, 360, 360);
                        break;
                    case 0:
                        // The gallery case takes the picked Uri from data, unlike the camera case
                        // above.
                        CropPhotoHelper.cropImage(data.getData(), this, 360, 360);
                        break;
                    case 69:
                        // Result 69 carries the cropped image; cropListener receives it through
                        // handleCropResult.
                        CropPhotoHelper.handleCropResult(data, this, cropListener);
                        break;
                    case 96:
                        // Request 96 is reached only when the result code is RESULT_OK, because it
                        // sits inside that branch.
                        CropPhotoHelper.handleCropError(data, this);
                        break;
                    case 97:
                        // This is the only place authenticated becomes true, so the next enter_tv
                        // tap opens MainActivity.
                        authenticated = true;
                        break;
                    case 135:
                        // The value is read under the same key it was sent with in the launch
                        // bundle.
                        String nickname = data.getExtras().getString("extra:nickname");
                        nicknameTv.setText(nickname);
                        break;
                    case 136:
                        // Both the sex field and the label are updated from the returned extra.
                        sex = data.getExtras().getString("extra:sex");
                        sexTv.setText(sex);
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
     * 弹出实名认证得提示Dialog
     */
    private void showAuthDialog() {
        // The dialog is built on first use and reused on later taps, so it and its button
        // listeners keep this activity for the dialog's lifetime.
        if (authDialog == null) {
            authDialog = new DialogUtils.AlertDialogBuilder(this).setTitle("实名认证").setMessage("实名认证后您将拥有更多的特权，是否立即实名认证？")
                    .setPositiveButton(R.string.zjz_goto_authenticate, new RealNameDialogListener(this))
                    .setNegativeButton(R.string.zjz_refuse, new ReturnToMainClickListener(this))
                    .create();
        }
        authDialog.show();
    }
}
