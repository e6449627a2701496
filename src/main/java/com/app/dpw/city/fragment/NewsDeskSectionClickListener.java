/*
 * Switches category when a row of the left list is tapped: the tapped category becomes the only
 * checked one and the pinned article list jumps to that category's header row. Clearing
 * isFirstLoad makes the scroll listener skip the scroll event that follows the jump.
 */
package com.app.dpw.city.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.app.dpw.city.adapter.NewsDeskArticleAdapter;
import com.app.dpw.city.bean.NewsDeskDetailBean;

import java.util.List;

/**
 * 导航分类切换
 */
class NewsDeskSectionClickListener implements AdapterView.OnItemClickListener {
    final CityNewsDeskNewsFragment fragment;
    final List list;
    final NewsDeskArticleAdapter adapter;

    /**
     * Create a new instance of the NewsDeskSectionClickListener
     */
    NewsDeskSectionClickListener(CityNewsDeskNewsFragment fragment, List list, NewsDeskArticleAdapter adapter) {
        this.fragment = fragment;
        this.list = list;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.isFirstLoad = false;
        for (int i = 0; i < list.size(); i++) {
            if (i == position) {
                ((NewsDeskDetailBean) list.get(i)).checked = true;
            } else {
                ((NewsDeskDetailBean) list.get(i)).checked = false;
            }
        }
        fragment.leftAdapter.notifyDataSetChanged();
        // Each earlier section counts its items plus one header row; with sections of 3 and 2
        // articles, tapping the third category selects row (3+1)+(2+1)=7.
        int count = 0;
        for (int i = 0; i < position; i++) {
            count += adapter.getSectionItemCount(i) + 1;
        }
        fragment.pinnedList.setSelection(count);
    }

}
