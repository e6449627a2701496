package com.app.dpw.city.request;

import com.app.dpw.city.bean.CityOrderBean;

import java.util.List;

/**
 * Fixes the type argument to List<CityOrderBean> for parseJsonList via getType().
 */
class CityOrderTypeToken extends com.google.gson.reflect.TypeToken<List<CityOrderBean>> {

}
