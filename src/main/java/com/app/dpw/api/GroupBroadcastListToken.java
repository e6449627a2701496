package com.app.dpw.api;

import com.app.dpw.bean.Announcement;

import java.util.List;

/**
 * Fixes the superclass type argument as List<Announcement>; GroupBroadcastSearch passes getType() of an
 * instance to parseJsonList.
 */
class GroupBroadcastListToken extends com.google.gson.reflect.TypeToken<List<Announcement>> {
}
