/*
 * Feeds a RecyclerView with wallpaper thumbnails that Glide loads from each Payload's value.
 * Tapping a thumbnail opens HDWallpaperSetActivity with that value as the "imageurl" extra. Taps
 * are counted across all items in clickCount. On the fifth tap an interstitial is shown first
 * through InterstitialAdManager. The wallpaper then opens only when the ad's close callback runs,
 * which also resets the count.
 */
package com.nornelia.keyboard.funemoji.cutegif.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.nornelia.keyboard.funemoji.cutegif.R;
import com.nornelia.keyboard.funemoji.cutegif.activities.HDWallpaperSetActivity;
import com.nornelia.keyboard.funemoji.cutegif.common.InterstitialAdManager;
import com.nornelia.keyboard.funemoji.cutegif.model.Payload;

import java.util.ArrayList;

public class WallpaperAdapter extends RecyclerView.Adapter {
    Activity activity;
    ArrayList<Payload> wallpapers;
    /**
     * Shared by all rows: taps one to four open the wallpaper directly, tap five goes through the
     * ad, and once the ad closes the count restarts at 0.
     */
    int clickCount = 0;

    public class WallpaperHolder extends RecyclerView.ViewHolder {
        RelativeLayout container;
        ImageView image;

        public WallpaperHolder(View itemView) {
            super(itemView);
            this.container = itemView.findViewById(R.id.rel_mainlayout);
            this.image = itemView.findViewById(R.id.album_image);
        }
    }

    public WallpaperAdapter(ArrayList<Payload> wallpapers, Activity activity) {
        this.wallpapers = wallpapers;
        this.activity = activity;
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WallpaperHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.wallpaper_adapter, parent, false));
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof WallpaperHolder) {
            final WallpaperHolder wallpaperHolder = (WallpaperHolder) viewHolder;
            // Marked non-recyclable, so the RecyclerView creates a fresh holder instead of
            // rebinding this one to another position.
            wallpaperHolder.setIsRecyclable(false);
            try {
                // An IllegalArgumentException from Glide is only printed, and the row still gets
                // its click listener below.
                Glide.with(this.activity).load(this.wallpapers.get(position).value).into(wallpaperHolder.image);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            wallpaperHolder.container.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    WallpaperAdapter.this.clickCount++;
                    if (WallpaperAdapter.this.clickCount == 5) {
                        // The return skips the direct launch below, so on this path the activity
                        // is started only from onAdClosed.
                        InterstitialAdManager.getInstance().showAd(WallpaperAdapter.this.activity, new InterstitialAdManager.AdCallback() {
                            public void onAdClosed() {
                                String url = WallpaperAdapter.this.wallpapers.get(position).value;
                                Intent intent = new Intent(WallpaperAdapter.this.activity, HDWallpaperSetActivity.class);
                                intent.putExtra("imageurl", url);
                                WallpaperAdapter.this.activity.startActivity(intent);
                                WallpaperAdapter.this.clickCount = 0;
                            }
                        });
                        return;
                    }
                    // Reads the wallpaper for the bound position at tap time and passes its value
                    // as the "imageurl" extra.
                    String url = WallpaperAdapter.this.wallpapers.get(position).value;
                    Intent intent = new Intent(WallpaperAdapter.this.activity, HDWallpaperSetActivity.class);
                    intent.putExtra("imageurl", url);
                    WallpaperAdapter.this.activity.startActivity(intent);
                }
            });
        }
    }

    public int getItemCount() {
        return this.wallpapers.size();
    }
}
