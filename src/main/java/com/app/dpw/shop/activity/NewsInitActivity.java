/*
 * Form screen for setting up a news channel: it gathers a name, search keyword, phone number,
 * introduction, a logo and banner images, then submits them through NewsCreateRequest. initData
 * wires the listeners and builds the three requests, so it needs the views found in initViews.
 * Each request gets a callback class from this package that holds this activity. The logo goes
 * from an album or camera pick to a 360 by 360 crop and then to NewsInitLogoCropCallback. Banners
 * come back from MyShopUploadBannerActivity under request code 122. Leaving the name field starts
 * a name check, and the commit button validates the fields in a fixed order before sending.
 */
package com.app.dpw.shop.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.contacts.activity.ShopServiceAgreementActivity;
import com.app.dpw.bean.AlbumInfo;
import com.app.dpw.common.PhotoSourceDialog;
import com.app.dpw.shop.request.AlbumUploadApi;
import com.app.dpw.shop.request.NewsCreateRequest;
import com.app.dpw.shop.request.NewsNameCheckRequest;
import com.app.dpw.utils.EditTextUtils;
import com.app.dpw.utils.cropPhoto.CropPhotoHelper;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.DialogUtils;
import com.app.library.utils.ToastUtils;

import java.io.File;
import java.util.List;

public class NewsInitActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener,View.OnFocusChangeListener,View.OnClickListener{

    private CheckBox agreeCheckBox;
    private EditText searchKeyEdit,telephoneEdit,introEdit,newsNameEdit;
    private TextView bannerText;
    private NewsCreateRequest newsSubmitPresenter;
    private NewsNameCheckRequest newsNameCheckPresenter;

    private Dialog progressDialog;
    /**
     * These fields are package-visible, so classes in this package, such as the callbacks built
     * with this activity, can reach them.
     */
    ImageView logoImage, errorImage;
    /**
     * No method of this class assigns it, and commit refuses to submit while it is empty.
     */
    String logoUrl;
    /**
     * The list returned under request code 122 replaces it entirely, and commit refuses to submit
     * while it is null or empty.
     */
    private List<AlbumInfo> bannerImages;
    AlbumUploadApi newsInitLoader;


    /**
     * Handed to CropPhotoHelper.handleCropResult whenever a crop result arrives.
     */
    CropPhotoHelper.CropCallback cropCallback = new NewsInitLogoCropCallback(this);

    @Override
    protected void initContent(Bundle savedInstanceState, String viewTag) {
        setContentView(R.layout.news_init_activity);
    }

    @Override
    protected void initViews() {
        findViewById(R.id.commit_tv).setOnClickListener(this);
        newsNameEdit = (EditText)findViewById(R.id.news_name_et);
        searchKeyEdit = (EditText)findViewById(R.id.search_key_et);
        telephoneEdit = (EditText)findViewById(R.id.telephone_et);
        introEdit = (EditText)findViewById(R.id.intr_et);
        agreeCheckBox = (CheckBox) findViewById(R.id.check_box);
        findViewById(R.id.service_xy_tv).setOnClickListener(this);

        logoImage = (ImageView) findViewById(R.id.logo_iv);
        logoImage.setOnClickListener(this);

        errorImage = (ImageView) findViewById(R.id.error_iv);
        bannerText = (TextView) findViewById(R.id.banner_tv);
        findViewById(R.id.banner_layout).setOnClickListener(this);
        
        EditTextUtils.setupScroll(introEdit);
    }

    @Override
    protected void initData() {
        // Only the name field gets this focus listener, so onFocusChange always concerns that
        // field.
        newsNameEdit.setOnFocusChangeListener(this);
        agreeCheckBox.setOnCheckedChangeListener(this);
        // The box starts in the agreed state, so the user must untick it to refuse.
        agreeCheckBox.setChecked(true);
        agreeCheckBox.setButtonDrawable(R.drawable.checkbox);
        initRequests();
    }

    /**
     * Each request gets its own callback object bound to this activity, and results arrive there
     * rather than here.
     */
    private void initRequests() {
        newsInitLoader = new AlbumUploadApi(new NewsInitImageCallback(this));
        newsNameCheckPresenter = new NewsNameCheckRequest(new NewsNameCheckCallback(this));
        newsSubmitPresenter = new NewsCreateRequest(new NewsCreateCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commit_tv:
                // The checks run in this order and stop at the first failure with a toast: name,
                // keyword, logo, banners, phone, introduction, agreement. A text field counts as
                // filled once it holds any character, spaces included.
                if(newsNameEdit.getText().toString().equals("")){
                    ToastUtils.show(NewsInitActivity.this, "您尚未填写新闻台名称！");
                }else if(searchKeyEdit.getText().toString().equals("")){
                    ToastUtils.show(NewsInitActivity.this, "您尚未填写搜索关键字！");
                }else if(TextUtils.isEmpty(logoUrl)){
                    ToastUtils.show(NewsInitActivity.this, "您尚未上传新闻台LOGO！");
                }else if(CollectionUtils.isEmpty(bannerImages)){
                    ToastUtils.show(NewsInitActivity.this, "您尚未选择banner图片！");
                }else if(telephoneEdit.getText().toString().equals("")){
                    ToastUtils.show(NewsInitActivity.this, "您尚未填写联系电话！");
                }else if(introEdit.getText().toString().equals("")){
                    ToastUtils.show(NewsInitActivity.this, "您尚未填写新闻台介绍！");
                }else if(!agreeCheckBox.isChecked()){
                    ToastUtils.show(NewsInitActivity.this, "您尚未勾选同意互啪新闻台服务协议！");
                }else{
                    // Sends the untrimmed text together with the logo URL and the banner list, and
                    // NewsCreateCallback receives the outcome.
                    newsSubmitPresenter.createNews(newsNameEdit.getText().toString(), telephoneEdit.getText().toString(), introEdit.getText().toString(),
                            searchKeyEdit.getText().toString(), logoUrl, bannerImages);
                }
                break;
            case R.id.logo_iv:
                showLogoPicker();
                break;
            case R.id.banner_layout:
                // onActivityResult matches request code 122 to read the chosen banners.
                openActivityForResult(MyShopUploadBannerActivity.class, 122);
                break;
            case R.id.service_xy_tv:
                Intent intent = new Intent(this, ShopServiceAgreementActivity.class);
                // The agreement screen receives its title and a relative page path through these
                // two extras.
                intent.putExtra("extra:title", "互啪工作用户服务条款");
                intent.putExtra("extra:url", "Home/Paper/workServiceProvision");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    private void showLogoPicker() {
        PhotoSourceDialog dialog = new PhotoSourceDialog(this);
        dialog.showDialog(false, "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled, so a cancelled pick, crop or banner screen leaves the current
        // logo and banners unchanged.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 0:
                        // 相册
                        CropPhotoHelper.cropImage(data.getData(), this, 360, 360);

                        break;
                    case 1:
                        // 拍照
                        Uri uri = Uri.fromFile(new File(CropPhotoHelper.photoPath));
                        CropPhotoHelper.cropImage(uri, this, 360, 360);

                        break;
                    case 69:
                        // 裁剪结果
                        CropPhotoHelper.handleCropResult(data, this, cropCallback);

                        break;
                    case 96:
                        CropPhotoHelper.handleCropError(data, this);

                        break;
                    case 122:
                        // The list is read from extra:img_list; for example, three returned images
                        // give the label 已选3张.
                        bannerImages = data.getParcelableArrayListExtra("extra:img_list");
                        bannerText.setText("已选"+bannerImages.size()+"张");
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
     * The dialog is created on first use and reused afterwards. Showing is skipped while it is
     * already visible, so repeated upload starts never stack dialogs.
     */
    final void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = DialogUtils.createLoadingDialog(this, "文件上传中，请稍后...");
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * Does nothing if the dialog was never created or is already hidden, so it can follow any
     * upload outcome.
     */
    final void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Only swaps the checkbox drawable; commit reads the agreement itself from isChecked.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            agreeCheckBox.setButtonDrawable(R.drawable.checkbox);
        } else {
            agreeCheckBox.setButtonDrawable(R.drawable.uncheck);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Leaving the field with a non-blank name sends the untrimmed text to
        // NewsNameCheckRequest. Gaining focus, or leaving the field blank, hides the error icon.
        if (!hasFocus && !newsNameEdit.getText().toString().trim().equals("")) {
            newsNameCheckPresenter.checkNewsName(newsNameEdit.getText().toString());
        }else{
            errorImage.setVisibility(View.GONE);
        }
    }
}
