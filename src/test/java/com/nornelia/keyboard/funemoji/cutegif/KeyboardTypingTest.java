/*
 * Robolectric tests of typing through the keyboard: automatic capitals, delete and enter, shift
 * against caps lock, deletion of a surrogate pair, and the editor actions sent by enter. Each test
 * builds its own KeyboardHarness and checks either the field's text or the labels on the shown
 * keyboard.
 */
package com.nornelia.keyboard.funemoji.cutegif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.view.inputmethod.EditorInfo;
import com.nornelia.keyboard.funemoji.cutegif.keyboardview.SimpleIME;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowViewRootImpl;

@RunWith(RobolectricTestRunner.class)
public class KeyboardTypingTest {
    @Test
    public void typesWordsAndDeletes() {
        KeyboardHarness k = new KeyboardHarness();
        // The field in a focused window, so that the enter key event reaches it
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(k.field);
        k.field.requestFocus();
        ((ShadowViewRootImpl) Shadow.extract(k.field.getViewRootImpl())).callWindowFocusChanged(true);
        k.type("hello. world");
        // -5 removes the final d and -4 puts a newline, after which ok is capitalised as at a
        // start, giving Hello. Worl, a newline, then Ok.
        k.press(-5);
        k.press(-4);
        k.type("ok");
        assertEquals("Hello. Worl\nOk", k.text());
        // A capital's code is its label's: 'B' is 66, as is KEYCODE_ENTER
        KeyboardHarness keys = new KeyboardHarness();
        keys.tap("Bob. Bye ");
        // -978903 holds capitals, so every key of BBC commits its capital, B included.
        keys.press(-978903);
        keys.tap("BBC");
        assertEquals("Bob. Bye BBC", keys.text());
    }

    static String shownKeys() {
        StringBuilder b = new StringBuilder();
        // Labels alone are joined, so startsWith on qwerty or QWERTY tells lower case from upper
        // case on the first row.
        for (Keyboard.Key key : SimpleIME.keyboardView.getKeyboard().getKeys()) b.append(key.label);
        return b.toString();
    }

    @Test
    public void shiftIsOneLetterAndCapsLockStaysUntilShift() {
        KeyboardHarness k = new KeyboardHarness();
        k.type("a");
        assertTrue(shownKeys().startsWith("qwerty"));
        // Trace of ABcDEf: a is capitalised at the start, -1 capitalises only b, -978903 locks
        // capitals for d and e, and the next -1 releases the lock, so f is lower case again.
        k.press(-1);
        assertTrue(shownKeys().startsWith("QWERTY"));
        k.type("bc");
        k.press(-978903);
        k.type("de");
        assertTrue(shownKeys().startsWith("QWERTY"));
        k.press(-1);
        k.type("f");
        assertEquals("ABcDEf", k.text());
        assertTrue(shownKeys().startsWith("qwerty"));
    }

    @Test
    public void deleteRemovesSurrogatePairWholeAndEmptiedFieldCapitalises() {
        KeyboardHarness k = new KeyboardHarness();
        k.type("ab");
        // An emoji outside the Basic Multilingual Plane is two chars, and a single -5 must delete
        // both halves, leaving Ab.
        k.field.append("\uD83D\uDE00");
        k.press(-5);
        assertEquals("Ab", k.text());
        // Three more deletes empty the field, the last with nothing left to remove, and c typed
        // into the emptied field must come out capitalised.
        for (int i = 0; i < 3; i++) k.press(-5);
        k.type("c");
        assertEquals("C", k.text());
    }

    @Test
    public void enterRunsTheFieldsEditorAction() {
        KeyboardHarness k = new KeyboardHarness();
        List<Integer> actions = new ArrayList<>();
        k.field.setOnEditorActionListener((v, action, event) -> actions.add(action));
        // Each imeOptions value is set on the IME's current editor info before -4 is pressed; the
        // listener must receive GO through DONE in order, the constants 2 to 6, and no newline may
        // enter the field.
        for (int action : new int[]{EditorInfo.IME_ACTION_GO, EditorInfo.IME_ACTION_SEARCH,
                EditorInfo.IME_ACTION_SEND, EditorInfo.IME_ACTION_NEXT, EditorInfo.IME_ACTION_DONE}) {
            k.ime.getCurrentInputEditorInfo().imeOptions = action;
            k.press(-4);
        }
        assertEquals(List.of(2, 3, 4, 5, 6), actions);
        assertEquals("", k.text());
    }
}
