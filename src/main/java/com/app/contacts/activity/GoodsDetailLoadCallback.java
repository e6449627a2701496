/*
 * Fills the goods detail screen from a loaded GoodsDetail: the prices, the sales count, the
 * description, the share title and URL, and the collection icon. An error only shows a toast.
 */
package com.app.contacts.activity;

import com.app.dpw.R;
import com.app.dpw.api.GoodsDetailRequest;
import com.app.dpw.bean.GoodsDetail;
import com.app.library.utils.ToastUtils;

class GoodsDetailLoadCallback implements GoodsDetailRequest.GoodsDetailCallback {

    final GoodsDetailActivity activity;

    GoodsDetailLoadCallback(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGoodsDetail(GoodsDetail goodsDetail) {

        // The result is stored before the null check, so a null result also replaces the
        // activity's earlier goodsDetail with null while the views keep their old text.
        activity.goodsDetail = goodsDetail;
        if(goodsDetail != null){
            activity.realPriceText.setText(goodsDetail.goods_price +"");
            activity.salesText.setText("已售出" + goodsDetail.goods_salenum);
            activity.orgPriceText.setText("¥" + goodsDetail.market_price);
            activity.goodsDetailText.setText(goodsDetail.goods_content);
            activity.goodsTitle = goodsDetail.share_title;
            activity.goodsSubtitle = goodsDetail.share_url;
            // A favorites value of 0 shows the not-collected icon, and any other value, such as 1,
            // shows the collected icon.
            if(goodsDetail.favorites == 0){
                activity.collectionImage.setImageResource(R.drawable.nearby_education_collect_ic);
            }else{
                activity.collectionImage.setImageResource(R.drawable.nearby_education_has_collect_ic);
            }
        }
    }

    @Override
    public void onError(String message, int code) {
        ToastUtils.showToast(activity,message);
    }
}
