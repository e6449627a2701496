package com.app.dpw.city;

import static com.app.dpw.city.CityTestKit.click;
import static com.app.dpw.city.CityTestKit.next;
import static com.app.dpw.city.CityTestKit.opened;
import static com.app.dpw.city.CityTestKit.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ListView;

import com.app.backend.BackendStub;
import com.app.dpw.R;
import com.app.dpw.city.activity.CityShopComplainActivity;
import com.app.dpw.city.activity.CityShopComplainCompleteActivity;
import com.app.dpw.city.activity.CityShopComplainReasonActivity;
import com.app.dpw.city.activity.CityShopDetailActivity;
import com.app.testing.Replies;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** Complaining about a shop from its "more" menu, with a reason and a photo, to the done screen. */
@RunWith(RobolectricTestRunner.class)
public class CityComplainTest {
    private BackendStub backend;

    @Before
    public void setUp() {
        backend = BackendStub.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void aComplaintAboutAShopIsSentWithItsReason() throws Exception {
        backend.answer("Store/Store/complain", "\"\"");
        CityShopComplainReasonActivity reason = reasonScreen();

        type(reason, R.id.content_et, "Rude staff");
        click(reason, R.id.complete_tv);
        Replies.until(() -> backend.last("Store/Store/complain") != null);
        JSONObject sent = new JSONObject(backend.last("Store/Store/complain").body);
        assertEquals("31", sent.getString("id"));
        assertEquals("2", sent.getString("s_type"));
        assertEquals("1", sent.getString("type"));
        assertEquals("Rude staff", sent.getString("content"));
        Replies.settle();
        opened(reason, CityShopComplainCompleteActivity.class);
    }

    /** The shop's "more" menu, "complain", the first kind, then the reason screen. */
    private CityShopComplainReasonActivity reasonScreen() {
        CityShopDetailActivity shop = CityTestKit.shopPage(backend);
        click(shop, R.id.more_iv);
        ListView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.popup_list);
        shadowOf(menu).performItemClick(2);
        CityShopComplainActivity kinds = next(shop, CityShopComplainActivity.class);
        click(kinds, R.id.next_tv);
        return next(kinds, CityShopComplainReasonActivity.class);
    }

    @Test
    public void aPhotoTakenForTheComplaintIsUploadedAndSentWithIt() throws Exception {
        backend.answer("Store/Store/complain", "\"\"");
        backend.answer("Store/MyStore/uploadPhotos", "[{\"img\":\"c1.jpg\"}]");
        CityShopComplainReasonActivity reason = reasonScreen();
        click(reason, R.id.choice_layout);
        ShadowDialog.getLatestDialog().findViewById(R.id.take_phone).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(reason).getNextStartedActivityForResult();
        File photo = new File(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(reason).receiveResult(camera.intent, Activity.RESULT_OK, null);

        type(reason, R.id.content_et, "Dirty cups");
        click(reason, R.id.complete_tv);
        Replies.until(() -> backend.last("Store/Store/complain") != null);
        assertTrue(backend.last("Store/MyStore/uploadPhotos").body.contains("name=\"img[0]\""));
        JSONObject sent = new JSONObject(backend.last("Store/Store/complain").body);
        assertEquals("[\"c1.jpg\"]", sent.getJSONArray("img").toString());
    }
}
