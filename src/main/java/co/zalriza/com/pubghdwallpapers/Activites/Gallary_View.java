package co.zalriza.com.pubghdwallpapers.Activites;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.zalriza.com.pubghdwallpapers.Adepters.gallery_img_adepters;
import co.zalriza.com.pubghdwallpapers.R;

/**
 * Grid of all wallpapers, image_1 to image_37 in order; tapping one opens it in MainActivity.
 */
public class Gallary_View extends Activity {

    RecyclerView recyclerView;
    /**
     * Must match MainActivity's total_img.
     */
    final int total_img = 37;
    int[] imgs = new int[total_img];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallary__view);

        // Cell k holds image_(k+1), the same names MainActivity resolves.
        for (int i = 0; i < total_img; i++) {
            // getIdentifier gives 0 for a name with no drawable, so a missing or renamed image
            // leaves a 0 in its cell instead of failing here.
            imgs[i] = getResources().getIdentifier("image_" + (i + 1), "drawable", getPackageName());
        }

        recyclerView = findViewById(R.id.gallery_grid);
        // Three columns: the 37 wallpapers fill 12 full rows and one cell of a thirteenth.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(new gallery_img_adepters(imgs, this));
    }
}
