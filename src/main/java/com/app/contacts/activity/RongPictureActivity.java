/*
 * Pages through a list of AlbumInfo images passed in the intent, starting at the given position,
 * and shows "current/total" in the title bar. Long-pressing an image or tapping the more icon
 * opens a bottom popup for that image. Save downloads the image through Universal Image Loader.
 * Send first picks a friend through MyShopMonitorFriendsActivity; when that returns, it downloads
 * again, builds a thumbnail from localPath and sends both as a Rong IM image message in a private
 * conversation. currentAlbum ties the popup actions to the image chosen when it opened.
 */
package com.app.contacts.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.bean.AlbumInfo;
import com.app.dpw.bean.UserInfo;
import com.app.dpw.utils.TitleBar;
import com.app.dpw.widget.BottomPopupWindow;
import com.app.library.activity.BaseActivity;
import com.app.library.adapter.ViewPagerAdapter;
import com.app.library.utils.ImageLoader;
import com.app.library.utils.ImageUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.message.ImageMessage;

import java.util.ArrayList;
import java.util.List;

public class RongPictureActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener,
		View.OnLongClickListener {

	private ViewPager viewPager;
	private LayoutInflater inflater;

	private int pageCount;
	// 弹出视图
	BottomPopupWindow popup;
	private View popupView;

	private TextView saveText;
	private TextView sendText;
	private TextView cancelText;

	private ArrayList<AlbumInfo> albums;
	private AlbumInfo currentAlbum;
	// 图片加载工具
	private ImageLoader imageLoader;
	private TitleBar titleBar;
	// 当前浏览的图片索引
	private int currentPosition;

	private Object lock = new Object();

	/**
	 * File path of the local image. onActivityResult decodes it, so it must hold a readable file
	 * before a send result arrives.
	 */
	String localPath;

	Handler handler = new PictureHandler(this);

	@Override
	protected void initContent(Bundle savedInstanceState, String title) {
		setContentView(R.layout.rong_picture_activity);
	}

	@Override
	protected void initViews() {
		viewPager = (ViewPager) findViewById(R.id.picture_view_pager);
	}

	@Override
	protected void initData() {
		titleBar = new TitleBar(this);
		titleBar.setLeftIcon(R.drawable.nearby_back_ic).setRightIcon(R.drawable.rong_icon_more_ic)
				.setTitleColor(Color.BLACK).setBarBackgroundColor(Color.WHITE).setRightClickListener(this)
				.setLeftClickListener(this).getTitleBar();

		// 图片加载工具
		imageLoader = new ImageLoader(this);
		Intent intent = getIntent();
		// 保存当前点击的图片位置
		int currentItem = intent.getIntExtra("extra:imagePosition", 0);
		albums = intent.getParcelableArrayListExtra("extra:album_info");
		// 页卡总个数
		pageCount = albums.size();
		// Positions are 0-based, so item 0 of 5 shows "1/5".
		titleBar.setTitle(currentItem + 1 + "/" + pageCount);
		inflater = LayoutInflater.from(this);
		List<View> pages = new ArrayList<View>();
		for (int i = 0; i < pageCount; i++) {
			// One page view is inflated up front per image, so every page exists before the pager
			// is set up.
			View pageView = inflater.inflate(R.layout.rong_item_picture, null);
			ImageView photo = (ImageView) pageView.findViewById(R.id.item_picture_iv);
			imageLoader.display(albums.get(i).img, photo, null, false, true);
			pages.add(pageView);
			// Each image view is tagged with its AlbumInfo, which onLongClick reads to know which
			// image was pressed.
			photo.setOnLongClickListener(this);
			photo.setTag(albums.get(i));
		}

		ViewPagerAdapter adapter = new ViewPagerAdapter(pages);
		viewPager.setAdapter(adapter);
		viewPager.setOnPageChangeListener(this);
		viewPager.setCurrentItem(currentItem);
		// 弹出窗口视图
		popupView = LayoutInflater.from(this).inflate(R.layout.rong_picture_popup_view, null);
		saveText = (TextView) popupView.findViewById(R.id.picture_tv_save);
		sendText = (TextView) popupView.findViewById(R.id.picture_tv_send);
		cancelText = (TextView) popupView.findViewById(R.id.picture_tv_cancel);
		popupView.setOnTouchListener(new PictureTouchListener(this));
		// 设置监听器
		saveText.setOnClickListener(this);
		sendText.setOnClickListener(this);
		cancelText.setOnClickListener(this);
		popup = new BottomPopupWindow(this, popupView);
		// 窗口动画
		popup.setAnimationStyle(R.style.PopupViewBottomAnimation);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_iv:// 返回
			finish();
			break;
		case R.id.right_iv://弹出更多
			// The more icon acts on the current page, which onPageSelected tracks.
			currentAlbum = albums.get(currentPosition);
			popup.show(v);
			break;
		case R.id.picture_tv_save://保存到手机
			popup.dismiss();
			// The flag passed to the listener is false for save and true for send.
			downloadImage(currentAlbum.img, false);
			break;
		case R.id.picture_tv_send://转发给店友
			popup.dismiss();
			// The chosen friend comes back under request code 0x66.
			openActivityForResult(MyShopMonitorFriendsActivity.class, 0x66);
			break;
		case R.id.picture_tv_cancel://取消
			popup.dismiss();
			break;
		default:
			break;
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		titleBar.setTitle(position + 1 + "/" + pageCount);
		// The more icon reads this when it picks currentAlbum.
		currentPosition = position;
	}

	@Override
	public boolean onLongClick(View v) {
		currentAlbum = (AlbumInfo) v.getTag();
		popup.show(v);
		// Returning false leaves the long press unconsumed.
		return false;
	}

	/**
	 * 转发图片额外加载保存到本地的方法
	 * 
	 * @param url
	 */
	public void downloadImage(final String url, final boolean is) {
		// Loading is asynchronous; PictureSaveImageListener receives the result together with the
		// flag.
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().loadImage(url, new PictureSaveImageListener(this, is));
	}

	/**
	 * 获取缩略图
	 * 
	 * @param path
	 *            图像的路径
	 * @param width
	 *            指定输出图像的宽度
	 * @param height
	 *            指定输出图像的高度
	 * @return 生成的缩略图
	 */
	private Bitmap decodeThumbnail(String path, int width, int height) {
		// 得到图片信息，但不记载到内存中
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// This first pass only fills outWidth and outHeight; the returned bitmap is null.
		Bitmap bitmap = BitmapFactory.decodeFile(path, options);
		options.inJustDecodeBounds = false;
		int w = options.outWidth;
		int h = options.outHeight;
		// Integer division gives the sample factor. A 1200 by 800 image at 240 by 240 gives
		// widthScale 5 and heightScale 3; the smaller, 3, keeps both sides at least the target
		// size (400 by 266). An image smaller than the target gives 0, which falls back to 1.
		int widthScale = w / width; // 宽缩放比例
		int heightScale = h / height; // 长缩放比例
		// 根据宽和长控制图片缩放因子，取较小的比例
		if (widthScale >= heightScale) {
			if (heightScale > 0) {
				options.inSampleSize = heightScale;
			} else {
				options.inSampleSize = 1;
			}
		} else {
			if (widthScale > 0) {
				options.inSampleSize = widthScale;
			} else {
				options.inSampleSize = 1;
			}
		}

		// 重新载入bitmap
		bitmap = BitmapFactory.decodeFile(path, options);
		// 利用Bitmap创建缩略图
		bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
		// extractThumbnail has center-cropped the result to exactly width by height and recycled
		// the larger decoded bitmap.
		return bitmap;
	}

	// 发送图片
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A send happens only after a successful friend pick with code 0x66.
		if (requestCode == 0x66 && resultCode == RESULT_OK) {
			final UserInfo userInfo = data.getParcelableExtra("extra:user_info");
			// This download runs asynchronously while the thumbnail below is built from localPath.
			downloadImage(currentAlbum.img, true);
			Bitmap bitmap = decodeThumbnail(localPath, 240, 240);
			// The message carries the saved thumbnail as a file URI, localPath as the local image
			// and currentAlbum.img as the remote URI.
			ImageMessage message = ImageMessage.obtain(Uri.parse("file://" + ImageUtils.saveBitmap(this, bitmap)),
					Uri.parse("file://" + localPath), false);
			message.setRemoteUri(Uri.parse(currentAlbum.img));
			// When getRongIMClient returns null, nothing is sent.
			if (RongIM.getInstance().getRongIMClient() != null) {
				RongIM.getInstance().getRongIMClient()
						.sendImageMessage(Conversation.ConversationType.PRIVATE, userInfo.member_id, message,
								"收到一张图片", "收到新消息", new PictureSendImageCallback(this));
			}
		}
	}

	@Override
	protected void sendShowBroadcast(Context context) {
		// Show and hide both go through sendStateBroadcast and differ only in the state extra.
		sendStateBroadcast(context, true);
	}

	@Override
	protected void sendHideBroadcast(Context context) {
		sendStateBroadcast(context, false);
	}

	private void sendStateBroadcast(Context context, Boolean state) {
		try {
			// If the package lookup throws, the exception is swallowed and no broadcast goes out.
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			Intent intent = new Intent();
			// The action is the app's own package name plus ".broadcast". The "intent" extra
			// carries a fixed code, and "state" is true for show and false for hide.
			intent.setAction(packageInfo.packageName + ".broadcast");
			intent.putExtra("intent", 36864);
			intent.putExtra("state", state);
			context.sendBroadcast(intent);
		} catch (PackageManager.NameNotFoundException e) {
		}
	}
}
