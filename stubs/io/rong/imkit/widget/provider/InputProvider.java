// Stand-in for the RongCloud chat kit's input-bar parts (io.rong.imkit.widget.provider.
// InputProvider), which is not served. MainInputProvider is the text box of a conversation screen;
// an ExtendProvider is a plugin button under it (a picture, a card, a red packet, ...) that acts on
// the conversation the screen shows and may start a screen for a result.
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.view.View;

import io.rong.imkit.RongContext;
import io.rong.imlib.model.Conversation;

public abstract class InputProvider {
    private final RongContext context;
    private Conversation currentConversation;
    private Fragment currentFragment;

    protected InputProvider(RongContext context) {
        this.context = context;
    }

    public RongContext getContext() {
        return context;
    }

    public Conversation getCurrentConversation() {
        return currentConversation;
    }

    public Fragment getCurrentFragment() {
        return currentFragment;
    }

    /** The conversation screen showing this part tells it which conversation it acts on. */
    public void setCurrentConversation(Fragment fragment, Conversation conversation) {
        this.currentFragment = fragment;
        this.currentConversation = conversation;
    }

    /** Starts a screen for a result; the result comes back to onActivityResult of this part. */
    public void startActivityForResult(Intent intent, int requestCode) {
        RongContext.getInstance().setResultProvider(this);
        currentFragment.startActivityForResult(intent, requestCode);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public static abstract class MainInputProvider extends InputProvider {
        protected MainInputProvider(RongContext context) {
            super(context);
        }
    }

    public static abstract class ExtendProvider extends InputProvider {
        protected ExtendProvider(RongContext context) {
            super(context);
        }

        public abstract Drawable obtainPluginDrawable(Context context);

        public abstract CharSequence obtainPluginTitle(Context context);

        public abstract void onPluginClick(View view);
    }
}
