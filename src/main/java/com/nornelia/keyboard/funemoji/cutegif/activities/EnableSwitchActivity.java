/*
 * Three buttons, each opening another screen: the system's input-method list, the system keyboard
 * picker, or this app's wallpaper screen; no state is kept, so the buttons can be tapped in any
 * order.
 */
package com.nornelia.keyboard.funemoji.cutegif.activities;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import com.nornelia.keyboard.funemoji.cutegif.R;

/**
 * Enable the keyboard in the system's input-method settings, switch to it with the picker, or
 * open the wallpapers.
 */
public class EnableSwitchActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.enable_switch_activity);
        findViewById(R.id.btn_enable).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker only lists keyboards that are turned on, so this settings screen is
                // where the user first enables the keyboard.
                startActivity(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS));
            }
        });
        findViewById(R.id.btn_switch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showInputMethodPicker();
            }
        });
        findViewById(R.id.btn_wallpaper).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This explicit intent needs WallpaperActivity to be declared in this app's
                // manifest.
                startActivity(new Intent(EnableSwitchActivity.this, WallpaperActivity.class));
            }
        });
    }
}
