package com.app.dpw.widget;

import android.os.Parcel;

import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.MessageTag;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;

/**
 * Chat message recommending a person: card type ("0" a friend's card, "1" the user's own), the
 * person's id, name and avatar, the text shown in summaries, and the id of the user who sent it.
 */
@MessageTag(value = "app:namecard", flag = MessageTag.ISCOUNTED)
public class RongNameCardMessage extends MessageContent {

    public static final Creator CREATOR = new RongNameCardMessageCreator();

    private String type;
    private String personId;
    private String personName;
    private String detail;
    private String head;
    private String sendId;

    private RongNameCardMessage() {
    }

    public RongNameCardMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, "UTF-8"));
            type = json.optString("type");
            personId = json.optString("personId");
            personName = json.optString("personName");
            detail = json.optString("detail");
            head = json.optString("head");
            sendId = json.optString("sendId");
        } catch (JSONException | UnsupportedEncodingException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public RongNameCardMessage(Parcel in) {
        type = in.readString();
        personId = in.readString();
        personName = in.readString();
        detail = in.readString();
        head = in.readString();
        sendId = in.readString();
    }

    public static RongNameCardMessage obtain(String type, String personId, String personName, String detail, String head, String sendId) {
        RongNameCardMessage message = new RongNameCardMessage();
        message.type = type;
        message.personId = personId;
        message.personName = personName;
        message.detail = detail;
        message.head = head;
        message.sendId = sendId;
        return message;
    }

    public String getType() {
        return type;
    }

    public String getPersonId() {
        return personId;
    }

    public String getPersonName() {
        return personName;
    }

    public String getDetail() {
        return detail;
    }

    public String getHead() {
        return head;
    }

    public String getSendId() {
        return sendId;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.put("type", type);
            json.put("personId", personId);
            json.put("personName", personName);
            json.put("detail", detail);
            json.put("head", head);
            json.put("sendId", sendId);
            return json.toString().getBytes("UTF-8");
        } catch (JSONException | UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(personId);
        dest.writeString(personName);
        dest.writeString(detail);
        dest.writeString(head);
        dest.writeString(sendId);
    }
}
