/*
 * onCreate fills a grid with one numbered label per theme; a tap stores the zero-based position,
 * shows a one-based confirmation and closes the screen.
 */
package com.nornelia.keyboard.funemoji.cutegif.activities;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.nornelia.keyboard.funemoji.cutegif.R;

/**
 * Picks one of the 12 keyboard themes; the number is saved as "theme_no", from which the keyboard
 * inflates mykeyboardN when its input view is next created.
 */
public class ThemeStoreActivity extends AppCompatActivity {
    static final int THEME_COUNT = 12;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.theme_store_activity);
        String[] names = new String[THEME_COUNT];
        for (int i = 0; i < THEME_COUNT; i++)
            names[i] = getString(R.string.theme_name, i + 1);
        GridView grid = findViewById(R.id.grid_theme);
        grid.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the preference changes here; nothing tells the running keyboard directly.
                PreferenceManager.getDefaultSharedPreferences(ThemeStoreActivity.this).edit().putInt("theme_no", position).apply();
                Toast.makeText(ThemeStoreActivity.this, getString(R.string.theme_applied, position + 1), Toast.LENGTH_SHORT).show();
                // Closing at once means only one theme is picked per visit.
                finish();
            }
        });
    }
}
