/*
 * onCreate turns the saved portrait height back into a percentage of the long screen side to place
 * the bar. Each change of the bar turns the percentage into pixels for both orientations, stores
 * them in AppSettings and in the preferences at once, and updates the label.
 */
package com.nornelia.keyboard.funemoji.cutegif.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.nornelia.keyboard.funemoji.cutegif.R;
import com.nornelia.keyboard.funemoji.cutegif.common.AppSettings;

/**
 * Keyboard height as a share of the screen height (20..60 %), saved in pixels as
 * AppSettings.portraitHeight and landscapeHeight, which SimpleIME.updateKeyboardHeight reads.
 */
public class KeyboardHeightActivity extends AppCompatActivity {
    /**
     * The bar runs 0..40 and is offset by MIN_PERCENT, so progress 0 means 20 %.
     */
    static final int MIN_PERCENT = 20, MAX_PERCENT = 60;
    /**
     * The portrait keyboard height is a share of the long side, and the landscape height a share
     * of the short side.
     */
    int longSide, shortSide;
    TextView heightText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.keyboard_height_activity);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        longSide = Math.max(metrics.widthPixels, metrics.heightPixels);
        shortSide = Math.min(metrics.widthPixels, metrics.heightPixels);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        int portrait = prefs.getInt("portraitHeight", -1);
        // -1 is the keyboard's default, a third of the screen height
        int percent = portrait == -1 ? 33 : Math.round(portrait * 100f / longSide);

        heightText = findViewById(R.id.txt_height);
        heightText.setText(percent + "%");
        SeekBar heightBar = findViewById(R.id.seek_height);
        heightBar.setMax(MAX_PERCENT - MIN_PERCENT);
        // This is set before the listener is attached, so opening the screen saves nothing;
        // SeekBar keeps any progress within 0..max.
        heightBar.setProgress(percent - MIN_PERCENT);
        heightBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                int share = progress + MIN_PERCENT;
                // Integer division rounds down: on a 1080 x 2340 screen, 33 % gives 2340 * 33 /
                // 100 = 772 and 1080 * 33 / 100 = 356; reopening gives round(772 * 100 / 2340) =
                // 33 again.
                AppSettings.portraitHeight = longSide * share / 100;
                AppSettings.landscapeHeight = shortSide * share / 100;
                prefs.edit().putInt("portraitHeight", AppSettings.portraitHeight)
                        .putInt("landscapeHeight", AppSettings.landscapeHeight).apply();
                heightText.setText(share + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }
}
