/*
 * Loads the member packages for a given type as a list. getVipList posts the current token with
 * the type. onSuccess parses the response into a List<MemberPackage> through VipListType and
 * passes it to onLoaded, and onError forwards the text and type.
 */
package com.app.dpw.shop.request;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;
import com.app.dpw.shop.bean.MemberPackage;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class VipListApi extends HttpBiz {
    private VipListListener listener;


    public VipListApi(VipListListener listener) {
        this.listener = listener;
    }

    /**
     * 获取会员列表 .
     */

    public void getVipList(String type) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
            jsonObject.put("type", type);
            postJsonRun("Member/Member/vipList", jsonObject);
        } catch (JSONException e) {
        }
    }

    @Override
    public void onSuccess(String data, int type) {
        if (listener != null) {
            // The list is parsed only when a listener is set, and it is forwarded without a null
            // check.
            List<MemberPackage> memberPackage = parseJsonList(data, new VipListType(this).getType());

            listener.onLoaded(memberPackage);
        }
    }

    @Override
    public void onError(String data, int type, int status) {
        if (listener != null) {
            listener.onError(data, type);
        }
    }

    /**
     * Listener contract, declared after the methods that use it; both callbacks are skipped when
     * the listener field is null.
     */
    public interface VipListListener {
        void onError(String data, int type);

        void onLoaded(List<MemberPackage> pkgList);
    }
}
