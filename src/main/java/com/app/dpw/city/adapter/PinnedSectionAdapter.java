/*
 * Flattens data split into sections into one ListView list, where each section takes one header
 * row followed by its items. Subclasses supply section counts, items, ids and views. This class
 * maps each flat position to a section and an index within it, chooses between header and item
 * views and view types, and caches section sizes, counts and position lookups.
 * notifyDataSetChanged and notifyDataSetInvalidated clear those caches. So after the data changes,
 * one of them must be called, or old counts and positions keep being returned.
 */
package com.app.dpw.city.adapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.app.dpw.city.widget.PinnedHeadListView;

public abstract class PinnedSectionAdapter extends BaseAdapter implements
		PinnedHeadListView.PinnedSectionSource {

	/**
	 * These are the default view types. getItemViewType reports a header as
	 * getHeaderViewTypeCount() plus this value, so by default items are type 0, headers are type
	 * 1, and getViewTypeCount() is 2.
	 */
	private static int						headerViewType		= 0;
	private static int						itemViewType		= 0;

	/**
	 * The first two caches are keyed by flat position and the size cache by section index. All
	 * three fill on first use and empty on each notify.
	 */
	private SparseArray<Integer>				sectionIndexCache	= new SparseArray<Integer>();
	private SparseArray<Integer>				itemPositionCache	= new SparseArray<Integer>();
	private SparseArray<Integer>				sectionSizeCache	= new SparseArray<Integer>();

	/**
	 * -1 means "not yet worked out"; any value of zero or more is returned as it is.
	 */
	private int									cachedCount			= -1;
	private int									cachedSectionCount	= -1;

	/**
	 * The caches are cleared before the base notification, because the ListView calls getCount and
	 * the position methods again after it. Without clearing, those calls would return the old
	 * layout.
	 */
	@Override
	public void notifyDataSetChanged() {
		sectionIndexCache.clear();
		itemPositionCache.clear();
		sectionSizeCache.clear();

		cachedCount = -1;
		cachedSectionCount = -1;

		super.notifyDataSetChanged();
	}

	@Override
	public void notifyDataSetInvalidated() {
		sectionIndexCache.clear();
		itemPositionCache.clear();
		sectionSizeCache.clear();

		cachedCount = -1;
		cachedSectionCount = -1;

		super.notifyDataSetInvalidated();
	}

	@Override
	public final int getCount() {

		if (cachedCount >= 0) {
			return cachedCount;
		} else {
			int count = 0;
			// Each section adds its item count plus one header row. For example, sections of 2 and
			// 3 items give 3 + 4 = 7 rows.
			for (int i = 0; i < getCachedSectionCount(); i++) {
				count += getCachedSectionItemCount(i) + 1;
			}
			cachedCount = count;
			return count;
		}

	}

	@Override
	public final Object getItem(int position) {
		// For a header row getPositionInSection returns -1, so getSectionItem and getSectionItemId
		// get -1 as the position of a header.
		return getSectionItem(getSectionIndex(position),
				getPositionInSection(position));
	}

	@Override
	public final long getItemId(int position) {
		return getSectionItemId(getSectionIndex(position),
				getPositionInSection(position));
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		return isSectionHeader(position) ? getSectionHeaderView(
				getSectionIndex(position), convertView, parent)
				: getItemView(getSectionIndex(position),
						getPositionInSection(position), convertView, parent);
	}

	@Override
	public final int getItemViewType(int position) {
		// Headers are reported as getHeaderViewTypeCount() plus their header type; items use their
		// own item type as it is.
		return isSectionHeader(position) ? getHeaderViewTypeCount()
				+ getHeaderViewType(getSectionIndex(position))
				: getSectionItemViewType(getSectionIndex(position),
						getPositionInSection(position));
	}

	@Override
	public final int getViewTypeCount() {
		return getHeaderViewTypeCount() + getItemViewTypeCount();
	}

	@Override
	public final int getSectionIndex(int position) {

		// On a cache miss, the code sums section sizes (items plus header) until position falls
		// within [sectionStart, offset). For example, with sizes 2 and 3, section 0 covers rows 0
		// to 2 and section 1 covers rows 3 to 6, so row 4 maps to section 1.
		Integer index = sectionIndexCache.get(position);
		if (null == index) {
			int offset = 0;
			int sectionStart = 0;

			for (int i = 0; i < getCachedSectionCount(); i++) {
				sectionStart = offset;
				int size = getCachedSectionItemCount(i) + 1;
				offset += size;

				if (position >= sectionStart && position < offset) {
					sectionIndexCache.put(position, i);
					return i;
				}
			}

			// A position past the last row returns section 0 and is not cached.
			return 0;
		} else {
			return index;
		}

	}

	public int getPositionInSection(int position) {
		int offset = 0;
		int sectionStart = 0;

		Integer posInSelection = itemPositionCache.get(position);
		if (null == posInSelection) {
			for (int i = 0; i < getCachedSectionCount(); i++) {
				sectionStart = offset;
				int size = getCachedSectionItemCount(i) + 1;
				offset += size;

				if (position >= sectionStart && position < offset) {
					// The header row is subtracted. Row 4 in a section starting at 3 gives 4 - 3 -
					// 1 = 0, the first item, and the header row itself gives -1.
					posInSelection = position - sectionStart - 1;
					itemPositionCache.put(position, posInSelection);
					return position - sectionStart - 1;
				}
			}
			// As in getSectionIndex, a position outside every section returns 0 and is not cached.
			return 0;
		} else {
			return posInSelection;
		}

	}

	@Override
	public final boolean isSectionHeader(int position) {

		// This is not cached. The loop walks the section start offsets and stops at an exact match
		// or once the start passes the position. With sizes 2 and 3, only rows 0 and 3 are
		// headers.
		boolean isHeader = false;
		int offset = 0;

		for (int i = 0; i < getCachedSectionCount(); i++) {
			if (position == offset) {
				isHeader = true;
				break;
			} else if (position < offset) {
				break;
			}
			offset += getCachedSectionItemCount(i) + 1;
		}

		return isHeader;
	}

	/**
	 * Any value returned here must be below getViewTypeCount(), as ListView requires of every view
	 * type.
	 */
	public int getSectionItemViewType(int section, int position) {
		return itemViewType;
	}

	public int getHeaderViewTypeCount() {
		return 1;
	}

	@Override
	public int getHeaderViewType(int section) {
		return headerViewType;
	}

	public int getItemViewTypeCount() {
		return 1;
	}

	/**
	 * Asks the subclass for each section's size once, until the next notify clears the cache.
	 */
	private int getCachedSectionItemCount(int section) {
		Integer sizeCache = sectionSizeCache.get(section);
		if (null != sizeCache) {
			return sizeCache;
		} else {
			int sectionSize = getSectionItemCount(section);
			sectionSizeCache.put(section, sectionSize);
			return sectionSize;
		}

	}

	/**
	 * Asks the subclass for the section count once, until the next notify resets the -1 marker.
	 */
	private int getCachedSectionCount() {

		if (cachedSectionCount >= 0) {
			return cachedSectionCount;
		} else {
			cachedSectionCount = getSectionCount();
			return cachedSectionCount;
		}
	}

	public abstract int getSectionCount();

	public abstract int getSectionItemCount(int section);

	public abstract Object getSectionItem(int section, int position);

	public abstract long getSectionItemId(int section, int position);

	public abstract View getItemView(int section, int position,
			View convertView, ViewGroup parent);

	@Override
	public abstract View getSectionHeaderView(int section, View convertView,
			ViewGroup parent);

}
