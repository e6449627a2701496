/*
 * Provides the form for creating or editing a personal business card. An extra picks the mode: 1
 * edits a passed card and prefills the fields, 2 creates a new one. On save, validateInput copies
 * the trimmed inputs into fields, then MemcardRequest with SaveCardCallback sends an edit or an
 * add. The saving flag blocks repeat taps. The photo flow goes from PhotoSourceDialog to a gallery
 * (0) or camera (1) result, then a 360x360 crop through CropPhotoHelper, with the result (69)
 * going to CardPhotoCropCallback. Education is picked on SettingSelectEduActivity and returned
 * under code 141.
 */
package com.app.dpw.setting.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.common.PhotoSourceDialog;
import com.app.dpw.setting.account.MemcardRequest;
import com.app.dpw.setting.bean.BusinessCardBean;
import com.app.dpw.shop.request.AlbumUploadApi;
import com.app.dpw.utils.EmailValidator;
import com.app.dpw.utils.cropPhoto.CropPhotoHelper;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.DialogUtils;
import com.app.library.utils.ImageLoader;
import com.app.library.utils.ToastUtils;

import java.io.File;

/**
 * 新建个人名片
 */
public class SettingCreateBusinessCardActivity extends BaseActivity implements View.OnClickListener {
    private EditText nameEt, phoneEt, emailEt, companyEt, groupEt, signEt;
    private TextView eduTv, eduHintTv, titleTv;
    ImageView photoIv;
    /**
     * Records the source passed to openPhotoPicker; it is -1 until the picker is first opened.
     */
    int pickSource = -1;
    private ImageLoader imageLoader;
    private Dialog loadingDialog;
    AlbumUploadApi uploader;
    BusinessCardBean card;
    int editMode;
    /**
     * The text fields are filled by validateInput just before a save; photoUrl is set elsewhere
     * and is empty until a photo is uploaded.
     */
    String photoUrl, sign, group, company, edu, phone, name, email;
    MemcardRequest cardService;
    CropPhotoHelper.CropCallback cropCallback = new CardPhotoCropCallback(this);

    @Override
    protected void initContent(final Bundle savedInstanceState, final String title) {
        setContentView(R.layout.setting_create_business_card_activity);
    }

    @Override
    protected void initViews() {
        titleTv = (TextView) findViewById(R.id.title_tv);
        nameEt = (EditText) findViewById(R.id.name_et);
        phoneEt = (EditText) findViewById(R.id.phone_et);
        emailEt = (EditText) findViewById(R.id.email_et);
        eduTv = (TextView) findViewById(R.id.edu_tv);
        eduHintTv = (TextView) findViewById(R.id.edu_hint_tv);
        companyEt = (EditText) findViewById(R.id.commpany_et);
        groupEt = (EditText) findViewById(R.id.group_et);
        signEt = (EditText) findViewById(R.id.sign_et);
        photoIv = (ImageView) findViewById(R.id.photo_iv);

        findViewById(R.id.save_tv).setOnClickListener(this);
        findViewById(R.id.edu_rela).setOnClickListener(this);
        photoIv.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        imageLoader = new ImageLoader(this);
        Bundle extra = getIntent().getExtras();
        if (extra != null) {
            // Defaults to 1 (edit) when the bundle lacks the key. With no extras at all, editMode
            // stays 0 and save sends no request.
            editMode = extra.getInt("extra:edit_business_card", 1);
            card = extra.getParcelable("extra:business_card_detail");
            // The form is prefilled only when editing and a card was actually passed.
            if (editMode == 1 && card != null) {
                showCard();
            }
            if (editMode == 1) {
                titleTv.setText("编辑个人名片");
            } else if (editMode == 2) {
                titleTv.setText("新建个人名片");
            }
        }
        uploader = new AlbumUploadApi(new AlbumCallback(this));
        cardService = new MemcardRequest(new SaveCardCallback(this));
    }

    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.save_tv:
                if (validateInput()) {
                    // The guard comes after validation, so invalid input never sets saving. Once
                    // set, later taps return at once.
                    if (saving) {
                        return;
                    }
                    saving = true;
                    if (editMode == 1) {
                        cardService.editMemcard(card.id, name, phone, email, edu, company, group, sign, photoUrl);
                    } else if (editMode == 2) {
                        cardService.addMemcard(name, phone, email, edu, company, group, sign, photoUrl);
                    }
                }
                break;
            case R.id.photo_iv:
                // A new photo can be picked only while photoUrl is empty; otherwise the user is
                // told to save first.
                if (TextUtils.isEmpty(photoUrl)) {
                    openPhotoPicker(1);
                } else {
                    ToastUtils.show(this, "请先保存照片");
                }
                break;
            case R.id.edu_rela:// 选择学历
                openActivityForResult(SettingSelectEduActivity.class, 141);
                break;
        }
    }

    private void showCard() {
        if (card.avatar != null) {
            imageLoader.displayImage(card.avatar, photoIv);
        }
        nameEt.setText(card.name == null ? "" : card.name);
        companyEt.setText(card.company_name == null ? "" : card.company_name);
        phoneEt.setText(card.phone == null ? "" : card.phone);
        emailEt.setText(card.email == null ? "" : card.email);
        if (card.edu_background == null) {
            eduTv.setText("");
            eduHintTv.setText("请选择");
        } else {
            eduTv.setText(card.edu_background);
            eduHintTv.setText("");
        }
        groupEt.setText(card.organize_name == null ? "" : card.organize_name);
        signEt.setText(card.description == null ? "" : card.description);
    }

    /**
     * Checks run in order: name, phone, education, then email. The first failure shows a toast and
     * returns false, leaving only the fields read so far updated. Email is optional but must pass
     * EmailValidator when given, e.g. "" passes and "abc" fails.
     */
    final boolean validateInput() {
        boolean validate = false;
        name = nameEt.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show(this, "请填写姓名");
            return validate;
        }
        phone = phoneEt.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(this, "请填写电话号码");
            return validate;
        }
        // Education is read from eduTv, which only showCard or the 141 result sets, so an unchosen
        // education blocks saving.
        edu = eduTv.getText().toString().trim();
        if (TextUtils.isEmpty(edu)) {
            ToastUtils.show(this, "请选择学历");
            return validate;
        }
        email = emailEt.getText().toString().trim();
        if (!TextUtils.isEmpty(email) && !EmailValidator.isEmail(email)) {
            ToastUtils.show(this, "邮箱格式不正确，请重新填写");
            return validate;
        }
        company = companyEt.getText().toString().trim();
        group = groupEt.getText().toString().trim();
        sign = signEt.getText().toString().trim();
        if (editMode == 2) {
        }
        validate = true;
        return validate;
    }

    private void openPhotoPicker(int source) {
        pickSource = source;
        PhotoSourceDialog dlg = new PhotoSourceDialog(this);
        String title = "";
        // The dialog is shown with false and an empty title.
        dlg.showDialog(false, title);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK is ignored, so a cancelled pick or crop leaves the form
        // as it was.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 0:// 裁剪头像
                        // 从相册选取
                        Uri uri = data.getData();
                        // The gallery's content URI is cropped to a 360x360 square.
                        CropPhotoHelper.cropImage(uri, this, 360, 360);
                        break;
                    case 1:
                        // 1: camera capture, so the file at photoPath is cropped to 360x360.
                        CropPhotoHelper.cropImage(Uri.fromFile(new File(CropPhotoHelper.photoPath)),
                                this, 360, 360);
                        break;
                    case 69:
                        // Code 69 carries the cropped image to cropCallback, and code 96 carries a
                        // crop error to CropPhotoHelper.
                        CropPhotoHelper.handleCropResult(data, this, cropCallback);
                        break;
                    case 96:
                        CropPhotoHelper.handleCropError(data, this);
                        break;
                    case 141:// 选择学历返回
                        String chooseEdu = data.getStringExtra("extra:choose_edu");
                        // A null choice resets the field to empty and shows the "请选择" hint again.
                        if (chooseEdu == null) {
                            eduTv.setText("");
                            eduHintTv.setText("请选择");

                        } else {
                            eduTv.setText(chooseEdu);
                            eduHintTv.setText("");
                        }
                        break;
                }
                break;
        }
    }

    final void showLoadingDialog() {
        // Created once on first use and reused afterwards.
        if (loadingDialog == null) {
            loadingDialog = DialogUtils.createLoadingDialog(this, "文件上传中，请稍后...");
        }
        // Guards against showing an already visible dialog again.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    final void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void actionFinish(final View view) {
        // The title-bar back action goes through onBackPressed, so it gets the same save prompt.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The prompt appears only when photoUrl is non-empty. "是" goes to SaveConfirmListener and
        // "否" to ExitDialogListener; otherwise normal back handling runs.
        if (!TextUtils.isEmpty(photoUrl)) {
            new DialogUtils.AlertDialogBuilder(this).setTitle("提醒")
                    .setMessage("是否保存个人相册的修改？").setPositiveButton("是", new SaveConfirmListener(this))
                    .setNegativeButton("否", new ExitDialogListener(this)).create().show();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Set on save and checked at the next save tap; this class never clears it.
     */
    boolean saving = false;

}
