package com.nornelia.keyboard.funemoji.cutegif;

import android.inputmethodservice.Keyboard;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;
import com.nornelia.keyboard.funemoji.cutegif.keyboardview.SimpleIME;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Runs SimpleIME the way the system does: input view created, then input started on a text field. */
public class KeyboardHarness {
    public final SimpleIME ime;
    public final EditText field;

    public KeyboardHarness() {
        // Same order as the system: the view is created and set, input is bound to the field, then
        // onStartInputView runs.
        ime = Robolectric.setupService(SimpleIME.class);
        ime.setInputView(ime.onCreateInputView());
        // The field's InputConnection becomes the service's, so text() reads what the keyboard
        // commits.
        field = new EditText(RuntimeEnvironment.getApplication());
        EditorInfo info = new EditorInfo();
        info.inputType = android.text.InputType.TYPE_CLASS_TEXT;
        ((InputMethod) ime.onCreateInputMethodInterface()).startInput(field.onCreateInputConnection(info), info);
        ime.onStartInputView(info, false);
        // Runs posted work so the keyboard is settled before the test acts.
        ShadowLooper.idleMainLooper();
    }

    /** Presses a key as the keyboard view reports it: press, key, release. */
    public void press(int code) {
        // Same order as KeyboardView's callbacks. The idle lets posted work from each key finish
        // before the next key.
        ime.onPress(code);
        ime.onKey(code, new int[]{code});
        ime.onRelease(code);
        ShadowLooper.idleMainLooper();
    }

    public void type(String text) {
        // Each char is sent as its own code, unlike tap, where the shown key's code is used.
        for (char c : text.toCharArray()) press(c);
    }

    /** Types through the keys the keyboard shows, each with its own code; a space is the space key's. */
    public void tap(String text) {
        for (char c : text.toCharArray()) press(c == ' ' ? ' ' : key(String.valueOf(c)).codes[0]);
    }

    public static Keyboard.Key key(String label) {
        // Case is ignored and the first match wins. A label not on the current keyboard throws.
        for (Keyboard.Key key : SimpleIME.keyboardView.getKeyboard().getKeys())
            if (key.label != null && label.equalsIgnoreCase(key.label.toString())) return key;
        throw new IllegalStateException("no key " + label);
    }

    public String text() {
        return field.getText().toString();
    }
}
