/*
 * Uploads a new avatar image. updateAvatar sends the given file path to the member_account
 * update_account endpoint through postFilesEach, under the field name "avatar". The response body
 * is not read: the callback learns only success, or the error message and code.
 */
package com.app.dpw.api;

import java.util.ArrayList;
import java.util.List;

public class AvatarUpdateRequest extends HttpBiz{

	public interface AvatarUpdateCallback{
        void onSuccess();

        void onError(String errorMessage, int errorCode);
    }
	
	private AvatarUpdateCallback callback;

	public AvatarUpdateRequest(AvatarUpdateCallback _callback) {
		this.callback = _callback;
	}
	
	public void updateAvatar(String avatar) {
		String url;
        url="index.php?act=member_account&op=update_account";
        // postFilesEach takes a list of paths, so the single avatar path is wrapped in a
        // one-element list.
        List<String> paths  = new ArrayList<String>();
        paths.add(avatar);
        postFilesEach(url, paths, "avatar", "");
	}
	
	@Override
	public void onSuccess(String response, int resultCode) {
		if (null != callback) {
            callback.onSuccess();
        }
	}

	@Override
	public void onError(String errorMsg, int errorCode, int resultCode) {
		if (null != callback) {
            callback.onError(errorMsg, errorCode);
        }
		
	}

}
