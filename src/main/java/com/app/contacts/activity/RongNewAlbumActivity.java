/*
 * Creates or edits a photo album, depending on the intent extras: an extra:album_info parcel
 * selects edit mode, while extra:album_title only sets the page title. The mode is later
 * recognised by comparing pageTitle with the edit_album and new_album strings, so the save,
 * change-cover and delete actions all branch on that string. In create mode, save sends the first
 * entry of imagePaths and the name to AlbumRequest. In edit mode it sends the id, description,
 * style, name and choiceId to EditAlbum. The cover comes from the photo chooser and crop flow in
 * create mode, or from RongAlbumChoiceActivity through request code 119 in edit mode.
 */
package com.app.contacts.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.api.AlbumRequest;
import com.app.dpw.api.EditAlbum;
import com.app.dpw.api.RemoveAlbum;
import com.app.dpw.api.UploadAlbumPhotos;
import com.app.dpw.bean.AlbumInfo;
import com.app.dpw.common.PhotoSourceDialog;
import com.app.library.utils.DialogUtils.AlertDialogBuilder;
import com.app.dpw.utils.TitleBar;
import com.app.dpw.utils.cropPhoto.CropPhotoHelper;
import com.app.dpw.utils.cropPhoto.CropPhotoHelper.CropCallback;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.DialogUtils;
import com.app.library.utils.ImageLoader;
import com.app.library.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * 创建相册页面
 */
public class RongNewAlbumActivity extends BaseActivity implements
		View.OnClickListener {

	private TitleBar titleBar;

	EditText nameEdit;
	private EditText descEdit;
	private LinearLayout generalBtn;
	private LinearLayout sceneBtn;
	private LinearLayout characterBtn;
	private ImageView generalIv;
	private ImageView sceneIv;
	private ImageView characterIv;
	private LinearLayout changeBtn;

	ImageView coverIv;
	private TextView deleteTv;

	private String pageTitle; // 页面标题
	/**
	 * Holds one entry of the rong_new_album_theme array, set by whichever of the three theme
	 * buttons was clicked last; it stays null if none was clicked.
	 */
	private String style; //样式
	/**
	 * Set only from the album choice result (request 119) and sent with edit saves; it stays null
	 * if the cover was not changed.
	 */
	private String choiceId; //选中的封面图片ID

	// 本地图片列表
	ArrayList<String> imagePaths;

	private ImageLoader imageLoader;

	// 相册数据
	AlbumInfo album;

	// 相册接口对象
	private AlbumRequest createAlbumPresenter;
	private EditAlbum updateAlbumPresenter;
	RemoveAlbum deletePresenter;
	UploadAlbumPhotos uploadPresenter;

	private ProgressDialog progressDialog;

	@Override
	protected void initContent(Bundle savedInstanceState, String title) {
		setContentView(R.layout.rong_new_album_activity);
	}

	@Override
	protected void initViews() {
		nameEdit = (EditText) findViewById(R.id.album_et_name);
		descEdit = (EditText) findViewById(R.id.album_et_desc);
		generalBtn = (LinearLayout) findViewById(R.id.album_btn_general);
		sceneBtn = (LinearLayout) findViewById(R.id.album_btn_scene);
		characterBtn = (LinearLayout) findViewById(R.id.album_btn_character);
		generalIv = (ImageView) findViewById(R.id.album_iv_general);
		sceneIv = (ImageView) findViewById(R.id.album_iv_scene);
		characterIv = (ImageView) findViewById(R.id.album_iv_character);
		changeBtn = (LinearLayout) findViewById(R.id.album_btn_change);

		coverIv = (ImageView) findViewById(R.id.album_iv_cover);
		deleteTv = (TextView) findViewById(R.id.delete_tv);

		generalBtn.setOnClickListener(this);
		sceneBtn.setOnClickListener(this);
		characterBtn.setOnClickListener(this);
		changeBtn.setOnClickListener(this);
		deleteTv.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		imageLoader = new ImageLoader(this);

		titleBar = new TitleBar(this);
		titleBar
				.setLeftIcon(R.drawable.nearby_back_ic)
				.setTitleRes(R.string.new_album)
				.setRightTextRes(R.string.save)
				.setTitleColor(Color.BLACK)
				.setRightTextColor(Color.BLACK)
				.setBarBackgroundColor(Color.WHITE)
				.setLeftClickListener(this)
				.setRightClickListener(this).getTitleBar();

		Bundle bundle = getIntent().getExtras();
		// Edit mode takes priority: when both album_info and album_title are present, album_title
		// is ignored.
		if (bundle != null
				&& getIntent().getExtras().containsKey("extra:album_info")) { // 编辑相册
			String[] theme = getResources().getStringArray(R.array.rong_new_album_theme);
			album = getIntent().getParcelableExtra("extra:album_info");
			pageTitle = getString(R.string.edit_album);
			nameEdit.setText(album.name);
			descEdit.setText(album.description);

			// Restores the theme by simulating a click on the matching button, which sets style
			// and the check icons through onClick; any non-null value that matches neither of the
			// first two entries selects the third theme.
			if (album.style != null) {
				if (album.style.equals(theme[0])) {
					generalBtn.performClick();
				} else if (album.style.equals(theme[1])) {
					sceneBtn.performClick();
				} else {
					characterBtn.performClick();
				}
			}

			imageLoader.display(album.img, coverIv, null, false, true);
		} else if (bundle != null && bundle.containsKey("extra:album_title")) { // 创建相册
			pageTitle = bundle.getString("extra:album_title");
		}

		// Only the edit title shows the delete entry; any other non-empty title, including
		// new_album, shows the change-cover entry without delete.
		if (!TextUtils.isEmpty(pageTitle)) {
			titleBar.setTitle(pageTitle);
			if (pageTitle.equals(getString(R.string.edit_album))) {
				changeBtn.setVisibility(View.VISIBLE);
				deleteTv.setVisibility(View.VISIBLE);
			} else {
				changeBtn.setVisibility(View.VISIBLE);
				deleteTv.setVisibility(View.GONE);
			}
		}

		initPresenters();
	}
	
	private void initPresenters() {
		createAlbumPresenter = new AlbumRequest(new NewAlbumSaveCallback(this));
		updateAlbumPresenter = new EditAlbum(new NewAlbumUpdateCallback(this));
		deletePresenter = new RemoveAlbum(new NewAlbumDeleteCallback(this));
		uploadPresenter = new UploadAlbumPhotos(new NewAlbumListCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_iv:
			finish();
			break;

		case R.id.right_tv:
			String name = nameEdit.getText().toString().trim();
			String desc = descEdit.getText().toString().trim();

			if (TextUtils.isEmpty(name)) {
				ToastUtils.show(this, R.string.please_enter_a_name);
			} else {

				// The mode is read from pageTitle, so a title matching neither string falls
				// through both branches and nothing is sent.
				if (pageTitle.equals(getString(R.string.edit_album))) { // 更新
					updateAlbumPresenter.editAlbum(album.id, desc, style, name,
							choiceId);
				} else if (pageTitle.equals(getString(R.string.new_album))) { // 新建
					// Creation needs a cover: only imagePaths.get(0) is sent, so any further paths
					// are not used.
					if (CollectionUtils.isEmpty(imagePaths)) {
						ToastUtils.show(this, "请先上传封面照片");
						return;
					}

					createAlbumPresenter.addAlbum(
							imagePaths.get(0), name);
				}
			}
			break;

		case R.id.delete_tv:
			Dialog dialog = new AlertDialogBuilder(this)
					.setTitle("删除")
					.setMessage("是否确认删除相册和照片？")
					.setPositiveButton(R.string.yes,
							new AlbumDeleteClickListener(this))
					.setNegativeButton(R.string.cancel,
							new AlbumCancelClickListener(this)).create();
			dialog.show();
			break;

		case R.id.album_btn_change:
			// In edit mode the cover is picked from the album's existing photos; in create mode a
			// photo is chosen through the source dialog and then cropped.
			if (pageTitle.equals(getString(R.string.edit_album))) {
				Intent intent = new Intent(this, RongAlbumChoiceActivity.class);
				intent.putExtra("extra:album_info", album);
				startActivityForResult(intent, 119);
			} else if (pageTitle.equals(getString(R.string.new_album))) {
				showPhotoChooser();
			}
			break;

		case R.id.album_btn_general:
			style = getResources().getStringArray(R.array.rong_new_album_theme)[0];
			updateThemeIcons(View.VISIBLE, View.INVISIBLE, View.INVISIBLE);
			break;

		case R.id.album_btn_scene:
			style = getResources().getStringArray(R.array.rong_new_album_theme)[1];
			updateThemeIcons(View.INVISIBLE, View.VISIBLE, View.INVISIBLE);
			break;

		case R.id.album_btn_character:
			style = getResources().getStringArray(R.array.rong_new_album_theme)[2];
			updateThemeIcons(View.INVISIBLE, View.INVISIBLE, View.VISIBLE);
			break;
		}
	}

	/**
	 * As a field initialiser it runs during construction, so the callback exists before any crop
	 * result can reach onActivityResult.
	 */
	CropCallback cropCallback = new AlbumCoverCropCallback(this);

	private void showPhotoChooser() {
		new PhotoSourceDialog(this).showDialog(false, "");
	}

	/**
	 * Each theme click makes exactly one of the three check icons visible; INVISIBLE keeps the
	 * layout space of the other two.
	 */
	private void updateThemeIcons(int generalVisibility, int sceneVisibility,
			int characterVisibility) {
		generalIv.setVisibility(generalVisibility);
		sceneIv.setVisibility(sceneVisibility);
		characterIv.setVisibility(characterVisibility);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (resultCode) {
		case RESULT_OK:
			switch (requestCode) {
			// Code 0 crops the Uri carried in data. Code 1 reads from
			// CropPhotoHelper.photoPath instead of data. Both crop to 360x360.
			case 0:
				Uri uri = data.getData();
				CropPhotoHelper.cropImage(uri, this, 360, 360);
				break;

			case 1:
				CropPhotoHelper.cropImage(
						Uri.fromFile(new File(CropPhotoHelper.photoPath)),
						this, 360, 360);
				break;

			case 69:
				// 裁剪回调
				CropPhotoHelper.handleCropResult(data, this, cropCallback);
				break;

			case 96:
				CropPhotoHelper.handleCropError(data, this);
				break;

			case 119:
				AlbumInfo albumInfo = data
						.getParcelableExtra("extra:album_info");
				// Only the image fields and the chosen id are copied from the returned album;
				// name, description and style keep the values in the form. The thumbnail is what
				// gets displayed, while album.img takes the full image.
				album.img = albumInfo.img;
				album.img_thumb = albumInfo.img_thumb;
				choiceId = albumInfo.id;
				imageLoader.display(albumInfo.img_thumb, coverIv,
						null, false, true);
				break;
			}
			break;

		default:
			break;
		}
	}

	/**
	 * Creates the dialog on first use and reuses it after that; calling this while the dialog is
	 * already showing does nothing, so repeated calls do not stack dialogs.
	 */
	final void showProgressDialog() {
		if (progressDialog == null) {
			progressDialog = DialogUtils.createProgressDialog(this, "正在上传，请稍后...");
		}
		if (!progressDialog.isShowing()) {
			progressDialog.show();
		}
	}

	/**
	 * Does nothing if the dialog was never created or is already hidden.
	 */
	final void dismissProgressDialog() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

}
