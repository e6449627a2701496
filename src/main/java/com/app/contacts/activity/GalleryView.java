/*
 * Shows its children as a cover-flow strip: each child view is turned about its vertical axis and
 * moved along the depth axis according to its horizontal distance from the middle of the gallery.
 * onSizeChanged caches that middle point in coverflowCenter. getChildStaticTransformation measures
 * each child against it and turns the offset into an angle. transform then uses the one shared
 * Camera to build the matrix for that child, saving and restoring the camera around each use.
 */
package com.app.contacts.activity;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;
import android.widget.ImageView;

public class GalleryView extends Gallery {
	/**
	 * One Camera serves every child, so transform must leave it as it found it.
	 */
	private Camera camera;
	private int maxRotationAngle;
	/**
	 * Base depth shift for children turned less than the full angle; the shift shrinks by one for
	 * each degree of turn.
	 */
	private int maxZoom; 
	/**
	 * Stays 0 until the first onSizeChanged; every child transformation is measured against it.
	 */
	private int coverflowCenter;

	public GalleryView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		camera = new Camera();
		maxRotationAngle = 45;
		maxZoom = -120;
		setStaticTransformationsEnabled(true);
	}

	public GalleryView(Context context, AttributeSet attrs) {
		super(context, attrs);
		camera = new Camera();
		maxRotationAngle = 45;
		maxZoom = -120;
		setStaticTransformationsEnabled(true);
	}

	public int getMaxRotationAngle() {
		return maxRotationAngle;
	}

	public void setMaxRotationAngle(int maxRotationAngle) {
		this.maxRotationAngle = maxRotationAngle;
	}

	public int getMaxZoom() {
		return maxZoom;
	}

	public void setMaxZoom(int maxZoom) {
		this.maxZoom = maxZoom;
	}

	/**
	 * Middle of the area inside the padding, in this view's coordinates. Example: width 480 with
	 * padding 20 on each side gives 440/2 + 20 = 240.
	 */
	private int getCenterOfCoverflow() {
		return (getWidth() - getPaddingLeft() - getPaddingRight()) / 2
				+ getPaddingLeft();
	}

	private static int getViewCenterX(View child) {
		return child.getLeft() + child.getWidth() / 2;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Refreshed on each size change so the angles follow the new width.
		coverflowCenter = getCenterOfCoverflow();
		super.onSizeChanged(w, h, oldw, oldh);
	}

	@Override
	protected boolean getChildStaticTransformation(View child, final Transformation transformation) {
		final int childCenter = getViewCenterX(child);
		final int childWidth = child.getWidth();
		int rotationAngle = 0;

		// The Transformation object is reused between calls, so old values are cleared first.
		transformation.clear();
		transformation.setTransformationType(Transformation.TYPE_BOTH);

		if (childCenter == coverflowCenter) {
			transform((ImageView) child, transformation, 0);
		} else {
			// The angle is the child's offset from the middle in child widths, times
			// maxRotationAngle, cut to an int. Example: center 240, child center 190, width 100
			// gives 50/100*45 = 22.5, which becomes 22. Children left of the middle get positive
			// angles.
			rotationAngle = (int) (((float) (coverflowCenter - childCenter) / childWidth) * maxRotationAngle);
			// Limits the angle to plus or minus maxRotationAngle. Example: child center 40 gives
			// 200/100*45 = 90, which becomes 45.
			if (Math.abs(rotationAngle) > maxRotationAngle) {
				rotationAngle = (rotationAngle < 0) ? -maxRotationAngle : maxRotationAngle;
			}

			transform((ImageView) child, transformation, rotationAngle);
		}

		return true;
	}

	private void transform(ImageView imageView, Transformation transformation, int rotationAngle) {
		camera.save();

		final Matrix myMatrix = transformation.getMatrix();

		
		int mImageHeight = imageView.getLayoutParams().height;
		int mImageWidth = imageView.getLayoutParams().width;
		
		// The depth shift depends only on the size of the angle, so both sides move the same
		// amount.
		final int rotation = Math.abs(rotationAngle);
		// Every child gets this fixed shift of -20 along z.
		camera.translate(0.0f, 0.0f, -20.0f);
		
		// A child turned the full angle gets no extra shift. Example: rotation 22 gives -120 + 22
		// = -98, while rotation 45 gives none.
		if (rotation < maxRotationAngle) {
			float zoomAmount = (float) (maxZoom + (rotation * 1.0));
			camera.translate(0.0f, 0.0f, zoomAmount);
		}

		camera.rotateY(rotationAngle);

		// Writes the camera's result straight into the transformation's own matrix.
		camera.getMatrix(myMatrix);

		// The two translations move the pivot to the middle of the image's layout size, so the
		// turn and depth shift are centered on the image rather than its top-left corner.
		myMatrix.preTranslate(-(mImageWidth / 2), -(mImageHeight / 2));
		myMatrix.postTranslate((mImageWidth / 2), (mImageHeight / 2));

		// Undoes the translations and rotation, ready for the next child.
		camera.restore();
	}
}
