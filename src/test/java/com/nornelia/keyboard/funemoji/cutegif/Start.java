/*
 * Prints a walk through the app to standard output instead of asserting anything: the visible
 * texts of each screen, then the field's contents after each key press.
 */
package com.nornelia.keyboard.funemoji.cutegif;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.nornelia.keyboard.funemoji.cutegif.activities.SplashScreenActivity;
import com.nornelia.keyboard.funemoji.cutegif.keyboardview.SimpleIME;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start (not a test): the splash and the screen it opens, then a word typed through the keyboard's keys. */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        show(splash);
        // Advances the main looper's clock by seven seconds so that tasks the splash posted within
        // that delay run; if none starts another activity, next is null and the following line
        // throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The started activity's class is loaded by name and built with the same intent, so it
        // sees any extras the splash passed.
        Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        show(Robolectric.buildActivity(screen, next).setup().get());

        KeyboardHarness keyboard = new KeyboardHarness();
        System.out.println("Keyboard: " + SimpleIME.keyboardView.getKeyboard().getKeys().size() + " keys");
        for (char c : "hello".toCharArray()) {
            // The key labelled with each letter is looked up and its first code pressed, so the
            // keyboard's own code reaches the field rather than the character.
            Keyboard.Key key = KeyboardHarness.key(String.valueOf(c));
            keyboard.press(key.codes[0]);
            System.out.println("  key '" + key.label + "' -> field: \"" + keyboard.text() + "\"");
        }
    }

    static void show(Activity activity) {
        System.out.println("Screen: " + activity.getClass().getSimpleName() + " \"" + activity.getTitle() + "\"");
        texts(activity.getWindow().getDecorView());
    }

    static void texts(View view) {
        // isShown is false when this view or any ancestor is not visible, so a hidden group's
        // whole subtree is skipped.
        if (!view.isShown()) return;
        // Only non-empty texts are printed; buttons and edit fields are TextView subclasses and
        // are included.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i));
    }
}
