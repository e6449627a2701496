/*
 * Binds each avatar position to its bean and shows only the avatar and name; the arrow and delete
 * icons from the shared item layout are hidden on every bind.
 */
package com.app.dpw.oa.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.app.dpw.oa.bean.OAAvatarBean;
import com.app.dpw.oa.util.ImageLoaderUtils;

import java.util.ArrayList;

/**
 * 头像横向适配器
 */
public class AvatarHorizontalAdapter extends BaseAvatarAdapter<OAAvatarBean> {

    public AvatarHorizontalAdapter(Context context, ArrayList<OAAvatarBean> items) {
        super(context, items);
    }

    @Override
    public void onBindViewHolder(AvatarViewHolder holder, int position) {
        holder.arrowView.setVisibility(View.GONE);
        holder.deleteView.setVisibility(View.GONE);

        // Positions stay below six because the base class caps the item count.
        OAAvatarBean bean = items.get(position);
        holder.nameView.setText(TextUtils.isEmpty(bean.name) ? "" : bean.name);
        ImageLoaderUtils.displayImage(bean.avatar, holder.avatarView);

    }

}
