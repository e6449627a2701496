/*
 * Renders each MyShopsBean from the base list as one row. A row shows the logo, the name, the
 * address, a coloured type label, and tags for new messages and closed status. getView follows the
 * view-holder pattern: a row is inflated once, its child views are cached in a ShopViewHolder
 * stored as the view's tag, and every call rebinds them from the current item. Because views are
 * recycled, any field that a branch does not set keeps the value from the row's previous use.
 */
package com.app.dpw.shop.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.shop.bean.MyShopsBean;
import com.app.library.adapter.BaseListAdapter;
import com.app.library.utils.ImageLoader;

public class MyShopAdapter extends BaseListAdapter<MyShopsBean> {
    private ImageLoader imageLoader;
    private boolean showProgress = false;

    public MyShopAdapter(Context context) {
        super(context);

        imageLoader = new ImageLoader(context);
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        MyShopsBean item = getItem(pos);

        ShopViewHolder holder;

        if (convertView == null) {

            holder = new ShopViewHolder();

            convertView = inflater.inflate(R.layout.my_shop_item, null);

            holder.shopIv = (ImageView) convertView.findViewById(R.id.shop_iv);
            holder.nameTv = (TextView) convertView.findViewById(R.id.shop_name_tv);
            holder.locationTv = (TextView) convertView.findViewById(R.id.shop_location_tv);
            holder.typeTv = (TextView) convertView.findViewById(R.id.type_tv);
            holder.statusTv = (TextView) convertView.findViewById(R.id.status_tv);
            holder.newMessageTag = (ImageView) convertView.findViewById(R.id.shop_new_message_tag);
            holder.closedShopTag = (TextView) convertView.findViewById(R.id.closed_shop_tag);
            convertView.setTag(holder);// 绑定ViewHolder对象
        } else {
            holder = (ShopViewHolder) convertView.getTag();// 取出ViewHolder对象
        }

        // A null item skips binding, so the row keeps whatever content it had from its previous
        // use.
        if (item != null) {
            holder.newMessageTag.setVisibility(item.is_new == 1 ? View.VISIBLE : View.GONE);
            // Type codes: 1 and 2 show the shop label in orange, 3 the company label in blue, 0
            // the news-station label and 4 the club label, both in green. Only type 0 hides the
            // address. Any other code leaves the label and the address visibility as the recycled
            // row had them.
            if (item.type == 1 || item.type == 2) {
                holder.typeTv.setText("店铺");
                holder.typeTv.setBackgroundResource(R.drawable.mycollection_tag_bg_orange);
                holder.locationTv.setVisibility(View.VISIBLE);
            } else if (item.type == 3) {
                holder.typeTv.setText("公司");
                holder.typeTv.setBackgroundResource(R.drawable.mycollection_tag_bg_blue);
                holder.locationTv.setVisibility(View.VISIBLE);
            } else if (item.type == 0) {
                holder.typeTv.setText("新闻台");
                holder.typeTv.setBackgroundResource(R.drawable.mycollection_tag_bg_green);
                holder.locationTv.setVisibility(View.GONE);
            } else if (item.type == 4) {
                holder.typeTv.setText("社团");
                holder.typeTv.setBackgroundResource(R.drawable.mycollection_tag_bg_green);
                holder.locationTv.setVisibility(View.VISIBLE);
            }
            // Status "0" shows the closed tag, while "1" and "-1" hide it. Other non-empty values
            // leave the tag as it was. statusTv is hidden only when status is empty and is never
            // made visible here.
            if(!TextUtils.isEmpty(item.status)){
                if(item.status.equals("1")){
                    holder.closedShopTag.setVisibility(View.GONE);
                }else if(item.status.equals("0")){
                    holder.closedShopTag.setVisibility(View.VISIBLE);
                }else if(item.status.equals("-1")){
                    holder.closedShopTag.setVisibility(View.GONE);
                }
            }else{
                holder.statusTv.setVisibility(View.GONE);
                holder.closedShopTag.setVisibility(View.GONE);
            }
            // A missing name is set to an empty string so a recycled row does not keep the
            // previous shop's name.
            if(TextUtils.isEmpty(item.name)){
                holder.nameTv.setText("");
            }else{
                holder.nameTv.setText(item.name);
            }

            if (!showProgress) {
                imageLoader.display(item.logo, holder.shopIv, null, false, true);
            } else {
                imageLoader.display(item.logo, holder.shopIv, null, true, true);
            }
            // The address is cleared in the same way when it is missing.
            holder.locationTv.setText(TextUtils.isEmpty(item.address)?"": item.address);
        }

        return convertView;
    }

    private class ShopViewHolder {
        public TextView statusTv;
        public TextView typeTv;
        private TextView nameTv;
        private TextView locationTv;
        private ImageView shopIv;
        private ImageView newMessageTag;
        private TextView closedShopTag;
    }

}
