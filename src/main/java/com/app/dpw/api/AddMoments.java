/*
 * Publishes a moment to Communication/Moments/AddMoments in one of two shapes: with an images JSON
 * array, or with movie and movie_pic fields. Both overloads put the current token code as key
 * along with the content, add location and coordinates only when they are set, and post through
 * postJsonRun. Success reaches the listener with no data, and errors arrive as message and status
 * code.
 */
package com.app.dpw.api;

import android.text.TextUtils;
import android.util.Log;

import com.app.dpw.session.ConfigPrefs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddMoments extends HttpBiz {

    private AddMomentsCallback listener;

    public AddMoments(AddMomentsCallback listener) {
        this.listener = listener;
    }

    /**
     * A latitude or longitude of exactly 0 counts as absent and is left out, so a point on the
     * equator or prime meridian loses that coordinate. The float values are widened to double when
     * put stores them. img is included only when the array is non-null and has at least one
     * element.
     */
    public void addMoments(String content, JSONArray imgs, String location, float latitude, float longitude) {
        try {
            JSONObject json = new JSONObject();
            json.put("key", ConfigPrefs.getInstance().getCurrentTokenCode());
            json.put("content",content);
            if (!TextUtils.isEmpty(location)) {
                json.put("location",location);
            }
            if (latitude != 0) {
                json.put("latitude",latitude);
            }
            if (longitude != 0) {
                json.put("longitude",longitude);
            }
            if (null != imgs && imgs.length()>0) {
                json.put("img", imgs);
            }
            postJsonRun("Communication/Moments/AddMoments", json);
        }
        catch(JSONException e){
            // The exception is logged under the tag HttpBiz, and the post is skipped because it
            // lies inside the try.
            Log.e("HttpBiz", e.getMessage());
        }
    }

    /**
     * Follows the same rules as the images overload, but takes the coordinates as doubles. movie
     * and movie_pic are each sent only when TextUtils.isEmpty is false, which treats null and ""
     * alike.
     */
    public void addMoments(String content, String location, double latitude, double longitude, String movie, String movie_pic) {
        try {
            JSONObject json = new JSONObject();
            json.put("key", ConfigPrefs.getInstance().getCurrentTokenCode());
            json.put("content",content);
            if (!TextUtils.isEmpty(location)) {
                json.put("location",location);
            }
            if (latitude != 0) {
                json.put("latitude",latitude);
            }
            if (longitude != 0) {
                json.put("longitude",longitude);
            }
            if (!TextUtils.isEmpty(movie)) {
                json.put("movie",movie);
            }
            if (!TextUtils.isEmpty(movie_pic)) {
                json.put("movie_pic",movie_pic);
            }
            postJsonRun("Communication/Moments/AddMoments", json);
        }
        catch(JSONException e){
            Log.e("HttpBiz", e.getMessage());
        }
    }

    @Override
    public void onSuccess(String jsonString, int id) {
        if (null != listener) {
            listener.onSuccess();
        }
    }

    @Override
    public void onError(String message, int statusCode, int id) {
        if (null != listener) {
            listener.onError(message, statusCode);
        }
    }

    public interface AddMomentsCallback {
        void onSuccess();

        void onError(String message, int statusCode);
    }
}
