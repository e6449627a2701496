/*
 * Subclasses Gson's TypeToken so getType() returns List<OAAnnexBean>, the type AttachUploadRequest
 * parses replies into; owner holds that request.
 */
package com.app.dpw.oa.request;

import com.app.dpw.oa.bean.OAAnnexBean;

import java.util.List;

class AttachListTypeToken extends com.google.gson.reflect.TypeToken<List<OAAnnexBean>> {
    final AttachUploadRequest owner;

    AttachListTypeToken(AttachUploadRequest request) {
        super();
        owner = request;
    }
}
