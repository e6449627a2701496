/*
 * Draws outlined text by keeping a second TextView that is never attached to a parent. It shares
 * this view's attributes, its paint is switched to stroke mode, and it is drawn beneath this
 * view's normal fill text. Layout params, measure and layout are mirrored to it so the two sets of
 * glyphs line up, and the text is copied over during each measure.
 */
package com.app.dpw.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 *
 * 设置带描边的TextView
 *
 */
public class StrokeTextView extends TextView {
    private TextView strokeView = null;
    public StrokeTextView(Context context) {
        super(context);
        strokeView = new TextView(context);
        applyStroke();
    }

    public StrokeTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        strokeView = new TextView(context, attributeSet);
        applyStroke();
    }

    public StrokeTextView(Context context, AttributeSet attributeSet, int defStyle){
        super(context, attributeSet, defStyle);
        strokeView = new TextView(context, attributeSet, defStyle);
        applyStroke();
    }

    public void applyStroke() {
        // 设置轮廓宽度
        TextPaint tp = strokeView.getPaint();
        // The outline is 3 px wide and white; only the stroke view's paint changes, so this view's
        // fill stays as configured.
        tp.setStrokeWidth(3);
        // 设置画笔模式为描边
        tp.setStyle(Paint.Style.STROKE);

        // 设置轮廓字体的颜色
        strokeView.setTextColor(Color.parseColor("#ffffff"));
        // 设置居中方式必须与原始文本一样
        strokeView.setGravity(getGravity());
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        strokeView.setLayoutParams(params);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        CharSequence cs = strokeView.getText();
        // Text is synced during measure, which follows a text change. postInvalidate then asks for
        // a redraw with the updated outline text.
        if (null == cs || !cs.equals(getText())) {
            strokeView.setText(getText());
            postInvalidate();
        }
        // Actual Text View measure
        strokeView.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        strokeView.layout(left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is drawn first so that the fill drawn afterwards covers the glyph interiors,
        // leaving only the outline visible around them.
        strokeView.draw(canvas);
        super.onDraw(canvas); // 绘制前景，即原始的文本
    }
}
