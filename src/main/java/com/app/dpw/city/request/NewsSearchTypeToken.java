package com.app.dpw.city.request;

import com.app.dpw.city.bean.NewsDeskBean;

import java.util.List;

/**
 * Fixes the type argument to List<NewsDeskBean>; its getType() result is handed to parseJsonList.
 */
class NewsSearchTypeToken extends com.google.gson.reflect.TypeToken<List<NewsDeskBean>> {
}
