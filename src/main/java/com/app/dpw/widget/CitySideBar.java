package com.app.dpw.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * The letter index beside the city list: touching a letter reports it and shows it large in the
 * floating text view.
 */
public class CitySideBar extends View {

    public interface OnLetterChangedListener {
        void onLetterChanged(String letter);
    }

    private static final String[] LETTERS = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    /** The letters shown from top to bottom; a subclass may set its own order. */
    protected String[] letters = LETTERS;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnLetterChangedListener listener;
    private TextView letterView;
    private int chosen = -1;

    public CitySideBar(Context context) {
        super(context);
    }

    public CitySideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextView(TextView letterView) {
        this.letterView = letterView;
    }

    public void setOnTouchingLetterChangedListener(OnLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int rowHeight = getHeight() / letters.length;
        paint.setTextSize(rowHeight * 0.7f);
        for (int i = 0; i < letters.length; i++) {
            paint.setColor(i == chosen ? Color.BLUE : Color.DKGRAY);
            float x = (getWidth() - paint.measureText(letters[i])) / 2;
            canvas.drawText(letters[i], x, rowHeight * (i + 1), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int index = (int) (event.getY() / getHeight() * letters.length);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            chosen = -1;
            if (letterView != null) {
                letterView.setVisibility(View.INVISIBLE);
            }
        } else if (index >= 0 && index < letters.length && index != chosen) {
            chosen = index;
            if (listener != null) {
                listener.onLetterChanged(letters[index]);
            }
            if (letterView != null) {
                letterView.setText(letters[index]);
                letterView.setVisibility(View.VISIBLE);
            }
        }
        invalidate();
        return true;
    }
}
