package com.app.library.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * Pull to refresh around a list or grid: forwards the adapter, item clicks and scrolls to the
 * refreshable view, and tells the OnLastItemVisibleListener when a scroll stops with the last item
 * in view.
 */
public abstract class PullToRefreshAdapterViewBase<T extends AbsListView> extends PullToRefreshBase<T>
        implements AbsListView.OnScrollListener {

    private AbsListView.OnScrollListener onScrollListener;
    private OnLastItemVisibleListener onLastItemVisibleListener;
    private boolean lastItemVisible;

    public PullToRefreshAdapterViewBase(Context context) {
        this(context, null);
    }

    public PullToRefreshAdapterViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshableView.setOnScrollListener(this);
    }

    public void setAdapter(ListAdapter adapter) {
        ((AdapterView<ListAdapter>) refreshableView).setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        refreshableView.setOnItemClickListener(listener);
    }

    public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener listener) {
        refreshableView.setOnItemLongClickListener(listener);
    }

    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        onScrollListener = listener;
    }

    public void setOnLastItemVisibleListener(OnLastItemVisibleListener listener) {
        onLastItemVisibleListener = listener;
    }

    public void setEmptyView(View emptyView) {
        refreshableView.setEmptyView(emptyView);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        lastItemVisible = totalItemCount > 0 && visibleItemCount > 0
                && firstVisibleItem + visibleItemCount >= totalItemCount;
        if (onScrollListener != null) {
            onScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    /** A scroll that comes to rest with the last item in view asks for more. */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE && lastItemVisible && onLastItemVisibleListener != null) {
            onLastItemVisibleListener.onLastItemVisible();
        }
        if (onScrollListener != null) {
            onScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    protected boolean isReadyForPullStart() {
        if (refreshableView.getCount() == 0 || refreshableView.getChildCount() == 0) {
            return true;
        }
        return refreshableView.getFirstVisiblePosition() == 0
                && refreshableView.getChildAt(0).getTop() >= refreshableView.getPaddingTop();
    }

    @Override
    protected boolean isReadyForPullEnd() {
        int count = refreshableView.getCount();
        if (count == 0 || refreshableView.getChildCount() == 0) {
            return true;
        }
        View last = refreshableView.getChildAt(refreshableView.getChildCount() - 1);
        return refreshableView.getLastVisiblePosition() >= count - 1
                && last.getBottom() <= refreshableView.getHeight() - refreshableView.getPaddingBottom();
    }
}
