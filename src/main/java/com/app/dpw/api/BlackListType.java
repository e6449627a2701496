package com.app.dpw.api;

import com.app.dpw.bean.UserInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 功能：BlackListType
 * 详细：BlackList
 */
class BlackListType extends TypeToken<List<UserInfo>> {

}
