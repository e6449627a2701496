/*
 * Gives Gson the runtime type List<String> for parsing NameListRequest replies.
 */
package com.app.dpw.oa.request;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class NameListTypeToken extends TypeToken<List<String>> {
    final NameListRequest owner;

    NameListTypeToken(NameListRequest nameListRequest) {
        owner = nameListRequest;
    }
}
