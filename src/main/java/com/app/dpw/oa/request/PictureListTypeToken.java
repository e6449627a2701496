/*
 * Subclasses Gson's TypeToken so getType() returns List<OAPictureBean>, the type
 * PictureUploadRequest parses replies into; owner holds that request.
 */
package com.app.dpw.oa.request;

import com.app.dpw.oa.bean.OAPictureBean;

import java.util.List;

class PictureListTypeToken extends com.google.gson.reflect.TypeToken<List<OAPictureBean>> {
    final PictureUploadRequest owner;

    PictureListTypeToken(PictureUploadRequest request) {
        super();
        owner = request;
    }
}
