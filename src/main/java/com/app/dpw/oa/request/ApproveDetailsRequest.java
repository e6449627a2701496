/*
 * Fetches one approval entry from endpoint "1139" and hand-parses the reply into an
 * OAApproveDetailsBean. The bean holds the applicant's fields, a list of checker entries and a
 * list of form field entries, and the shape of each entry's "value" depends on its type.
 * requestDetail builds the body from the session prefs and the given id. The HttpBiz base routes
 * the reply to onSuccess or onError, and each forwards to the listener. Parsing stops at the first
 * JSONException, but the bean filled so far is still delivered.
 */
package com.app.dpw.oa.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.oa.bean.OAAnnexBean;
import com.app.dpw.oa.bean.OAApproveDetailsBean;
import com.app.dpw.oa.bean.OAApproveDetailsCheckerBean;
import com.app.dpw.oa.bean.OAApproveDetailsDataBean;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApproveDetailsRequest extends HttpBiz {
    private ApproveDetailsListener listener;

    public ApproveDetailsRequest(ApproveDetailsListener listener) {
        this.listener = listener;
    }

    /**
     * The argument is sent under the key "id". It is omitted when empty, and then the body carries
     * only the session values.
     */
    public void requestDetail(String accountId) {
        JSONObject json = new JSONObject();
        try {
            if (!TextUtils.isEmpty(ConfigPrefs.getInstance().getCurrentTokenInfo()))
                json.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
            if (!TextUtils.isEmpty(ConfigPrefs.getInstance().getCompanyId()))
                json.put("company_id", ConfigPrefs.getInstance().getCompanyId());
            if (!TextUtils.isEmpty(accountId))
                json.put("id", accountId);

            postJsonOa("1139", json);

        } catch (JSONException e) {

        }
    }

    @Override
    public void onSuccess(String json, int tag) {
        // With no listener, the reply is not parsed at all.
        if (listener != null) {
            // The bean is created outside the try so that a partly parsed bean can still be handed
            // over after a parse error.
            OAApproveDetailsBean detailsBean = new OAApproveDetailsBean();
            try {
                JSONObject object = new JSONObject(json);
                // isNull is true both for a missing key and for JSON null, so absent fields keep
                // whatever value the bean starts with.
                if (!object.isNull("member_id"))
                    detailsBean.member_id = object.getString("member_id");
                if (!object.isNull("friend"))
                    detailsBean.friend = object.getString("friend");
                if (!object.isNull("avatar"))
                    detailsBean.avatar = object.getString("avatar");
                if (!object.isNull("member_name"))
                    detailsBean.member_name = object.getString("member_name");
                if (!object.isNull("phone"))
                    detailsBean.phone = object.getString("phone");
                if (!object.isNull("department"))
                    detailsBean.department = object.getString("department");
                if (!object.isNull("notice"))
                    detailsBean.notice = object.getString("notice");
                // org.json getInt accepts a number or a numeric string such as "2". Any other
                // value throws and ends the parse here.
                if (!object.isNull("status"))
                    detailsBean.status = object.getInt("status");
                if (!object.isNull("checker")) {
                    // Checker entries are appended in the order the server sends them.
                    JSONArray checkerArray = object.getJSONArray("checker");
                    for (int i = 0; i < checkerArray.length(); i++) {
                        OAApproveDetailsCheckerBean checkerBean = new OAApproveDetailsCheckerBean();
                        JSONObject checkerObject = checkerArray.getJSONObject(i);
                        if (!checkerObject.isNull("avatar"))
                            checkerBean.avatar = checkerObject.getString("avatar");
                        if (!checkerObject.isNull("friend"))
                            checkerBean.friend = checkerObject.getString("friend");
                        if (!checkerObject.isNull("member_name"))
                            checkerBean.member_name = checkerObject.getString("member_name");
                        if (!checkerObject.isNull("member_id")) {
                            checkerBean.member_id = checkerObject.getString("member_id");
                        }
                        if (!checkerObject.isNull("phone"))
                            checkerBean.phone = checkerObject.getString("phone");
                        if (!checkerObject.isNull("reason"))
                            checkerBean.reason = checkerObject.getString("reason");
                        if (!checkerObject.isNull("status"))
                            checkerBean.status = checkerObject.getInt("status");
                        if (!checkerObject.isNull("position"))
                            checkerBean.position = checkerObject.getInt("position");
                        detailsBean.checker.add(checkerBean);
                    }
                }

                // Each element of "data" becomes one form field entry, and its type decides below
                // how "value" is read.
                if (!object.isNull("data")) {
                    JSONArray dataArray = object.getJSONArray("data");
                    for (int i = 0; i < dataArray.length(); i++) {
                        OAApproveDetailsDataBean dataBean = new OAApproveDetailsDataBean();
                        JSONObject dataObject = dataArray.getJSONObject(i);
                        if (!dataObject.isNull("type"))
                            dataBean.type = dataObject.getInt("type");
                        if (!dataObject.isNull("title"))
                            dataBean.title = dataObject.getString("title");
                        if (!dataObject.isNull("check"))
                            dataBean.check = dataObject.getString("check");
                        if (!dataObject.isNull("prompt"))
                            dataBean.prompt = dataObject.getString("prompt");
                        if (!dataObject.isNull("unit"))
                            dataBean.unit = dataObject.getString("unit");
                        if (!dataObject.isNull("description"))
                            dataBean.description = dataObject.getString("description");
                        if (!dataObject.isNull("date_type"))
                            dataBean.date_type = dataObject.getString("date_type");
                        if (!dataObject.isNull("multi_check"))
                            dataBean.multi_check = dataObject.getString("multi_check");

                        // Option labels are read as strings and kept in server order.
                        if (!dataObject.isNull("options")) {
                            JSONArray opArray = dataObject.getJSONArray("options");
                            for (int l = 0; l < opArray.length(); l++) {
                                dataBean.options.add(opArray.getString(l));
                            }
                        }

                        if (!dataObject.isNull("value")) {
                            // The branch is picked by the type parsed just above, so an entry
                            // without "type" falls to whichever branch its initial type value
                            // selects. Although default is written first, Java still tries cases
                            // 3, 5 and 7 before falling back to it.
                            switch (dataBean.type) {
                                default:
                                    // For any other type, "value" is read as a single string.
                                    // getString also turns a number into its text form.
                                    dataBean.name = dataObject.getString("value");
                                    break;
                                // For ["A","B"] the builder holds "A,B,", and dropping the last
                                // character gives "A,B". For an empty array the builder stays
                                // empty and name is left unset.
                                case 3:
                                    // several checked values, joined with commas
                                    StringBuilder builder = new StringBuilder();
                                    // If "value" is not an array for this type, getJSONArray
                                    // throws, and this entry and every later one are lost.
                                    JSONArray valueArray = dataObject.getJSONArray("value");
                                    for (int j = 0; j < valueArray.length(); j++) {
                                        String checkInfo = valueArray.getString(j);
                                        builder.append(checkInfo).append(",");
                                    }
                                    if (builder.length() > 0) {
                                        dataBean.name = builder.toString().trim().substring(0,
                                                builder.length() - 1);
                                    }
                                    break;
                                case 5:
                                    // image urls
                                    JSONArray imageArray = dataObject.getJSONArray("value");
                                    for (int m = 0; m < imageArray.length(); m++) {
                                        String imageInfo = imageArray.getString(m);
                                        dataBean.image.add(imageInfo);
                                    }
                                    break;
                                case 7:
                                    // attachments with name and url
                                    JSONArray annexArray = dataObject.getJSONArray("value");
                                    for (int n = 0; n < annexArray.length(); n++) {
                                        OAAnnexBean annexBean = new OAAnnexBean();
                                        JSONObject annexObject = annexArray.getJSONObject(n);
                                        // Both "name" and "url" are required by getString. If
                                        // either is missing, a JSONException ends the whole parse,
                                        // not just this attachment.
                                        annexBean.name = annexObject.getString("name");
                                        annexBean.url = annexObject.getString("url");
                                        dataBean.annex.add(annexBean);
                                    }
                                    break;
                            }
                        }
                        // An entry is added only after its value is fully read, so an entry that
                        // throws partway is never added.
                        detailsBean.data.add(dataBean);
                    }
                }

            } catch (JSONException e) {
                // The exception is only logged. Fields and entries after the failure point stay
                // unparsed.
                e.printStackTrace();
            }
            // This is reached on both a full and a partial parse, so the listener cannot tell them
            // apart.
            listener.onDetailLoaded(detailsBean);
        }
    }

    @Override
    public void onError(String error, int status, int s) {
        if (listener != null) {
            // The third int is not passed on.
            listener.onDetailError(error, status);
        }
    }

    public interface ApproveDetailsListener {
        void onDetailLoaded(OAApproveDetailsBean bean);

        void onDetailError(String error, int status);
    }

}
