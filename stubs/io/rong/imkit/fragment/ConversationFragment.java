// Stand-in for the RongCloud chat kit's conversation screen (io.rong.imkit.fragment.
// ConversationFragment), which is not served. Shows the stored messages of the conversation its
// rong://<package>/conversation/<type>?targetId= link names, each drawn by the app's message
// template for its content class (tap and long tap go to the template), under the sender's name
// from the app's user info provider; a text box with a send button (the primary TextInputProvider),
// and one button per input plugin registered for the type plus one for the app's location provider.
// Opening the conversation marks its messages read. The list follows the store.
package io.rong.imkit.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imkit.widget.provider.InputProvider;
import io.rong.imkit.widget.provider.TextInputProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.LocationMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ConversationFragment extends Fragment implements RongIMClient.StoreObserver {
    private Conversation.ConversationType conversationType;
    private String targetId;
    private ListView listView;
    private LinearLayout pluginBar;
    private EditText editText;
    private final MessageAdapter adapter = new MessageAdapter();

    public void setUri(Uri uri) {
        conversationType = Conversation.ConversationType.valueOf(uri.getLastPathSegment().toUpperCase(Locale.US));
        targetId = uri.getQueryParameter("targetId");
        if (listView != null) {
            bind();
        }
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        listView = new ListView(getActivity());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                UIMessage message = adapter.getItem(position);
                IContainerItemProvider.MessageProvider template = template(message);
                if (template != null) {
                    template.onItemClick(((ViewGroup) view).getChildAt(1), position, message.getContent(), message);
                }
            }
        });
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                UIMessage message = adapter.getItem(position);
                IContainerItemProvider.MessageProvider template = template(message);
                if (template != null) {
                    template.onItemLongClick(((ViewGroup) view).getChildAt(1), position, message.getContent(), message);
                }
                return true;
            }
        });
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout inputBar = new LinearLayout(getActivity());
        editText = new EditText(getActivity());
        inputBar.addView(editText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(getActivity());
        send.setText("Send");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((TextInputProvider) RongContext.getInstance().getPrimaryInputProvider()).send();
            }
        });
        inputBar.addView(send);
        root.addView(inputBar);

        pluginBar = new LinearLayout(getActivity());
        root.addView(pluginBar);

        ((TextInputProvider) RongContext.getInstance().getPrimaryInputProvider()).attach(editText);
        RongIM.getInstance().getRongIMClient().addStoreObserver(this);
        if (conversationType != null) {
            bind();
        }
        return root;
    }

    @Override
    public void onDestroyView() {
        RongIM.getInstance().getRongIMClient().removeStoreObserver(this);
        super.onDestroyView();
    }

    public ListView getListView() {
        return listView;
    }

    private void bind() {
        RongIMClient client = RongIM.getInstance().getRongIMClient();
        Conversation conversation = client.getConversation(conversationType, targetId);
        if (conversation == null) {
            conversation = Conversation.obtain(conversationType, targetId, targetId);
        }
        RongContext.getInstance().getPrimaryInputProvider().setCurrentConversation(this, conversation);
        pluginBar.removeAllViews();
        for (final InputProvider.ExtendProvider provider : RongContext.getInstance().getExtendProviders(conversationType)) {
            provider.setCurrentConversation(this, conversation);
            Button button = new Button(getActivity());
            button.setText(provider.obtainPluginTitle(getActivity()));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    provider.onPluginClick(v);
                }
            });
            pluginBar.addView(button);
        }
        final RongIM.LocationProvider locationProvider = RongContext.getInstance().getLocationProvider();
        if (locationProvider != null) {
            Button button = new Button(getActivity());
            button.setText("Location");
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    locationProvider.onStartLocation(getActivity(), new RongIM.LocationProvider.LocationCallback() {
                        @Override
                        public void onSuccess(LocationMessage message) {
                            RongIM.getInstance().getRongIMClient().sendMessage(conversationType, targetId, message, null, null, null);
                        }

                        @Override
                        public void onFailure(String msg) {
                        }
                    });
                }
            });
            pluginBar.addView(button);
        }
        client.clearMessagesUnreadStatus(conversationType, targetId);
        onStoreChanged();
    }

    @Override
    public void onStoreChanged() {
        if (conversationType == null || listView == null) {
            return;
        }
        RongIMClient client = RongIM.getInstance().getRongIMClient();
        if (isResumed()) {
            client.clearMessagesUnreadStatus(conversationType, targetId);
        }
        List<UIMessage> items = new ArrayList<UIMessage>();
        for (Message message : client.getLatestMessages(conversationType, targetId, Integer.MAX_VALUE)) {
            items.add(new UIMessage(message));
        }
        adapter.setItems(items);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        InputProvider provider = RongContext.getInstance().getResultProvider();
        if (provider != null) {
            provider.onActivityResult(requestCode, resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    static IContainerItemProvider.MessageProvider template(UIMessage message) {
        return RongContext.getInstance().getMessageTemplate(message.getContent().getClass());
    }

    private class MessageAdapter extends BaseAdapter {
        private final List<UIMessage> items = new ArrayList<UIMessage>();

        void setItems(List<UIMessage> list) {
            items.clear();
            items.addAll(list);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public UIMessage getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return items.get(position).getMessageId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            UIMessage message = getItem(position);
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setOrientation(LinearLayout.VERTICAL);
            TextView sender = new TextView(parent.getContext());
            UserInfo user = RongContext.getInstance().getUserInfoFromCache(message.getSenderUserId());
            sender.setText(user != null && user.getName() != null ? user.getName() : message.getSenderUserId());
            row.addView(sender);
            IContainerItemProvider.MessageProvider template = template(message);
            View content;
            if (template != null) {
                content = template.newView(parent.getContext(), row);
                template.bindView(content, position, message);
            } else {
                TextView text = new TextView(parent.getContext());
                text.setText(RongIM.getContentSummary(message.getContent()));
                content = text;
            }
            row.addView(content);
            return row;
        }
    }
}
