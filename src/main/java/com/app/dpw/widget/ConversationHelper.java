package com.app.dpw.widget;

import android.content.Context;
import android.content.Intent;

import com.app.contacts.activity.PoiAroundSearchActivity;
import com.app.dpw.app.App;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.widget.provider.InputProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/**
 * Chat set-up shared by the app: the location provider (the app's own map picker), the input-bar
 * plugins (name card, and red packet in private chats), registered again after each connect, the
 * conversation being shown, and live location sharing.
 */
public class ConversationHelper implements RongIM.LocationProvider {

    private static ConversationHelper instance;

    private final Context context;
    private String targetId;

    private ConversationHelper(Context context) {
        this.context = context;
    }

    public static void init(Context context) {
        instance = new ConversationHelper(context);
    }

    public static ConversationHelper getInstance() {
        return instance;
    }

    /** Run once when chat starts: the map picker answers location requests from the input bar. */
    public void setupConversations() {
        RongIM.setLocationProvider(this);
    }

    /** Run after each connect: the input plugins of private and group chats. */
    public void refresh() {
        RongIM.getInstance().resetInputExtensionProvider(Conversation.ConversationType.PRIVATE,
                new InputProvider.ExtendProvider[]{new NameCardPluginProvider(RongContext.getInstance()),
                        new RedPacketPluginProvider(RongContext.getInstance())});
        RongIM.getInstance().resetInputExtensionProvider(Conversation.ConversationType.GROUP,
                new InputProvider.ExtendProvider[]{new NameCardPluginProvider(RongContext.getInstance())});
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    /**
     * The picker sends its result to the callback kept in App; "extra:is_from_rong" makes it offer
     * sending.
     */
    @Override
    public void onStartLocation(Context context, LocationCallback callback) {
        App.getInstance().setLocationCallback(callback);
        Intent intent = new Intent(context, PoiAroundSearchActivity.class);
        intent.putExtra("extra:is_from_rong", true);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void startLocationSharing(Context context, Conversation.ConversationType type, String targetId) {
        RongIMClient.getInstance().startRealTimeLocation(type, targetId);
    }

    public void joinLocationSharing(Context context, Conversation.ConversationType type, String targetId) {
        RongIMClient.getInstance().joinRealTimeLocation(type, targetId);
    }
}
