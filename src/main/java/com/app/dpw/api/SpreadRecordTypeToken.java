package com.app.dpw.api;

import com.app.dpw.bean.PromotionRecord;
import com.google.gson.reflect.TypeToken;

import java.util.List;

// Captures the generic list type for JSON parsing.
class SpreadRecordTypeToken extends TypeToken<List<PromotionRecord>>{
	final SpreadRecordRequest request;
	
	/**
	 * super() reads the generic superclass, so getType() gives List<PromotionRecord> whatever
	 * request holds.
	 */
	SpreadRecordTypeToken(SpreadRecordRequest spreadrecordrequest){
		super();
		this.request = spreadrecordrequest;
	}
}
