package com.app.dpw.widget;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.backend.BackendStub;
import com.app.contacts.activity.CommunicationMomentsActivity;
import com.app.contacts.activity.CommunicationReleaseMomentsActivity;
import com.app.contacts.activity.MainActivity;
import com.app.dpw.R;
import com.app.dpw.widget.release_moment.LocalAlbumActivity;
import com.app.dpw.widget.release_moment.LocalAlbumDetailActivity;
import com.app.testing.FreshPrefs;
import com.app.testing.PhoneAlbum;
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;


/**
 * Pictures for a new moment from the local album: at most nine, previewed in
 * the album's pager, and handed back to the post screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MomentPhotosTest {

    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        FreshPrefs.reset();
        backend = BackendStub.start();
        PhoneAlbum.install("moment.png", 10);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Uploads answered with nine photo ids; from the moments screen, the post screen for a new moment. */
    private CommunicationReleaseMomentsActivity openPostScreen() {
        StringBuilder ids = new StringBuilder("[");
        for (int i = 1; i <= 9; i++) {
            ids.append(i > 1 ? "," : "").append("{\"id\":\"p").append(i).append("\"}");
        }
        backend.answer("Store/MyStore/uploadPhotos", ids.append("]").toString());
        MainActivity main = SignedIn.main();
        ((GridView) main.findViewById(R.id.grid_view)).performItemClick(null, 3, 3);
        CommunicationMomentsActivity moments = Robolectric.buildActivity(CommunicationMomentsActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        moments.findViewById(R.id.img_right).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.local_phone).performClick();
        return Robolectric.buildActivity(CommunicationReleaseMomentsActivity.class,
                shadowOf(moments).getNextStartedActivity()).setup().get();
    }

    @Test
    public void atMostNinePicturesArePickedPreviewedAndHandedToThePost() {
        CommunicationReleaseMomentsActivity post = openPostScreen();

        // The add tile, then "album" in the picture dialog.
        GridView tiles = (GridView) post.findViewById(R.id.photo_gv);
        tiles.performItemClick(null, 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.local_phone).performClick();
        ShadowActivity.IntentForResult toAlbum = shadowOf(post).getNextStartedActivityForResult();
        assertEquals(LocalAlbumActivity.class.getName(), toAlbum.intent.getComponent().getClassName());
        assertEquals(9, toAlbum.intent.getIntExtra("extra:photo_size", 0));
        LocalAlbumActivity album = Robolectric.buildActivity(LocalAlbumActivity.class, toAlbum.intent).setup().get();
        ListView folders = (ListView) album.findViewById(R.id.local_album_list);
        Replies.until(() -> folders.getAdapter() != null && folders.getAdapter().getCount() == 1);
        shadowOf(folders).performItemClick(0);
        ShadowActivity.IntentForResult toFolder = shadowOf(album).getNextStartedActivityForResult();
        LocalAlbumDetailActivity folder = Robolectric.buildActivity(LocalAlbumDetailActivity.class, toFolder.intent).setup().get();
        GridView grid = (GridView) folder.findViewById(R.id.gridview);
        Replies.until(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 10);

        // Nine are taken; the tenth is refused.
        for (int i = 0; i < 10; i++) {
            ((CheckBox) grid.getAdapter().getView(i, null, grid).findViewById(R.id.checkbox)).performClick();
        }
        assertEquals("最多选择9张图片", ShadowToast.getTextOfLatestToast());
        TextView finish = (TextView) folder.findViewById(R.id.album_finish);
        assertEquals("完成(9/9)", finish.getText().toString());
        assertFalse(((CheckBox) grid.getAdapter().getView(9, null, grid).findViewById(R.id.checkbox)).isChecked());

        // A tap on a picture previews it full screen with its place and pick state; back returns to the grid.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.imageView).performClick();
        assertEquals(View.VISIBLE, folder.findViewById(R.id.pagerview).getVisibility());
        assertEquals("1/10", ((TextView) folder.findViewById(R.id.header_bar_photo_count)).getText().toString());
        assertTrue(((CheckBox) folder.findViewById(R.id.pagerview).findViewById(R.id.checkbox)).isChecked());
        folder.onBackPressed();
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertFalse(folder.isFinishing());

        // Done: the nine are uploaded and shown on the post screen, whose add tile goes.
        finish.performClick();
        shadowOf(album).receiveResult(toFolder.intent, shadowOf(folder).getResultCode(), shadowOf(folder).getResultIntent());
        assertTrue(album.isFinishing());
        shadowOf(post).receiveResult(toAlbum.intent, Activity.RESULT_OK, shadowOf(album).getResultIntent());
        Replies.until(() -> tiles.getAdapter().getCount() == 9);
        assertEquals(9, backend.last("Store/MyStore/uploadPhotos").body.split("name=\"m_pic").length - 1);
        assertTrue(post.findViewById(R.id.txt_right).isEnabled());
    }

    @Test
    public void picturesHandedToThePostLeaveThePhoneOriginalsUntouched() throws Exception {
        File original = new File(RuntimeEnvironment.getApplication().getCacheDir(), "moment.png");
        byte[] before = Files.readAllBytes(original.toPath());
        CommunicationReleaseMomentsActivity post = openPostScreen();
        ((GridView) post.findViewById(R.id.photo_gv)).performItemClick(null, 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.local_phone).performClick();
        PhoneAlbum.pickAll(post);

        Replies.until(() -> backend.last("Store/MyStore/uploadPhotos") != null);
        // The phone's own picture is the same file as before; only copies are scaled and uploaded.
        assertArrayEquals(before, Files.readAllBytes(original.toPath()));
    }
}
