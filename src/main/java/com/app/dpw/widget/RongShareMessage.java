package com.app.dpw.widget;

import android.os.Parcel;

import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.MessageTag;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;

/**
 * Chat message sharing an item (the share type as text: "0" goods, "1" shop, "2" company, "3"
 * organisation, "4" news desk, "5" article), with its id, title, text, picture and the sender's id.
 */
@MessageTag(value = "app:share", flag = MessageTag.ISCOUNTED)
public class RongShareMessage extends MessageContent {

    public static final Creator CREATOR = new RongShareMessageCreator();

    private String shareType;
    private String shareId;
    private String title;
    private String content;
    private String imageUrl;
    private String sendId;

    private RongShareMessage() {
    }

    public RongShareMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, "UTF-8"));
            shareType = json.optString("shareType");
            shareId = json.optString("shareId");
            title = json.optString("title");
            content = json.optString("content");
            imageUrl = json.optString("imageUrl");
            sendId = json.optString("sendId");
        } catch (JSONException | UnsupportedEncodingException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public RongShareMessage(Parcel in) {
        shareType = in.readString();
        shareId = in.readString();
        title = in.readString();
        content = in.readString();
        imageUrl = in.readString();
        sendId = in.readString();
    }

    public static RongShareMessage obtain(String shareType, String shareId, String title, String content, String imageUrl, String sendId) {
        RongShareMessage message = new RongShareMessage();
        message.shareType = shareType;
        message.shareId = shareId;
        message.title = title;
        message.content = content;
        message.imageUrl = imageUrl;
        message.sendId = sendId;
        return message;
    }

    public String getShareType() {
        return shareType;
    }

    public String getShareId() {
        return shareId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getSendId() {
        return sendId;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.put("shareType", shareType);
            json.put("shareId", shareId);
            json.put("title", title);
            json.put("content", content);
            json.put("imageUrl", imageUrl);
            json.put("sendId", sendId);
            return json.toString().getBytes("UTF-8");
        } catch (JSONException | UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(shareType);
        dest.writeString(shareId);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(imageUrl);
        dest.writeString(sendId);
    }
}
