/*
 * Preview of a recorded video whose file path and thumbnail path come from the intent. The
 * thumbnail and a progress ring are shown first, then the video plays in a loop once prepared. A
 * buffering listener is attached in `onPrepared`, and `onPlayStarted` sets `progress` to its
 * maximum. Pressing Back finishes the screen with `RESULT_OK`, which the recording screen uses to
 * reset its recorder.
 */
package com.app.contacts.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import com.app.dpw.R;
import com.app.dpw.widget.TasksCompletedView;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ImageLoader;

/**
 * 录制视频预览
 */
public class RongVedioPlayActivity extends BaseActivity implements MediaPlayer.OnPreparedListener{
	VideoView videoView;
	TasksCompletedView tasksView;
	/**
	 * `progress` runs from 0 up to this value.
	 */
	int maxProgress = 100;
	int progress = 0;
	private String thumbPath;
	ImageView thumbView;
	
	@Override
	protected void initContent(Bundle savedInstanceState, String title) {
		getWindow().setFormat(PixelFormat.TRANSLUCENT);// 让播放的时候，全透明
		setContentView(R.layout.rong_vedio_play_activity);
	}

	@Override
	protected void initViews() {
		videoView = (VideoView) findViewById(R.id.video_view);
		thumbView = (ImageView) findViewById(R.id.thumb_iv);
		tasksView = (TasksCompletedView) findViewById(R.id.tasks_view);
	}

	@SuppressLint("NewApi")
	@Override
	protected void initData() {
		ImageLoader imageLoader = new ImageLoader(this);
		Intent intent = getIntent();
		String path = intent.getStringExtra("path");
		thumbPath = intent.getStringExtra("extra:thumbnail");
		imageLoader.display(thumbPath, thumbView, null, false, true);
		showProgress();
		thumbView.setVisibility(View.VISIBLE);
		// Touching the video is handled by `TouchFinishListener`.
		videoView.setOnTouchListener(new TouchFinishListener(this));
		videoView.setOnPreparedListener(this);
		if (!TextUtils.isEmpty(path)) {
			// The visible controller set here is replaced a few lines down by an invisible one, so
			// no playback controls show.
			videoView
					.setMediaController(new MediaController(this));
			videoView.setVideoURI(Uri.parse(path));
			// `VideoView` holds this start until the media is prepared.
			videoView.start();
			videoView.requestFocus();
			MediaController mediaController = new MediaController(this);
			mediaController.setVisibility(View.INVISIBLE);
			videoView.setMediaController(mediaController);
		}
		// The error listener gets the path, even when it is empty and nothing was loaded.
		videoView.setOnErrorListener(new VideoPlayErrorListener(this, path));
	}

	/**
	 * The ring shows the buffering progress until playback starts.
	 */
	private void showProgress() {
		progress = 0;
		tasksView.setProgress(progress);
		tasksView.setVisibility(View.VISIBLE);
	}

	/**
	 * Playback has started: the buffering progress stops updating.
	 */
	final void onPlayStarted() {
		// Package-visible so listeners in the package can mark playback as started.
		progress = maxProgress;
	}

	@Override 
	public void onPrepared(MediaPlayer mp) {
		mp.start();
		// Looping keeps the preview playing until the user leaves.
		mp.setLooping(true);
		mp.setOnBufferingUpdateListener(new VideoBufferingListener(this));
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			// Calls `super.onKeyDown` after finishing, so the default handling still runs.
			setResult(Activity.RESULT_OK);
			finish();// 结束Activity
		}
		return super.onKeyDown(keyCode, event);
	}
}
