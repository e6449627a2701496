/*
 * Shows an in-call screen with a contact's name and head image taken from the starting intent, and
 * two buttons that toggle the device microphone mute and the speakerphone. Each button flips the
 * AudioManager state, then reads that state back to choose its icon. The public static handler is
 * reset to null when the activity is destroyed.
 */
package com.app.dpw.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.widget.CircleImageView;

public class CallActivity extends Activity implements View.OnClickListener{

	private ImageButton muteButton;
	private CircleImageView headImage;
	private TextView nameText;
	private ImageButton speakerButton;
	private AudioManager audioManager = null;
	/**
	 * Static, so it outlives any single instance; onDestroy sets it back to null, so code reading
	 * it after destruction sees null.
	 */
	public static Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_call_activity_anim);
		initViews();
	}

	private void initViews() {
		// Fetched before the listeners are attached below, so onClick can always use audioManager.
		audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		headImage = (CircleImageView)findViewById(R.id.head_iv);
		nameText = (TextView)findViewById(R.id.call_name);
		muteButton = (ImageButton) findViewById(R.id.new_img_call_mute);
		speakerButton = (ImageButton) findViewById(R.id.new_img_call_speaker);
		Intent intent  = getIntent();
		//with or without head image
		String name = intent.getStringExtra("extra:phone_name");
		Bitmap image = intent.getParcelableExtra("extra:phone_head");
		// A missing head bitmap falls back to the bundled default contact drawable.
		if(image == null){
			headImage.setImageResource(R.drawable.contact_head_1);
		}else{
			headImage.setImageBitmap(image);
		}
		// Both a null and an empty name show the fixed placeholder text.
		nameText.setText(TextUtils.isEmpty(name) ? "未知" : name);
		muteButton.setOnClickListener(this);
		speakerButton.setOnClickListener(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		handler = null;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.new_img_call_mute:
				audioManager.setMicrophoneMute(audioManager.isMicrophoneMute() ? false : true);
				// The icon is picked from the state read back after the toggle, so it shows what
				// AudioManager reports rather than the intended value.
				muteButton.setImageResource(audioManager.isMicrophoneMute() ? R.drawable.new_call_icon_mute_sel : R.drawable.new_call_icon_mute_nor);
				break;
			case R.id.new_img_call_speaker:
				audioManager.setSpeakerphoneOn(audioManager.isSpeakerphoneOn() ? false : true);
				speakerButton.setImageResource(audioManager.isSpeakerphoneOn() ? R.drawable.new_call_icon_speaker_sel : R.drawable.new_call_icon_speaker_nor);

				break;
		}
	}
}
