package com.nornelia.keyboard.funemoji.cutegif.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.nornelia.keyboard.funemoji.cutegif.R;
import com.nornelia.keyboard.funemoji.cutegif.common.AppSettings;

@SuppressLint("WrongConstant")
public class SearchActivity extends Activity {
    public static Activity activeInstance = null;

    EditText searchEditText;

    /**
     * Clears the shared flags before finishing so nothing keeps a reference to a finishing
     * activity, hides the keyboard, then sends the whole task to the background.
     */
    @Override
    public void onBackPressed() {
        AppSettings.isSearchActive = false;
        activeInstance = null;
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
        finish();

        moveTaskToBack(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Forces the soft keyboard open as soon as the window appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        applyWindowLayout();
        bindViews();
    }

    /*
     *  Places the window at the top, full width, and marks the search as active
     */
    private void applyWindowLayout() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.TOP;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        AppSettings.isSearchActive = true;
        activeInstance = this;
    }

    /*
     * Finds the search field
     * */
    private void bindViews() {
        searchEditText = findViewById(R.id.edtTextForActivitySearch);
    }

    /**
     * Only the flag is cleared here; activeInstance stays set until back is pressed or the
     * activity is destroyed.
     */
    @Override
    public void onPause() {
        AppSettings.isSearchActive = false;
        super.onPause();
    }

    /**
     * Detect loss of focus and close if that's the case.
     */
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Any loss of focus, such as tapping outside or another window coming forward, closes the
        // search.
        if (!hasWindowFocus) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        AppSettings.isSearchActive = false;
        if (activeInstance == this) activeInstance = null;
        super.onDestroy();
    }
}
