/*
 * Single-choice list of strings that highlights the chosen row and reports taps. Data comes from
 * either a List or an array, depending on the constructor used, and the other stays null; every
 * lookup tries the list first. The choice is kept both as a position and as its text, and getView
 * matches rows by text, so equal strings are highlighted together.
 */
package com.app.dpw.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.app.dpw.R;

import java.util.List;

public class ChooseItemAdapter extends ArrayAdapter<String> {
    private Context context;
    private List<String> items;
    private String[] values;

    /**
     * Package-visible so that ChooseItemClickListener can write it; -1 means nothing is chosen
     * yet.
     */
    int selectedPosition = -1;

    private Drawable selectedBackground;
    private int normalBackgroundResId;

    private View.OnClickListener clickListener;
    /**
     * Text of the chosen entry. getView compares each row's text with it to pick the selected
     * background.
     */
    private String selectedText = "";

    public ChooseItemAdapter(Context context, List<String> items, int checkBoxBackgroundResId,
            int normalBackgroundResId) {
        super(context, R.string.no_data, items);
        this.context = context;
        this.items = items;

        this.selectedBackground = context.getResources().getDrawable(
                checkBoxBackgroundResId);
        this.normalBackgroundResId = normalBackgroundResId;

        initClickListener();
    }

    public ChooseItemAdapter(Context context, String[] values, int checkBoxBackgroundResId,
            int normalBackgroundResId) {
        super(context, R.string.no_data, values);
        this.context = context;
        this.values = values;

        this.selectedBackground = context.getResources().getDrawable(
                checkBoxBackgroundResId);
        this.normalBackgroundResId = normalBackgroundResId;

        initClickListener();
    }

    private void initClickListener() {
        clickListener = new ChooseItemClickListener(this);
    }

    /**
     * A position at or past the end of the data is ignored, leaving the choice and the view
     * unchanged; otherwise the rows are redrawn.
     */
    public void setSelected(int position) {
        if (items != null && position < items.size()) {
            this.selectedPosition = position;
            selectedText = items.get(position);
            notifyDataSetChanged();
        } else if (values != null && position < values.length) {
            this.selectedPosition = position;
            selectedText = values[position];
            notifyDataSetChanged();
        }
    }

    /**
     * Works like setSelected but skips notifyDataSetChanged, so rows keep their old background
     * until the list redraws. The position is stored even when it is out of range, and in that
     * case selectedText keeps its old value.
     */
    public void setSelectedSilently(int position) {
        this.selectedPosition = position;

        if (items != null && position < items.size()) {
            selectedText = items.get(position);
        } else if (values != null && position < values.length) {
            selectedText = values[position];
        }
    }

    /**
     * Starts at 0 and is applied in sp on every bind, so it has to be set before rows are shown.
     */
    private float textSize;

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        TextView view;

        if (null == convertView) {
            view = (TextView) LayoutInflater.from(context).inflate(
                    R.layout.choose_item, parent, false);
        } else {
            view = (TextView) convertView;
        }

        // The row index is stored on every bind because a recycled view may have held another
        // position. ChooseItemClickListener reads it back as an Integer.
        view.setTag(position);
        String txt = "";
        if (items != null) {
            if (position < items.size()) {
                txt = items.get(position);
            }
        } else if (values != null && position < values.length) {
            txt = values[position];
        }
        // A row whose text contains this marker is shown as the marker alone, but selection still
        // compares the full text held in txt.
        if (txt.contains("不限")) {
            view.setText("不限");
        } else {
            view.setText(txt);
        }
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        if (selectedText != null && selectedText.equals(txt)) {
            view.setBackgroundDrawable(selectedBackground);
        } else {
            view.setBackgroundDrawable(context.getResources().getDrawable(normalBackgroundResId));
        }
        view.setPadding(20, 0, 0, 0);
        view.setOnClickListener(clickListener);
        return view;
    }

    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(
            OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        public void onItemClick(View view, int pos);
    }
}
