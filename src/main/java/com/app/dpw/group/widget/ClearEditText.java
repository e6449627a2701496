/*
 * Text field whose right compound drawable acts as a clear button: it shows while the field has
 * text, hides when focus leaves, and empties the field when tapped. The listeners only swap that
 * slot between the icon and null, and touch handling treats a non-null slot as a visible icon.
 */
package com.app.dpw.group.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.app.dpw.R;

public class ClearEditText extends EditText implements TextWatcher, View.OnFocusChangeListener {

	private Drawable clearIcon;
   
	public ClearEditText(Context context) {
		this(context,null);
	}
    
	public ClearEditText(Context context, AttributeSet attrs) {
		this(context, attrs,android.R.attr.editTextStyle);

	}

	public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}
    
	private void init(){
		// Index 2 is the right drawable; one set in the layout is reused, otherwise the built-in
		// resource is loaded.
		clearIcon = getCompoundDrawables()[2];
		if(clearIcon == null){
			clearIcon = getResources().getDrawable(R.drawable.emotionstore_progresscancelbtn);
		}
		// setCompoundDrawables draws with the drawable's own bounds, so the icon needs explicit
		// bounds before it is placed.
		clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
		setClearIconVisible(false);
		setOnFocusChangeListener(this);
		addTextChangedListener(this);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
        if(getCompoundDrawables()[2] != null){
        	// Hit test on finger lift: for width 400, right padding 10 and a 40-pixel icon, x must
        	// lie strictly between 350 and 390.
        	boolean isTouchSuccess = (event.getAction() == MotionEvent.ACTION_UP) 
        			&& (event.getX()>(getWidth() - getPaddingRight() - clearIcon.getIntrinsicWidth()) 
        			&& (event.getX() < (getWidth() - getPaddingRight())));
        	if(isTouchSuccess){
        		// Clearing fires onTextChanged, which hides the icon; the event still reaches the
        		// superclass below.
        		this.setText("");
        	}
        }
		return super.onTouchEvent(event);
	}

    protected void setClearIconVisible(boolean isVisible){
    	Drawable visibleRight = isVisible ? clearIcon :null;
    	setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], visibleRight, getCompoundDrawables()[3]);
    }
	
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if(hasFocus){
			setClearIconVisible(getText().length() > 0); 
		}else{
			setClearIconVisible(false);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
    	setClearIconVisible(s.length() > 0);
	}

	@Override
	public void afterTextChanged(Editable s) {
		
	}

}
