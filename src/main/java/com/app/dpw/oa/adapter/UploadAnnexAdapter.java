/*
 * Shows attachment rows followed by one trailing add row, with at most 20 rows in total.
 * setAnnexes copies beans into the adapter's own list, and getItemCount and bindAnnexView together
 * decide which position is the add row. Taps go out through AnnexListener: the add row through
 * AnnexAddClickListener, a delete icon through UploadAnnexDeleteClickListener. Rows change only
 * when setAnnexes is called again.
 */
package com.app.dpw.oa.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.bean.OAAnnexBean;

import java.util.ArrayList;

public class UploadAnnexAdapter extends RecyclerView.Adapter {

    /**
     * Never null: it is created in the constructor and afterwards only cleared and refilled.
     */
    private ArrayList<OAAnnexBean> annexes;
    private boolean readOnly = false; //是否只读

    //创建对象

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createAnnexViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindAnnexView((AnnexViewHolder) holder, position);
    }

    public UploadAnnexAdapter () {
        if (annexes == null) {
            annexes = new ArrayList<OAAnnexBean>();
        }
    }

    /**
     * A null argument is ignored and the current rows stay. Otherwise the items are copied in, so
     * later changes to the passed list do not show until the next call.
     */
    public void setAnnexes (ArrayList<OAAnnexBean> refresh) {
        if (refresh != null) {
            if (annexes.size() > 0) {
                annexes.clear();
            }
            annexes.addAll(refresh);
            notifyDataSetChanged();
        }
    }

    //创建条目
    public AnnexViewHolder createAnnexViewHolder(ViewGroup parent, int viewType){
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_annex, null);
        return new AnnexViewHolder(v);
    }

    //加载数据
    public void bindAnnexView(AnnexViewHolder holder, int position) {
        if (readOnly) {
            holder.deleteView.setVisibility(View.GONE);
            holder.iconView.setImageResource(R.drawable.oa_icon_note_orange);
            OAAnnexBean bean = annexes.get(position);
            holder.textView.setText(TextUtils.isEmpty(bean.name) ? "" : bean.name);
        }else {
            // The last position is the add row only while fewer than 20 annexes are held. For
            // example, with 3 annexes getItemCount is 4, so position 3 shows "添加".
            if (position == getItemCount() - 1 && annexes.size() < 20) {
                //添加按钮
                holder.deleteView.setVisibility(View.GONE);
                holder.iconView.setImageResource(R.drawable.oa_icon_annex);
                holder.textView.setText("添加");
            }else {
                OAAnnexBean bean = annexes.get(position);
                holder.deleteView.setVisibility(View.VISIBLE);
                holder.iconView.setImageResource(R.drawable.oa_icon_note_orange);
                holder.textView.setText(TextUtils.isEmpty(bean.name) ? "" : bean.name);
            }
        }

        //删除
        if ((annexes == null && position == 0) || (annexes != null && annexes.size() <= 20)) {
            // Every row gets a delete listener, the add row too, but the add row's delete icon is
            // GONE, so it cannot be tapped.
            holder.deleteView.setOnClickListener(new UploadAnnexDeleteClickListener(this, holder));
        }
        //添加
        if (position == getItemCount() - 1 && annexes.size() < 20) {
            // Setting null on other rows clears the add listener that a recycled holder may carry
            // from when it was the add row.
            holder.itemView.setOnClickListener(new AnnexAddClickListener(this));
        } else {
            holder.itemView.setOnClickListener(null);
        }
    }

    /**
     * 获取数量
     * @return
     */
    @Override
    public int getItemCount() {
        int size;
        if (annexes == null) {
            size = 1;
        }else {
            // While under 20, one slot is added for the add row. 19 annexes give 20 rows ending in
            // the add row, 20 give 20 file rows, and 25 show only the first 20.
            size = annexes.size() < 20 ? annexes.size() + 1 : 20;
        }
        return size;
    }

    class AnnexViewHolder extends RecyclerView.ViewHolder {

        private ImageView iconView;
        private ImageView deleteView;

        private TextView textView;

        public AnnexViewHolder(View itemView) {
            super(itemView);
            iconView = (ImageView) itemView.findViewById(R.id.item_image);
            deleteView = (ImageView) itemView.findViewById(R.id.item_delete);
            textView = (TextView) itemView.findViewById(R.id.item_text);
        }
    }

    /**
     * Package-private so the click listener classes can reach it; taps are dropped while it is
     * null.
     */
    AnnexListener listener;

    public void setListener(AnnexListener listener) {
        this.listener = listener;
    }

    /**
     * 接口
     */
    public interface AnnexListener {
        void onAddClick();
        void onDeleteClick(int position);
    }
}
