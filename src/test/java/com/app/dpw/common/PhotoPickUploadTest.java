package com.app.dpw.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;

import com.app.backend.BackendStub;
import com.app.dpw.R;
import com.app.dpw.city.activity.CityApplyRefundActivity;
import com.app.dpw.session.ConfigPrefs;
import com.app.dpw.widget.release_moment.LocalAlbumActivity;
import com.app.dpw.widget.release_moment.LocalAlbumDetailActivity;
import com.app.testing.FreshPrefs;
import com.app.testing.Replies;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** C4: pick a photo from the local album for a refund and upload it. */
@RunWith(RobolectricTestRunner.class)
public class PhotoPickUploadTest {

    static File photo;

    /** The phone's photo library: one photo in the folder "Camera". */
    public static class MediaProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                switch (projection[i]) {
                    case MediaStore.Images.Media._ID: row[i] = 1L; break;
                    case MediaStore.Images.Media.BUCKET_DISPLAY_NAME: row[i] = "Camera"; break;
                    case MediaStore.Images.Media.ORIENTATION: row[i] = 0; break;
                    default: row[i] = photo.getAbsolutePath(); // the file path column
                }
            }
            cursor.addRow(row);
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

    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        FreshPrefs.reset();
        backend = BackendStub.start();
        ConfigPrefs.getInstance().setCurrentTokenCode("member-key");
        ConfigPrefs.getInstance().setCurrentTokenInfo("store-key");
        photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "beach.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void pickedAlbumPhotoIsUploadedAndItsIdKept() {
        backend.answer("Store/MyStore/uploadPhotos", "[{\"id\":\"77\"}]");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CityApplyRefundActivity.class);
        open.putExtra("extra:orderId", "5");
        CityApplyRefundActivity refund = Robolectric.buildActivity(CityApplyRefundActivity.class, open).setup().get();

        // the add tile opens the photo dialog, whose album entry opens the local album
        RecyclerView tiles = (RecyclerView) refund.findViewById(R.id.recycler_view);
        tiles.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_photo).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.local_phone).performClick();
        ShadowActivity.IntentForResult toAlbum = shadowOf(refund).getNextStartedActivityForResult();
        assertEquals(LocalAlbumActivity.class.getName(), toAlbum.intent.getComponent().getClassName());

        LocalAlbumActivity album = Robolectric.buildActivity(LocalAlbumActivity.class, toAlbum.intent).setup().get();
        ListView folders = (ListView) album.findViewById(R.id.local_album_list);
        Replies.until(() -> folders.getAdapter() != null && folders.getAdapter().getCount() == 1);
        shadowOf(folders).performItemClick(0);
        ShadowActivity.IntentForResult toFolder = shadowOf(album).getNextStartedActivityForResult();

        LocalAlbumDetailActivity folder = Robolectric.buildActivity(LocalAlbumDetailActivity.class, toFolder.intent).setup().get();
        GridView grid = (GridView) folder.findViewById(R.id.gridview);
        Replies.until(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 1 && grid.getChildCount() == 1);
        ((CheckBox) grid.getChildAt(0).findViewById(R.id.checkbox)).performClick();
        folder.findViewById(R.id.album_finish).performClick();
        assertTrue(folder.isFinishing());

        shadowOf(album).receiveResult(toFolder.intent, shadowOf(folder).getResultCode(), shadowOf(folder).getResultIntent());
        assertTrue(album.isFinishing());
        shadowOf(refund).receiveResult(toAlbum.intent, Activity.RESULT_OK, shadowOf(album).getResultIntent());
        Replies.until(() -> tiles.getAdapter().getItemCount() == 2 && backend.last("Store/MyStore/uploadPhotos") != null);
        Replies.settle();
        BackendStub.Request upload = backend.last("Store/MyStore/uploadPhotos");
        assertTrue(upload.body.contains("name=\"img[0]\""));
        assertEquals("member-key", upload.headers.get("TokenCode"));
        assertEquals("store-key", upload.headers.get("TokenInfo"));

        // the refund goes out with the uploaded photo's id
        refund.findViewById(R.id.submit_rela).performClick();
        Replies.until(() -> backend.last("Store/MemberOrder/drawbackApply") != null);
        assertTrue(backend.last("Store/MemberOrder/drawbackApply").body.contains("\"img\":[\"77\"]"));
    }
}
