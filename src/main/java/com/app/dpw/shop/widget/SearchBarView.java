package com.app.dpw.shop.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.app.dpw.R;

/**
 * A search box whose text changes go to a {@link SearchListener}.
 */
public class SearchBarView extends LinearLayout implements TextWatcher {

    public interface SearchListener {
        /** The box the bar searches with, handed over when the listener is set. */
        void onAttached(EditText editText);

        void onSearchTextChanged(CharSequence s, int start, int before, int count);

        /** Before the text changes. */
        void onSearchTextChanging(CharSequence s, int start, int before, int count);

        void onSearchTextAfter(Editable s);
    }

    private final EditText editText;
    private SearchListener listener;

    public SearchBarView(Context context) {
        this(context, null);
    }

    public SearchBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new EditText(context);
        editText.setSingleLine(true);
        editText.setHint(R.string.search);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        editText.addTextChangedListener(this);
    }

    public void setOnSearchBarListener(SearchListener listener) {
        this.listener = listener;
        if (listener != null) {
            listener.onAttached(editText);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (listener != null) {
            listener.onSearchTextChanging(s, start, count, after);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (listener != null) {
            listener.onSearchTextChanged(s, start, before, count);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (listener != null) {
            listener.onSearchTextAfter(s);
        }
    }
}
