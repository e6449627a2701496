/*
 * Shows at most four stores, each with a rounded logo loaded through Universal Image Loader and
 * its store name. getCount caps the row count, so items past the fourth stay in the list but never
 * get a row.
 */
package com.app.dpw.city.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.city.bean.CityData;
import com.app.library.adapter.BaseListAdapter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

public class CityStoreAdapter extends BaseListAdapter<CityData>
{

	/**
	 * One shared option set is used for every row. The same default picture shows while loading,
	 * for an empty uri and on failure, and images are drawn with corner radius 20.
	 */
	private DisplayImageOptions displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.city_item_default_ic)
			.showImageForEmptyUri(R.drawable.city_item_default_ic).showImageOnFail(R.drawable.city_item_default_ic).displayer(new RoundedBitmapDisplayer(20)).build();

	public CityStoreAdapter(Context context)
	{
		super(context);
	}

	@Override
	public int getCount()
	{
		// A null item list gives 0 rows. For example, 7 items give 4 rows and 3 items give 3.
		int count = 0;
		if (getItems() != null){
			if (getItems().size() > 4){
				count = 4;
			} else{
				count = getItems().size();
			}
		}
		return count;
	}

	@Override
	public View getView(int position, View convertView, final ViewGroup parent)
	{
		CityStoreViewHolder viewHolder;

		CityData data = getItem(position);
		if (convertView == null){
			viewHolder = new CityStoreViewHolder();
			convertView = inflater.inflate(R.layout.oa_item_log_manage, null);
			viewHolder.imageView = (ImageView) convertView.findViewById(R.id.item_image);
			viewHolder.textView = (TextView) convertView.findViewById(R.id.item_text);
			convertView.setTag(viewHolder);
		} else{
			viewHolder = (CityStoreViewHolder) convertView.getTag();
		}
		// The logo loads through the library's singleton. A recycled row gets the default picture
		// until the new image arrives.
		ImageLoader.getInstance().displayImage(data.logo, viewHolder.imageView, displayOptions);
		// A null or empty store_name shows an empty string.
		viewHolder.textView.setText(TextUtils.isEmpty(data.store_name) ? "" : data.store_name);
		return convertView;
	}

	private class CityStoreViewHolder
	{
		private ImageView imageView;
		private TextView textView;
	}

}
