// Stand-in for the RongCloud chat SDK's location message (io.rong.message.LocationMessage), which
// is not served: a point (latitude, longitude), its place name and a map picture address.
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.MessageTag;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "RC:LBSMsg", flag = MessageTag.ISCOUNTED)
public class LocationMessage extends MessageContent {
    private double lat;
    private double lng;
    private String poi;
    private Uri imgUri;

    private LocationMessage() {
    }

    public static LocationMessage obtain(double lat, double lng, String poi, Uri imgUri) {
        LocationMessage message = new LocationMessage();
        message.lat = lat;
        message.lng = lng;
        message.poi = poi;
        message.imgUri = imgUri;
        return message;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getPoi() {
        return poi;
    }

    public Uri getImgUri() {
        return imgUri;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.put("latitude", lat);
            json.put("longitude", lng);
            json.put("poi", poi);
            json.put("content", imgUri == null ? "" : imgUri.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(lat);
        dest.writeDouble(lng);
        dest.writeString(poi);
        dest.writeString(imgUri == null ? null : imgUri.toString());
    }

    public static final Creator<LocationMessage> CREATOR = new Creator<LocationMessage>() {
        @Override
        public LocationMessage createFromParcel(Parcel in) {
            LocationMessage message = new LocationMessage();
            message.lat = in.readDouble();
            message.lng = in.readDouble();
            message.poi = in.readString();
            String uri = in.readString();
            message.imgUri = uri == null ? null : Uri.parse(uri);
            return message;
        }

        @Override
        public LocationMessage[] newArray(int size) {
            return new LocationMessage[size];
        }
    };
}
