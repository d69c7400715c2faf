/*
 * Glide loads the preview when the screen opens. Each tap on the button starts a new worker thread
 * that opens the same URL again and hands the stream to WallpaperManager. A success or failure
 * toast is then posted to the main thread.
 */
package com.nornelia.keyboard.funemoji.cutegif.activities;

import android.app.WallpaperManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.nornelia.keyboard.funemoji.cutegif.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Shows the HD wallpaper at the "imageurl" extra and sets it as the wallpaper, downloading it on a
 * background thread.
 */
public class HDWallpaperSetActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallpaper_set_activity);
        final String imageUrl = getIntent().getStringExtra("imageurl");
        Glide.with(this).load(imageUrl).into(findViewById(R.id.img_wallpaper));
        findViewById(R.id.btn_setwallpaper).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the network read and setStream block, so they stay off the main thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Success is assumed and is replaced only if opening or reading the stream
                        // throws.
                        int message = R.string.wallpaper_set;
                        // try-with-resources closes the stream whether setStream succeeds or
                        // fails.
                        try (InputStream in = new URL(imageUrl).openStream()) {
                            WallpaperManager.getInstance(HDWallpaperSetActivity.this).setStream(in);
                        } catch (IOException e) {
                            message = R.string.wallpaper_failed;
                        }
                        // Copied into a final variable for the Runnable below.
                        final int shown = message;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(HDWallpaperSetActivity.this, shown, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }).start();
            }
        });
    }
}
