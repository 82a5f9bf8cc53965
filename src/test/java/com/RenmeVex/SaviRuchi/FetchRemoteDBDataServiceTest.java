/*
 * Checks the update path: with three recipes already stored, a splash that is set up and then
 * paused must start FetchRemoteDBDataService, and once that service has run and stopped itself,
 * NOTES must hold every served title in served order.
 */
package com.RenmeVex.SaviRuchi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** Needs the web service stand-in (README). */
@RunWith(RobolectricTestRunner.class)
public class FetchRemoteDBDataServiceTest {

    @Test
    public void theSplashStoresTheRecipesNewerThanTheLastStoredOne() throws Exception {
        Host.store(3);
        Robolectric.buildActivity(SplashScreenActivity.class).setup().pause();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(FetchRemoteDBDataService.class.getName(), started.getComponent().getClassName());

        ServiceController<FetchRemoteDBDataService> service =
                Robolectric.buildService(FetchRemoteDBDataService.class, started).create().startCommand(0, 1);
        Host.runUntil(() -> shadowOf(service.get()).isStoppedBySelf());

        // Equality needs the three stored rows first and the service to append exactly the
        // remaining served recipes, none repeated.
        assertEquals(Host.servedTitles(), Host.storedTitles());
    }
}
