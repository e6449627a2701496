package com.app.dpw.widget.release_moment.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.app.dpw.widget.release_moment.AlbumSelection.AlbumItem;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Pages through local photos full screen, one MatrixImageView per photo.
 */
public class AlbumViewPager extends ViewPager {

    private MatrixImageView.OnSingleTapListener singleTapListener;

    public AlbumViewPager(Context context) {
        super(context);
    }

    public AlbumViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSingleTapListener(MatrixImageView.OnSingleTapListener listener) {
        this.singleTapListener = listener;
    }

    /** One page per photo. */
    public class LocalViewPagerAdapter extends PagerAdapter {
        private final List<AlbumItem> photos;

        public LocalViewPagerAdapter(List<AlbumItem> photos) {
            this.photos = photos;
        }

        @Override
        public int getCount() {
            return photos.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            MatrixImageView image = new MatrixImageView(container.getContext());
            image.setOnSingleTapListener(singleTapListener);
            container.addView(image, new LayoutParams());
            ImageLoader.getInstance().displayImage(photos.get(position).getImageUri(), image);
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
