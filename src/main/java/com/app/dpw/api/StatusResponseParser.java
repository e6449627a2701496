/*
 * Unwraps the server's JSON envelope before the callback sees it. A reply must carry a non-null
 * status, or parsing fails with a JSONException. A status of 100 swaps the body for the results
 * string; any other status records the error text.
 */
package com.app.dpw.api;

import org.json.JSONObject;

import com.app.library.http.BaseHttpRequest;
import com.app.library.http.HttpCallback;
import com.app.library.http.HttpExchange;

class StatusResponseParser extends BaseHttpRequest {

    final HttpBiz owner;

    StatusResponseParser(HttpBiz biz, HttpCallback callback) {
        super(callback);
        owner = biz;
    }

    @Override
    public HttpExchange parseResponse(HttpExchange resp) throws org.json.JSONException {
        JSONObject json = new JSONObject(resp.body);
        if (!json.isNull("status")) {
            int statusCode = json.getInt("status");
            resp.requestCode = 200;
            // status 100 marks a successful response
            if (100 == statusCode) {
                String results = json.getString("results");
                resp.success = true;
                resp.body = results;
            } else if (!json.isNull("error")) {
                // For any other status, success is not touched and the error text is stored, or an
                // empty message when error is absent or null.
                resp.errorMessage = json.getString("error");
            } else {
                resp.errorMessage = "";
            }
            return resp;
        } else {
            throw new org.json.JSONException("error to parse!");
        }
    }
}
