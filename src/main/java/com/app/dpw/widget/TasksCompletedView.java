package com.app.dpw.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring filled clockwise to the progress (0 to 100), with the percentage in its middle.
 */
public class TasksCompletedView extends View {

    private static final int MAX_PROGRESS = 100;
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;

    public TasksCompletedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(Color.WHITE);
        textPaint.setColor(Color.WHITE);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = Math.min(getWidth(), getHeight()) / 10f;
        ringPaint.setStrokeWidth(stroke);
        oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        canvas.drawArc(oval, -90, 360f * progress / MAX_PROGRESS, false, ringPaint);
        String text = progress + "%";
        textPaint.setTextSize(stroke * 2);
        canvas.drawText(text, (getWidth() - textPaint.measureText(text)) / 2, getHeight() / 2 + stroke / 2, textPaint);
    }
}
