/*
 * Gson TypeToken holding the List<AlbumInfo> generic type that AlbumUploadApi passes to
 * parseJsonList.
 */
package com.app.dpw.shop.request;

import com.app.dpw.bean.AlbumInfo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class AlbumListType extends TypeToken<List<AlbumInfo>> {
    final AlbumUploadApi owner;

    AlbumListType(AlbumUploadApi albumUploadApi) {
        owner = albumUploadApi;
    }
}
