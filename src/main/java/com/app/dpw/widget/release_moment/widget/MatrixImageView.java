package com.app.dpw.widget.release_moment.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * A full-screen photo: fitted to the view, doubled in size by a double tap (a second double tap
 * fits it again); a single tap goes to the OnSingleTapListener.
 */
public class MatrixImageView extends ImageView {

    public interface OnSingleTapListener {
        void onSingleTap();
    }

    private OnSingleTapListener singleTapListener;
    private boolean zoomed;
    private final GestureDetector detector;

    public MatrixImageView(Context context) {
        this(context, null);
    }

    public MatrixImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (singleTapListener != null) {
                    singleTapListener.onSingleTap();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                toggleZoom(e.getX(), e.getY());
                return true;
            }
        });
    }

    public void setOnSingleTapListener(OnSingleTapListener listener) {
        this.singleTapListener = listener;
    }

    private void toggleZoom(float x, float y) {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        if (zoomed) {
            setScaleType(ScaleType.FIT_CENTER);
        } else {
            Matrix matrix = new Matrix(getImageMatrix());
            matrix.postScale(2f, 2f, x, y);
            setScaleType(ScaleType.MATRIX);
            setImageMatrix(matrix);
        }
        zoomed = !zoomed;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event);
    }
}
