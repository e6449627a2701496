/*
 * Behaves like an EditText with a clear icon on the right, as in ClearEditText, and also draws its
 * left icon and hint centered horizontally unless the field has been focused while empty.
 * onFocusChange records that state in focusedWhenEmpty, and onDraw reads it to decide whether to
 * shift the canvas before normal drawing.
 */
package com.app.dpw.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.app.dpw.R;

/**
 * 输入提醒文字居中的EditText
 */
public class IconCenterEditText extends EditText implements TextWatcher, View.OnFocusChangeListener {

    private Drawable clearDrawable;
    /**
     * Set to true when the field gains focus while empty and to false when it loses focus while
     * empty. Focus changes while text is present leave it unchanged, so the layout stays as it
     * was.
     */
    private boolean focusedWhenEmpty = false;
    private boolean emptyFlag = false;

    public IconCenterEditText(Context context) {
        this(context, null);
    }

    public IconCenterEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public IconCenterEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initClearIcon();
    }

    private void initClearIcon() {
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable == null) {
            clearDrawable = getResources().getDrawable(R.drawable.emotionstore_progresscancelbtn);
        }
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        setClearIconVisible(false);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (getCompoundDrawables()[2] != null) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                boolean touchable = event.getX() > getWidth() - getPaddingRight() - clearDrawable.getIntrinsicWidth() && (event.getX() < getWidth() - getPaddingRight());
                if (touchable) {
                    this.setText("");
                }
            }
        }

        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
        // The flag is updated only when the field is empty.
        if (TextUtils.isEmpty(getText().toString())) {
            this.focusedWhenEmpty = hasFocus;
        }
    }

    protected void setClearIconVisible(boolean visible) {
        Drawable right = visible ? clearDrawable : null;
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        setClearIconVisible(hasFocus() && s.length() > 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }


    @Override
    protected void onDraw(Canvas canvas) {
        // Once the field has been focused while empty, the view draws normally, with its content
        // left-aligned.
        if (focusedWhenEmpty) {
            super.onDraw(canvas);
        } else {
            Drawable[] ds = getCompoundDrawables();
            if (ds != null) {
                Drawable leftDrawable = ds[0];
                if (leftDrawable != null) {
                    // The width is measured from the hint, not from typed text, so a hint must be
                    // set whenever a left drawable is present.
                    String text = getHint().toString();
                    float textWidth = getPaint().measureText(text);
                    int drawablePadding = getCompoundDrawablePadding();
                    int drawableWidth = leftDrawable.getIntrinsicWidth();
                    float bodyWidth = drawableWidth + textWidth + drawablePadding;
                    // The content block is centered between the paddings. For example, width 600,
                    // paddings 20 and 20, icon 40, drawable padding 10 and hint width 150 give a
                    // body of 200 and x = (600 - 200 - 40) / 2 = 180. The translation shifts
                    // everything super draws.
                    float x = (getWidth() - bodyWidth - getPaddingLeft() - getPaddingRight()) / 2.0F;
                    canvas.translate(x, 0.0F);
                }
            }
            super.onDraw(canvas);
        }
    }
}
