// Stand-in for the RongCloud chat kit's list adapter (io.rong.imkit.widget.adapter.
// SubConversationListAdapter), which is not served: lists the conversations of one aggregated
// type, each row drawn by the conversation template that RongIM holds.
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import io.rong.imkit.RongContext;
import io.rong.imkit.model.UIConversation;

import java.util.ArrayList;
import java.util.List;

public class SubConversationListAdapter extends BaseAdapter {
    private final Context context;
    private final List<UIConversation> items = new ArrayList<UIConversation>();

    public SubConversationListAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<UIConversation> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public UIConversation getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : newView(context, position, parent);
        bindView(view, position, getItem(position));
        return view;
    }

    protected View newView(Context context, int position, ViewGroup group) {
        return RongContext.getInstance().getConversationTemplate().newView(context, group);
    }

    protected void bindView(View v, int position, UIConversation data) {
        RongContext.getInstance().getConversationTemplate().bindView(v, position, data);
    }
}
