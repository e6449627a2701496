/*
 * A TextView that renders a reply line as clickable names followed by the message, and keeps a tap
 * on a name from also counting as a tap on the whole view. setReply builds the text. appendLink
 * attaches ReplySpan links and installs SpanLinkMovementMethod. On each press and release, that
 * movement method sets this view's clickable and touchHandled fields. While a span is hit,
 * performClick does nothing and onTouchEvent reports only whether the span handled the touch.
 */
package com.app.dpw.widget.moments;

import android.content.Context;
import android.os.Message;
import android.text.Editable;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.Touch;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import com.app.dpw.bean.Replay;

public class TextViewSpannableString extends TextView {
    private Context context;
    /**
     * Cleared by SpanLinkMovementMethod when a touch lands on a span, and set again when a touch
     * lands elsewhere.
     */
    private boolean clickable = true;
    /**
     * Reset before each touch is passed on; the movement method sets it when a span consumed the
     * touch.
     */
    private boolean touchHandled;

    public TextViewSpannableString(Context context) {
        super(context);
        setContext(context);
    }

    public TextViewSpannableString(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContext(context);
    }

    public TextViewSpannableString(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setContext(context);
    }

    private void setContext(Context context) {
        this.context = context;
    }

    @Override
    public boolean hasFocusable() {
        return false;
    }

    @Override
    public boolean performClick() {
        if (clickable) {
            return super.performClick();
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // super.onTouchEvent drives the movement method, which may update clickable and
        // touchHandled during this call. That is why both are read only after it returns.
        touchHandled = false;
        boolean r = super.onTouchEvent(event);
        if (!clickable) {
            return touchHandled;
        }
        return r;
    }

    public void setReply(Replay replay) {
        TextView textView = this;
        // Clears earlier text, so a view that is reused, for example in a list, doesn't keep the
        // previous reply.
        textView.setText("");
        appendLink(textView, replay.nickname, replay.member_id);
        // The addressee is added only for a reply to someone else: the two ids must differ, the
        // target id must not be "0", and the target nickname must be non-empty. Example: member 5
        // answering member 7 gives "name 回复 name : message", while answering 5 or "0" gives "name
        // : message".
        if (!replay.member_id.equals(replay.to_member_id) && !"0".equals(replay.to_member_id) && !TextUtils.isEmpty(replay.to_nickname)) {
            this.append(" 回复 ");
            appendLink(textView, replay.to_nickname, replay.to_member_id);
        }
        this.append(" : ");
        setContent(replay);
    }

    private void setContent(Replay replay) {
        SpannableString ss = new SpannableString(replay.msg);
        // getEditableText returns null unless the text is held in editable form; in that case the
        // message is not inserted.
        Editable et = this.getEditableText();
        if (et != null) {
            et.insert(this.length(), ss);
        }
    }

    private void appendLink(final TextView textView, String name, String authorId) {
        // The span gets a message with what set to 1 and, when an id is given, the numeric author
        // id as arg1. A non-numeric id makes parseInt throw.
        Message message = new Message();
        message.what = 1;// 1代表点击姓名事件
        if (authorId != null)
            message.arg1 = Integer.parseInt(authorId);
        // An empty name adds no text, but the movement method below is still installed.
        if (!TextUtils.isEmpty(name)) {
            SpannableString spanableInfo = new SpannableString(name);
            spanableInfo.setSpan(new ReplySpan(context, false, message), 0, name.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            textView.append(spanableInfo);
        }
        // 感觉必须要设置Movement才行
        this.setMovementMethod(SpanLinkMovementMethod.getInstance());
    }

    // 把点击交给span，并告诉view该次触摸是否已被span处理
    public static class SpanLinkMovementMethod extends LinkMovementMethod {
        static SpanLinkMovementMethod instance;

        /**
         * Keeps one lazily created instance that all views share; the class holds no per-view
         * fields.
         */
        public static SpanLinkMovementMethod getInstance() {
            if (instance == null) {
                instance = new SpanLinkMovementMethod();
            }
            return instance;
        }

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            boolean result = true;
            int action = event.getAction();
            // Only press and release are checked for spans; moves and all other actions go
            // straight to Touch, which handles scrolling.
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                int x = (int) event.getX();
                int y = (int) event.getY();

                // Converts the touch point to layout coordinates by removing the padding and
                // adding the current scroll. Example: a tap at x 50 with 10 px left padding and no
                // scroll maps to x 40.
                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();

                x += widget.getScrollX();
                y += widget.getScrollY();

                Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);
                // Finds the spans covering the character at the touch offset; when several
                // overlap, the first one returned is used.
                ClickableSpan[] links = buffer.getSpans(off, off, ClickableSpan.class);
                if (links.length != 0) {
                    // The span's click runs only on release; a press just selects the span's
                    // range.
                    if (action == MotionEvent.ACTION_UP) {
                        links[0].onClick(widget);
                    } else if (action == MotionEvent.ACTION_DOWN) {
                        Selection.setSelection(buffer, buffer.getSpanStart(links[0]), buffer.getSpanEnd(links[0]));
                    }
                    if (widget instanceof TextViewSpannableString) {
                        ((TextViewSpannableString) widget).clickable = false;
                        ((TextViewSpannableString) widget).touchHandled = true;
                    }
                    Selection.removeSelection(buffer);
                } else {
                    // Outside any span the view becomes clickable again, and Touch handles the
                    // event.
                    if (widget instanceof TextViewSpannableString) {
                        ((TextViewSpannableString) widget).clickable = true;
                    }
                    Selection.removeSelection(buffer);
                    result = Touch.onTouchEvent(widget, buffer, event);
                }
            } else {
                result = Touch.onTouchEvent(widget, buffer, event);
            }
            // Always true when a span was hit; otherwise it is whatever Touch returned.
            return result;
        }
    }

}
