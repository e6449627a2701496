package com.app.contacts.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.CallLog;
import android.widget.ListView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.bean.Dfine;
import com.app.dpw.service.ContacterSyncService;
import com.app.testing.Replies;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;

/**
 * Contacts 22: a call from the phone's call log, picked on the phone tab, shows its detail; tapping
 * the number places a callback call through the backend and shows the calling screen.
 */
@RunWith(RobolectricTestRunner.class)
public class CallLogDetailTest extends AppStart {

    /** The phone's call log: one missed call from a long number. */
    public static class CallLogProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"8613800138000", "Zhang", 1_700_000_000_000L, 65L, CallLog.Calls.MISSED_TYPE});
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

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(CallLogProvider.class, CallLog.AUTHORITY);
        Dfine.callLogs.clear();
    }

    @Test
    public void callLogEntryShowsItsDetailAndCallsBack() throws Exception {
        backend.answer("Communication/Voip/index", "{}");
        MainActivity main = AppStart.signedIn();
        Intent sync = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(ContacterSyncService.class.getName(), sync.getComponent().getClassName());
        ServiceController<ContacterSyncService> syncService = Robolectric.buildService(ContacterSyncService.class, sync).create();
        // The service retries on the main looper until its sync thread is up: let the clock run.
        Replies.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return Dfine.callLogs.size() == 1;
        });

        main.findViewById(R.id.main_tab_phone).performClick();
        ListView log = (ListView) main.findViewById(R.id.phone_list);
        Replies.until(() -> log.getAdapter().getCount() == 1);
        log.performItemClick(log.getAdapter().getView(0, null, log), 0, 0);

        PhoneCallLogDetailActivity detail = AppStart.follow(main, PhoneCallLogDetailActivity.class);
        assertEquals("Zhang", ((TextView) detail.findViewById(R.id.name_tv)).getText().toString());
        TextView number = (TextView) detail.findViewById(R.id.num_tv);
        assertEquals("86138001380", number.getText().toString());
        String when = ((TextView) detail.findViewById(R.id.call_time_tv)).getText().toString();
        assertTrue(when, when.endsWith(detail.getString(R.string.phone_calllog_missed)));

        number.performClick();
        Replies.until(() -> backend.last("Communication/Voip/index") != null);
        Replies.settle();
        assertEquals("86138001380", new JSONObject(backend.last("Communication/Voip/index").body).getString("callee"));
        AppStart.follow(detail, CallTempActivity.class);
        syncService.destroy();
    }
}
