package com.app.dpw.widget;

import android.os.Parcel;

import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.MessageTag;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;

/**
 * Chat message announcing a red packet: the packet id, the sender's member id, the amount, the wish
 * text (shown as the detail) and the sender's avatar.
 */
@MessageTag(value = "app:redpacket", flag = MessageTag.ISCOUNTED)
public class RongRedPacketMessage extends MessageContent {

    public static final Creator CREATOR = new RongRedPacketMessageCreator();

    private String redid;
    private String memberId;
    private String amount;
    private String detail;
    private String head;

    private RongRedPacketMessage() {
    }

    public RongRedPacketMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, "UTF-8"));
            redid = json.optString("redid");
            memberId = json.optString("memberId");
            amount = json.optString("amount");
            detail = json.optString("detail");
            head = json.optString("head");
        } catch (JSONException | UnsupportedEncodingException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public RongRedPacketMessage(Parcel in) {
        redid = in.readString();
        memberId = in.readString();
        amount = in.readString();
        detail = in.readString();
        head = in.readString();
    }

    public static RongRedPacketMessage obtain(String redid, String memberId, String amount, String detail, String head) {
        RongRedPacketMessage message = new RongRedPacketMessage();
        message.redid = redid;
        message.memberId = memberId;
        message.amount = amount;
        message.detail = detail;
        message.head = head;
        return message;
    }

    public String getRedid() {
        return redid;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getAmount() {
        return amount;
    }

    public String getDetail() {
        return detail;
    }

    public String getHead() {
        return head;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.put("redid", redid);
            json.put("memberId", memberId);
            json.put("amount", amount);
            json.put("detail", detail);
            json.put("head", head);
            return json.toString().getBytes("UTF-8");
        } catch (JSONException | UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(redid);
        dest.writeString(memberId);
        dest.writeString(amount);
        dest.writeString(detail);
        dest.writeString(head);
    }
}
