/*
 * Collects a written complaint and up to three photos, then submits them with the ComplainBean
 * handed on by the reason picker. Photos arrive through onActivityResult, either as one cropped
 * camera image or as an album selection. They are kept in two parallel lists: imagePaths feeds the
 * thumbnail strip and imageBeans holds the compressed images for upload. Both use the same
 * indexes, so deletions stay aligned. With no photos, submit sends the complaint at once with null
 * images; otherwise only the photo upload starts here and its callback gets the result.
 */
package com.app.contacts.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.app.dpw.R;
import com.app.dpw.bean.Banner;
import com.app.dpw.city.bean.ComplainBean;
import com.app.dpw.city.request.ComplainRequest;
import com.app.dpw.common.PhotoPickDialog;
import com.app.dpw.shop.adapter.PhotoGridAdapter;
import com.app.dpw.shop.request.AlbumUploadApi;
import com.app.dpw.utils.CropUtils;
import com.app.dpw.widget.release_moment.AlbumSelection;
import com.app.dpw.widget.release_moment.BitmapUtils;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.DialogUtils;
import com.app.library.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 投诉原因
 */
public class RongPersonSettingComplainReasonActivity extends BaseActivity implements View.OnClickListener,
		PhotoGridAdapter.OnPhotoActionListener {

	private EditText contentEdit;

	private RecyclerView recyclerView;

	/**
	 * The camera's photo (REQUEST_PHOTO) is read from this file name at the external storage root.
	 */
	private static final String IMAGE_FILE_NAME = "temp.jpg";

	// 拍照
	private static final int REQUEST_CAMERA = 0x01;
	// 裁剪图片
	private static final int REQUEST_PHOTO = 0x03;
	// 相册多选
	private static final int REQUEST_ALBUM_MORE = 0x72;

	/**
	 * Records which picker was requested; in this class openPicker is only ever called with
	 * REQUEST_CAMERA.
	 */
	private int pendingRequest = -1;

	private PhotoGridAdapter imageAdapter;

	/**
	 * Paths shown by imageAdapter. The adapter is built around this same list, so edits to it
	 * appear after notifyDataSetChanged.
	 */
	ArrayList<String> imagePaths;

	// 图片
	private List<Banner> imageBeans = new ArrayList<Banner>();

	private AlbumUploadApi imageUploadHelper;

	ComplainRequest complainHelper;

	/**
	 * Trimmed complaint text from the last press of complete.
	 */
	String content;

	private ProgressDialog progressDialog;

	ComplainBean complainBean;

	@Override
	protected void initContent(Bundle savedInstanceState, String title) {
		setContentView(R.layout.rong_person_setting_complain_reason_activity);
	}

	@Override
	protected void initViews() {
		contentEdit = (EditText) findViewById(R.id.content_et);
		recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

		findViewById(R.id.choice_layout).setOnClickListener(this);
		findViewById(R.id.complete_tv).setOnClickListener(this);
	}

	@Override
	protected void initData() {
		complainBean = getIntent().getParcelableExtra("extra:complain_data");
		imagePaths = new ArrayList<String>();
		imageAdapter = new PhotoGridAdapter(RongPersonSettingComplainReasonActivity.this,
				RongPersonSettingComplainReasonActivity.this, imagePaths);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
		linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		recyclerView.setLayoutManager(linearLayoutManager);
		recyclerView.setAdapter(imageAdapter);
		recyclerView.setOnScrollListener(new ComplainReasonScrollListener(this));
		imageUploadHelper = new AlbumUploadApi(new RongPersonSettingComplainReasonUploadCallback(this));
		complainHelper = new ComplainRequest(new ComplainSubmitCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.complete_tv:
			content = contentEdit.getText().toString().trim();
			// Whitespace-only text trims to empty and is rejected with a toast before any dialog
			// or request starts.
			if (TextUtils.isEmpty(content)) {
				ToastUtils.show(this, "请输入投诉原因");
			} else {
				showProgress();
				// An empty photo list skips the upload, and the complaint goes out directly with
				// null images.
				if (CollectionUtils.isEmpty(imageBeans)) {
					complainHelper.submitComplaint(content, complainBean, null);
				} else {
					imageUploadHelper.uploadStorePhotos(imageBeans);
				}
			}
			break;
		case R.id.choice_layout:
			openPicker(REQUEST_CAMERA);
			break;
		default:
			break;
		}
	}

	/**
	 * 打开拍照/相册选择
	 * 
	 * @param type
	 */
	private void openPicker(final int type) {
		// Stored before the dialog opens so that onActivityResult can compare it with the
		// returning request.
		pendingRequest = type;
		PhotoPickDialog dialog = new PhotoPickDialog(this, 0);
		dialog.showPickDialog(false, "", 3);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (resultCode) {
		case RESULT_OK:
			switch (requestCode) {
			case REQUEST_CAMERA:
				if (pendingRequest == REQUEST_CAMERA) {
					// Both branches crop the returned image to a 1:1 aspect at 360 by 360 pixels;
					// the crop outcome is handled as REQUEST_PHOTO below.
					CropUtils.cropImage(data, this, 1, 1, 360, 360);
				} else {
					CropUtils.cropImage(data, this, 1, 1, 360, 360);
				}
				break;
			case REQUEST_PHOTO:
				// 剪裁成功
				String file = Environment.getExternalStorageDirectory() + "/" + IMAGE_FILE_NAME;
				BitmapFactory.Options options = new BitmapFactory.Options();
				// Only the image bounds are decoded into options; no bitmap is loaded.
				options.inJustDecodeBounds = true;
				BitmapFactory.decodeFile(file, options);
				Banner banner = new Banner();
				banner.x2 = BitmapUtils.compressImage(Uri.parse(file), this);//压缩
				// A cropped photo replaces every earlier photo, so this path always leaves exactly
				// one image in each list.
				imageBeans.clear();
				imagePaths.clear();
				imageBeans.add(banner);
				addImage(0, "file://" + file);
				break;
			case REQUEST_ALBUM_MORE:// 相册多选返回
				// The shared AlbumSelection singleton flags whether the selection changed.
				// Resetting the flag first keeps a repeated result from reloading the same picks.
				if (AlbumSelection.getInstance().isChanged()) {
					AlbumSelection.getInstance().setChanged(false);
					List<AlbumSelection.AlbumItem> items = AlbumSelection.getInstance().getSelectedItems();
					// 把上次压缩的图片信息清空
					imageBeans.clear();
					imagePaths.clear();
					// Each pick is compressed and appended. Beyond three, every further pick
					// overwrites the last slot in both lists, so five picks keep the first, the
					// second and the fifth.
					for (int i = 0; i < items.size(); i++) {
						Banner albumBanner = new Banner();
						albumBanner.x2 = BitmapUtils.compressImage(Uri.parse(items.get(i).getImageUri()), this);//压缩
						int size = imageBeans.size();
						if (size == 3) {
							imageBeans.remove(size - 1);
							imageBeans.add(size - 1, albumBanner);
						} else {
							imageBeans.add(albumBanner);
						}
						addImage(i, items.get(i).getImageUri());
					}
					// Both the local list and the singleton's list are cleared, so the next album
					// session starts empty.
					items.clear();
					AlbumSelection.getInstance().getSelectedItems().clear();
				}
				break;
			default:
				break;
			}
			break;
		default:
			break;
		}
	}

	private void addImage(int position, String path) {
		// Appends the path unless three are already held; in that case the third is replaced,
		// matching how imageBeans is capped.
		int size = imagePaths.size();
		if (size == 3) {
			imagePaths.remove(size - 1);
			imagePaths.add(size - 1, path);
		} else {
			imagePaths.add(size, path);
		}
		imageAdapter.setPhotos(imagePaths);
		imageAdapter.notifyDataSetChanged();
		if (imagePaths.size() == 0) {
			recyclerView.setVisibility(View.GONE);
		} else {
			recyclerView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onPhotoDelete(int position) {
		// The same index is removed from both lists to keep them aligned, so the position must be
		// valid for both.
		imagePaths.remove(position);
		imageAdapter.notifyDataSetChanged();
		imageBeans.remove(position);
		if (imageBeans.size() == 0) {
			recyclerView.setVisibility(View.GONE);
		} else {
			recyclerView.setVisibility(View.VISIBLE);
		}
	}

	private void showProgress() {
		// The dialog is created once and reused across submits, and show is skipped while it is
		// already visible.
		if (progressDialog == null) {
			progressDialog = DialogUtils.createProgressDialog(this, "提交中，请稍后...");
		}
		if (!progressDialog.isShowing()) {
			progressDialog.show();
		}
	}

	final void dismissProgress() {
		// Does nothing if the dialog was never created or is already hidden.
		if (null != progressDialog && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	@Override
	public void onPhotoAdd() {
		// Adding from the strip opens the same picker as the choice layout.
		openPicker(REQUEST_CAMERA);
	}
}
