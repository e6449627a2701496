package com.app.dpw.api;

import com.app.dpw.bean.AlbumPhoto;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 功能：PhotoListType
 * 详细：PhotoList
 */
class PhotoListType extends TypeToken<List<AlbumPhoto>> {

}
