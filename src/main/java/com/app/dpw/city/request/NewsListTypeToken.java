/*
 * Gson reads List<NewsDeskBean> from this subclass's generic superclass, which erasure would
 * otherwise hide when parsing arrays.
 */
package com.app.dpw.city.request;

import com.app.dpw.city.bean.NewsDeskBean;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class NewsListTypeToken extends TypeToken<List<NewsDeskBean>> {
}
