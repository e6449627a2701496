/*
 * Drives a real-name verification screen. initData reads the stored sex code and the check result
 * from intent extras, shows one of four status panels, and builds the photo picker, the re-verify
 * popup and three requests. The ID photo goes from the picker through onActivityResult to
 * CropPhotoHelper, which sends the crop result to cropCallback. Sex is picked in
 * SettingModifySexActivity and returns under request code 136. submitRealName checks the form and
 * then shows a confirm dialog; its positive button goes to RealNameConfirmListener, and no request
 * is sent from within this class's own methods.
 */
package com.app.dpw.setting.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.api.MyIndexRequest;
import com.app.dpw.city.request.MemberAuthApi;
import com.app.dpw.common.PhotoSourceDialog;
import com.app.dpw.shop.request.AlbumUploadApi;
import com.app.library.utils.DialogUtils;
import com.app.dpw.utils.TitleBar;
import com.app.dpw.utils.cropPhoto.CropPhotoHelper;
import com.app.dpw.widget.BottomPopupWindow;
import com.app.dpw.widget.ClearLimitEditText;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ToastUtils;

import java.io.File;

public class SettingRealNameActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout unrealNameLl;
    private Button verifyBtn;
    private LinearLayout toRealNameLl;
    ClearLimitEditText inputName;
    EditText inputIdcardNumber;
    private TextView inputSex;
    ImageView identityCardPhoto;
    /**
     * submitRealName stops with a warning while this is null or empty.
     */
    String idCardPhotoPath;
    /**
     * Holds a sex code: "0" is shown as 女 and "1" as 男, both in showSex and in the request-136
     * result.
     */
    String sex;
    private Button submitVerify;
    private TextView verifyAgain;
    private PhotoSourceDialog photoPicker;
    private LinearLayout loadingLl;
    private LinearLayout checkFailLl;
    private LinearLayout checkedSuccessLl;
    private String checkResult;
    /**
     * Created when the field is initialised, so it exists before any crop result can arrive.
     */
    CropPhotoHelper.CropCallback cropCallback = new RealNameCropListener(this);

    /**
     * Built in initVerifyPopup. Tapping verify_again shows it, and both verify_cancel and
     * verify_sure dismiss it.
     */
    BottomPopupWindow verifyAgainPopup;
    private TextView verifyCancel;
    private TextView verifySure;

    AlbumUploadApi realNameRequest;
    MemberAuthApi idCheckRequest;

    private MyIndexRequest profileRequest;

    @Override
    protected void initViews() {
        unrealNameLl = (LinearLayout) findViewById(R.id.unreal_name_ll);
        toRealNameLl = (LinearLayout) findViewById(R.id.to_real_name_ll);
        loadingLl = (LinearLayout) findViewById(R.id.loading_ll);
        checkFailLl = (LinearLayout) findViewById(R.id.check_fail_ll);
        checkedSuccessLl = (LinearLayout) findViewById(R.id.checked_success_ll);

        verifyBtn = (Button) findViewById(R.id.verify_btn);
        inputName = (ClearLimitEditText) findViewById(R.id.input_name);
        inputIdcardNumber = (EditText) findViewById(R.id.input_idcard_number);
        identityCardPhoto = (ImageView) findViewById(R.id.identity_card_photo);
        submitVerify = (Button) findViewById(R.id.submit_verify);
        verifyAgain = (TextView) findViewById(R.id.verify_again);
        inputSex = (TextView) findViewById(R.id.input_sex);

        inputSex.setOnClickListener(this);
        verifyBtn.setOnClickListener(this);
        identityCardPhoto.setOnClickListener(this);
        submitVerify.setOnClickListener(this);
        verifyAgain.setOnClickListener(this);
    }

    @Override
    protected void initContent(Bundle savedInstanceState, String title) {
        setContentView(R.layout.setting_real_name_activity);
        new TitleBar(this).setLeftIcon(R.drawable.nearby_back_ic).setLeftClickListener(this)
                .setTitleRes(R.string.real_name).getTitleBar();
    }

    @Override
    protected void initData() {
        sex = getIntent().getStringExtra("extra:sex");
        checkResult = getIntent().getStringExtra("extra:check_result");
        // A null or empty result skips the switch, and the panels keep their layout visibility. A
        // non-numeric string makes Integer.valueOf throw NumberFormatException. A number outside
        // 0–3 matches no case and changes nothing.
        if (!TextUtils.isEmpty(checkResult)) {
            switch (Integer.valueOf(checkResult)) {
                // Each case makes exactly one of the four status panels visible and hides the
                // other three. For example, "2" shows only loadingLl.
                case 0:
                    unrealNameLl.setVisibility(View.VISIBLE);
                    loadingLl.setVisibility(View.GONE);
                    checkFailLl.setVisibility(View.GONE);
                    checkedSuccessLl.setVisibility(View.GONE);
                    break;
                case 1:
                    unrealNameLl.setVisibility(View.GONE);
                    loadingLl.setVisibility(View.GONE);
                    checkFailLl.setVisibility(View.GONE);
                    checkedSuccessLl.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    unrealNameLl.setVisibility(View.GONE);
                    loadingLl.setVisibility(View.VISIBLE);
                    checkFailLl.setVisibility(View.GONE);
                    checkedSuccessLl.setVisibility(View.GONE);
                    break;
                case 3:
                    unrealNameLl.setVisibility(View.GONE);
                    loadingLl.setVisibility(View.GONE);
                    checkFailLl.setVisibility(View.VISIBLE);
                    checkedSuccessLl.setVisibility(View.GONE);
                    break;
            }
        }
        photoPicker = new PhotoSourceDialog(this);
        initVerifyPopup();
        // initRequests must run before the sex check below, because profileRequest.getClient()
        // needs profileRequest to be built already.
        initRequests();
        // Only null triggers the fetch. An empty sex string goes to showSex, which clears the
        // label.
        if (null == sex) {
            profileRequest.getClient();
        } else {
            showSex();
        }
    }

    /**
     * Each request gets a listener that holds this activity. Results come back through those
     * listeners, not through return values.
     */
    private void initRequests() {
        realNameRequest = new AlbumUploadApi(new RealNameUploadListener(this));
        idCheckRequest = new MemberAuthApi(new RealNameSubmitListener(this));

        profileRequest = new MyIndexRequest(new RealNameUserListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled. A cancelled picker, crop or sex screen is ignored.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 0:
                        // Request 0 delivers a content URI in data, and the image is cropped to
                        // 360 by 360.
                        CropPhotoHelper.cropImage(data.getData(),
                                SettingRealNameActivity.this, 360, 360);
                        break;
                    // Code 1 carries no URI, so the crop reads the file at
                    // CropPhotoHelper.photoPath.
                    case 1:
                        CropPhotoHelper.cropImage(Uri.fromFile(new File(
                                        CropPhotoHelper.photoPath)),
                                SettingRealNameActivity.this, 360, 360);
                        break;
                    case 69:
                        // The cropped result is handed to cropCallback through the helper.
                        CropPhotoHelper.handleCropResult(data,
                                SettingRealNameActivity.this,
                                cropCallback);
                        break;
                    case 96:
                        CropPhotoHelper.handleCropError(data,
                                SettingRealNameActivity.this);
                        break;
                    case 136:
                        // This result comes from the sex picker started in onClick with code 136.
                        // A name other than 女 or 男 keeps the old code but still replaces the
                        // label. An empty name changes nothing.
                        Bundle b = data.getExtras();
                        String SexName = b.getString("extra:sex");
                        if (!TextUtils.isEmpty(SexName)) {
                            if (SexName.equals("女"))
                                sex = "0";
                            else if (SexName.equals("男"))
                                sex = "1";
                            inputSex.setText(SexName);
                        }
                        break;
                }
                break;
        }
    }

    /**
     * A non-empty code other than "0" or "1" leaves the label as it is.
     */
    public void showSex() {
        if (TextUtils.isEmpty(sex)) {
            inputSex.setText("");
        } else if (sex.equals("0"))
            inputSex.setText("女");
        else if (sex.equals("1"))
            inputSex.setText("男");
    }

    private void initVerifyPopup() {
        // The view is inflated with no parent. Its two buttons send clicks to this activity, and
        // touches on the whole view go to RealNameTouchListener.
        View popupView = LayoutInflater.from(this).inflate(R.layout.setting_popup_verify_again, null);
        verifyAgainPopup = new BottomPopupWindow(this, popupView);
        verifyCancel = (TextView) popupView.findViewById(R.id.verify_cancel);
        verifySure = (TextView) popupView.findViewById(R.id.verify_sure);
        verifyCancel.setOnClickListener(this);
        verifySure.setOnClickListener(this);
        popupView.setOnTouchListener(new RealNameTouchListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // This activity is registered as the title bar's left click listener in initContent,
            // so a tap on left_iv closes the screen.
            case R.id.left_iv:
                finish();
                break;
            // Cancel only dismisses the popup. Confirming also swaps the failure panel for the
            // input form.
            case R.id.verify_cancel:
                verifyAgainPopup.dismiss();
                break;
            case R.id.verify_sure:
                verifyAgainPopup.dismiss();
                checkFailLl.setVisibility(View.GONE);
                toRealNameLl.setVisibility(View.VISIBLE);
                break;
            // Moves from the unverified panel to the input form.
            case R.id.verify_btn:
                unrealNameLl.setVisibility(View.GONE);
                toRealNameLl.setVisibility(View.VISIBLE);
                break;
            case R.id.input_sex:
                // The current label is passed along, and the chosen name comes back in
                // onActivityResult under request code 136.
                String sexName = inputSex.getText().toString().trim();
                Intent sexIntent = new Intent(SettingRealNameActivity.this, SettingModifySexActivity.class);
                sexIntent.putExtra("extra:select_sex", sexName);
                startActivityForResult(sexIntent, 136);
                break;
            case R.id.identity_card_photo:
                photoPicker.showDialog(false, null);
                break;
            case R.id.submit_verify:
                submitRealName();
                break;
            case R.id.verify_again:
                // The popup is anchored to the tapped view.
                verifyAgainPopup.show(v);
                break;
        }
    }

    /**
     * Runs its checks in a fixed order, and the first failure shows a toast and returns. Sex is
     * checked through the label text, not through `sex`. The ID number is checked only by length:
     * it must be 15 or 18 characters, so a 17-character entry is rejected while any 18 characters
     * pass. When every check passes, only the confirm dialog is shown.
     */
    private void submitRealName() {
        String nameStr = inputName.getText().toString();
        String idcardNumStr = inputIdcardNumber.getText().toString();
        String sexStr = inputSex.getText().toString();
        // condition judgement
        if (TextUtils.isEmpty(nameStr)) {
            ToastUtils.show(SettingRealNameActivity.this,
                    R.string.auth_name_empty_warning);
            return;
        } else if (TextUtils.isEmpty(idcardNumStr)) {
            ToastUtils.show(SettingRealNameActivity.this,
                    R.string.auth_idcardnum_empty_warning);
            return;
        } else if (TextUtils.isEmpty(sexStr)) {
            ToastUtils.show(SettingRealNameActivity.this,
                    "请选择性别");
            return;
        } else if (idcardNumStr.length() != 15
                && idcardNumStr.length() != 18) {
            ToastUtils.show(SettingRealNameActivity.this,
                    R.string.auth_idcardnum_length_wrong_warning);
            return;
        } else if (TextUtils.isEmpty(idCardPhotoPath)) {
            ToastUtils.show(SettingRealNameActivity.this,
                    R.string.auth_idcardimg_empty_warning);
            return;
        }
        // Both buttons get listeners that hold this activity. The actual submission is left to the
        // positive-button listener.
        new DialogUtils.AlertDialogBuilder(this)
                .setTitle("实名认证")
                .setMessage("实名认证后性别不可修改")
                .setPositiveButton(R.string.yes, new RealNameConfirmListener(SettingRealNameActivity.this))
                .setNegativeButton(R.string.cancel, new RealNameCancelListener(SettingRealNameActivity.this)).create()
                .show();
    }
}
