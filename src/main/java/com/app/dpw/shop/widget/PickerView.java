package com.app.dpw.shop.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of text items (hours, minutes) showing the selected item in the middle with its
 * neighbours above and below. Dragging up or down moves the selection one item per row height;
 * each change tells the listener the newly selected text.
 */
public class PickerView extends View {

    public interface onSelectListener {
        void onSelect(String text);
    }

    private static final int VISIBLE_ROWS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> data = new ArrayList<>();
    private int selected;
    private onSelectListener listener;
    private float lastY;
    private float dragged;

    public PickerView(Context context) {
        super(context);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<String> data) {
        this.data = data == null ? new ArrayList<String>() : data;
        selected = Math.min(selected, Math.max(0, this.data.size() - 1));
        invalidate();
    }

    public void setOnSelectListener(onSelectListener listener) {
        this.listener = listener;
    }

    /** Shows the item at index as selected, without telling the listener. */
    public void setSelected(int index) {
        if (index >= 0 && index < data.size()) {
            selected = index;
            invalidate();
        }
    }

    private float rowHeight() {
        return getHeight() > 0 ? getHeight() / (float) VISIBLE_ROWS : 40f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float row = rowHeight();
        paint.setTextAlign(Paint.Align.CENTER);
        for (int offset = -VISIBLE_ROWS / 2; offset <= VISIBLE_ROWS / 2; offset++) {
            int i = selected + offset;
            if (i < 0 || i >= data.size()) {
                continue;
            }
            paint.setColor(offset == 0 ? Color.BLACK : Color.GRAY);
            paint.setTextSize(offset == 0 ? row * 0.6f : row * 0.45f);
            canvas.drawText(data.get(i), getWidth() / 2f, getHeight() / 2f + offset * row + row * 0.2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                dragged = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                dragged += event.getY() - lastY;
                lastY = event.getY();
                float row = rowHeight();
                while (Math.abs(dragged) >= row) {
                    // Dragging down brings the earlier item to the middle.
                    moveBy(dragged > 0 ? -1 : 1);
                    dragged += dragged > 0 ? -row : row;
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void moveBy(int step) {
        int next = selected + step;
        if (next < 0 || next >= data.size()) {
            return;
        }
        selected = next;
        invalidate();
        if (listener != null) {
            listener.onSelect(data.get(selected));
        }
    }
}
