package com.app.dpw.api;

import com.app.dpw.bean.Announcement;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 功能：AnnouncementListType
 * 详细：BroadcastList
 */
class AnnouncementListType extends TypeToken<List<Announcement>> {

}
