/*
 * Subclassing Gson's TypeToken keeps the generic type List<NewsDeskDetailBean> at runtime, so Gson
 * can parse a JSON array into that list.
 */
package com.app.dpw.city.request;

import com.app.dpw.city.bean.NewsDeskDetailBean;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class NewsDetailListTypeToken extends TypeToken<List<NewsDeskDetailBean>>{}
