package co.zalriza.com.pubghdwallpapers.Activites;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import javax.imageio.ImageIO;

import co.zalriza.com.pubghdwallpapers.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void downloadAsksForStorageThenSavesTheShownWallpaper() throws Exception {
        MainActivity viewer = Robolectric.buildActivity(MainActivity.class).setup().get();
        viewer.findViewById(R.id.next_btn).performClick();
        View download = Screens.menuItem(viewer, Screens.DOWNLOAD);
        File saved = new File(Environment.getExternalStorageDirectory(), "AVM/Doraemon HD Wallpapers/image_2.jpg");

        download.performClick();
        assertArrayEquals(new String[]{WRITE_EXTERNAL_STORAGE}, shadowOf(viewer).getLastRequestedPermission().requestedPermissions);
        assertFalse(saved.exists());

        shadowOf(viewer.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        download.performClick();
        assertNotNull(ImageIO.read(saved));
        assertEquals("File Download", ShadowToast.getTextOfLatestToast());
    }
}
