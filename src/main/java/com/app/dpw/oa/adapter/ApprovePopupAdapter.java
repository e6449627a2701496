/*
 * Shows a list of strings, each optionally with a check box, and joins the checked ones into one
 * comma-separated string. Check state lives in a Vector<Boolean> kept parallel to the items by
 * index. Only setCheckable(true) fills it, so items must be set before that call. toggleItem and
 * getSelectedText need it to hold at least getCount() entries.
 */
package com.app.dpw.oa.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.library.adapter.BaseListAdapter;

import java.util.Vector;

public class ApprovePopupAdapter extends BaseListAdapter<String> {
    private boolean checkable;
    /**
     * One flag per item index, true when checked; it stays empty until setCheckable(true) runs.
     */
    private Vector<Boolean> checked;

    private class PopupItemHolder {
        private CheckBox checkBox;
        private TextView textView;

        private PopupItemHolder() {
        }
    }

    public ApprovePopupAdapter(Context context) {
        super(context);
        this.checked = new Vector<>();
        this.checkable = false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PopupItemHolder holder;
        if (convertView == null) {
            holder = new PopupItemHolder();
            convertView = inflater.inflate(R.layout.oa_item_approve_popup, null);
            holder.textView = (TextView) convertView.findViewById(R.id.item_text);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.item_select);
            convertView.setTag(holder);
        } else {
            holder = (PopupItemHolder) convertView.getTag();
        }
        // The stored state is applied only once the vector
        // has entries; until then a recycled box keeps whatever state it last had.
        if (this.checkable) {
            holder.checkBox.setVisibility(View.VISIBLE);
            if (this.checked != null && this.checked.size() > 0) {
                holder.checkBox.setChecked(this.checked.elementAt(position).booleanValue());
            }
        } else {
            holder.checkBox.setVisibility(View.GONE);
        }
        String text = getItem(position);
        if (TextUtils.isEmpty(text)) {
            text = "";
        }
        holder.textView.setText(text);
        return convertView;
    }

    /**
     * Appends one false entry per current item, so every box starts cleared; with no items yet,
     * nothing is appended.
     */
    public void setCheckable(boolean checkable) {
        this.checkable = checkable;
        if (this.checkable) {
            for (int i = 0; i < getCount(); i++) {
                this.checked.add(false);
            }
        }
    }

    /**
     * Walks the items in order, appending each checked one plus a comma, then drops the final
     * comma; for items A, B, C with A and C checked, "A,C," becomes "A,C". Returns null when
     * nothing is checked.
     */
    public String getSelectedText() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < getCount(); i++) {
            if (this.checked.elementAt(i).booleanValue()) {
                sb.append(getItem(i)).append(",");
            }
        }
        String result = sb.toString().trim();
        if (!TextUtils.isEmpty(result) && result.length() >= 1) {
            result = result.substring(0, result.length() - 1);
        }
        // This also catches a lone checked empty item, whose "," shrinks to an empty string.
        if (TextUtils.isEmpty(result) || result.length() < 1) {
            return null;
        }
        return result;
    }

    /**
     * Flips the flag at position and redraws, so getView shows the new box state.
     */
    public void toggleItem(int position) {
        this.checked.setElementAt(Boolean.valueOf(!this.checked.elementAt(position).booleanValue()), position);
        notifyDataSetChanged();
    }
}
