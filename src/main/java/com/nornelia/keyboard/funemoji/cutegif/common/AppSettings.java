/*
 * All members are static, so the keyboard service and the settings screens share one copy per
 * process. loadSettings fills the fields from the default SharedPreferences and repairs the
 * language list. applySettings writes back only layout, languages, templates and user words, and
 * the rest is only read here. initialize is loadSettings followed by raising startFlag.
 * lookupWords merges the dictionary, the user words and WordPairTable.keyWords into one
 * lower-cased suggestion list without duplicates.
 */
package com.nornelia.keyboard.funemoji.cutegif.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.inputmethodservice.InputMethodService;
import android.os.Build;
import android.preference.PreferenceManager;
import android.view.View;

import com.nornelia.keyboard.funemoji.cutegif.adapter.HintAdapter;
import com.nornelia.keyboard.funemoji.cutegif.adapter.LanguageAdapter2;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Shared keyboard state and settings, kept in the default SharedPreferences.
 */
public class AppSettings {

    // The 46 languages in the order of the keyboard layout tables (index = languageIndex).
    static final List<String> LANGUAGES = Arrays.asList(
            "English (US)", "English (UK)", "English (India)", "Arabic", "Bulgarian", "Catalan",
            "Croatian", "Czech", "Danish", "Dutch", "Dutch (Belgium)", "French", "Finnish", "Georgian",
            "German", "Greek", "Hebrew", "Hindi", "Hungarian", "Indonesian", "Italian", "Japanese",
            "Korean", "Korean (Sebeolsik)", "Lithuanian", "Malay", "Norwegian", "Persian", "Polish",
            "Portuguese", "Romanian", "Russian", "Serbian", "Spanish", "Slovak", "Swedish", "Tagalog",
            "Thai", "Turkish", "Turkish (F)", "Ukrainian", "Urdu", "Vietnamese", "Chinese (Pinyin)",
            "Chinese (Zhuyin)", "Chinese (Cangjie)");
    // Languages whose letters are not Latin.
    static final List<Integer> ALTERNATE_SCRIPTS = Arrays.asList(
            3, 4, 13, 15, 16, 17, 21, 22, 23, 27, 31, 32, 37, 40, 41, 43, 44, 45);

    // Layout style 0..4 ("layout") and language index 0..45 ("CurrLang")
    public static int selectedLayout = 0;
    /**
     * Must lie in 0..45, since loadSettings uses it as an index into LANGUAGES when the saved list
     * is empty.
     */
    public static int languageIndex = 0;
    // Position of the active entry in selectedLanguages ("SelectLang")
    public static int selectLang = 0;
    // Entries "name.index", e.g. "Arabic.3" ("SelectedLanguages", a JSON array)
    public static ArrayList<String> selectedLanguages = new ArrayList<String>();
    public static String currentLanguageName = "English ";
    /**
     * Created once, on the first loadSettings, with the application context, and then kept for the
     * process.
     */
    public static LanguageAdapter2 languageAdapter;

    // Settings written by SettingActivity
    public static boolean suggestionsEnabled = true;
    public static boolean soundEnabled = true;
    public static boolean vibrationEnabled = true;
    public static boolean keyPreviewEnabled = true;
    public static boolean autoCapitalize = true;
    public static boolean autoSpellEnabled = false;
    public static float soundVolume = -1.0f;
    public static int themeNo = 0;
    // Keyboard heights in pixels; -1 keeps the default
    public static int portraitHeight = -1;
    public static int landscapeHeight = -1;
    public static int savedLandscapeHeight = -1;

    // Words
    public static ArrayList<String> dictionaryWords = new ArrayList<String>();
    /**
     * Kept across loadSettings calls; saved words are merged in without duplicates.
     */
    public static ArrayList<String> userWords = new ArrayList<String>();
    /**
     * Replaced from the saved set on each loadSettings.
     */
    public static ArrayList<String> templates = new ArrayList<String>();
    public static boolean dictionaryLoaded = false;
    /**
     * Set by loadSettings to the active selectedLanguages entry; the default is the entry built
     * for index 0.
     */
    public static String dictionaryName = "English (US).0";
    /**
     * The absolute path of the app's private files directory, set by loadSettings.
     */
    public static String basePath = "";
    public static String composingWord = "";
    public static String searchQuery = "";

    // Keyboard and panel state
    public static boolean isNewApi = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    /**
     * Chooses apply over commit in applySettings.
     */
    public static boolean useApply = Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD;
    public static boolean startFlag = false;
    public static boolean keyboardOpened = false;
    public static boolean keyTouched = false;
    public static boolean deleteFailed = false;
    public static boolean textChanged = false;
    public static boolean panelOpened = false;
    public static boolean panelChanged = false;
    public static int panelMode = 0;
    public static int emojiPage = 0;
    public static boolean suggestionView = false;
    public static View inputView;
    public static boolean isSearchActive = false;
    public static boolean searchDisabled = false;
    public static boolean searchBackEnabled = true;
    public static boolean browserSearch = false;

    // First start (boot): loads everything once.
    public static void initialize(Context context) {
        loadSettings(context);
        // Raised only after the values are loaded.
        startFlag = true;
    }

    // Nothing here needs the service.
    public static void setService(InputMethodService ime) {
    }

    // Reads the saved values; creates the language list on the first call.
    public static void loadSettings(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        selectedLayout = prefs.getInt("layout", 0);
        languageIndex = prefs.getInt("CurrLang", 0);
        selectLang = prefs.getInt("SelectLang", 0);
        themeNo = prefs.getInt("theme_no", 0);
        suggestionsEnabled = prefs.getBoolean("suggestionEnable", true);
        soundEnabled = prefs.getBoolean("soundEnable", true);
        vibrationEnabled = prefs.getBoolean("vibEnable", true);
        keyPreviewEnabled = prefs.getBoolean("prevEnable", true);
        autoCapitalize = prefs.getBoolean("capsEnable", true);
        autoSpellEnabled = prefs.getBoolean("isAutoSpellEnable", false);
        portraitHeight = prefs.getInt("portraitHeight", -1);
        landscapeHeight = prefs.getInt("landscapeHeight", -1);
        // Cleared first, so repeated loads do not append the saved entries twice.
        selectedLanguages.clear();
        try {
            // A first run finds no key and parses "[]"; malformed JSON is caught below, keeping
            // whatever entries were read before the error.
            JSONArray saved = new JSONArray(prefs.getString("SelectedLanguages", "[]"));
            for (int i = 0; i < saved.length(); i++) {
                selectedLanguages.add(saved.getString(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Guarantees there is always an entry to pick: with languageIndex 3, the list becomes
        // ["Arabic.3"].
        if (selectedLanguages.isEmpty()) {
            selectedLanguages.add(LANGUAGES.get(languageIndex) + "." + languageIndex);
        }
        // Only the upper bound is checked: a saved SelectLang of 2 with one entry becomes 0.
        if (selectLang >= selectedLanguages.size()) {
            selectLang = selectedLanguages.size() - 1;
        }
        dictionaryName = selectedLanguages.get(selectLang);
        basePath = context.getFilesDir().getAbsolutePath();
        templates.clear();
        // The saved set has no order, so templates come back in the set's iteration order.
        templates.addAll(prefs.getStringSet("templates", new HashSet<String>()));
        // Words added in this session stay; saved ones are added
        for (String word : prefs.getStringSet("userWords", new HashSet<String>())) {
            if (!userWords.contains(word)) {
                userWords.add(word);
            }
        }
        // The null check keeps one adapter across repeated calls.
        if (languageAdapter == null) {
            languageAdapter = new LanguageAdapter2(context.getApplicationContext(), new ArrayList<String>(LANGUAGES));
        }
    }

    // Saves what the keyboard changes: layout, languages, templates and user words.
    public static void applySettings(Context context) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putInt("layout", selectedLayout);
        editor.putInt("CurrLang", languageIndex);
        editor.putInt("SelectLang", selectLang);
        // Stored as a JSON array string, the form that loadSettings parses.
        editor.putString("SelectedLanguages", new JSONArray(selectedLanguages).toString());
        // Turning the lists into sets drops duplicates and the list order.
        editor.putStringSet("templates", new HashSet<String>(templates));
        editor.putStringSet("userWords", new HashSet<String>(userWords));
        // apply writes to disk in the background, while commit blocks until the write is done.
        if (useApply) {
            editor.apply();
        } else {
            editor.commit();
        }
    }

    public static HintAdapter createSuggestionAdapter(Context context, ArrayList<String> words, int theme, int width) {
        return new HintAdapter(context, words, theme, width);
    }

    // Words that start with the typed text: dictionary, user words and word-pair keys.
    public static ArrayList<String> lookupWords(String typed) {
        // For example, "  He" becomes "he" and finds "Hello" from the dictionary, which is added
        // as "hello".
        String prefix = typed.trim().toLowerCase(Locale.US);
        // Keeps the first-seen order (dictionary, then user words, then pair keys) and drops words
        // that differ only in case.
        Set<String> found = new LinkedHashSet<String>();
        for (List<String> source : Arrays.asList(dictionaryWords, userWords, WordPairTable.keyWords)) {
            // Each list is copied before the walk, so the loop walks a snapshot rather than the
            // live list.
            for (String word : new ArrayList<String>(source)) {
                if (word.toLowerCase(Locale.US).startsWith(prefix)) {
                    found.add(word.toLowerCase(Locale.US));
                }
            }
        }
        return new ArrayList<String>(found);
    }

    // Non-Latin languages keep no finished word on space.
    public static boolean isAlternateScript() {
        // True for the indices in ALTERNATE_SCRIPTS: index 3 (Arabic) is in it, while 0 (English
        // (US)) is not.
        return ALTERNATE_SCRIPTS.contains(languageIndex);
    }

    // The word pairs are English.
    public static boolean wordPairsEnabled() {
        // Indices 0, 1 and 2 are the three English entries of LANGUAGES.
        return languageIndex <= 2;
    }

    public static int dpToPixels(Context context, int dp) {
        // Rounds to the nearest pixel: 48 dp at density 2.75 gives 132 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
