/*
 * Full-screen screen that records a video, previews it and uploads it with a thumbnail. The shoot
 * button flips the `shooting` flag and plays a scale animation; animation listeners are attached
 * to each animation. Send stops the recorder, makes a thumbnail if none exists yet, then hands the
 * video and thumbnail paths to `MediaUploader` and shows a loading dialog that `hideLoading` later
 * dismisses. Scan opens `RongVedioPlayActivity` with request code 278, and an OK result resets the
 * recorder. `resumed` is cleared in `onSaveInstanceState` and set in `onResume`, and
 * `saveThumbnail` only works while it is true.
 */
package com.app.contacts.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.api.MediaUploader;
import com.app.dpw.widget.MovieRecorderView;
import com.app.library.utils.DialogUtils;
import com.app.library.utils.ImageUtils;
import com.app.library.utils.ToastUtils;

public class RongRecordActivity extends Activity implements View.OnClickListener {

	MovieRecorderView recorder;
	private ImageView shootButton; 
	/**
	 * True after an odd number of shoot-button presses; `onClick` picks the animation from the old
	 * value and then flips it.
	 */
	private boolean shooting = false;
	private TextView sendText,scanText;
	/**
	 * Cleared when the system saves state, where the recorder is also stopped, and set again in
	 * `onResume`; `saveThumbnail` does nothing while it is false.
	 */
	private boolean resumed = true;
	/**
	 * Set only when the launching intent has no extras at all; the only effect here is the send
	 * label's text.
	 */
	boolean publishMode = false;
	private Dialog loadingDialog;
	/**
	 * Filled either by `saveThumbnail` or lazily on send, then reused by send and passed to the
	 * preview screen.
	 */
	private String thumbPath;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		WindowManager.LayoutParams.FLAG_FULLSCREEN);// 去掉信息栏
		setContentView(R.layout.rong_record_activity);
		recorder = (MovieRecorderView) findViewById(R.id.movieRecorderView);
		shootButton = (ImageView) findViewById(R.id.shoot_button);
		sendText = (TextView) findViewById(R.id.send_tv);
		scanText = (TextView) findViewById(R.id.scan_tv);
		shootButton.setOnClickListener(this);
		scanText.setOnClickListener(this);
		findViewById(R.id.send_tv).setOnClickListener(this);
		findViewById(R.id.close_iv).setOnClickListener(this);
		findViewById(R.id.switch_iv).setOnClickListener(this);
		// Any extra, whatever its key, keeps the screen out of publish mode.
		if (getIntent().getExtras() == null) {
			publishMode = true;
		}
		if(publishMode) {
			sendText.setText("发表");
		}
	}
	
	private void scaleUpShootButton() {
		shootButton.setBackgroundResource(R.drawable.record_controller_press);

		// Shrinks from 1.5x to normal size around the button's centre; fill-after keeps the final
		// scale once the 500 ms run ends.
		ScaleAnimation scale = new ScaleAnimation(1.5f, 1.0f, 1.5f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f,
		Animation.RELATIVE_TO_SELF, 0.5f);
		scale.setDuration(500);
		scale.setFillAfter(true);

		shootButton.startAnimation(scale);

		// The listener is attached right after starting, but the animation runs on later frames,
		// so it still gets its callbacks.
		scale.setAnimationListener(new MovieRecordActivity(this));
	}

	private void scaleDownShootButton() {
		shootButton.setBackgroundResource(R.drawable.record_controller_normal);

		// Grows from normal size to 1.2x around the centre and stays there.
		ScaleAnimation scale = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f,
		Animation.RELATIVE_TO_SELF, 0.5f);
		scale.setDuration(500);
		scale.setFillAfter(true);

		shootButton.startAnimation(scale);

		scale.setAnimationListener(new RecordAnimationListener(this));
	}

	@Override
	public void onResume() {
		super.onResume();
		resumed = true;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		resumed = false;
		// Recording stops whenever the activity saves state, for example when it goes to the
		// background.
		recorder.stop();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	 /**
	  * Package-visible so other classes in the package can call it. It stops the recorder, grabs a
	  * frame from the recorded file and overwrites `thumbPath`, but only while `resumed` is true.
	  */
	 final void saveThumbnail() {
		 if(resumed) {
			 recorder.stop();
			 if(!TextUtils.isEmpty(recorder.getmRecordFile().getAbsolutePath())) {
				 thumbPath = ImageUtils.saveBitmap(this, getVideoThumb(recorder.getmRecordFile().getAbsolutePath()));
			 }
		 }
	 }
	
	 @Override
	public void onClick(View v) {
	     switch (v.getId()) {
		case R.id.send_tv:
			// A missing file or a zero-length file both count as "nothing recorded yet".
			if (recorder.getmRecordFile() == null || recorder.getmRecordFile().length() == 0) {
				ToastUtils.show(RongRecordActivity.this, "请点击录制视频");
			}else {
				recorder.stop();
				String path = recorder.getmRecordFile().getAbsolutePath();
				MediaUploader uploader = new MediaUploader(new VideoRecordCallback(RongRecordActivity.this));
				// Builds the thumbnail here if `saveThumbnail` has not already done so.
				if(TextUtils.isEmpty(thumbPath)) {
					thumbPath = ImageUtils.saveBitmap(this, getVideoThumb(recorder.getmRecordFile().getAbsolutePath()));
				}
				// If no thumbnail path could be saved, nothing is uploaded and no dialog appears.
				if(!TextUtils.isEmpty(thumbPath)) {
					uploader.uploadMedia(path, thumbPath);
					showLoading();
				}
			}
			break;
		case R.id.close_iv:
			recorder.stop();
			finish();
			break;
		case R.id.switch_iv:
			resetShootState();
			break;
		case R.id.scan_tv:
			// Preview only needs the record file to exist; its length is not checked here.
			if (recorder.getmRecordFile() == null) {
				ToastUtils.show(RongRecordActivity.this, "请点击录制视频");
			}else {
				recorder.stop();
				String path = recorder.getmRecordFile().getAbsolutePath();
				Intent intent = new Intent(this,RongVedioPlayActivity.class);
				intent.putExtra("path", recorder.getmRecordFile().getAbsolutePath());
				intent.putExtra("extra:thumbnail", thumbPath);
				// 278 is matched in `onActivityResult`.
				this.startActivityForResult(intent, 278);
			}
			break;
		case R.id.shoot_button:
			// Stopping a shot brings back scan and send; starting one hides them.
			if (shooting) {
				scaleDownShootButton();
				scanText.setVisibility(View.VISIBLE);
				sendText.setVisibility(View.VISIBLE);
			} else {
				scaleUpShootButton();
				scanText.setVisibility(View.GONE);
				sendText.setVisibility(View.GONE);
			}
			shooting = !shooting;
			break;
		}
	}

	private void resetShootState() {
		// When switching is possible, it also forces `shooting` to false and restores scan/send
		// without any animation.
		if (MovieRecorderView.canSwitchCamera()) {
			shooting = false;
			scanText.setVisibility(View.VISIBLE);
			sendText.setVisibility(View.VISIBLE);
			recorder.switchCamera();
		} 
	}
	
	Handler handler = new RecordStopHandler(this);

	@SuppressLint("NewApi")
	public static Bitmap getVideoThumb(String path) {
		Log.e("getVideoThumb", "path  " + path);
		MediaMetadataRetriever media = new MediaMetadataRetriever();
		media.setDataSource(path);
		return media.getFrameAtTime();
	}
	
	/**
	 * The dialog is created once and reused; showing it again while it is already visible is
	 * skipped.
	 */
	private void showLoading() {
        if (loadingDialog == null) {
        	loadingDialog = DialogUtils.createLoadingDialog(this, "加载中...");
        }
        if (!loadingDialog.isShowing()) {
        	loadingDialog.show();
        }
    }
	
	/**
	 * Package-visible so the upload callback side of the package can dismiss the dialog; it is a
	 * no-op if the dialog was never created.
	 */
	final void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
        	loadingDialog.dismiss();
        }
    }
	
	 @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// The preview screen returns `RESULT_OK` when Back is pressed, so returning from preview
		// clears the recorder for a new take.
		if (resultCode == Activity.RESULT_OK && requestCode == 278) {
			recorder.reset();
		}
	}
}
