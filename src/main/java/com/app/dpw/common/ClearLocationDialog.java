/*
 * Shows a full-screen translucent confirmation dialog from the clear_location_message_dialog
 * layout, with an optional title. Each showMessage call builds and shows a new Dialog. The clear
 * button goes to FinishDialogListener, which finishes the activity held in the package-visible
 * activity field and then dismisses the dialog. The cancel button goes to DismissDialogListener,
 * which only dismisses it.
 */
package com.app.dpw.common;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.library.activity.BaseFragment;

/**
 * 确认清除的对话框，确认后关闭当前页面
 */
public class ClearLocationDialog {

	private LinearLayout titleLayout;
	private int backgroundColor;
	private TextView titleView;
	Activity activity;
	private BaseFragment fragment;
	
	public ClearLocationDialog(Activity activity) {
		this.activity =activity;
	}
	
	@SuppressWarnings("deprecation")
	public void showMessage(boolean hasTitle,String title){
		Dialog dialog = null; View view = null;
		// When a fragment is set, its hosting activity supplies the dialog and inflater; otherwise
		// the activity given to the constructor does.
		if (fragment != null) {
			dialog = new Dialog(fragment.getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
			view = fragment.getActivity().getLayoutInflater().inflate(R.layout.clear_location_message_dialog, null);
		} else {
			dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
			view = activity.getLayoutInflater().inflate(R.layout.clear_location_message_dialog, null);
		}
		// Only positive int values replace the background; the default 0 leaves the inflated
		// layout's own background.
		if (backgroundColor > 0) {
			view.setBackgroundColor(backgroundColor);
		}
		titleView = (TextView) view.findViewById(R.id.title_tv);
		titleLayout = (LinearLayout) view.findViewById(R.id.title_layout);
		// With hasTitle false the whole title row is hidden and title is not used.
		if (hasTitle) {
			titleView.setText(title);
			titleLayout.setVisibility(View.VISIBLE);
		} else {
			titleLayout.setVisibility(View.GONE);
		}
		
		view.findViewById(R.id.clear_tv).setOnClickListener(new FinishDialogListener(this, dialog));

		view.findViewById(R.id.take_phone_cancel).setOnClickListener(new DismissDialogListener(this,dialog));
		dialog.setContentView(view);
		dialog.show();
	}
}
