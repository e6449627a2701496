package com.app.dpw.shop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.TextView;

import com.app.contacts.activity.MainActivity;
import com.app.dpw.R;
import com.app.dpw.session.ConfigPrefs;
import com.app.testing.Replies;

import java.io.File;
import java.io.FileOutputStream;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Shared steps of the shop and mine tests: a signed-in member as the app keeps one, the main screen
 * with its mine tab, and following the screen a click starts.
 */
public final class ShopTesting {

    private ShopTesting() {
    }

    /** Signs a member in the way LoginActivity leaves the preferences. */
    public static void signIn() {
        ConfigPrefs.getInstance().setCurrentTokenCode("token-code-1");
        ConfigPrefs.getInstance().setCurrentTokenInfo("token-info-1");
        ConfigPrefs.getInstance().setUserId("1001");
    }

    /** The main screen, on its mine tab. */
    public static MainActivity mineTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_mine).performClick();
        return main;
    }

    /** Clicks the view with id on from and starts the screen that click asked for. */
    public static <T extends Activity> T follow(Activity from, int id, Class<T> expected) {
        from.findViewById(id).performClick();
        return start(from, expected);
    }

    /** Starts the screen from last asked for, which must be of class expected. */
    public static <T extends Activity> T start(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !expected.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + next);
        }
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** Picks a picture from the album and hands back its crop, as the photo dialog leads. */
    public static void pickPicture(Activity screen, int slot) throws Exception {
        screen.findViewById(slot).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.local_phone).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(36, 36, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ShadowActivity.IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
        // A resource Uri: ImageView.setImageURI cannot open a file on this JVM host.
        Uri cropped = Uri.parse("android.resource://com.app.dpw/" + R.drawable.back_btn);
        shadowOf(screen).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().setData(cropped));
        Replies.settle();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
