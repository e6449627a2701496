/*
 * Shows an album grid backed by a ComplainAdapter, and opens the album-creation screen from the
 * create button.
 */
package com.app.dpw.setting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import com.app.dpw.R;
import com.app.dpw.adapter.ComplainAdapter;
import com.app.library.activity.BaseFragmentActivity;

public class SettingMyAlbumActivity extends BaseFragmentActivity implements View.OnClickListener {

    private GridView albumGridView;
    private ComplainAdapter adapter;

    @Override
    protected void initContent(Bundle savedInstanceState, String title) {
        setContentView(R.layout.setting_my_album_activity);
    }

    @Override
    protected void initViews() {
        findViewById(R.id.create_new_tv).setOnClickListener(this);
        albumGridView = (GridView) findViewById(R.id.my_album_gridView);
    }

    @Override
    protected void initData() {
        // The adapter is built from the context alone; this class passes it no album data.
        adapter = new ComplainAdapter(this);
        albumGridView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.create_new_tv:
                // Opens the new album screen. Its result comes back with request code 119.
                Intent intentPhoto = new Intent(this, SettingCreateNewAlbumActivity.class);
                startActivityForResult(intentPhoto, 119);
                break;
            default:
                break;
        }
    }
}
