/*
 * Binds sign-in records to rows showing avatar, member name, sign-in time, location, an optional
 * remark and an optional picture grid. The optional parts are shown or hidden on every bind, so a
 * recycled row does not keep another record's remark or pictures. Tapping the avatar opens that
 * member's details through SignInAvatarClickListener.
 */
package com.app.dpw.oa.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.bean.OASignInListBean;
import com.app.dpw.oa.util.DateUtils;
import com.app.dpw.oa.util.ImageLoaderUtils;
import com.app.dpw.widget.UnScrollGridView;
import com.app.library.adapter.BaseListAdapter;

/**
 * 签到列表
 * 
 */
public class SignInListAdapter extends BaseListAdapter<OASignInListBean.Datas> {
    
    public SignInListAdapter(Context context) {
        super(context);
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SignInViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.oa_item_sign_in_list, null);
            holder = new SignInViewHolder();
            holder.avatar = (ImageView) convertView.findViewById(R.id.item_avatar);
            holder.nameText = (TextView) convertView.findViewById(R.id.item_name);
            holder.timeText = (TextView) convertView.findViewById(R.id.item_time);
            holder.remarkText = (TextView) convertView.findViewById(R.id.item_remark);
            holder.picGrid = (UnScrollGridView) convertView.findViewById(R.id.item_grid);
            holder.addressText = (TextView) convertView.findViewById(R.id.item_address);
            convertView.setTag(holder);
        } else {
            holder = (SignInViewHolder) convertView.getTag();
        }
        
        OASignInListBean.Datas item = getItem(position);
        holder.nameText.setText(TextUtils.isEmpty(item.member_name) ? "" : item.member_name);
        // item.time goes through DateUtils.formatSeconds with the HH:mm pattern, so only hours and
        // minutes show.
        holder.timeText.setText(DateUtils.formatSeconds(item.time, "HH:mm"));
        holder.addressText.setText(TextUtils.isEmpty(item.location) ? "" : item.location);
        ImageLoaderUtils.displayImage(item.avatar, holder.avatar);
        if (!TextUtils.isEmpty(item.note)){
            holder.remarkText.setVisibility(View.VISIBLE);
            // The remark gets a label and colon prefix, e.g. note "late bus" shows as "备注 : late
            // bus" (remark).
            holder.remarkText.setText("备注 : " + item.note);
        } else {
            holder.remarkText.setVisibility(View.GONE);
        }
        if (item.pics != null && item.pics.size() > 0) {
            holder.picGrid.setVisibility(View.VISIBLE);
            // A new PictureAdapter is made on each bind and set before its items, so each record's
            // pictures replace whatever the recycled grid showed.
            PictureAdapter pictureAdapter = new PictureAdapter(context);
            holder.picGrid.setAdapter(pictureAdapter);
            pictureAdapter.setItems(item.pics);
        } else {
            holder.picGrid.setVisibility(View.GONE);
        }
        // Bound to this row's record on each bind, so a recycled avatar opens the right person.
        holder.avatar.setOnClickListener(new SignInAvatarClickListener(this, item));
        return convertView;
    }
    
    private class SignInViewHolder {
        private ImageView avatar;
        private TextView nameText;
        private TextView timeText;
        private TextView remarkText;
        private TextView addressText;
        private UnScrollGridView picGrid;
    }

}
