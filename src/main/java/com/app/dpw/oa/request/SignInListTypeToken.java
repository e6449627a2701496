package com.app.dpw.oa.request;

import com.app.dpw.oa.bean.OASignInListBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson type of the day's sign-in list.
 */
class SignInListTypeToken extends TypeToken<List<OASignInListBean>> {
}
