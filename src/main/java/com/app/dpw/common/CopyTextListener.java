/*
 * Dialog button handler that copies a fixed text to the clipboard through the legacy
 * android.text.ClipboardManager and then shows a copy_success toast; the dialog and button index
 * are ignored.
 */
package com.app.dpw.common;

import android.content.Context;
import android.content.DialogInterface;
import android.text.ClipboardManager;

import com.app.dpw.R;
import com.app.library.utils.ToastUtils;

final class CopyTextListener implements DialogInterface.OnClickListener {
	final Context context;
	final String text;
	
	CopyTextListener(Context context,String text) {
		this.context =context;
		this.text= text;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		ClipboardManager clip = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		clip.setText(text);
		ToastUtils.show(context,R.string.copy_success);
	}

}
