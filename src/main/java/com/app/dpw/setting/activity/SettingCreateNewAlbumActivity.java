/*
 * Shows the new-album screen. The confirm and cover rows both route to onClick, but only confirm
 * has a branch: it starts an empty Intent for result 119, and only when something resolves it.
 * initData calls onPaySuccess, whose body is empty.
 */
package com.app.dpw.setting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.app.dpw.R;
import com.app.library.activity.BaseFragmentActivity;

/**
 * 新建相册
 */
public class SettingCreateNewAlbumActivity extends BaseFragmentActivity implements View.OnClickListener {
    private ImageView coverIv;

    @Override
    protected void initContent(final Bundle savedInstanceState, final String title) {
        setContentView(R.layout.setting_create_new_album_activity);
    }

    @Override
    protected void initViews() {
        findViewById(R.id.sure_tv).setOnClickListener(this);
        EditText albumNameEt = (EditText) findViewById(R.id.album_name_et);
        coverIv = (ImageView) findViewById(R.id.cover_iv);
        findViewById(R.id.update_cover_rela).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        onPaySuccess();
    }

    private void onPaySuccess() {

    }

    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.sure_tv:
                Intent intent = new Intent();
                // resolveActivity returns null when no activity matches, so nothing is started and
                // no exception is thrown.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivityForResult(intent, 119);
                }
                break;

            // The cover row and any other id end here and do nothing.
            default:
                break;
        }
    }

}
