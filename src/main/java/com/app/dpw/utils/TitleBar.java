/*
 * Wraps the title bar views in an activity's layout and exposes chainable setters that each return
 * this. The left and right slots each hold either text or an icon, and showing one hides the
 * other. The listener setters attach only to whichever view is visible at call time, so set the
 * content before the listener.
 */
package com.app.dpw.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.dpw.R;

/**
 * 标题栏上各个组件的设置
 * 
 */
public class TitleBar {

	private View titleBar;
	private View titleLine;
	private TextView titleText;
	private ImageView titleIcon;
	private TextView leftText;
	private ImageView leftIcon;
	private TextView rightText;
	private ImageView rightIcon;
	private LinearLayout titleBtn;

	/**
	 * 获取标题栏的方法
	 * 
	 * @param activity
	 *            上下文
	 */
	public TitleBar(Activity activity) {
		// The activity's content must already contain title_bar and title_line; the child views
		// are looked up inside title_bar, so this must run after setContentView.
		titleBar = activity.findViewById(R.id.title_bar);
		titleLine = activity.findViewById(R.id.title_line);
		titleText = (TextView) titleBar.findViewById(R.id.title_tv);
		leftText = (TextView) titleBar.findViewById(R.id.left_tv);
		rightText = (TextView) titleBar.findViewById(R.id.right_tv);
		leftIcon = (ImageView) titleBar.findViewById(R.id.left_iv);
		rightIcon = (ImageView) titleBar.findViewById(R.id.right_iv);
		titleBtn = (LinearLayout) titleBar.findViewById(R.id.title_btn);
		titleIcon = (ImageView) titleBar.findViewById(R.id.title_iv);
	}

	public TitleBar setBarBackgroundColor(int bgColor) {
		titleBar.setBackgroundColor(bgColor);
		return this;
	}

	public TitleBar setTitle(String title) {
		// A null or empty title hides the text view.
		titleText.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
		titleText.setText(title);
		return this;
	}

	public TitleBar setTitleRes(int titleId) {
		// Resource ids of 0 or below mean "none" and hide the view without clearing its previous
		// text.
		titleText.setVisibility(titleId > 0 ? View.VISIBLE : View.GONE);
		if (titleId > 0) {
			titleText.setText(titleId);
		}
		return this;
	}

	public TitleBar setTitleColor(int color) {
		titleText.setTextColor(color);
		return this;
	}

	/**
	 * The parameter named leftIconId sets the centre title icon.
	 */
	public TitleBar setTitleIcon(int leftIconId) {
		if (leftIconId > 0) {
			titleIcon.setVisibility(View.VISIBLE);
			titleIcon.setImageResource(leftIconId);
		} else {
			titleIcon.setVisibility(View.GONE);
		}
		return this;
	}

	public TitleBar setTitleClickListener(View.OnClickListener listener) {
		// The listener is attached only if titleBtn is visible, which also makes it focusable and
		// clickable.
		if (titleBtn.getVisibility() == View.VISIBLE) {
			titleBtn.setFocusable(true);
			titleBtn.setClickable(true);
			titleBtn.setOnClickListener(listener);
		} else if (titleBtn.getVisibility() == View.VISIBLE) {
			titleBtn.setOnClickListener(listener);
		}
		return this;
	}

	public TitleBar setLeftText(int leftTextId) {
		if (leftTextId > 0) {
			leftText.setVisibility(View.VISIBLE);
			leftIcon.setVisibility(View.GONE);
			leftText.setText(leftTextId);
		} else {
			// Hiding the text does not show the left icon.
			leftText.setVisibility(View.GONE);
		}
		return this;
	}

	public TitleBar setLeftIcon(int leftIconId) {
		if (leftIconId > 0) {
			leftIcon.setVisibility(View.VISIBLE);
			leftText.setVisibility(View.GONE);
			leftIcon.setImageResource(leftIconId);
		} else {
			leftIcon.setVisibility(View.GONE);
		}
		return this;
	}

	/**
	 * If neither view in the slot is visible, the listener is not attached; switching the slot
	 * later does not move it to the other view.
	 */
	public TitleBar setLeftClickListener(View.OnClickListener listener) {
		if (leftText.getVisibility() == View.VISIBLE) {
			leftText.setOnClickListener(listener);
		} else if (leftIcon.getVisibility() == View.VISIBLE) {
			leftIcon.setOnClickListener(listener);
		}
		return this;
	}

	public TitleBar setRightText(String rightText) {
		if (!TextUtils.isEmpty(rightText)) {
			this.rightText.setVisibility(View.VISIBLE);
			rightIcon.setVisibility(View.GONE);
			this.rightText.setText(rightText);
		} else {
			this.rightText.setVisibility(View.GONE);
		}
		return this;
	}

	public TitleBar setRightTextRes(int rightTextId) {
		if (rightTextId > 0) {
			rightText.setVisibility(View.VISIBLE);
			rightIcon.setVisibility(View.GONE);
			rightText.setText(rightTextId);
		} else {
			rightText.setVisibility(View.GONE);
		}
		return this;
	}

	public TitleBar setRightTextColor(int color) {
		rightText.setTextColor(color);
		return this;
	}

	public TitleBar setRightIcon(int rightIconId) {
		if (rightIconId > 0) {
			rightIcon.setVisibility(View.VISIBLE);
			rightText.setVisibility(View.GONE);
			rightIcon.setImageResource(rightIconId);
		} else {
			rightIcon.setVisibility(View.GONE);
		}
		return this;
	}

	public TitleBar setRightClickListener(View.OnClickListener listener) {
		if (rightText.getVisibility() == View.VISIBLE) {
			rightText.setOnClickListener(listener);
		} else if (rightIcon.getVisibility() == View.VISIBLE) {
			rightIcon.setOnClickListener(listener);
		}
		return this;
	}

	public TitleBar setBarVisible(boolean visible) {
		titleBar.setVisibility(visible ? View.VISIBLE : View.GONE);
		return this;
	}

	/**
	 * Shows the right text without changing its content and hides the right icon.
	 */
	public TitleBar showRightTextView() {
		rightText.setVisibility(View.VISIBLE);
		rightIcon.setVisibility(View.GONE);
		return this;
	}

	public TitleBar showRightIconView() {
		rightIcon.setVisibility(View.VISIBLE);
		rightText.setVisibility(View.GONE);
		return this;
	}

	/**
	 * Hides both right-hand views, leaving the right slot empty.
	 */
	public TitleBar hidePopUpViewRight() {
		rightText.setVisibility(View.GONE);
		rightIcon.setVisibility(View.GONE);
		return this;
	}

	public View getTitleBar() {
		return titleBar;
	}

}
