/*
 * Shows a full-screen splash image with a shake animation, then opens MainActivity after about two
 * seconds. A background thread waits, then starts MainActivity and finishes the splash so that
 * back does not return to it. The window flags are set before setContentView, as
 * requestWindowFeature requires.
 */
package co.zalriza.com.pubghdwallpapers.Activites;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import co.zalriza.com.pubghdwallpapers.R;

public class Splash_Screen extends Activity {

    ImageView img;
    MediaPlayer start_music;
    Thread thread;
    Context ctx = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Remove title bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Remove notification bar
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_splash__screen);


        try {
            img = findViewById(R.id.startup_imgview);

            Animation shake = AnimationUtils.loadAnimation(ctx, R.anim.shake_control);
            img.startAnimation(shake);

            my_app_start();

        }catch (Exception e){
            Toast.makeText(ctx, "Spalsh #101", Toast.LENGTH_SHORT).show();
        }
    }

    void my_app_start(){
        // The wait runs on its own thread so the main thread can still draw the splash and run its
        // animation.
        thread = new Thread(){
            @Override
            public void run() {
                try {
                    // An interrupted sleep only logs the exception; the finally block still moves
                    // on to MainActivity.
                    sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }finally {
                    // A splash the user has already closed opens nothing.
                    if (!isFinishing()) {
                        startActivity(new Intent(Splash_Screen.this, MainActivity.class));
                        finish();
                    }
                }
            }
        };
        thread.start();
    }
}
