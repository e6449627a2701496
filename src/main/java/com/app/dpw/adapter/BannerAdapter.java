/*
 * Shows one image per Banner in list rows, loading Banner.img through ImageLoader into an
 * ImageView cached in a holder. The last Banner bound is kept as the ImageView's tag. Rebinding a
 * row to an equal Banner leaves its current image untouched, while a different Banner first gets a
 * placeholder and then a new load.
 */
package com.app.dpw.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.dpw.R;
import com.app.dpw.bean.Banner;
import com.app.library.adapter.BaseListAdapter;
import com.app.library.utils.ImageLoader;

public class BannerAdapter extends BaseListAdapter<Banner> {
    private ImageLoader imageLoader;

    private class BannerViewHolder {
        private ImageView image;
    }

    public BannerAdapter(Context context) {
        super(context);
        imageLoader = new ImageLoader(context);
    }

    /**
     * This is read only at bind time. Rows already tagged with their Banner skip reloading, so
     * changing it does not restyle an image that is already bound until that row gets a different
     * Banner.
     */
    private boolean circleStyle = false;

    public void setCircleStyle(boolean circleStyle) {
        this.circleStyle = circleStyle;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Banner item = getItem(position);
        BannerViewHolder holder = null;
        if (null == convertView) {
            holder = new BannerViewHolder();
            convertView = inflater.inflate(R.layout.moments_pic_item, null);
            holder.image = (ImageView) convertView.findViewById(R.id.pic_iv);

            convertView.setTag(holder);
        } else {
            holder = (BannerViewHolder) convertView.getTag();
        }

        // The banner kept in the image's tag skips the placeholder and reload when the view is
        // rebound to the same Banner, so the image already shown stays.
        if (!item.equals(holder.image.getTag())) {
            holder.image.setImageResource(R.drawable.icon_exppicture);
            holder.image.setTag(item);
            if (!circleStyle)
                imageLoader.display(item.img, holder.image, null, false, true);
            else
                imageLoader.display(item.img, holder.image, null, true, true);
        }
        return convertView;
    }
}
