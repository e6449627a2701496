/*
 * Renders one row per approval checker: name, avatar, an optional reason, and a result text whose
 * color comes from a numeric code. Tapping the avatar opens a person detail screen through
 * CheckerAvatarClickListener, which is chosen by whether the checker is a friend. The arrow is
 * hidden on the final row.
 */
package com.app.dpw.oa.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.bean.OAApproveDetailsCheckerBean;
import com.app.dpw.oa.util.ImageLoaderUtils;
import com.app.library.adapter.BaseListAdapter;

public class ApproveResultAdapter extends BaseListAdapter<OAApproveDetailsCheckerBean> {

    /**
     * Cached from the constructor's context to look up the result colors.
     */
    private Resources resources;

    public ApproveResultAdapter(Context context) {
        super(context);
        resources = context.getResources();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView == null){
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.oa_item_approve_result, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.item_approval_name);
            holder.resultView = (TextView) convertView.findViewById(R.id.item_approval_result);
            holder.reasonView = (TextView) convertView.findViewById(R.id.item_approval_tv_reason);
            holder.avatarView = (ImageView) convertView.findViewById(R.id.item_approval_avatar);
            holder.arrowView = (ImageView) convertView.findViewById(R.id.item_approval_arrow);
            holder.reasonLayout = (LinearLayout) convertView.findViewById(R.id.item_approval_reason);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        OAApproveDetailsCheckerBean item = getItem(position);
        if(item != null){
            holder.nameView.setText(TextUtils.isEmpty(item.member_name) ? "" : item.member_name);

            ImageLoaderUtils.displayImage(item.avatar, holder.avatarView);

            // The reason block is collapsed with GONE when there is no reason, so a row without
            // one takes no extra height.
            if(TextUtils.isEmpty(item.reason)){
                holder.reasonLayout.setVisibility(View.GONE);
            } else {
                holder.reasonLayout.setVisibility(View.VISIBLE);
                holder.reasonView.setText(item.reason);
            }

            holder.resultView.setText(item.text);
            // Color codes 1 to 4 map to blue, green, red and gray text; any other code leaves the
            // color from a previous bind of a recycled view.
            switch (item.color){
                case 1:
                    holder.resultView.setTextColor(resources.getColor(R.color.oa_blue_normal));
                    break;

                case 2:
                    holder.resultView.setTextColor(resources.getColor(R.color.oa_green_txt));
                    break;

                case 3:
                    holder.resultView.setTextColor(resources.getColor(R.color.oa_red_normal));
                    break;

                case 4:
                    holder.resultView.setTextColor(resources.getColor(R.color.oa_gray_txt));
                    break;
            }
        }

        // Hides the arrow on the final row; for example, with 3 checkers only position 2 loses its
        // arrow.
        if(position == getCount() - 1){
            holder.arrowView.setVisibility(View.INVISIBLE);
        }

        // A new listener per bind captures the current item, so a tap opens the checker now shown
        // in this row.
        holder.avatarView.setOnClickListener(new CheckerAvatarClickListener(this, item));
        return convertView;
    }

    private class ViewHolder {
        private TextView nameView;
        private TextView resultView;
        private TextView reasonView;
        private ImageView avatarView;
        private ImageView arrowView;
        private LinearLayout reasonLayout;
    }
}
