package com.app.contacts.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.api.AddPhoneBook;
import com.app.dpw.api.VersionApi;
import com.app.dpw.app.App;
import com.app.dpw.bean.Contact;
import com.app.dpw.bean.Dfine;
import com.app.dpw.fragment.CityFragment;
import com.app.dpw.fragment.CommunicationFragment;
import com.app.dpw.fragment.MineFragment;
import com.app.dpw.fragment.PhoneFragment;
import com.app.dpw.jpush.JpushHelper;
import com.app.dpw.service.ContacterSyncService;
import com.app.dpw.session.ConfigPrefs;
import com.app.library.activity.BaseFragmentActivity;
import com.app.library.utils.ToastUtils;

import io.rong.imlib.model.Conversation;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Main screen with four tabs: chat (with the unread badge), city, phone and mine. On start it
 * checks the app version, starts the contact sync, uploads the phone book once and opens the
 * message box for a push code it was started with. Back twice within two seconds exits.
 */
public class MainActivity extends BaseFragmentActivity implements View.OnClickListener {

    boolean exitHintShown;
    TextView unreadBadge;
    MainUnreadCountListener unreadCountListener = new MainUnreadCountListener(this);
    private Handler handler = new Handler();
    private Fragment[] fragments;
    private View[] tabs;
    private int currentTab = -1;

    @Override
    protected void initContent(Bundle savedInstanceState, String viewTag) {
        setContentView(R.layout.main_activity);
    }

    @Override
    protected void initViews() {
        unreadBadge = (TextView) findViewById(R.id.main_unread_tv);
        tabs = new View[]{findViewById(R.id.main_tab_chat), findViewById(R.id.main_tab_city),
                findViewById(R.id.main_tab_phone), findViewById(R.id.main_tab_mine)};
        for (View tab : tabs) {
            tab.setOnClickListener(this);
        }
    }

    @Override
    protected void initData() {
        fragments = new Fragment[]{new CommunicationFragment(), new CityFragment(), new PhoneFragment(), new MineFragment()};
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            transaction.add(R.id.main_content, fragment);
            transaction.hide(fragment);
        }
        transaction.commit();
        selectTab(0);

        handler.post(new MainSetUnreadListenerTask(this, new Conversation.ConversationType[]{
                Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP,
                Conversation.ConversationType.DISCUSSION, Conversation.ConversationType.SYSTEM}));
        new VersionApi(new MainVersionCallback(this)).checkVersion();
        startService(new Intent(this, ContacterSyncService.class));
        if (!"1".equals(ConfigPrefs.getInstance().getContactToNet())) {
            uploadPhoneBook();
        }
        JpushHelper.openMessageCenter(this, getIntent().getIntExtra("extra:jpush_code", -1));
    }

    @Override
    protected void onCustomBroadcast(int intent) {
        // On a fresh start the contacts are read after initData: they go up once they are in.
        if (intent == ContacterSyncService.CONTACTS_SYNCED && !"1".equals(ConfigPrefs.getInstance().getContactToNet())) {
            uploadPhoneBook();
        }
    }

    /** Sends the phone's contacts (name and number) once; success marks them uploaded. */
    private void uploadPhoneBook() {
        if (Dfine.contacts == null || Dfine.contacts.isEmpty()) {
            return;
        }
        JSONArray phoneList = new JSONArray();
        try {
            for (Contact contact : Dfine.contacts) {
                JSONObject item = new JSONObject();
                item.put("name", contact.getName());
                item.put("phone", contact.getPhoneNum());
                phoneList.put(item);
            }
        } catch (JSONException e) {
            return;
        }
        new AddPhoneBook(new MainLogoutCallback(this)).addPhoneBook(phoneList);
    }

    private void selectTab(int index) {
        if (index == currentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentTab >= 0) {
            transaction.hide(fragments[currentTab]);
            tabs[currentTab].setSelected(false);
        }
        transaction.show(fragments[index]);
        transaction.commit();
        tabs[index].setSelected(true);
        currentTab = index;
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == v) {
                selectTab(i);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back shows a hint; a second one before MainCountDownTimer ends exits the app.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (exitHintShown) {
                ((App) getApplication()).exitApp();
            } else {
                exitHintShown = true;
                ToastUtils.show(this, R.string.main_exit_hint);
                new MainCountDownTimer(this, 2000, 1000).start();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
