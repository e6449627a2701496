/*
 * Lists refund requests. Each row shows the requester's name and avatar, the refund reason, the
 * time and a horizontal strip of proof thumbnails. getView delegates to getRefundView, which
 * caches views in a holder, binds text from the drawback object and calls setupImages. setupImages
 * builds a fresh URL list, PhotoAddAdapter, layout manager and scroll listener on every bind, so a
 * recycled row never keeps another item's photos.
 */
package com.app.dpw.city.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.city.bean.MessageBoxRefundReasonBean;
import com.app.dpw.oa.bean.OAPictureBean;
import com.app.dpw.widget.CircleImageView;
import com.app.library.adapter.BaseListAdapter;
import com.app.library.utils.ImageLoader;

import java.util.ArrayList;

/**
 * 消息盒子--订单消息--退款adapter
 */
public class RefundReasonAdapter extends BaseListAdapter<MessageBoxRefundReasonBean> {

    private ImageLoader imageLoader;

    public RefundReasonAdapter(Context context) {
        super(context);
        imageLoader = new ImageLoader(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
       return getRefundView(position, convertView);
    }

    private View getRefundView(int position, View convertView) {
        RefundReasonHolder holder = null;
        if (convertView == null) {
            holder = new RefundReasonHolder();
            convertView = inflater.inflate(R.layout.city_message_box_refund_reason_item, null);
            holder.name = (TextView) convertView.findViewById(R.id.name_tv);
            holder.time = (TextView) convertView.findViewById(R.id.time_tv);
            holder.reason = (TextView) convertView.findViewById(R.id.refund_reason_tv);
            holder.avatar = (CircleImageView) convertView.findViewById(R.id.icon_iv);
            holder.recyclerView = (RecyclerView)convertView.findViewById(R.id.recycler_view);
            convertView.setTag(holder);
        } else {
            holder = (RefundReasonHolder) convertView.getTag();
        }
        MessageBoxRefundReasonBean item = getItem(position);

        // There are no null checks. The item, its drawback and its member must be present, and
        // drawback.images must be non-null for setupImages.
        holder.name.setText(item.drawback.member.nickname);
        // An empty or null message shows 退款原因: 无. Otherwise the message follows 退款原因: directly.
        holder.reason.setText(TextUtils.isEmpty(item.drawback.msg)?"退款原因: 无":"退款原因:" +item.drawback.msg);
        holder.time.setText(item.drawback.add_time);
        // A transparent border colour keeps a visible ring from showing around the circular
        // avatar.
        holder.avatar.setBorderColor(context.getResources().getColor(R.color.transparent));
        imageLoader.displayImage(item.drawback.member.avatar, holder.avatar);
        setupImages(holder, item);

        return convertView;
    }

    private void setupImages(RefundReasonHolder holder,MessageBoxRefundReasonBean bean){
        ArrayList<String> imageUrls = new ArrayList<>();
        // Only the thumbnail URL of each picture is used, in the order the images arrive.
        for(OAPictureBean picture:bean.drawback.images){
            imageUrls.add(picture.img_thumb);
        }
        PhotoAddAdapter adapter = new PhotoAddAdapter(context,imageUrls);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.recyclerView.setLayoutManager(manager);
        holder.recyclerView.setAdapter(adapter);

        // This listener replaces the one from any earlier bind of this recycled view and holds
        // this bind's list, so its scroll-to-last step targets the current photos.
        holder.recyclerView.setOnScrollListener(new RefundListScrollListener(this, imageUrls));

        // An item without pictures hides the strip with GONE, so the row collapses.
        if(imageUrls.size() > 0){
            holder.recyclerView.setVisibility(View.VISIBLE);
        }
        else{
            holder.recyclerView.setVisibility(View.GONE);
        }
    }

    private class RefundReasonHolder {
        private TextView name;
        private TextView time;
        private TextView reason;
        private RecyclerView recyclerView;
        private CircleImageView avatar;
    }


}
