/*
 * Lists complaint reasons as rows, each a name plus a check mark that shows when check is nonzero.
 * Rows are recycled through a holder kept in the view tag.
 */
package com.app.dpw.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.bean.Compalin;
import com.app.library.adapter.BaseListAdapter;

public class ComplainAdapter extends BaseListAdapter<Compalin>{

	/**
	 * This is a field, not a local, so each getView overwrites it with the holder of the row being
	 * bound.
	 */
	private ComplainViewHolder holder=null;
	
	public ComplainAdapter(Context context) {
		super(context);
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
         Compalin com=getItem(position);
		 if(convertView==null){
			 holder=new ComplainViewHolder();
			 convertView=inflater.inflate(R.layout.rong_persong_setting_complin_adapter, null);
			 holder.nameView=(TextView) convertView.findViewById(R.id.name_tv);
			 holder.checkView=(ImageView) convertView.findViewById(R.id.check_iv);
			 convertView.setTag(holder);
		 
		 }else{
			 holder=(ComplainViewHolder) convertView.getTag();
		 }
		 holder.nameView.setText(com.name);
		 // Both branches set visibility, so a recycled row never shows a stale mark.
		 if(com.check==0){
			 holder.checkView.setVisibility(View.GONE);
		 }else{
			 holder.checkView.setVisibility(View.VISIBLE);
		 }
		return convertView;
	}
	private class ComplainViewHolder{
		private TextView nameView;
        private ImageView checkView;
	}
}
