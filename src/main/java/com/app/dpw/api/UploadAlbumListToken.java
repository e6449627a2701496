package com.app.dpw.api;

import com.app.dpw.bean.AlbumInfo;

import java.util.List;

/**
 * Fixes the superclass type argument as List<AlbumInfo>; UploadAlbumPhotos passes getType() of an
 * instance to parseJsonList.
 */
class UploadAlbumListToken extends com.google.gson.reflect.TypeToken<List<AlbumInfo>> {
}
