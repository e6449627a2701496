/*
 * Expandable cart list in which each group is a ShoppingCar titled with its first goods' store
 * name. The children are that car's Goods, each with quantity buttons, and the last child also
 * shows the group totals. Only one group may have checked goods at a time: selectedGroup holds its
 * index, or -1 when no group is selected, and both toggle methods clear the old group's checks.
 * Row listeners capture the positions, goods and holder at bind time and reach back into cars and
 * context, which must be a CartActivity.
 */
package com.app.dpw.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.bean.ShoppingCar;
import com.app.dpw.shop.bean.Goods;
import com.app.dpw.utils.AppCache;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCarAdapter extends BaseExpandableListAdapter {

    /**
     * Index into cars of the only group whose goods may be checked, or -1 when no group is
     * selected.
     */
    public int selectedGroup = -1;
    /**
     * Owned list. setCars copies entries into it, and the listeners in this package remove goods
     * and empty groups from it directly.
     */
    List<ShoppingCar> cars;

    Context context;
    private ImageLoader imageLoader;

    public ShoppingCarAdapter(Context context) {
        this.cars = new ArrayList<ShoppingCar>();
        this.context = context;
        imageLoader = new ImageLoader(context);
    }

    /**
     * Clears and refills the owned list, so passing null empties the cart. While no group is
     * selected, every goods that is loaded is unchecked to match the -1 state; otherwise the check
     * flags are kept.
     */
    public void setCars(List<ShoppingCar> cars) {
        this.cars.clear();
        if (null != cars)
            this.cars.addAll(cars);
        if (-1 == selectedGroup) {
            if (!CollectionUtils.isEmpty(this.cars)) {
                for (ShoppingCar s : this.cars) {
                    for (Goods g : s.goods) {
                        g.checked = false;
                    }
                }

            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return CollectionUtils.isEmpty(cars) ? 0 : cars.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return getCar(groupPosition).goods.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getCar(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getGoods(groupPosition, childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder = null;
        if (null == convertView) {
            holder = new GroupViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.shopping_car_group, null);
            holder.groupName = (TextView) convertView.findViewById(R.id.group_tv);
            holder.unslakedText = (TextView) convertView.findViewById(R.id.unslaked_tv);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        ShoppingCar shoppingCar = getCar(groupPosition);

        holder.unslakedText.setText(context.getString(R.string.shopping_car_unslaked));
        // The notice shows only when this group is the selected one and compareTo returns -1
        // against the car's minprice. In every other case it is hidden, which also resets a
        // recycled header.
        if (AppCache.getInstance().getTotalPrice(shoppingCar, false).compareTo(shoppingCar.minprice) == -1) {
            if (groupPosition == selectedGroup)
                holder.unslakedText.setVisibility(View.VISIBLE);
            else {
                holder.unslakedText.setVisibility(View.GONE);
            }
        } else
            holder.unslakedText.setVisibility(View.GONE);

        // A checked box is shown for the selected group and an empty box for every other group.
        Drawable drawable = (groupPosition == selectedGroup) ? context.getResources()
                .getDrawable(R.drawable.checkbox_pressed) : context.getResources().getDrawable(R.drawable.checkbox_normal);
        holder.groupName.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

        // The group must hold at least one goods. DeleteConfirmListener removes a group when its
        // last goods goes, which keeps this true.
        holder.groupName.setText(shoppingCar.goods.get(0).store_name);
        // Each bind attaches a fresh ShoppingGroupClickListener to the notice text.
        holder.unslakedText.setOnClickListener(new ShoppingGroupClickListener(this));

        return convertView;
    }

    public ShoppingCar getCar(int groupPosition) {
        return cars.get(groupPosition);
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder = null;
        if (null == convertView) {
            holder = new ChildViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.shopping_car_child, null);
            holder.checkIcon = (ImageView) convertView.findViewById(R.id.check_iv);
            holder.goodsImage = (ImageView) convertView.findViewById(R.id.goods_iv);
            holder.name = (TextView) convertView.findViewById(R.id.name_tv);
            holder.price = (TextView) convertView.findViewById(R.id.price_tv);
            holder.minusButton = (ImageView) convertView.findViewById(R.id.minus_iv);
            holder.quantity = (TextView) convertView.findViewById(R.id.quantity_tv);
            holder.addButton = (ImageView) convertView.findViewById(R.id.add_iv);
            holder.childLayout = (RelativeLayout) convertView.findViewById(R.id.child_layout);
            holder.totalLayout = (RelativeLayout) convertView.findViewById(R.id.total_layout);
            holder.totalCount = (TextView) convertView.findViewById(R.id.total_count_tv);
            holder.totalPrice = (TextView) convertView.findViewById(R.id.total_price_tv);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        final Goods goods = getGoods(groupPosition, childPosition);

        // Every field is rewritten on each bind because the row may be recycled from other goods.
        // The image shows a loading placeholder until ImageLoader fills it.
        holder.checkIcon.setImageResource(goods.checked ? R.drawable.checkbox_pressed : R.drawable.checkbox_normal);
        holder.goodsImage.setImageResource(R.drawable.default_loading_ic);
        imageLoader.display(goods.goods_image, holder.goodsImage, null, false, true);

        holder.name.setText(goods.goods_name);
        holder.price.setText(context.getString(R.string.goods_rprice_format, goods.goods_price));
        holder.quantity.setText("" + goods.goods_num);

        // Only a group's last child shows the totals, and those are recomputed from AppCache for
        // the whole car on each bind.
        if (isLastChild) {
            holder.totalLayout.setVisibility(View.VISIBLE);
        } else {
            holder.totalLayout.setVisibility(View.GONE);
        }

        holder.addButton.setImageResource(R.drawable.btn_plus_normal);

        holder.totalCount.setText(context.getString(R.string.shopping_car_total_count, AppCache.getInstance().getTotalCount(getCar(groupPosition)) + ""));
        holder.totalPrice.setText(context.getString(R.string.goods_rprice_format, AppCache.getInstance().getTotalPrice(getCar(groupPosition), true)));

        // Fresh listeners on each bind capture this row's goods, group and holder, so a recycled
        // row never acts on the goods it showed before.
        holder.minusButton.setOnClickListener(new GoodsMinusClickListener(this, goods, groupPosition, holder));
        holder.addButton.setOnClickListener(new GoodsPlusClickListener(this, goods, holder, groupPosition));

        holder.childLayout.setOnClickListener(new GoodsItemClickListener(this, groupPosition, childPosition));

        return convertView;
    }

    public Goods getGoods(int groupPosition, int childPosition) {
        return getCar(groupPosition).goods.get(childPosition);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Toggle the check icon of group item
     * 
     * @param groupPosition
     */
    public void toggleGroup(int groupPosition) {
        // Tapping the selected group clears its goods' checks and deselects it. Tapping any other
        // group clears the old group's checks, selects the new group and checks all of its goods.
        // For example, with selectedGroup 0, toggleGroup(2) unchecks group 0, checks every goods
        // in group 2 and sets selectedGroup to 2.
        if (selectedGroup == groupPosition) {
            if (selectedGroup != -1) {
                for (Goods g : getCar(selectedGroup).goods) {
                    g.checked = false;
                }
                selectedGroup = -1;
            } else {
                List<Goods> tempGoods = getCar(selectedGroup).goods;
                if (selectedGroup != -1) {
                    for (Goods g : tempGoods) {
                        g.checked = true;
                    }
                }
                selectedGroup = groupPosition;
            }

            notifyDataSetChanged();
        } else {
            if (selectedGroup != -1) {
                for (Goods g : getCar(selectedGroup).goods) {
                    g.checked = false;
                }
            }

            selectedGroup = groupPosition;
            final List<Goods> goods = getCar(selectedGroup).goods;
            if (selectedGroup != -1) {
                for (Goods g : goods) {
                    g.checked = true;
                }
            }

            notifyDataSetChanged();
        }
    }

    /**
     * Flips one goods and makes its group the selected one, first clearing checks in any other
     * group, and resets selectedGroup to -1 once none stay checked. Example: with selectedGroup 1,
     * tapping unchecked child 0 of group 2 clears group 1, checks that goods and sets
     * selectedGroup to 2. Tapping it again unchecks it, and if nothing else in group 2 is checked,
     * selectedGroup returns to -1.
     */
    public void toggleGoodsChecked(int groupPosition, int childPosition) {
        // if selected goods from another group
        if (selectedGroup != groupPosition && selectedGroup != -1) {
            for (Goods g : getCar(selectedGroup).goods) {
                g.checked = false;
            }
        }

        selectedGroup = groupPosition;
        Goods goods = getGoods(groupPosition, childPosition);
        goods.checked = !goods.checked;

        boolean shouldResetGroup = true;
        for (Goods g : this.getCar(groupPosition).goods) {
            if (g.checked) {
                shouldResetGroup = false;
                break;
            }
        }
        if (shouldResetGroup)
            selectedGroup = -1;
        notifyDataSetChanged();
    }

    /**
     * Views of one group header, kept in the header view's tag.
     */
    private class GroupViewHolder {
        public TextView groupName;
        public TextView unslakedText;
    }

    /**
     * Package-visible so that the quantity listeners can update quantity and addButton directly;
     * this adapter can still call the private constructor.
     */
    class ChildViewHolder {
        public ImageView checkIcon;
        public ImageView goodsImage;
        public TextView name;
        public TextView price;
        public ImageView minusButton;
        public TextView quantity;
        public ImageView addButton;
        public RelativeLayout childLayout;
        public RelativeLayout totalLayout;
        public TextView totalCount;
        public TextView totalPrice;

        private ChildViewHolder() {
        }
    }
}
