/*
 * Collects a name, ID number, home address and four identity photos, then submits them for
 * real-name verification. Each photo button records a slot index and opens the photo source
 * dialog. The gallery or camera result returns in onActivityResult, is cropped to 360 by 360, and
 * the finished crop goes to IdentifyPhotoCropCallback. The commit button runs validateForm and
 * only then calls MemberAuth, whose reply goes to PersonIdentifySubmitCallback. initData also
 * builds UploadPhotos with IdentifyImageUploadCallback as its receiver.
 */
package com.app.contacts.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.app.dpw.R;
import com.app.dpw.api.MemberAuth;
import com.app.dpw.api.UploadPhotos;
import com.app.dpw.common.PhotoSourceDialog;
import com.app.dpw.utils.cropPhoto.CropPhotoHelper;
import com.app.dpw.utils.cropPhoto.CropPhotoHelper.CropCallback;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.DialogUtils;
import com.app.library.utils.ToastUtils;

import java.io.File;

public class MyPersonIdentifyActivity extends BaseActivity implements View.OnClickListener {
	@Override
	protected void initContent(Bundle savedInstanceState, String param) {
		setContentView(R.layout.my_person_identify_activity);
	}

	private EditText nameEdit;
	private EditText idCardEdit;
	private EditText addressEdit;

	@Override
	protected void initViews() {
		nameEdit = (EditText) findViewById(R.id.name_et);
		idCardEdit = (EditText) findViewById(R.id.ic_et);
		addressEdit = (EditText) findViewById(R.id.addr_et);
		findViewById(R.id.commit_btn).setOnClickListener(this);
		findViewById(R.id.ic_front_tv).setOnClickListener(this);
		findViewById(R.id.ic_back_tv).setOnClickListener(this);
		findViewById(R.id.hand_front_tv).setOnClickListener(this);
		findViewById(R.id.hand_back_tv).setOnClickListener(this);
		icFrontView = (ImageView) findViewById(R.id.ic_front_iv);
		icBackView = (ImageView) findViewById(R.id.ic_back_iv);
		handFrontView = (ImageView) findViewById(R.id.hand_front_iv);
		handBackView = (ImageView) findViewById(R.id.hand_back_iv);
	}

	private MemberAuth identifyPresenter;

	@Override
	protected void initData() {
		uploadPresenter = new UploadPhotos(new IdentifyImageUploadCallback(this));
		identifyPresenter = new MemberAuth(new PersonIdentifySubmitCallback(this));
	}

	/**
	 * Checks the fields in screen order and stops at the first gap with a toast naming it. Text
	 * fields are trimmed, so spaces alone count as empty, and each of the four photo paths must be
	 * non-empty.
	 */
	private boolean validateForm() {
		if (nameEdit.getText().toString().trim().equals("")) {
			ToastUtils.show(this, "请输入真实姓名！");
			return false;
		}
		if (idCardEdit.getText().toString().trim().equals("")) {
			ToastUtils.show(this, "请输入身份证号！");
			return false;
		}
		if (addressEdit.getText().toString().trim().equals("")) {
			ToastUtils.show(this, "请输入家庭地址！");
			return false;
		}
		if (TextUtils.isEmpty(icFrontPath)) {
			ToastUtils.show(this, "请上传身份证正面照！");
			return false;
		}
		if (TextUtils.isEmpty(icBackPath)) {
			ToastUtils.show(this, "请上传身份证反面照！");
			return false;
		}
		if (TextUtils.isEmpty(handFrontPath)) {
			ToastUtils.show(this, "请上传手持身份证正面照！");
			return false;
		}
		if (TextUtils.isEmpty(handBackPath)) {
			ToastUtils.show(this, "请上传手持身份证反面照！");
			return false;
		}
		return true;
	}

	UploadPhotos uploadPresenter;
	/**
	 * Paths for the ID front, ID back, hand-held front and hand-held back photos; validateForm
	 * needs all four to be non-empty before submitting.
	 */
	String icFrontPath, icBackPath, handFrontPath, handBackPath;
	ImageView icFrontView, icBackView, handFrontView, handBackView;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ic_front_tv:
			selectPhoto(0);
			break;
		case R.id.ic_back_tv:
			selectPhoto(1);
			break;
		case R.id.hand_front_tv:
			selectPhoto(2);
			break;
		case R.id.hand_back_tv:
			selectPhoto(3);
			break;
		case R.id.commit_btn:
			if (validateForm()) {
				// The text is sent untrimmed, so leading or trailing spaces that passed validation
				// reach the request.
				identifyPresenter.memberAuth(nameEdit.getText().toString(), addressEdit.getText().toString(), idCardEdit.getText().toString(), icFrontPath, icBackPath, handFrontPath, handBackPath);
			}
			break;
		}
	}

	/**
	 * Slot of the pending photo pick, 0 to 3, in the same order as the path fields; it stays -1
	 * until a photo button is tapped.
	 */
	int photoIndex = -1;

	private void selectPhoto(int index) {
		photoIndex = index;
		PhotoSourceDialog dialog = new PhotoSourceDialog(this);
		dialog.showDialog(false, "");
	}

	private Dialog progressDialog;

	/**
	 * Builds the loading dialog on first use and reuses it afterwards; showing it again while it
	 * is visible is skipped.
	 */
	final void showProgress() {
		if (progressDialog == null) {
			progressDialog = DialogUtils.createLoadingDialog(this, "文件上传中，请稍后...");
		}
		if (!progressDialog.isShowing()) {
			progressDialog.show();
		}
	}

	/**
	 * Does nothing if the dialog was never built or is already hidden.
	 */
	final void hideProgress() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	private Dialog unusedDialog = null;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results other than RESULT_OK fall through without any action.
		switch (resultCode) {
		case Activity.RESULT_OK:
			switch (requestCode) {
			case 0: {// 图库
				Uri inputUri = data.getData();
				// A gallery pick is cropped to 360 by 360 straight from the returned URI.
				CropPhotoHelper.cropImage(inputUri, this, 360, 360);
				break;
			}
			case 1: {// 照相机
				// For a camera shot the code reads the file at CropPhotoHelper.photoPath rather
				// than the result intent.
				File imageFile = new File(CropPhotoHelper.photoPath);
				CropPhotoHelper.cropImage(Uri.fromFile(imageFile), this, 360, 360);
				break;
			}
			case 69: {
				// A finished crop is handed to cropCallback.
				CropPhotoHelper.handleCropResult(data, this, cropCallback);
				break;
			}
			case 96: {
				CropPhotoHelper.handleCropError(data, this);
				break;
			}
			}
			break;
		}
	}

	/**
	 * Built when the activity is constructed, so it exists before any crop result arrives.
	 */
	CropCallback cropCallback = new IdentifyPhotoCropCallback(this);
}
