package com.app.dpw.widget.moments;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A piece of a comment: text, or an emoji by name and drawable id.
 */
public class TextEmoji implements Parcelable {

    public String text;
    public String name;
    public int id;

    public TextEmoji(String text, String name, int id) {
        this.text = text;
        this.name = name;
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Written in the order TextEmojiCreator reads: text, name, then id. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeString(name);
        dest.writeInt(id);
    }

    public static final Creator<TextEmoji> CREATOR = new TextEmojiCreator();
}
