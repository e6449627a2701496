package com.app.dpw.shop.request;

import com.app.dpw.bean.AlbumInfo;

import java.util.List;

import com.b.a.c.a_2;

/**
 * Built once per reply in AlbumUploadApi.onSuccess; it keeps a reference to that api.
 */
class AlbumListType extends a_2<List<AlbumInfo>> {
    final AlbumUploadApi owner;

    AlbumListType(AlbumUploadApi albumUploadApi) {
        owner = albumUploadApi;
    }
}
