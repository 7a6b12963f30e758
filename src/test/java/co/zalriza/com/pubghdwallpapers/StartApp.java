package co.zalriza.com.pubghdwallpapers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start on Robolectric's phone: opens the launcher activity from the manifest, waits out
 * the splash, follows the activity it starts and prints what that shows. Not part of the test suite;
 * run it as the README says.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launcher activity is read from the manifest, so a changed launcher is followed
        // without editing this.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = open(launch);

        // Polls with no time limit: if the splash never starts an activity, this never returns.
        while (shadowOf(splash).peekNextStartedActivity() == null) {
            Thread.sleep(100);
        }
        Activity shown = open(shadowOf(splash).getNextStartedActivity());

        ImageView preview = shown.findViewById(R.id.wallpaper_view);
        int resId = shadowOf(((BitmapDrawable) preview.getDrawable()).getBitmap()).getCreatedFromResId();
        // Prints for example "Showing MainActivity, image 1".
        System.out.println("Showing " + shown.getClass().getSimpleName() + ", "
                + shown.getResources().getResourceEntryName(resId).replace('_', ' '));
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        // Builds whatever activity the intent names, so no class is written in here.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
