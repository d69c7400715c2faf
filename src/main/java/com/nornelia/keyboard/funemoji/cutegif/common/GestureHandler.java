package com.nornelia.keyboard.funemoji.cutegif.common;

import android.content.Context;
import android.os.VibrationEffect;
import android.os.Vibrator;

/**
 * Key press feedback for the keyboard: one shared vibrator, asked for a short buzz per key.
 */
public class GestureHandler {
    private static GestureHandler instance;
    private final Vibrator vibrator;

    private GestureHandler(Context context) {
        // Uses the application context, so the shared instance does not keep an activity or the
        // service alive.
        vibrator = (Vibrator) context.getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
    }

    public static GestureHandler getInstance(Context context) {
        // Created on the first call; later calls ignore their context argument.
        if (instance == null)
            instance = new GestureHandler(context);
        return instance;
    }

    // Vibrates for the given number of milliseconds; 0 or less gives no feedback.
    public void perform(long duration) {
        if (duration > 0)
            vibrator.vibrate(VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE));
    }
}
