/*
 * Robolectric tests of the app-open ad manager that MyApplication holds, driven through the
 * ProcessLifecycleOwner stub. A return to the foreground after every screen has stopped shows the
 * loaded ad over the current activity, and its dismissal, which the stub sends a second later,
 * loads the next ad. A load is not repeated while one is pending, and a failed load is tried again
 * on the next return. Checks read the manager's fields and count lines under the
 * "AppOpenAdManager" log tag.
 */
package com.bririlix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.bririlix.open.MyApplication;
import com.google.android.gms.ads.appopen.AppOpenAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    /**
     * Robolectric gives each test its own application, so the manager starts fresh in every test.
     */
    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();

    private static void leaveAndReturn(ActivityController<?> screen) {
        // Stopping the only started screen sends ON_STOP, and restarting it sends ON_START, which
        // the manager treats as a return.
        screen.pause().stop();
        screen.restart().resume();
    }

    private static long logged(String message) {
        // Counts the exact messages logged under the tag since the test began.
        return ShadowLog.getLogsForTag("AppOpenAdManager").stream()
                .filter(item -> item.msg.equals(message)).count();
    }

    @Test
    public void eachReturnShowsTheLoadedAdOverTheScreenAndItsDismissalLoadsTheNext() {
        ActivityController<HomeActivity> home = AppRun.launch(null);
        AppOpenAd first = app.appOpenAdManager.appOpenAd;
        assertNotNull(first);

        leaveAndReturn(home);
        assertTrue(app.appOpenAdManager.isShowingAd);
        assertSame(home.get(), app.currentActivity);
        // 1100 ms passes the stub's one-second dismissal, after which a new ad object must be
        // loaded.
        AppRun.advance(1100);
        assertFalse(app.appOpenAdManager.isShowingAd);
        assertNotNull(app.appOpenAdManager.appOpenAd);
        assertNotSame(first, app.appOpenAdManager.appOpenAd);
    }

    @Test
    public void onlyOneLoadIsInFlightAndAnAdOfFourHoursIsReplacedUnshown() {
        // The screen is started but not resumed, with the load still pending on the looper.
        ActivityController<HomeActivity> home = AppRun.build(HomeActivity.class,
                new Intent(app, HomeActivity.class)).create().start();
        assertTrue(app.appOpenAdManager.isLoadingAd);
        // A stop and return while the load is pending must not start a second load, so only one
        // onAdLoaded is logged.
        home.stop();
        home.restart();
        AppRun.advance(16);
        assertEquals(1, logged("onAdLoaded."));

        AppOpenAd first = app.appOpenAdManager.appOpenAd;
        // Moving loadTime back four hours makes the ad too old, so the next return skips showing
        // it and loads a fresh one.
        app.appOpenAdManager.loadTime -= 4 * 60 * 60 * 1000L;
        home.stop();
        home.restart();
        assertFalse(app.appOpenAdManager.isShowingAd);
        AppRun.advance(16);
        assertEquals(2, logged("onAdLoaded."));
        assertNotSame(first, app.appOpenAdManager.appOpenAd);
    }

    @Test
    public void aFailedLoadIsTriedAgainOnTheNextReturn() {
        AppRun.network(false);
        ActivityController<HomeActivity> home = AppRun.launch(null);
        assertNull(app.appOpenAdManager.appOpenAd);
        assertFalse(app.appOpenAdManager.isLoadingAd);
        AppRun.network(true);
        // With no ad after the failed load, the return loads again, and the new ad is not shown on
        // this return.
        leaveAndReturn(home);
        AppRun.advance(16);
        assertNotNull(app.appOpenAdManager.appOpenAd);
        assertFalse(app.appOpenAdManager.isShowingAd);
    }

    @Test
    public void movingOnIsNoReturnAndWhileTheAdShowsReturnsAndNewScreensChangeNothing() {
        ActivityController<HomeActivity> home = AppRun.launch(null);
        ActivityController<MainActivity> main = AppRun.build(MainActivity.class,
                new Intent(home.get(), MainActivity.class)).setup();
        // The photo screen started before home stopped, so no return happens and currentActivity
        // follows the newest screen.
        home.pause().stop();
        assertFalse(app.appOpenAdManager.isShowingAd);
        assertSame(main.get(), app.currentActivity);

        leaveAndReturn(main);
        assertTrue(app.appOpenAdManager.isShowingAd);
        // A second return while the ad shows neither shows it again nor logs again, and a screen
        // opened meanwhile does not become current.
        leaveAndReturn(main);
        assertEquals(1, logged("Will show ad."));
        AppRun.open(HomeActivity.class, new Intent(main.get(), HomeActivity.class));
        assertSame(main.get(), app.currentActivity);
        AppRun.advance(1100);
        assertFalse(app.appOpenAdManager.isShowingAd);
    }
}
