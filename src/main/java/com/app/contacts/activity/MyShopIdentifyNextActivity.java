/*
 * Second certification step. It collects licence and tax details and picture paths, then submits
 * them through StoreAuthStepTwo. Tapping a picture label records the slot in pickTarget and opens
 * PhotoSourceDialog. The chosen image comes back through onActivityResult, is cropped to 360x360
 * by CropPhotoHelper, and the crop output goes to cropCallback, a listener that holds this
 * activity. showUploadDialog and hideUploadDialog are package-visible and share a single progress
 * dialog.
 */
package com.app.contacts.activity;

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
import com.app.dpw.api.StoreAuthStepTwo;
import com.app.dpw.api.UploadPhotos;
import com.app.dpw.common.PhotoSourceDialog;
import com.app.dpw.utils.cropPhoto.CropPhotoHelper;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.DialogUtils;
import com.app.library.utils.ToastUtils;

import java.io.File;

/**
 * 我的店铺认证
 */
public class MyShopIdentifyNextActivity extends BaseActivity implements
        View.OnClickListener {

    /**
     * Created on the first showUploadDialog call and reused after that.
     */
    private Dialog uploadDialog; // 上传进度条

    private EditText licenceNumEt;
    private EditText licenceAddrEt;
    private EditText licenceLimitEt;
    private EditText sphereEt;
    private EditText organizationCodeEt;
    private EditText taxRegNumEt;
    private EditText taxpayerIdEt;
    TextView licencePicTv;
    TextView taxRegPicTv;
    TextView organizationCodePicTv;
    private TextView generalTaxpayerPicTv;
    ImageView licencePicIv;
    ImageView taxRegPicIv;
    ImageView organizationCodePicIv;
    private ImageView generalTaxpayerPicIv;
    private StoreAuthStepTwo identifyNextRequest;
    UploadPhotos shopInfoLoader;

    private String cropTempPath;
    /**
     * Submit requires these three package-visible paths to be non-empty. This class reads them but
     * never assigns them.
     */
    String licencePicPath;
    String legalFrontPicPath;
    String legalBackPicPath;
    /**
     * -1 means no label has been tapped. pickImage sets 0 for the licence label, 1 for tax
     * registration and 2 for organization code.
     */
    int pickTarget = -1;

    @Override
    protected void initContent(Bundle savedInstanceState, String title) {
        setContentView(R.layout.my_shop_identify_next_activity);
    }

    @Override
    protected void initViews() {
        licenceNumEt = (EditText) findViewById(R.id.licence_num_et);
        licenceAddrEt = (EditText) findViewById(R.id.licence_addr_et);
        licenceLimitEt = (EditText) findViewById(R.id.licence_limit_et);
        sphereEt = (EditText) findViewById(R.id.sphere_et);
        organizationCodeEt = (EditText) findViewById(R.id.organization_code_et);
        taxRegNumEt = (EditText) findViewById(R.id.tax_reg_num_et);
        taxpayerIdEt = (EditText) findViewById(R.id.taxpayer_id_et);
        licencePicTv = (TextView) findViewById(R.id.licence_pic_tv);
        licencePicTv.setOnClickListener(this);
        taxRegPicTv = (TextView) findViewById(R.id.tax_reg_pic_tv);
        taxRegPicTv.setOnClickListener(this);
        organizationCodePicTv = (TextView) findViewById(R.id.organization_code_pic_tv);
        organizationCodePicTv.setOnClickListener(this);
        generalTaxpayerPicTv = (TextView) findViewById(R.id.general_taxpayer_pic_tv);
        generalTaxpayerPicTv.setOnClickListener(this);
        licencePicIv = (ImageView) findViewById(R.id.licence_pic_iv);
        taxRegPicIv = (ImageView) findViewById(R.id.tax_reg_pic_iv);
        organizationCodePicIv = (ImageView) findViewById(R.id.organization_code_pic_iv);
        generalTaxpayerPicIv = (ImageView) findViewById(R.id.general_taxpayer_pic_iv);
        findViewById(R.id.next_tv).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Both request objects get listeners that hold this activity. They are built once here and
        // reused.
        identifyNextRequest = new StoreAuthStepTwo(
                new ShopIdentifyFlowListener(this));
        shopInfoLoader = new UploadPhotos(new ShopUploadListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.next_tv:
                // The text fields are not checked. Only the picture paths are required, checked in
                // the order licence, ID front, ID back, and the first empty one stops with a
                // toast.
                if (TextUtils.isEmpty(licencePicPath)) {
                    ToastUtils.showToast(MyShopIdentifyNextActivity.this, "您尚未上传营业执照照片！");
                    return;
                } else if (TextUtils.isEmpty(legalFrontPicPath)) {
                    ToastUtils.showToast(MyShopIdentifyNextActivity.this, "您尚未上传法人身份证正面照片！");
                    return;
                } else if (TextUtils.isEmpty(legalBackPicPath)) {
                    ToastUtils.showToast(MyShopIdentifyNextActivity.this, "您尚未上传法人身份证反面照片！");
                    return;
                }
                // Text values and paths are interleaved in the argument list. cropTempPath goes
                // second to last, after the taxpayer id, and the ID front path goes last.
                identifyNextRequest.submitStepTwo(licenceNumEt.getText()
                                .toString(), licencePicPath,
                        licenceAddrEt.getText().toString(), licenceLimitEt
                                .getText().toString(), sphereEt.getText()
                                .toString(), organizationCodeEt.getText()
                                .toString(), legalBackPicPath, taxRegNumEt
                                .getText().toString(), taxpayerIdEt.getText()
                                .toString(), cropTempPath, legalFrontPicPath);
                break;
            case R.id.licence_pic_tv:
                pickImage(0);
                break;
            case R.id.tax_reg_pic_tv:
                pickImage(1);
                break;
            case R.id.organization_code_pic_tv:
                pickImage(2);
                break;
            default:
                break;
        }
    }

   /**
    * As a field initializer, this runs when the activity is constructed, so the listener exists
    * before any result can arrive.
    */
   CropPhotoHelper.CropCallback cropCallback = new ShopLicenceCropListener(this);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled. Cancelled or failed results get no action.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    // 96 hands the returned intent to the crop error handler.
                    case 96:
                        CropPhotoHelper.handleCropError(data,
                                MyShopIdentifyNextActivity.this);
                        break;
                    // 0 takes the picked image's URI from the returned intent and starts a 360x360
                    // crop. A null intent here would fail on getData.
                    case 0:
                        CropPhotoHelper.cropImage(data.getData(),
                                MyShopIdentifyNextActivity.this, 360, 360);
                        break;
                    // Code 1 reads no data. It crops the file at CropPhotoHelper.photoPath, so that
                    // source must already have been written there.
                    case 1:
                        CropPhotoHelper.cropImage(Uri.fromFile(new File(
                                CropPhotoHelper.photoPath)),
                                MyShopIdentifyNextActivity.this, 360, 360);

                        break;

                    // 69 passes the crop output to cropCallback.
                    case 69:
                        CropPhotoHelper.handleCropResult(data, this, cropCallback);
                        break;
                }
                break;
        }
    }

    /**
     * The slot has to be stored before the dialog opens, because the image result arrives later in
     * onActivityResult without it.
     */
    private void pickImage(int type) {
        pickTarget = type;
        new PhotoSourceDialog(this).showDialog(false, "");
    }

   /**
    * Builds the progress dialog once and shows it only when it is not already showing, so repeated
    * calls do not stack windows.
    */
   final void showUploadDialog() {
        if (uploadDialog == null) {
            uploadDialog = DialogUtils.createProgressDialog(this, "文件上传中，请稍后...");
        }
        if (!uploadDialog.isShowing()) {
            uploadDialog.show();
        }
    }

   /**
    * Does nothing if the dialog was never created or is already hidden.
    */
   final void hideUploadDialog() {
        if (uploadDialog != null && uploadDialog.isShowing()) {
            uploadDialog.dismiss();
        }
    }

}
