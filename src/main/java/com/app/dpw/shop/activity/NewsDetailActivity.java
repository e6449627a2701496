/*
 * Edits an existing news station. On start it reads the station id from the intent and requests
 * its details. fillForm writes a loaded NewsDetail into the fields and needs albums to be set
 * first. The logo goes through a source dialog, then a 360x360 crop, then cropCallback. The banner
 * list is edited in MyShopUploadBannerActivity and comes back as albums. Submission validates
 * every field in order, then calls updateNews with the loaded station's id.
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
import com.app.dpw.bean.Banner;
import com.app.dpw.common.PhotoSourceDialog;
import com.app.dpw.shop.bean.NewsDetail;
import com.app.dpw.shop.request.AlbumUploadApi;
import com.app.dpw.shop.request.NewsDetailRequest;
import com.app.dpw.shop.request.NewsUpdateRequest;
import com.app.dpw.utils.EditTextUtils;
import com.app.dpw.utils.cropPhoto.CropPhotoHelper;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.DialogUtils;
import com.app.library.utils.ImageLoader;
import com.app.library.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 新闻台编辑
 */
public class NewsDetailActivity extends BaseActivity implements View.OnClickListener, CheckBox.OnCheckedChangeListener{

    /**
     * Receives the cropped logo from CropPhotoHelper.handleCropResult.
     */
    CropPhotoHelper.CropCallback cropCallback = new NewsLogoCropCallback(this);
    private ImageLoader imageLoader;
    private CheckBox checkBox; //是否同意协议

    // 头部
    private TextView titleTv; // 标题
    // 新闻台编辑信息
    private TextView newsNameTv; // 新闻台名称
    private EditText searchKeyEt; // 搜索关键字
    /**
     * Fields without private, such as this one, are package-private, so classes in this package
     * can read and set them.
     */
    ImageView logoIv; // 新闻台logo
    private TextView bannerTv; // banner
    private EditText telephoneEt; // 联系电话
    private EditText introEt; // 新闻台介绍

    private Dialog progressDialog; // 加载对话框
    //接口
    private NewsDetailRequest detailLoader; // 新闻台详情接口
    private String newsId; // 新闻台id
    /**
     * Stays null until the detail is loaded; the banner editor and the logo check both depend on
     * it.
     */
    NewsDetail newsDetail; // 新闻台详情

    private NewsUpdateRequest submitter; // 新闻台编辑接口
    /**
     * Current banner images, replaced from the banner editor result; fillForm and the submit check
     * both read it.
     */
    List<AlbumInfo> albums; // 新闻台banner

    AlbumUploadApi uploader; // 图片上传接口
    /**
     * Empty unless a new logo has been uploaded; it is passed to updateNews as is.
     */
    String logoUrl; // 上传成功后的logo url

    @Override
    protected void initContent(Bundle savedInstanceState, String title) {
        setContentView(R.layout.news_detail_activity);

    }

    @Override
    protected void initViews() {
        imageLoader = new ImageLoader(this);
        titleTv = (TextView) this.findViewById(R.id.title_tv);
        this.findViewById(R.id.commit_tv).setOnClickListener(this);

        newsNameTv = (TextView) this.findViewById(R.id.news_name_et);
        searchKeyEt = (EditText) this.findViewById(R.id.search_key_et);
        telephoneEt = (EditText) this.findViewById(R.id.telephone_et);
        introEt = (EditText) this.findViewById(R.id.intr_et);
        checkBox = (CheckBox)this.findViewById(R.id.check_box);
        this.findViewById(R.id.service_xy_tv).setOnClickListener(this);

        logoIv = (ImageView) this.findViewById(R.id.logo_iv);
        logoIv.setOnClickListener(this);
        bannerTv = (TextView) this.findViewById(R.id.banner_tv);
        this.findViewById(R.id.banner_layout).setOnClickListener(this);

        EditTextUtils.setupScroll(introEt);
    }

    @Override
    protected void initData() {
        //新闻台id
        newsId = getIntent().getExtras().getString("extra:news_id");
        //初始化头部
        titleTv.setText(R.string.news_detail);
        // The listener is attached before setChecked(true) so the drawable follows the state. The
        // drawable is then set explicitly because setChecked does not call the listener when the
        // state is unchanged.
        checkBox.setOnCheckedChangeListener(this);
        checkBox.setChecked(true);
        checkBox.setButtonDrawable(R.drawable.checkbox);

        initRequests();
    }

    private void initRequests() {
        uploader = new AlbumUploadApi(new NewsDetailImageCallback(this));

        //获取新闻台详情
        detailLoader = new NewsDetailRequest(new NewsDetailLoadCallback(this));
        // The detail request is sent as soon as the requests are built; the form stays blank until
        // its callback fills it.
        detailLoader.requestNewsDetail(newsId);

        //新闻台编辑提交
        submitter = new NewsUpdateRequest(new NewsUpdateCallback(this));

    }

    //填充表单数据
    void fillForm(NewsDetail newsDetail) {
        //新闻台名称
        newsNameTv.setText(newsDetail.news_name);
        //搜索关键字
        searchKeyEt.setText(newsDetail.keyword);
        //电话
        telephoneEt.setText(newsDetail.phone);
        //简介
        introEt.setText(newsDetail.news_content);
        //新闻台logo
        imageLoader.display(newsDetail.logo, logoIv, null, false, false);
        //banner
        bannerTv.setText("已选" + albums.size() + "张");

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commit_tv: //提交事件
                if (newsNameTv.getText().toString().equals("")){  //新闻台名称
                    ToastUtils.show(this, "您尚未填写新闻台名称！");
                    return;
                }
                if (searchKeyEt.getText().toString().equals("")){  //搜索关键字
                    ToastUtils.show(this, "您尚未填写搜索关键字！");
                    return;
                }
                // A logo is required only when no detail has been loaded; once newsDetail exists,
                // the current logo is accepted even if logoUrl is empty.
                if (newsDetail==null && TextUtils.isEmpty(logoUrl)) { // logo
                    ToastUtils.show(this, "您尚未上传新闻台LOGO！");
                    return;
                }
                if (CollectionUtils.isEmpty(albums)) { //banner
                    ToastUtils.show(this, "您尚未选择banner图片！");
                    return;
                }
                if (telephoneEt.getText().toString().equals("")){ // 联系电话
                    ToastUtils.show(this, "您尚未填写联系电话！");
                    return;
                }
                if (introEt.getText().toString().equals("")){  //新闻台介绍
                    ToastUtils.show(this, "您尚未填写新闻台介绍！");
                    return;
                }
                // This is the last check; when all pass, updateNews gets the loaded station's
                // news_id with the edited fields, logoUrl and albums.
                if (!checkBox.isChecked()){ //是否勾选同意协议
                    ToastUtils.show(this, "您尚未勾选同意乐享新闻台服务协议！");
                    return;
                }
                //新闻台编辑
                submitter.updateNews(newsDetail.news_id, telephoneEt.getText().toString(), searchKeyEt.getText().toString(), newsNameTv.getText().toString()
                        , introEt.getText().toString(), logoUrl, albums);

                break;
            case R.id.logo_iv:  //logo
                chooseLogo();
                break;
            case R.id.banner_layout: //banner
                // Does nothing until the detail has loaded, because the editor needs
                // newsDetail.news_id.
                if (newsDetail == null) {
                    break;
                }
                Intent bannerIntent = new Intent(NewsDetailActivity.this, MyShopUploadBannerActivity.class);
                if (albums != null) {
                    // Each AlbumInfo is copied into a Banner with only img and id, keeping order,
                    // because the banner editor takes Banner parcels.
                    ArrayList<Banner> banners = new ArrayList<>();
                    for (int i = 0; i < albums.size(); i++) {
                        Banner banner = new Banner();
                        AlbumInfo albumInfo = albums.get(i);
                        banner.img = albumInfo.img;
                        banner.id = albumInfo.id;
                        banners.add(i, banner);
                    }
                    bannerIntent.putParcelableArrayListExtra("extra:adbanner_list", banners);
                }
                bannerIntent.putExtra("extra:news_id",newsDetail.news_id);
                // The result comes back as request 122 with the new list under extra:img_list.
                startActivityForResult(bannerIntent, 122);
                break;
            case R.id.service_xy_tv: //服务协议
                Intent intent = new Intent(this, ShopServiceAgreementActivity.class);
                intent.putExtra("extra:title", "乐享工作用户服务条款");
                intent.putExtra("extra:url", "Home/Paper/workServiceProvision");
                startActivity(intent);
                break;
        }

    }

    // 选择上传logo的方式
    private void chooseLogo() {
        new PhotoSourceDialog(this).showDialog(false, "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 0:
                        // A result with a content URI in getData is cropped directly to 360x360.
                        CropPhotoHelper.cropImage(data.getData(), this, 360, 360);
                        break;
                    case 1:
                        // Here the image is read from the file at CropPhotoHelper.photoPath
                        // instead of from the result intent.
                        Uri imgUri = Uri.fromFile(new File(CropPhotoHelper.photoPath));
                        CropPhotoHelper.cropImage(imgUri, this, 360, 360);
                        break;
                    case 69:
                        // A successful crop is handed to cropCallback.
                        CropPhotoHelper.handleCropResult(data, this, cropCallback);
                        break;
                    case 96:
                        CropPhotoHelper.handleCropError(data, this);
                        break;
                    case 122:
                        // The returned list replaces albums entirely, and the label shows its
                        // count, for example "已选3张" for three images.
                        albums = data.getParcelableArrayListExtra("extra:img_list");
                        bannerTv.setText("已选" + albums.size() + "张");
                        break;
                }
                break;
        }
    }

    // 显示加载对话框
    final void showProgressDialog() {
        // The dialog is created once and reused, and show is skipped if it is already visible.
        if (progressDialog == null)
            progressDialog = DialogUtils.createLoadingDialog(this, "文件上传中，请稍后...");
        if (!progressDialog.isShowing())
            progressDialog.show();
    }

    // 隐藏加载对话框
    final void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    /**
     * 勾选同意协议
     * @param buttonView
     * @param isChecked
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The button drawable is swapped by hand to match the checked state.
        if (isChecked){
            checkBox.setButtonDrawable(R.drawable.checkbox);
        }else {
            checkBox.setButtonDrawable(R.drawable.uncheck);
        }
    }
}
