package com.app.dpw.api;

import com.app.dpw.bean.CashDeal;
import com.google.gson.reflect.TypeToken;

import java.util.List;

// Captures the generic list type for JSON parsing.
class CashDealTypeToken extends TypeToken<List<CashDeal>> {
	final CashDealRequest request;
	
	/**
	 * getType() comes from the generic superclass, List<CashDeal>, not from request.
	 */
	CashDealTypeToken(CashDealRequest cashdealrequest){
		super();
		this.request = cashdealrequest;
	}
}
