/*
 * Lists ArticleType names in news_item_type rows, each with edit and delete text buttons. getView
 * reuses a TypeViewHolder from the view tag. On every bind it attaches ActionOneClickListener to
 * the edit view and ActionTwoClickListener to the delete view, giving each the adapter, the
 * position and the holder. The TypeActionListener from setListener sits in a package-visible field
 * where those listeners can reach it.
 */
package com.app.dpw.shop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.shop.bean.ArticleType;
import com.app.library.adapter.BaseListAdapter;

/**
 * <pre>
 *  page name: 新闻文章类型Adapter
 * </pre>
 */
public class ArticleTypeAdapter extends BaseListAdapter<ArticleType> {
    /**
     * Null until setListener is called.
     */
    TypeActionListener listener;

    public interface TypeActionListener {
        public void onAction(int action, int position, View view);
    }

    class TypeViewHolder {
        private TextView nameView;
        TextView editView;
        TextView deleteView;

        private TypeViewHolder() {
        }
    }

    public ArticleTypeAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ArticleType type = getItems().get(position);
        final TypeViewHolder vh;

        if (convertView == null) {
            vh = new TypeViewHolder();
            convertView = inflater.inflate(R.layout.news_item_type, null);
            vh.nameView = (TextView) convertView.findViewById(R.id.type_name_tv);
            vh.deleteView = (TextView) convertView.findViewById(R.id.delete_tv);
            vh.editView = (TextView) convertView.findViewById(R.id.edit_tv);
            convertView.setTag(vh);
        } else {
            vh = (TypeViewHolder) convertView.getTag();
        }

        vh.nameView.setText(type.ac_name);
        // Both listeners are replaced on every bind, so a recycled row carries its new position.
        vh.editView.setOnClickListener(new ActionOneClickListener(this, position, vh));
        vh.deleteView.setOnClickListener(new ActionTwoClickListener(this, position, vh));

        return convertView;
    }

    public void setListener(TypeActionListener listener) {
        this.listener = listener;
    }
}
