/*
 * Builds and posts an approval form submission under code "1133": session token and company id
 * from ConfigPrefs, the approval id, one entry per filled component, and the checker ids. Each
 * component becomes a single-key object keyed by its component id, with the value shape chosen by
 * its numeric type, and these are collected into the "data" array. The outcome goes to an optional
 * ApproveFormSubmitListener, which learns only success, or a message and code.
 */
package com.app.dpw.oa.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.oa.bean.OAAnnexBean;
import com.app.dpw.oa.bean.OAApproveFormDetailsBean;
import com.app.dpw.oa.bean.OAPictureBean;
import com.app.dpw.session.ConfigPrefs;
import com.app.library.utils.CollectionUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApproveFormSubmitRequest extends HttpBiz {
    private ApproveFormSubmitListener listener;

    public ApproveFormSubmitRequest(ApproveFormSubmitListener listener) {
        this.listener = listener;
    }

    /**
     * An empty id or ids is left out of the payload. An empty mComponents sends no "data" key,
     * while a non-empty list whose components are all skipped still sends an empty array.
     */
    public void submitApprove(String id, ArrayList<OAApproveFormDetailsBean.Components> mComponents, String ids) {
        JSONObject json = new JSONObject();
        try {
            ConfigPrefs config = ConfigPrefs.getInstance();
            if (!TextUtils.isEmpty(config.getCurrentTokenInfo())) {
                json.put("key", config.getCurrentTokenInfo());
            }
            if (!TextUtils.isEmpty(config.getCompanyId())) {
                json.put("company_id", config.getCompanyId());
            }
            if (!TextUtils.isEmpty(id)) {
                json.put("approve_id", id);
            }
            if (!CollectionUtils.isEmpty(mComponents) && mComponents.size() > 0) {
                JSONArray jsonArray = new JSONArray();
                // Each filled component adds one {component id: value} object, shaped by its type
                for (int i = 0; i < mComponents.size(); i++) {
                    OAApproveFormDetailsBean.Components components = mComponents.get(i);
                    // A missing type becomes "-1", which matches no case, so that component is
                    // skipped, as is any number other than 1 to 7. A type that is not numeric text
                    // makes Integer.valueOf throw NumberFormatException, which the JSONException
                    // catch does not cover.
                    String type = TextUtils.isEmpty(components.type) ? "-1" : components.type;
                    switch (Integer.valueOf(type)) {
                        // Types 1, 2 and 4 send result as a plain string; id "c1" with result
                        // "abc" adds {"c1":"abc"}, and an empty result adds nothing.
                        case 1:
                        case 2:
                        case 4:
                            if (!TextUtils.isEmpty(components.result)) {
                                JSONObject object = new JSONObject();
                                object.put(components.id, components.result);
                                jsonArray.put(object);
                            }
                            break;
                        // Type 3 splits result on commas into a string array: "a,b" gives
                        // {id:["a","b"]}, "a,,b" keeps the empty middle entry, and "," splits to
                        // no entries at all, which the length check then skips.
                        case 3:
                            if (!TextUtils.isEmpty(components.result)) {
                                JSONArray values = new JSONArray();
                                String[] results = components.result.split(",");
                                for (String result : results) {
                                    values.put(result);
                                }
                                if (values.length() > 0) {
                                    JSONObject object = new JSONObject();
                                    object.put(components.id, values);
                                    jsonArray.put(object);
                                }
                            }
                            break;
                        // Type 5 sends the img value of every picture bean as an array; an empty
                        // image list adds nothing.
                        case 5:
                            if (!CollectionUtils.isEmpty(components.image) && components.image.size() > 0) {
                                JSONArray array = new JSONArray();
                                for (OAPictureBean bean : components.image) {
                                    array.put(bean.img);
                                }
                                if (array.length() > 0) {
                                    JSONObject object = new JSONObject();
                                    object.put(components.id, array);
                                    jsonArray.put(object);
                                }
                            }
                            break;
                        // Type 6 reads description, not result, and sends it as a plain string
                        // when non-empty.
                        case 6:
                            if (!TextUtils.isEmpty(components.description)) {
                                JSONObject object = new JSONObject();
                                object.put(components.id, components.description);
                                jsonArray.put(object);
                            }
                            break;
                        // Type 7 sends each attachment as a name/url object in an array under the
                        // component id; one file gives {id:[{"name":…,"url":…}]}.
                        case 7:
                            if (!CollectionUtils.isEmpty(components.annex) && components.annex.size() > 0) {
                                JSONArray annexes = new JSONArray();
                                for (OAAnnexBean annexBean : components.annex) {
                                    JSONObject annex = new JSONObject();
                                    annex.put("name", annexBean.name);
                                    annex.put("url", annexBean.url);
                                    annexes.put(annex);
                                }
                                if (annexes.length() > 0) {
                                    JSONObject object = new JSONObject();
                                    object.put(components.id, annexes);
                                    jsonArray.put(object);
                                }
                            }
                            break;
                    }
                }
                json.put("data", jsonArray);
            }
            if (!TextUtils.isEmpty(ids)) {
                // checker_ids is sent as the single string given, not split into an array.
                json.put("checker_ids", ids);
            }
            postJsonOa("1133", json);
        } catch (JSONException e) {

        }
    }

    @Override
    public void onSuccess(String result, int code) {
        if (listener != null) {
            listener.onApproveSubmitted();
        }
    }

    @Override
    public void onError(String msg, int code, int statusCode) {
        if (listener != null) {
            listener.onFailure(msg, code);
        }
    }

    public interface ApproveFormSubmitListener {
        void onApproveSubmitted();

        void onFailure(String msg, int code);
    }
}
