package com.app.dpw.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.CallLog;
import android.provider.ContactsContract;

import com.app.backend.BackendStub;
import com.app.contacts.activity.MainActivity;
import com.app.dpw.bean.Dfine;
import com.app.dpw.session.ConfigPrefs;
import com.app.testing.FreshPrefs;
import com.app.testing.Replies;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The sync service reads the phone's contacts and call log; the phone book goes up from them. */
@RunWith(RobolectricTestRunner.class)
public class ContacterSyncServiceTest {

    /** The phone's address book and call log: one contact who also called once. */
    public static class PhoneProvider extends ContentProvider {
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
                    case ContactsContract.CommonDataKinds.Phone.CONTACT_ID: row[i] = 5L; break;
                    case ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME: row[i] = "张三"; break;
                    case CallLog.Calls.CACHED_NAME: row[i] = "张三"; break;
                    case CallLog.Calls.DATE: row[i] = 1_700_000_000_000L; break;
                    case CallLog.Calls.DURATION: row[i] = 65L; break;
                    case CallLog.Calls.TYPE: row[i] = CallLog.Calls.MISSED_TYPE; break;
                    default: row[i] = "138 0000 0000"; // the number columns
                }
            }
            cursor.addRow(row);
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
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
    public void setUp() {
        FreshPrefs.reset();
        backend = BackendStub.start();
        Robolectric.setupContentProvider(PhoneProvider.class, ContactsContract.AUTHORITY);
        Robolectric.setupContentProvider(PhoneProvider.class, CallLog.AUTHORITY);
        ConfigPrefs.getInstance().setCurrentTokenCode("member-key");
        ConfigPrefs.getInstance().setCurrentTokenInfo("store-key");
        ConfigPrefs.getInstance().setContactToNet("0");
        Dfine.contacts.clear();
        Dfine.callLogs.clear();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void mainScreenStartsTheSyncAndUploadsTheSyncedPhoneBook() throws Exception {
        backend.answer("Communication/PhoneBook/addPhoneBook", "{}");
        Robolectric.buildActivity(MainActivity.class).setup();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(ContacterSyncService.class.getName(), started.getComponent().getClassName());

        Robolectric.buildService(ContacterSyncService.class, started).create();
        // The service retries on the main looper until its sync thread is up: let the clock run.
        Replies.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return Dfine.contacts.size() == 1 && Dfine.callLogs.size() == 1;
        });
        assertEquals("zs", Dfine.contacts.get(0).getLastNamePy());
        assertEquals("97", Dfine.contacts.get(0).getLastNameToNumber());
        assertEquals("13800000000", Dfine.contacts.get(0).getPhoneNum());
        assertEquals(CallLog.Calls.MISSED_TYPE, Dfine.callLogs.get(0).getCallType());

        // The main screen that started the sync uploads what it read.
        Replies.until(() -> "1".equals(ConfigPrefs.getInstance().getContactToNet()));
        JSONObject item = new JSONObject(backend.last("Communication/PhoneBook/addPhoneBook").body)
                .getJSONArray("phone_list").getJSONObject(0);
        assertEquals("张三", item.getString("name"));
        assertEquals("13800000000", item.getString("phone"));

        // Uploaded once: the next start of the main screen sends nothing.
        int sent = backend.requests().size();
        Robolectric.buildActivity(MainActivity.class).setup();
        Replies.settle();
        for (BackendStub.Request request : backend.requests().subList(sent, backend.requests().size())) {
            assertNotEquals("Communication/PhoneBook/addPhoneBook", request.path);
        }
    }
}
