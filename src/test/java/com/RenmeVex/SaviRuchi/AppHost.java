/*
 * Drives a full app start under Robolectric. It resolves the launcher intent, builds that activity
 * and pumps the main looper until the splash finishes, then builds whichever activity the splash
 * started. If that screen put up a dialog, the looper is pumped again until the dialog closes, so
 * a first download's rows and notification exist before anything is printed. Output is the
 * screen's class name, the text of each shown TextView in its view tree, and the title and text of
 * each posted notification.
 */
package com.RenmeVex.SaviRuchi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The host's part in starting the app, with Robolectric as the Android host: starts the manifest's
 * launcher activity, lets the splash close and the first download finish, and prints what
 * the screen it lands on shows. Not a test: the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Activity splash = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // The splash's started intent is read only once the splash is finishing, after it has
        // handed off to the next screen.
        Host.runUntil(splash::isFinishing);

        Activity screen = launch(shadowOf(splash).getNextStartedActivity());
        // The latest dialog is taken to be the new screen's loading dialog; null means none was
        // shown, so there is nothing to wait for.
        Dialog loading = ShadowDialog.getLatestDialog();
        if (loading != null) {
            Host.runUntil(() -> !loading.isShowing());
        }

        System.out.println("== " + screen.getClass().getSimpleName() + " ==");
        print(screen.getWindow().getDecorView());
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification n : shadowOf(notifications).getAllNotifications()) {
            System.out.println("notification: " + shadowOf(n).getContentTitle() + " - " + shadowOf(n).getContentText());
        }
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // The class to build comes from the intent's component name, so this works for whatever
        // activity the splash or manifest names.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void print(View view) {
        // isShown also skips views under a hidden parent; the depth-first recursion prints texts
        // in layout order.
        if (view instanceof TextView && view.isShown()) {
            System.out.println("[" + ((TextView) view).getText() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
