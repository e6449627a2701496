/*
 * Shows one album's photos in a pull-to-refresh list and fetches them page by page from PhotoList,
 * for the album passed in "extra:album_info". initViews wires the refresh and end-of-list
 * listeners, initData builds the title bar and adapter and sends the first request, and
 * RongAlbumChoiceCallback, which is in the same package and has no import, receives the results.
 * The package-private fields photos, albumAdapter and pageOffset are the state that callback can
 * reach. A refresh empties photos and resets pageOffset before asking again, and returnAlbumResult
 * hands an album back to the caller.
 */
package com.app.contacts.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.app.dpw.R;
import com.app.dpw.adapter.AlbumPhotoAdapter;
import com.app.dpw.api.PhotoList;
import com.app.dpw.bean.AlbumInfo;
import com.app.dpw.bean.AlbumPhoto;
import com.app.dpw.utils.TitleBar;
import com.app.dpw.widget.MorePopupWindow;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.CollectionUtils;
import com.app.library.widget.pulltorefresh.PullToRefreshBase;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen that lists an album's photos and can return an album to its caller.
 */
public class RongAlbumChoiceActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
				PullToRefreshBase.OnLastItemVisibleListener, PullToRefreshBase.OnRefreshListener<ListView> {

	private TitleBar titleBar;
	private LayoutInflater inflater;
	private MorePopupWindow morePopup;

	PullToRefreshListView albumListView;
	AlbumPhotoAdapter albumAdapter;
	private AlbumInfo albumInfo;
	private String titleText;
	
	private PhotoList albumApi;
	/**
	 * Number of photos asked for in each PhotoList request.
	 */
	private int pageSize = 40;
	/**
	 * Offset sent with every request; onRefresh sets it back to 0, and onLastItemVisible sends
	 * whatever value it currently holds.
	 */
	int pageOffset = 0;
	
	List<AlbumPhoto> photos;
	
	@Override
	protected void initContent(Bundle arguments, String title) {
		setContentView(R.layout.rong_album_details_activity);
	}

	@Override
	protected void initViews() {
		albumListView = (PullToRefreshListView) findViewById(R.id.album_details_list);
		albumListView.setOnRefreshListener(this);
		albumListView.setOnLastItemVisibleListener(this);
	}

	@Override
	protected void initData() {
		titleBar = new TitleBar(this);
		titleBar.setLeftIcon(R.drawable.back_btn)
				.setTitleColor(Color.BLACK)
				.setBarBackgroundColor(Color.WHITE).setLeftClickListener(this)
				.getTitleBar();
		
		photos = new ArrayList<AlbumPhoto>();
		albumAdapter = new AlbumPhotoAdapter(this, this, true);
		// The album extra must be present, because loadPhotos reads albumInfo.id right away and a
		// missing extra would fail there.
		albumInfo = getIntent().getParcelableExtra("extra:album_info");
		titleText = "选择封面";
		if (TextUtils.isEmpty(titleText)) {
			titleBar.setTitleRes(R.string.manage_photos);
			albumAdapter.setShowCheck(true);
		} else {
			titleBar.setTitle(titleText);
			inflater = LayoutInflater.from(this);
		}
		// The adapter is attached before loadPhotos runs, so the list already exists when the
		// first page arrives.
		albumListView.setAdapter(albumAdapter);
		albumListView.setOnItemClickListener(this);
		loadPhotos();
	}
	
	private void loadPhotos(){
		// The PhotoList built here is reused by onLastItemVisible and onRefresh, so both depend on
		// initData having run first.
		albumApi = new PhotoList(new RongAlbumChoiceCallback(this));
		albumApi.getPhotoList(albumInfo.id, pageOffset, pageSize);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_iv:
			finish();
			break;
		case R.id.right_iv:
			int dx = -getResources().getDimensionPixelOffset(
					R.dimen.dp_60);
			int dy = getResources().getDimensionPixelOffset(
					R.dimen.dp_5);
			morePopup.show(v, true, dx, dy);
			break;
		}
	}
	
	@Override
	public void onLastItemVisible() {
		albumApi.getPhotoList(albumInfo.id, pageOffset, pageSize);
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// An empty list is left alone; otherwise the emptied list is pushed to the adapter so old
		// rows disappear before the first page is fetched again.
		if(!CollectionUtils.isEmpty(photos)){
			photos.clear();
			albumAdapter.setItems(photos);
		}
		pageOffset = 0;
		albumApi.getPhotoList(albumInfo.id, pageOffset, pageSize);
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
	}
	
	/**
	 * The album goes back under the same key it arrived with, along with RESULT_OK, and the screen
	 * then closes.
	 */
	public void returnAlbumResult(AlbumInfo albumInfo){
		Intent intent = new Intent();
		intent.putExtra("extra:album_info", albumInfo);
		setResult(RESULT_OK, intent);
		finish();
	}
}
