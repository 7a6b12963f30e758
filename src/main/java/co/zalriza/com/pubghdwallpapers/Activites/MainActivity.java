/*
 * Shows one bundled wallpaper at a time and offers actions on it. The current image is the
 * drawable named image_N, where N is img_id. Next and back step img_id with wrap-around, and a
 * floating menu sets the image as the wallpaper, saves it as a JPEG, shares it or opens
 * Gallary_View. set_img_prview turns img_id into imageResource and the preview bitmap, and the set
 * buttons reuse that cached id. Download and share look up the drawable again from img_id. A
 * banner ad is loaded at start, one interstitial shows on every eleventh next or back tap, and
 * another on odd gallery taps.
 */
package co.zalriza.com.pubghdwallpapers.Activites;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import androidx.core.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.Toast;

import co.zalriza.com.pubghdwallpapers.R;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.oguzdev.circularfloatingactionmenu.library.FloatingActionButton;
import com.oguzdev.circularfloatingactionmenu.library.FloatingActionMenu;
import com.oguzdev.circularfloatingactionmenu.library.SubActionButton;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class MainActivity extends Activity {

    /**
     * The preview image and the three on-screen buttons, bound from the layout in onCreate.
     */
    ImageView img_preview ,btn_next,btn_back,btn_set;
    Bitmap bmp;
    InterstitialAd interstitialAd,galleryInterstitialAd;
    /**
     * Drawable id found by the last set_img_prview call, read by both set handlers so the
     * wallpaper matches the preview; getIdentifier gives 0 when no drawable has that name.
     */
    int imageResource;
    AdView adview,  m_adview;
    /**
     * Upper bound of the image ids; next wraps from 37 back to 1 and back wraps from 1 to 37, so
     * it must match the number of image_N drawables.
     */
    final int total_img = 37;
    /**
     * click_c counts next and back taps toward the next interstitial; menu_c counts gallery taps
     * so that its parity decides whether an ad is shown.
     */
    int click_c = 0,menu_c = 0 ;
    /**
     * 1-based index of the current image, kept within 1..total_img by the next and back handlers.
     */
    int img_id =1;
    /**
     * Prefix for the "drawable/image_N" names passed to getIdentifier with a null type.
     */
    String path = "drawable";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        // The ad setup sits in one try, so an ad failure shows a toast and the views and listeners
        // below are still set up.
        try {
            //g Ads
            MobileAds.initialize(this, getString(R.string.Add_unit_id));
            m_adview = findViewById(R.id.ad_view);
            AdRequest gAdrequest = new AdRequest.Builder().build();
            m_adview.loadAd(gAdrequest);


            //g fullscreen
            interstitialAd = new InterstitialAd(this);
            //g Add unit id
            interstitialAd.setAdUnitId(getString(R.string.full_add_main));
            interstitialAd.loadAd(new AdRequest.Builder().build());

            // The ad reloads after each close, so a later eleventh tap can show a fresh one.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    interstitialAd.loadAd(new AdRequest.Builder().build());

                }
            });


            //Banner ad id
            adview = findViewById(R.id.ad_view);
            AdRequest adRequest = new AdRequest.Builder().build();
            adview.loadAd(adRequest);


            //interstial ad full
            galleryInterstitialAd = new InterstitialAd(this);
            galleryInterstitialAd.setAdUnitId(getString(R.string.full_add_glry));
            galleryInterstitialAd.loadAd(new AdRequest.Builder().build());
            // Closing the gallery interstitial is what opens Gallary_View, so on odd taps with
            // this ad loaded the gallery is reached once the ad is dismissed.
            galleryInterstitialAd.setAdListener(new AdListener() {

                @Override
                public void onAdClosed() {
                    galleryInterstitialAd.loadAd(new AdRequest.Builder().build());

                    startActivity(new Intent(MainActivity.this, Gallary_View.class));
                }
            });

        }catch (Exception e){

            Toast.makeText(this, "Error : 101", Toast.LENGTH_SHORT).show();
        }



        img_preview = findViewById(R.id.wallpaper_view);
        btn_next= findViewById(R.id.next_btn);
        btn_back = findViewById(R.id.back_btn);
        btn_set = findViewById(R.id.set_btn);


        // A launching intent that carries extras, such as one from the gallery, picks the starting
        // image; Bundle.getInt returns 0 when the "img_id" key is absent.
        Bundle extras = getIntent().getExtras();
        if(extras !=null)
        {
            img_id = extras.getInt("img_id");
            Log.d("img", String.valueOf(extras));

        }



        // This needs img_preview bound and img_id read first, because it shows the image img_id
        // names.
        set_img_prview();
        //_view menu
        ImageView icon_main = new ImageView(this); // Create an icon
        icon_main.setImageResource(R.drawable.expand);

        // The main floating button sits at the right edge, centered, and the menu built below fans
        // out from it.
        final FloatingActionButton actionButton = new FloatingActionButton.Builder(this)
                .setContentView(icon_main)
                .setPosition(FloatingActionButton.POSITION_RIGHT_CENTER)
                .build();

        SubActionButton.Builder itemBuilder = new SubActionButton.Builder(this);
        ImageView set_icon = new ImageView(this); // Create an icon
        set_icon.setImageResource(R.drawable.set);

        ImageView download_icon = new ImageView(this); // Create an icon
        download_icon.setImageResource(R.drawable.download);

        ImageView gallery_icon = new ImageView(this); // Create an icon
        gallery_icon.setImageResource(R.drawable.gallery);

        ImageView share_icon = new ImageView(this); // Create an icon
        share_icon.setImageResource(R.drawable.share);



        // One builder makes all four sub-buttons, each build call with its own icon; the order
        // added to the menu is set, download, gallery, share.
        final SubActionButton button_set = itemBuilder.setContentView(set_icon).setTheme(SubActionButton.THEME_LIGHTER).build();
        final SubActionButton button_download = itemBuilder.setContentView(download_icon).setTheme(SubActionButton.THEME_LIGHTER).build();
        final SubActionButton button_galaery = itemBuilder.setContentView(gallery_icon).setTheme(SubActionButton.THEME_LIGHTER).build();
        final SubActionButton button_share = itemBuilder.setContentView(share_icon).setTheme(SubActionButton.THEME_LIGHTER).build();

        final FloatingActionMenu actionMenu = new FloatingActionMenu.Builder(this)
                .addSubActionView(button_set)
                .addSubActionView(button_download)
                .addSubActionView(button_galaery)
                .addSubActionView(button_share)
                .attachTo(actionButton)
                .build();

        // The on-screen set button does the same as the menu's set entry and blinks the menu
        // entry, not itself.
        btn_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    set_animation(button_set);
                    WallpaperManager myWallpaperManager = WallpaperManager.getInstance(getApplicationContext());
                    // This uses the id cached by set_img_prview rather than looking it up again.
                    myWallpaperManager.setResource(imageResource);
                    Toast.makeText(MainActivity.this, "Wallpaper set", Toast.LENGTH_SHORT).show();
                }catch (Exception e){

                    Toast.makeText(MainActivity.this, "Error Main : 101 ", Toast.LENGTH_SHORT).show();
                }
            }
        });


        button_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    set_animation(button_set);
                    WallpaperManager myWallpaperManager = WallpaperManager.getInstance(getApplicationContext());
                    myWallpaperManager.setResource(imageResource);
                    Toast.makeText(MainActivity.this, "Wallpaper set", Toast.LENGTH_SHORT).show();
                }catch (Exception e){

                    Toast.makeText(MainActivity.this, "Error Main : 102 ", Toast.LENGTH_SHORT).show();
                }

            }

        });

        button_galaery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    set_animation(button_galaery);
                    // Odd taps (1, 3, 5...) go through the interstitial when it is loaded, whose
                    // close listener opens the gallery; other taps open it directly.
                    menu_c++;
                    if(menu_c % 2 ==1 && galleryInterstitialAd.isLoaded()){
                        galleryInterstitialAd.show();

                    }else{
                        startActivity(new Intent(MainActivity.this, Gallary_View.class));
                    }
                }catch (Exception e){
                    Toast.makeText(MainActivity.this, "Error Main : 102", Toast.LENGTH_SHORT).show();
                }
            }
        });

        button_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    // On Android 6 and later the first tap without permission only raises the
                    // system request and saves nothing.
                    if (isStoragePermissionGranted()){
                        File myDir = Environment.getExternalStorageDirectory();
                        File wallpaperDirectory = new File(myDir, "AVM");
                        // mkdir makes one level at a time, so the parent folder is created before
                        // the subfolder.
                        wallpaperDirectory.mkdir();
                        File wallpaperDirectory_1 = new File(myDir, "AVM/Doraemon HD Wallpapers");
                        wallpaperDirectory_1.mkdir();

                        // The name is rebuilt from img_id, for example img_id 5 gives
                        // "drawable/image_5".
                        Bitmap mBitmap = BitmapFactory.decodeResource(MainActivity.this.getResources(), getResources().getIdentifier(path+"/image_"+img_id,null, getPackageName()));
                        String fileName = "image_"+img_id+".jpg";

                        // The file is named after the image, so saving the same image again
                        // overwrites the earlier file.
                        File imageFile = new File(wallpaperDirectory_1, fileName);

                        // The finally block closes the stream even if compress throws; the outer
                        // catch then shows the error toast with the exception text.
                        FileOutputStream fos = new FileOutputStream(imageFile);
                        try {
                            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                        } finally {
                            fos.close();
                        }
                        Toast.makeText(MainActivity.this, "File Download", Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    Toast.makeText(MainActivity.this, "Error Main : 103"+e , Toast.LENGTH_SHORT).show();

                }

            }
        });

        button_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    set_animation(button_share);
                    Bitmap b = BitmapFactory.decodeResource(MainActivity.this.getResources(), getResources().getIdentifier(path+"/image_"+img_id,null, getPackageName()));
                    // The copy goes to the app's external cache folder under the same image_N.jpg
                    // name, replacing any earlier copy of that image.
                    String fpath = getExternalCacheDir()+"/image_"+img_id+".jpg";

                    File f = new File(fpath);
                    try{
                        OutputStream fOut = new FileOutputStream(f);
                        try {
                            b.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                            fOut.flush();
                        } finally {
                            fOut.close();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        // Nothing is shared when the copy can't be written; the error toast shows.
                        throw e;
                    }

                    fpath = f.getPath();
                    Intent i = new Intent( android.content.Intent.ACTION_SEND);
                    Uri uri = Uri.parse("file://" + fpath);
                    i.setType("image/jpeg");
                    i.putExtra(android.content.Intent.EXTRA_STREAM, uri);

                    MainActivity.this.startActivity(Intent.createChooser(i, "Share image using"));
                }catch (Exception e){

                    Toast.makeText(MainActivity.this, "Error Main : 104", Toast.LENGTH_SHORT).show();
                }
            }
        });

        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    set_animation(btn_next);
                    img_id++;
                    click_c++;
                    // The counter reaches 11 on the eleventh tap and is then reset, so ten taps
                    // pass between interstitials; if no ad has loaded yet, the tap shows none and
                    // the count starts again.
                    if (click_c > 10){
                        click_c = 0;
                        if (interstitialAd.isLoaded()) {
                            interstitialAd.show();
                        }
                    }


                    // For example, from 37 the increment gives 38, which exceeds total_img, so the
                    // view wraps to image 1.
                    if(img_id <=total_img){

                    set_img_prview();

                    }else{
                        img_id = 1;
                        set_img_prview();
                    }
                }catch (Exception e){

                    Toast.makeText(MainActivity.this, "Error Main : 105", Toast.LENGTH_SHORT).show();
                }
            }
        });

        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    set_animation(btn_back);
                    click_c++;
                    if (click_c > 10){
                        click_c = 0;
                        if (interstitialAd.isLoaded()) {
                            interstitialAd.show();
                        }
                    }

                    // Stepping back from 1 wraps to 37.
                    if(img_id <=1){
                        img_id = total_img;
                        set_img_prview();

                    }else{
                        img_id--;
                        set_img_prview();
                    }
                }catch (Exception e){
                    Toast.makeText(MainActivity.this, "Error Main : 106", Toast.LENGTH_SHORT).show();
                }


            }
        });

    }

    /**
     * Resolves the drawable named from img_id, stores its id in imageResource, decodes it into bmp
     * and shows it in the preview. Any failure shows a toast and leaves the previous preview in
     * place.
     */
    void set_img_prview(){

        try {
            imageResource = getResources().getIdentifier(path + "/image_" + img_id, null, getPackageName());
            bmp = BitmapFactory.decodeResource(this.getResources(), imageResource);

            img_preview.setImageBitmap(bmp);
        }catch (Exception e){

            Toast.makeText(this, "Error : 107", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Fades the button from fully opaque to invisible over 300 ms; the animation does not keep its
     * end state, so the button reappears, which reads as a blink.
     */
    void set_animation(ImageView btn){
        Animation anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setDuration(300); //You can manage the blinking time with this parameter

        btn.startAnimation(anim);
    }

    /**
     * The same blink for the menu sub-buttons, over 200 ms.
     */
    void set_animation(SubActionButton btn){
        Animation anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setDuration(200); //You can manage the blinking time with this parameter

        btn.startAnimation(anim);
    }

    /**
     * Returns true when writing to external storage is allowed now. On Android 6 and later without
     * the grant, it starts the permission request with code 1 and returns false at once, before
     * the user answers.
     */
    public boolean isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        }
        else { //permission is automatically granted on sdk<23 upon installation
            return true;
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Nothing is done with the result; downloading relies on the user tapping again.
    }

    @Override

    public void onBackPressed() {
        // A confirmation dialog stands in for the default back action; "No" only dismisses it.
        new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle("Exit")
                .setMessage("Are you sure you want to close this application ?")

                .setPositiveButton("Yes", new DialogInterface.OnClickListener()

                {


                    @SuppressLint("NewApi")

                    @Override
                    public void onClick(DialogInterface dialog, int which) {


                        // finishAndRemoveTask exists from Lollipop, which is why the NewApi lint
                        // warning is suppressed; KitKat and older use finishAffinity instead.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {


                            MainActivity.this.finishAndRemoveTask();

                        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {


                            MainActivity.this.finishAffinity();

                        }

                    }

                })

                .setNegativeButton("No", null)

                .show();

    }
}
