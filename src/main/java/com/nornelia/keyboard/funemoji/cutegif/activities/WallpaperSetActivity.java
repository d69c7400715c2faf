/*
 * onCreate shows the drawable named by the extra; the button hands that same resource id to
 * WallpaperManager and reports the outcome with a toast.
 */
package com.nornelia.keyboard.funemoji.cutegif.activities;

import android.app.WallpaperManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.nornelia.keyboard.funemoji.cutegif.R;

import java.io.IOException;

/**
 * Shows the built-in wallpaper whose drawable id is the "POSITION" extra and sets it as the
 * wallpaper.
 */
public class WallpaperSetActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallpaper_set_activity);
        // The extra must hold a drawable resource id; when it is absent, wallpaper_01 is shown and
        // set.
        final int wallpaperId = getIntent().getIntExtra("POSITION", R.drawable.wallpaper_01);
        ((ImageView) findViewById(R.id.img_wallpaper)).setImageResource(wallpaperId);
        findViewById(R.id.btn_setwallpaper).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // setResource runs on the main thread during the click; an IOException leads
                    // to the failure toast instead.
                    WallpaperManager.getInstance(WallpaperSetActivity.this).setResource(wallpaperId);
                    Toast.makeText(WallpaperSetActivity.this, R.string.wallpaper_set, Toast.LENGTH_SHORT).show();
                } catch (IOException e) {
                    Toast.makeText(WallpaperSetActivity.this, R.string.wallpaper_failed, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
