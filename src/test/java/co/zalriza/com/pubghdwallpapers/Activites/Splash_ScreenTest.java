/*
 * Starts the splash screen, waits for its thread to end, and checks that it started MainActivity
 * and is finishing.
 */
package co.zalriza.com.pubghdwallpapers.Activites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Splash_ScreenTest {

    @Test
    public void opensMainActivityAfterItsWaitAndFinishes() throws Exception {
        Splash_Screen splash = Robolectric.buildActivity(Splash_Screen.class).setup().get();

        // Joining blocks until the splash's thread ends, so any start it makes is recorded before
        // getNextStartedActivity reads it.
        splash.thread.join();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
