package com.app.dpw.city.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;

/**
 * The letter index beside the city list: "#" (current city), "&" (hot cities), then A to Z.
 * Touching a letter moves the list to the first row of that section, if it has one.
 */
public class CitySideLetterBar extends View {
    static final String[] LETTERS = {"#", "&", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ListView listView;

    public CitySideLetterBar(Context context) {
        super(context);
    }

    public CitySideLetterBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CitySideLetterBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setListView(ListView listView) {
        this.listView = listView;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = getHeight() / (float) LETTERS.length;
        paint.setColor(Color.GRAY);
        paint.setTextSize(cell * 0.7f);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < LETTERS.length; i++) {
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * (i + 1) - cell * 0.2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getHeight() <= 0) {
            return false;
        }
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        if (index >= 0 && index < LETTERS.length) {
            select(LETTERS[index]);
        }
        return true;
    }

    /** Moves the list to the first row of the letter's section; a letter without rows does nothing. */
    void select(String letter) {
        if (listView == null) return;
        ListAdapter adapter = listView.getAdapter();
        if (adapter instanceof SectionIndexer) {
            int position = ((SectionIndexer) adapter).getPositionForSection(letter.charAt(0));
            if (position != -1) {
                listView.setSelection(position);
            }
        }
    }
}
