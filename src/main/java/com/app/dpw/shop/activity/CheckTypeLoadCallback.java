/*
 * Fills the goods-category picker in MyShopReleaseGoodsCheckTypeActivity from the category
 * request. A non-empty reply replaces the activity's category list, feeds the adapter, shows the
 * list and re-selects the category whose name matches the previously chosen type. An empty reply
 * shows the blank text instead.
 */
package com.app.dpw.shop.activity;

import android.view.View;

import com.app.dpw.R;
import com.app.dpw.api.GoodsClassRequest;
import com.app.dpw.bean.GoodsClass;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

import java.util.List;

class CheckTypeLoadCallback implements GoodsClassRequest.GoodsClassCallback {

	final MyShopReleaseGoodsCheckTypeActivity activity;

	CheckTypeLoadCallback(MyShopReleaseGoodsCheckTypeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGoodsClassList(List<GoodsClass> goodsClasses) {
		if (!CollectionUtils.isEmpty(goodsClasses)) {
            // The list is cleared before adding, so repeated loads do not duplicate categories.
            if (!CollectionUtils.isEmpty(activity.goodsClasses)) {
        		activity.goodsClasses.clear();
        	}
        	activity.goodsClasses.addAll(goodsClasses);
			activity.typeAdapter.setGoodsClasses(activity.goodsClasses);
			activity.typeAdapter.setItems(goodsClasses);
            activity.findViewById(R.id.blank_tv).setVisibility(View.GONE);
            activity.listView.setVisibility(View.VISIBLE);
            // Matching is by exact name. If several categories share the name, the last one in the
            // reply wins, and no match leaves the earlier selection in place.
            if(activity.selectedGoodsType != null){
            	for(GoodsClass gc:goodsClasses){
            		if(activity.selectedGoodsType.equals(gc.gc_name)){
            			activity.selectedGoodsClass = gc;
            		}
            	}
            }
        } else {
            activity.findViewById(R.id.blank_tv).setVisibility(View.VISIBLE);
            activity.listView.setVisibility(View.GONE);
        }
	}

	@Override
	public void onError(String errorMessage, int errorCode) {
		ToastUtils.show(activity, errorMessage);
	}

}
