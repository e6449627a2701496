/*
 * Renders the attachment picker, where the row at the last index acts as an add slot while the
 * list holds fewer than five entries, and every other row shows an attachment name with a delete
 * icon. Image taps go through AddAnnexClickListener and delete taps through
 * DeleteAnnexClickListener, both reporting to the one AnnexPickerListener given to setListener.
 * While the add slot is shown, the data of the last entry is never displayed.
 */
package com.app.dpw.oa.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.bean.OAAnnexBean;
import com.app.library.adapter.BaseListAdapter;

public class AnnexPickerAdapter extends BaseListAdapter<OAAnnexBean> {

    /**
     * Package-visible so the click listeners can read it; while it is null, taps do nothing.
     */
    AnnexPickerListener listener;

    public AnnexPickerAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView == null){
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_add_annex, null);
            holder.imageView = (ImageView) convertView.findViewById(R.id.item_image);
            holder.deleteView = (ImageView) convertView.findViewById(R.id.item_delete);
            holder.textView = (TextView) convertView.findViewById(R.id.item_text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if(getItems() == null || getItems().size() == 0){
            holder.deleteView.setVisibility(View.GONE);
            holder.imageView.setImageResource(R.drawable.oa_icon_annex);
            holder.textView.setText("添加");
        }

        // Example: with three entries, position 2 becomes the add slot and positions 0 and 1 show
        // attachments; with five entries no add slot appears and position 4 shows its attachment.
        if(position == getItems().size() - 1 && getItems().size() < 5){
            holder.deleteView.setVisibility(View.GONE);
            holder.imageView.setImageResource(R.drawable.oa_icon_annex);
            holder.textView.setText("添加");
        } else {
            OAAnnexBean bean = getItems().get(position);
            holder.deleteView.setVisibility(View.VISIBLE);
            holder.imageView.setImageResource(R.drawable.oa_icon_note_orange);
            holder.textView.setText(TextUtils.isEmpty(bean.name) ? "" : bean.name);
        }

        // Both listeners are rebuilt on every bind so a recycled view reports its new position;
        // the add listener is attached to attachment rows as well as the add slot.
        holder.imageView.setOnClickListener(new AddAnnexClickListener(this));
        holder.deleteView.setOnClickListener(new DeleteAnnexClickListener(this, position));
        return convertView;
    }

    public void setListener(AnnexPickerListener listener) {
        this.listener = listener;
    }

    private class ViewHolder {
        private ImageView imageView;
        private ImageView deleteView;
        private TextView textView;
    }

    public interface AnnexPickerListener {

        void onAddClick();

        void onDeleteClick(int position);
    }
}
