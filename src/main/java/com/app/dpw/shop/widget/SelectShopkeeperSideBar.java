package com.app.dpw.shop.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The letter bar beside the staff picker list. Touching or sliding over a letter tells the listener once per letter change.
 */
public class SelectShopkeeperSideBar extends View {

    public interface OnLetterChangedListener {
        void onLetterChanged(String letter);
    }

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnLetterChangedListener listener;
    private int chosen = -1;

    public SelectShopkeeperSideBar(Context context) {
        super(context);
    }

    public SelectShopkeeperSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTouchingLetterChangedListener(OnLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float slot = getHeight() / (float) LETTERS.length;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(slot * 0.8f);
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == chosen ? Color.BLUE : Color.GRAY);
            canvas.drawText(LETTERS[i], getWidth() / 2f, slot * (i + 1), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            chosen = -1;
            invalidate();
            return true;
        }
        int index = getHeight() == 0 ? 0 : (int) (event.getY() / getHeight() * LETTERS.length);
        index = Math.max(0, Math.min(LETTERS.length - 1, index));
        if (index != chosen) {
            chosen = index;
            if (listener != null) {
                listener.onLetterChanged(LETTERS[index]);
            }
            invalidate();
        }
        return true;
    }
}
