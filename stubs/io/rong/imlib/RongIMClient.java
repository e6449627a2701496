// Stand-in for the RongCloud chat SDK's client (io.rong.imlib.RongIMClient), which is not served.
// A small working replacement inside the app's process, with no network: connecting with a token
// that the app's backend issued signs that user in (the token's user is the one registered for it
// with registerToken, else the token itself names the user); sent messages are stored at once and
// reported sent; conversations keep their latest message, unread count, pinned state and
// notification setting. Messages from other users arrive through deliver(), which plays the part
// of the chat server. Callbacks reach the caller on the main thread, as the SDK's do.
package io.rong.imlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import io.rong.imlib.location.RealTimeLocationConstant;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.MessageTag;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class RongIMClient {

    public enum ErrorCode {
        UNKNOWN(-1, "unknown"),
        RC_NET_UNAVAILABLE(30001, "network unavailable"),
        RC_CONN_USER_OR_PASSWD_ERROR(31004, "token incorrect"),
        RC_MSG_TYPE_NOT_REGISTERED(30010, "message type not registered"),
        NOT_CONNECTED(30002, "not connected"),
        NOT_IN_GROUP(22406, "not in group");

        private final int code;
        private final String message;

        ErrorCode(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public int getValue() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }

    public static abstract class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode e);
    }

    public static abstract class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }

    public static abstract class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public static abstract class SendMessageCallback {
        public abstract void onSuccess(Integer messageId);

        public abstract void onError(Integer messageId, ErrorCode e);
    }

    public static abstract class SendImageMessageCallback {
        public abstract void onAttached(Message message);

        public abstract void onError(Message message, ErrorCode code);

        public abstract void onSuccess(Message message);

        public abstract void onProgress(Message message, int progress);
    }

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            NETWORK_UNAVAILABLE, CONNECTED, CONNECTING, DISCONNECTED, KICKED_OFFLINE_BY_OTHER_CLIENT,
            TOKEN_INCORRECT, SERVER_INVALID
        }

        void onChanged(ConnectionStatus status);
    }

    /** Told whenever a conversation, a message or an unread count changes (chat screens, badges). */
    public interface StoreObserver {
        void onStoreChanged();
    }

    /** Told when a conversation is pinned or its notification setting changes (the chat kit's events). */
    public interface ConversationSettingObserver {
        void onTopChanged(Conversation.ConversationType type, String targetId, boolean isTop);

        void onNotificationStatusChanged(Conversation.ConversationType type, String targetId,
                                         Conversation.ConversationNotificationStatus status);
    }

    private static RongIMClient instance;
    private static final Map<String, String> tokenUsers = new HashMap<String, String>();
    private static final List<String> revokedTokens = new ArrayList<String>();

    private Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String currentUserId;
    private ConnectionStatusListener.ConnectionStatus status = ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
    private OnReceiveMessageListener receiveMessageListener;
    private ConnectionStatusListener connectionStatusListener;
    private final Map<String, Conversation> conversations = new LinkedHashMap<String, Conversation>();
    private final Map<String, List<Message>> messages = new HashMap<String, List<Message>>();
    private final Map<String, Class<? extends MessageContent>> messageTypes = new HashMap<String, Class<? extends MessageContent>>();
    private final List<StoreObserver> observers = new CopyOnWriteArrayList<StoreObserver>();
    private final List<String> notificationEvents = new ArrayList<String>();
    private final Map<String, RealTimeLocationConstant.RealTimeLocationStatus> realTimeLocations =
            new HashMap<String, RealTimeLocationConstant.RealTimeLocationStatus>();
    private ConversationSettingObserver settingObserver;
    private io.rong.imlib.model.UserInfo attachedUserInfo;
    private String quietStartTime;
    private int quietSpanMinutes;
    private int nextMessageId = 1;

    private RongIMClient() {
        for (String builtIn : Arrays.asList("io.rong.message.TextMessage", "io.rong.message.ImageMessage",
                "io.rong.message.LocationMessage", "io.rong.message.ContactNotificationMessage")) {
            try {
                registerMessageType(Class.forName(builtIn).asSubclass(MessageContent.class));
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Starts the client for this application; a new application (process) starts empty. */
    public static void init(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new RongIMClient();
        }
        instance.context = context.getApplicationContext();
    }

    public static RongIMClient getInstance() {
        if (instance == null) {
            instance = new RongIMClient();
        }
        return instance;
    }

    // ---- what the chat server would know: which user a token stands for ----

    /** The chat server's side of the backend's token request: the token names this user. */
    public static void registerToken(String token, String userId) {
        tokenUsers.put(token, userId);
        revokedTokens.remove(token);
    }

    /** The chat server no longer accepts this token (connecting reports onTokenIncorrect). */
    public static void revokeToken(String token) {
        revokedTokens.add(token);
    }

    /** Drops every user, conversation and message (a fresh install), e.g. between test runs. */
    public static void resetAll() {
        tokenUsers.clear();
        revokedTokens.clear();
        instance = null;
    }

    public static RongIMClient connect(String token, final ConnectCallback callback) {
        final RongIMClient client = getInstance();
        client.setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTING);
        if (TextUtils.isEmpty(token) || revokedTokens.contains(token)) {
            client.setStatus(ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT);
            client.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onTokenIncorrect();
                    }
                }
            });
            return client;
        }
        final String userId = tokenUsers.containsKey(token) ? tokenUsers.get(token) : token;
        client.currentUserId = userId;
        client.setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
        client.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(userId);
                }
            }
        });
        return client;
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        getInstance().receiveMessageListener = listener;
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        getInstance().connectionStatusListener = listener;
    }

    public Context getContext() {
        return context;
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    public void disconnect() {
        setStatus(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
    }

    /** Signs out: the user's conversations stay stored, as on a device. */
    public void logout() {
        currentUserId = null;
        setStatus(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
    }

    public void registerMessageType(Class<? extends MessageContent> type) {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        if (tag == null) {
            throw new IllegalArgumentException(type.getName() + " has no @MessageTag");
        }
        messageTypes.put(tag.value(), type);
    }

    public boolean isRegistered(Class<? extends MessageContent> type) {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        return tag != null && type.equals(messageTypes.get(tag.value()));
    }

    public void setConversationSettingObserver(ConversationSettingObserver observer) {
        settingObserver = observer;
    }

    /** Sent messages carry this user's info (null: they carry none). */
    public void setAttachedUserInfo(io.rong.imlib.model.UserInfo userInfo) {
        attachedUserInfo = userInfo;
    }

    public void addStoreObserver(StoreObserver observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void removeStoreObserver(StoreObserver observer) {
        observers.remove(observer);
    }

    // ---- sending ----

    /**
     * Stores the message and reports it sent; a message sent while not connected is stored as
     * failed, one of an unregistered type is refused and not stored (reported with id -1).
     */
    public Message sendMessage(Conversation.ConversationType type, String targetId, MessageContent content,
                               String pushContent, String pushData, final SendMessageCallback callback) {
        final ErrorCode error = sendError(content);
        final Message message = error == ErrorCode.RC_MSG_TYPE_NOT_REGISTERED
                ? Message.obtain(targetId, type, content) : store(type, targetId, content);
        if (error == ErrorCode.RC_MSG_TYPE_NOT_REGISTERED) {
            message.setMessageId(-1);
        }
        message.setSentStatus(error == null ? Message.SentStatus.SENT : Message.SentStatus.FAILED);
        post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (error == null) {
                    callback.onSuccess(message.getMessageId());
                } else {
                    callback.onError(message.getMessageId(), error);
                }
            }
        });
        return message;
    }

    public Message sendImageMessage(Conversation.ConversationType type, String targetId, MessageContent content,
                                    String pushContent, String pushData, final SendImageMessageCallback callback) {
        final ErrorCode error = sendError(content);
        final Message message = error == ErrorCode.RC_MSG_TYPE_NOT_REGISTERED
                ? Message.obtain(targetId, type, content) : store(type, targetId, content);
        message.setSentStatus(error == null ? Message.SentStatus.SENT : Message.SentStatus.FAILED);
        post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                callback.onAttached(message);
                if (error == null) {
                    callback.onProgress(message, 100);
                    callback.onSuccess(message);
                } else {
                    callback.onError(message, error);
                }
            }
        });
        return message;
    }

    private ErrorCode sendError(MessageContent content) {
        if (status != ConnectionStatusListener.ConnectionStatus.CONNECTED || currentUserId == null) {
            return ErrorCode.NOT_CONNECTED;
        }
        if (!isRegistered(content.getClass())) {
            return ErrorCode.RC_MSG_TYPE_NOT_REGISTERED;
        }
        return null;
    }

    private Message store(Conversation.ConversationType type, String targetId, MessageContent content) {
        if (attachedUserInfo != null) {
            content.setUserInfo(attachedUserInfo);
        }
        Message message = Message.obtain(targetId, type, content);
        message.setSenderUserId(currentUserId);
        message.setMessageDirection(Message.MessageDirection.SEND);
        message.setSentStatus(Message.SentStatus.SENDING);
        message.setRead(true);
        add(message);
        return message;
    }

    /**
     * The chat server hands a message from another user to this client: it is stored, counted
     * unread (unless its type is not counted) and passed to the app's receive listener.
     */
    public Message deliver(Conversation.ConversationType type, String targetId, String senderUserId, MessageContent content) {
        final Message message = Message.obtain(targetId, type, content);
        message.setSenderUserId(senderUserId);
        message.setMessageDirection(Message.MessageDirection.RECEIVE);
        message.setSentStatus(Message.SentStatus.RECEIVED);
        MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
        message.setRead(tag == null || (tag.flag() & MessageTag.ISCOUNTED) != MessageTag.ISCOUNTED);
        add(message);
        post(new Runnable() {
            @Override
            public void run() {
                if (receiveMessageListener != null) {
                    receiveMessageListener.onReceived(message, 0);
                }
            }
        });
        return message;
    }

    private synchronized void add(Message message) {
        MessageTag tag = message.getContent().getClass().getAnnotation(MessageTag.class);
        message.setObjectName(tag == null ? message.getContent().getClass().getName() : tag.value());
        message.setMessageId(nextMessageId++);
        message.setSentTime(System.currentTimeMillis());
        String key = key(message.getConversationType(), message.getTargetId());
        List<Message> list = messages.get(key);
        if (list == null) {
            list = new ArrayList<Message>();
            messages.put(key, list);
        }
        list.add(message);
        Conversation conversation = conversation(message.getConversationType(), message.getTargetId(), true);
        conversation.setLatestMessage(message.getContent());
        conversation.setLatestMessageId(message.getMessageId());
        conversation.setSenderUserId(message.getSenderUserId());
        conversation.setSentTime(message.getSentTime());
        if (!message.isRead()) {
            conversation.setUnreadMessageCount(conversation.getUnreadMessageCount() + 1);
        }
        changed();
    }

    // ---- reading ----

    public synchronized List<Message> getLatestMessages(Conversation.ConversationType type, String targetId, int count) {
        List<Message> list = messages.get(key(type, targetId));
        if (list == null) {
            return new ArrayList<Message>();
        }
        return new ArrayList<Message>(list.subList(Math.max(0, list.size() - count), list.size()));
    }

    public synchronized Conversation getConversation(Conversation.ConversationType type, String targetId) {
        return conversations.get(key(type, targetId));
    }

    public void getConversation(Conversation.ConversationType type, String targetId, final ResultCallback<Conversation> callback) {
        final Conversation conversation = getConversation(type, targetId);
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(conversation);
                }
            }
        });
    }

    /** Conversations of the given types (all when none given): pinned first, then newest first. */
    public synchronized List<Conversation> getConversationList(Conversation.ConversationType... types) {
        List<Conversation.ConversationType> wanted = Arrays.asList(types);
        List<Conversation> list = new ArrayList<Conversation>();
        for (Conversation conversation : conversations.values()) {
            if (wanted.isEmpty() || wanted.contains(conversation.getConversationType())) {
                list.add(conversation);
            }
        }
        Collections.sort(list, new Comparator<Conversation>() {
            @Override
            public int compare(Conversation a, Conversation b) {
                if (a.isTop() != b.isTop()) {
                    return a.isTop() ? -1 : 1;
                }
                return Long.compare(b.getSentTime(), a.getSentTime());
            }
        });
        return list;
    }

    public synchronized int getUnreadCount(Conversation.ConversationType... types) {
        int count = 0;
        for (Conversation conversation : getConversationList(types)) {
            count += conversation.getUnreadMessageCount();
        }
        return count;
    }

    public int getTotalUnreadCount() {
        return getUnreadCount();
    }

    public synchronized boolean clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId) {
        Conversation conversation = getConversation(type, targetId);
        List<Message> list = messages.get(key(type, targetId));
        if (list != null) {
            for (Message message : list) {
                message.setRead(true);
            }
        }
        if (conversation != null && conversation.getUnreadMessageCount() != 0) {
            conversation.setUnreadMessageCount(0);
            changed();
        }
        return true;
    }

    // ---- changing conversations ----

    public boolean clearMessages(Conversation.ConversationType type, String targetId) {
        synchronized (this) {
            messages.remove(key(type, targetId));
            Conversation conversation = getConversation(type, targetId);
            if (conversation != null) {
                conversation.setLatestMessage(null);
                conversation.setUnreadMessageCount(0);
            }
        }
        changed();
        return true;
    }

    public void clearMessages(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        succeed(callback, clearMessages(type, targetId));
    }

    public boolean removeConversation(Conversation.ConversationType type, String targetId) {
        synchronized (this) {
            conversations.remove(key(type, targetId));
        }
        changed();
        return true;
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        succeed(callback, removeConversation(type, targetId));
    }

    public void clearConversations(ResultCallback callback, Conversation.ConversationType... types) {
        synchronized (this) {
            for (Conversation conversation : getConversationList(types)) {
                String key = key(conversation.getConversationType(), conversation.getTargetId());
                conversations.remove(key);
                messages.remove(key);
            }
        }
        changed();
        succeed(callback, Boolean.TRUE);
    }

    public void setConversationToTop(final Conversation.ConversationType type, final String targetId, final boolean isTop, ResultCallback<Boolean> callback) {
        synchronized (this) {
            conversation(type, targetId, true).setTop(isTop);
        }
        changed();
        post(new Runnable() {
            @Override
            public void run() {
                if (settingObserver != null) {
                    settingObserver.onTopChanged(type, targetId, isTop);
                }
            }
        });
        succeed(callback, Boolean.TRUE);
    }

    public void getConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        Conversation conversation = getConversation(type, targetId);
        succeed(callback, conversation == null ? Conversation.ConversationNotificationStatus.NOTIFY : conversation.getNotificationStatus());
    }

    public void setConversationNotificationStatus(final Conversation.ConversationType type, final String targetId,
                                                  final Conversation.ConversationNotificationStatus notificationStatus,
                                                  ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        synchronized (this) {
            conversation(type, targetId, true).setNotificationStatus(notificationStatus);
        }
        changed();
        post(new Runnable() {
            @Override
            public void run() {
                if (settingObserver != null) {
                    settingObserver.onNotificationStatusChanged(type, targetId, notificationStatus);
                }
            }
        });
        succeed(callback, notificationStatus);
    }

    public void setNotificationQuietHours(String startTime, int spanMinutes, final OperationCallback callback) {
        quietStartTime = startTime;
        quietSpanMinutes = spanMinutes;
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    public String getQuietStartTime() {
        return quietStartTime;
    }

    public int getQuietSpanMinutes() {
        return quietSpanMinutes;
    }

    /** Tells the server that a push notification was opened (kept here). */
    public void recordNotificationEvent(String pushId) {
        notificationEvents.add(pushId);
    }

    public List<String> getNotificationEvents() {
        return notificationEvents;
    }

    public RealTimeLocationConstant.RealTimeLocationStatus getRealTimeLocationCurrentState(Conversation.ConversationType type, String targetId) {
        RealTimeLocationConstant.RealTimeLocationStatus state = realTimeLocations.get(key(type, targetId));
        return state == null ? RealTimeLocationConstant.RealTimeLocationStatus.RC_REAL_TIME_LOCATION_STATUS_IDLE : state;
    }

    /** Starts sharing this user's position live in the conversation (waiting for the others). */
    public void startRealTimeLocation(Conversation.ConversationType type, String targetId) {
        realTimeLocations.put(key(type, targetId), RealTimeLocationConstant.RealTimeLocationStatus.RC_REAL_TIME_LOCATION_STATUS_OUTGOING);
    }

    /** Joins the live position sharing that someone started in the conversation. */
    public void joinRealTimeLocation(Conversation.ConversationType type, String targetId) {
        realTimeLocations.put(key(type, targetId), RealTimeLocationConstant.RealTimeLocationStatus.RC_REAL_TIME_LOCATION_STATUS_CONNECTED);
    }

    // ---- helpers ----

    private Conversation conversation(Conversation.ConversationType type, String targetId, boolean create) {
        String key = key(type, targetId);
        Conversation conversation = conversations.get(key);
        if (conversation == null && create) {
            conversation = Conversation.obtain(type, targetId, targetId);
            conversations.put(key, conversation);
        }
        return conversation;
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type.getName() + ":" + targetId;
    }

    private <T> void succeed(final ResultCallback<T> callback, final T result) {
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }
        });
    }

    private void setStatus(final ConnectionStatusListener.ConnectionStatus newStatus) {
        status = newStatus;
        post(new Runnable() {
            @Override
            public void run() {
                if (connectionStatusListener != null) {
                    connectionStatusListener.onChanged(newStatus);
                }
            }
        });
    }

    /** Tells the chat screens and badges to read the store again. */
    public void notifyChanged() {
        changed();
    }

    private void changed() {
        post(new Runnable() {
            @Override
            public void run() {
                for (StoreObserver observer : observers) {
                    observer.onStoreChanged();
                }
            }
        });
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
