package com.app.dpw.api;

import com.app.dpw.bean.AlbumInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 功能：AlbumListType
 * 详细：AlbumList
 */
class AlbumListType extends TypeToken<List<AlbumInfo>> {

}
