/*
 * onCreate sets up a three-column grid, then a worker thread downloads the JSON with download,
 * turns each "value" into a Payload and posts the list back to the main thread. There the progress
 * view is hidden, a toast reports any failure, and the adapter is set in either case. The list is
 * built only on the worker thread, and the main thread reads it only after runOnUiThread hands it
 * over.
 */
package com.nornelia.keyboard.funemoji.cutegif.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelia.keyboard.funemoji.cutegif.R;
import com.nornelia.keyboard.funemoji.cutegif.adapter.WallpaperAdapter;
import com.nornelia.keyboard.funemoji.cutegif.common.WallpaperApi;
import com.nornelia.keyboard.funemoji.cutegif.model.Payload;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * Loads the HD wallpaper list, {"payload": [{"value": imageUrl}, ...]}, from WallpaperApi.WALLPAPER_URL
 * on a background thread and shows it with WallpaperAdapter.
 */
public class HDWallpaperActivity extends AppCompatActivity {
    RecyclerView wallpaperList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hdwallpaper_activity);
        wallpaperList = findViewById(R.id.recycler_wallpaper);
        wallpaperList.setLayoutManager(new GridLayoutManager(this, 3));
        // Android does not allow network access on the main thread, so the download and parsing
        // run here.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<Payload> wallpapers = new ArrayList<>();
                boolean loaded = true;
                try {
                    JSONArray items = new JSONObject(download(WallpaperApi.WALLPAPER_URL)).getJSONArray("payload");
                    for (int i = 0; i < items.length(); i++) {
                        Payload payload = new Payload();
                        payload.value = items.getJSONObject(i).getString("value");
                        wallpapers.add(payload);
                    }
                } catch (IOException | JSONException e) {
                    loaded = false;
                }
                // The inner Runnable needs an effectively final copy of the flag.
                final boolean ok = loaded;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The progress view is hidden on success and on failure.
                        findViewById(R.id.progress).setVisibility(View.GONE);
                        if (!ok) Toast.makeText(HDWallpaperActivity.this, R.string.wallpaper_list_failed, Toast.LENGTH_SHORT).show();
                        wallpaperList.setAdapter(new WallpaperAdapter(wallpapers, HDWallpaperActivity.this));
                    }
                });
            }
        }).start();
    }

    static String download(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // getInputStream throws an IOException for an HTTP error status, which reaches the caller
        // and marks the load as failed.
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            // The body is decoded only after all bytes are read, so a UTF-8 character split
            // between two reads stays intact.
            return out.toString("UTF-8");
        } finally {
            // This runs even when reading throws.
            connection.disconnect();
        }
    }
}
