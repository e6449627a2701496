/*
 * Handles taps in the category list of the company services fragment. The tapped category becomes
 * the only checked one, and the sectioned goods list jumps to that category.
 */
package com.app.dpw.city.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.app.dpw.city.adapter.ShopServerAdapter;
import com.app.dpw.city.bean.GoodsClass;

import java.util.List;

class CompanyServerCategoryClickListener implements AdapterView.OnItemClickListener {

    final List goodsList;
    final ShopServerAdapter adapter;
    final CityCompanyServerFragment fragment;

    CompanyServerCategoryClickListener(CityCompanyServerFragment fragment, List goodsList, ShopServerAdapter adapter) {
        this.fragment = fragment;
        this.goodsList = goodsList;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Cleared so that the next onScroll of the scroll listener only sets it back, rather than
        // working out the checked category again from the jump.
        fragment.firstLoad = false;
        // Each element is cast to GoodsClass, so the list must hold only GoodsClass objects.
        for (int i = 0; i < goodsList.size(); i++) {
            if (i == position) {
                ((GoodsClass)goodsList.get(i)).checked = true;
            } else {
                ((GoodsClass)goodsList.get(i)).checked = false;
            }
        }
        fragment.leftAdapter.notifyDataSetChanged();
        // scroll the goods list to the first row of the chosen category, counting one header row per category
        int index = 0;
        for (int i = 0; i < position; i++) {
            // Each earlier section adds its item count plus one. For example, sections of 3 and 5
            // items give index 4 + 6 = 10 when position 2 is tapped.
            index += adapter.getSectionItemCount(i) + 1;
        }
        fragment.pinnedListView.setSelection(index);
    }
}
