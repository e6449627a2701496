// Stand-in for the RongCloud chat SDK's image message (io.rong.message.ImageMessage), which is not
// served: a picture given by its thumbnail, local file and (once uploaded) remote address.
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.MessageTag;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "RC:ImgMsg", flag = MessageTag.ISCOUNTED)
public class ImageMessage extends MessageContent {
    private Uri thumUri;
    private Uri localUri;
    private Uri remoteUri;
    private boolean full;

    private ImageMessage() {
    }

    public static ImageMessage obtain(Uri thumUri, Uri localUri, boolean isFull) {
        ImageMessage message = new ImageMessage();
        message.thumUri = thumUri;
        message.localUri = localUri;
        message.full = isFull;
        return message;
    }

    public Uri getThumUri() {
        return thumUri;
    }

    public Uri getLocalUri() {
        return localUri;
    }

    public Uri getRemoteUri() {
        return remoteUri;
    }

    public void setRemoteUri(Uri remoteUri) {
        this.remoteUri = remoteUri;
    }

    public boolean isFull() {
        return full;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.put("imageUri", remoteUri != null ? remoteUri.toString() : localUri == null ? "" : localUri.toString());
            json.put("thumbUri", thumUri == null ? "" : thumUri.toString());
            json.put("full", full);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(thumUri == null ? null : thumUri.toString());
        dest.writeString(localUri == null ? null : localUri.toString());
        dest.writeString(remoteUri == null ? null : remoteUri.toString());
        dest.writeInt(full ? 1 : 0);
    }

    private static Uri uri(String s) {
        return s == null ? null : Uri.parse(s);
    }

    public static final Creator<ImageMessage> CREATOR = new Creator<ImageMessage>() {
        @Override
        public ImageMessage createFromParcel(Parcel in) {
            ImageMessage message = new ImageMessage();
            message.thumUri = uri(in.readString());
            message.localUri = uri(in.readString());
            message.remoteUri = uri(in.readString());
            message.full = in.readInt() == 1;
            return message;
        }

        @Override
        public ImageMessage[] newArray(int size) {
            return new ImageMessage[size];
        }
    };
}
