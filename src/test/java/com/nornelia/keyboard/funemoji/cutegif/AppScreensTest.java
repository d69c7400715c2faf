/*
 * Drives the app's screens under Robolectric as a user would: the splash's timed routing, which
 * depends on the granted permissions; the permission request; the enable-switch buttons; the
 * settings toggles; the height seek bar; the theme store; and the boot broadcast. The main looper
 * is paused, so each test advances it with idle or idleFor before checking what happened. Started
 * activities are popped one at a time from the activity's shadow. The tests share two kinds of
 * state: the default SharedPreferences and static AppSettings fields. Some tests reset those
 * fields themselves to stand in for a new process or to check a fresh load.
 */
package com.nornelia.keyboard.funemoji.cutegif;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.nornelia.keyboard.funemoji.cutegif.activities.EnableSwitchActivity;
import com.nornelia.keyboard.funemoji.cutegif.activities.KeyboardHeightActivity;
import com.nornelia.keyboard.funemoji.cutegif.activities.PermissionActivity;
import com.nornelia.keyboard.funemoji.cutegif.activities.SettingActivity;
import com.nornelia.keyboard.funemoji.cutegif.activities.SplashScreenActivity;
import com.nornelia.keyboard.funemoji.cutegif.activities.StartBootActivity;
import com.nornelia.keyboard.funemoji.cutegif.activities.ThemeStoreActivity;
import com.nornelia.keyboard.funemoji.cutegif.activities.WallpaperActivity;
import com.nornelia.keyboard.funemoji.cutegif.common.AppSettings;
import com.nornelia.keyboard.funemoji.cutegif.keyboardview.SimpleIME;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.time.Duration;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The app's own screens and the boot start, opened and clicked as a user would. */
@RunWith(RobolectricTestRunner.class)
public class AppScreensTest {
    /**
     * Storage read and write plus the microphone, the full set the permission screen asks for.
     * Granting all three lets the splash go on to EnableSwitchActivity.
     */
    static final String[] PERMISSIONS = {READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, RECORD_AUDIO};
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * The default shared preferences, where the screens save what the user picks. The tests read
     * them to check what was written.
     */
    final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    /**
     * Pops the next intent this activity started and names it: the class name when the intent
     * targets a component, otherwise its action, or null when nothing is left. Each call consumes
     * one intent, so a second call sees the next one.
     */
    static String started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null) return null;
        return intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName();
    }

    /**
     * Moves the main looper's clock forward by the given time and runs the delayed messages that
     * fall due within it, so timed screens are stepped without real waiting.
     */
    static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    @Test
    public void splashWaitsSixSecondsThenOpensPermissionScreenWhileOneIsMissing() {
        // Only the storage pair is granted, leaving the microphone missing.
        shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // At 5.9 seconds nothing has started. The next 100 ms reach the six-second mark, where the
        // permission screen opens and the splash finishes.
        idle(Duration.ofMillis(5900));
        assertNull(started(splash));
        idle(Duration.ofMillis(100));
        assertEquals(PermissionActivity.class.getName(), started(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashGoesThroughUnfilledAdToEnableSwitchOnceAllGranted() {
        shadowOf(app).grantPermissions(PERMISSIONS);
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // With no ad filled in the test, six seconds are enough for the splash to open
        // EnableSwitchActivity directly.
        idle(Duration.ofSeconds(6));
        assertEquals(EnableSwitchActivity.class.getName(), started(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashLeftWithBackBeforeSixSecondsOpensNothing() {
        shadowOf(app).grantPermissions(PERMISSIONS);
        // destroy() stands for leaving with back before the delay. The six seconds then pass with
        // no activity started.
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().destroy().get();
        idle(Duration.ofSeconds(6));
        assertNull(started(splash));
    }

    @Test
    public void permissionScreenAsksForStorageAndMicThenOpensEnableSwitch() {
        PermissionActivity screen = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        // The shadow records the request instead of showing it. requestCode 1 is the code the
        // result must carry back to onRequestPermissionsResult.
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertArrayEquals(PERMISSIONS, asked.requestedPermissions);
        assertEquals(1, asked.requestCode);
        // The system's permission dialog is itself started by action. Popping it shows that
        // nothing else starts before the result arrives.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", started(screen));
        assertNull(started(screen));
        // Refused or granted, the user goes on
        screen.onRequestPermissionsResult(1, PERMISSIONS, new int[]{0, -1, -1});
        assertEquals(EnableSwitchActivity.class.getName(), started(screen));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void enableSwitchOpensInputSettingsPickerAndWallpapers() {
        EnableSwitchActivity screen = Robolectric.buildActivity(EnableSwitchActivity.class).setup().get();
        screen.findViewById(R.id.btn_enable).performClick();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, started(screen));
        screen.findViewById(R.id.btn_switch).performClick();
        // btn_switch starts no activity, so started() finds nothing. btn_wallpaper opens
        // WallpaperActivity.
        assertNull(started(screen));
        screen.findViewById(R.id.btn_wallpaper).performClick();
        assertEquals(WallpaperActivity.class.getName(), started(screen));
    }

    @Test
    public void settingTogglesAreSavedAndSurviveAReload() {
        // Loads the stored settings into AppSettings before the screen opens, so every toggle
        // starts from its default-on state.
        AppSettings.loadSettings(app);
        // rows, boxes and keys line up by index: clicking row i flips box i and saves preference
        // keys[i].
        int[] rows = {R.id.tvSuggetionKeyPressForSetting, R.id.tvSoundKeyPressForSetting,
                R.id.tvVibrateKeyPressForSetting, R.id.tvPopupKeyPressForSetting, R.id.tvAutoCapitalizationForSetting};
        int[] boxes = {R.id.cbSuggetionKeyPressForSetting, R.id.cbSoundKeyPressForSetting,
                R.id.cbVibrateKeyPressForSetting, R.id.cbPopupKeyPressForSetting, R.id.cbAutoCapitalizationForSetting};
        String[] keys = {"suggestionEnable", "soundEnable", "vibEnable", "prevEnable", "capsEnable"};
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        for (int i = 0; i < rows.length; i++) {
            // The click goes to the row, not the box. The preference is read with true as its
            // default, so a key that was never saved fails the check.
            assertTrue(((CheckBox) screen.findViewById(boxes[i])).isChecked());
            screen.findViewById(rows[i]).performClick();
            assertFalse(keys[i], ((CheckBox) screen.findViewById(boxes[i])).isChecked());
            assertFalse(keys[i], prefs.getBoolean(keys[i], true));
        }
        // A new process starts from the defaults and reads the saved values back
        AppSettings.suggestionsEnabled = AppSettings.soundEnabled = AppSettings.vibrationEnabled = true;
        AppSettings.keyPreviewEnabled = AppSettings.autoCapitalize = true;
        // loadSettings must put back the saved false values over the true ones just set.
        AppSettings.loadSettings(app);
        assertFalse(AppSettings.suggestionsEnabled || AppSettings.soundEnabled || AppSettings.vibrationEnabled
                || AppSettings.keyPreviewEnabled || AppSettings.autoCapitalize);
        // The reopened screen must show every box unchecked, reading the saved state rather than
        // the defaults.
        SettingActivity reopened = Robolectric.buildActivity(SettingActivity.class).setup().get();
        for (int i = 0; i < rows.length; i++) {
            assertFalse(keys[i], ((CheckBox) reopened.findViewById(boxes[i])).isChecked());
        }
        // A click on the reopened screen turns sound back on. The preference is read with false as
        // its default, so the check passes only if true was really saved.
        reopened.findViewById(R.id.tvSoundKeyPressForSetting).performClick();
        assertTrue(prefs.getBoolean("soundEnable", false) && AppSettings.soundEnabled);
    }

    @Test
    public void settingHeightRowGiftDialogAndUnfilledNativeAd() {
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Runs the pending main-thread work so the ad views are checked in their settled state:
        // the loading text stays visible and the container gets no child.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.txt_adload).getVisibility());
        assertEquals(0, ((ViewGroup) screen.findViewById(R.id.native_ad_container)).getChildCount());
        screen.findViewById(R.id.goKeyboardHeight).performClick();
        assertEquals(KeyboardHeightActivity.class.getName(), started(screen));
        screen.findViewById(R.id.btn_gift).performClick();
        // The gift dialog is not part of the activity's views, so the latest dialog shown is taken
        // from ShadowDialog.
        Dialog gift = ShadowDialog.getLatestDialog();
        assertTrue(gift.isShowing());
        gift.findViewById(R.id.btn_installnow).performClick();
        // Install now starts an ACTION_VIEW intent, and the close image then dismisses the dialog.
        assertEquals(Intent.ACTION_VIEW, shadowOf(screen).getNextStartedActivity().getAction());
        gift.findViewById(R.id.img_dialogclose).performClick();
        assertFalse(gift.isShowing());
    }

    @Test
    public void keyboardTakesTheHeightSetOnHeightScreenAfterARestart() {
        KeyboardHeightActivity screen = Robolectric.buildActivity(KeyboardHeightActivity.class).setup().get();
        ((SeekBar) screen.findViewById(R.id.seek_height)).setProgress(37);
        // Progress 37 shows as 57%. The height is saved at once, while the screen is still open.
        assertEquals("57%", ((TextView) screen.findViewById(R.id.txt_height)).getText().toString());
        int saved = prefs.getInt("portraitHeight", -1);
        // The saved value is a positive pixel height, and AppSettings.portraitHeight holds the
        // same number.
        assertTrue(saved > 0 && saved == AppSettings.portraitHeight);
        // Clearing both in-memory heights stands for a restart, so the keyboard can only get its
        // height from the saved value.
        AppSettings.portraitHeight = AppSettings.landscapeHeight = -1;
        // The service's first view, made before the settings are read, is replaced in onStartInputView
        new KeyboardHarness();
        assertEquals(saved, SimpleIME.keyboardView.getKeyboard().getHeight());
        KeyboardHeightActivity reopened = Robolectric.buildActivity(KeyboardHeightActivity.class).setup().get();
        // The reopened screen turns the saved height back into progress 37.
        assertEquals(37, ((SeekBar) reopened.findViewById(R.id.seek_height)).getProgress());
    }

    @Test
    public void themePickedInStoreIsTheKeyboardsNextInputView() {
        // Theme 0 is stored first, so the later checks see the store's pick and not a value left
        // by an earlier test.
        prefs.edit().putInt("theme_no", 0).commit();
        // The keyboard is set up before the pick. A new input view is then asked for afterwards,
        // as on the keyboard's next showing.
        SimpleIME ime = new KeyboardHarness().ime;
        ThemeStoreActivity store = Robolectric.buildActivity(ThemeStoreActivity.class).setup().get();
        GridView grid = store.findViewById(R.id.grid_theme);
        // Twelve themes, so position 11 is the last one.
        assertEquals(12, grid.getAdapter().getCount());
        grid.performItemClick(null, 11, 11);
        assertEquals(11, prefs.getInt("theme_no", 0));
        assertTrue(store.isFinishing());
        View themed = ime.onCreateInputView();
        // The new view takes the stored theme: theme 11's background is the opaque color
        // 0xFF004D40, and AppSettings.themeNo follows it.
        assertEquals(0xFF004D40, ((ColorDrawable) themed.getBackground()).getColor());
        assertEquals(11, AppSettings.themeNo);
    }

    @Test
    public void bootStartsStartBootWhichLoadsEnglishWordsOnceWithoutDuplicates() throws Exception {
        // Starting from one word already in the list checks that the load keeps existing words.
        AppSettings.dictionaryWords.clear();
        AppSettings.dictionaryWords.add("able");
        int fileWords = 0;
        // Two boots in a row: the second reloads the same words, and the size checks after the
        // loop show none was added twice.
        for (int boot = 0; boot < 2; boot++) {
            // The broadcast is delivered on the main looper. Its handling starts StartBootActivity
            // with boot set to true and has ImageLoader initialised.
            app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
            shadowOf(Looper.getMainLooper()).idle();
            Intent start = shadowOf(app).getNextStartedActivity();
            assertEquals(StartBootActivity.class.getName(), start.getComponent().getClassName());
            assertTrue(start.getBooleanExtra("boot", false));
            assertTrue(ImageLoader.getInstance().isInited());
            StartBootActivity activity = Robolectric.buildActivity(StartBootActivity.class, start).setup().get();
            // The words are read on a worker thread, so each round sleeps 20 ms and then runs the
            // main looper to deliver the result. At most 200 rounds, about four seconds, are
            // allowed, and the loop stops once the activity is finishing and the words are marked
            // loaded.
            for (int n = 0; n < 200 && (!activity.isFinishing() || !AppSettings.dictionaryLoaded); n++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(activity.isFinishing());
            // The size after the first boot is the reference the second boot must keep.
            if (boot == 0) fileWords = AppSettings.dictionaryWords.size();
        }
        // 3123 words after the first load. The same size after the second boot, with no
        // duplicates, shows the reload added nothing.
        assertEquals(3123, fileWords);
        assertEquals(fileWords, AppSettings.dictionaryWords.size());
        assertEquals(fileWords, new HashSet<>(AppSettings.dictionaryWords).size());
    }
}
