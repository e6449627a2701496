/*
 * Parcelable creator that rebuilds TextEmoji objects from a Parcel and makes typed arrays for
 * them.
 */
package com.app.dpw.widget.moments;

import android.os.Parcel;
import android.os.Parcelable;

final class TextEmojiCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return fromParcel(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newTextEmojiArray(size);
    }

    public TextEmoji fromParcel(Parcel source) {
        // Fields are read as text, then name, then id. Whoever writes the parcel must use the same
        // order, or the values land in the wrong fields.
        String text = source.readString();
        String name = source.readString();
        int id = source.readInt();

        return new TextEmoji(text, name, id);
    }

    public TextEmoji[] newTextEmojiArray(int size) {
        return new TextEmoji[size];
    }
}
