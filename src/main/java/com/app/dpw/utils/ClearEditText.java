/*
 * An EditText that shows a clear icon at its right end while it is focused and holds text; tapping
 * the icon empties the field. It registers itself as its own focus and text listener, and both
 * callbacks toggle only the right compound drawable. onTouchEvent hit-tests the release position
 * against the icon's area.
 */
package com.app.dpw.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.app.dpw.R;

/**
 * 带删除图标 EditText
 */
public class ClearEditText extends EditText implements TextWatcher, View.OnFocusChangeListener {

    private Drawable clearDrawable;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initClearIcon();
    }

    /**
     * 设置删除图标
     */
    private void initClearIcon() {
        // Index 2 is the right drawable, so a drawableRight set in XML is reused as the icon;
        // otherwise a default resource is loaded.
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable == null) {
            clearDrawable = getResources().getDrawable(R.drawable.emotionstore_progresscancelbtn);
        }
        // The bounds must be set because setCompoundDrawables draws with the bounds the drawable
        // already has.
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        setClearIconVisible(false);
        // Registering this view as its own focus listener means a later setOnFocusChangeListener
        // call replaces it, and the icon then stops reacting to focus.
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (getCompoundDrawables()[2] != null) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // The tap counts only between width - paddingRight - iconWidth and width -
                // paddingRight. For example, width 400, right padding 20 and icon 40 give 340 < x
                // < 380.
                boolean touchable = event.getX() > getWidth() - getPaddingRight() - clearDrawable.getIntrinsicWidth() && (event.getX() < getWidth() - getPaddingRight());
                if (touchable) {
                    this.setText("");
                }
            }
        }

        // The event still reaches super, so cursor placement and keyboard handling keep working.
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    /**
     * 设置清除图标的显示与隐藏，调用setCompoundDrawables为EditText绘制上去
     * @param visible
     */
    protected void setClearIconVisible(boolean visible) {
        Drawable right = visible ? clearDrawable : null;
        // The left, top and bottom drawables are passed back unchanged.
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The focus check keeps text set from code while the field is unfocused from showing the
        // icon.
        setClearIconVisible(hasFocus() && s.length() > 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
