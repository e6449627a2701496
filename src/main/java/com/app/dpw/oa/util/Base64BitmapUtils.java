/*
 * Converts between Bitmaps and Base64 text. Encoding compresses the bitmap to PNG and
 * Base64-encodes the bytes, and decoding reverses the two steps. Both methods return null instead
 * of throwing when a NullPointerException or OutOfMemoryError occurs, so callers must check the
 * result.
 */
package com.app.dpw.oa.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

public class Base64BitmapUtils {

    public static String encodeBitmapToBase64(Bitmap bitmap) {
        String result = null;
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            //压缩为PNG后转换成Base64
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] bitmapBytes = baos.toByteArray();
            result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
        } catch (NullPointerException | OutOfMemoryError e) {
        }
        return result;
    }


    public static Bitmap decodeBase64ToBitmap(String base64Info) {
        Bitmap bitmap = null;
        try {
            byte[] bytes = Base64.decode(base64Info, Base64.DEFAULT);
            // decodeByteArray itself returns null when the bytes are not a decodable image.
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (NullPointerException e) {
            e.getMessage();
        } catch (OutOfMemoryError outOfMemoryError) {
        }
        return bitmap;
    }

}
