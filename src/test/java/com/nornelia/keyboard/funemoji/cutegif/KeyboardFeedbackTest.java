/*
 * Checks the keyboard's feedback and settings as SimpleIME runs them: key sounds, haptics and
 * preview; toggles switched off in SettingActivity; the close button; a custom background file;
 * and hardware keys. Three custom shadows replace AudioManager.playSoundEffect,
 * SystemVibrator.performHapticFeedback and InputMethodService.requestHideSelf with recorders that
 * append to static lists, so no real sound, vibration or hiding happens. Those lists and the
 * AppSettings fields are static and outlive a test, so the @After method empties the lists and
 * switches the settings back on.
 */
package com.nornelia.keyboard.funemoji.cutegif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.inputmethodservice.InputMethodService;
import android.media.AudioManager;
import android.view.HapticFeedbackConstants;
import android.view.KeyEvent;
import android.view.ViewGroup;
import com.nornelia.keyboard.funemoji.cutegif.activities.SettingActivity;
import com.nornelia.keyboard.funemoji.cutegif.common.AppSettings;
import com.nornelia.keyboard.funemoji.cutegif.keyboardview.SimpleIME;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowService;
import org.robolectric.shadows.ShadowSystemVibrator;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {KeyboardFeedbackTest.Sounds.class, KeyboardFeedbackTest.Haptics.class,
        KeyboardFeedbackTest.Hides.class})
public class KeyboardFeedbackTest {
    // Static because Robolectric, not the test, creates the shadow instances that fill these
    // lists.
    static final List<Integer> played = new ArrayList<>();
    static final List<Integer> haptics = new ArrayList<>();
    static final List<Integer> hides = new ArrayList<>();

    /** Records the key sounds the keyboard asks for. */
    @Implements(AudioManager.class)
    public static class Sounds extends ShadowAudioManager {
        @Implementation
        protected void playSoundEffect(int effectType, float volume) {
            played.add(effectType);
        }
    }

    /** Records the haptic feedback that attached views ask of the vibrator. */
    @Implements(className = "android.os.SystemVibrator", isInAndroidSdk = false)
    public static class Haptics extends ShadowSystemVibrator {
        /**
         * Only the effect constant is recorded, one entry per haptic request.
         */
        @Implementation
        protected void performHapticFeedback(int effect, boolean always, String reason, boolean fromIme) {
            haptics.add(effect);
        }
    }

    /** The keys in a window, as on a device, so that haptic feedback reaches the vibrator. */
    static KeyboardHarness shownKeyboard() {
        // The harness puts the input view into the service's own container. A view can have only
        // one parent, so it is detached before a fresh activity takes it as content and attaches
        // it to a window.
        KeyboardHarness k = new KeyboardHarness();
        ((ViewGroup) AppSettings.inputView.getParent()).removeView(AppSettings.inputView);
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(AppSettings.inputView);
        return k;
    }

    /** Records the service asking the system to hide it. */
    @Implements(InputMethodService.class)
    public static class Hides extends ShadowService {
        @Implementation
        protected void requestHideSelf(int flags) {
            hides.add(flags);
        }
    }

    @After
    public void settingsBackOn() {
        played.clear();
        haptics.clear();
        hides.clear();
        // Restores what settingsSwitchedOffInSettingActivityAreOffInTheKeyboard turns off, since
        // AppSettings keeps it across tests.
        AppSettings.soundEnabled = AppSettings.vibrationEnabled = AppSettings.keyPreviewEnabled = true;
        AppSettings.autoCapitalize = true;
    }

    @Test
    public void keysSoundVibrateAndPreview() {
        KeyboardHarness k = shownKeyboard();
        k.press('a');
        // onPress alone plays a sound and a haptic, and it enables the preview for codes above 32;
        // 'b' is 98.
        k.ime.onPress('b');
        assertTrue(SimpleIME.keyboardView.isPreviewEnabled());
        // Space 32, -5 and -4 are all at most 32, so the preview ends off. The five sounds are a,
        // b, space, -5 (delete) and -4 (return).
        for (int code : new int[]{32, -5, -4}) k.press(code);
        assertFalse(SimpleIME.keyboardView.isPreviewEnabled());
        assertEquals(List.of(AudioManager.FX_KEYPRESS_STANDARD, AudioManager.FX_KEYPRESS_STANDARD,
                AudioManager.FX_KEYPRESS_SPACEBAR, AudioManager.FX_KEYPRESS_DELETE,
                AudioManager.FX_KEYPRESS_RETURN), played);
        // One haptic per press, 'b' included; the first is the keyboard tap constant.
        assertEquals(5, haptics.size());
        assertEquals(HapticFeedbackConstants.KEYBOARD_TAP, (int) haptics.get(0));
    }

    @Test
    public void settingsSwitchedOffInSettingActivityAreOffInTheKeyboard() {
        new KeyboardHarness();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Sound, vibration, preview and auto-capitalization are turned off, while suggestions stay
        // on.
        for (int id : new int[]{R.id.tvSoundKeyPressForSetting, R.id.tvVibrateKeyPressForSetting,
                R.id.tvPopupKeyPressForSetting, R.id.tvAutoCapitalizationForSetting})
            settings.findViewById(id).performClick();
        KeyboardHarness k = shownKeyboard();
        k.type("ab. cd");
        assertFalse(SimpleIME.keyboardView.isPreviewEnabled());
        assertEquals(List.of(), played);
        assertEquals(List.of(), haptics);
        // Six deletes for the six characters typed. The other two codes and -4 then add no text,
        // and with auto-capitalization off, f at the start stays lowercase, giving "fg".
        for (int i = 0; i < 6; i++) k.press(-5);
        k.press(-6003);
        k.press(-2830);
        k.type("f");
        k.press(-4);
        k.type("g");
        assertEquals("fg", k.text());
    }

    @Test
    public void closeButtonHidesTheKeyboard() {
        new KeyboardHarness();
        AppSettings.inputView.findViewById(R.id.closeImeButton).performClick();
        // The close button asks the service to hide itself once, with flags 0.
        assertEquals(List.of(0), hides);
    }

    @Test
    public void customBackgroundFileIsShown() throws Exception {
        // The input view loads keyboard_image.png from the app's files directory as the background
        // of its contents view.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "keyboard_image.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 4 by 4 bitmap is enough, since the test only checks that a bitmap was decoded.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        new KeyboardHarness();
        assertTrue(AppSettings.inputView.findViewById(R.id.contents).getBackground() instanceof BitmapDrawable);
    }

    @Test
    public void hardwareKeysType() {
        KeyboardHarness k = new KeyboardHarness();
        for (int code : new int[]{KeyEvent.KEYCODE_H, KeyEvent.KEYCODE_I}) {
            // Each key down is handled, and idling lets posted work run before the key up. With
            // auto-capitalization on, the first letter comes out capitalized, so the text is "Hi".
            assertTrue(k.ime.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code)));
            ShadowLooper.idleMainLooper();
            k.ime.onKeyUp(code, new KeyEvent(KeyEvent.ACTION_UP, code));
        }
        assertEquals("Hi", k.text());
    }
}
