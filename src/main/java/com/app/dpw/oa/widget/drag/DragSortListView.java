package com.app.dpw.oa.widget.drag;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A ListView whose rows can be moved by their drag handle. The DragController set as float view
 * manager follows the touch; when a dragged row is let go over another position, the
 * DropListener is told where it went.
 */
public class DragSortListView extends ListView {

    public interface DropListener {
        void drop(int from, int to);
    }

    private DropListener dropListener;
    private DragController floatViewManager;
    private boolean dragEnabled;

    public DragSortListView(Context context) {
        super(context);
    }

    public DragSortListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDropListener(DropListener listener) {
        this.dropListener = listener;
    }

    public void setFloatViewManager(DragController manager) {
        this.floatViewManager = manager;
    }

    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    /**
     * Moves the row at from (adapter position, headers excluded) to to.
     */
    void drop(int from, int to) {
        if (dropListener != null && from != to) {
            dropListener.drop(from, to);
        }
    }
}
