/*
 * Shows log index members as a checkable list and tracks which are selected in a Vector parallel
 * to the items. setItems resets every selection to false, toggleSelection flips one, and
 * getSelectedIds turns the checked member ids into a comma-separated string while also collecting
 * the unchecked items for getUnselectedItems.
 */
package com.app.dpw.oa.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.bean.OALogIndexBean;
import com.app.dpw.oa.util.ImageLoaderUtils;
import com.app.library.adapter.BaseListAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class OaPermissionAdapter extends BaseListAdapter<OALogIndexBean> {

    /**
     * One flag per item, in item order; it stays null until setItems is first called, so getView,
     * toggleSelection and getSelectedIds need that call first.
     */
    private Vector<Boolean> selections;

    /**
     * Rebuilt by each getSelectedIds call; null before the first call.
     */
    private List<OALogIndexBean> unselectedItems;

    public OaPermissionAdapter(Context context) {
        super(context);
    }

    @Override
    public void setItems(List<OALogIndexBean> items) {
        super.setItems(items);
        if (selections == null) {
            selections = new Vector<>();
        } else {
            selections.clear();
        }
        // A null or empty list leaves the flags empty, matching an empty item list.
        if (items != null && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                selections.add(false);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PermissionViewHolder holder = null;
        if (convertView == null) {
            holder = new PermissionViewHolder();
            convertView = inflater.inflate(R.layout.oa_item_permission_list, null);
            holder.avatar = (ImageView) convertView.findViewById(R.id.item_avatar);
            holder.name = (TextView) convertView.findViewById(R.id.item_name);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.item_select);
            convertView.setTag(holder);
        } else {
            holder = (PermissionViewHolder) convertView.getTag();
        }

        holder.checkBox.setVisibility(View.VISIBLE);
        // The checkbox shows the stored flag, so a tap is kept only if the caller passes it to
        // toggleSelection.
        holder.checkBox.setChecked(selections.elementAt(position));
        OALogIndexBean bean = getItem(position);
        holder.name.setText(TextUtils.isEmpty(bean.member_name) ? "" : bean.member_name);
        ImageLoaderUtils.displayImage(bean.avatar, holder.avatar);
        return convertView;
    }

    private class PermissionViewHolder{
        private ImageView avatar;
        private TextView name;
        private CheckBox checkBox;
    }

    public String getSelectedIds() {
        unselectedItems = new ArrayList<>();
        StringBuilder str = new StringBuilder();
        for (int i = 0; i < selections.size(); i++) {
            if (selections.elementAt(i)) {
                str.append(getItems().get(i).member_id).append(",");
            } else {
                unselectedItems.add(getItems().get(i));
            }
        }
        // Drops the trailing comma: with ids 5 and 9 checked the builder holds "5,9," and the
        // result is "5,9"; with none checked the result is an empty string.
        return str.length() < 1 ? "" : str.substring(0, str.length() - 1).toString().trim();
    }

    public List<OALogIndexBean> getUnselectedItems() {
        return unselectedItems;
    }

    public void toggleSelection(int pos) {
        // pos must be within the item count, or the Vector throws ArrayIndexOutOfBoundsException.
        selections.setElementAt(!selections.elementAt(pos), pos);
        notifyDataSetChanged();
    }
}
