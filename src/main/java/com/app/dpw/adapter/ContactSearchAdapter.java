/*
 * Shows contact search results in rows of name, phone and a pinyin line. contacts is filled by
 * ContactAdapterFilter, which getFilter creates anew on each call. The rank index and input the
 * filter stored on each contact decide which text goes through MatchHighlighter. A contact without
 * a picture gets one of four default pictures by row position, and that picture is then stored on
 * the contact.
 */
package com.app.dpw.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.bean.Contact;
import com.app.dpw.utils.MatchHighlighter;

import java.util.ArrayList;
import java.util.List;

public class ContactSearchAdapter extends BaseAdapter implements Filterable {
    /**
     * Package-visible so ContactAdapterFilter can clear and refill it in publishResults; getCount
     * and getItem read it directly.
     */
    List<Contact> contacts = new ArrayList<Contact>();
    private Context context;
    private View parentView;

    public ContactSearchAdapter(Context context, View view) {
        this.context = context;
        this.parentView = view;
    }

    @Override
    public int getCount() {
        return contacts.size();
    }

    @Override
    public Object getItem(int position) {
        return contacts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are list positions, so they change whenever the filter reorders the results.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new row is inflated on every call and convertView is ignored, so no holder is reused;
        // the holder only groups the view lookups.
        View view = LayoutInflater.from(context).inflate(
                R.layout.search_list_item, null);
        ContactViewHolder viewHolder = new ContactViewHolder();
        viewHolder.nameView = (TextView) view.findViewById(R.id.contact_name);
        viewHolder.bodyView = (TextView) view.findViewById(R.id.contact_body);
        viewHolder.phoneView = (TextView) view.findViewById(R.id.contact_phone);
        viewHolder.headView = (ImageView) view
                .findViewById(R.id.contact_head_iv);
        Contact entity = (Contact) getItem(position);
        //列表项的tag设为电话号码
        view.setTag(entity.getPhoneNum());

        //设置联系人姓名
        viewHolder.nameView.setText(entity.getName());
        //设置索引内容
        switch (entity.index) {
            // Ranks 0 and 1 come from the surname-number rules, so the surname and full pinyin are
            // highlighted against the surname number string. Rank 2 uses the full pinyin and its
            // number string. Rank 3 highlights the phone itself. Any other index shows both lines
            // plain.
            case 0:
            case 1:
                viewHolder.phoneView.setText(entity.getPhoneNum());
                viewHolder.bodyView.setText(MatchHighlighter.highlight(entity.getLastNamePy(),
                        entity.getNamePy(), entity.input,
                        entity.getLastNameToNumber(), entity.index));
                break;
            case 2:
                viewHolder.phoneView.setText(entity.getPhoneNum());
                viewHolder.bodyView.setText(MatchHighlighter.highlight(entity.getNamePy(), null,
                        entity.input, entity.getNameToNumber(), entity.index));
                break;
            case 3:
                viewHolder.phoneView.setText(MatchHighlighter.highlight(entity.getPhoneNum(), null,
                        entity.input, null, entity.index));
                viewHolder.bodyView.setText(entity.getNamePy());
                break;
            default:
                viewHolder.phoneView.setText(entity.getPhoneNum());
                viewHolder.bodyView.setText(entity.getNamePy());
                break;
        }


        //设置联系人头像
        if (entity.getHead() != null) {
            viewHolder.headView.setImageBitmap(entity.getHead());
        } else {
            // The fallback cycles through four pictures by position; for example, position 6 gives
            // 6 % 4 = 2 and contact_head_3. The decoded bitmap is stored on the contact, so later
            // binds show it even if the contact moves to another position.
            switch (position % 4) {
                case 0:
                    viewHolder.headView.setImageResource(R.drawable.contact_head_1);
                    entity.setHead(BitmapFactory.decodeResource(context.getResources(),R.drawable.contact_head_1));
                    break;
                case 1:
                    viewHolder.headView.setImageResource(R.drawable.contact_head_2);
                    entity.setHead(BitmapFactory.decodeResource(context.getResources(),R.drawable.contact_head_2));
                    break;
                case 2:
                    viewHolder.headView.setImageResource(R.drawable.contact_head_3);
                    entity.setHead(BitmapFactory.decodeResource(context.getResources(),R.drawable.contact_head_3));
                    break;
                case 3:
                    viewHolder.headView.setImageResource(R.drawable.contact_head_4);
                    entity.setHead(BitmapFactory.decodeResource(context.getResources(),R.drawable.contact_head_4));
                    break;
            }
        }
        return view;
    }

    @Override
    public Filter getFilter() {
        return new ContactAdapterFilter(this);
    }

    /**
     * Empties the results and refreshes the list without running the filter.
     */
    public void clearContacts() {
        this.contacts.clear();
        notifyDataSetChanged();
    }

    class ContactViewHolder {

        public TextView nameView;
        public TextView bodyView;
        public TextView phoneView;
        public ImageView headView;
    }
}
