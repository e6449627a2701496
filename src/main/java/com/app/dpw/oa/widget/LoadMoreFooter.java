package com.app.dpw.oa.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The status line at the bottom of an OA list screen: hidden while a page has data, showing "no
 * more data" or a load error otherwise; while it offers a retry, a tap on it runs the retry.
 * Screens built it in several generations, so the same few operations go by several names.
 */
public class LoadMoreFooter {

    private final View root;
    private final TextView messageView;

    public LoadMoreFooter(Activity activity) {
        this(activity.findViewById(android.R.id.content));
    }

    public LoadMoreFooter(View root) {
        this.root = root;
        messageView = new TextView(root.getContext());
        messageView.setGravity(Gravity.CENTER);
        int padding = (int) (12 * root.getResources().getDisplayMetrics().density);
        messageView.setPadding(padding, padding, padding, padding);
        messageView.setVisibility(View.GONE);
        if (root instanceof FrameLayout) {
            ((FrameLayout) root).addView(messageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        } else if (root instanceof ViewGroup) {
            ((ViewGroup) root).addView(messageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /** Shows or hides the status line. */
    public LoadMoreFooter show(boolean visible) {
        messageView.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (!visible) {
            messageView.setOnClickListener(null);
            messageView.setClickable(false);
        }
        return this;
    }

    public LoadMoreFooter setVisible(boolean visible) {
        return show(visible);
    }

    public LoadMoreFooter setMessageVisible(boolean visible) {
        return show(visible);
    }

    public LoadMoreFooter showFooter(boolean visible) {
        return show(visible);
    }

    public LoadMoreFooter setFooterVisible(boolean visible) {
        return show(visible);
    }

    public LoadMoreFooter setEmpty(boolean visible) {
        return show(visible);
    }

    public LoadMoreFooter showEmpty(boolean visible) {
        return show(visible);
    }

    public LoadMoreFooter showHint(boolean visible) {
        return show(visible);
    }

    public LoadMoreFooter setShowTip(boolean visible) {
        return show(visible);
    }

    public LoadMoreFooter setFinished(boolean visible) {
        return show(visible);
    }

    public LoadMoreFooter setEndReached(boolean visible) {
        return show(visible);
    }

    public LoadMoreFooter setErrorState(boolean visible) {
        return show(visible);
    }

    /** Sets the text of the status line. */
    public LoadMoreFooter setMessage(CharSequence message) {
        messageView.setText(message);
        return this;
    }

    public LoadMoreFooter setText(CharSequence message) {
        return setMessage(message);
    }

    public LoadMoreFooter setFooterText(CharSequence message) {
        return setMessage(message);
    }

    public LoadMoreFooter setHintText(CharSequence message) {
        return setMessage(message);
    }

    public LoadMoreFooter setTipText(CharSequence message) {
        return setMessage(message);
    }

    public LoadMoreFooter setEmptyText(CharSequence message) {
        return setMessage(message);
    }

    /** A tap on the status line runs the retry. */
    public LoadMoreFooter setRetryListener(View.OnClickListener listener) {
        messageView.setOnClickListener(listener);
        return this;
    }

    public LoadMoreFooter setOnRetryListener(View.OnClickListener listener) {
        return setRetryListener(listener);
    }

    public LoadMoreFooter setOnRetryClickListener(View.OnClickListener listener) {
        return setRetryListener(listener);
    }

    /** Applies the state set so far (the setters already do). */
    public LoadMoreFooter show() {
        return this;
    }

    public LoadMoreFooter apply() {
        return this;
    }

    /** A retry has started: the line shows the loading state and takes no more taps. */
    public void onLoadStart() {
        messageView.setOnClickListener(null);
        messageView.setClickable(false);
        messageView.setText("正在加载...");
    }

    public View findViewById(int id) {
        return root.findViewById(id);
    }
}
