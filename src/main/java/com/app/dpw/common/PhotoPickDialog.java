/*
 * Offers a choice between picking images from the local album and taking a photo, in a translucent
 * dialog with an optional title. showPickDialog refuses to open and shows a toast when SdCardUtils
 * reports a mounted card with free space under 30. Otherwise it stores maxPhotoSize and wires the
 * album, camera and cancel buttons to OpenAlbumListener, TakePhotoListener and
 * PhotoCancelListener. The listeners read activity, maxPhotoSize and reserveSize from this object,
 * so they use the values stored by the latest call.
 */
package com.app.dpw.common;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.library.activity.BaseFragment;
import com.app.library.utils.SdCardUtils;
import com.app.library.utils.ToastUtils;

/**
 * 拍照&从相册选取图片
 */
@SuppressWarnings("deprecation")
public class PhotoPickDialog {

	private LinearLayout titleLayout;
	private int backgroundColor;
	private TextView titleView;
	Activity activity;
	BaseFragment fragment;
	//能传入的最大图片
	int maxPhotoSize;
	//已经上传了多少图片
	int reserveSize = 0;
	/**
	 * size becomes reserveSize, which the album listener subtracts from maxPhotoSize.
	 */
	public PhotoPickDialog(Activity activity,int size) {
		this.activity = activity;
		reserveSize = size;
	}

	/**
	 * @param maxPhotoSize 相册中支持传入的最大图片
	 */
	public void showPickDialog(boolean hasTitle, String title, int maxPhotoSize) {

		// The free-space unit is whatever SdCardUtils.getFreeSpace returns. With no mounted card
		// the check is skipped and the dialog still opens.
		if (SdCardUtils.isMounted() && SdCardUtils.getFreeSpace() < 30) {
			ToastUtils.show(activity, R.string.sdcard_out_free_size);
			return;
		}
		// Kept on the object because OpenAlbumListener reads it on click, after this method has
		// returned.
		this.maxPhotoSize = maxPhotoSize;
		Dialog dialog = null;
		View view = null;
		if (fragment != null) {
			dialog = new Dialog(fragment.getActivity(),
					android.R.style.Theme_Translucent_NoTitleBar);
			view = fragment.getActivity().getLayoutInflater().inflate(R.layout.person_photo_dialog, null);
		} else {
			dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
			view = activity.getLayoutInflater().inflate(R.layout.person_photo_dialog, null);
		}
		// Only positive int values replace the background; the default 0 keeps the inflated
		// layout's background.
		if (backgroundColor > 0) {
			view.setBackgroundColor(backgroundColor);
		}
		titleView = (TextView) view.findViewById(R.id.title_tv);
		titleLayout = (LinearLayout) view.findViewById(R.id.title_layout);
		if (hasTitle) {
			titleView.setText(title);
			titleLayout.setVisibility(View.VISIBLE);
		} else {
			titleLayout.setVisibility(View.GONE);
		}
		
		view.findViewById(R.id.local_phone).setOnClickListener(new OpenAlbumListener(this, dialog));
		// 拍照
		view.findViewById(R.id.take_phone).setOnClickListener(new TakePhotoListener(this,dialog));

		view.findViewById(R.id.take_phone_cancel).setOnClickListener(new PhotoCancelListener(this,dialog));
		dialog.setContentView(view);
		dialog.show();
	}

}
