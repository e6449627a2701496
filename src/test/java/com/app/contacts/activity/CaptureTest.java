package com.app.contacts.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.app.dpw.R;
import com.app.dpw.zxing.camera.CameraManager;
import com.app.testing.Replies;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Contacts 20: scanning a member's QR code from the chat tab's "more" menu. */
@RunWith(RobolectricTestRunner.class)
public class CaptureTest extends AppStart {

    @Test
    public void scannedMemberCodeOpensFriendProfile() throws Exception {
        backend.answer("Communication/Friends/friendRelation", "{\"is_friend\":\"1\"}");
        MainActivity main = AppStart.signedIn();
        // The phone has a camera.
        shadowOf(main.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        main.findViewById(R.id.more_iv).performClick();
        PopupWindow popup = shadowOf(main.getApplication()).getLatestPopupWindow();
        ListView items = (ListView) popup.getContentView().findViewById(R.id.popup_list);
        items.performItemClick(null, 2, 2);
        CaptureActivity capture = AppStart.follow(main, CaptureActivity.class);

        // The preview surface comes up, then the camera sees the member's code.
        SurfaceView preview = (SurfaceView) capture.findViewById(R.id.preview_view);
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
        CameraManager.get().handIn(qrCode("http://apps.portal.example/member/55"));

        Replies.until(() -> shadowOf(capture).peekNextStartedActivity() != null);
        Intent next = shadowOf(capture).getNextStartedActivity();
        assertEquals(RongPersonDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("55", next.getStringExtra("extra:member_id"));
        assertEquals("55", new org.json.JSONObject(backend.last("Communication/Friends/friendRelation").body)
                .optString("member_id"));
    }

    private static Bitmap qrCode(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        Bitmap bitmap = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return bitmap;
    }
}
