/*
 * Fixes List<MsgBoxCompany> in a TypeToken subclass so WorkCompanyApi can parse company list
 * replies.
 */
package com.app.dpw.city.request;

import com.app.dpw.bean.MsgBoxCompany;

import java.util.List;

class WorkCompanyTypeToken extends com.google.gson.reflect.TypeToken<List<MsgBoxCompany>> {
    final WorkCompanyApi owner;
    WorkCompanyTypeToken(WorkCompanyApi _owner) {
        this.owner = _owner;
    }
}
