package com.app.dpw.city.fragment;

import com.app.dpw.api.SpreadIndexRequest;
import com.app.library.utils.ToastUtils;

class PromotionQrCodeCallback implements SpreadIndexRequest.SpreadCallback {


    final CityPromotionQRCodeFragment fragment;


    PromotionQrCodeCallback(CityPromotionQRCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String Url, String Img) {
        fragment.qrCodeUrl = "http://" + Url;
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(Url, fragment.qrImageView, fragment.displayOptions);
    }

    @Override
    public void onError(String message, int errorCode) {
        ToastUtils.show(fragment.getActivity(), message);
    }
}
