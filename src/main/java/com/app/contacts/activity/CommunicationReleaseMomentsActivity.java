/*
 * Composes and posts a moment with text, up to nine photos and an optional place. The photo grid
 * starts with a single type-1 entry, and each cropped or album photo is inserted before it. When
 * the list reaches ten entries the last one is dropped, leaving nine photos. Photos are uploaded
 * right after they are picked through UploadStorePhotos. Sending passes the text, imageJsonArray,
 * address and coordinates to AddMoments.
 */
package com.app.contacts.activity;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.adapter.MoodPhotoAdapter;
import com.app.dpw.bean.Banner;
import com.app.dpw.bean.MoodPhoto;
import com.app.dpw.api.AddMoments;
import com.app.dpw.api.UploadStorePhotos;
import com.app.dpw.utils.CropUtils;
import com.app.dpw.widget.release_moment.AlbumSelection;
import com.app.dpw.widget.release_moment.BitmapUtils;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.DialogUtils;
import com.app.library.utils.ImageUtils;
import com.app.library.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class CommunicationReleaseMomentsActivity extends BaseActivity
		implements View.OnClickListener {

	private TextView titleTv, sendTv;
	private ImageView backIv;

	MoodPhotoAdapter photoAdapter;
	List<MoodPhoto> photos;
	EditText contentEt;
	private GridView photoGv;

	private AddMoments releaseRequest;
	private UploadStorePhotos uploadRequest;
	private StringBuffer imageUrlBuffer;

	private TextView locationTv;
	private float longitude, latitude;// 经纬度
	int photoLimit;
	private Dialog loadingDialog;

	private String locationAddress = "";

	private List<String> imagePaths = new ArrayList<String>();
	/**
	 * -1 before any upload; 0 once a cropped photo starts uploading; 1 once an album batch starts
	 * uploading.
	 */
	int uploadState = -1;
	/**
	 * Upload queue: each Banner's x2 holds a local file path.
	 */
	private List<Banner> uploadedImages = new ArrayList<Banner>();
	/**
	 * onClick sends only if this is non-empty or the trimmed text is non-blank.
	 */
	JSONArray imageJsonArray = new JSONArray();

	boolean canSend = true;// 防止重复点击

	@Override
	protected void initContent(Bundle savedInstanceState, String path) {
		setContentView(R.layout.communication_release_moments_activity);
	}

	@Override
	protected void initViews() {
		titleTv = (TextView) findViewById(R.id.txt_title);
		titleTv.setText("发娱乐圈");
		titleTv.setTextColor(getResources().getColor(R.color.black));
		sendTv = (TextView) findViewById(R.id.txt_right);
		sendTv.setText("发送");
		// Sending starts disabled and grey; setSendEnabled switches between this grey and green.
		sendTv.setTextColor(0xFFC4C4C4);
		sendTv.setEnabled(false);
		backIv = (ImageView) findViewById(R.id.img_back);
		backIv.setVisibility(View.VISIBLE);
		backIv.setImageResource(R.drawable.back_btn);
		locationTv = (TextView) findViewById(R.id.txt_location);
		RelativeLayout titleLayout = (RelativeLayout) findViewById(R.id.title_ll);
		titleLayout.setBackgroundResource(R.color.white);

		backIv.setOnClickListener(this);
		sendTv.setOnClickListener(this);
		findViewById(R.id.txt_location).setOnClickListener(this);

		photoGv = (GridView) findViewById(R.id.photo_gv);
		contentEt = (EditText) findViewById(R.id.et_usertel);
		contentEt.addTextChangedListener(contentWatcher);

	}

	@Override
	protected void initData() {
		imageUrlBuffer = new StringBuffer();
		photoAdapter = new MoodPhotoAdapter(this);
		photos = new ArrayList<MoodPhoto>();
		MoodPhoto mp = new MoodPhoto();
		// The type-1 entry stays last, and every added photo is inserted just before it.
		mp.type = 1;
		photos.add(mp);
		photoAdapter.setItems(photos);
		photoGv.setAdapter(photoAdapter);

		photoGv.setOnItemClickListener(new PhotoItemClickListener(this));
		uploadRequest = new UploadStorePhotos(new ReleaseAlbumCallback(this));
		releaseRequest = new AddMoments(new ReleaseMomentsCallback(this));
	}

	void setSendEnabled(boolean enabled) {
		if (enabled) {
			sendTv.setTextColor(0xFF45C01A);
			sendTv.setEnabled(true);
		} else {
			sendTv.setTextColor(0xFFC4C4C4);
			sendTv.setEnabled(false);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.txt_location:
			Intent locationIntent = new Intent(this,
					MapLocationSearchActivity.class);
			locationIntent.putExtra("extra:is_from_rong", true);
			// 0x8e is the request code onActivityResult checks before reading the picked location.
			startActivityForResult(locationIntent, 0x8e);
			break;
		case R.id.img_back:
			finish();
			break;
		case R.id.txt_right:
			if (canSend) {
				// The text is trimmed only for this check; the untrimmed text is what gets posted.
				if (TextUtils.isEmpty(contentEt.getText().toString().trim())
						&& imageJsonArray.length() <= 0) {
					ToastUtils.showToast(this, "发布内容不可为空");
				} else {
					canSend = false;
					releaseRequest.addMoments(contentEt.getText().toString(),
							imageJsonArray, locationAddress, latitude,
							longitude);
				}
			}
			break;
		}
	}

	private TextWatcher contentWatcher = new ReleaseTextWatcher(this);

	@Override
	protected void onDestroy() {
		// Detaches the watcher that was added in initViews before the activity is destroyed.
		contentEt.removeTextChangedListener(contentWatcher);
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (resultCode) {
		case RESULT_OK:
			switch (requestCode) {
			case 0x1:
				CropUtils.cropImage(data, this, 1, 1, 360, 360);
				break;
			case CropUtils.REQUEST_CROPPED: {
				// The queue is emptied first, so each crop uploads only the new photo.
				uploadedImages.clear();
				Bitmap bm = (Bitmap) data.getExtras().getParcelable("data");
				MoodPhoto moodPhoto = new MoodPhoto();
				moodPhoto.type = 0;
				moodPhoto.photo = bm;
				// Example: photos = [trailing] becomes [new, trailing]. With nine photos before
				// the trailing entry, the size reaches 10 and the trailing entry is removed.
				photos.add(photos.size() - 1, moodPhoto);
				if (photos.size() == 10) {
					photos.remove(photos.size() - 1);
				}
				photoAdapter.setItems(photos);
				Banner b = new Banner();
				// The value returned for the saved moments.png file becomes this photo's upload
				// path.
				b.x2 = ImageUtils.saveBitmap(this, bm, 0, null, "moments.png", true);
				int uploadSize = uploadedImages.size();
				if (uploadSize == 9) {
					uploadedImages.remove(uploadSize - 1);
					uploadedImages.add(uploadSize - 1, b);
				} else {
					uploadedImages.add(b);
				}
				uploadState = 0;
				showLoadingDialog();
				if (uploadedImages.size() > 0) {
					uploadRequest
							.uploadStorePhotos(uploadedImages, "m_pic");
				}
				// Reports imagePaths.size() to AlbumSelection as the selected count.
				AlbumSelection.getInstance().setSelectedCount(imagePaths.size());
				break;
			}
			case 0x3:
				CropUtils.cropImage(this);
				break;
			//选择相册回调
			case 0x72:
				// Runs only when the album selection changed; the flag is cleared so that a later
				// result with no change skips this block.
				if (AlbumSelection.getInstance().isChanged()) {
					if (AlbumSelection.getInstance().isChanged()) {
						uploadedImages.clear();
						AlbumSelection.getInstance().setChanged(false);
						List<AlbumSelection.AlbumItem> items = AlbumSelection.getInstance().getSelectedItems();
						// Album entries carry URIs and a rotation but no bitmap, unlike cropped
						// photos, which hold the bitmap.
						for (int i=0; i<items.size(); i++){
							MoodPhoto mp = new MoodPhoto();
							mp.type = 0;
							mp.photo = null;
							mp.thumbnailUri = items.get(i).getThumbnailUri();
							mp.orientation = items.get(i).getRotation();
							mp.originalUri = items.get(i).getImageUri();
							photos.add(photos.size() - 1, mp);
							if (photos.size() == 10) {
								photos.remove(photos.size() - 1);
							}
							Uri uri = Uri.parse(mp.originalUri);
							ContentResolver cr = this.getContentResolver();
							// The resolved real path is kept as the upload path if decoding or
							// saving fails.
							String uploadPath = BitmapUtils.getRealPath(Uri.parse(mp.originalUri), this);
							try {
								// Each image is decoded, scaled with limit 1000.0 and saved as a
								// copy in the cache directory at quality 100. Failures are only
								// logged, and the original path is then queued for upload.
								Bitmap bm = BitmapUtils.decodeStream(cr
										.openInputStream(uri));
								bm = BitmapUtils.scaleBitmap(bm, 1000.0);
								if (bm != null) {
									Bitmap nbm = BitmapUtils.scaleBitmap(bm, 1000.0);
									// The index i keeps copies within one batch apart; a later
									// batch reuses the same file names.
									String copyPath = new File(getCacheDir(), "moment_" + i + ".jpg").getAbsolutePath();
									BitmapUtils.saveBitmap(this, copyPath, nbm, 100);
									uploadPath = copyPath;
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
							Banner b = new Banner();
							b.x2 = uploadPath;
							int size = uploadedImages.size();
							if (size == 9) {
								uploadedImages.remove(size - 1);
								uploadedImages.add(size - 1, b);
							} else {
								uploadedImages.add(b);
							}
						}
						// The loading dialog shows before the request and is dismissed at once if
						// nothing was queued.
						showLoadingDialog();
						uploadState = 1;
						if (uploadedImages.size() > 0) {
							uploadRequest.uploadStorePhotos(uploadedImages, "m_pic");
						} else {
							dismissLoading();
						}
						// Both the returned list and the singleton's own list are cleared, so the
						// next picker session starts empty.
						items.clear();
						AlbumSelection.getInstance().getSelectedItems().clear();
					}
				}
				break;
			case 0x8e:
				if (data != null) {
					// Coordinates are narrowed from double to float, and a missing extra gives 0.
					longitude = (float) data.getDoubleExtra(
							"extra:location_lon", 0);
					latitude = (float) data.getDoubleExtra(
							"extra:location_lat", 0);
					locationAddress = data
							.getStringExtra("extra:location_address");
					// A null address is shown as empty text, but locationAddress itself stays null
					// and is sent that way.
					locationTv.setText(locationAddress == null ? ""
							: locationAddress);
				}
				break;
			}
			break;
		}
	}

	/**
	 * The dialog is created once and reused; the isShowing check prevents showing it twice.
	 */
	private void showLoadingDialog() {
		if (loadingDialog == null) {
			loadingDialog = DialogUtils.createLoadingDialog(this,
					getString(R.string.upload_dialog_loading));
		}
		if (!loadingDialog.isShowing()) {
			loadingDialog.show();
		}
	}

	final void dismissLoading() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

}
