/*
 * Provides the generic Keyword list type that SearchIndexApi uses with parseJsonList.
 */
package com.app.dpw.city.request;

import com.app.dpw.city.bean.Keyword;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class SearchKeywordTypeToken extends TypeToken<List<Keyword>>{}
