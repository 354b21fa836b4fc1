/*
 * Robolectric tests of the photo screen, reached as the app reaches it: a home screen launched
 * with a count is tapped on Play, and the intent it starts is opened, so this screen begins with
 * that count plus one. They cover the two-second reveal of each image from a shuffled list of ten,
 * and the banner. They also cover the interstitial that every third counted action waits for, the
 * way back home carrying the count, and the offline toast limit.
 */
package com.bririlix;

import static com.bririlix.HomeActivityTest.assertOpened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.animation.Animation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Taps Play on a home screen that holds the given count and returns the intent it starts. */
    private static Intent play(int key) {
        // Only keys 0 and 1 are used. With 2 this tap would be the third action and would wait for
        // the interstitial well past these 220 ms, leaving no intent.
        HomeActivity home = AppRun.launch(key).get();
        home.playCard.performClick();
        AppRun.advance(220);
        return shadowOf(home).getNextStartedActivity();
    }

    private static MainActivity open(Intent intent) {
        return AppRun.open(MainActivity.class, intent);
    }

    private static int shownImage(MainActivity main) {
        // Robolectric records which resource a drawable was made from, so this gives the id of the
        // image on screen.
        return shadowOf(main.imageView.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void opensInItsColoursShowsTheFirstShuffledImageAfterTwoSecondsAndTheLoadedBanner() {
        MainActivity main = open(play(0));

        // play(0) carries 1, and opening the screen adds nothing to it.
        assertEquals(1, main.clickCount);
        assertEquals(Color.WHITE, ((ColorDrawable) main.linearMain.getBackground()).getColor());
        assertEquals(Color.parseColor("#6d73f3"), main.nextButton.getCardBackgroundColor().getDefaultColor());
        assertEquals(View.VISIBLE, main.adCard.getVisibility());
        assertEquals(View.VISIBLE, main.adLabel.getVisibility());
        // The ten ids are compared as sets because the list is shuffled.
        assertEquals(new HashSet<>(Arrays.asList(R.drawable.i01, R.drawable.i02, R.drawable.i03,
                R.drawable.i04, R.drawable.i05, R.drawable.i06, R.drawable.i07, R.drawable.i08,
                R.drawable.i09, R.drawable.i10)), new HashSet<>(main.imageIds));
        // The first image waits two seconds, and Next stays off until it shows.
        assertEquals(View.GONE, main.imageView.getVisibility());
        assertFalse(main.nextButton.isEnabled());
        AppRun.advance(2000);
        assertEquals(View.VISIBLE, main.imageView.getVisibility());
        assertTrue(main.nextButton.isEnabled());
        assertEquals((int) main.imageIds.get(0), shownImage(main));
        // The points pulse alternates between two animation objects, as the home screen's fade
        // does.
        Animation pulse = main.pointsText.getAnimation();
        assertNotSame(pulse, AppRun.nextAnimation(main.pointsText, 1000));
        assertSame(pulse, AppRun.nextAnimation(main.pointsText, 1000));
    }

    @Test
    public void nextFadesTheCardAndShowsTheNextImageTwoSecondsLater() {
        MainActivity main = open(play(0));
        AppRun.advance(2000);
        // The card's fade-in gives way to fade-out within 400 ms, and the next image then needs
        // another two seconds, as the first did.
        main.nextButton.performClick();
        assertFalse(main.nextButton.isEnabled());
        assertSame(main.fadeInAnimation, main.imageCard.getAnimation());
        AppRun.advance(400);
        assertSame(main.fadeOutAnimation, main.imageCard.getAnimation());
        assertEquals(View.GONE, main.imageView.getVisibility());
        AppRun.advance(2000);
        assertEquals(View.VISIBLE, main.imageView.getVisibility());
        assertTrue(main.nextButton.isEnabled());
        assertEquals((int) main.imageIds.get(1), shownImage(main));
        assertEquals(2, main.clickCount);
    }

    @Test
    public void backOpensTheHomeScreenWhichKeepsTheCount() {
        MainActivity main = open(play(0));
        // Back counts as an action, taking the count from 1 to 2, and home is opened with that
        // count.
        main.onBackPressed();
        // The intent is peeked so that assertOpened can still take it off the queue, and it is
        // then opened.
        Intent back = shadowOf(main).peekNextStartedActivity();
        assertOpened(main, HomeActivity.class, 2);
        assertEquals(2, AppRun.open(HomeActivity.class, back).clickCount);
    }

    @Test
    public void afterTheTenthImageComesTheFirst() {
        MainActivity main = open(play(0));
        AppRun.advance(2000);
        // 3500 ms per press also covers the third press, which waits for the interstitial's
        // one-second dismissal before the fade and the two-second reveal.
        for (int press = 1; press <= 10; press++) {
            main.nextButton.performClick();
            AppRun.advance(3500);
        }
        // Ten presses from index 0 wrap back to 0, so the images are shown in a cycle.
        assertEquals(0, main.imageIndex);
        assertEquals((int) main.imageIds.get(0), shownImage(main));
    }

    @Test
    public void thirdPressesWaitForTheLoadedInterstitial() {
        // play(1) carries 2, so the first press is the third action. At 500 ms it is still waiting
        // on the interstitial, with Next enabled and the index unchanged, and after the dismissal
        // it goes on with the count reset.
        MainActivity main = open(play(1));
        AppRun.advance(2000);
        main.nextButton.performClick();
        AppRun.advance(500);
        assertTrue(main.nextButton.isEnabled());
        assertEquals(0, main.imageIndex);
        AppRun.advance(1000);
        assertFalse(main.nextButton.isEnabled());
        assertEquals(1, main.imageIndex);
        assertEquals(0, main.clickCount);

        // Back as the third action waits the same way before opening home with 0.
        main = open(play(1));
        main.onBackPressed();
        AppRun.advance(500);
        assertNull(shadowOf(main).peekNextStartedActivity());
        AppRun.advance(1000);
        assertOpened(main, HomeActivity.class, 0);
    }

    @Test
    public void withNoInterstitialLoadedTheThirdPressGoesOnAtOnce() {
        Intent intent = play(1);
        // The intent is made online, then the photo screen opens offline, so its interstitial and
        // banner loads both fail.
        AppRun.network(false);
        MainActivity main = open(intent);
        AppRun.network(true);
        AppRun.advance(2000);
        // With no interstitial the third press goes on at once and still resets the count. The
        // banner card stays hidden because no banner loaded.
        main.nextButton.performClick();
        assertFalse(main.nextButton.isEnabled());
        assertEquals(1, main.imageIndex);
        assertEquals(0, main.clickCount);
        assertEquals(View.GONE, main.adCard.getVisibility());
    }

    @Test
    public void offlinePressesShowOneToastEachTwoSecondsAndChangeNothing() {
        MainActivity main = open(play(0));
        AppRun.advance(2000);
        AppRun.network(false);
        // A press and a back at the same moment give one toast, and 2000 ms later is already
        // enough for the next one.
        main.nextButton.performClick();
        main.onBackPressed();
        assertEquals(1, ShadowToast.shownToastCount());
        AppRun.advance(2000);
        main.onBackPressed();
        assertEquals(2, ShadowToast.shownToastCount());
        assertTrue(main.nextButton.isEnabled());
        assertEquals(0, main.imageIndex);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(1, main.clickCount);
    }
}
