/*
 * Checks the wallpaper grid in three ways. The main screen's gallery menu item must start
 * Gallary_View. The grid's adapter must hold all 37 drawables in name order, and each must decode.
 * Tapping a cell must start an intent that, given to a fresh MainActivity, shows that cell's
 * wallpaper. Cells are read through loadedCell, which waits until their image arrives.
 */
package co.zalriza.com.pubghdwallpapers.Activites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import co.zalriza.com.pubghdwallpapers.R;

@RunWith(RobolectricTestRunner.class)
public class Gallary_ViewTest {

    @Test
    public void galleryItemOpensTheGridThroughTheAdThenDirectly() {
        MainActivity viewer = Robolectric.buildActivity(MainActivity.class).setup().get();
        View gallery = Screens.menuItem(viewer, Screens.GALLERY);

        gallery.performClick();
        // Both the first and the second tap must start Gallary_View. getNextStartedActivity
        // removes the start it returns, so the second assert sees only the second tap's intent.
        assertEquals(Gallary_View.class.getName(), shadowOf(viewer).getNextStartedActivity().getComponent().getClassName());
        gallery.performClick();
        assertEquals(Gallary_View.class.getName(), shadowOf(viewer).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void gridHoldsTheThirtySevenWallpapersInOrder() throws Exception {
        Gallary_View grid = Robolectric.buildActivity(Gallary_View.class).setup().get();

        assertEquals(37, grid.recyclerView.getAdapter().getItemCount());
        for (int k = 0; k < 37; k++) {
            assertEquals("image_" + (k + 1), grid.getResources().getResourceEntryName(grid.imgs[k]));
            assertNotNull(BitmapFactory.decodeResource(grid.getResources(), grid.imgs[k]));
        }
        assertEquals("image_1", Screens.shownImage(loadedCell(grid, 0)));
    }

    @Test
    public void tappingACellOpensTheViewerOnThatWallpaper() throws Exception {
        Gallary_View grid = Robolectric.buildActivity(Gallary_View.class).setup().get();

        // Position 4 is the fifth cell, so the viewer built from the resulting intent must show
        // image_5.
        loadedCell(grid, 4).performClick();

        Intent pick = shadowOf(grid).getNextStartedActivity();
        MainActivity viewer = Robolectric.buildActivity(MainActivity.class, pick).setup().get();
        assertEquals("image_5", Screens.shownImage(viewer.findViewById(R.id.wallpaper_view)));
    }

    /**
     * The cell's image view at position, once the image loader has filled it.
     */
    private static ImageView loadedCell(Gallary_View grid, int position) throws InterruptedException {
        RecyclerView.ViewHolder holder = grid.recyclerView.findViewHolderForAdapterPosition(position);
        ImageView cell = holder.itemView.findViewById(R.id.image_view);
        // Each round runs main-looper work due within 100 ms, then sleeps 20 ms of real time so
        // work on other threads can progress. After 100 rounds, about two seconds, the cell is
        // returned even if still empty; shownImage then gives null and the caller's assertion
        // fails.
        for (int i = 0; i < 100 && cell.getDrawable() == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        return cell;
    }
}
