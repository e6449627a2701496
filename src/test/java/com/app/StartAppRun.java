package com.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.backend.BackendStub;
import com.app.contacts.activity.SplashActivity;
import com.app.testing.Replies;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The start command (README): runs the app in its host. Creates App, starts the launcher
 * (SplashActivity) against the backend stand-in (data folder: -Dbackend.data=...), lets the splash
 * run, follows the screen it opens and prints that screen's name and visible texts.
 * Run with: mvn -B test -Dtest=StartAppRun -Dsurefire.failIfNoSpecifiedTests=false
 * (not matched by surefire's default *Test pattern, so `mvn test` does not run it).
 */
@RunWith(RobolectricTestRunner.class)
public class StartAppRun {

    @Test
    public void start() throws Exception {
        BackendStub backend = BackendStub.start();
        try {
            Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            print(splash);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            Replies.settle();
            Intent next = shadowOf(splash).getNextStartedActivity();
            if (next == null) {
                System.out.println("The splash opened no screen.");
                return;
            }
            ComponentName component = next.getComponent();
            Class<? extends Activity> screen = Class.forName(component.getClassName()).asSubclass(Activity.class);
            Activity shown = Robolectric.buildActivity(screen, next).setup().get();
            Replies.settle();
            print(shown);
        } finally {
            backend.stop();
        }
    }

    private static void print(Activity activity) {
        System.out.println("Screen: " + activity.getClass().getName());
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.print(texts);
    }

    private static void collect(View view, StringBuilder texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.append("  ").append(text).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
