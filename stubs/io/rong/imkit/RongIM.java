// Stand-in for the RongCloud chat kit's entry point (io.rong.imkit.RongIM), which is not served.
// Works in the app's process with no network (see io.rong.imlib.RongIMClient): init, connect with
// the backend's token, the app's message types and templates, user/group info providers, the
// location provider and input plugins, unread-count listeners, and the conversation screens, which
// are opened through rong://<package>/conversation/<type>?targetId=&title= links that the app's
// manifest resolves.
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;

import io.rong.imkit.model.Event;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imkit.widget.provider.InputProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ContactNotificationMessage;
import io.rong.message.ImageMessage;
import io.rong.message.LocationMessage;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

public class RongIM {

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public interface GroupInfoProvider {
        Group getGroupInfo(String groupId);
    }

    public interface LocationProvider {
        void onStartLocation(Context context, LocationCallback callback);

        interface LocationCallback {
            void onSuccess(LocationMessage message);

            void onFailure(String msg);
        }
    }

    public interface OnReceiveUnreadCountChangedListener {
        void onMessageIncreased(int count);
    }

    private static RongIM instance;

    private final RongIMClient client;
    private final List<RongIMClient.StoreObserver> unreadObservers = new ArrayList<RongIMClient.StoreObserver>();
    private boolean messageAttachedUserInfo;

    private RongIM(RongIMClient client) {
        this.client = client;
    }

    public static void init(Context context) {
        RongIMClient.init(context);
        RongContext.init(context);
        instance = new RongIM(RongIMClient.getInstance());
        instance.client.setConversationSettingObserver(new RongIMClient.ConversationSettingObserver() {
            @Override
            public void onTopChanged(Conversation.ConversationType type, String targetId, boolean isTop) {
                RongContext.getInstance().getEventBus().post(new Event.ConversationTopEvent(type, targetId, isTop));
            }

            @Override
            public void onNotificationStatusChanged(Conversation.ConversationType type, String targetId,
                                                    Conversation.ConversationNotificationStatus status) {
                RongContext.getInstance().getEventBus().post(new Event.ConversationNotificationEvent(type, targetId, status));
            }
        });
    }

    public static RongIM getInstance() {
        return instance;
    }

    public static RongIMClient connect(String token, RongIMClient.ConnectCallback callback) {
        return RongIMClient.connect(token, callback);
    }

    public RongIMClient getRongIMClient() {
        return client;
    }

    public void logout() {
        client.logout();
    }

    public void disconnect() {
        client.disconnect();
    }

    // ---- message types and templates ----

    public static void registerMessageType(Class<? extends MessageContent> type) {
        RongIMClient.getInstance().registerMessageType(type);
    }

    public static void registerMessageTemplate(IContainerItemProvider.MessageProvider provider) {
        ProviderTag tag = provider.getClass().getAnnotation(ProviderTag.class);
        if (tag == null) {
            throw new IllegalArgumentException(provider.getClass().getName() + " has no @ProviderTag");
        }
        RongContext.getInstance().registerMessageTemplate(tag.messageContent(), provider);
    }

    public void registerConversationTemplate(IContainerItemProvider.ConversationProvider provider) {
        RongContext.getInstance().setConversationTemplate(provider);
    }

    /** The one-line text of a message: its template's summary, else a plain description. */
    public static Spannable getContentSummary(MessageContent content) {
        if (content == null) {
            return new SpannableString("");
        }
        IContainerItemProvider.MessageProvider template = RongContext.getInstance().getMessageTemplate(content.getClass());
        if (template != null) {
            return template.getContentSummary(content);
        }
        if (content instanceof TextMessage) {
            return new SpannableString(((TextMessage) content).getContent());
        } else if (content instanceof ImageMessage) {
            return new SpannableString("[image]");
        } else if (content instanceof LocationMessage) {
            return new SpannableString("[location] " + ((LocationMessage) content).getPoi());
        } else if (content instanceof ContactNotificationMessage) {
            return new SpannableString(((ContactNotificationMessage) content).getMessage());
        }
        return new SpannableString("[" + content.getClass().getSimpleName() + "]");
    }

    // ---- providers and plugins ----

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        RongContext.getInstance().setUserInfoProvider(provider, isCacheUserInfo);
    }

    public static void setGroupInfoProvider(GroupInfoProvider provider, boolean isCacheGroupInfo) {
        RongContext.getInstance().setGroupInfoProvider(provider, isCacheGroupInfo);
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        RongIMClient.setOnReceiveMessageListener(listener);
    }

    public static void setLocationProvider(LocationProvider provider) {
        RongContext.getInstance().setLocationProvider(provider);
    }

    public void resetInputExtensionProvider(Conversation.ConversationType type, InputProvider.ExtendProvider[] providers) {
        RongContext.getInstance().setExtendProviders(type, providers);
    }

    // ---- the signed-in user and the info caches ----

    public void setCurrentUserInfo(UserInfo userInfo) {
        RongContext.getInstance().setCurrentUserInfo(userInfo);
        client.setAttachedUserInfo(messageAttachedUserInfo ? userInfo : null);
    }

    public void setMessageAttachedUserInfo(boolean state) {
        messageAttachedUserInfo = state;
        client.setAttachedUserInfo(state ? RongContext.getInstance().getCurrentUserInfo() : null);
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        RongContext.getInstance().getUserInfoCache().put(userInfo.getUserId(), userInfo);
        client.notifyChanged();
    }

    public void refreshGroupInfoCache(Group group) {
        RongContext.getInstance().getGroupInfoCache().put(group.getId(), group);
        client.notifyChanged();
    }

    // ---- unread counts ----

    /**
     * The listener hears the unread count of the given conversation types now and after each
     * change. A new listener replaces the one set before.
     */
    public void setOnReceiveUnreadCountChangedListener(final OnReceiveUnreadCountChangedListener listener,
                                                       final Conversation.ConversationType... types) {
        for (RongIMClient.StoreObserver observer : unreadObservers) {
            client.removeStoreObserver(observer);
        }
        unreadObservers.clear();
        if (listener == null) {
            return;
        }
        RongIMClient.StoreObserver observer = new RongIMClient.StoreObserver() {
            private int last = -1;

            @Override
            public void onStoreChanged() {
                int count = client.getUnreadCount(types);
                if (count != last) {
                    last = count;
                    listener.onMessageIncreased(count);
                }
            }
        };
        unreadObservers.add(observer);
        client.addStoreObserver(observer);
        client.notifyChanged();
    }

    // ---- opening the chat screens ----

    public void startPrivateChat(Context context, String targetUserId, String title) {
        startConversation(context, Conversation.ConversationType.PRIVATE, targetUserId, title);
    }

    public void startGroupChat(Context context, String targetGroupId, String title) {
        startConversation(context, Conversation.ConversationType.GROUP, targetGroupId, title);
    }

    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(type.getName().toLowerCase())
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title).build();
        start(context, uri);
    }

    public void startSubConversationList(Context context, Conversation.ConversationType type) {
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("subconversationlist")
                .appendQueryParameter("type", type.getName()).build();
        start(context, uri);
    }

    private static void start(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(context.getPackageName());
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
