/*
 * Chat settings for one private Rong conversation, whose target comes from the member_id extra.
 * initData registers with Rong's event bus and asks the IM client for the conversation's top flag
 * and notification status through two callback objects. onEventMainThread then keeps both
 * checkboxes in step with later events for this same conversation. Taps on the checkboxes send the
 * new state to the IM client. The clear-history row opens a confirm dialog that is built once and
 * then reused. onDestroy unregisters from the bus, which must match the registration.
 */
package com.app.contacts.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;

import com.app.dpw.R;
import com.app.library.utils.DialogUtils.AlertDialogBuilder;
import com.app.library.activity.BaseActivity;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.Event;
import io.rong.imlib.model.Conversation;

/**
 * 聊天设置
 */
public class ComnunicationPersonSettingActivity extends BaseActivity implements OnClickListener {
    /**
     * Every IM call and event filter here uses this id with the PRIVATE conversation type.
     */
    String targetId;
    CheckBox topCheck, notifyCheck;
    private Dialog clearDialog = null;

    @Override
    protected void initContent(Bundle savedInstanceState, String title) {
        setContentView(R.layout.communication_person_setting_activity);
    }

    @Override
    protected void initViews() {
        topCheck = (CheckBox) findViewById(R.id.check_top);
        topCheck.setOnClickListener(this);
        // setTopChecked only changes the checked state, so this box stays hidden.
        topCheck.setVisibility(View.GONE);
        notifyCheck = (CheckBox) findViewById(R.id.check_closetip);
        notifyCheck.setOnClickListener(this);
        // Hidden until setNotifyChecked runs, so it appears only once a notification status is
        // known.
        notifyCheck.setVisibility(View.GONE);
        findViewById(R.id.clear_layout).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        targetId = getIntent().getStringExtra("extra:member_id");
        if (RongContext.getInstance() != null) {
            // This registration is paired with the unregister in onDestroy; without it the bus
            // would keep a reference to a finished activity.
            RongContext.getInstance().getEventBus().register(this);
        }
        // Each request checks the singleton and its client first; if either is null, the
        // checkboxes keep their layout defaults.
        if (RongIM.getInstance() != null && RongIM.getInstance().getRongIMClient() != null) {
            RongIM.getInstance().getRongIMClient()
                    .getConversation(Conversation.ConversationType.PRIVATE, targetId, new ConversationTopCallback(this));
        }
        if (RongIM.getInstance() != null && RongIM.getInstance().getRongIMClient() != null) {
            RongIM.getInstance().getRongIMClient()
                    .getConversationNotificationStatus(Conversation.ConversationType.PRIVATE, targetId,
                            new ConversationNotifyCallback(this));
        }
    }

    protected void setTopChecked(boolean checked) {
        topCheck.setChecked(checked);
    }

    protected void setNotifyChecked(boolean checked) {
        notifyCheck.setVisibility(View.VISIBLE);
        notifyCheck.setChecked(checked);
    }

    @Override
    public void onClick(View v) {
        // Views are compared by identity. The id switch below still runs for every tap, but only
        // clear_layout matches it.
        if (v == topCheck) {
            RongIM.getInstance().getRongIMClient()
                    .setConversationToTop(Conversation.ConversationType.PRIVATE, targetId, topCheck.isChecked(), null);
        } else if (v == notifyCheck) {
            Conversation.ConversationNotificationStatus notificationStatus;
            // A CheckBox toggles itself before its click listener runs, so checked here means the
            // user just turned do-not-disturb on.
            if (!notifyCheck.isChecked()) {
                notificationStatus = Conversation.ConversationNotificationStatus.NOTIFY;
            } else {
                notificationStatus = Conversation.ConversationNotificationStatus.DO_NOT_DISTURB;
            }
            RongIM.getInstance().getRongIMClient()
                    .setConversationNotificationStatus(Conversation.ConversationType.PRIVATE, targetId,
                            notificationStatus, new PersonNotifyCallback(this));
        }

        switch (v.getId()) {
            case R.id.clear_layout:// 清空聊天记录
                // The dialog is built on the first tap and reused after that.
                if (clearDialog == null) {
                    clearDialog = new AlertDialogBuilder(this)
                            .setMessage("确定要清空聊天记录？")
                            .setPositiveButton(R.string.yes, new ClearMessagesClickListener(this))
                            .setNegativeButton(R.string.cancel, new ClearMessagesDismissListener(this)).create();
                }
                clearDialog.show();
                break;
        }
    }

    public void onEventMainThread(Event.ConversationTopEvent event) {
        if (event != null) {
            // Events for other conversations, or for non-private ones with the same id, are
            // ignored.
            if (event.getTargetId().equals(targetId) && event.getConversationType().getValue() == Conversation.ConversationType.PRIVATE.getValue()) {
                setTopChecked(event.isTop());
            }
        }
    }

    public void onEventMainThread(Event.ConversationNotificationEvent event) {
        if (event != null) {
            if (event.getTargetId().equals(targetId) && event.getConversationType().getValue() == Conversation.ConversationType.PRIVATE.getValue()) {
                // Any status other than NOTIFY shows the box as checked.
                setNotifyChecked((event.getStatus() == Conversation.ConversationNotificationStatus.NOTIFY) ? false : true);
            }
        }
    }

    @Override
    public void onDestroy() {
        if (RongContext.getInstance() != null) {
            // The bus is released before the base class teardown runs.
            RongContext.getInstance().getEventBus().unregister(this);
        }
        super.onDestroy();
    }
}
