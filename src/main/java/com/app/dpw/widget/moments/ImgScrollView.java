/*
 * A scroll view that lets the user pull down on a header image to stretch it, and that springs the
 * image back on release. An image set through setImageId or setImageBitmap is scaled to screen
 * width inside a fixed-height box. While the finger drags down, dispatchTouchEvent grows both the
 * view and its image matrix. On release it hands off to ScrollHandler, which reads and writes this
 * class's package-visible fields (the matrices, base sizes, dragOffset and zoomed) to animate
 * back. setImageView must be called before an image is set, because fitImage uses the ImageView.
 */
package com.app.dpw.widget.moments;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.app.dpw.R;

public class ImgScrollView extends ScrollView {
	ImageView imageView;
	private int imageResId;
	private Bitmap imageBitmap;
	Matrix matrix = new Matrix();
	Matrix touchMatrix = new Matrix();
	Matrix originalMatrix = new Matrix();
	private int screenWidth;
	private int screenHeight;
	float baseHeight;
	float baseWidth;
	private Context context;
	private AttributeSet attrs;
	/**
	 * Stays false until fitImage runs; until then every touch goes straight to the scroll view.
	 */
	private boolean ready = false;
	/**
	 * 1 while a drag is being tracked that started with the image in view, 0 otherwise.
	 */
	private int touchMode = 0;
	private final int scrollStep = 1;
	private PointF startPoint = new PointF();
	/**
	 * Last downward drag distance in pixels; ScrollHandler shrinks it toward zero while animating
	 * back.
	 */
	float dragOffset = 0;
	/**
	 * True while the spring-back animation runs; new presses then skip the stretch logic.
	 */
	boolean zoomed = false;
	Handler handler = new ScrollHandler(ImgScrollView.this);

	public ImgScrollView(Context context) {
		super(context);
		this.context = context;
		init();
	}

	public ImgScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.attrs = attrs;
		init();
	}

	public ImgScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		this.attrs = attrs;
		init();
	}

	public void setImageId(int resId) {
		imageResId = resId;
		imageBitmap = BitmapFactory.decodeResource(getResources(), imageResId);
		fitImage();
	}

	public void setImageBitmap(Bitmap bm) {
		imageBitmap = bm;
		fitImage();
	}

	public void setImageView(ImageView imageView) {
		this.imageView = imageView;
	}

	private void init() {
		DisplayMetrics dm = new DisplayMetrics();
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		TypedArray array = context.obtainStyledAttributes(attrs,
				R.styleable.ImgScrollView);
		// Reads the first attribute of the ImgScrollView styleable. A value of 0 means no image
		// resource was given, so nothing is decoded.
		imageResId = array.getResourceId(0, 0);
		array.recycle();
		if (imageBitmap == null && imageResId != 0)
			imageBitmap = BitmapFactory.decodeResource(getResources(),
					imageResId);
	}

	private void fitImage() {
		// Example: a 1080 px wide screen and a 540 px bitmap give scale 2.
		float scale = (float) screenWidth / imageBitmap.getWidth();
		matrix.postScale(scale, scale, 0, 0);
		imageView.setImageMatrix(matrix);
		originalMatrix.set(matrix);
		// The box height is two fifths of the screen: a 1920 px tall screen gives 3840 / 5 = 768
		// by integer division. The width is the scaled bitmap width, which equals the screen
		// width.
		baseHeight = (screenHeight * 2) / 5;
		baseWidth = imageBitmap.getWidth() * scale;
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int) baseWidth, (int) baseHeight);
		imageView.setLayoutParams(lp);
		ready = true;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (!ready)
			return super.dispatchTouchEvent(ev);
		float eventX = 0;
		float eventY = 0;
		switch (ev.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			if (zoomed)
				return super.onTouchEvent(ev);
			int[] location = new int[2];
			imageView.getLocationInWindow(location);
			// Stretching starts only when the image's top is at or below the window's top edge,
			// that is, when the image is not scrolled out of view above.
			if (location[1] >= 0) {
				touchMode = 1;
				touchMatrix.set(imageView.getImageMatrix());
				startPoint.set(ev.getX(), ev.getY());
			}
			break;
		case MotionEvent.ACTION_UP:
			// Starts the spring-back in ScrollHandler, then falls through to stop tracking.
			handler.sendEmptyMessage(0);
		case MotionEvent.ACTION_POINTER_UP:
			touchMode = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			if (touchMode == 1) {
				eventX = ev.getX() - startPoint.x;
				eventY = ev.getY() - startPoint.y;
				// The stretch is capped at 1.5 times. Since half the drag is added to the height,
				// drags up to baseHeight are followed. Example: baseHeight 768 and a 400 px drag
				// give scale (768 + 200) / 768 ≈ 1.26.
				if (baseHeight + eventY / 2 <= (1.5) * baseHeight) {
					// Starting from the matrix saved at press time means each move's scale
					// replaces the previous one instead of compounding it.
					matrix.set(touchMatrix);
					float scale = (baseHeight + eventY / 2) / baseHeight;
					if (eventY > 0) {
						dragOffset = eventY;
						RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
								(int) (baseWidth * scale),
								(int) (baseHeight * scale));
						imageView.setLayoutParams(lp);
						// Scales around the top centre, so the image grows downward and equally to
						// both sides.
						matrix.postScale(scale, scale, baseWidth / 2, 0);
						imageView.setImageMatrix(matrix);
					}
				}
			}
			break;
		}
		return super.dispatchTouchEvent(ev);
	}

}
