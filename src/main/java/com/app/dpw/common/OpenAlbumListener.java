/*
 * Album button of PhotoPickDialog: it opens LocalAlbumActivity for a result with request code 114,
 * then dismisses the dialog.
 */
package com.app.dpw.common;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.app.dpw.widget.release_moment.LocalAlbumActivity;

class OpenAlbumListener implements View.OnClickListener {
	final Dialog dialog;
	final PhotoPickDialog owner;
	
	OpenAlbumListener(PhotoPickDialog owner, Dialog dialog){
		this.owner = owner;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(owner.activity, LocalAlbumActivity.class);
		// Passes the number of slots left, e.g. maxPhotoSize 9 with 4 already taken passes 5.
		intent.putExtra("extra:photo_size", owner.maxPhotoSize - owner.reserveSize);
		owner.activity.startActivityForResult(intent, 114);
		dialog.dismiss();
	}
	
}
