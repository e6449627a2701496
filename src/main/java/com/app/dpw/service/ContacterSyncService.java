package com.app.dpw.service;

import android.app.Service;
import android.content.Intent;
import android.database.Cursor;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.provider.CallLog;
import android.provider.ContactsContract;

import com.app.dpw.bean.Contact;
import com.app.dpw.bean.Dfine;
import com.app.dpw.bean.Mdl_CallLog;
import com.app.dpw.utils.PinyinUtils;
import com.app.library.activity.ActivityUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Keeps Dfine.contacts (the phone's contacts, for the phone tab and the phone-book upload) and
 * Dfine.callLogs (the call log) in step with the phone: both are read once when the service
 * starts and again, on the SyncThread, after each change the observers see. Each read of the
 * contacts is announced on the app's broadcast bus (CONTACTS_SYNCED).
 */
public class ContacterSyncService extends Service {

    /** Bus code sent after each read of the contacts; the main screen uploads the phone book from them. */
    public static final int CONTACTS_SYNCED = 90;

    /** Set by SyncThread once its looper runs: what 0 syncs contacts, 1 the call log. */
    Handler syncHandler;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ContacterChangeObserver contacterObserver;
    private CallRecordChangeObserver callRecordObserver;

    @Override
    public void onCreate() {
        super.onCreate();
        new Thread(new SyncThread(this), "contacter-sync").start();
        contacterObserver = new ContacterChangeObserver(this, mainHandler);
        callRecordObserver = new CallRecordChangeObserver(this, mainHandler);
        try {
            getContentResolver().registerContentObserver(ContactsContract.Contacts.CONTENT_URI, true, contacterObserver);
            getContentResolver().registerContentObserver(CallLog.Calls.CONTENT_URI, true, callRecordObserver);
        } catch (SecurityException e) {
            // without the permission the lists are only read at start
        }
        requestFullSync();
    }

    /** Queues both syncs once the SyncThread's handler exists. */
    private void requestFullSync() {
        if (syncHandler == null) {
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    requestFullSync();
                }
            }, 50);
            return;
        }
        syncHandler.sendEmptyMessage(0);
        syncHandler.sendEmptyMessage(1);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        getContentResolver().unregisterContentObserver(contacterObserver);
        getContentResolver().unregisterContentObserver(callRecordObserver);
        if (syncHandler != null) {
            syncHandler.getLooper().quit();
        }
        super.onDestroy();
    }

    /** Reads every phone number of the address book into Dfine.contacts. */
    void syncContacts() {
        List<Contact> contacts = new ArrayList<Contact>();
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                            ContactsContract.CommonDataKinds.Phone.NUMBER},
                    null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
            while (cursor != null && cursor.moveToNext()) {
                Contact contact = new Contact();
                contact.setPeopleId(cursor.getLong(0));
                String name = cursor.getString(1);
                contact.setName(name == null ? "" : name);
                contact.setPhoneNum(cursor.getString(2) == null ? "" : cursor.getString(2).replace(" ", ""));
                String namePy = PinyinUtils.getFullPinyin(contact.getName()).replace("-", "");
                String lastNamePy = PinyinUtils.getShortPinyin(contact.getName());
                contact.setNamePy(namePy);
                contact.setLastNamePy(lastNamePy);
                String first = PinyinUtils.getFirstLetter(contact.getName());
                contact.setFirstNamePy(first.matches("[A-Z]") ? first : "#");
                contact.setNameToNumber(PinyinUtils.pinyinToNumber(namePy));
                contact.setLastNameToNumber(PinyinUtils.pinyinToNumber(lastNamePy));
                contacts.add(contact);
            }
        } catch (SecurityException e) {
            // no permission: the list stays empty
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        Dfine.contacts = contacts;
        ActivityUtils.sendPackageBroadcastWithCode(this, CONTACTS_SYNCED);
    }

    /** Reads the call log, newest first, into Dfine.callLogs. */
    void syncCallLog() {
        List<Mdl_CallLog> logs = new ArrayList<Mdl_CallLog>();
        // the date is shown as "MM-dd", a blank line, then "HH:mm"
        SimpleDateFormat format = new SimpleDateFormat("MM-dd\n\nHH:mm", Locale.getDefault());
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(CallLog.Calls.CONTENT_URI,
                    new String[]{CallLog.Calls.NUMBER, CallLog.Calls.CACHED_NAME, CallLog.Calls.DATE,
                            CallLog.Calls.DURATION, CallLog.Calls.TYPE},
                    null, null, CallLog.Calls.DATE + " DESC");
            while (cursor != null && cursor.moveToNext()) {
                Mdl_CallLog log = new Mdl_CallLog();
                String number = cursor.getString(0);
                String name = cursor.getString(1);
                log.setPhoneNum(number);
                log.setUserName(name == null || name.isEmpty() ? number : name);
                log.setCallDate(format.format(new Date(cursor.getLong(2))));
                log.setDuring(String.valueOf(cursor.getLong(3)));
                log.setCallType(cursor.getInt(4));
                logs.add(log);
            }
        } catch (SecurityException e) {
            // no permission: the list stays empty
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        Dfine.callLogs = logs;
    }
}
