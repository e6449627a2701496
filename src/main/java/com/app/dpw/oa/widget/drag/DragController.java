package com.app.dpw.oa.widget.drag;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Starts a drag when a row is touched on its drag handle and ends it where the finger is lifted,
 * handing both positions to the list's DropListener.
 */
public class DragController implements View.OnTouchListener {

    private final DragSortListView listView;
    private int dragHandleId;
    private boolean sortEnabled;
    private int dragInitMode;
    private int dragFrom = AdapterView.INVALID_POSITION;

    public DragController(DragSortListView listView) {
        this.listView = listView;
    }

    public void setDragHandleId(int id) {
        this.dragHandleId = id;
    }

    public void setSortEnabled(boolean enabled) {
        this.sortEnabled = enabled;
    }

    public void setDragInitMode(int mode) {
        this.dragInitMode = mode;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!listView.isDragEnabled() || !sortEnabled) {
            return false;
        }
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragFrom = handlePosition(x, y);
                return dragFrom != AdapterView.INVALID_POSITION;
            case MotionEvent.ACTION_MOVE:
                return dragFrom != AdapterView.INVALID_POSITION;
            case MotionEvent.ACTION_UP:
                if (dragFrom != AdapterView.INVALID_POSITION) {
                    int to = listView.pointToPosition(x, y);
                    if (to != AdapterView.INVALID_POSITION) {
                        int headers = listView.getHeaderViewsCount();
                        listView.drop(dragFrom - headers, to - headers);
                    }
                    dragFrom = AdapterView.INVALID_POSITION;
                    return true;
                }
                return false;
            case MotionEvent.ACTION_CANCEL:
                dragFrom = AdapterView.INVALID_POSITION;
                return false;
        }
        return false;
    }

    /**
     * The list position of the row whose drag handle lies under (x, y), or INVALID_POSITION.
     */
    private int handlePosition(int x, int y) {
        int position = listView.pointToPosition(x, y);
        if (position == AdapterView.INVALID_POSITION) {
            return position;
        }
        View row = listView.getChildAt(position - listView.getFirstVisiblePosition());
        View handle = row == null ? null : row.findViewById(dragHandleId);
        if (handle == null || handle.getVisibility() != View.VISIBLE) {
            return AdapterView.INVALID_POSITION;
        }
        Rect rect = new Rect();
        handle.getHitRect(rect);
        rect.offset(row.getLeft(), row.getTop());
        return rect.contains(x, y) ? position : AdapterView.INVALID_POSITION;
    }
}
