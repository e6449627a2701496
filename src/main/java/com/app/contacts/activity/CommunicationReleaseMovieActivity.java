/*
 * Posts a video moment with a text, an optional location, and the video and thumbnail URLs taken
 * from the launching intent. initViews finds the shared moments layout and swaps its photo grid
 * for the video block. initData reads the two URLs, shows the thumbnail and builds the AddMoments
 * sender, so it relies on the views that initViews found. The location label opens
 * MapLocationSearchActivity with request code 142, and onActivityResult stores the chosen
 * coordinates and address. The send button then passes everything to the sender.
 */
package com.app.contacts.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ImageLoader;

/**
 * 融云视频发布页
 */
public class CommunicationReleaseMovieActivity extends BaseActivity implements
		OnClickListener {
	private ImageView backImage;
	private TextView locationText;
	private TextView titleText;
	private TextView rightText;
	private EditText telEdit;
	private ImageView videoImage;
	
	/**
	 * Both coordinates stay 0 and the address stays empty until a location result arrives.
	 */
	private double longitude;
	private double latitude;
	private String address = "";

	private ImageLoader imageLoader;

	private com.app.dpw.api.AddMoments sender;

	/**
	 * Either URL may be null if the intent lacks that extra.
	 */
	String videoUrl, thumbnailUrl;

	@Override
	protected void initContent(Bundle savedInstanceState, String title) {
		setContentView(R.layout.communication_release_moments_activity);
	}

	@Override
	protected void initViews() {
		titleText = (TextView) findViewById(R.id.txt_title);
		titleText.setText("发表");
		rightText = (TextView) findViewById(R.id.txt_right);
		rightText.setText("发送");
		rightText.setTextColor(0xFF45C01A);

		backImage = (ImageView) findViewById(R.id.img_back);
		backImage.setVisibility(View.VISIBLE);

		locationText = (TextView) findViewById(R.id.txt_location);
		
		videoImage = (ImageView) findViewById(R.id.vedio_iv);

		backImage.setOnClickListener(this);
		rightText.setOnClickListener(this);
		findViewById(R.id.txt_location).setOnClickListener(this);
		telEdit = (EditText) findViewById(R.id.et_usertel);
		
		// The layout is shared with photo posts, so the video block is shown and the photo grid
		// hidden here.
		findViewById(R.id.vedio_layout).setVisibility(View.VISIBLE);
		findViewById(R.id.photo_gv).setVisibility(View.GONE);
	}

	@Override
	protected void initData() {
		videoUrl = getIntent().getStringExtra("extra:url");
		thumbnailUrl = getIntent().getStringExtra("extra:thumbnail");
		imageLoader = new ImageLoader(this);
		imageLoader.display(thumbnailUrl, videoImage, null, false, true);
		sender = new com.app.dpw.api.AddMoments(new ReleaseMovieCallback(this));
		
		// Playback is wired up only when both URLs are present, so a missing video leaves the
		// thumbnail inert.
		if(!TextUtils.isEmpty(thumbnailUrl) && !TextUtils.isEmpty(videoUrl)){
			videoImage.setOnClickListener(new PlayVideoClickListener(this));
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_back:// 退出
			finish();
			break;
		case R.id.txt_right:// 发送
			// The button is disabled before the request starts, so repeated taps cannot send the
			// same moment twice.
			findViewById(R.id.txt_right).setEnabled(false);
			// Arguments run in this order: text, address, latitude, longitude, video URL,
			// thumbnail URL.
			sender.addMoments(telEdit.getText().toString(), address, latitude, longitude, videoUrl, thumbnailUrl);
			break;
		case R.id.txt_location:
		    Intent intent = new Intent(this, MapLocationSearchActivity.class);
		    intent.putExtra("extra:is_from_rong", true);
		    startActivityForResult(intent, 142);
			break;
		}
	}
	
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	    // Only RESULT_OK with request code 142 and non-null data changes anything, so a cancelled
	    // pick keeps the previous location. A missing coordinate extra reads as 0.
	    switch (resultCode) {
	        case RESULT_OK:
	            switch (requestCode) {
	                case 142:
	                    if (data != null) {
	                        longitude = data.getDoubleExtra("extra:location_lon", 0);
	                        latitude = data.getDoubleExtra("extra:location_lat", 0);
	                        // The address can become null when the extra is absent; only the label
	                        // below substitutes an empty string.
	                        address = data.getStringExtra("extra:location_address");
	                        locationText.setText(address == null ? "" : address);
	                    }
	                    break;
	            }
	            break;
	    }
	}
}
