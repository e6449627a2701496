/*
 * Lists the Goods of an order as my_order_detail_item rows, each showing thumbnail, name,
 * description, quantity and line total. Row views are reused through an OrderDetailHolder kept in
 * the view's tag. Each getView resets the thumbnail to gray and then asks the shared ImageLoader
 * to display goods_image in it.
 */
package com.app.dpw.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.shop.bean.Goods;
import com.app.library.adapter.BaseListAdapter;
import com.app.library.utils.ImageLoader;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class OrderDetailAdapter extends BaseListAdapter<Goods> {
    /** 图片 **/
    private ImageLoader imageLoader;
    /** 价格格式化 **/
    private DecimalFormat priceFormat = new DecimalFormat("￥#.00");

    /**
     * 构造函数
     *
     * @param context
     */
    public OrderDetailAdapter(Context context) {
        super(context);
        // One loader is created per adapter and serves every row's image request.
        imageLoader = new ImageLoader(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderDetailHolder holder = null;

        if (convertView == null) {

            holder = new OrderDetailHolder();

            convertView = inflater.inflate(R.layout.my_order_detail_item, null);
            holder.thumbnailIv = (ImageView) convertView
                    .findViewById(R.id.thumbnail_iv);
            holder.nameTv = (TextView) convertView.findViewById(R.id.name_tv);
            holder.introTv = (TextView) convertView.findViewById(R.id.intro_tv);
            holder.countTv = (TextView) convertView.findViewById(R.id.count_tv);
            holder.amountTv = (TextView) convertView.findViewById(R.id.amount_tv);
            convertView.setTag(holder);
        } else {
            holder = (OrderDetailHolder) convertView.getTag();
        }

        Goods vo = getItem(position);
        
        // Clears the previous item's picture from a recycled row before display is asked for
        // goods_image.
        holder.thumbnailIv.setImageResource(R.color.gray);
        imageLoader.display(vo.goods_image, holder.thumbnailIv, null, false, true);
        
        holder.nameTv.setText(vo.goods_name);
        // A null or empty goods_content shows as empty text instead of keeping a reused row's old
        // description.
        holder.introTv.setText(TextUtils.isEmpty(vo.goods_content) ? "" : vo.goods_content);
        // Concatenating with an empty string turns goods_num into its text form.
        holder.countTv.setText("" + vo.goods_num);
        // The line total is goods_price times goods_num, shown through BigDecimal's toString. For
        // example, 12.50 times 3 gives 37.50, which keeps the price's two decimal places. A null
        // goods_price throws here.
        String amount = "" + vo.goods_price.multiply(new BigDecimal(vo.goods_num));
        holder.amountTv.setText(amount);

        return convertView;
    }

    public class OrderDetailHolder {
        public ImageView thumbnailIv;
        public TextView nameTv;
        public TextView introTv;
        public TextView countTv;
        public TextView amountTv;
    }

}
