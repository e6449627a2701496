/*
 * Lets the user collect up to 20 pictures from the camera or the local album, uploads each batch,
 * and keeps the returned img values in pictures, which a six-column grid shows. The add tile opens
 * a bottom popup. Camera shots go through capture, a 360x360 crop and PictureCropListener, while
 * album picks arrive under request 0x72. Both paths fill newPictures and pass it to
 * PictureUploadRequest, whose onSuccess or onFailure closes the progress dialog. initData must run
 * before any click or result, because it creates the popup, adapter and presenter.
 */
package com.app.dpw.oa.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.dpw.R;
import com.app.dpw.oa.adapter.UploadPictureAdapter;
import com.app.dpw.oa.bean.OAPictureBean;
import com.app.dpw.oa.request.PictureUploadRequest;
import com.app.dpw.utils.cropPhoto.CropPhotoHelper;
import com.app.dpw.widget.BottomPopupWindow;
import com.app.dpw.widget.release_moment.AlbumSelection;
import com.app.dpw.widget.release_moment.BitmapUtils;
import com.app.dpw.widget.release_moment.LocalAlbumActivity;
import com.app.library.activity.BaseFragment;
import com.app.library.utils.KeyboardUtils;
import com.app.library.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UploadPictureFragment extends BaseFragment
									implements View.OnClickListener,
												UploadPictureAdapter.PictureListener,
												PictureUploadRequest.PictureUploadListener {

	private View rootView;
	
	private RecyclerView pictureRecyclerView;
	private UploadPictureAdapter pictureAdapter;
	/**
	 * Img values of uploaded pictures shown by the adapter. Its size is the count checked against
	 * the limit of 20.
	 */
	ArrayList<String> pictures;
	/**
	 * Paths of the batch being uploaded. It is cleared before each crop or album upload.
	 */
	ArrayList<String> newPictures;
	private BottomPopupWindow popup;
	PictureUploadRequest presenter;

	public static UploadPictureFragment newInstance() {
		return new UploadPictureFragment();
	}

	/**
	 * Before onCreate this returns a fresh empty list. After onCreate it returns the live list, so
	 * a caller that changes it changes the grid's data.
	 */
	public ArrayList<String> getPictures() {
		return pictures == null ? new ArrayList<>() : pictures;
	}

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		pictures = new ArrayList<>();
		newPictures = new ArrayList<>();
	}

	@Override protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, String event) {
		// The view is inflated only once and then reused, so a recreated view keeps the previous
		// grid.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_add_picture, container,  false);
		}
		return rootView;
	}

	@Override protected void initViews() {
		pictureRecyclerView = (RecyclerView)rootView.findViewById(R.id.picture_recycler_view);
	}

	@Override protected void initData() {
		initPopup();
		pictureAdapter = new UploadPictureAdapter();
		UploadPictureLayoutManager layoutManager = new UploadPictureLayoutManager(this, getActivity(), 6);
		pictureRecyclerView.setLayoutManager(layoutManager);
		pictureRecyclerView.setAdapter(pictureAdapter);
		pictureAdapter.setPhotos(pictures);
		pictureAdapter.setListener(this);
		presenter = new PictureUploadRequest(this);
	}

	private void initPopup() {
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.oa_popup_take_photo, null);
		view.findViewById(R.id.popup_take_phone).setOnClickListener(this);
		view.findViewById(R.id.popup_local_phone).setOnClickListener(this);
		view.findViewById(R.id.popup_cancel).setOnClickListener(this);

		popup = new BottomPopupWindow(getActivity(), view);
	}

	@Override public void onClick(View v) {
		switch (v.getId()) {
			case R.id.popup_take_phone:
				popup.dismiss();
				CropPhotoHelper.takePhoto(this);
				break;
			case R.id.popup_local_phone:
				popup.dismiss();
				Bundle bundle = new Bundle();
				// Tells the album how many more pictures it may pick: with 17 held, 20 - 17 = 3.
				bundle.putInt("extra:photo_size", 20 - pictures.size());
				this.openActivityForResultWithBundle(LocalAlbumActivity.class, bundle, 0x72);
				break;
			case R.id.popup_cancel:
				popup.dismiss();
				break;
		}
	}

	@Override public void onAddClick() {
		KeyboardUtils.hideKeyboard(getActivity());
		// At 20 pictures the popup stays closed and a toast states the limit.
		if (pictures == null || pictures.size() < 20)
			popup.show(pictureRecyclerView);
		else {
			ToastUtils.showToast(getActivity(), "图片最多只能是20张");
		}
	}

	@Override
	public void onDeleteClick(int position) {
		// Removes the item at the adapter position, then hands the list back so the grid redraws.
		pictures.remove(position);
		pictureAdapter.setPhotos(pictures);
	}

	@Override public void onSuccess(List<OAPictureBean> list) {
		dismissProgressDialog();
		// Entries with an empty img are skipped, so a batch of 3 with one empty img adds 2.
		for (OAPictureBean bean : list) {
			if (!TextUtils.isEmpty(bean.img))
				pictures.add(bean.img);
		}
		pictureAdapter.setPhotos(pictures);
	}

	@Override public void onFailure(String message, int code) {
		dismissProgressDialog();
		ToastUtils.showToast(getActivity(), message);
	}

	/**
	 * Built when the field is initialized, so it exists before any activity result arrives.
	 */
	CropPhotoHelper.CropCallback cropListener = new PictureCropListener(this);

	@Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK is handled; a cancelled capture, crop or album pick does nothing.
		switch (resultCode) {
			case Activity.RESULT_OK:
				switch (requestCode) {
					// 0x60 goes to handleCropError, 0x1 crops the file at
					// CropPhotoHelper.photoPath to 360x360, and 0x45 passes the finished crop to
					// cropListener.
					case 0x60:
						CropPhotoHelper.handleCropError(data, getActivity());
						break;
					case 0x1:
						CropPhotoHelper.cropImage(Uri.fromFile(new File(CropPhotoHelper.photoPath)),
								this, 360, 360);
						break;
					case 0x45:
						CropPhotoHelper.handleCropResult(data, getActivity(), cropListener);
						break;
					case 0x72:
						newPictures.clear();
						List<AlbumSelection.AlbumItem> existListSelect = null;
						// The selection is read only when it is marked as changed. The flag is
						// reset at once so a later result does not read it again.
						if (AlbumSelection.getInstance().isChanged()) {
							AlbumSelection.getInstance().setChanged(false);
							existListSelect = AlbumSelection.getInstance().getSelectedItems();
							for (AlbumSelection.AlbumItem albumItem : existListSelect) {
								// pictures does not grow inside this loop, so this check admits
								// either every selected item or none.
								if (pictures.size() < 20) {
									String realPath = BitmapUtils.getRealPath(Uri.parse(albumItem.getImageUri()), getActivity());
									newPictures.add(realPath);
								}
							}
						}
						if (existListSelect != null
							&& existListSelect.size() > 0) {
							existListSelect.clear();
						}
						presenter.uploadPictures(newPictures, "pic");
						showProgressDialog();
						// The shared selection is emptied after the upload starts, so the next
						// album visit begins with nothing selected.
						AlbumSelection.getInstance().getSelectedItems().clear();
						break;
				}
				break;
		}
	}

	@Override public void onDestroyView() {
		super.onDestroyView();
		// Closes a progress dialog still open when the view is destroyed, for example while an
		// upload is pending.
		dismissProgressDialog();
	}
}
