package com.app.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;

import com.app.dpw.R;
import com.app.dpw.widget.release_moment.LocalAlbumActivity;
import com.app.dpw.widget.release_moment.LocalAlbumDetailActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

/** The phone's photo library for tests: a number of photos in the folder "Camera", all one picture file. */
public class PhoneAlbum extends ContentProvider {

    private static File photo;
    private static int count;

    /** Writes a small picture under the given name and lists it the given number of times in the library. */
    public static File install(String name, int photos) throws Exception {
        photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        count = photos;
        Robolectric.setupContentProvider(PhoneAlbum.class, MediaStore.AUTHORITY);
        return photo;
    }

    /**
     * Goes through the phone's album that the screen has just opened for a result: its one folder,
     * every photo in it ticked, done; hands both results back up to the screen.
     */
    public static void pickAll(Activity screen) {
        ShadowActivity.IntentForResult toPhone = shadowOf(screen).getNextStartedActivityForResult();
        LocalAlbumActivity phone = Robolectric.buildActivity(LocalAlbumActivity.class, toPhone.intent).setup().get();
        ListView folders = (ListView) phone.findViewById(R.id.local_album_list);
        Replies.until(() -> folders.getAdapter() != null && folders.getAdapter().getCount() == 1);
        shadowOf(folders).performItemClick(0);
        ShadowActivity.IntentForResult toFolder = shadowOf(phone).getNextStartedActivityForResult();
        LocalAlbumDetailActivity folder = Robolectric.buildActivity(LocalAlbumDetailActivity.class, toFolder.intent).setup().get();
        GridView photos = (GridView) folder.findViewById(R.id.gridview);
        Replies.until(() -> photos.getAdapter() != null && photos.getAdapter().getCount() == count);
        for (int i = 0; i < count; i++) {
            ((CheckBox) photos.getAdapter().getView(i, null, photos).findViewById(R.id.checkbox)).performClick();
        }
        folder.findViewById(R.id.album_finish).performClick();
        shadowOf(phone).receiveResult(toFolder.intent, shadowOf(folder).getResultCode(), shadowOf(folder).getResultIntent());
        shadowOf(screen).receiveResult(toPhone.intent, shadowOf(phone).getResultCode(), shadowOf(phone).getResultIntent());
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        MatrixCursor cursor = new MatrixCursor(projection);
        for (long id = 1; id <= count; id++) {
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                switch (projection[i]) {
                    case MediaStore.Images.Media._ID: row[i] = id; break;
                    case MediaStore.Images.Media.BUCKET_DISPLAY_NAME: row[i] = "Camera"; break;
                    case MediaStore.Images.Media.ORIENTATION: row[i] = 0; break;
                    default: row[i] = photo.getAbsolutePath(); // the file path column
                }
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
        return ParcelFileDescriptor.open(photo, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        return "image/png";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
