/*
 * Shows a translucent full-screen dialog that offers three choices for a photo: pick a local one,
 * take a new one, or cancel. showDialog first refuses to open when storage is mounted but low.
 * Otherwise it inflates person_photo_dialog, shows or hides the title, and wires each choice to
 * its own listener class. Each listener receives this object and the dialog, so it can reach the
 * activity and dismiss the dialog. setBackgroundColor only takes effect if it is called before
 * showDialog.
 */
package com.app.dpw.common;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.library.activity.BaseFragment;
import com.app.library.utils.SdCardUtils;
import com.app.library.utils.ToastUtils;

// 弹出选择拍照或者选择本地照片的对话框
public class PhotoSourceDialog {

	Activity activity;
	private BaseFragment fragment;
	private TextView titleView;
	private LinearLayout titleLayout;
	private int backgroundColor;

	public void setBackgroundColor(int color) {
		this.backgroundColor = color;
	}

	public PhotoSourceDialog(Activity act) {
		activity = act;
	}
	
	

	public void showDialog(boolean showTitle, String title) {
		Dialog dailog = null;
		View view = null;
		// A toast replaces the dialog whenever the card is mounted and getFreeSpace() reports less
		// than 30. An unmounted card skips this check, and the dialog still opens.
		if (SdCardUtils.isMounted() && SdCardUtils.getFreeSpace() < 30) {
			ToastUtils.show(activity,
					R.string.sdcard_out_free_size);
			return;
		}
		if (fragment != null) {
			dailog = new Dialog(fragment.getActivity(),
					android.R.style.Theme_Translucent_NoTitleBar);
			LayoutInflater inflater = fragment.getActivity()
					.getLayoutInflater();
			view = inflater.inflate(R.layout.person_photo_dialog, null);

		} else {
			dailog = new Dialog(activity,
					android.R.style.Theme_Translucent_NoTitleBar);
			LayoutInflater inflater = activity.getLayoutInflater();
			view = inflater.inflate(R.layout.person_photo_dialog, null);

		}
		// Only a positive color is applied; the default 0 keeps the layout's own background.
		if (backgroundColor > 0) {
			view.setBackgroundColor(backgroundColor);
		}
		titleView = (TextView) view.findViewById(R.id.title_tv);
		titleLayout = (LinearLayout) view.findViewById(R.id.title_layout);
		if (showTitle) {
			titleView.setText(title);
			titleLayout.setVisibility(View.VISIBLE);
		} else {
			titleLayout.setVisibility(View.GONE);
		}
		// Every listener gets the same Dialog instance, so whichever choice is tapped closes this
		// one dialog.
		view.findViewById(R.id.local_phone).setOnClickListener(
				new LocalPhotoClickListener(this, dailog));

		view.findViewById(R.id.take_phone).setOnClickListener(
				new TakePhotoClickListener(this, dailog));

		view.findViewById(R.id.take_phone_cancel).setOnClickListener(
				new DialogCancelClickListener(this, dailog));

		dailog.setContentView(view);
		dailog.show();

	}
}
