package com.app.dpw.widget;

import android.os.Parcel;

import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.MessageTag;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;

/**
 * Chat message carrying a recorded video: the sender's and target's ids, the uploaded thumbnail and
 * the uploaded video address.
 */
@MessageTag(value = "app:video", flag = MessageTag.ISCOUNTED)
public class RongVideoMessage extends MessageContent {

    public static final Creator<RongVideoMessage> CREATOR = new Creator<RongVideoMessage>() {
        @Override
        public RongVideoMessage createFromParcel(Parcel in) {
            return new RongVideoMessage(in);
        }

        @Override
        public RongVideoMessage[] newArray(int size) {
            return new RongVideoMessage[size];
        }
    };

    private String fromId;
    private String targetId;
    private String thumbUrl;
    private String videoUrl;

    private RongVideoMessage() {
    }

    public RongVideoMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, "UTF-8"));
            fromId = json.optString("fromId");
            targetId = json.optString("targetId");
            thumbUrl = json.optString("thumbUrl");
            videoUrl = json.optString("videoUrl");
        } catch (JSONException | UnsupportedEncodingException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public RongVideoMessage(Parcel in) {
        fromId = in.readString();
        targetId = in.readString();
        thumbUrl = in.readString();
        videoUrl = in.readString();
    }

    public static RongVideoMessage obtain(String fromId, String targetId, String thumbUrl, String videoUrl) {
        RongVideoMessage message = new RongVideoMessage();
        message.fromId = fromId;
        message.targetId = targetId;
        message.thumbUrl = thumbUrl;
        message.videoUrl = videoUrl;
        return message;
    }

    public String getFromId() {
        return fromId;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.put("fromId", fromId);
            json.put("targetId", targetId);
            json.put("thumbUrl", thumbUrl);
            json.put("videoUrl", videoUrl);
            return json.toString().getBytes("UTF-8");
        } catch (JSONException | UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fromId);
        dest.writeString(targetId);
        dest.writeString(thumbUrl);
        dest.writeString(videoUrl);
    }
}
