/*
 * RecyclerView adapter for picking customer-service contacts. It shows one cell per
 * ShopkeeperAndCustomServiceBean, plus a trailing add cell unless the list holds exactly four.
 * bindService decides for each position whether the cell is a contact (avatar, nickname, delete
 * icon) or the add cell (plus icon, label, AddServiceClickListener). Both click listener classes
 * call back into the CustomServiceListener held here. The list is the same reference passed to the
 * constructor or setServices.
 */
package com.app.dpw.shop.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.shop.bean.ShopkeeperAndCustomServiceBean;
import com.app.library.utils.ImageLoader;

import java.util.ArrayList;

/**
 * <pre>
 *  page name: 添加客服适配器
 * </pre>
 */
public class CustomServiceAdapter extends RecyclerView.Adapter {
    /**
     * Package-visible so the add and delete click listener classes can call it.
     */
    CustomServiceListener listener;
    /**
     * Read directly by AddServiceClickListener to recognise the add position.
     */
    ArrayList<ShopkeeperAndCustomServiceBean> services;
    private ImageLoader imageLoader;
    private Context context;
    public CustomServiceAdapter(Context context, CustomServiceListener listener,ArrayList<ShopkeeperAndCustomServiceBean> services){
        this.listener = listener;
        this.services = services;
        this.context = context;
        imageLoader = new ImageLoader(context);
    }

    /**
     * Examples: 2 services give 3 cells, the last being the add cell. 4 services give 4 cells and
     * no add cell. A null list gives 0 cells.
     */
    @Override
    public int getItemCount() {
        if(services != null){
            if(services.size() == 4){
                return services.size();
            }
            return services.size()+1;
        }else {
            return 0;
        }
    }

    public void bindService(CustomServiceViewHolder holder,int position){

        // The position equal to services.size() is the add cell, so it gets the plus drawable
        // instead of contact data.
        if(services.size() != position){
            imageLoader.display(services.get(position).avatar,holder.avatarView,null,false,false);
            holder.nameText.setText(services.get(position).nickname);

        }else {
            Bitmap img = BitmapFactory.decodeResource(context.getResources(), R.drawable.oa_icon_add);
            holder.avatarView.setImageBitmap(img);

        }

        // The add cell hides the delete icon, sets its label and makes the avatar open add.
        // Contact cells clear any avatar listener left behind when the holder last served as the
        // add cell.
        if(services.size() == 0 || services.size() == position){
            holder.deleteView.setVisibility(View.GONE);

            holder.nameText.setText("添加");
            holder.avatarView.setOnClickListener(new AddServiceClickListener(this,position));
        }else{
            holder.deleteView.setVisibility(View.VISIBLE);
            holder.avatarView.setOnClickListener(null);

        }

        // A delete listener is attached even to the add cell, but the icon there is GONE, so it
        // receives no taps.
        holder.deleteView.setOnClickListener(new DeleteServiceClickListener(this,position));
    }


    public CustomServiceViewHolder createServiceHolder(ViewGroup parent, int viewType){
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.select_customservice_item,null);

        return new CustomServiceViewHolder(view);
    }
    class CustomServiceViewHolder extends RecyclerView.ViewHolder{

        private ImageView avatarView;
        private ImageView deleteView;
        private TextView nameText;

        public CustomServiceViewHolder(View view){
            super(view);

            avatarView = (ImageView) view.findViewById(R.id.add_custom_service_iv);
            deleteView = (ImageView) view.findViewById(R.id.dele_iv);
            nameText = (TextView) view.findViewById(R.id.add_custom_service_name_tv);
        }

    }

    public void setServices(ArrayList<ShopkeeperAndCustomServiceBean> services){
        this.services = services;
    }

    public interface CustomServiceListener {
        void onAdd();
        void onDelete(int position);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return createServiceHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        bindService((CustomServiceViewHolder) holder,position);
    }
}
