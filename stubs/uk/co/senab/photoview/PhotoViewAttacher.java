// Stand-in for PhotoView's PhotoViewAttacher (uk.co.senab.photoview), which is not served: makes an
// ImageView zoomable by matrix (pinch to zoom, drag to pan, double tap to zoom in or reset) and
// reports single taps to an OnViewTapListener.
package uk.co.senab.photoview;

import android.graphics.Matrix;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

public class PhotoViewAttacher implements View.OnTouchListener {

    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }

    private final ImageView imageView;
    private final Matrix matrix = new Matrix();
    private final GestureDetector gestures;
    private final ScaleGestureDetector scaleGestures;
    private OnViewTapListener viewTapListener;
    private float scale = 1f;

    public PhotoViewAttacher(ImageView view) {
        imageView = view;
        imageView.setOnTouchListener(this);
        gestures = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (viewTapListener != null) {
                    viewTapListener.onViewTap(imageView, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (scale > 1f) {
                    reset();
                } else {
                    zoom(2f, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (scale > 1f) {
                    matrix.postTranslate(-dx, -dy);
                    apply();
                }
                return true;
            }
        });
        scaleGestures = new ScaleGestureDetector(view.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoom(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        viewTapListener = listener;
    }

    /** Call after the image changes: shows it fitted again. */
    public void update() {
        reset();
    }

    private void zoom(float factor, float x, float y) {
        float next = Math.max(1f, Math.min(4f, scale * factor));
        if (next == 1f) {
            reset();
            return;
        }
        if (imageView.getScaleType() != ImageView.ScaleType.MATRIX) {
            matrix.set(imageView.getImageMatrix());
            imageView.setScaleType(ImageView.ScaleType.MATRIX);
        }
        matrix.postScale(next / scale, next / scale, x, y);
        scale = next;
        apply();
    }

    private void reset() {
        scale = 1f;
        matrix.reset();
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    private void apply() {
        imageView.setImageMatrix(matrix);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        scaleGestures.onTouchEvent(event);
        gestures.onTouchEvent(event);
        return true;
    }
}
