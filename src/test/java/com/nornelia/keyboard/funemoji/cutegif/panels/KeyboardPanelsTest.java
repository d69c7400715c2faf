/*
 * Robolectric tests of the keyboard's panels. Each test builds a fresh KeyboardHarness in k and
 * finds views through the decor view of the IME's window. click and menu drain the main looper
 * after every click, and hints polls the suggestion strip until it fills, so asynchronous work has
 * settled before the assertions run. Several tests read or change static state in AppSettings
 * (dictionary and user words, templates, the search flag) and in ShakeDetector. The editor test
 * hands the IME its own InputConnection through the input method interface so that the key events
 * it sends can be recorded.
 */
package com.nornelia.keyboard.funemoji.cutegif.panels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.speech.SpeechRecognizer;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputMethod;
import com.nornelia.keyboard.funemoji.cutegif.KeyboardHarness;
import com.nornelia.keyboard.funemoji.cutegif.R;
import com.nornelia.keyboard.funemoji.cutegif.activities.SearchActivity;
import com.nornelia.keyboard.funemoji.cutegif.activities.SettingActivity;
import com.nornelia.keyboard.funemoji.cutegif.activities.ThemeStoreActivity;
import com.nornelia.keyboard.funemoji.cutegif.common.AppSettings;
import com.nornelia.keyboard.funemoji.cutegif.common.EmojiTables;
import com.nornelia.keyboard.funemoji.cutegif.common.ShakeDetector;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.util.ReflectionHelpers;

/** The keyboard's panels, opened from their buttons: suggestions, emoji, templates, menu, voice, shake, search. */
@RunWith(RobolectricTestRunner.class)
public class KeyboardPanelsTest {
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Each test assigns this before calling any helper, since view reaches the IME's window
     * through it.
     */
    KeyboardHarness k;

    <T extends View> T view(int id) {
        // Searches the decor view of the IME's dialog window; the generic return lets callers
        // assign to any view type, so a wrong type fails with ClassCastException at the caller.
        return k.ime.getWindow().getWindow().getDecorView().findViewById(id);
    }

    void click(View v) {
        v.performClick();
        // Idling runs anything the click handler posted before the caller continues.
        ShadowLooper.idleMainLooper();
    }

    /** Opens the menu panel (toolbar btnTheme) and clicks one of its buttons. */
    void menu(int id) {
        ViewGroup panel = view(R.id.customMenulay);
        // The toolbar button is clicked until the panel holds the wanted id, at most twice; if it
        // is still absent, click receives null and throws NullPointerException.
        if (panel.findViewById(id) == null) click(view(R.id.btnTheme));
        if (panel.findViewById(id) == null) click(view(R.id.btnTheme));
        click(panel.findViewById(id));
    }

    /** Waits for the SuggestionTask and returns the hint strip's items. */
    List<String> hints() throws InterruptedException {
        AdapterView<ListAdapter> strip = view(R.id.horizontalListView1);
        List<String> items = new ArrayList<>();
        // At most 200 rounds of 10 ms, about two seconds, each re-reading the whole adapter and
        // stopping once it holds two or more items; when time runs out the list may hold fewer.
        for (int i = 0; i < 200 && items.size() < 2; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
            items.clear();
            for (int p = 0; p < strip.getAdapter().getCount(); p++) items.add((String) strip.getItemAtPosition(p));
        }
        return items;
    }

    void tapHint(String word) throws InterruptedException {
        AdapterView<ListAdapter> strip = view(R.id.horizontalListView1);
        int pos = hints().indexOf(word);
        // Waits for the strip to fill, then clicks the item at the word's position, passing that
        // position as the item id as well.
        strip.performItemClick(null, pos, pos);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void dictionaryWordIsSuggestedAndTapReplacesTheTypedWord() throws Exception {
        // The words go into the static dictionary before the harness is built and stay there after
        // the test.
        AppSettings.dictionaryWords.addAll(Arrays.asList("hello", "help"));
        k = new KeyboardHarness();
        k.field.setText("!");
        // With the cursor before an existing !, the tapped suggestion must replace only the typed
        // word, so hel becomes Hello followed by a space and then the !.
        k.field.setSelection(0);
        k.type("hel");
        List<String> shown = hints();
        // The strip must offer the typed word in quotes as well as both dictionary words that
        // begin with it.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("\"hel\"", "hello", "help")));
        tapHint("hello");
        assertEquals("Hello !", k.text());
        k.type("dont");
        // dont must be offered with its apostrophe.
        assertTrue(hints().contains("don't"));
    }

    @Test
    public void unknownWordIsAddedAndSuggestedAfterwards() throws Exception {
        k = new KeyboardHarness();
        k.type("zork");
        // An unknown word shows itself and a Touch to add item; tapping the latter must store it
        // in AppSettings.userWords, and a new harness must then suggest it from the prefix zo.
        assertEquals("[zork, Touch to add]", hints().toString());
        tapHint("Touch to add");
        assertTrue(AppSettings.userWords.contains("zork"));
        k = new KeyboardHarness();
        k.type("zo");
        assertTrue(hints().contains("zork"));
    }

    @Test
    public void emojiTabsCommitAndDeleteWholeEmoji() {
        k = new KeyboardHarness();
        k.type("x");
        String typed = k.text();
        click(view(R.id.btn_emoji));
        // Tabs and emoji tables share indexes, and the first tab is open when the panel opens, so
        // only the later tabs are clicked.
        int[] tabs = {R.id.emojis_tab_1_people, R.id.emojis_tab_1_flower, R.id.emojis_tab_1_bell,
                R.id.emojis_tab_1_car, R.id.emojis_tab_1_symbol};
        String[][] sets = {EmojiTables.firstSet, EmojiTables.secondSet, EmojiTables.thirdSet,
                EmojiTables.fourthSet, EmojiTables.fifthSet};
        for (int t = 0; t < tabs.length; t++) {
            if (t > 0) click(view(tabs[t]));
            ViewGroup contents = view(R.id.contents1);
            // The grid is the last child of contents1 and must hold the tab's whole table; its
            // cell 2 must append sets[t][2], and one press of the panel's delete must remove that
            // whole emoji.
            GridView grid = (GridView) contents.getChildAt(contents.getChildCount() - 1);
            assertEquals(sets[t].length, grid.getAdapter().getCount());
            click(grid.getAdapter().getView(2, null, grid));
            assertEquals(typed + sets[t][2], k.text());
            click(view(R.id.emojis_tab_1_delete));
            assertEquals(typed, k.text());
        }
    }

    @Test
    public void templateIsSavedFilteredAndCommitted() {
        k = new KeyboardHarness();
        click(view(R.id.btn_template));
        // The letter keyboard stays visible with the template panel open, so typing still reaches
        // the field.
        assertEquals(View.VISIBLE, view(R.id.keyboard).getVisibility());
        k.type("see you");
        String typed = k.text();
        assertEquals(View.VISIBLE, view(R.id.templateLayout).getVisibility());
        // addTemplate must store the typed text in AppSettings.templates and in the templates
        // string set of the default shared preferences, and also append a space to the field.
        click(view(R.id.addTemplate));
        assertEquals(typed + " ", k.text());
        assertTrue(AppSettings.templates.contains(typed));
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getStringSet("templates", null).contains(typed));
        click(view(R.id.btn_template));
        // Typing se with the panel reopened must filter the list to the one saved template;
        // clicking it replaces se, giving typed, space, typed, space, with the cursor at the end.
        k.type("se");
        ListView list = view(R.id.list_view);
        assertEquals(1, list.getAdapter().getCount());
        click(list.getAdapter().getView(0, null, list).findViewById(R.id.textView1));
        assertEquals(typed + " " + typed + " ", k.text());
        assertEquals(k.text().length(), k.field.getSelectionStart());
    }

    @Test
    public void menuButtonsOpenTheirScreensAndPanels() {
        k = new KeyboardHarness();
        // The panel holds its own btnTheme, separate from the toolbar button of the same id, and
        // that one must start ThemeStoreActivity.
        menu(R.id.btnTheme);
        Intent theme = shadowOf(app).getNextStartedActivity();
        assertEquals(ThemeStoreActivity.class.getName(), theme.getComponent().getClassName());
        menu(R.id.btnSetting);
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), settings.getComponent().getClassName());
        // The language and voice entries open panels rather than screens, which is checked through
        // their views becoming visible.
        menu(R.id.btnLanguage);
        assertEquals(View.VISIBLE, view(R.id.keyboardly).getVisibility());
        menu(R.id.btnvoice);
        assertEquals(View.VISIBLE, view(R.id.toggleButton1).getVisibility());
    }

    @Test
    public void editorKeysMoveSelectCopyCutPasteAndClear() {
        k = new KeyboardHarness();
        k.type("ab cd");
        String typed = k.text();
        // the field's connection, recording the key events the editor keys send
        List<Integer> sent = new ArrayList<>();
        EditorInfo info = new EditorInfo();
        // The wrapper records the key code of every event sent through it, and startInput gives it
        // to the IME so that the edit keys act on the field through this connection.
        InputConnection ic = new InputConnectionWrapper(k.field.onCreateInputConnection(info), false) {
            @Override
            public boolean sendKeyEvent(KeyEvent event) {
                sent.add(event.getKeyCode());
                return super.sendKeyEvent(event);
            }
        };
        ((InputMethod) k.ime.onCreateInputMethodInterface()).startInput(ic, info);
        menu(R.id.btnEdit);
        // In ab cd, -2257 must move the cursor to 0, and -2259 after -2253 and -2255 must leave it
        // at 5, the end.
        k.press(-2257);
        assertEquals(0, k.field.getSelectionStart());
        k.press(-2253);
        k.press(-2255);
        k.press(-2259);
        assertEquals(5, k.field.getSelectionStart());
        // Across every press since startInput, exactly these four key events, one each, may reach
        // the connection: right, left, down and delete.
        for (int code : new int[]{-2255, -2253, -2251, -2258, -2264}) k.press(code);
        assertEquals(Arrays.asList(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_LEFT,
                KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DEL), sent);
        // -2254, -2257, -2254 and -2260 must leave the whole typed text on the clipboard.
        k.press(-2254);
        k.press(-2257);
        k.press(-2254);
        k.press(-2260);
        ClipboardManager clip = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(typed, clip.getPrimaryClip().getItemAt(0).getText().toString());
        // -2250 then -2261 must empty the field, and two presses of -2262 must paste the clipboard
        // text twice.
        k.press(-2250);
        k.press(-2261);
        assertEquals("", k.text());
        k.press(-2262);
        k.press(-2262);
        assertEquals(typed + typed, k.text());
        // -2252 must clear the field again; after -2256 the typed q is compared ignoring case.
        k.press(-2252);
        assertEquals("", k.text());
        k.press(-2256);
        k.type("q");
        assertEquals("q", k.text().toLowerCase());
        // an editor without extracted text: select all and -2263 leave the text as it is, delete deletes
        ((InputMethod) k.ime.onCreateInputMethodInterface()).startInput(
                new InputConnectionWrapper(k.field.onCreateInputConnection(info), false) {
                    @Override
                    public ExtractedText getExtractedText(ExtractedTextRequest request, int flags) {
                        return null;
                    }
                }, info);
        k.press(-2250);
        k.press(-2263);
        assertEquals("q", k.text().toLowerCase());
        k.press(-5);
        assertEquals("", k.text());
        // Typing afterwards checks that keys still reach the field after the deletes.
        k.type("q");
        assertEquals("q", k.text().toLowerCase());
    }

    @Test
    public void voicePanelCommitsResultAndShowsError() {
        k = new KeyboardHarness();
        click(view(R.id.btn_voice));
        ToggleButton mic = view(R.id.toggleButton1);
        click(mic);
        SpeechRecognizer recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
        // The recognizer created by the mic toggle must have been started with an intent.
        assertTrue(shadowOf(recognizer).getLastRecognizerIntent() != null);
        shadowOf(recognizer).triggerOnEndOfSpeech();
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList("hi there", "hi")));
        // Of the two results, only the first must be committed to the field.
        shadowOf(recognizer).triggerOnResults(results);
        assertEquals("hi there", k.text());
        click(mic);
        // After the mic is toggled again, a network error must show Network Error and leave the
        // toggle unchecked.
        shadowOf(recognizer).triggerOnError(SpeechRecognizer.ERROR_NETWORK);
        assertEquals("Network Error", ((TextView) view(R.id.speacktext)).getText().toString());
        assertFalse(mic.isChecked());
    }

    @Test
    public void shakeAfterDeletesRestoresText() {
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        // sensorAvailable is static; clearing it to null keeps a value from earlier tests from
        // deciding whether this accelerometer is used.
        ReflectionHelpers.setStaticField(ShakeDetector.class, "sensorAvailable", null);
        k = new KeyboardHarness();
        k.type("good morning");
        String typed = k.text();
        for (int i = 0; i < 4; i++) k.press(-5);
        // Four deletes of Good morning, twelve chars, leave its first eight, Good mor.
        assertEquals(typed.substring(0, 8), k.text());
        long t = System.nanoTime();
        // Two readings one second apart, every axis 0 and then every axis 20; t advances by one
        // second before each timestamp, and afterwards the deleted letters must be back with the
        // cursor at the end.
        for (float v : new float[]{0, 20}) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(accelerometer).setValues(new float[]{v, v, v}).setTimestamp(t += 1_000_000_000L).build());
        }
        assertEquals(typed, k.text());
        assertEquals(typed.length(), k.field.getSelectionStart());
    }

    @Test
    public void searchButtonOpensSearchWhichClosesOnBackOrFocusLoss() {
        k = new KeyboardHarness();
        click(view(R.id.btn_Search));
        Intent search = shadowOf(app).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        // Built from the started intent, the activity must show its search field and set the
        // static AppSettings.isSearchActive.
        ActivityController<SearchActivity> c = Robolectric.buildActivity(SearchActivity.class, search).setup();
        assertTrue(c.get().findViewById(R.id.edtTextForActivitySearch).isShown());
        assertTrue(AppSettings.isSearchActive);
        c.get().onBackPressed();
        assertTrue(c.get().isFinishing());
        c = Robolectric.buildActivity(SearchActivity.class, search).setup();
        // A second instance must finish on losing window focus, as the first one did on back.
        c.windowFocusChanged(false);
        assertTrue(c.get().isFinishing());
    }
}
