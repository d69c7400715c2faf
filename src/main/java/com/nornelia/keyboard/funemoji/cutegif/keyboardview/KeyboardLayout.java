package com.nornelia.keyboard.funemoji.cutegif.keyboardview;

import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.util.DisplayMetrics;

/**
 * A keyboard built from an xml layout, its rows scaled so that together they are the given height
 * in pixels (SimpleIME's keyboard height), and its keys kept within the screen's width. A height of
 * 0 or less, before the height is known, falls back to a third of the screen, the default of
 * SimpleIME.updateKeyboardHeight.
 */
public class KeyboardLayout extends Keyboard {
    private final int height;

    public KeyboardLayout(Context context, int xmlLayoutResId, int height, int mode) {
        // Every row is laid out against the full screen width and the target height. The mode
        // chooses which rows of the xml are included.
        super(context, xmlLayoutResId, mode, context.getResources().getDisplayMetrics().widthPixels,
                heightOrDefault(context, height));
        int targetHeight = heightOrDefault(context, height);
        int targetWidth = context.getResources().getDisplayMetrics().widthPixels;
        // This reads super's value because getHeight() is overridden here and returns 0 until the
        // end of the constructor.
        int naturalHeight = super.getHeight();
        int naturalWidth = 0;
        for (Key key : getKeys()) {
            naturalWidth = Math.max(naturalWidth, key.x + key.width);
        }
        // Rounding each key's share of the width can add up past the screen's edge
        if (naturalWidth <= targetWidth) {
            naturalWidth = targetWidth;
        }
        for (Key key : getKeys()) {
            // Both edges are scaled and width is their difference, so neighbouring keys still meet
            // after rounding. For example, keys ending at 1090 on a 1080 screen: x 540, width 550
            // becomes x 535, width 545.
            int left = key.x * targetWidth / naturalWidth;
            key.width = (key.x + key.width) * targetWidth / naturalWidth - left;
            key.x = left;
            // A layout with no rows has height 0; skipping this step avoids dividing by zero.
            // Otherwise, with natural height 600 and target 800, y 150, height 150 becomes y 200,
            // height 200.
            if (naturalHeight > 0) {
                int top = key.y * targetHeight / naturalHeight;
                key.height = (key.y + key.height) * targetHeight / naturalHeight - top;
                key.y = top;
            }
        }
        // An empty layout reports 0. Any other layout reports exactly the target height.
        this.height = naturalHeight > 0 ? targetHeight : 0;
    }

    private static int heightOrDefault(Context context, int height) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // For example, a screen 2400 pixels high gives 800.
        return height > 0 ? height : metrics.heightPixels / 3;
    }

    @Override
    public int getHeight() {
        return height;
    }
}
