/*
 * Exercises MainActivity_New: a first start with an empty store, which shows a loading dialog
 * while it downloads every served recipe and then posts a notification; the same start with no
 * reachable server; and, with one recipe stored, its buttons and its exit dialog. firstStart waits
 * for the loading dialog to close before any assertion reads the database or the notifications.
 */
package com.RenmeVex.SaviRuchi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.net.ServerSocket;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The first download needs the web service stand-in (README). */
@RunWith(RobolectricTestRunner.class)
public class MainActivityNewTest {

    private static MainActivity_New firstStart() throws Exception {
        MainActivity_New main = Robolectric.setupActivity(MainActivity_New.class);
        // The latest dialog is the loading dialog of the first download; its closing marks the
        // download's end, whether it worked or failed.
        Dialog loading = ShadowDialog.getLatestDialog();
        Host.runUntil(() -> !loading.isShowing());
        return main;
    }

    private static List<Notification> notifications() {
        Context app = RuntimeEnvironment.getApplication();
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private static MainActivity_New mainScreenWithRecipes() throws Exception {
        // One stored recipe suffices here, since these tests only click buttons and read the
        // intents started.
        Host.store(1);
        return Robolectric.setupActivity(MainActivity_New.class);
    }

    @Test
    public void firstStartStoresEveryRecipeAndNotifies() throws Exception {
        firstStart();

        assertEquals(Host.servedTitles(), Host.storedTitles());
        // The count in the expected text is the length of the served array, so the check follows
        // the file.
        Notification notification = notifications().get(0);
        assertEquals("ಹೊಸ " + Host.served().length() + " ರೆಸಿಪಿಗಳನ್ನು ಸೇರಿಸಲಾಗಿದೆ..!",
                shadowOf(notification).getContentText());
        // The notification's content intent must reopen the main screen.
        assertEquals(MainActivity_New.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void firstStartWithNoServerStoresNothing() throws Exception {
        // The previous proxy port is kept so the finally block can restore it for later tests.
        String proxyPort = System.getProperty("http.proxyPort");
        // Port 0 makes the OS pick a free port; closing the socket at once leaves a port nothing
        // listens on, so the download's connection through that proxy port fails.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        try {
            MainActivity_New main = firstStart();

            // A failed download must leave NOTES empty, post no notification and keep the screen
            // open.
            assertTrue(Host.storedTitles().isEmpty());
            assertTrue(notifications().isEmpty());
            assertFalse(main.isFinishing());
        } finally {
            System.setProperty("http.proxyPort", proxyPort);
        }
    }

    @Test
    public void typeButtonsOpenTheCategoryListOfTheirType() throws Exception {
        MainActivity_New main = mainScreenWithRecipes();
        // buttons and types are parallel arrays: the i-th button must start NotesCategoryActivity
        // with the i-th type in its category_name extra.
        int[] buttons = {R.id.buttonVeg, R.id.buttonNonVeg, R.id.buttonEng};
        String[] types = {"ಸಸ್ಯಾಹಾರ", "ಮಾಂಸಾಹಾರ", "English"};

        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            // getNextStartedActivity consumes the intent, so each pass reads only the one its own
            // click started.
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(NotesCategoryActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(types[i], intent.getStringExtra("category_name"));
        }
    }

    @Test
    public void feedbackWritesAMailWithTheFeedbackSubject() throws Exception {
        MainActivity_New main = mainScreenWithRecipes();

        main.findViewById(R.id.buttonFeedback).performClick();

        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, intent.getAction());
        // Address and subject come from the activity's own constants, so this checks the wiring,
        // not their values.
        assertEquals(Uri.parse(MainActivity_New.c_email_id), intent.getData());
        assertEquals(MainActivity_New.c_Feedback_email_subject, intent.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void privacyPolicyOpensThePrivacyPage() throws Exception {
        MainActivity_New main = mainScreenWithRecipes();

        main.findViewById(R.id.buttonPrivacy).performClick();

        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://recipes.example/AppPrivacyPolicy/privacy_policy_SaviRuchi.html",
                intent.getDataString());
    }

    @Test
    public void backAsksBeforeExiting() throws Exception {
        MainActivity_New main = mainScreenWithRecipes();

        main.onBackPressed();
        // The exit dialog is the latest alert; its negative button must close it without finishing
        // the activity.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to exit application?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Dismissal can go through the looper, so the looper is pumped before the check.
        Host.runUntil(() -> !dialog.isShowing());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        // A second back press shows a new dialog, and its positive button must finish the
        // activity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.runUntil(main::isFinishing);
    }
}
