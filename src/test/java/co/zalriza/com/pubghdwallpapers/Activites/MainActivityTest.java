/*
 * Drives MainActivity on Robolectric and checks each feature from outside: stepping through
 * wallpapers with wrap-around, setting the shown one as wallpaper, sharing and downloading it as a
 * file, the exit dialog on back, and how often the interstitial plays. Floating-menu items are
 * reached through Screens.menuItem. The shown wallpaper is identified by the drawable resource its
 * bitmap was decoded from.
 */
package co.zalriza.com.pubghdwallpapers.Activites;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import javax.imageio.ImageIO;

import co.zalriza.com.pubghdwallpapers.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void nextAndBackStepThroughTheWallpapersAndWrap() {
        MainActivity viewer = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(ShadowToast.getLatestToast());
        assertEquals("image_1", shown(viewer));

        // Extra img_id 37 opens the viewer on the last wallpaper. Next must then wrap to image_1,
        // and back from image_1 must wrap to image_37.
        viewer = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("img_id", 37)).setup().get();
        assertEquals("image_37", shown(viewer));
        View next = viewer.findViewById(R.id.next_btn), back = viewer.findViewById(R.id.back_btn);
        next.performClick();
        assertEquals("image_1", shown(viewer));
        next.performClick();
        assertEquals("image_2", shown(viewer));
        back.performClick();
        assertEquals("image_1", shown(viewer));
        back.performClick();
        assertEquals("image_37", shown(viewer));
    }

    @Test
    public void setButtonAndSetItemSetTheShownWallpaper() {
        MainActivity viewer = Robolectric.buildActivity(MainActivity.class).setup().get();
        WallpaperManager wallpapers = WallpaperManager.getInstance(viewer);

        viewer.findViewById(R.id.set_btn).performClick();
        // The button and the menu item must each set the drawable shown at that moment. The menu
        // check runs after one next tap, on image_2, so it would fail if the item always set
        // image_1.
        assertTrue(wallpapers.hasResourceWallpaper(R.drawable.image_1));
        assertEquals("Wallpaper set", ShadowToast.getTextOfLatestToast());

        viewer.findViewById(R.id.next_btn).performClick();
        Screens.menuItem(viewer, Screens.SET).performClick();
        assertTrue(wallpapers.hasResourceWallpaper(R.drawable.image_2));
        // A count of 2 proves the menu item raised its own toast, rather than the assert reading
        // the button's earlier one.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("Wallpaper set", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsTheShownWallpaperFromTheCache() throws Exception {
        MainActivity viewer = Robolectric.buildActivity(MainActivity.class).setup().get();

        Screens.menuItem(viewer, Screens.SHARE).performClick();

        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        File shared = new File(viewer.getExternalCacheDir(), "image_1.jpg");
        // The stream must be a file URI in the external cache, named after the shown drawable.
        // ImageIO.read returns null unless the file holds an image it can decode.
        assertEquals(Uri.fromFile(shared), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertNotNull(ImageIO.read(shared));
    }

    @Test
    public void backAsksBeforeClosing() {
        MainActivity viewer = Robolectric.buildActivity(MainActivity.class).setup().get();

        viewer.onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Exit", shadowOf(exit).getTitle());
        exit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Running queued main-looper work lets anything the dialog button posted take effect
        // before isFinishing is read.
        ShadowLooper.idleMainLooper();
        assertFalse(viewer.isFinishing());

        viewer.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void mainInterstitialShowsOnEveryEleventhTap() {
        final MainActivity viewer = Robolectric.buildActivity(MainActivity.class).setup().get();
        final int[] shows = {0};
        // The listener counts closes and reloads the ad. InterstitialAd.show acts only on a loaded
        // ad, clears that flag and calls onAdClosed at once, so without the reload no later show
        // would be counted.
        viewer.interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                shows[0]++;
                viewer.interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
        View next = viewer.findViewById(R.id.next_btn), back = viewer.findViewById(R.id.back_btn);

        // Taps 1 to 10 play nothing and tap 11 plays the ad. Back taps share the same count, so
        // taps 12 to 21 play nothing and tap 22 plays the second.
        for (int i = 0; i < 10; i++) {
            next.performClick();
        }
        assertEquals(0, shows[0]);
        next.performClick();
        assertEquals(1, shows[0]);
        for (int i = 0; i < 10; i++) {
            back.performClick();
        }
        assertEquals(1, shows[0]);
        back.performClick();
        assertEquals(2, shows[0]);
    }

    @Test
    public void downloadAsksForStorageThenSavesTheShownWallpaper() throws Exception {
        MainActivity viewer = Robolectric.buildActivity(MainActivity.class).setup().get();
        viewer.findViewById(R.id.next_btn).performClick();
        View download = Screens.menuItem(viewer, Screens.DOWNLOAD);
        // The file name ends in the shown drawable's name, image_2 after the one next tap above.
        File saved = new File(Environment.getExternalStorageDirectory(), "AVM/Doraemon HD Wallpapers/image_2.jpg");

        download.performClick();
        assertArrayEquals(new String[]{WRITE_EXTERNAL_STORAGE}, shadowOf(viewer).getLastRequestedPermission().requestedPermissions);
        assertFalse(saved.exists());
        // A result with request code 1 and an empty grant array must be handled without throwing.
        // Only after the permission is really granted does the next tap write the file.
        viewer.onRequestPermissionsResult(1, new String[]{WRITE_EXTERNAL_STORAGE}, new int[0]);

        shadowOf(viewer.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        download.performClick();
        assertNotNull(ImageIO.read(saved));
        assertEquals("File Download", ShadowToast.getTextOfLatestToast());
    }

    private static String shown(MainActivity viewer) {
        return Screens.shownImage(viewer.findViewById(R.id.wallpaper_view));
    }
}
