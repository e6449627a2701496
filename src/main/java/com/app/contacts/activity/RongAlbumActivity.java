/*
 * Lists a member's albums in a grid. fromWhere from the intent chooses the mode: 2 shows another
 * member's albums with no create button and loads memberId's list, while other values show the
 * user's own albums with a create button and load with an empty id. AlbumList fetches the list and
 * reports to RongAlbumCallback; the list is fetched again after a new album is created (request
 * 119) and on broadcasts 57, 64 and 66. Tapping an item opens its detail screen with the same mode
 * and member id.
 */
package com.app.contacts.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.adapter.AlbumInfoAdapter;
import com.app.dpw.api.AlbumList;
import com.app.dpw.bean.AlbumInfo;
import com.app.dpw.utils.TitleBar;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 云相册
 */
public class RongAlbumActivity extends BaseActivity implements OnClickListener,
        AdapterView.OnItemClickListener {

    GridView albumGrid;
    AlbumInfoAdapter adapter;
    /**
     * The list given to the adapter; onItemClick indexes into it by grid position, so it must
     * match what the grid shows.
     */
    List<AlbumInfo> albums;
    private AlbumList albumPresenter;
    private TextView stateTv;
    /**
     * 2 means viewing another member's albums, 1 adds album management on the detail screen, and 0
     * is the default when the extra is absent.
     */
    private int fromWhere = 0;
    private String memberId;

    @Override
    protected void initContent(Bundle savedInstanceState, String from) {
        setContentView(R.layout.rong_album_activity);
    }

    private TitleBar titleBar;

    @Override
    protected void initViews() {
        albumGrid = (GridView) findViewById(R.id.album_gv);
        stateTv = (TextView) findViewById(R.id.album_tv_state);
        findViewById(R.id.right_tv).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        titleBar = new TitleBar(this);
        fromWhere = getIntent().getIntExtra("extra:from_where", 0);
        // 他人的相册
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("extra:member_id")) {
            memberId = getIntent().getStringExtra("extra:member_id");
        }
        // In mode 2 the bar gets no right click listener and no right text.
        if (fromWhere == 2) {
            titleBar.setLeftIcon(R.drawable.nearby_back_ic)
                    .setTitleColor(Color.BLACK)
                    .setBarBackgroundColor(Color.WHITE)
                    .setLeftClickListener(this)
                    .setBarVisible(true).getTitleBar();
        } else {
            titleBar.setLeftIcon(R.drawable.nearby_back_ic)
                    .setTitleColor(Color.BLACK)
                    .setRightTextColor(Color.BLACK)
                    .setBarBackgroundColor(Color.WHITE)
                    .setLeftClickListener(this)
                    .setRightClickListener(this)
                    .setBarVisible(true).getTitleBar();
            titleBar.setRightTextRes(R.string.newly_build);
        }

        albums = new ArrayList<AlbumInfo>();
        // Without a connection the title shows the no-network text and the grid is hidden in
        // favour of the state label; the list is still requested below.
        if (NetworkUtil.isConnected(RongAlbumActivity.this)) {
            stateTv.setVisibility(View.GONE);
            albumGrid.setVisibility(View.VISIBLE);
            titleBar.setTitleRes(R.string.album);
        } else {
            titleBar.setTitleRes(R.string.no_network_connection);
            stateTv.setVisibility(View.VISIBLE);
            albumGrid.setVisibility(View.GONE);
        }

        adapter = new AlbumInfoAdapter(this);
        albumGrid.setAdapter(adapter);
        albumPresenter = new AlbumList(new RongAlbumCallback(this));
        if (fromWhere == 2) {
            albumPresenter.getAlbumList(memberId);
        } else {
            albumPresenter.getAlbumList("");
        }
        // The adapter starts with the empty list created above.
        adapter.setItems(albums);
        albumGrid.setOnItemClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_iv:
                finish();
                break;
            case R.id.right_tv:
                Intent intent = new Intent(this, RongNewAlbumActivity.class);
                intent.putExtra("extra:album_title", getString(R.string.new_album));
                // Request code 119 is matched in onActivityResult to reload the list.
                startActivityForResult(intent, 119);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        Intent intent = new Intent(this, RongAlbumDetailsActivity.class);
        intent.putExtra("extra:album_info", albums.get(position));
        intent.putExtra("extra:from_where", fromWhere);
        intent.putExtra("extra:member_id", memberId);
        // Only mode 1 asks the detail screen for album management.
        if (fromWhere == 1) {
            intent.putExtra("extra:album_manage", true);
        }
        startActivity(intent);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when album creation returned RESULT_OK; a cancelled creation leaves the
        // grid as it is.
        if (requestCode == 119 && resultCode == RESULT_OK) {
            if (fromWhere == 2) {
                albumPresenter.getAlbumList(memberId);
            } else {
                albumPresenter.getAlbumList("");
            }
        }

    }

    /**
     * Shows the grid and hides the no-data label.
     */
    final void showAlbumGrid() {
        albumGrid.setVisibility(View.VISIBLE);
        findViewById(R.id.no_data_tv).setVisibility(View.GONE);
    }

    @Override
    protected void onCustomBroadcast(int action) {
        super.onCustomBroadcast(action);
        // Broadcast actions 57, 64 and 66 each reload the list with an empty member id, whatever
        // fromWhere is.
        if (action == 57) {
            albumPresenter.getAlbumList("");
        } else if (action == 64) {
            albumPresenter.getAlbumList("");
        } else if (action == 66) {
            albumPresenter.getAlbumList("");
        }
    }

}
