package com.RenmeVex.SaviRuchi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    @Test
    public void requestsTheInterstitialAndOpensTheMainScreenWhenItFails() {
        // The ad request's answer (no fill) arrives while the screen is set up, well before WAIT_TIME.
        SplashScreenActivity splash = Robolectric.setupActivity(SplashScreenActivity.class);

        assertTrue(splash.isFinishing());

        assertEquals(MainActivity_New.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // An empty store starts no update.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }

    @Test
    public void anAdFailureAfterTheWaitOpensNoSecondMainScreen() throws Exception {
        ActivityController<SplashScreenActivity> splash = Robolectric.buildActivity(SplashScreenActivity.class)
                .create().start().resume();

        // The timer fires while the ad request is still unanswered; then the failure arrives.
        Thread.sleep(4000);
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity shadow = shadowOf(splash.get());
        assertEquals(MainActivity_New.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertNull(shadow.getNextStartedActivity());
    }

    @Test
    public void resumeAfterAPauseOpensTheMainScreen() {
        // Set up without running the main looper, so the ad request is still unanswered.
        ActivityController<SplashScreenActivity> splash = Robolectric.buildActivity(SplashScreenActivity.class)
                .create().start().resume();

        splash.pause().resume();

        assertTrue(splash.get().isFinishing());
        assertEquals(MainActivity_New.class.getName(),
                shadowOf(splash.get()).getNextStartedActivity().getComponent().getClassName());
    }
}
