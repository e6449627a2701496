// Stand-in for the RongCloud chat kit's text input (io.rong.imkit.widget.provider.
// TextInputProvider), which is not served: the text box and send button of a conversation screen.
// Send stores a TextMessage in the current conversation through the client.
package io.rong.imkit.widget.provider;

import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

public class TextInputProvider extends InputProvider.MainInputProvider {
    private EditText editText;
    private TextWatcher watcher;
    private String pendingContent;

    public TextInputProvider(RongContext context) {
        super(context);
    }

    /** The conversation screen hands over its text box. */
    public void attach(EditText editText) {
        if (this.editText != null && watcher != null) {
            this.editText.removeTextChangedListener(watcher);
        }
        this.editText = editText;
        if (watcher != null) {
            editText.addTextChangedListener(watcher);
        }
        if (pendingContent != null) {
            setEditTextContent(pendingContent);
            pendingContent = null;
        }
    }

    public void setEditTextChangedListener(TextWatcher watcher) {
        if (editText != null && this.watcher != null) {
            editText.removeTextChangedListener(this.watcher);
        }
        this.watcher = watcher;
        if (editText != null) {
            editText.addTextChangedListener(watcher);
        }
    }

    public void setEditTextContent(String content) {
        if (editText == null) {
            pendingContent = content;
            return;
        }
        editText.setText(content);
        editText.setSelection(editText.getText().length());
    }

    /** Sends what the box holds as a text message and empties the box; an empty box sends nothing. */
    public void send() {
        Conversation conversation = getCurrentConversation();
        String text = editText.getText().toString();
        if (conversation == null || TextUtils.isEmpty(text.trim())) {
            return;
        }
        RongIM.getInstance().getRongIMClient().sendMessage(conversation.getConversationType(),
                conversation.getTargetId(), TextMessage.obtain(text), null, null, null);
        editText.setText("");
    }
}
