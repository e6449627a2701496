// Stand-in for the RongCloud chat SDK's contact notification (io.rong.message.
// ContactNotificationMessage), which is not served: a system notice about a friend request, from
// one user to another, with an operation and a message text.
package io.rong.message;

import android.os.Parcel;

import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.MessageTag;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "RC:ContactNtf", flag = MessageTag.ISPERSISTED)
public class ContactNotificationMessage extends MessageContent {
    public static final String CONTACT_OPERATION_REQUEST = "Request";
    public static final String CONTACT_OPERATION_ACCEPT_RESPONSE = "AcceptResponse";
    public static final String CONTACT_OPERATION_REJECT_RESPONSE = "RejectResponse";

    private String operation;
    private String sourceUserId;
    private String targetUserId;
    private String message;

    private ContactNotificationMessage() {
    }

    public static ContactNotificationMessage obtain(String operation, String sourceUserId, String targetUserId, String message) {
        ContactNotificationMessage content = new ContactNotificationMessage();
        content.operation = operation;
        content.sourceUserId = sourceUserId;
        content.targetUserId = targetUserId;
        content.message = message;
        return content;
    }

    public String getOperation() {
        return operation;
    }

    public String getSourceUserId() {
        return sourceUserId;
    }

    public String getTargetUserId() {
        return targetUserId;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.put("operation", operation);
            json.put("sourceUserId", sourceUserId);
            json.put("targetUserId", targetUserId);
            json.put("message", message);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(operation);
        dest.writeString(sourceUserId);
        dest.writeString(targetUserId);
        dest.writeString(message);
    }

    public static final Creator<ContactNotificationMessage> CREATOR = new Creator<ContactNotificationMessage>() {
        @Override
        public ContactNotificationMessage createFromParcel(Parcel in) {
            return obtain(in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public ContactNotificationMessage[] newArray(int size) {
            return new ContactNotificationMessage[size];
        }
    };
}
