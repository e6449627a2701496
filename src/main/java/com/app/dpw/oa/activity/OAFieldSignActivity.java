/*
 * Confirms a field sign-in: it shows the time, address and company, collects a remark and photos,
 * and submits them as a location report. The OASignInMapBean arrives as the parcelable
 * "extra:sign_in_map" extra, and initData fills the views from it and adds OAAddPictureFragment
 * into sign_in_container. Submit reads the fragment's local image paths and the trimmed remark,
 * then calls LocationReportRequest.submitLocation with the bean's address and coordinate. On
 * success the same extras bundle is forwarded to OASignInActivity and this screen finishes; errors
 * are shown as toasts.
 */
package com.app.dpw.oa.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.bean.OASignInMapBean;
import com.app.dpw.oa.fragment.OAAddPictureFragment;
import com.app.dpw.oa.request.LocationReportRequest;
import com.app.dpw.oa.util.DateUtils;
import com.app.dpw.session.ConfigPrefs;
import com.app.dpw.utils.TitleBar;
import com.app.library.activity.BaseFragmentActivity;
import com.app.library.utils.ToastUtils;

import java.util.ArrayList;

/**
 * [ 外勤签到详情界面 ]
 */
public class OAFieldSignActivity extends BaseFragmentActivity implements TextWatcher,
    View.OnClickListener, LocationReportRequest.LocationReportCallback {

    private TextView tvTime;
    private TextView tvAddress;
    private EditText etRemark;
    private OAAddPictureFragment pictureFragment;
    private TextView tvCompany;
    private TextView tvSubmit;

    /**
     * Kept so onLocationReported can pass the launching bundle, sign-in bean included, on to the
     * next screen unchanged.
     */
    private Bundle extras;
    private OASignInMapBean signInMap;

    private LocationReportRequest signPresenter;

    @Override
    protected void initContent(Bundle savedInstanceState, String title) {
        setContentView(R.layout.oa_activity_field_sign);
        new TitleBar(this)
            .setLeftText(R.string.back)
            .setTitleRes(R.string.field_sign)
            .setLeftClickListener(this)
            .getTitleBar();
    }

    @Override
    protected void initViews() {
        this.tvTime = (TextView) findViewById(R.id.sign_in_time);
        this.tvAddress = (TextView) findViewById(R.id.sign_in_address);
        this.etRemark = (EditText) findViewById(R.id.sign_in_remark);
        this.tvCompany = (TextView) findViewById(R.id.sign_in_company);
        this.tvSubmit = (TextView) findViewById(R.id.sign_in_submit);
        this.tvSubmit.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        this.extras = getIntent().getExtras();
        this.signInMap = (OASignInMapBean) extras.getParcelable("extra:sign_in_map");

        // 初始化界面数据
        this.tvTime.setText(DateUtils.formatMillis(signInMap.getTime(), "HH:mm"));
        this.tvAddress.setText(signInMap.getAddress());
        this.tvCompany.setText(ConfigPrefs.getInstance().getCompanyName());
        this.etRemark.addTextChangedListener(this);

        // 初始化并加载图片选择Fragment
        this.pictureFragment = OAAddPictureFragment.newInstance();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(R.id.sign_in_container, pictureFragment);
        ft.commit();

        // 初始化外勤上报接口请求
        this.signPresenter = new LocationReportRequest(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_tv:
                finish();
                break;
            case R.id.sign_in_submit:
                // 获取上传图片的本地路径
                ArrayList<String> photoPaths = pictureFragment.getImageUrls();
                String mark = this.etRemark.getText().toString().trim();
                // The remark may be empty and the photo list is whatever the fragment returns;
                // submitLocation receives both as they are.
                signPresenter.submitLocation(
                    signInMap.getAddress(), signInMap.getCoordinate(), photoPaths, mark);
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        
    }

    @Override
    public void afterTextChanged(Editable s) {
        String remark = etRemark.getText().toString().trim();
        // This only warns and does not shorten the text. Each further edit while the trimmed
        // remark is 100 or more characters long shows the toast again.
        if (!TextUtils.isEmpty(remark) && remark.length() >= 100) {
            ToastUtils.show(this, "最多输入100个字");
        }
    }

    @Override
    public void onLocationReported() {
        // Forwards the same extras this screen was opened with, then closes so back does not
        // return here.
        openActivityWithBundle(OASignInActivity.class, extras);
        finish();
    }

    @Override
    public void onError(String msg, int code) {
        ToastUtils.show(this, "" + msg);
    }
}
