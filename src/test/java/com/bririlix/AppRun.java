/*
 * Starts screens through Robolectric controllers and moves the main looper on in steps of 16 ms,
 * so posted work, delays and animation changes happen in the order real time would give them.
 * build pauses the Choreographer before every start, and advance and nextAnimation rely on that,
 * so screens should be started through launch, open or build. network sets the active network that
 * the ad stubs check when they answer a request.
 */
package com.bririlix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;

/** Runs the app as its users do: from the launcher, with time passing and the network set. */
final class AppRun {

    private AppRun() {}

    /** Starts the manifest's launcher activity, with the given "key" when not null. */
    static ActivityController<HomeActivity> launch(Integer key) {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (key != null) {
            intent.putExtra("key", key);
        }
        // setup takes the screen through create, start and resume and makes it visible, so the
        // test gets it in the foreground.
        return build(HomeActivity.class, intent).setup();
    }

    /** Opens the screen that an intent names, as the app itself starts it. */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return build(screen, intent).setup().get();
    }

    static <T extends Activity> ActivityController<T> build(Class<T> screen, Intent intent) {
        // Frames come only as the clock moves on, so the endless animations let the looper rest.
        ShadowChoreographer.setPaused(true);
        return Robolectric.buildActivity(screen, intent);
    }

    /** Lets the given time pass, a frame at a time. */
    static void advance(long millis) {
        // The last step is whatever remains: 190 ms gives eleven steps of 16 ms and one of 14 ms,
        // and zero or less moves nothing.
        for (long passed = 0; passed < millis; passed += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(16, millis - passed)));
        }
    }

    /** Lets time pass until the view's animation changes, at most the given time; returns the new one. */
    static Animation nextAnimation(View view, long within) {
        Animation current = view.getAnimation();
        // The check is by identity after each frame. With within at 1500 it stops after at most 94
        // frames (1504 ms), and an animation that never changes comes back as the same object.
        for (long passed = 0; passed < within && view.getAnimation() == current; passed += 16) {
            advance(16);
        }
        return view.getAnimation();
    }

    static void network(boolean connected) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null means there is no active network, which AdRequest.answer treats as offline.
        shadowOf(manager).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.CONNECTED) : null);
    }
}
