// Stand-in for the RongCloud chat kit's context (io.rong.imkit.RongContext), which is not served:
// the application context plus what the chat screens share: the signed-in chat user, the user and
// group info caches filled from the app's providers, the message and conversation templates, the
// input-bar plugins, the text input of the open conversation and a small event bus.
package io.rong.imkit;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;

import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imkit.widget.provider.InputProvider;
import io.rong.imkit.widget.provider.TextInputProvider;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class RongContext extends ContextWrapper {

    /** Delivers posted events to the registered objects' onEventMainThread(EventType) methods. */
    public static class EventBus {
        private final List<Object> subscribers = new CopyOnWriteArrayList<Object>();
        private final Handler handler = new Handler(Looper.getMainLooper());

        public void register(Object subscriber) {
            if (!subscribers.contains(subscriber)) {
                subscribers.add(subscriber);
            }
        }

        public void unregister(Object subscriber) {
            subscribers.remove(subscriber);
        }

        public void post(final Object event) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    for (Object subscriber : subscribers) {
                        for (Method method : subscriber.getClass().getMethods()) {
                            if (method.getName().equals("onEventMainThread") && method.getParameterTypes().length == 1
                                    && method.getParameterTypes()[0].isInstance(event)) {
                                try {
                                    method.invoke(subscriber, event);
                                } catch (Exception e) {
                                    throw new IllegalStateException(e);
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    private static RongContext instance;

    private final EventBus eventBus = new EventBus();
    private final TextInputProvider primaryInputProvider;
    private final Map<String, UserInfo> userInfoCache = new ConcurrentHashMap<String, UserInfo>();
    private final Map<String, Group> groupInfoCache = new ConcurrentHashMap<String, Group>();
    private final java.util.Set<String> askedUsers = java.util.Collections.synchronizedSet(new java.util.HashSet<String>());
    private final java.util.Set<String> askedGroups = java.util.Collections.synchronizedSet(new java.util.HashSet<String>());
    private final Map<Class<? extends MessageContent>, IContainerItemProvider.MessageProvider> messageTemplates =
            new HashMap<Class<? extends MessageContent>, IContainerItemProvider.MessageProvider>();
    private final Map<Conversation.ConversationType, InputProvider.ExtendProvider[]> extendProviders =
            new HashMap<Conversation.ConversationType, InputProvider.ExtendProvider[]>();
    private IContainerItemProvider.ConversationProvider conversationTemplate;
    private UserInfo currentUserInfo;
    private RongIM.UserInfoProvider userInfoProvider;
    private boolean cacheUserInfo;
    private RongIM.GroupInfoProvider groupInfoProvider;
    private boolean cacheGroupInfo;
    private RongIM.LocationProvider locationProvider;
    private InputProvider resultProvider;

    private RongContext(Context base) {
        super(base);
        primaryInputProvider = new TextInputProvider(this);
    }

    static void init(Context context) {
        instance = new RongContext(context.getApplicationContext());
    }

    public static RongContext getInstance() {
        return instance;
    }

    public EventBus getEventBus() {
        return eventBus;
    }

    public InputProvider.MainInputProvider getPrimaryInputProvider() {
        return primaryInputProvider;
    }

    public UserInfo getCurrentUserInfo() {
        return currentUserInfo;
    }

    void setCurrentUserInfo(UserInfo userInfo) {
        currentUserInfo = userInfo;
        if (userInfo != null) {
            userInfoCache.put(userInfo.getUserId(), userInfo);
        }
    }

    public Map<String, UserInfo> getUserInfoCache() {
        return userInfoCache;
    }

    public Map<String, Group> getGroupInfoCache() {
        return groupInfoCache;
    }

    void setUserInfoProvider(RongIM.UserInfoProvider provider, boolean cache) {
        askedUsers.clear();
        userInfoProvider = provider;
        cacheUserInfo = cache;
    }

    void setGroupInfoProvider(RongIM.GroupInfoProvider provider, boolean cache) {
        askedGroups.clear();
        groupInfoProvider = provider;
        cacheGroupInfo = cache;
    }

    /**
     * The user's info: from the cache, else from the app's provider (kept when it caches). The
     * provider is asked once per user; an answer that comes later arrives through
     * RongIM.refreshUserInfoCache.
     */
    public UserInfo getUserInfoFromCache(String userId) {
        if (userId == null) {
            return null;
        }
        UserInfo info = userInfoCache.get(userId);
        if (info == null && userInfoProvider != null && askedUsers.add(userId)) {
            info = userInfoProvider.getUserInfo(userId);
            if (info != null && cacheUserInfo) {
                userInfoCache.put(userId, info);
            }
        }
        return info;
    }

    /** The group's info: as getUserInfoFromCache, from the app's group info provider. */
    public Group getGroupInfoFromCache(String groupId) {
        if (groupId == null) {
            return null;
        }
        Group group = groupInfoCache.get(groupId);
        if (group == null && groupInfoProvider != null && askedGroups.add(groupId)) {
            group = groupInfoProvider.getGroupInfo(groupId);
            if (group != null && cacheGroupInfo) {
                groupInfoCache.put(groupId, group);
            }
        }
        return group;
    }

    void registerMessageTemplate(Class<? extends MessageContent> type, IContainerItemProvider.MessageProvider provider) {
        messageTemplates.put(type, provider);
    }

    /** The template drawing this content class, or null when none is registered. */
    public IContainerItemProvider.MessageProvider getMessageTemplate(Class<? extends MessageContent> type) {
        return messageTemplates.get(type);
    }

    void setConversationTemplate(IContainerItemProvider.ConversationProvider provider) {
        conversationTemplate = provider;
    }

    public IContainerItemProvider.ConversationProvider getConversationTemplate() {
        if (conversationTemplate == null) {
            conversationTemplate = new DefaultConversationProvider();
        }
        return conversationTemplate;
    }

    void setExtendProviders(Conversation.ConversationType type, InputProvider.ExtendProvider[] providers) {
        extendProviders.put(type, providers);
    }

    public List<InputProvider.ExtendProvider> getExtendProviders(Conversation.ConversationType type) {
        List<InputProvider.ExtendProvider> list = new ArrayList<InputProvider.ExtendProvider>();
        InputProvider.ExtendProvider[] providers = extendProviders.get(type);
        if (providers != null) {
            for (InputProvider.ExtendProvider provider : providers) {
                list.add(provider);
            }
        }
        return list;
    }

    void setLocationProvider(RongIM.LocationProvider provider) {
        locationProvider = provider;
    }

    public RongIM.LocationProvider getLocationProvider() {
        return locationProvider;
    }

    public void setResultProvider(InputProvider provider) {
        resultProvider = provider;
    }

    public InputProvider getResultProvider() {
        return resultProvider;
    }
}
