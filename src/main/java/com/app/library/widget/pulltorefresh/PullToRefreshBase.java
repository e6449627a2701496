package com.app.library.widget.pulltorefresh;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.library.R;

/**
 * A vertical container around a scrolling view (the refreshable view) that shows a header when
 * the view is pulled down at its top, or a footer when pulled up at its end, and calls the
 * OnRefreshListener once the pull is released beyond the header's height. The view stays in the
 * refreshing state until onRefreshComplete().
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /** Which pulls are allowed (attribute ptrMode: 0, 1, 2, 3). */
    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean permitsPullFromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean permitsPullFromEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnLastItemVisibleListener {
        void onLastItemVisible();
    }

    private static final float FRICTION = 2.0f;

    protected final T refreshableView;
    private final LoadingLayout header;
    private final LoadingLayout footer;
    private final int touchSlop;
    private Mode mode = Mode.PULL_FROM_START;
    /** The side being pulled or refreshing: null when idle. */
    private Mode pulling;
    private boolean refreshing;
    private boolean beingDragged;
    private float initialY;
    private OnRefreshListener<T> onRefreshListener;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PullToRefresh);
            if (a.hasValue(R.styleable.PullToRefresh_ptrMode)) {
                int value = a.getInteger(R.styleable.PullToRefresh_ptrMode, 1);
                mode = Mode.values()[Math.max(0, Math.min(3, value))];
            }
            a.recycle();
        }
        header = new LoadingLayout(context, true);
        footer = new LoadingLayout(context, false);
        refreshableView = createRefreshableView(context, attrs);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** True when the refreshable view shows its first content at the top. */
    protected abstract boolean isReadyForPullStart();

    /** True when the refreshable view shows its last content at the bottom. */
    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final Mode getMode() {
        return mode;
    }

    public final void setMode(Mode mode) {
        this.mode = mode;
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
    }

    public final boolean isRefreshing() {
        return refreshing;
    }

    /** Shows the refreshing header and calls the OnRefreshListener, as a released pull does. */
    public final void setRefreshing() {
        if (!refreshing && mode != Mode.DISABLED) {
            startRefreshing(mode.permitsPullFromStart() ? Mode.PULL_FROM_START : Mode.PULL_FROM_END);
        }
    }

    /** Ends the refreshing state and hides the header or footer. */
    public final void onRefreshComplete() {
        refreshing = false;
        pulling = null;
        header.reset();
        footer.reset();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (mode == Mode.DISABLED || refreshing) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialY = event.getY();
                beingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - initialY;
                if (dy > touchSlop && mode.permitsPullFromStart() && isReadyForPullStart()) {
                    pulling = Mode.PULL_FROM_START;
                    beingDragged = true;
                } else if (dy < -touchSlop && mode.permitsPullFromEnd() && isReadyForPullEnd()) {
                    pulling = Mode.PULL_FROM_END;
                    beingDragged = true;
                }
                break;
            default:
                break;
        }
        return beingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mode == Mode.DISABLED || refreshing) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialY = event.getY();
                return mode.permitsPullFromStart() && isReadyForPullStart()
                        || mode.permitsPullFromEnd() && isReadyForPullEnd();
            case MotionEvent.ACTION_MOVE:
                if (pulling == null) {
                    onInterceptTouchEvent(event);
                }
                if (pulling != null) {
                    int distance = (int) (Math.max(0f, pulling == Mode.PULL_FROM_END
                            ? initialY - event.getY() : event.getY() - initialY) / FRICTION);
                    loadingLayout(pulling).pullTo(distance);
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling != null) {
                    LoadingLayout layout = loadingLayout(pulling);
                    beingDragged = false;
                    if (layout.isReleaseToRefresh()) {
                        startRefreshing(pulling);
                    } else {
                        pulling = null;
                        layout.reset();
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    private LoadingLayout loadingLayout(Mode side) {
        return side == Mode.PULL_FROM_END ? footer : header;
    }

    private void startRefreshing(Mode side) {
        refreshing = true;
        pulling = side;
        loadingLayout(side).refreshing();
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        }
    }

    /** The header (or footer): an arrow or a spinner beside the label for the pull's state. */
    private static class LoadingLayout extends LinearLayout {
        private final boolean start;
        private final ImageView image;
        private final ProgressBar progress;
        private final TextView text;
        private int contentHeight;

        LoadingLayout(Context context, boolean start) {
            super(context);
            this.start = start;
            setGravity(start ? android.view.Gravity.BOTTOM : android.view.Gravity.TOP);
            View content = LayoutInflater.from(context).inflate(R.layout.pull_to_refresh_header_vertical, this, false);
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            image = (ImageView) content.findViewById(R.id.pull_to_refresh_image);
            progress = (ProgressBar) content.findViewById(R.id.pull_to_refresh_progress);
            text = (TextView) content.findViewById(R.id.pull_to_refresh_text);
            text.setText(label(R.string.pull_to_refresh_pull_label, R.string.pull_to_refresh_from_bottom_pull_label));
        }

        private int label(int startLabel, int endLabel) {
            return start ? startLabel : endLabel;
        }

        private int contentHeight() {
            if (contentHeight == 0) {
                View content = getChildAt(0);
                content.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                contentHeight = Math.max(content.getMeasuredHeight(), 1);
            }
            return contentHeight;
        }

        void pullTo(int distance) {
            setHeight(distance);
            text.setText(isReleaseToRefresh()
                    ? label(R.string.pull_to_refresh_release_label, R.string.pull_to_refresh_from_bottom_release_label)
                    : label(R.string.pull_to_refresh_pull_label, R.string.pull_to_refresh_from_bottom_pull_label));
        }

        boolean isReleaseToRefresh() {
            return getLayoutParams().height >= contentHeight();
        }

        void refreshing() {
            setHeight(contentHeight());
            image.setVisibility(GONE);
            progress.setVisibility(VISIBLE);
            text.setText(label(R.string.pull_to_refresh_refreshing_label, R.string.pull_to_refresh_from_bottom_refreshing_label));
        }

        void reset() {
            setHeight(0);
            image.setVisibility(VISIBLE);
            progress.setVisibility(GONE);
            text.setText(label(R.string.pull_to_refresh_pull_label, R.string.pull_to_refresh_from_bottom_pull_label));
        }

        private void setHeight(int height) {
            ViewGroup.LayoutParams params = getLayoutParams();
            params.height = height;
            setLayoutParams(params);
        }
    }
}
