/*
 * After an article type edit succeeds, sets the selected-type flag when the check below matches,
 * then closes the popup, clears the name field and refreshes the list.
 */
package com.app.dpw.shop.activity;

import com.app.dpw.shop.bean.ArticleType;
import com.app.dpw.shop.request.ArticleTypeEditRequest;
import com.app.library.utils.ToastUtils;

/**
 * 编辑文章类型响应监听。
 *
 */
class NewsTypeCheckListener implements ArticleTypeEditRequest.ArticleTypeEditCallback {
	final NewsSelectTypeActivity activity;

	NewsTypeCheckListener(NewsSelectTypeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(ArticleType result) {
		// 判断当前编辑的是否是已选择的类型
		if (activity.articleTypes.get(activity.selectedPosition).ac_id.equals(activity.articleTypeName)) {
			// hasSelectedType is set only when the ac_id at selectedPosition equals
			// articleTypeName. It is never cleared here, so a true value from earlier stays true.
			activity.hasSelectedType = true;
		}
		activity.typePopup.dismiss();
		activity.typeNameEdit.setText("");
		activity.onRefresh(activity.listView);
	}

	@Override
	public void onError(String errorMessage, int errorNo) {
		ToastUtils.show(activity, errorMessage);
	}
}
