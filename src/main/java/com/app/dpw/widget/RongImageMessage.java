package com.app.dpw.widget;

import android.os.Parcel;

import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.MessageTag;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;

/**
 * Chat message carrying a picture by its address (the image name), drawn by ImageMessageProvider.
 */
@MessageTag(value = "app:image", flag = MessageTag.ISCOUNTED)
public class RongImageMessage extends MessageContent {

    public static final Creator CREATOR = new RongImageMessageCreator();

    private String imageName;

    public RongImageMessage(byte[] data) {
        try {
            imageName = new JSONObject(new String(data, "UTF-8")).optString("imageName");
        } catch (JSONException | UnsupportedEncodingException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public RongImageMessage(Parcel in) {
        imageName = in.readString();
    }

    public String getImageName() {
        return imageName;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.put("imageName", imageName);
            return json.toString().getBytes("UTF-8");
        } catch (JSONException | UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imageName);
    }
}
