package com.app.dpw.api;

import com.app.dpw.city.bean.Area;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 功能：AreaListType
 * 详细：AreaList
 */
class AreaListType extends TypeToken<List<Area>> {

}
