/*
 * A ViewPager that catches the IllegalArgumentException and ArrayIndexOutOfBoundsException its
 * base touch interception can throw, and logs them instead of letting them propagate.
 */
package com.app.dpw.widget.moments;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Starts false, so when super throws, the event is logged and reported as not intercepted,
        // which leaves it to the child view.
        boolean intercepted = false;
        try {
            intercepted = super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException illegalArgumentException) {
            Log.e("HackyViewPager", "hacky viewpager error1");
        } catch (ArrayIndexOutOfBoundsException arrayIndexOutOfBoundsException) {
            Log.e("HackyViewPager", "hacky viewpager error2");
        }
        return intercepted;
    }

}
