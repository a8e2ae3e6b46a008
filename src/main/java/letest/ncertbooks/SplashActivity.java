/*
 * Startup screen: runs the one-time application init, clears LastStats, shows a splash image when
 * a custom splash is set, then moves on to HomeDashboard after a delay. Without a custom splash
 * the move is scheduled at once with a 500 ms delay. With one, the delay is 1500 ms and is started
 * from the image load listener.
 */
package letest.ncertbooks;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.config.statistics.LastStats;

import karnataka.board.textbooks.R;

import letest.ncertbooks.utils.SupportUtil;

public class SplashActivity extends NetworkAwareActivity {


    /**
     * Default delay in milliseconds, raised to 1500 when the custom splash is shown.
     */
    private long splashDelay = 500;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (SupportUtil.isCustomSplash(this))
            setContentView(R.layout.activity_splash);
        // init is guarded inside MyApplication, so reaching the splash again does not repeat it.
        MyApplication.getAppInstance().init();
        LastStats.clear(this);
        if (SupportUtil.isCustomSplash(this)) {
            final ImageView ivFullScreen = findViewById(R.id.iv_full_screen);
            splashDelay = 1500;
            Glide.with(this)
                    .load(R.drawable.splash_in).centerCrop().listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    // A failed image load still moves on to the home screen.
                    openHomeAfterDelay();
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    // From this callback, navigation is scheduled only when the loaded resource is
                    // a GifDrawable instance.
                    if (resource instanceof GifDrawable) {
                        ((GifDrawable) resource).setLoopCount(1);
                        openHomeAfterDelay();
                    }
                    return false;
                }
            }).into(ivFullScreen);
        } else {
            openHomeAfterDelay();
        }
    }

    // Opens the home screen after the splash delay
    private void openHomeAfterDelay() {
        new Handler(Looper.myLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // The incoming intent is reused, so its extras and data are passed on to
                    // HomeDashboard.
                    Intent intent = getIntent();
                    intent.setClass(SplashActivity.this, HomeDashboard.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    // Finishes this activity and those below it with the same affinity, leaving
                    // HomeDashboard as the root of the task.
                    finishAffinity();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, splashDelay);
    }
}
