/*
 * An ImageView that draws its content inside a rectangle covering the whole view, with corners
 * rounded to a 10 px radius.
 */
package com.app.dpw.widget.moments;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RoundCornerImageView extends ImageView{
    public RoundCornerImageView(Context context) {
        super(context);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path path = new Path();
        float w = getWidth();
        float h = getHeight();

        RectF rect = new RectF(0, 0, w, h);
        path.addRoundRect(rect, 10.0f, 10.0f, Path.Direction.CW);
        // The clip must be set before super.onDraw, so that the image is drawn only inside the
        // rounded rectangle and the corners outside it stay empty.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
