package com.app.dpw.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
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
import com.app.testing.PhoneAlbum;
import com.app.testing.Replies;

import org.json.JSONObject;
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


/** Pick a photo from the local album for a refund and upload it. */
@RunWith(RobolectricTestRunner.class)
public class PhotoPickUploadTest {

    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        FreshPrefs.reset();
        backend = BackendStub.start();
        ConfigPrefs.getInstance().setCurrentTokenCode("member-key");
        ConfigPrefs.getInstance().setCurrentTokenInfo("store-key");
        PhoneAlbum.install("beach.png", 1);
    }

    @After
    public void tearDown() {
        Replies.settle();   // the refund's reply is handled here, not in the next test
        backend.stop();
    }

    /** The camera writes temp.jpg, the crop is started on it, and the cropped photo goes up. */
    @Test
    public void cameraPhotoIsCroppedThenUploaded() throws Exception {
        backend.answer("Store/MyStore/uploadPhotos", "[{\"id\":\"78\"}]");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CityApplyRefundActivity.class);
        open.putExtra("extra:orderId", "5");
        CityApplyRefundActivity refund = Robolectric.buildActivity(CityApplyRefundActivity.class, open).setup().get();
        RecyclerView tiles = (RecyclerView) refund.findViewById(R.id.recycler_view);
        tiles.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_photo).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.take_phone).performClick();

        ShadowActivity.IntentForResult camera = shadowOf(refund).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        File photo = new File(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(refund).receiveResult(camera.intent, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult crop = shadowOf(refund).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        assertEquals(Uri.fromFile(photo), crop.intent.getData());

        shadowOf(refund).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        Replies.until(() -> tiles.getAdapter().getItemCount() == 2 && backend.last("Store/MyStore/uploadPhotos") != null);
        Replies.settle();
        assertTrue(backend.last("Store/MyStore/uploadPhotos").body.contains("name=\"img[0]\""));
        refund.findViewById(R.id.submit_rela).performClick();
        Replies.until(() -> backend.last("Store/MemberOrder/drawbackApply") != null);
        // one photo, one id
        assertEquals("[\"78\"]", new JSONObject(backend.last("Store/MemberOrder/drawbackApply").body).getJSONArray("img").toString());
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

    /** The single-choice boxes shown again with new labels hold only the new ones. */
    @Test
    public void singleSelectBoxesShowNewItemsOnASecondSetData() {
        SingleSelectCheckBoxs boxes = new SingleSelectCheckBoxs(RuntimeEnvironment.getApplication(), null);
        java.util.Map<Integer, String> items = new java.util.HashMap<Integer, String>();
        items.put(0, "Small");
        items.put(1, "Large");
        boxes.setData(items);
        items.clear();
        items.put(0, "Medium");
        boxes.setData(items);
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<android.view.View>();
        boxes.findViewsWithText(found, "Small", android.view.View.FIND_VIEWS_WITH_TEXT);
        assertTrue(found.isEmpty());
        boxes.findViewsWithText(found, "Medium", android.view.View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
    }
}
