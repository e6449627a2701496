package com.app.dpw.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.app.library.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * An advertising banner: pages through the given views, moving on by itself every few seconds
 * while it is shown.
 */
public class AdBanner extends FrameLayout {

    private static final long INTERVAL_MS = 4000;

    private final ViewPager pager;
    private final List<View> views = new ArrayList<View>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (views.size() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % views.size(), true);
            }
            handler.postDelayed(this, INTERVAL_MS);
        }
    };

    public AdBanner(Context context) {
        this(context, null);
    }

    public AdBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.setAdapter(new ViewPagerAdapter(views) {
            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }
        });
    }

    /** Shows these views as the banner's pages, from the first. */
    public void setViewPagerViews(List<View> pages) {
        views.clear();
        views.addAll(pages);
        pager.getAdapter().notifyDataSetChanged();
        pager.setCurrentItem(0, false);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        handler.postDelayed(next, INTERVAL_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
