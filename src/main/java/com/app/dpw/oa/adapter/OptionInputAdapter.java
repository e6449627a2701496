/*
 * Backs a list of editable option fields, showing at least two rows and filling each from the
 * option text stored at its position. Touch and text listeners are attached once per inflated view
 * and read the position from the edit text's tag, which is refreshed on every bind. A touch
 * records focusPosition, so after a redraw only the touched field requests focus.
 */
package com.app.dpw.oa.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;

import com.app.dpw.R;

public class OptionInputAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    SparseArray<String> options;
    Integer focusPosition = -1;

    public OptionInputAdapter(Context context, SparseArray<String> options) {
        inflater = LayoutInflater.from(context);
        this.options = options;
    }

    @Override
    public int getCount() {
        // Fewer than two stored options, or none at all, still gives two rows; for example, one
        // option gives 2 and three give 3.
        return (options != null && options.size() > 1) ? options.size() : 2;
    }

    @Override
    public Object getItem(int position) {
        return options.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView == null){
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.oa_radio_inputbox_item, null);
            holder.editText = (EditText) convertView.findViewById(R.id.option_edt);
            holder.editText.setTag(position);
            holder.editText.setOnTouchListener(new OptionTouchListener(this));
            holder.editText.addTextChangedListener(new OptionTextWatcher(this, holder));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            holder.editText.setTag(position);
        }

        String optText = options.get(position);
        if(!TextUtils.isEmpty(optText)){
            holder.editText.setText(options.get(position));
        } else {
            // Empty options get a hint numbered from 1, so position 0 shows 1, and any text left
            // on a recycled view is cleared.
            holder.editText.setHint("选项" + (position + 1) + "（请输入选项内容）");
            holder.editText.setText("");
        }

        // Focus is cleared first so a recycled view does not keep focus meant for another row.
        holder.editText.clearFocus();
        if(focusPosition != -1 && focusPosition == position){
            holder.editText.requestFocus();
        }

        return convertView;
    }

    class ViewHolder {
        EditText editText;

        private ViewHolder() {}
    }
}
