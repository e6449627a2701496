/*
 * Feeds a PinnedHeaderListView of cities grouped by the uppercased first character of each
 * firstNamePy, with a header over the first row of each group. Both section lookups scan the list
 * directly, so each group gets one header, at its first row, and the list is expected to keep each
 * group contiguous. The markers "#" and "&" are titled current city and hot cities instead of a
 * letter.
 */
package com.app.dpw.city.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.bean.City;
import com.app.dpw.city.widget.PinnedHeaderListView;

import java.util.List;
import java.util.Locale;

/**
 * city choose adapter
 * 
 * @ClassName: CityChooseAdapter
 */
public class CityChooseAdapter extends BaseAdapter implements AbsListView.OnScrollListener,
		SectionIndexer, PinnedHeaderListView.PinnedHeaderAdapter {

	/**
	 * Used as given; every method indexes it directly, and each entry needs a non-empty
	 * firstNamePy because charAt(0) is read.
	 */
	private List<City> cities;

	private LayoutInflater inflater;

	private int lastPinnedPosition = -1;

	private Context context;

	public CityChooseAdapter(Context context, List<City> cities) {
		this.inflater = LayoutInflater.from(context);
		this.cities = cities;
		this.context = context;
	}

	@Override
	public int getCount() {
		return cities.size();
	}

	@Override
	public Object getItem(int position) {
		return cities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CityChooseViewHolder holder;
		if (convertView == null) {
			holder = new CityChooseViewHolder();
			convertView = inflater.inflate(R.layout.item_city_choose_list,
					null);
			holder.header = (LinearLayout) convertView
					.findViewById(R.id.item_header);
			holder.letterText = (TextView) convertView
					.findViewById(R.id.item_letter);
			holder.nameText = (TextView) convertView.findViewById(R.id.item_name);
			holder.locationIcon = (ImageView) convertView.findViewById(R.id.icon_location);
			convertView.setTag(holder);
		} else {
			holder = (CityChooseViewHolder) convertView.getTag();
		}
		
		// Example with firstNamePy A, A, B: position 1 is section 'A', first found at 0, so its
		// header is hidden; position 2 is 'B', first found at 2, so the header shows.
		int section = getSectionForPosition(position);
		if (getPositionForSection(section) == position) {
			// 设置标头布局
			holder.header.setVisibility(View.VISIBLE);
			// 设置标头显示
			if("#".equals(cities.get(position).firstNamePy)){
				holder.letterText.setText("当前城市");
			}else if("&".equals(cities.get(position).firstNamePy)){
				holder.letterText.setText("热门城市");
			}else{
				holder.letterText.setText(cities.get(position).firstNamePy);
			}
		} else {
			// 当前为分类里面的item项,标头布局设为不显示
			holder.header.setVisibility(View.GONE);
		}
		
		// Row 0 alone gets red text and the location icon; both branches set values because a
		// recycled view may carry the other state.
		if(position == 0){
			holder.nameText.setTextColor(context.getResources().getColor(R.color.red));
			holder.locationIcon.setVisibility(View.VISIBLE);
		} else{
			holder.nameText.setTextColor(context.getResources().getColor(R.color.oa_black_txt));
			holder.locationIcon.setVisibility(View.GONE);
		}
		holder.nameText.setText(cities.get(position).cityName);
		return convertView;
	}

	@Override
	public Object[] getSections() {
		return null;
	}

	@Override
	public int getPositionForSection(int sectionIndex) {
		// Linear scan for the first row whose uppercased first character equals the section code;
		// -1 when none matches, which getPinnedHeaderState treats as no next group.
		for (int i = 0; i < getCount(); i++) {
			String sortStr = cities.get(i).firstNamePy;
			char firstAlpha = sortStr.toUpperCase(Locale.CHINA).charAt(0);
			if (firstAlpha == sectionIndex) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public int getSectionForPosition(int position) { // 大写的字母
		// The char widens to int, so "b" becomes 66; Locale.CHINA fixes the case mapping whatever
		// the device locale.
		return cities.get(position).firstNamePy.toUpperCase(Locale.CHINA)
				.charAt(0);
	}

	/**
	 * 返回指定位置的标头状态：0、1 或 2（下一项为新分类的首项时）
	 */
	@Override
	public int getPinnedHeaderState(int position) {
		// 0 for negative positions or a matching cached position, 1 while the header stays pinned,
		// 2 when the next row starts a new group.
		if (position < 0) {
			return 0;
		}

		// 当前缓存中的项与之前缓存项不一样时或者缓存项位置为-1时
		if (lastPinnedPosition == -1 || lastPinnedPosition != position) {
			lastPinnedPosition = -1;
			// 列表不足两项时
			if (cities.size() <= 1) {
				return 1;
			}
			// 其他情况标头位置
			int section = getSectionForPosition(position + 1);
			int nextSectionPosition = getPositionForSection(section);
			// Example with A, A, B: position 1 checks row 2, section 'B' first found at 2, and 1
			// equals 2 - 1, giving 2; position 0 checks row 1, 'A' found at 0, giving 1.
			if (nextSectionPosition != -1
					&& position == nextSectionPosition - 1) {
				return 2;
			}
			return 1;
		} else {
			return 0;
		}
	}

	/**
	 * 配置标头的View，滚动的时候，顶部标头的内容必须要跟着变化， 这里就是更新标头内容的地方
	 * 
	 * @param header
	 * 
	 * @param position
	 * 
	 * @param alpha
	 */
	@Override
	public void configurePinnedHeader(View header, int position, int alpha) {
		String title = cities.get(position).firstNamePy;
		if("#".equals(title)){
			((TextView) (header.findViewById(R.id.item_letter))).setText("当前城市");
		}else if("&".equals(title)){
			((TextView) (header.findViewById(R.id.item_letter))).setText("热门城市");
		}else{
			((TextView) (header.findViewById(R.id.item_letter))).setText(title);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	/**
	 * 滚动中调用该方法
	 * 
	 * @param view
	 * @param firstVisibleItem
	 * @param visibleItemCount
	 * @param totalItemCount
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Only a PinnedHeaderListView receives the first visible position; other list types are
		// ignored.
		if (view instanceof PinnedHeaderListView) {
			((PinnedHeaderListView) view).configureHeaderView(firstVisibleItem);
		}
	}

	private class CityChooseViewHolder {
		private LinearLayout header;
		private TextView letterText;
		private TextView nameText;
		private ImageView locationIcon;
	}
}
