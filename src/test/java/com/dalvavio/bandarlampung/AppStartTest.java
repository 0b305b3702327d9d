/*
 * Drives the launcher activity with Robolectric's paused main looper and reads which screen it
 * starts. The single test calls launch twice: the first call must reach StartUp and the second
 * MenuUtama, so the second run depends on state the first left behind.
 */
package com.dalvavio.bandarlampung;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as a phone does: the launcher activity from the manifest, then its 2 s splash.
 * `mvn test -Dtest=AppStartTest` is the README's way to start the app.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /** Launches the app and returns the screen that the splash opens, checking that it finishes. */
    static String launch() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.dalvavio.bandarlampung");
        @SuppressWarnings("unchecked")
        Class<? extends Activity> splash = (Class<? extends Activity>) Class.forName(launcher.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(splash, launcher).setup().get();
        // Advancing 1900 ms and then 100 ms pins the splash delay between 1.9 and 2.0 s: nothing
        // may start before, and the next screen must have started by then.
        ShadowLooper.idleMainLooper(1900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(activity).getNextStartedActivity());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertTrue(activity.isFinishing());
        System.out.println(splash.getSimpleName() + " opened " + next.getComponent().getShortClassName());
        return next.getComponent().getClassName();
    }

    @Test
    public void splashOpensIntroOnFirstRunAndMenuAfter() throws Exception {
        assertEquals(StartUp.class.getName(), launch());
        assertEquals(MenuUtama.class.getName(), launch());
    }
}
