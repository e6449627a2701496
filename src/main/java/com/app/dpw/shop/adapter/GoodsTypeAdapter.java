/*
 * Lists goods categories (GoodsClass) with delete and edit buttons, and serves as the click
 * handler for both. Delete sends a RemoveGoodsClass request; its GoodsTypeDeleteCallbackImpl
 * records the removed id and asks the owning MyShopReleaseGoodsCheckTypeActivity to reload. Edit
 * opens GoodsTypeModifyActivity for a result, passing the tapped category and the list given to
 * setGoodsClasses. deletedIds builds up across deletions, and the activity reads it through
 * getDeletedIds.
 */
package com.app.dpw.shop.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.api.RemoveGoodsClass;
import com.app.dpw.bean.GoodsClass;
import com.app.dpw.shop.activity.GoodsTypeModifyActivity;
import com.app.dpw.shop.activity.MyShopReleaseGoodsCheckTypeActivity;
import com.app.library.adapter.BaseListAdapter;
import com.app.library.utils.CollectionUtils;

import java.util.ArrayList;

/**
 * <pre>
 *  page name: 类型管理适配器
 * </pre>
 */
public class GoodsTypeAdapter extends BaseListAdapter<GoodsClass> implements View.OnClickListener {
    /**
     * 需要删除的id
     */
    ArrayList<String> deletedIds = new ArrayList<>();
    /**
     * Kept apart from the adapter's display items. Only setGoodsClasses fills it, and it is sent
     * to the edit screen.
     */
    private ArrayList<GoodsClass> goodsClasses = new ArrayList<>();
    MyShopReleaseGoodsCheckTypeActivity activity;

    public GoodsTypeAdapter(Context context, MyShopReleaseGoodsCheckTypeActivity activity) {
        super(context);
        this.activity = activity;
    }

    public void setGoodsClasses(ArrayList<GoodsClass> goodsClasses) {
        // The list is cleared before adding, so repeated calls replace its contents rather than
        // append. A null or empty argument leaves it empty.
        if (!CollectionUtils.isEmpty(this.goodsClasses)) {
            this.goodsClasses.clear();
        }
        if (!CollectionUtils.isEmpty(goodsClasses)) {
            this.goodsClasses.addAll(goodsClasses);
        }
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        GoodsTypeViewHolder mHolder;
        final GoodsClass goodsClass = getItem(position);
        if (convertView == null) {
            mHolder = new GoodsTypeViewHolder();

            convertView = inflater.inflate(R.layout.my_shop_goods_type_adapter, null);

            mHolder.nameText = (TextView) convertView.findViewById(R.id.name_tv);
            mHolder.deleteText = (TextView) convertView.findViewById(R.id.del_tv);
            mHolder.editText = (TextView) convertView.findViewById(R.id.edit_tv);

            convertView.setTag(mHolder);
        } else {
            mHolder = (GoodsTypeViewHolder) convertView.getTag();
        }

//		data

        mHolder.nameText.setText(TextUtils.isEmpty(goodsClass.gc_name) ? "" : goodsClass.gc_name);
        // The GoodsClass is stored as the tag on both buttons, so onClick can recover the tapped
        // item without a position.
        mHolder.deleteText.setTag(goodsClass);
        mHolder.deleteText.setOnClickListener(this);

        mHolder.editText.setTag(goodsClass);
        mHolder.editText.setOnClickListener(this);

        return convertView;
    }

    @Override
    public void onClick(View v) {

        GoodsClass goodsClass = (GoodsClass) v.getTag();

        // This one listener serves both buttons of every row, so the view id tells which action
        // was tapped.
        switch (v.getId()) {
            case R.id.del_tv:

                new RemoveGoodsClass(new GoodsTypeDeleteCallbackImpl(this, goodsClass)).removeGoodsClass(goodsClass.gc_id);
                break;
            case R.id.edit_tv:
                Intent intent = new Intent(context, GoodsTypeModifyActivity.class);
                intent.putExtra("extra:goods_type", goodsClass);
                // The list extra is left out when no categories have been set.
                if(!CollectionUtils.isEmpty(goodsClasses)){
                    intent.putExtra("extra:list", goodsClasses);
                }
                ((Activity) context).startActivityForResult(intent, 280);
                break;
            default:
                break;
        }

    }

    public ArrayList<String> getDeletedIds() {
        return deletedIds;
    }

    private class GoodsTypeViewHolder {
        private TextView nameText;
        private TextView deleteText, editText;
    }
}
