// Stand-in for the RongCloud chat kit's conversation list (io.rong.imkit.fragment.
// ConversationListFragment), which is not served. Lists the stored conversations of the types its
// rong://<package>/conversationlist?<type>=<aggregate> link names (pinned first, then newest), each
// row drawn by the app's conversation template with the latest message summarised by the app's
// message templates and names from the app's info providers. A type given as "true" shows as one
// row that opens that type's own list. A tap opens the conversation. The list follows the store.
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.adapter.SubConversationListAdapter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ConversationListFragment extends Fragment implements RongIMClient.StoreObserver {
    private final Map<Conversation.ConversationType, Boolean> types = new LinkedHashMap<Conversation.ConversationType, Boolean>();
    private ListView listView;
    private SubConversationListAdapter adapter;

    public void setUri(Uri uri) {
        types.clear();
        for (Conversation.ConversationType type : Conversation.ConversationType.values()) {
            String aggregate = uri.getQueryParameter(type.getName());
            if (aggregate != null) {
                types.put(type, "true".equals(aggregate));
            }
        }
        if (listView != null) {
            onStoreChanged();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = new ListView(getActivity());
        adapter = new SubConversationListAdapter(getActivity());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                UIConversation item = adapter.getItem(position);
                if (Boolean.TRUE.equals(types.get(item.getConversationType()))) {
                    RongIM.getInstance().startSubConversationList(getActivity(), item.getConversationType());
                } else {
                    RongIM.getInstance().startConversation(getActivity(), item.getConversationType(),
                            item.getConversationTargetId(), item.getUIConversationTitle());
                }
            }
        });
        RongIM.getInstance().getRongIMClient().addStoreObserver(this);
        onStoreChanged();
        return listView;
    }

    @Override
    public void onDestroyView() {
        RongIM.getInstance().getRongIMClient().removeStoreObserver(this);
        super.onDestroyView();
    }

    public ListView getListView() {
        return listView;
    }

    @Override
    public void onStoreChanged() {
        if (adapter == null) {
            return;
        }
        List<UIConversation> rows = new ArrayList<UIConversation>();
        Map<Conversation.ConversationType, Conversation> aggregated = new LinkedHashMap<Conversation.ConversationType, Conversation>();
        RongIMClient client = RongIM.getInstance().getRongIMClient();
        for (Conversation conversation : client.getConversationList(types.keySet().toArray(new Conversation.ConversationType[0]))) {
            Conversation.ConversationType type = conversation.getConversationType();
            if (Boolean.TRUE.equals(types.get(type))) {
                Conversation group = aggregated.get(type);
                if (group == null) {
                    group = Conversation.obtain(type, type.getName(), type.getName());
                    group.setLatestMessage(conversation.getLatestMessage());
                    group.setSentTime(conversation.getSentTime());
                    aggregated.put(type, group);
                    rows.add(new UIConversation(group, type.getName(), null, RongIM.getContentSummary(conversation.getLatestMessage())));
                }
                group.setUnreadMessageCount(group.getUnreadMessageCount() + conversation.getUnreadMessageCount());
            } else {
                rows.add(uiConversation(conversation));
            }
        }
        adapter.setItems(rows);
    }

    static UIConversation uiConversation(Conversation conversation) {
        String title = conversation.getConversationTitle();
        Uri icon = null;
        if (conversation.getConversationType() == Conversation.ConversationType.GROUP) {
            Group group = RongContext.getInstance().getGroupInfoFromCache(conversation.getTargetId());
            if (group != null) {
                title = group.getName();
                icon = group.getPortraitUri();
            }
        } else {
            UserInfo user = RongContext.getInstance().getUserInfoFromCache(conversation.getTargetId());
            if (user != null) {
                title = user.getName();
                icon = user.getPortraitUri();
            }
        }
        return new UIConversation(conversation, title, icon, RongIM.getContentSummary(conversation.getLatestMessage()));
    }
}
