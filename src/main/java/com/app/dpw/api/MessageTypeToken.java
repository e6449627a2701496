package com.app.dpw.api;

import com.app.dpw.bean.MyMessage;
import com.google.gson.reflect.TypeToken;

import java.util.List;

// Captures the List<MyMessage> type for JSON parsing
class MessageTypeToken extends TypeToken<List<MyMessage>> {
	final MessageRequest owner;

	/**
	 * Set once to the MessageRequest that created this token.
	 */
	MessageTypeToken(MessageRequest request) {
		super();
		this.owner = request;
	}
}
