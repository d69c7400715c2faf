/*
 * Shows a splash layout for six seconds while an interstitial ad loads, then routes the user. If
 * any of three runtime permissions is missing it opens PermissionActivity. Otherwise it shows the
 * interstitial and opens EnableSwitchActivity once the ad is closed. Either way the splash
 * finishes after starting the next screen.
 */
package com.nornelia.keyboard.funemoji.cutegif.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.nornelia.keyboard.funemoji.cutegif.R;
import com.nornelia.keyboard.funemoji.cutegif.common.InterstitialAdManager;

public class SplashScreenActivity extends AppCompatActivity {
    Handler handler = new Handler();

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splashscreen_activity);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The load starts immediately so the ad has the full delay to become ready before showAd
        // is called.
        InterstitialAdManager.getInstance().loadAd(this);

        // A VmPolicy built without any detect calls replaces the process-wide VM policy with one
        // that checks nothing.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!needsPermissions()) {
                    // The next screen opens only from onAdClosed, so navigation depends on the ad
                    // manager calling back.
                    InterstitialAdManager.getInstance().showAd(SplashScreenActivity.this, new InterstitialAdManager.AdCallback() {
                        @Override
                        public void onAdClosed() {
                            startActivity(new Intent(getApplicationContext(), EnableSwitchActivity.class));
                            finish();
                        }
                    });
                } else {
                    startActivity(new Intent(getApplicationContext(), PermissionActivity.class));
                    finish();
                }
            }
        }, 6000L);

    }

    // Leaving the splash for good (back) drops the pending step, so no next screen opens later.
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * && binds tighter than ||, so each clause reads "API 23 or higher and this permission not
     * granted". Below API 23 the method returns false. From API 23 on, a single missing permission
     * among storage read, storage write and audio recording is enough to return true.
     */
    @SuppressLint("WrongConstant")
    public boolean needsPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (getApplicationContext().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) ||
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (getApplicationContext().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) ||
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (getApplicationContext().checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED)
        ) {
            return true;
        } else {
            return false;
        }
    }
}
