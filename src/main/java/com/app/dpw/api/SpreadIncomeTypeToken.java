/*
 * Extends Gson's TypeToken so getType recovers List<PromotionIncomeRecord> at runtime for
 * SpreadIncomeRequest's parsing; owner keeps that request.
 */
package com.app.dpw.api;

import com.app.dpw.bean.PromotionIncomeRecord;
import com.google.gson.reflect.TypeToken;

import java.util.List;

// Captures the List<PromotionIncomeRecord> type for JSON parsing
class SpreadIncomeTypeToken extends TypeToken<List<PromotionIncomeRecord>> {
	final SpreadIncomeRequest owner;

	SpreadIncomeTypeToken(SpreadIncomeRequest request) {
		super();
		this.owner = request;
	}
}
