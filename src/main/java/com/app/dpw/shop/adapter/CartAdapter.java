/*
 * Shows a shopping cart in an expandable list: each GroupGoods is a store row, and its goods are
 * the child rows. Check state lives on the GroupGoods and Goods objects themselves. Check changes
 * go through setStoreChecked and toggleGoodsChecked, which flip those flags and, outside edit
 * mode, mirror them to CartManager. They then call updateTotal, which sets the check-all icon and
 * reports the sum of checked goods to the listener, and they redraw the list. Outside edit mode,
 * checking anything runs keepOnlyStoreChecked, so only one store's goods stay checked.
 */
package com.app.dpw.shop.adapter;

import com.nostra13.universalimageloader.core.ImageLoader;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.shop.bean.Goods;
import com.app.dpw.shop.bean.GroupGoods;
import com.app.dpw.utils.CartManager;
import com.app.library.utils.CollectionUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CartAdapter extends BaseExpandableListAdapter {
    Context context;
    private DisplayImageOptions imageOptions;
    /**
     * setGroups copies entries into this list instead of keeping the caller's list. The GroupGoods
     * objects themselves are shared, so check flags changed here show on the caller's objects too.
     */
    private List<GroupGoods> groups = new ArrayList<GroupGoods>();
    /**
     * When true, rows show the quantity editor and the edit check-all icon is the one updated.
     * Check changes are also not sent to CartManager, and the single-store rule is skipped.
     */
    public boolean editMode;
    /**
     * Set only by keepOnlyStoreChecked, to the store that was just checked.
     */
    public String selectedStoreId;
    private CartAdapterListener listener;
    /**
     * One check-all icon per mode; updateTotal changes only the icon that matches the current
     * editMode.
     */
    private ImageView checkAllView;
    private ImageView checkAllEditView;
    public int position = -1;  //标记 位置

    public CartAdapter(Context context, ImageView checkAllView, ImageView checkAllEditView) {
        this.context = context;
        // Both a failed load and an empty logo URI fall back to the same default loading drawable.
        this.imageOptions = (new DisplayImageOptions.Builder()).showImageOnFail(R.drawable.default_loading_ic).showImageForEmptyUri(R.drawable.default_loading_ic).build();
        this.checkAllView = checkAllView;
        this.checkAllEditView = checkAllEditView;
    }

    /**
     * A null argument just empties the cart. The total and the check-all icon are not recomputed
     * here; they change on the next updateTotal call.
     */
    public void setGroups(List<GroupGoods> groups) {
        this.groups.clear();
        if (groups != null) {
            this.groups.addAll(groups);
        }
        this.notifyDataSetChanged();
    }

    public int getGroupCount() {
        return CollectionUtils.isEmpty(this.groups)?0:this.groups.size();
    }

    public int getChildrenCount(int groupPosition) {
       // Requires the group's goods list to be non-null, otherwise this call throws.
       return this.getGroupAt(groupPosition).goods.size();
    }

    public GroupGoods getGroupAt(int groupPosition) {
        return this.groups.get(groupPosition);
    }

    public Goods getChildAt(int groupPosition, int childPosition) {
        return this.getGroupAt(groupPosition).goods.get(childPosition);
    }

    public Object getGroup(int groupPosition) {
        return this.getGroupAt(groupPosition);
    }

    public Object getChild(int groupPosition, int childPosition) {
        return this.getChildAt(groupPosition, childPosition);
    }

    /**
     * Ids are plain positions, so a child id is unique only within its own group.
     */
    public long getGroupId(int groupPosition) {
        return (long)groupPosition;
    }

    public long getChildId(int groupPosition, int childPosition) {
        return (long)childPosition;
    }

    public boolean hasStableIds() {
        return true;
    }

    /**
     * Reuses a recycled view through the holder stored in its tag, then rebinds everything on each
     * call, because the recycled view may have shown another group.
     */
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        CartAdapter.GroupViewHolder holder;
        if(convertView == null) {
            holder = new CartAdapter.GroupViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.cart_group, null);
            holder.checkIv = (ImageView)convertView.findViewById(R.id.cart_group_check_iv);
            holder.nameTv = (TextView)convertView.findViewById(R.id.cart_group_name_tv);
            convertView.setTag(holder);
        } else {
            holder = (CartAdapter.GroupViewHolder)convertView.getTag();
        }

        GroupGoods group = this.getGroupAt(groupPosition);
        holder.checkIv.setImageResource(group.checked? R.drawable.icon_shop_checked: R.drawable.icon_shop_uncheck);
        holder.nameTv.setText(group.store_name);
        // New listeners are created on every bind so that a recycled row acts on the group it now
        // shows.
        holder.checkIv.setOnClickListener(new StoreClickListener(this, group));
        holder.nameTv.setOnClickListener(new StoreNameClickListener(this, group));
        return convertView;
    }

    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        CartAdapter.ChildViewHolder holder;
        if(convertView == null) {
            holder = new CartAdapter.ChildViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.cart_child, null);
            holder.checkIv = (ImageView)convertView.findViewById(R.id.cart_child_check_iv);
            holder.picLayout = (RelativeLayout)convertView.findViewById(R.id.goods_pic_layout);
            holder.goodsIcon = (ImageView)convertView.findViewById(R.id.goods_icon);
            holder.cardIv = (ImageView) convertView.findViewById(R.id.card_iv);
            holder.quantityTv = (TextView)convertView.findViewById(R.id.cart_child_quantity_tv);
            holder.quantityLayout = (RelativeLayout)convertView.findViewById(R.id.cart_child_quantity_rl);
            holder.reduceIv = (ImageView)convertView.findViewById(R.id.cart_child_reduce_iv);
            holder.quantityEt = (EditText)convertView.findViewById(R.id.cart_child_quantity_et);
            holder.addIv = (ImageView)convertView.findViewById(R.id.cart_child_add_iv);
            holder.originalPrice = (TextView)convertView.findViewById(R.id.cart_child_original_price_tv);
            holder.currentPrice = (TextView)convertView.findViewById(R.id.cart_child_current_price_tv);
            holder.goodsName = (TextView)convertView.findViewById(R.id.cart_child_goods_name_tv);
            convertView.setTag(holder);
        } else {
            holder = (CartAdapter.ChildViewHolder)convertView.getTag();
        }
        // Edit mode swaps the read-only "×n" text for the editable quantity controls.
        if(this.editMode){//编辑状态
            holder.quantityLayout.setVisibility(View.VISIBLE);
            holder.quantityTv.setVisibility(View.GONE);

        }else{
            holder.quantityLayout.setVisibility(View.GONE);
            holder.quantityTv.setVisibility(View.VISIBLE);
        }
        Goods goods = this.getChildAt(groupPosition, childPosition);
        ImageLoader.getInstance().displayImage(goods.logo, holder.goodsIcon, imageOptions);
        holder.checkIv.setImageResource(goods.checked? R.drawable.icon_shop_checked: R.drawable.icon_shop_uncheck);
        holder.quantityTv.setText("×"+goods.goods_num);
        // The previous watcher must be detached before setText. Otherwise setting the recycled
        // EditText's text would fire the old watcher and change another goods item's quantity.
        if (holder.numWatcher != null) {
            holder.quantityEt.removeTextChangedListener(holder.numWatcher);
        }
        holder.quantityEt.setText(""+goods.goods_num);
        // Discount or card goods show goods_pay_price as the current price, with goods_price
        // struck through beside it. updateTotal uses the same rule to choose the unit price.
        if("1".equals(goods.discount)||"1".equals(goods.card)){ // 折扣商品或卡商品
            holder.currentPrice.setText("¥"+goods.goods_pay_price);
            holder.originalPrice.setText("¥"+goods.goods_price);
            holder.originalPrice.setVisibility(View.VISIBLE);
            holder.originalPrice.getPaint().setAntiAlias(true);// 抗锯齿
            // setFlags replaces every paint flag, so anti-alias has to be included alongside
            // strike-through.
            holder.originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }else{ // 正常商品
            holder.currentPrice.setText("¥"+goods.goods_price);
            holder.originalPrice.setVisibility(View.GONE);
        }
        // Unlike the "1".equals check above, this call requires card to be non-null.
        if (goods.card.equals("1")) {
            holder.cardIv.setVisibility(View.VISIBLE);
            holder.picLayout.setBackgroundColor(context.getResources().getColor(R.color.service_order_bg_color));
        } else {
            holder.cardIv.setVisibility(View.GONE);
            holder.picLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
        }

        // A null or empty discount is normalised to "0" on the model itself, so the name check
        // below and later binds see "0".
        if(TextUtils.isEmpty(goods.discount)){
            goods.discount ="0";
        }
        // 折扣商品名称后附加折扣图标，src 为图片资源 id
        String goodsName = goods.discount.equals("0") ? goods.goods_name
                : goods.goods_name + "<img src=\"2130837934\">";
        // A non-zero discount appends an img tag whose src is a drawable resource id. The
        // ImageGetter turns that id back into an int with Integer.parseInt and gives the drawable
        // its intrinsic bounds, because an image with empty bounds takes up no space.
        holder.goodsName.setText(Html.fromHtml(goodsName, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                Drawable drawable = context.getResources().getDrawable(
                        Integer.parseInt(source));
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                        drawable.getIntrinsicHeight());
                return drawable;
            }
        }, null));
        holder.checkIv.setOnClickListener(new GoodsClickListener(this, goods));
        holder.reduceIv.setOnClickListener(new GoodsDecreaseListener(this, holder, goods)); //减少
        holder.addIv.setOnClickListener(new GoodsIncreaseListener(this, holder, goods)); //添加

        // The watcher is attached only after setText, so binding the value does not trigger it. It
        // is kept in the holder so the next bind can remove it.
        holder.numWatcher = new GoodsNumWatcher(this, holder, goods);
        holder.quantityEt.addTextChangedListener(holder.numWatcher);
        return convertView;
    }

    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Flips the check of the group whose store_id matches and copies the new state to all of that
     * group's goods. A null storeId matches no group, but the total is still refreshed.
     */
    protected void setStoreChecked(String storeId) {
        Iterator groupIterator = this.groups.iterator();

        while(groupIterator.hasNext()) {
            GroupGoods group = (GroupGoods)groupIterator.next();
            if(group.store_id != null && group.store_id.equals(storeId)) {
                if(group.checked) {
                    group.checked = false;
                    Iterator goodsIterator = group.goods.iterator();

                    while(goodsIterator.hasNext()) {
                        Goods goods = (Goods)goodsIterator.next();
                        goods.checked = false;
                        if(!this.editMode) {
                            CartManager.getInstance().setChecked(goods.goods_id, false);
                        }
                    }
                } else {
                    group.checked = true;
                    Iterator goodsIterator = group.goods.iterator();

                    while(goodsIterator.hasNext()) {
                        Goods goods = (Goods)goodsIterator.next();
                        goods.checked = true;
                        if(!this.editMode) {
                            CartManager.getInstance().setChecked(goods.goods_id, true);
                        }
                    }
                }

                // The single-store rule runs only when a store becomes checked outside edit mode;
                // unchecking leaves the other stores alone.
                if(!this.editMode && group.checked) {
                    this.keepOnlyStoreChecked(storeId);
                }
            }
        }

        this.updateTotal();
        this.notifyDataSetChanged();
    }

    /**
     * Records storeId, then unchecks every group whose store_id differs, together with its goods.
     * The inner do-while skips matching groups. Because each cleared group ends with checked
     * false, the outer do-while always moves on to the next group, and the method returns only
     * when the iterator runs out. storeId must be non-null.
     */
    private void keepOnlyStoreChecked(String storeId) {
        this.selectedStoreId = storeId;
        Iterator groupIterator = this.groups.iterator();

        while(true) {
            GroupGoods group;
            do {
                do {
                    if(!groupIterator.hasNext()) {
                        return;
                    }
                    group = (GroupGoods)groupIterator.next();
                } while(storeId.equals(group.store_id));

                group.checked = false;
                Iterator goodsIterator = group.goods.iterator();

                while(goodsIterator.hasNext()) {
                    Goods goods = (Goods)goodsIterator.next();
                    goods.checked = false;
                    if(!this.editMode) {
                        CartManager.getInstance().setChecked(goods.goods_id, false);
                    }
                }
            } while(group.checked);
        }
    }

    /**
     * Flips one item, then rebuilds its store's group flag: the group is checked only if every one
     * of its goods is checked. Example: a store has two items and one is checked; checking the
     * other makes the group checked, and unchecking either makes it unchecked.
     */
    protected void toggleGoodsChecked(Goods goods) {
         goods.checked = !goods.checked;
        if(!this.editMode) {
            CartManager.getInstance().setChecked(goods.goods_id, goods.checked);
        }
        Iterator groupIterator = this.groups.iterator();
        Iterator goodsIterator;
        while(groupIterator.hasNext()) {
            GroupGoods group = (GroupGoods)groupIterator.next();
            if(group.store_id != null && group.store_id.equals(goods.store_id)) {
                group.checked = true;
                goodsIterator = group.goods.iterator();

                while(goodsIterator.hasNext()) {
                    Goods g = (Goods)goodsIterator.next();
                    if(!g.checked) {
                        group.checked = false;
                        break;
                    }
                }
            }
        }
        // Checking an item outside edit mode clears every other store through
        // keepOnlyStoreChecked.
        if(!this.editMode && goods.checked) {
            this.keepOnlyStoreChecked(goods.store_id);
        }
        this.updateTotal();
        this.notifyDataSetChanged();
    }

    /**
     * The check-all icon follows isAllChecked, which looks only at group flags. The sum is built
     * only when a listener is set: for each checked item, unit price times goods_num. Example:
     * checked normal items at 12.50 × 2 and 3.00 × 1 report "28.00".
     */
    public void updateTotal() {
        if(this.isAllChecked()) {
            if(this.editMode) {
                this.checkAllEditView.setImageResource(R.drawable.icon_shop_checked);
            } else {
                this.checkAllView.setImageResource(R.drawable.icon_shop_checked);
            }
        } else if(this.editMode) {
            this.checkAllEditView.setImageResource(R.drawable.icon_shop_uncheck);
        } else {
            this.checkAllView.setImageResource(R.drawable.icon_shop_uncheck);
        }

        if(this.listener != null) {
            // BigDecimal keeps prices exact, and adding to a scale-0 zero keeps the scale of the
            // prices in the string result.
            BigDecimal total = new BigDecimal(0);
            Iterator groupIterator = this.groups.iterator();

            while(groupIterator.hasNext()) {
                GroupGoods group = (GroupGoods)groupIterator.next();
                Iterator goodsIterator = group.goods.iterator();

                while(goodsIterator.hasNext()) {
                    Goods goods = (Goods)goodsIterator.next();
                    if(goods.checked) {
                        if("1".equals(goods.discount)||"1".equals(goods.card)){ // 计算 折扣商品 和 卡商品 的总价
                            total = total.add(goods.goods_pay_price.multiply(new BigDecimal(goods.goods_num)));
                        }else{// 计算 正常商品的总价
                            total = total.add(goods.goods_price.multiply(new BigDecimal(goods.goods_num)));
                        }
                    }
                }
            }
            this.listener.onTotalChanged(total.toString());
        }
    }

    /**
     * Sets every group and goods flag in one pass. Unlike the toggle methods, it neither notifies
     * CartManager nor applies the single-store rule.
     */
    public void checkAll(boolean checked) {
        Iterator groupIterator = this.groups.iterator();

        while(groupIterator.hasNext()) {
            GroupGoods g = (GroupGoods)groupIterator.next();
            g.checked = checked;
            Iterator goodsIterator = g.goods.iterator();

            while(goodsIterator.hasNext()) {
                Goods goods = (Goods)goodsIterator.next();
                goods.checked = checked;
            }
        }

        this.updateTotal();
        this.notifyDataSetChanged();
    }

    /**
     * Returns false at the first unchecked group and true otherwise, including for an empty cart.
     * Goods flags are not consulted, so this relies on group flags being kept in step by the
     * methods above.
     */
    public boolean isAllChecked() {
        Iterator groupIterator = this.groups.iterator();

        GroupGoods g;
        do {
            if(!groupIterator.hasNext()) {
                return true;
            }

            g = (GroupGoods)groupIterator.next();
        } while(g.checked);

        return false;
    }

    public void setListener(CartAdapter.CartAdapterListener listener) {
        this.listener = listener;
    }

    private class GroupViewHolder {
        public ImageView checkIv;
        public TextView nameTv;

        private GroupViewHolder() {
        }
    }

    class ChildViewHolder {
        public ImageView checkIv;
        public RelativeLayout picLayout;
        public ImageView goodsIcon,cardIv;
        public TextView quantityTv;
        public RelativeLayout quantityLayout;
        public ImageView reduceIv;
        public EditText quantityEt;
        public ImageView addIv;
        public TextView originalPrice;
        public TextView currentPrice;
        public TextView goodsName;
        public TextWatcher numWatcher;

        private ChildViewHolder() {
        }
    }

    /**
     * Called from updateTotal with the sum of checked goods as a plain decimal string.
     */
    public interface CartAdapterListener {
        void onTotalChanged(String total);
    }

}
