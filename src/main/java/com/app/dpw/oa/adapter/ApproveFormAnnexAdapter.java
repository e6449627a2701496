/*
 * Shows a list of attached files followed by one trailing "add" cell, with at most 20 cells.
 * setAnnexes copies a new list into the adapter's own list and refreshes it. getCount adds the add
 * cell while fewer than 20 files are held. getView then draws either a file cell with a visible
 * delete button or the add cell. Click handlers are attached on each bind; the delete handler is
 * built with this adapter and the row position.
 */
package com.app.dpw.oa.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.bean.OAAnnexBean;

import java.util.ArrayList;

/**
 * 附件选择适配器
 */
public class ApproveFormAnnexAdapter extends BaseAdapter {

    /**
     * Owned by the adapter and created in the constructor, so it is never null afterwards; it is
     * only refilled through setAnnexes.
     */
    private ArrayList<OAAnnexBean> annexes;
    private LayoutInflater inflater;
    /**
     * Left package-visible rather than private; it is set through setListener.
     */
    AnnexActionListener listener;

    public ApproveFormAnnexAdapter(Context context) {
        if (annexes == null) {
            annexes = new ArrayList<OAAnnexBean>();
        }
        inflater = LayoutInflater.from(context);
    }

    /**
     * A null list is ignored and the old files stay. Otherwise its contents replace the current
     * ones, so later changes to the caller's list are not seen.
     */
    public void setAnnexes(ArrayList<OAAnnexBean> list) {
        if (list != null) {
            if (annexes.size() > 0) {
                annexes.clear();
            }
            annexes.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        int count = 0;
        if (annexes == null) {
            count = 1;
        } else {
            // Example: 3 files give 4 cells (0 to 2 are files, 3 is the add cell); 20 or more
            // files give exactly 20 cells and no add cell.
            count = annexes.size() < 20 ? (annexes.size() + 1) : 20;
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        return getAnnex(position);
    }

    /**
     * Valid only for positions below annexes.size(), because the add cell has no bean behind it.
     */
    public OAAnnexBean getAnnex(int position) {
        return annexes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AnnexViewHolder holder;
        if (convertView == null) {
            holder = new AnnexViewHolder();
            convertView = inflater.inflate(R.layout.item_add_annex, null);
            holder.iconView = (ImageView) convertView.findViewById(R.id.item_image);
            holder.deleteView = (ImageView) convertView.findViewById(R.id.item_delete);
            holder.textView = (TextView) convertView.findViewById(R.id.item_text);
            convertView.setTag(holder);
        } else {
            holder = (AnnexViewHolder) convertView.getTag();
        }

        // The add cell sits at the last position and only exists while fewer than 20 files are
        // held.
        if (position == (getCount() - 1) && annexes.size() < 20) {
            holder.deleteView.setVisibility(View.GONE);
            holder.iconView.setImageResource(R.drawable.oa_icon_annex);
            holder.textView.setText("添加");
        } else {
            OAAnnexBean bean = annexes.get(position);
            holder.deleteView.setVisibility(View.VISIBLE);
            holder.iconView.setImageResource(R.drawable.oa_icon_note_orange);
            holder.textView.setText(TextUtils.isEmpty(bean.name) ? "" : bean.name);

        }

        if ((annexes == null && position == 0) || (annexes != null && annexes.size() <= 20)) {
            holder.deleteView.setOnClickListener(new ItemClickListener(this, position));
        }
        if (position == (getCount() - 1) && annexes.size() < 20) {
            convertView.setOnClickListener(new HolderClickListener(this));
        } else {
            // setOnClickListener makes a view clickable, so clickable is reset after the listener
            // is cleared; this keeps a recycled former add cell from reacting to taps.
            convertView.setOnClickListener(null);
            convertView.setClickable(false);
        }

        return convertView;
    }

    public void setListener(AnnexActionListener listener) {
        this.listener = listener;
    }

    private class AnnexViewHolder {
        private ImageView iconView;
        private ImageView deleteView;
        private TextView textView;
    }

    public interface AnnexActionListener {
        void onAddClick();

        void onDeleteClick(int position);
    }
}
