package co.zalriza.com.pubghdwallpapers.Activites;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.oguzdev.circularfloatingactionmenu.library.FloatingActionButton;
import com.oguzdev.circularfloatingactionmenu.library.SubActionButton;

import java.util.ArrayList;
import java.util.List;

/**
 * What the tests read off and tap on the app's screens.
 */
class Screens {

    /**
     * Index of each sub-button among the menu items, in the order they sit in the content view.
     */
    static final int SET = 0, DOWNLOAD = 1, GALLERY = 2, SHARE = 3;

    /**
     * The drawable's name ("image_5") that the view shows, or null when it shows no picture.
     */
    static String shownImage(ImageView view) {
        // Assumes a BitmapDrawable; any other drawable throws ClassCastException here.
        Bitmap bitmap = view.getDrawable() == null ? null : ((BitmapDrawable) view.getDrawable()).getBitmap();
        if (bitmap == null) {
            return null;
        }
        // Robolectric records the resource a bitmap was decoded from; this turns it back into its
        // name.
        return view.getResources().getResourceEntryName(shadowOf(bitmap).getCreatedFromResId());
    }

    /**
     * Opens the floating menu with a tap on its button and returns its item at index.
     */
    static View menuItem(Activity activity, int index) {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        List<View> items = new ArrayList<>();
        for (int i = 0; i < content.getChildCount(); i++) {
            // Tap the menu button first; the items are then looked up as direct children of the
            // content view.
            if (content.getChildAt(i) instanceof FloatingActionButton) {
                content.getChildAt(i).performClick();
            }
        }
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof SubActionButton) {
                items.add(content.getChildAt(i));
            }
        }
        return items.get(index);
    }
}
