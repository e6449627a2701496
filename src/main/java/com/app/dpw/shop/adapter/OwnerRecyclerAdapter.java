/*
 * Shows the chosen owners as RecyclerView items, each with an avatar and a delete icon, ending in
 * an add button. The owners list is the caller's own list, held without copying, and its last
 * entry is drawn as the add button instead of as a member. Delete and add taps reach
 * OwnerSelectionCallback through DeleteOwnerClickListener and AddOwnerClickListener.
 */
package com.app.dpw.shop.adapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.shop.bean.ShopMember;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

@SuppressLint("InflateParams")
public class OwnerRecyclerAdapter extends RecyclerView.Adapter {

	/**
	 * onItemDelete receives the position bound to the row; onItemAdd is fired by the add
	 * button.
	 */
	public interface OwnerSelectionCallback {
		public void onItemDelete(int position);

		public void onItemAdd();
	}

	class OwnerViewHolder extends RecyclerView.ViewHolder {

		private TextView nameView;
		private ImageView deleteView, photoView;

		public OwnerViewHolder(View v) {
			super(v);
			photoView = (ImageView) v.findViewById(R.id.item_photo);
			deleteView = (ImageView) v.findViewById(R.id.item_delete);
			nameView = (TextView) v.findViewById(R.id.item_name_tv);
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createOwnerHolder(parent, viewType);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindOwnerHolder((OwnerViewHolder) holder, position);
	}

	/**
	 * Package-visible so that the click listener classes can read it at tap time.
	 */
	OwnerSelectionCallback selectionCallback;
	/**
	 * The caller's list; a null or empty list gives zero items, so nothing is bound.
	 */
	private ArrayList<ShopMember> owners;
	private DisplayImageOptions imageOptions;

	public OwnerRecyclerAdapter(OwnerSelectionCallback selectionCallback,
			ArrayList<ShopMember> selctedOwnerlist) {
		this.selectionCallback = selectionCallback;
		this.owners = selctedOwnerlist;
		imageOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.common_default_avatar).showImageOnFail(R.drawable.common_default_avatar)
				.showImageForEmptyUri(R.drawable.common_default_avatar).build();
	}

	@Override
	public int getItemCount() {
		return owners != null ? owners.size() : 0;
	}

	public void bindOwnerHolder(OwnerViewHolder holder, int position) {
		// 最后一项是“添加”按钮
		if (owners.size() - 1 == position) {
			holder.deleteView.setVisibility(View.GONE);
			holder.photoView.setImageResource(R.drawable.button_addnew);
			holder.photoView.setOnClickListener(new AddOwnerClickListener(this));
			holder.nameView.setText("添加");
		} else {
			// Visibility and the add click are reset because a recycled holder may have been the add row.
			holder.deleteView.setVisibility(View.VISIBLE);
			holder.photoView.setOnClickListener(null);
			holder.nameView.setVisibility(View.VISIBLE);
			holder.nameView.setText(owners.get(position).nickname);
			ImageLoader.getInstance().displayImage(owners.get(position).avatar, holder.photoView, imageOptions);
		}
		// Every row gets a delete listener for its position, including the add row, where the icon
		// is hidden.
		holder.deleteView.setOnClickListener(new DeleteOwnerClickListener(this, position));
	}

	public OwnerViewHolder createOwnerHolder(ViewGroup parent, int viewType) {
		// Inflated without a parent, so the view is not attached here and RecyclerView attaches it
		// later; @SuppressLint on the class silences the lint warning about this null root.
		View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chose_owner_recycle_view_item, null);
		OwnerViewHolder vh = new OwnerViewHolder(v);
		return vh;
	}

}
