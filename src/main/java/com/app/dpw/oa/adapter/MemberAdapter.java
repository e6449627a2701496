/*
 * Drives a RecyclerView of member avatars that always ends with one extra add slot after the
 * members. setMembers copies the given list into the adapter's own list and refreshes; bindHolder
 * chooses between the add slot, the last member and the other members, and tags the row and delete
 * icon with the position. Row clicks go through AddMemberClickListener and delete clicks through
 * MemberRemoveClickListener, both reporting to the MemberActionListener from the constructor.
 */
package com.app.dpw.oa.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.bean.OAMemberListBean;
import com.app.dpw.oa.util.ImageLoaderUtils;

import java.util.ArrayList;

public class MemberAdapter extends RecyclerView.Adapter {

    private ArrayList<OAMemberListBean> members;
    private Context context;

    /**
     * Creates the internal list on the first call, then clears it and copies the given members in,
     * so later changes to the caller's list are not seen until setMembers is called again.
     */
    public void setMembers(ArrayList<OAMemberListBean> members) {
        if(this.members == null){
            this.members = new ArrayList<>();
        }
        this.members.clear();
        this.members.addAll(members);
        notifyDataSetChanged();
    }

    MemberActionListener listener;

    public MemberAdapter(MemberActionListener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // One more than the member count for the add slot; for example, 3 members give 4 rows, and
        // a null list still gives 1 row.
        return members != null ? members.size() + 1 : 1;
    }

    public void bindHolder(ViewHolder holder, int position) {
        // More than one row means at least one member exists.
        if(getItemCount() > 1){
            // Example with 3 members: the count is 4, position 3 is the add slot, position 2 gets
            // the white arrow, and positions 0 and 1 get the solid arrow.
            if(getItemCount() - 1 == position){
                // 添加按钮
                holder.arrowView.setVisibility(View.GONE);
                holder.deleteView.setVisibility(View.GONE);
                holder.avatarView.setImageResource(R.drawable.oa_icon_add);
                holder.nameView.setText(R.string.add);
            } else if(getItemCount() - 2 == position){
                // 最后一项
                holder.arrowView.setVisibility(View.VISIBLE);
                holder.arrowView.setImageResource(R.drawable.oa_icon_white_arrow);
                holder.deleteView.setVisibility(View.VISIBLE);

                OAMemberListBean bean = members.get(position);
                holder.nameView.setText(TextUtils.isEmpty(bean.name) ? "" : bean.name);

                ImageLoaderUtils.displayImage(bean.avatar, holder.avatarView);
            } else {
                holder.arrowView.setVisibility(View.VISIBLE);
                holder.arrowView.setImageResource(R.drawable.oa_icon_solid_arrow);
                holder.deleteView.setVisibility(View.VISIBLE);

                OAMemberListBean bean = members.get(position);
                holder.nameView.setText(TextUtils.isEmpty(bean.name) ? "" : bean.name);

                ImageLoaderUtils.displayImage(bean.avatar, holder.avatarView);
            }
        } else {
            // With no members, the only row shows the add icon and label, with the arrow and
            // delete icon hidden.
            holder.arrowView.setVisibility(View.GONE);
            holder.deleteView.setVisibility(View.GONE);
            holder.avatarView.setImageResource(R.drawable.oa_icon_add);
            holder.nameView.setText(R.string.add);
        }

        // The click listeners read these tags to learn which row was tapped, so the tags are set
        // on every bind to keep recycled views correct.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new AddMemberClickListener(this));

        holder.deleteView.setTag(position);
        holder.deleteView.setOnClickListener(new MemberRemoveClickListener(this));
    }

    public ViewHolder createHolder(ViewGroup group, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.oa_item_add_avatar, null);
        return new ViewHolder(view);
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView avatarView;
        private ImageView arrowView;
        private ImageView deleteView;
        private TextView nameView;

        public ViewHolder(View itemView) {
            super(itemView);

            avatarView = (ImageView) itemView.findViewById(R.id.item_avatar);
            arrowView = (ImageView) itemView.findViewById(R.id.item_arrow);
            deleteView = (ImageView) itemView.findViewById(R.id.item_delete);
            nameView = (TextView) itemView.findViewById(R.id.item_name);
        }
    }

    public interface MemberActionListener {

        void onAddMember();

        void onMemberRemove(int position);
    }
}
