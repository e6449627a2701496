/*
 * Uploads or replaces image lists for stores, news articles and goods, and returns the server's
 * album list. Each public method picks an endpoint and delegates to an HttpBiz posting helper. The
 * banner methods always use "img" as the field name, while uploadPhotoUrls takes it from the
 * caller. Every success response is parsed as a List<AlbumInfo> for onLoaded, and errors go to
 * onError.
 */
package com.app.dpw.shop.request;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.bean.AlbumInfo;
import com.app.dpw.bean.Banner;

import java.util.List;

public class AlbumUploadApi extends HttpBiz {
    private AlbumListener listener;

    public interface AlbumListener {
        void onLoaded(List<AlbumInfo> list);
        void onError(String data, int flag);
    }

    public AlbumUploadApi(AlbumListener listener) {
        this.listener = listener;
    }

    public void uploadStorePhotos(List<Banner> banners) {
        postBanners("Store/MyStore/uploadPhotos", banners, "img");
    }

    public void uploadNewsPhotos(List<Banner> banners) {
        postBanners("News/MyNewsArticle/uploadPhotos", banners, "img");
    }

    public void updateGoodsImages(String goodsId, List<Banner> banners) {
        postBannersWithGoods("Store/MyStoreGoods/updateGoodsImgs", goodsId, banners, "img");
    }

    public void updateStoreImages(String storeId, List<Banner> banners) {
        // The trailing argument is 1 for store images and 3 for news images; apart from that, the
        // two calls differ only in endpoint and id.
        postBannersWithType("Store/MyStore/updateStoreImgs", storeId, banners, "img", 1);
    }

    public void updateNewsImages(String newsId, List<Banner> banners) {
        postBannersWithType("News/MyNews/updateNewsImgs", newsId, banners, "img", 3);
    }

    public void uploadPhotoUrls(List<String> urls, String key) {
        // Sends plain URL strings rather than Banner objects, to the same endpoint as
        // uploadStorePhotos, under the caller-given field name.
        postImages("Store/MyStore/uploadPhotos", urls, key);
    }


    @Override
    public void onSuccess(String data, int type) {
        if (listener!=null){
            // A fresh AlbumListType supplies the generic list type for each response, and the
            // result is forwarded without a null check.
            List<AlbumInfo> list = parseJsonList(data, new AlbumListType(this).getType());
            listener.onLoaded(list);
        }

    }

    @Override
    public void onError(String data, int type, int status) {
        if (listener!=null){
            listener.onError(data, type);
        }

    }

}
