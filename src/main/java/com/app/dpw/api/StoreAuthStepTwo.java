/*
 * Handles the second stage of store verification, posting business licence, organisation code and
 * tax registration details under the token info key. Each of those comes with its picture field.
 * The result reaches the callback as a bare success, or as an error message and code.
 */
package com.app.dpw.api;

import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class StoreAuthStepTwo extends HttpBiz {
    private StoreAuthStepTwoCallback listener;

    public StoreAuthStepTwo(StoreAuthStepTwoCallback listener) {
        this.listener = listener;
    }

    /**
     * Each of the eleven arguments maps onto the key of the same name, except taxRegCert, which is
     * sent as tax_reg_cert. Keep that mapping in mind when adding or renaming fields. A null
     * argument drops its key, while an empty string is sent as an empty value.
     */
    public void submitStepTwo(String business_licence_number, String business_licence_pic, String business_licence_address,
                              String business_licence_validity, String business_sphere, String organization_code,
                              String organization_code_pic, String taxRegCert, String taxpayer_id,
                              String general_taxpayer_pic, String tax_reg_cert_pic) {
        JSONObject json=new JSONObject();
        try {
            json.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
            json.put("business_licence_number",business_licence_number);
            json.put("business_licence_pic",business_licence_pic);
            json.put("business_licence_address",business_licence_address);
            json.put("business_licence_validity",business_licence_validity);
            json.put("business_sphere",business_sphere);
            json.put("organization_code",organization_code);
            json.put("organization_code_pic",organization_code_pic);
            json.put("tax_reg_cert",taxRegCert);
            json.put("taxpayer_id",taxpayer_id);
            json.put("general_taxpayer_pic",general_taxpayer_pic);
            json.put("tax_reg_cert_pic",tax_reg_cert_pic);
            postJson("index.php?act=store_auth&op=storeAuthStepTwo",json);
        } catch (JSONException e) {
        }

    }

    @Override
    public void onError(String error, int errorCode, int reqCode) {
        if (listener != null)
            listener.onError(error, errorCode);
    }

    @Override
    public void onSuccess(String data, int successCode) {
        if (listener != null)
            listener.onSuccess();
    }


    public static interface StoreAuthStepTwoCallback {
        public void onSuccess();

        public void onError(String error, int errorCode);
    }
}
