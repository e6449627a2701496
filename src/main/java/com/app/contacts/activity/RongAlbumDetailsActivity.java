/*
 * Shows an album's photos in one of four modes, chosen from the "extra:album_manage" and
 * "extra:from_where" extras: picking photos to send (fromWhere 1), picking photos to delete
 * (manage mode otherwise), a read-only view (fromWhere 2), and the owner view with a popup menu
 * and a cover header. Photos are paged through PhotoList, and initRequests builds five API
 * objects, each reporting to its own callback class in this package. The handler reacts to message
 * 146, whose arg1 is a selection count, by switching the title bar between a count display and the
 * album name. Sending loads each selected image with Universal Image Loader, saves a 320 by 320
 * thumbnail, and returns a result once every load has ended. The local upload, album edit and
 * photo manage screens report back through onActivityResult under request codes 114, 119 and 146.
 */
package com.app.contacts.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.adapter.AlbumPhotoAdapter;
import com.app.dpw.api.AddAlbumPhoto;
import com.app.dpw.api.AlbumInfoRequest;
import com.app.dpw.api.PhotoList;
import com.app.dpw.api.RemoveAlbumPhotos;
import com.app.dpw.api.UploadAlbumPhotos;
import com.app.dpw.bean.AlbumInfo;
import com.app.dpw.bean.AlbumPhoto;
import com.app.dpw.bean.DataWrapper;
import com.app.dpw.session.ConfigPrefs;
import com.app.library.utils.DialogUtils;
import com.app.dpw.utils.TitleBar;
import com.app.dpw.widget.MorePopupWindow;
import com.app.dpw.widget.release_moment.AlbumSelection;
import com.app.dpw.widget.release_moment.BitmapUtils;
import com.app.dpw.widget.release_moment.LocalAlbumActivity;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ImageUtils;
import com.app.library.utils.DialogUtils;
import com.app.library.utils.ImageLoader;
import com.app.library.utils.ToastUtils;
import com.app.library.widget.pulltorefresh.PullToRefreshBase;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Album detail screen whose behaviour depends on the mode chosen in initData.
 */
public class RongAlbumDetailsActivity extends BaseActivity implements View.OnClickListener,
				PullToRefreshBase.OnLastItemVisibleListener, PullToRefreshBase.OnRefreshListener<ListView> {

	private TitleBar titleBar;
	private LayoutInflater inflater;
	private MorePopupWindow morePopup;
	private TextView photosTab;
	private TextView editTab;

	PullToRefreshListView albumListView;
	ImageView coverImage;
	AlbumPhotoAdapter albumAdapter;
	AlbumInfo albumInfo;
	private String titleText;
	
	private PhotoList albumApi;
	List<AlbumPhoto> photos;
	
	private AlbumInfoRequest albumInfoApi;
	RemoveAlbumPhotos removePhotosApi;
	
	String memberId;
	
	ImageLoader imageLoader;
	
	private UploadAlbumPhotos imageUploader;
	AddAlbumPhoto addPhotosApi;
	
	private Dialog progressDialog;
	/**
	 * Paging state: each request asks for 40 photos starting at pageOffset, and onRefresh resets
	 * the offset to 0.
	 */
	private int pageSize = 40;
	int pageOffset = 0;
	
	/**
	 * True when the caller asked for manage mode, which turns on selection and the handler link in
	 * the adapter.
	 */
	boolean isManaging = false;
	/**
	 * Filled in parallel from photos marked with state 1, so index i of selectedIds and index i of
	 * selectedImages describe the same photo.
	 */
	ArrayList<String> selectedIds = new ArrayList<String>();
	ArrayList<String> selectedImages = new ArrayList<String>();
	/**
	 * Send bookkeeping: results of the thumbnail loads that succeeded, how many loads have ended
	 * so far, and how many were started.
	 */
	private ArrayList<DataWrapper> sendResults = new ArrayList<DataWrapper>();
	private int sendDone = 0;
	private int sendTotal = 0;
	
	/**
	 * 0 when no "extra:from_where" was given; 1 selects send mode and 2 selects read-only mode.
	 */
	int fromWhere = 0;
	
	@Override
	protected void initContent(Bundle arguments, String title) {
		setContentView(R.layout.rong_album_details_activity);
		imageLoader = new ImageLoader(this);
	}

	@Override
	protected void initViews() {
		albumListView = (PullToRefreshListView) findViewById(R.id.album_details_list);
		albumListView.setOnRefreshListener(this);
		albumListView.setOnLastItemVisibleListener(this);
	}

	@SuppressLint("ResourceAsColor")
	@Override
	protected void initData() {
		// getExtras() gives null when the intent carries no extras, so this screen must be started
		// with at least one extra.
		if(getIntent().getExtras().containsKey("extra:album_manage")){
			isManaging = getIntent().getBooleanExtra("extra:album_manage", false);
		}
		titleBar = new TitleBar(this);
		titleBar.setLeftIcon(R.drawable.nearby_back_ic)
				.setTitleColor(Color.BLACK)
				.setLeftClickListener(this).getTitleBar();
		
		photos = new ArrayList<AlbumPhoto>();
		albumAdapter = new AlbumPhotoAdapter(this);
		albumInfo = getIntent().getParcelableExtra("extra:album_info");
		
		// Every branch uses the album name as the title text; only fromWhere itself matters for
		// the mode chosen below.
		if(getIntent().getExtras().containsKey("extra:from_where")){
			fromWhere = getIntent().getIntExtra("extra:from_where", 0);
			if(fromWhere == 1||fromWhere==2){
				titleText = albumInfo.name;
			}else{
				titleText = albumInfo.name;
			}
		}else{
			titleText = albumInfo.name;
		}
		if(isManaging){
			if(fromWhere == 1){
				titleBar.setTitle(titleText).setRightTextRes(R.string.app_send).setRightTextColor(R.color.black).setRightClickListener(this);
				inflater = LayoutInflater.from(this);
				albumAdapter.setSelectMode(true);
				memberId = getIntent().getStringExtra("extra:member_id");
				albumAdapter.setHandler(handler);
			}else{
				titleBar.setTitleRes(R.string.manage_photos).setRightTextRes(R.string.app_delete).setRightTextColor(R.color.black).setRightClickListener(this);
				albumAdapter.setSelectMode(true);
				albumAdapter.setHandler(handler);
			}
		}else{
			if(fromWhere == 1){
				titleBar.setTitle(titleText).setRightTextRes(R.string.app_send).setRightTextColor(android.R.color.black).setRightClickListener(this);
				inflater = LayoutInflater.from(this);
				albumAdapter.setSelectMode(true);
				memberId = getIntent().getStringExtra("extra:member_id");
			}else if(fromWhere == 2){
				titleBar.setTitle(titleText);
				inflater = LayoutInflater.from(this);
				albumAdapter.setSelectMode(false);
			}else{
				// Only this owner branch builds morePopup and coverImage, so the popup clicks and
				// the cover updates in onActivityResult rely on this mode.
				titleBar.setTitle(titleText).setRightIcon(R.drawable.rong_icon_more_ic).setRightClickListener(this);
				inflater = LayoutInflater.from(this);
				initMoreMenu();
				addCoverHeader();
				albumAdapter.setSelectMode(false);
			}
		}
		// The adapter is set after any cover header has been added; older ListView versions need
		// headers added before setAdapter.
		albumListView.setAdapter(albumAdapter);
		initRequests();
	}
	
	/**
	 * Only the photo list is requested now; the other four API objects are held for later delete,
	 * info, upload and save actions.
	 */
	private void initRequests(){
		albumApi = new PhotoList(new RongAlbumDetailsCallback(this));
		albumApi.getPhotoList(albumInfo.id, pageOffset, pageSize);
		albumInfoApi = new AlbumInfoRequest(new RongAlbumDetailsActionCallback(this));
		removePhotosApi = new RemoveAlbumPhotos(new RongAlbumDetailsDeleteCallback(this));
		imageUploader = new UploadAlbumPhotos(new RongAlbumDetailsSelectCallback(this));
		addPhotosApi = new AddAlbumPhoto(new RongAlbumDetailsSaveCallback(this));
	}

	private void initMoreMenu() {
		// Relies on inflater having been set just before, in the owner branch of initData.
		View authView = inflater.inflate(
				R.layout.rong_album_details_below_view, null);
		morePopup = new MorePopupWindow(this, authView);
		photosTab = (TextView) authView.findViewById(R.id.album_tv_photos);
		editTab = (TextView) authView.findViewById(R.id.album_tv_edit);
		photosTab.setOnClickListener(this);
		editTab.setOnClickListener(this);
		authView.findViewById(R.id.album_tv_upload_photos)
				.setOnClickListener(this);
	}

	private void addCoverHeader() {
		View header = inflater.inflate(
				R.layout.rong_album_details_list_header, null);
		coverImage = (ImageView) header.findViewById(R.id.album_iv_cover);
		coverImage.setImageResource(R.drawable.rong_icon_default_ic);
		
		// The default cover is shown first, and the album image replaces it once imageLoader
		// finishes loading it.
		albumListView.getRefreshableView().addHeaderView(header);
		if(imageLoader!=null){
			imageLoader.display(albumInfo.img, coverImage, null, false,true);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_iv:
			finish();
			break;
		case R.id.right_tv:
			// The selection is rebuilt from scratch on each tap by scanning every photo group for
			// items whose state is 1.
			selectedIds.clear();
			selectedImages.clear();
			for (AlbumPhoto photo : photos) { // 状态为1代表选中
				for (AlbumInfo smallInfo : photo.photo) {
					if (smallInfo.state == 1) {
						selectedIds.add(smallInfo.id);
						selectedImages.add(smallInfo.img);
					}
				}
			}
			
			// Each selected image is loaded in turn; once every load has ended, the collected
			// images are returned and the screen finishes.
			if(fromWhere == 1){
				for(int i = 0; i < selectedImages.size(); i++){
					pickPhoto(selectedImages.get(i),i);//检测图片本地是否存在
				}
			}else{
				// In delete mode an empty selection only shows a toast; otherwise the dialog
				// states the count (3 selected photos give a message with 3), and
				// RongAlbumDetailsConfirmListener carries out the delete.
				if(CollectionUtils.isEmpty(selectedIds)){
					ToastUtils.show(this, "请选择删除照片");
					return;
				}
				new DialogUtils.AlertDialogBuilder(this).setTitle("删除")
						.setMessage("是否确认删除" + selectedIds.size() + "张照片？")
						.setPositiveButton(R.string.yes, new RongAlbumDetailsConfirmListener(this))
						.setNegativeButton(R.string.cancel, new RongAlbumDetailsDismissListener(this))
						.create().show();
			}
			break;
		case R.id.right_iv:
			selectedIds.clear();
			selectedImages.clear();
			for (AlbumPhoto photo : photos) { // 状态为1代表选中
				for (AlbumInfo smallInfo : photo.photo) {
					if (smallInfo.state == 1) {
						selectedIds.add(smallInfo.id);
						selectedImages.add(smallInfo.img);
					}
				}
			}
			
			// If nothing is selected in send mode the loop never runs, so nothing is sent and the
			// screen stays open.
			if(fromWhere == 1){
				for(int i = 0; i < selectedImages.size(); i++){
					pickPhoto(selectedImages.get(i),i);//检测图片本地是否存在
				}
			}else{
				// The popup opens 60dp to the left of and 5dp below the tapped icon.
				int dx = -getResources().getDimensionPixelOffset(R.dimen.dp_60);
				int dy = getResources().getDimensionPixelOffset(R.dimen.dp_5);
				morePopup.show(v, true, dx, dy);
			}
			break;
		case R.id.album_tv_upload_photos:
			morePopup.dismiss();
			// Opens the local picker; the chosen items come back through the AlbumSelection
			// singleton and are handled under request code 114.
			startActivityForResult(
					new Intent(this, LocalAlbumActivity.class),
					114);
			break;
		case R.id.album_tv_photos:
			morePopup.dismiss();
			// Opens another instance of this screen in manage mode; the ids it returns in
			// "extra:list_data" are checked against the cover under request code 146.
			Intent intent = new Intent(this, RongAlbumDetailsActivity.class);
			intent.putExtra("extra:album_info", albumInfo);
			intent.putExtra("extra:album_manage", true);
			startActivityForResult(intent, 146);
			break;
		case R.id.album_tv_edit:
			morePopup.dismiss();
			intent = new Intent(this,RongNewAlbumActivity.class);
			intent.putExtra("extra:album_info", albumInfo);
			startActivityForResult(intent, 119);
			break;
		}
	}
	
	/**
	 * Index 0 resets the send counters and sets sendTotal to the selection size, so the first call
	 * in a batch must use index 0.
	 */
	private void pickPhoto(String path,int index) {
		if (index == 0) {
			sendResults.clear();
			sendDone = 0;
			sendTotal = selectedImages.size();
		}
		loadThumbnail(path, index);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(requestCode == 114 && resultCode == RESULT_OK){
			// The changed flag is cleared first, so returning from the picker again without a new
			// choice does not upload a second time.
			if (AlbumSelection.getInstance().isChanged()) {// 本地相册
				AlbumSelection.getInstance().setChanged(false);
				List<AlbumSelection.AlbumItem> selectedPhotes = AlbumSelection.getInstance().getSelectedItems();
				List<String> photoList = new ArrayList<String>();
				for (int i = 0; i < selectedPhotes.size(); i++) {
					// Each picked URI is turned into a file path, and all paths then go out in a
					// single upload call under the "img" key.
					String path =  BitmapUtils.getRealPath(Uri.parse(selectedPhotes.get(i).getImageUri()), this);
					photoList.add(path);
				}
				if (photoList != null && photoList.size() > 0) {
					imageUploader.uploadAlbumPhotos(photoList, "img");
					selectedPhotes.clear();
					// Both the local list reference and the singleton's own list are cleared,
					// leaving the picker empty for its next use.
					AlbumSelection.getInstance().getSelectedItems().clear();
					showUploadProgress();
				} 
			}
		}else if(requestCode == 119 && resultCode == RESULT_OK){
			// A result under code 119 must carry data; only the name is copied into the stored
			// album, while the new cover image is just displayed.
			AlbumInfo albumInfo = data.getParcelableExtra("extra:album_info");
			imageLoader.display(albumInfo.img, coverImage, null, false,true);
			titleBar.setTitle(albumInfo.name);
			this.albumInfo.name = albumInfo.name;
		}else if(requestCode == 146 && data != null){
			// Handled whatever the result code; if the returned list contains the value of the
			// cover's img, the cover goes back to the default image.
			ArrayList<String> ids = data.getStringArrayListExtra("extra:list_data");
			if(ids.contains(albumInfo.img)){
				coverImage.setImageResource(R.drawable.rong_icon_default_ic);
			}
		}
	}
	
	@Override
	protected void onCustomBroadcast(int type) {
		super.onCustomBroadcast(type);
		// Broadcast 57 reloads the list from its first page, and broadcast 64 closes the screen.
		if(type == 57){
			onRefresh(albumListView);
		}else if(type == 64){
			finish();
		}
	}
	
	@Override
	public void onLastItemVisible() {
		albumApi.getPhotoList(albumInfo.id, pageOffset, pageSize);
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// Rows are cleared from the adapter before the offset is reset and the first page is
		// requested again.
		if(!CollectionUtils.isEmpty(photos)){
			photos.clear();
			albumAdapter.setItems(photos);
		}
		pageOffset = 0;
		albumApi.getPhotoList(albumInfo.id, pageOffset, pageSize);
	}
	
	/**
	 * The dialog is created once and reused, and it is shown only when it is not already visible,
	 * so one start per image does not stack dialogs.
	 */
	private void showUploadProgress() {
		if (progressDialog == null) {
			progressDialog = DialogUtils.createProgressDialog(this, "正在上传，请稍后...");
		}
		if (!progressDialog.isShowing()) {
			progressDialog.show();
		}
	}
	
	/**
	 * Does nothing when no dialog has been created yet.
	 */
	final void hideUploadProgress() {
		if (progressDialog == null) {
			return;
		}
		if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	/**
	 * Created with the thread that builds the activity, so handleMessage runs there and can update
	 * the views.
	 */
	private Handler handler = new Handler() {
	    @Override
	    public void handleMessage(Message msg) {
	    		switch (msg.what) {
	    		case 146:
	    			// Items with state 1 are added to the selection lists without clearing them
	    			// first.
	    			for (AlbumPhoto photo : photos) { // 状态为1代表选中
	    				for (AlbumInfo smallInfo : photo.photo) {
	    					if (smallInfo.state == 1) {
	    						selectedIds.add(smallInfo.id);
	    						selectedImages.add(smallInfo.img);
	    					}
	    				}
	    			}
	    			// A positive count turns off pull-to-refresh and shows it against the album
	    			// total, so 3 out of 20 gives the title "3/20"; a count of 0 turns pulling
	    			// from the start back on and restores the album name.
	    			int terms = msg.arg1;
    				if(terms>0){
    					albumListView.setMode(PullToRefreshBase.Mode.DISABLED);
    					if(fromWhere == 1){
		        			titleBar.setTitle(terms + "/" + albumInfo.count);
		        			titleBar.showRightTextView();
    					}else{
		        			titleBar.setTitle(terms + "/" + albumInfo.count);
		        			titleBar.showRightIconView();
    					}
	    			}else{
	    				albumListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
	    				if(fromWhere == 1){
	    					titleBar.hidePopUpViewRight();
		        			titleBar.setTitle(albumInfo.name);
	    				}else{
	    					titleBar.hidePopUpViewRight();
		        			titleBar.setTitle(albumInfo.name);
	    				}
	    			}
	        		break;
	        	}
	    }
	};
	
	/**
	 * Each of the three end callbacks raises sendDone exactly once, so deliverWhenDone acts only
	 * after every image in the batch has ended.
	 */
	public void loadThumbnail(final String imageUrl, final int position) {
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().loadImage(imageUrl, new ImageLoadingListener() {
			
			@Override
			public void onLoadingStarted(String imageUri, View view) {
				showUploadProgress();
			}
			
			@Override
			public void onLoadingFailed(String imageUri, View view,
					FailReason failReason) {
				// A failure hides the progress dialog, but the start of another load in the same
				// batch shows it again.
				hideUploadProgress();
				ToastUtils.show(RongAlbumDetailsActivity.this, "照片不存在");
				sendDone++;
				deliverWhenDone();
			}

			@Override
			public void onLoadingComplete(String imageUri, View view,
					Bitmap loadedImage) {
				DataWrapper result = new DataWrapper();
				result.setType(DataWrapper.TYPE_IMAGE);
				// The thumbnail is decoded again from imageUrl read as a file path, cropped to 320
				// by 320 and saved, and the saved data also becomes the extra string.
				result.setData(ImageUtils.saveBitmap(RongAlbumDetailsActivity.this, decodeThumbnail(imageUrl, 320, 320)));
				result.setExtra((String) result.getData());
				// Results are collected; once every selected image has ended, the last one is
				// returned as "extra:image_result" and the forwarded-message list in ConfigPrefs is
				// reset.
				sendResults.add(result);
				sendDone++;
				deliverWhenDone();
			}
			
			@Override
			public void onLoadingCancelled(String imageUri, View view) {
				hideUploadProgress();
				ToastUtils.show(RongAlbumDetailsActivity.this, "照片不存在");
				sendDone++;
				deliverWhenDone();
			}

		});
	}

	/**
	 * Does nothing until every load has ended; if none succeeded, it only hides the dialog and the
	 * screen stays open.
	 */
	private void deliverWhenDone() {
		if (sendDone < sendTotal) {
			return;
		}
		hideUploadProgress();
		if (sendResults.isEmpty()) {
			return;
		}
		// Only the last collected result is returned; the forwarded-message list is replaced with
		// an empty one before the result is set.
		DataWrapper result = sendResults.remove(sendResults.size() - 1);
		ConfigPrefs.getInstance().setFwdMsgInfoList(new ArrayList<DataWrapper>());
		Intent intent = new Intent();
		intent.putExtra("extra:multiple_images", true);
		intent.putExtra("extra:member_id", memberId);
		intent.putExtra("extra:image_result", result);
		setResult(RESULT_OK, intent);
		finish();
	}

	/**
	 * Decodes a downsampled bitmap from a file and centre-crops it to the requested size.
	 */
	Bitmap decodeThumbnail(String file, int maxWidth, int maxHeight) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first pass reads only the image size, so no pixels are allocated.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(file, options);
		options.inJustDecodeBounds = false;
		int width = options.outWidth;
		int height = options.outHeight;
		// For a 1280 by 960 image with a 320 limit, the ratios are 4 and 3, so inSampleSize
		// becomes 3; images smaller than the limit give ratio 0 and fall back to 1.
		int widthRatio = width / maxWidth;
		int heightRatio = height / maxHeight;
		// the smaller ratio keeps the decoded image at least as large as the thumbnail
		if (widthRatio >= heightRatio) {
			options.inSampleSize = (heightRatio > 0 ? heightRatio : 1);
		} else {
			options.inSampleSize = (widthRatio > 0 ? widthRatio : 1);
		}
		Bitmap bitmap = BitmapFactory.decodeFile(file, options);
		// Crops to exactly maxWidth by maxHeight, and OPTIONS_RECYCLE_INPUT frees the intermediate
		// bitmap.
		return ThumbnailUtils.extractThumbnail(bitmap, maxWidth, maxHeight,
				ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
	}

}
