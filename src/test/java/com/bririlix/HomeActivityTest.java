/*
 * Robolectric tests of the home screen as a user meets it: its colours from the "credenciales"
 * preferences, the four cards and what each starts, and the count carried in the "key" extra.
 * Every third counted action waits for a loaded interstitial and then starts the count again from
 * zero. Offline, actions change nothing and a toast shows at most once in two seconds. Each test
 * gets a fresh application, so preferences start empty and the network is Robolectric's default,
 * which is connected.
 */
package com.bririlix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.animation.Animation;

import androidx.cardview.widget.CardView;

import com.bririlix.open.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * The accent all four cards have when no colour is saved.
     */
    private static final int ACCENT = Color.parseColor("#6d73f3");

    @Test
    public void opensFromTheLauncherInItsColoursWithItsAnimationAndAds() {
        // The key becomes the screen's count as it stands, here 1 before any tap.
        HomeActivity home = AppRun.launch(1).get();

        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, home.getRequestedOrientation());
        // Reporting the bars as shown (0) must make the screen set its own flag value again.
        home.decorView.dispatchSystemUiVisibilityChanged(0);
        assertEquals(5383, home.decorView.getSystemUiVisibility());
        assertEquals(Color.WHITE, background(home));
        assertAccent(home, ACCENT);
        assertEquals(1, home.clickCount);
        assertNotNull(home.interstitialAd);
        // The fade alternates between two animation objects: within 1500 ms it changes to another,
        // and within the next 1500 ms it changes back to this one.
        Animation fadeIn = home.pjImage.getAnimation();
        assertNotSame(fadeIn, AppRun.nextAnimation(home.pjImage, 1500));
        assertSame(fadeIn, AppRun.nextAnimation(home.pjImage, 1500));
    }

    @Test
    public void playOpensThePhotoScreen210msLaterWithTheNextCount() {
        HomeActivity home = AppRun.launch(null).get();
        home.playCard.performClick();
        // Nothing has started at 190 ms and the start is there by 220 ms. With no key the count
        // goes from 0 to 1 on this tap, and the intent carries that 1.
        AppRun.advance(190);
        assertNull(shadowOf(home).peekNextStartedActivity());
        AppRun.advance(30);
        assertOpened(home, MainActivity.class, 1);
    }

    @Test
    public void backgroundOpensTheColourDialog() {
        HomeActivity home = AppRun.launch(null).get();
        home.backgroundCard.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Opening the dialog counts as an action, taking the count from 0 to 1.
        assertEquals(1, home.clickCount);
    }

    @Test
    public void colourDialogPreviewsSavesOnOkAndTheNextStartShowsTheColours() {
        HomeActivity home = AppRun.launch(null).get();
        home.backgroundCard.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Colour picks preview at once, before anything is saved: c06 sets the background and g02
        // sets the accent of all four cards.
        dialog.findViewById(R.id.c06).performClick();
        dialog.findViewById(R.id.g02).performClick();
        assertEquals(Color.parseColor("#1C2FDA"), background(home));
        assertAccent(home, Color.RED);

        // Back does not close the dialog, so a preview can only end in apply or a cancel.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        assertFalse(preferences().contains("color"));
        // Apply closes the dialog and saves both colours as upper-case hex strings under "color"
        // and "color2".
        dialog.findViewById(R.id.btn_aplicar).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("#1C2FDA", preferences().getString("color", null));
        assertEquals("#FF0000", preferences().getString("color2", null));

        // A second launch in the same test reads the same preferences, so the saved colours come
        // back.
        HomeActivity next = AppRun.launch(null).get();
        assertEquals(Color.parseColor("#1C2FDA"), background(next));
        assertAccent(next, Color.RED);
    }

    @Test
    public void rateOpensTheStorePageOfThisPackage() {
        HomeActivity home = AppRun.launch(null).get();
        home.rateCard.performClick();
        // getNextStartedActivity takes the intent off the queue, unlike peekNextStartedActivity.
        Intent rate = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.bririlix", rate.getDataString());
    }

    @Test
    public void shareOffersTheStoreLinkInAChooser() {
        HomeActivity home = AppRun.launch(null).get();
        home.shareCard.performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share App", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.bririlix"));
    }

    @Test
    public void backLeavesTheScreenAsItIs() {
        HomeActivity home = AppRun.launch(null).get();
        // Back is taken over: the screen neither finishes nor starts another.
        home.onBackPressed();
        assertFalse(home.isFinishing());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void everyThirdActionGoesThroughTheLoadedInterstitialAndResetsTheCount() {
        // Key 2 makes this tap the third action. The interstitial loaded at launch is shown, the
        // stub dismisses it about a second later, and only then does the photo screen open, with
        // the count reset to 0.
        HomeActivity home = AppRun.launch(2).get();
        home.playCard.performClick();
        AppRun.advance(500);
        assertNull(shadowOf(home).peekNextStartedActivity());
        AppRun.advance(1000);
        assertOpened(home, MainActivity.class, 0);

        // Two taps bring the count to 2 and open two dialogs. Apply in the latest dialog is the
        // third action, so its save waits behind the interstitial while the dialog stays open.
        home.backgroundCard.performClick();
        home.backgroundCard.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.c09).performClick();
        dialog.findViewById(R.id.btn_aplicar).performClick();
        AppRun.advance(500);
        assertTrue(dialog.isShowing());
        assertFalse(preferences().contains("color"));
        AppRun.advance(1000);
        assertFalse(dialog.isShowing());
        assertEquals("#000000", preferences().getString("color", null));
        assertEquals(0, home.clickCount);
    }

    @Test
    public void withNoInterstitialLoadedTheThirdActionGoesOnAtOnce() {
        // Offline at launch the interstitial load fails and interstitialAd stays null. The third
        // action then goes on after only the usual delay and still resets the count.
        AppRun.network(false);
        HomeActivity home = AppRun.launch(2).get();
        assertNull(home.interstitialAd);
        AppRun.network(true);
        home.playCard.performClick();
        AppRun.advance(220);
        assertOpened(home, MainActivity.class, 0);
    }

    @Test
    public void offlineActionsShowOneToastEachTwoSecondsAndChangeNothing() {
        HomeActivity home = AppRun.launch(null).get();
        home.backgroundCard.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The colour is picked while online, then the network goes, so apply meets the offline
        // check.
        dialog.findViewById(R.id.c02).performClick();
        AppRun.network(false);

        dialog.findViewById(R.id.btn_aplicar).performClick();
        assertEquals(1, ShadowToast.shownToastCount());
        assertTrue(dialog.isShowing());
        assertFalse(preferences().contains("color"));
        dialog.cancel();
        // Both taps fall within two seconds of the first toast, so they show nothing more, open no
        // dialog and start nothing.
        home.backgroundCard.performClick();
        home.playCard.performClick();
        AppRun.advance(1500);
        assertEquals(1, ShadowToast.shownToastCount());
        // At 1500 + 600 = 2100 ms after the first toast, a tap shows the second toast.
        AppRun.advance(600);
        home.playCard.performClick();
        AppRun.advance(220);
        assertEquals(2, ShadowToast.shownToastCount());
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertNull(shadowOf(home).getNextStartedActivity());
        // Only the first tap, made online, was counted.
        assertEquals(1, home.clickCount);
    }

    /**
     * Shared with MainActivityTest. It takes the next started intent off the queue and checks its
     * class and its "key" extra, where -1 means the extra is missing.
     */
    static void assertOpened(android.app.Activity from, Class<?> screen, int key) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(key, intent.getIntExtra("key", -1));
    }

    private static int background(HomeActivity home) {
        // The cast needs the background to be a ColorDrawable, which both the default and the
        // saved colours give.
        return ((ColorDrawable) home.mainLayout.getBackground()).getColor();
    }

    private static void assertAccent(HomeActivity home, int colour) {
        // All four cards must share the accent.
        for (CardView button : new CardView[] {home.playCard, home.backgroundCard, home.rateCard, home.shareCard}) {
            assertEquals(colour, button.getCardBackgroundColor().getDefaultColor());
        }
    }

    private static SharedPreferences preferences() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("credenciales", Context.MODE_PRIVATE);
    }
}
