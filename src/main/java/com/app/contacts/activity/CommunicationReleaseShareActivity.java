/*
 * Shares a link as a moment with user text, an optional location and a preview of the link's image
 * and title. The preview comes from four intent extras read in initData, which also builds the
 * AddMoments sender and the quit popup. Send starts grey and disabled; setSendEnabled switches the
 * button's colour and enabled state together, and the ShareTextWatcher attached to the text box is
 * given this activity. A send is blocked while canSend is false. Back opens the quit popup instead
 * of finishing, and a location is chosen through MapLocationSearchActivity with request code 142.
 */
package com.app.contacts.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.widget.BottomPopupWindow;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ImageLoader;
import com.app.library.utils.ToastUtils;

/**
 * 融云分享发布页
 */
public class CommunicationReleaseShareActivity extends BaseActivity implements OnClickListener {

    private ImageView backImage;
    private TextView locationText;
    private TextView titleText;
    private TextView rightText;
    private EditText telEdit;

    /**
     * Stored as float, so the double coordinates from the location result are narrowed at
     * assignment.
     */
    private float longitude;
    private float latitude;

    private TextView shareTitleView;
    private ImageView shareLogoImage;
    private String shareTitle;
    private String shareContent;
    private String shareUrl;
    private String shareImageUrl;

    /**
     * Created in initQuitDialog and shown from the back button.
     */
    BottomPopupWindow quitDialog;
    private String addressText = "";

    private com.app.dpw.api.AddMoments sender;

    @Override
    protected void initContent(Bundle savedInstanceState, String title) {
        setContentView(R.layout.communication_release_share_activity);
    }

    @Override
    protected void initViews() {
        titleText = (TextView) findViewById(R.id.txt_title);
        titleText.setText("发娱乐圈");
        titleText.setTextColor(getResources().getColor(R.color.black));
        rightText = (TextView) findViewById(R.id.txt_right);
        rightText.setText("发送");
        // Send starts disabled and greyed out until setSendEnabled(true) is called.
        rightText.setTextColor(0xFFC4C4C4);
        rightText.setEnabled(false);

        backImage = (ImageView) findViewById(R.id.img_back);
        backImage.setVisibility(View.VISIBLE);
        backImage.setImageResource(R.drawable.back_btn);

        locationText = (TextView) findViewById(R.id.txt_location);

        ((RelativeLayout) findViewById(R.id.title_ll)).setBackgroundResource(R.color.white);

        backImage.setOnClickListener(this);
        rightText.setOnClickListener(this);
        findViewById(R.id.txt_location).setOnClickListener(this);
        telEdit = (EditText) findViewById(R.id.et_usertel);
        // The watcher added here is removed again in onDestroy.
        telEdit.addTextChangedListener(textWatcher);

        shareTitleView = (TextView) findViewById(R.id.share_title);
        shareLogoImage = (ImageView) findViewById(R.id.share_logo);
    }

    @Override
    protected void initData() {
        // All setup of the sender and the quit popup sits inside this check, so neither exists if
        // there is no intent.
        if (getIntent() != null) {
            shareUrl = getIntent().getStringExtra("extra:share_url");
            shareImageUrl = getIntent().getStringExtra("extra:share_image_url");
            shareTitle = getIntent().getStringExtra("extra:share_title");
            shareContent = getIntent().getStringExtra("extra:share_content");
            ImageLoader imageLoader = new ImageLoader(this);
            // A null image URL is passed through to the loader unchanged.
            imageLoader.display(shareImageUrl, shareLogoImage, null, false, true);
            shareTitleView.setText(shareTitle);
            initSender();
            initQuitDialog();
        }
    }

    private void initSender() {
        sender = new com.app.dpw.api.AddMoments(new ReleaseShareCallback(this));
    }

    /**
     * Colour and enabled state always change together, so the grey colour always means the button
     * is inactive.
     */
    void setSendEnabled(boolean enabled) {
        if (enabled) {
            rightText.setTextColor(0xFF45C01A);
            rightText.setEnabled(true);
        } else {
            rightText.setTextColor(0xFFC4C4C4);
            rightText.setEnabled(false);
        }
    }

    public void initQuitDialog() {
        View quitView = LayoutInflater.from(this).inflate(R.layout.dialog_quit_share_circle, null);
        // The popup wraps the inflated view; its two buttons are wired below, after construction.
        quitDialog = new BottomPopupWindow(this, quitView);

        quitView.findViewById(R.id.cancel_tv).setOnClickListener(new ShareSubmitClickListener(this));// 留在当前页面
        quitView.findViewById(R.id.quit_tv).setOnClickListener(new FinishClickListener(this));// 退出
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.img_back:// 退出
            // The popup is shown against the back button's view.
            quitDialog.show(v);
            break;
        case R.id.txt_right:// 发送
            // canSend lets one non-empty send through at a time; the sender's callback sets it
            // back. Whitespace-only text counts as empty, shows a toast and leaves the flag
            // unchanged. The moment carries the text with the shared link, and the location.
            if (canSend) {
                if (!TextUtils.isEmpty(telEdit.getText().toString().trim())) {
                    canSend = false;
                    // The untrimmed text is joined to the link with a newline; text "hi" with
                    // shareUrl u becomes "hi\nu". The second argument is null, and the remaining
                    // ones are the address and then latitude before longitude.
                    sender.addMoments(telEdit.getText() + "\n" + shareUrl, null, addressText, latitude, longitude);
                } else {
                    ToastUtils.show(this, "发布内容不可为空");
                }
            }
            break;
        case R.id.txt_location:
            Intent intent = new Intent(this, MapLocationSearchActivity.class);
            intent.putExtra("extra:is_from_rong", true);
            startActivityForResult(intent, 142);
            break;
        }
    }

    /**
     * false while a send is on its way.
     */
    boolean canSend = true;

    /**
     * Field initializers run when the activity is constructed, before any lifecycle callback, so
     * the watcher already exists when initViews attaches it.
     */
    private TextWatcher textWatcher = new ShareTextWatcher(this);

    @Override
    protected void onDestroy() {
        // The watcher is detached before the base class tears down.
        telEdit.removeTextChangedListener(textWatcher);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
        case RESULT_OK:
            switch (requestCode) {
            case 142:
                if (data != null) {
                    // Missing extras default to 0; the cast to float drops precision from the
                    // double value.
                    longitude = (float) data.getDoubleExtra("extra:location_lon", 0);
                    latitude = (float) data.getDoubleExtra("extra:location_lat", 0);
                    // Can become null; only the label substitutes an empty string.
                    addressText = data.getStringExtra("extra:location_address");
                    locationText.setText(addressText == null ? "" : addressText);
                }
                break;
            }
            break;
        }
    }
}
