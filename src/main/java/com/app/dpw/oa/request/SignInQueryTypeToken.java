/*
 * Subclasses Gson's TypeToken so getType() returns List<OASignQueryBean>, the type
 * SignInQueryRequest parses replies into; owner holds that request.
 */
package com.app.dpw.oa.request;

import com.app.dpw.oa.bean.OASignQueryBean;

import java.util.List;

class SignInQueryTypeToken extends com.google.gson.reflect.TypeToken<List<OASignQueryBean>> {
    final SignInQueryRequest owner;

    SignInQueryTypeToken(SignInQueryRequest request) {
        super();
        owner = request;
    }
}
