/*
 * Loads the member's shopping cart, either in full or for one store. loadCart posts the token,
 * plus a store_id when one is given, to the member_cart index endpoint. onSuccess parses the
 * response as a list of ShoppingCar through CartTypeToken.
 */
package com.app.dpw.api;

import com.app.dpw.bean.ShoppingCar;
import com.app.dpw.session.ConfigPrefs;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CartRequest extends HttpBiz {
	
	public interface CartCallback {
		void onSuccess(List<ShoppingCar> datas);
		void onError(String errorMessage, int errorCode);
	}
	
	private CartCallback callback;

	public CartRequest(CartCallback _callback) {
		this.callback = _callback;
	}
	
	public void loadCart(String goods_store) {
		JSONObject jsonObject = new JSONObject();
        try{
        	jsonObject.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
        	// goods_store must not be null, because equals is called on it. "" means no store
        	// filter, so store_id is left out, while for example "12" adds store_id "12".
        	if(!goods_store.equals("")){
        		jsonObject.put("store_id", goods_store);
        	}
	        String url;
	        url="index.php?act=member_cart&op=index";
	        postJson(url, jsonObject);
        } catch (JSONException e) {
        	
        }
	}

	@Override
	public void onSuccess(String response, int resultCode) {
		if (null != callback) {
           // A new CartTypeToken supplies the generic List<ShoppingCar> type, which a plain class
           // literal cannot express, so the parser builds ShoppingCar elements.
           List<ShoppingCar> datas = parseJsonList(response, new CartTypeToken(this).getType());
           callback.onSuccess(datas);
         }
	}

	@Override
	public void onError(String errorMsg, int errorCode, int resultCode) {
		// Only the message and error code are forwarded; resultCode is not passed to the caller.
		if (null != callback) {
            callback.onError(errorMsg, errorCode);
        }
		
	}
}
