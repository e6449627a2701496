/*
 * Turns a successful response into an AlbumInfo bean and delivers it to the callback. A body that
 * cannot be read as a JSON object is converted into an ordinary error with code 500 instead.
 */
package com.app.dpw.api;

import com.app.dpw.R;
import com.app.dpw.app.App;
import com.app.dpw.bean.AlbumInfo;
import com.app.library.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AlbumInfoRequest extends HttpBiz {
    private AlbumInfoCallback listener;

    public AlbumInfoRequest(AlbumInfoCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onError(String error, int errorCode, int reqCode) {
        if (listener != null)
            listener.onError(error, errorCode);
    }

    @Override
    public void onSuccess(String data, int successCode) {
        // Parsing happens only when a listener is registered, so with no listener the response is
        // ignored entirely.
        if (listener != null) {
            JSONObject jarray;
            try {
                // only checks that the response is a JSON object
                jarray = new JSONObject(data);
                AlbumInfo info = parseJson(data, AlbumInfo.class);
                listener.onSuccess(info);
            } catch (JSONException e) {
                // A malformed body goes through this class's own onError with code 500 and the
                // no_content_data string, so the caller sees the same callback as for a request
                // failure. The exception message is logged afterwards.
                onError(App.getInstance().getBaseContext().getString(R.string.no_content_data), 500, successCode);
                LogUtils.error(this.getClass(), e.getMessage());
            }
        }
    }


    public static interface AlbumInfoCallback {
        public void onSuccess(AlbumInfo data);

        public void onError(String error, int errorCode);
    }
}
