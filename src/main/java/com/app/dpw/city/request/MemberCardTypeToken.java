package com.app.dpw.city.request;

import com.app.dpw.shop.bean.Card;

import java.util.List;

/**
 * Fixes the type argument to List<Card> for parseJsonList via getType().
 */
class MemberCardTypeToken extends com.google.gson.reflect.TypeToken<List<Card>> {
}
