/*
 * Base RecyclerView adapter for rows of avatars. It keeps the caller's list, shows at most six of
 * its items, and creates holders from one shared layout with an avatar, an arrow, a delete icon
 * and a name. Subclasses supply onBindViewHolder and decide which icons to show.
 */
package com.app.dpw.oa.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;

import java.util.ArrayList;

/**
 * 头像通用适配器
 */
public abstract class BaseAvatarAdapter<T> extends RecyclerView.Adapter<BaseAvatarAdapter<T>.AvatarViewHolder> {

    protected Context context;
    /**
     * Kept by reference, not copied, so changes the caller makes show up once the adapter is
     * notified.
     */
    protected ArrayList<T> items;

    public BaseAvatarAdapter(Context context, ArrayList<T> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public AvatarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        if (items == null) {
            count = 0;
        } else {
            // Example: 9 items give 6 rows (positions 0 to 5), 4 items give 4 rows, and a null
            // list gives none.
            count = items.size() <= 6 ? items.size() : 6;
        }
        return count;
    }

    protected class AvatarViewHolder extends RecyclerView.ViewHolder {

        protected ImageView avatarView;
        protected ImageView arrowView;
        protected ImageView deleteView;
        protected TextView nameView;

        public AvatarViewHolder(View itemView) {
            super(itemView);
            avatarView = (ImageView) itemView.findViewById(R.id.item_avatar);
            arrowView = (ImageView) itemView.findViewById(R.id.item_arrow);
            deleteView = (ImageView) itemView.findViewById(R.id.item_delete);
            nameView = (TextView) itemView.findViewById(R.id.item_name);
        }
    }

    /**
     * Public and not final, so a subclass can override it to build holders differently;
     * onCreateViewHolder always goes through it.
     */
    public BaseAvatarAdapter<T>.AvatarViewHolder createItemHolder(ViewGroup parent,
                                                                  int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.oa_item_add_avatar, null);
        return new AvatarViewHolder(view);
    }

}
