package com.app.contacts.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ListView;

import com.app.backend.BackendStub;
import com.app.dpw.R;
import com.app.dpw.session.ConfigPrefs;
import com.app.testing.Replies;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import java.time.Duration;

/**
 * Brings a test to the app's screens the way a user gets there: a member signed in earlier (state
 * stored as the sign-in screen stores it), the launcher started, the main screen followed.
 */
abstract class AppStart {

    BackendStub backend;

    @Before
    public void startBackend() {
        backend = BackendStub.start();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Stores a signed-in member, starts the launcher and follows it to the main screen. */
    static MainActivity signedIn() {
        ConfigPrefs prefs = ConfigPrefs.getInstance();
        prefs.setFirstLogin(false);
        prefs.setCurrentTokenCode("token-code");
        prefs.setCurrentTokenInfo("token-info");
        prefs.setUserId("100");
        prefs.setUserInfo("{\"member_id\":\"100\",\"name\":\"Wang\",\"nickname\":\"wang\",\"avatar\":\"\","
                + "\"member_name\":\"13800000000\"}");
        prefs.setRongToken("chat-token");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return follow(splash, MainActivity.class);
    }

    /** Signed in, then the main screen's search bar opens the contacts screen. */
    static CommunicationContactsActivity contacts() {
        MainActivity main = signedIn();
        main.findViewById(R.id.searchbar_rl).performClick();
        return follow(main, CommunicationContactsActivity.class);
    }

    /** Contacts, my groups, the only group listed, its chat, then the chat's group settings. */
    static GroupSettingActivity groupSettings() {
        CommunicationContactsActivity contacts = contacts();
        contacts.findViewById(R.id.layout_my_group).performClick();
        CommunicationMyGroupActivity groups = follow(contacts, CommunicationMyGroupActivity.class);
        ListView list = (ListView) groups.findViewById(R.id.list_view);
        Replies.until(() -> list.getCount() == 1);
        list.performItemClick(list.getChildAt(0), 0, 0);
        ConversationActivity chat = Robolectric.buildActivity(ConversationActivity.class,
                shadowOf(groups).getNextStartedActivity()).setup().get();
        chat.findViewById(R.id.person_iv).performClick();
        return follow(chat, GroupSettingActivity.class);
    }

    /**
     * Answers the open photo-source dialog with "album": the phone's album gives a small picture,
     * and its crop answers with the crop file's plain path (which an image view decodes itself).
     */
    static void pickAndCropPhoto(Activity screen) throws Exception {
        ShadowDialog.getLatestDialog().findViewById(R.id.local_phone).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        writePng(picked);
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ShadowActivity.IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
        String cropped = ((Uri) crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath();
        writePng(new File(cropped));
        shadowOf(screen).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse(cropped)));
    }

    static void writePng(File file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(36, 36, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Starts the screen that from started last, checking it is the expected one. */
    static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }
}
