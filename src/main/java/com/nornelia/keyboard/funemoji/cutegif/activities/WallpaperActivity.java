/*
 * Shows a grid of eighteen bundled wallpaper drawables above a banner ad. Tapping a cell opens
 * WallpaperSetActivity with that drawable's resource id; on the fifth tap an interstitial is shown
 * first, and the screen opens when the ad closes. An HD button also goes through an interstitial
 * before opening HDWallpaperActivity, and a gift button opens a promotional dialog.
 */
package com.nornelia.keyboard.funemoji.cutegif.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.nornelia.keyboard.funemoji.cutegif.R;
import com.nornelia.keyboard.funemoji.cutegif.common.CustomTextView;
import com.nornelia.keyboard.funemoji.cutegif.common.InterstitialAdManager;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public class WallpaperActivity extends AppCompatActivity {

    GridView wallpaperGrid;
    /**
     * Resource ids in display order. The adapter draws cell i from index i and the click handler
     * sends the id at the same index, so the grid order and the opened wallpaper stay in step.
     */
    int[] wallpaperIds = {R.drawable.wallpaper_01, R.drawable.wallpaper_02, R.drawable.wallpaper_03, R.drawable.wallpaper_04, R.drawable.wallpaper_05, R.drawable.wallpaper_06, R.drawable.wallpaper_07, R.drawable.wallpaper_08, R.drawable.wallpaper_09, R.drawable.wallpaper_10, R.drawable.wallpaper_11, R.drawable.wallpaper_12, R.drawable.wallpaper_13, R.drawable.wallpaper_14, R.drawable.wallpaper_15, R.drawable.wallpaper_16, R.drawable.wallpaper_17, R.drawable.wallpaper_18};
    /**
     * Counts taps since the last interstitial; it is reset to 0 only inside the ad-closed
     * callback.
     */
    int clickCount = 0;
    AdView adView;

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallpaper_activity);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Banner ad placed in the container and requested at once; onDestroy destroys it.
        adView = new AdView(this, getString(R.string.Fb_banner_id), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);

        adView.loadAd();


        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // The HD screen opens only from the interstitial's close callback, not directly on tap.
        findViewById(R.id.hdwallpaper).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InterstitialAdManager.getInstance().showAd(WallpaperActivity.this, new InterstitialAdManager.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        startActivity(new Intent(getApplicationContext(), HDWallpaperActivity.class));
                    }
                });
            }
        });

        findViewById(R.id.btn_gift).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRingtoneDialog();
            }
        });

        wallpaperGrid = findViewById(R.id.grid);
        wallpaperGrid.setAdapter(new WallpaperAdapter(this, wallpaperIds));
        wallpaperGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // every fifth click shows an interstitial before opening the wallpaper
                clickCount++;

                // Example: taps one to four open the wallpaper directly. The fifth tap goes
                // through the interstitial and, once it closes, opens the tapped wallpaper and
                // resets the count, so the next ad comes after five more taps.
                if (clickCount == 5) {
                    InterstitialAdManager.getInstance().showAd(WallpaperActivity.this, new InterstitialAdManager.AdCallback() {
                        @Override
                        public void onAdClosed() {
                            Intent intent = new Intent(WallpaperActivity.this, WallpaperSetActivity.class);
                            // The POSITION extra carries the drawable resource id, not the grid
                            // position.
                            intent.putExtra("POSITION", wallpaperIds[position]);
                            startActivity(intent);

                            clickCount = 0;
                        }
                    });
                } else {
                    Intent intent = new Intent(WallpaperActivity.this, WallpaperSetActivity.class);
                    intent.putExtra("POSITION", wallpaperIds[position]);
                    startActivity(intent);
                }
            }
        });

    }

    /**
     * Uses the same dialog_gift layout with its own image and titles. Because it is not
     * cancelable, only the close icon dismisses it.
     */
    @SuppressLint("CheckResult")
    public void showRingtoneDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_gift);
        dialog.setCancelable(false);
        dialog.findViewById(R.id.img_dialogclose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        ImageView giftImg = dialog.findViewById(R.id.img_gift);
        giftImg.setImageResource(R.drawable.img_gift3);

        CustomTextView mainTitle = dialog.findViewById(R.id.txt_maintitle);
        CustomTextView subtitle = dialog.findViewById(R.id.txt_subtitle);

        mainTitle.setText("Ringtone For Cheetah");
        subtitle.setText("Set or Share Latest Cheetah Ringtone");

        dialog.findViewById(R.id.btn_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both buttons open the same store listing with ACTION_VIEW and leave the dialog
                // showing.
                WallpaperActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.otherapp")));
            }
        });

        dialog.findViewById(R.id.btn_installnow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WallpaperActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.otherapp")));
            }
        });

        dialog.show();

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onDestroy() {
        adView.destroy();
        super.onDestroy();
    }

    /**
     * Adapter over an int array of drawable ids. getItem returns null and getItemId returns 0, so
     * callers must use the position to index the array, as the click listener does.
     */
    public class WallpaperAdapter extends BaseAdapter {

        LayoutInflater inflater;
        Context context;

        int[] imageIds;

        public WallpaperAdapter(Context context, int[] imageIds) {
            this.context = context;
            this.imageIds = imageIds;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return imageIds.length;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Each call inflates a fresh row view rather than reusing convertView. Because the
            // parent is null, the row root's layout params are not resolved against the grid.
            convertView = inflater.inflate(R.layout.wallpaper_apply_view, null);

            // Glide loads the drawable resource id asynchronously and binds it into album_image
            // once it is decoded.
            Glide.with(context)
                    .load(imageIds[position])
                    .placeholder(R.drawable.customplaceholder)// shown while the image is loading
                    .error(R.drawable.customplaceholder) // shown if the image cannot be loaded
                    .into(convertView.findViewById(R.id.album_image));

            return convertView;
        }
    }
}
