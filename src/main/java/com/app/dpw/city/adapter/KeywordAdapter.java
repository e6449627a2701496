/*
 * Shows each Keyword's keywords text in a grid item. The layout is inflated once per cell, and the
 * cached text view is reused from the tag afterwards.
 */
package com.app.dpw.city.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.city.bean.Keyword;
import com.app.library.adapter.BaseListAdapter;

public class KeywordAdapter extends BaseListAdapter<Keyword>
{

	public KeywordAdapter(Context context)
	{
		super(context);
	}

	@Override
	public View getView(int position, View convertView, final ViewGroup parent)
	{
		KeywordViewHolder viewHolder;
		if (convertView == null){
			viewHolder = new KeywordViewHolder();
			convertView = inflater.inflate(R.layout.hot_search_gridview_item, null);
			viewHolder.keywordView = (TextView) convertView.findViewById(R.id.hot_search_keyword_tv);
			convertView.setTag(viewHolder);
		} else{
			viewHolder = (KeywordViewHolder) convertView.getTag();
		}

		// The keyword must be non-null. Its text replaces whatever a recycled cell showed.
		Keyword keyword = getItem(position);
		viewHolder.keywordView.setText(keyword.keywords);
		return convertView;
	}

	private class KeywordViewHolder
	{
		TextView keywordView;
	}

}
