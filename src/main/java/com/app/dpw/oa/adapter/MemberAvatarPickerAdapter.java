/*
 * Drives a RecyclerView of chosen members' avatars, with an add cell for picking more. Cell count
 * and content depend on three pieces of shared state: the member list, the delete-mode flag and
 * the listener. The package's click listeners read this state at click time. Outside delete mode
 * the last cell is the add cell. In delete mode every cell is a member with its delete button
 * shown. An empty list shows only the add cell.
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

/**
 *
 * 头像选择适配器
 */
public class MemberAvatarPickerAdapter extends RecyclerView.Adapter {
    private Context context;

    /**
     * Created on the first setMembers call, so it stays null until then and the adapter shows only
     * the add cell.
     */
    ArrayList<OAMemberListBean> items;
    AddAvatarListener listener;
    boolean deleteMode = false;

    public MemberAvatarPickerAdapter(AddAvatarListener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    /**
     * Only stores the flag and does not notify. Cells keep their current layout until the caller
     * refreshes the adapter, for example through setMembers or notifyDataSetChanged.
     */
    public void setDeleteMode(boolean deleteMode) {
        this.deleteMode = deleteMode;
    }

    /**
     * Replaces the contents by copying from list, which must not be null because addAll is called
     * on it, then redraws every cell.
     */
    public void setMembers(ArrayList<OAMemberListBean> list) {
        if (items == null) {
            items = new ArrayList<>();
        }
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Normally one cell per member plus a trailing add cell, e.g. 3 members give 4 cells. An
        // empty or unset list gives exactly 1 cell; delete mode gives one cell per member.
        if (items == null || items.size() == 0) {
            return 1;
        } else if (deleteMode == true) {
            return items.size();
        } else {
            return items.size() + 1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder itemHolder, int position) {
        bindItem((AddAvatarViewHolder) itemHolder, position);
    }

    public void bindItem(AddAvatarViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createAddViewHolder(viewGroup, i);
    }

    /**
     * Every cell, the add cell included, uses the same layout; bind decides what the cell shows.
     */
    public AddAvatarViewHolder createAddViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.oa_item_add_avatar, null);
        return new AddAvatarViewHolder(view);
    }

    protected class AddAvatarViewHolder extends RecyclerView.ViewHolder {
        // Outer adapter, read by the click listeners
        final MemberAvatarPickerAdapter adapter = MemberAvatarPickerAdapter.this;
        private ImageView avatarView;
        private ImageView deleteButton;
        private TextView nameView;

        public AddAvatarViewHolder(View pane) {
            super(pane);
            avatarView = (ImageView) pane.findViewById(R.id.item_avatar);
            deleteButton = (ImageView) pane.findViewById(R.id.item_delete);
            nameView = (TextView) pane.findViewById(R.id.item_name);
        }

        /**
         * Chooses the cell's content from the same state as getItemCount, so the two must stay in
         * step. With 3 members outside delete mode, positions 0 to 2 show members, and position 3,
         * which is getItemCount() - 1, shows the add icon and label.
         */
        public void bind(int position) {
            if (items == null || items.size() == 0) {
                deleteButton.setVisibility(View.GONE);
                avatarView.setImageResource(R.drawable.oa_icon_add);
                nameView.setText(R.string.add);
            } else if (deleteMode) {
                // In delete mode there is no add cell, so every position indexes a member.
                deleteButton.setVisibility(View.VISIBLE);
                OAMemberListBean bean = items.get(position);
                nameView.setText(TextUtils.isEmpty(bean.name) ? "" : bean.name);
                ImageLoaderUtils.displayImage(bean.avatar, avatarView);
            } else {
                if (getItemCount() - 1 == position) {
                    deleteButton.setVisibility(View.GONE);
                    avatarView.setImageResource(R.drawable.oa_icon_add);
                    nameView.setText(R.string.add);
                } else {
                    deleteButton.setVisibility(View.VISIBLE);
                    OAMemberListBean bean = items.get(position);
                    nameView.setText(TextUtils.isEmpty(bean.name) ? "" : bean.name);
                    ImageLoaderUtils.displayImage(bean.avatar, avatarView);
                }
            }
            // Both listeners are replaced on every bind so that a recycled view reports its
            // current position.
            itemView.setOnClickListener(new AddAvatarClickListener(this,position));
            deleteButton.setOnClickListener(new PositionClickListener(this,position));
        }
    }

    public interface AddAvatarListener {
        /**
         * 删除指定成员
         *
         * @param position 指定成员在列表中的位置
         */
        void onItemDelete(int position);

        /**
         * 点击添加成员
         */
        void onAddClick();
    }

}
