package com.app.dpw.city.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A list of sections (a header row followed by its items, see PinnedSectionAdapter) that keeps
 * the header of the section at the top pinned while the rows scroll under it; the next header
 * pushes it up.
 */
public class PinnedHeadListView extends ListView implements AbsListView.OnScrollListener {

    /** The adapter side: which rows are headers, which section a row is in, the header views. */
    public interface PinnedSectionSource extends ListAdapter {
        int getSectionIndex(int position);

        int getPositionInSection(int position);

        boolean isSectionHeader(int position);

        int getHeaderViewType(int section);

        View getSectionHeaderView(int section, View convertView, ViewGroup parent);
    }

    /** Splits row clicks into header clicks (the section) and item clicks (section, item). */
    public static abstract class OnSectionItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int rawPosition, long id) {
            int position = rawPosition - ((ListView) parent).getHeaderViewsCount();
            ListAdapter adapter = ((ListView) parent).getAdapter();
            if (adapter instanceof android.widget.HeaderViewListAdapter) {
                adapter = ((android.widget.HeaderViewListAdapter) adapter).getWrappedAdapter();
            }
            if (!(adapter instanceof PinnedSectionSource) || position < 0) {
                return;
            }
            PinnedSectionSource source = (PinnedSectionSource) adapter;
            int section = source.getSectionIndex(position);
            if (source.isSectionHeader(position)) {
                onGroupItemClick(parent, view, section, id);
            } else {
                onChildItemClick(parent, view, section, source.getPositionInSection(position), id);
            }
        }

        public abstract void onGroupItemClick(AdapterView<?> parent, View view, int section, long id);

        public abstract void onChildItemClick(AdapterView<?> parent, View view, int section, int position, long id);
    }

    private PinnedSectionSource source;
    private OnScrollListener userScrollListener;
    private View pinnedHeader;
    private int pinnedSection = -1;
    private float pinnedOffset;

    public PinnedHeadListView(Context context) {
        super(context);
        super.setOnScrollListener(this);
    }

    public PinnedHeadListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnScrollListener(this);
    }

    public PinnedHeadListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        super.setOnScrollListener(this);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        source = adapter instanceof PinnedSectionSource ? (PinnedSectionSource) adapter : null;
        pinnedHeader = null;
        pinnedSection = -1;
        super.setAdapter(adapter);
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        userScrollListener = listener;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (userScrollListener != null) {
            userScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (userScrollListener != null) {
            userScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        int position = firstVisibleItem - getHeaderViewsCount();
        if (source == null || source.getCount() == 0 || position < 0) {
            pinnedHeader = null;
            return;
        }
        int section = source.getSectionIndex(position);
        if (pinnedHeader == null || section != pinnedSection) {
            pinnedHeader = source.getSectionHeaderView(section, pinnedHeader, this);
            pinnedSection = section;
            measureHeader();
        }
        pinnedOffset = 0;
        // The next section's header pushes the pinned one up as it arrives.
        for (int i = 1; i < visibleItemCount; i++) {
            if (position + i < source.getCount() && source.isSectionHeader(position + i)) {
                View next = getChildAt(i);
                if (next != null && next.getTop() < pinnedHeader.getMeasuredHeight()) {
                    pinnedOffset = next.getTop() - pinnedHeader.getMeasuredHeight();
                }
                break;
            }
        }
        invalidate();
    }

    private void measureHeader() {
        if (pinnedHeader == null) return;
        if (pinnedHeader.getLayoutParams() == null) {
            pinnedHeader.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        int width = MeasureSpec.makeMeasureSpec(Math.max(0, getWidth() - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY);
        int height = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        pinnedHeader.measure(width, height);
        pinnedHeader.layout(0, 0, pinnedHeader.getMeasuredWidth(), pinnedHeader.getMeasuredHeight());
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (pinnedHeader != null && source != null && getFirstVisiblePosition() >= getHeaderViewsCount()) {
            int save = canvas.save();
            canvas.translate(getPaddingLeft(), getPaddingTop() + pinnedOffset);
            pinnedHeader.draw(canvas);
            canvas.restoreToCount(save);
        }
    }
}
