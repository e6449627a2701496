/*
 * Edits a vote's options, with one EditText and photo per row, and keeps the options in a
 * SparseArray keyed by row position. Editing runs through three listeners in order: a touch
 * records the row in focusedPosition, gaining focus attaches the shared OptionTextWatcher, and
 * each text change is written into the option at focusedPosition. Photo taps go to the
 * OnItemActionListener with the row position.
 */
package com.app.dpw.oa.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;

import com.app.dpw.R;
import com.app.dpw.oa.bean.OAVoteOptionsBean;
import com.app.dpw.oa.util.ImageLoaderUtils;

public class VoteOptionsEditAdapter extends BaseAdapter {
    /**
     * Keys are row positions read with get, so they must run 0 to getCount()-1 with no gaps.
     */
    private SparseArray<OAVoteOptionsBean> options;
    /**
     * Row whose field was last touched, or -1 for none; getView gives focus back to this row after
     * a redraw.
     */
    int focusedPosition = -1;
    private LayoutInflater inflater;
    OnItemActionListener itemListener;
    /**
     * One watcher shared by every row, attached only to the field that currently has focus.
     */
    OptionTextWatcher textWatcher;

    public VoteOptionsEditAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setData(SparseArray<OAVoteOptionsBean> items) {
        // The clone gives the adapter its own array; the previous array, including one returned
        // earlier by getData, is emptied.
        SparseArray<OAVoteOptionsBean> copy = items.clone();
        if (options != null) {
            options.clear();
        }
        options = copy;
        notifyDataSetChanged();
    }

    public SparseArray<OAVoteOptionsBean> getData() {
        return options;
    }

    @Override
    public int getCount() {
        // Always reports at least two rows, so options must hold keys 0 and 1 before drawing, or
        // getView fails on a null bean.
        if (options != null && options.size() > 1) {
            return options.size();
        }
        return 2;
    }

    public OAVoteOptionsBean getOption(int position) {
        return options.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getOption(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OptionHolder holder;
        if (convertView == null) {
            holder = new OptionHolder();
            convertView = inflater.inflate(R.layout.oa_item_vote_options, null);
            holder.editText = (EditText) convertView.findViewById(R.id.item_text);
            holder.image = (ImageView) convertView.findViewById(R.id.item_image);
            convertView.setTag(holder);
        } else {
            holder = (OptionHolder) convertView.getTag();
        }
        //position标记
        OAVoteOptionsBean bean = options.get(position);
        holder.editText.setTag(position);
        holder.editText.setOnTouchListener(new VoteOptionsEditTouchListener(this));
        holder.editText.setOnFocusChangeListener(new OptionFocusChangeListener(this));
        // Focus is cleared first so a reused view does not keep another row's focus; only the
        // recorded row asks for it back.
        holder.editText.clearFocus();
        if (focusedPosition != -1 && focusedPosition == position) {
            holder.editText.requestFocus();
        }
        if (!TextUtils.isEmpty(bean.option)) {
            holder.editText.setText(bean.option);
        } else {
            // An empty option gets a numbered hint, e.g. position 0 shows "1.请输入投票项".
            holder.editText.setHint((position + 1) + ".请输入投票项");
            holder.editText.setText("");
        }
        holder.editText.setSelection(holder.editText.getText().length());
        if (!TextUtils.isEmpty(bean.image)) {
            ImageLoaderUtils.displayImage(bean.image, holder.image);
        } else {
            holder.image.setImageResource(R.drawable.oa_icon_camera_dark);
        }
        holder.image.setTag(position);
        holder.image.setOnClickListener(new OptionPhotoClickListener(this));
        return convertView;
    }

    /**
     * 内部类 持有者模式
     */
    private class OptionHolder {
        private EditText editText;
        private ImageView image;
    }

    class OptionTextWatcher implements TextWatcher {

        public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

        public void onTextChanged(CharSequence s, int start, int before, int count) { }

        public void afterTextChanged(Editable s) {
            // Text is trimmed before it is stored, and empty text is stored as null to match the
            // emptiness checks in getView.
            if (s.length() > 0) {
                options.get(focusedPosition).option = s.toString().trim();
            } else {
                options.get(focusedPosition).option = null;
            }
        }
    }

    public void setOnItemActionListener(OnItemActionListener listener){
        itemListener = listener;
    }

    public interface OnItemActionListener{
        void onAction(int position);
    }
}
