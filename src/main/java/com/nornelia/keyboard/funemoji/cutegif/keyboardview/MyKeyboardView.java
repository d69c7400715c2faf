package com.nornelia.keyboard.funemoji.cutegif.keyboardview;

import android.content.Context;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

/** The keyboard view of the input layouts (mykeyboardN), with the calls SimpleIME makes on it. */
public class MyKeyboardView extends KeyboardView {

    public MyKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the preview of the key being pressed when it types a character; function keys and space show none. */
    public void showKeyPreview(int primaryCode) {
        // Codes above 32 are typed characters. Space (32) and the negative codes of function keys
        // turn the preview off, and it stays off until the next character key.
        setPreviewEnabled(primaryCode > 32);
    }

    /** Dismisses the long-press popup keyboard, if one is open. */
    public void closePopup() {
        // This has no effect when no popup is open. The returned flag is not used.
        handleBack();
    }

    /** Closes any preview and popup and redraws every key of the current keyboard. */
    public void reset() {
        closing();
        invalidateAllKeys();
    }
}
