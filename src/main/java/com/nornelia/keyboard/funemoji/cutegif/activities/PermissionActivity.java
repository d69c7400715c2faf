/*
 * onCreate shows the layout and asks for all three permissions in one request; the answer callback
 * then starts EnableSwitchActivity and closes this screen.
 */
package com.nornelia.keyboard.funemoji.cutegif.activities;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.nornelia.keyboard.funemoji.cutegif.R;

/**
 * Asks for the storage and microphone permissions; once the user has answered, continues to
 * EnableSwitchActivity.
 */
public class PermissionActivity extends AppCompatActivity {
    static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.permission_activity);
        // The request code 1 is not checked when the answer arrives.
        requestPermissions(PERMISSIONS, 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The grant results are ignored, so a denial does not stop the user from moving on.
        startActivity(new Intent(getApplicationContext(), EnableSwitchActivity.class));
        finish();
    }
}
