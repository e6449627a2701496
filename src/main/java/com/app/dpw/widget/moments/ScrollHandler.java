/*
 * Animates ImgScrollView's stretched header back to its base size after the finger lifts. Each
 * message 0 redraws the image at a scale derived from dragOffset, sets the offset to half of
 * itself minus one, and reposts itself 20 ms later. Once the offset is no longer positive, it
 * restores the base layout and the original matrix.
 */
package com.app.dpw.widget.moments;

import android.os.Handler;
import android.os.Message;
import android.widget.RelativeLayout;

class ScrollHandler extends Handler {
    final ImgScrollView imgScrollView;

    ScrollHandler(ImgScrollView imgScrollView) {
        this.imgScrollView = imgScrollView;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // Example with baseHeight 768 and dragOffset 400: scale is 1.26, and the offset
                // then goes 199, 98.5, 48.25, 23.125, 10.5625, 4.28, 1.14, -0.43. That gives eight
                // shrinking frames before the reset.
                float scale = (imgScrollView.baseHeight + imgScrollView.dragOffset / 2) / imgScrollView.baseHeight;
                if (imgScrollView.dragOffset > 0) {
                    // Setting zoomed makes ImgScrollView ignore new presses until the reset branch
                    // clears it.
                    imgScrollView.zoomed = true;
                    // Scaling from the press-time matrix keeps frames from compounding each
                    // other's scale.
                    imgScrollView.matrix.set(imgScrollView.touchMatrix);
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int) (imgScrollView.baseWidth * scale), (int) (imgScrollView.baseHeight * scale));
                    imgScrollView.imageView.setLayoutParams(lp);
                    imgScrollView.matrix.postScale(scale, scale, imgScrollView.baseWidth / 2, 0);
                    imgScrollView.imageView.setImageMatrix(imgScrollView.matrix);
                    imgScrollView.dragOffset = imgScrollView.dragOffset / 2 - 1;
                    imgScrollView.handler.sendEmptyMessageDelayed(0, 20);
                } else {
                    imgScrollView.dragOffset = 0;
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int) imgScrollView.baseWidth, (int) imgScrollView.baseHeight);
                    imgScrollView.imageView.setLayoutParams(lp);
                    imgScrollView.matrix.set(imgScrollView.originalMatrix);
                    imgScrollView.imageView.setImageMatrix(imgScrollView.matrix);
                    imgScrollView.zoomed = false;
                }
                break;
        }
        super.handleMessage(msg);
    }

}
