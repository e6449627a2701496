/*
 * Lists avatars with their names, one row per item of the list held by BaseListAdapter, and reuses
 * rows through a holder stored in each row's tag.
 */
package com.app.dpw.oa.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.bean.OAAvatarBean;
import com.app.dpw.oa.util.ImageLoaderUtils;
import com.app.library.adapter.BaseListAdapter;

/**
 * 头像通用列表适配器
 */
public class AvatarListAdapter extends BaseListAdapter<OAAvatarBean> {

    public AvatarListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AvatarListHolder holder;
        // A new row is inflated and its two views are looked up once; recycled rows reuse the
        // holder kept in the tag.
        if (convertView == null) {
            holder = new AvatarListHolder();
            convertView = inflater.inflate(R.layout.oa_item_avatar_list, null);
            holder.avatarView = (ImageView) convertView.findViewById(R.id.item_avatar);
            holder.nameView = (TextView) convertView.findViewById(R.id.item_name);
            convertView.setTag(holder);
        } else {
            holder = (AvatarListHolder) convertView.getTag();
        }
        OAAvatarBean item = getItem(position);
        // The name is set on every bind, so a recycled row never keeps the previous name.
        holder.nameView.setText(TextUtils.isEmpty(item.name) ? "" : item.name);
        ImageLoaderUtils.displayImage(item.avatar, holder.avatarView);
        return convertView;
    }

    /**
     * Stored in the row's tag; its fields are filled once, when the row is inflated.
     */
    private class AvatarListHolder {
        private ImageView avatarView;
        private TextView nameView;
    }
}
