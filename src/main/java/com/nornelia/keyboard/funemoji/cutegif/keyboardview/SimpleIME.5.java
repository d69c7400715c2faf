package com.nornelia.keyboard.funemoji.cutegif.keyboardview;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.textservice.SpellCheckerSession;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;
import com.nornelia.keyboard.funemoji.cutegif.R;
import com.nornelia.keyboard.funemoji.cutegif.adapter.TemplateAdapter;
import com.nornelia.keyboard.funemoji.cutegif.common.AppSettings;
import com.nornelia.keyboard.funemoji.cutegif.common.CustomTextView;
import com.nornelia.keyboard.funemoji.cutegif.common.ShakeListener;
import com.nornelia.keyboard.funemoji.cutegif.common.WordPairTable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

@SuppressLint({"NewApi", "WrongConstant"})
public class SimpleIME extends InputMethodService
        implements KeyboardView.OnKeyboardActionListener,
        RecognitionListener,
        SpellCheckerSession.SpellCheckerSessionListener,
        ShakeListener {
    static final boolean KEYBOARDENABLED = true;
    public static MyKeyboardView keyboardView = null;
    public static boolean keyboardReady = false;
    public static InputMethodService inputService = null;
    static String newString = "";
    static FrameLayout keyboardLayout;
    public static boolean showkeyboard = false;
    public KeyboardLayout currentKeyboard;
    public class LengthComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            return compareByLength((String) o1, (String) o2);
        }

        public int compareByLength(String str1, String str2) {
            if (str1.length() > str2.length()) {
                return 1;
            }
            if (str1.length() < str2.length()) {
                return -1;
            }
            return str1.compareTo(str2);
        }
    }
    View inputView;
    int currentLayoutIndex = 0;
    public ArrayList<String> errorMessages = null;
    RelativeLayout defaultPanel;
    public RelativeLayout emptyPanel;
    int[] qwertyXmlIds = {
            R.xml.eng_default_querty0,
            R.xml.eng_default_querty1,
            R.xml.eng_default_querty2,
            R.xml.arabic_default_querty7,
            R.xml.bulgarian_default_querty4,
            R.xml.catalan_default_querty12,
            R.xml.croatian_default_querty17,
            R.xml.czech_default_querty41,
            R.xml.danish_default_querty13,
            R.xml.dutch_default_querty23,
            R.xml.dutch1_default_querty43,
            R.xml.french_default_querty16,
            R.xml.finnish_default_querty29,
            R.xml.georgian_default_querty10,
            R.xml.german_default_querty14,
            R.xml.greek_default_querty3,
            R.xml.hebrew_default_querty9,
            R.xml.hindi_default_querty8,
            R.xml.hun_default_querty21,
            R.xml.indonesian_default_querty18,
            R.xml.italian_default_querty19,
            R.xml.japanese_default_querty39,
            R.xml.korean_default_querty11,
            R.xml.korean1_default_querty45,
            R.xml.lithu_default_querty20,
            R.xml.malay_default_querty22,
            R.xml.norwe_default_querty24,
            R.xml.persian_default_querty34,
            R.xml.polish_default_querty25,
            R.xml.portug_default_querty26,
            R.xml.roman_default_querty27,
            R.xml.russian_default_querty5,
            R.xml.serbian_default_querty33,
            R.xml.spanish_default_querty15,
            R.xml.slovak_default_querty28,
            R.xml.swedish_default_querty30,
            R.xml.tagalog_default_querty31,
            R.xml.thai_default_querty35,
            R.xml.turkish_default_querty37,
            R.xml.turkishfkey_default_querty42,
            R.xml.ukrai_default_querty32,
            R.xml.urdu_default_querty6,
            R.xml.viet_default_querty40,
            R.xml.chai1_default_querty36,
            R.xml.chai2_default_querty38,
            R.xml.chai3_default_querty44
    };

    private StringBuilder composingBuffer = new StringBuilder();
    private long lastKeyTime = -1;
    boolean capsLocked = false;
    boolean recognizerStopped = false;
    private int[] pressedThemeIcons = {
            R.drawable.emoji_presedtheme4,
            R.drawable.flower_presed4,
            R.drawable.bell_presed4,
            R.drawable.car_presed4,
            R.drawable.sign_presed4};
    int themeIndex = 0;
    private int[] unpressedThemeIcons = {
            R.drawable.emoji_unpresedtheme4,
            R.drawable.flower_unpresed4,
            R.drawable.bell_unpresed4,
            R.drawable.car_unpresed4,
            R.drawable.sign_unpresed4};
    boolean composing = false;
    String prefWord = "";
    boolean pendingCommit = false;
    private int[] keyBackgrounds = {
            R.drawable.custom_key,
            R.drawable.custom_key,
            R.drawable.custom_key,
            R.drawable.custom_key,
            R.drawable.custom_key,
            R.drawable.custom_key,
            R.drawable.custom_key,
            R.drawable.custom_key,
            R.drawable.custom_key,
            R.drawable.custom_key,
            R.drawable.custom_key,
            R.drawable.custom_key,
            R.drawable.custom_key,
            R.drawable.custom_key,
            R.drawable.custom_key,
            R.drawable.custom_key,
            R.drawable.custom_key,
            R.drawable.custom_key,
            R.drawable.custom_key,
            R.drawable.custom_key,
            R.drawable.custom_key,
    };
    private int[] keyBackgroundsAlt = {
            R.drawable.custom_key,
            R.drawable.custom_key,
            R.drawable.custom_key,
            R.drawable.custom_key,
            R.drawable.custom_key,
            R.drawable.custom_key,
            R.drawable.custom_key,
            R.drawable.custom_key,
            R.drawable.custom_key,
            R.drawable.custom_key,
            R.drawable.custom_key,
            R.drawable.custom_key,
            R.drawable.custom_key,
            R.drawable.custom_key,
            R.drawable.custom_key,
            R.drawable.custom_key,
            R.drawable.custom_key,
            R.drawable.custom_key,
            R.drawable.custom_key,
            R.drawable.custom_key,
            R.drawable.custom_key,
    };
    boolean capsLockOn = false;
    private int[] keyBackgroundsShift = {
            R.drawable.custom_key,
            R.drawable.custom_key,
            R.drawable.custom_key,
            R.drawable.custom_key,
            R.drawable.custom_key,
            R.drawable.custom_key,
            R.drawable.custom_key,
            R.drawable.custom_key,
            R.drawable.custom_key,
            R.drawable.custom_key,
            R.drawable.custom_key,
            R.drawable.custom_key,
            R.drawable.custom_key,
            R.drawable.custom_key,
            R.drawable.custom_key,
            R.drawable.custom_key,
            R.drawable.custom_key,
            R.drawable.custom_key,
            R.drawable.custom_key,
            R.drawable.custom_key,
            R.drawable.custom_key,
    };
    public SpeechRecognizer speechRecognizer = null;
    public boolean heightDirty = true;
    String currentWord = "";
    boolean flagE = false, flagR = false;
    ArrayList<String> candidates = null;
    ArrayList<String> suggestions = new ArrayList<>();
    ListView candidateList;
    boolean firstSuggestionCommitted = false;
    TemplateAdapter suggestionAdapter;
    Drawable doneIcon, deleteIcon, spaceIcon, shiftIcon;
    LinearLayout addWordLayout;
    String previousText;

    // Handles a tap on a suggestion: either adds the typed word to the user's words
    // or replaces/appends the chosen suggestion in the editor.
    AdapterView.OnItemClickListener suggestionClickListener = new AdapterView.OnItemClickListener() {
        @Override
        @SuppressLint("WrongConstant")
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            SimpleIME.this.flagE = false;
            String selected = (String) parent.getItemAtPosition(position);
            if (!SimpleIME.this.currentWord.equals("")) {
                SimpleIME ime = SimpleIME.this;
                ime.prefWord = ime.currentWord;
                // A plain suggestion is neither the "Touch to add" entry nor a string wrapped in
                // double quotes; both of those fall to the else branch, which stores currentWord
                // as a user word.
                if (!selected.equals("Touch to add")
                        && (!selected.startsWith("\"") || !selected.endsWith("\""))) {
                    // While the list still offers "Touch to add", tapping any plain suggestion
                    // also saves the typed word rather than inserting the tapped text.
                    if (SimpleIME.this.candidates.contains("Touch to add")) {
                        // Words are stored in lower case, so the contains check and the add must
                        // both use toLowerCase to avoid duplicates.
                        if (!AppSettings.userWords.contains(SimpleIME.this.currentWord.toLowerCase())) {
                            AppSettings.userWords.add(SimpleIME.this.currentWord.toLowerCase());
                        }
                        View toastView = SimpleIME.this.getLayoutInflater()
                                .inflate(R.layout.custom_toast,
                                        (ViewGroup) SimpleIME.this.inputView.findViewById(R.id.custom_toast_layout));
                        ((CustomTextView) toastView.findViewById(R.id.txt_toast))
                                .setText("Word Added Successfully");
                        Toast toast = new Toast(SimpleIME.this.getApplicationContext());
                        // Duration 1 is Toast.LENGTH_LONG and gravity 80 is Gravity.BOTTOM, so the
                        // toast sits 150 px above the bottom edge.
                        toast.setDuration(1);
                        toast.setGravity(80, 0, 150);
                        toast.setView(toastView);
                        toast.show();
                        SimpleIME ime1 = SimpleIME.this;
                        ime1.currentWord = "";
                        // 8 is View.GONE and 0 is View.VISIBLE: the add-word strip hides and the
                        // default panel returns.
                        ime1.addWordLayout.setVisibility(8);
                        SimpleIME.this.defaultPanel.setVisibility(0);
                    } else {
                        // The first commit replaces the last word already in the editor; later
                        // commits only append, so the flag must stay true after the first
                        // replacement.
                        if (!SimpleIME.this.firstSuggestionCommitted) {
                            CharSequence textBeforeCursor = SimpleIME.this.getCurrentInputConnection()
                                    .getTextBeforeCursor(Integer.MAX_VALUE, 0);
                            // previousText keeps the editor text as it was before this
                            // replacement, for code that restores or compares it later.
                            SimpleIME.this.previousText = "" + textBeforeCursor;
                            String trimmed = ("" + textBeforeCursor).trim();
                            String toCommit;
                            // With a space, only the last word is removed: for "hello wor",
                            // trimmed.substring(lastIndexOf(" ")) is " wor", so 4 characters
                            // before the cursor and 1 after are deleted, and " " + selected
                            // restores the separating space.
                            if (trimmed.contains(" ")) {
                                SimpleIME.this.getCurrentInputConnection()
                                        .deleteSurroundingText(trimmed.substring(trimmed.lastIndexOf(" "), trimmed.length()).length(), 1);
                                toCommit = " " + selected;
                            } else {
                                // With no space the whole text is one word, so it is removed and
                                // the suggestion is committed capitalised with a trailing space,
                                // e.g. "wor" becomes "World ". substring(0, 1) throws on an empty
                                // suggestion.
                                SimpleIME.this.getCurrentInputConnection().deleteSurroundingText(trimmed.length(), 1);
                                toCommit = selected.substring(0, 1).toUpperCase()
                                        + selected.substring(1, selected.length()) + " ";
                            }
                            SimpleIME.this.getCurrentInputConnection().commitText(toCommit, 1);
                            SimpleIME.this.firstSuggestionCommitted = true;
                        } else {
                            CharSequence textBeforeCursor = SimpleIME.this.getCurrentInputConnection()
                                    .getTextBeforeCursor(Integer.MAX_VALUE, 0);
                            SimpleIME.this.previousText = "" + textBeforeCursor;
                            // Appending adds a leading space only when the editor already holds
                            // more than one word.
                            String toCommit = ("" + textBeforeCursor).trim().contains(" ") ? " " + selected
                                    : selected;
                            SimpleIME.this.getCurrentInputConnection().commitText(toCommit, 1);
                        }
                        SimpleIME.this.currentWord = "";
                        // When the chosen word is a key in WordPairTable, currentWord becomes its
                        // paired value, so the next round of suggestions follows the pair.
                        // lastIndexOf picks the last match if a key repeats, and valueWords must
                        // have the same order and length as keyWords.
                        if (WordPairTable.keyWords.contains(selected.trim())) {
                            int index = WordPairTable.keyWords.lastIndexOf(selected.trim());
                            SimpleIME.this.currentWord = WordPairTable.valueWords.get(index).trim();
                        } else {
                            SimpleIME.this.currentWord = selected.trim();
                        }
                        // Suggestions are refreshed only while the keyboard layout is visible (0
                        // is View.VISIBLE) and earlier text has been recorded in newString.
                        if (SimpleIME.this.suggestionAdapter != null && SimpleIME.keyboardLayout.getVisibility() == 0
                                && SimpleIME.newString.length() > 0) {
                            SimpleIME.this.candidateList.setVisibility(0);
                            SimpleIME.this.emptyPanel.setVisibility(8);
                            // newString is swapped for the editor's full extracted text only when
                            // it no longer contains that text, so it keeps following the field as
                            // it grows.
                            if (!SimpleIME.newString.contains((String) SimpleIME.inputService.getCurrentInputConnection()
                                    .getExtractedText(new ExtractedTextRequest(), 0).text)) {
                                SimpleIME.newString = (String) SimpleIME.inputService.getCurrentInputConnection()
                                        .getExtractedText(new ExtractedTextRequest(), 0).text;
                            }
                            SimpleIME.this.suggestionAdapter.getFilter().filter(SimpleIME.this.getTypedWord());
                        }
                    }
                } else {
                    if (!AppSettings.userWords.contains(SimpleIME.this.currentWord.toLowerCase())) {
                        try {
                            // candidates may be null or unmodifiable, so a failure here is caught
                            // and the word is still added to userWords below.
                            SimpleIME.this.candidates.add(SimpleIME.this.currentWord.toLowerCase());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Unlike the other branch, this add does not check for duplicates, so
                    // userWords can hold the same word twice.
                    AppSettings.userWords.add(SimpleIME.this.currentWord.toLowerCase());
                    View toastView = SimpleIME.this.getLayoutInflater()
                            .inflate(R.layout.custom_toast,
                                    (ViewGroup) SimpleIME.this.inputView.findViewById(R.id.custom_toast_layout));
                    ((CustomTextView) toastView.findViewById(R.id.txt_toast))
                            .setText("Word Added Successfully");
                    Toast toast = new Toast(SimpleIME.this.getApplicationContext());
                    toast.setDuration(1);
                    toast.setGravity(80, 0, 150);
                    toast.setView(toastView);
                    toast.show();
                    SimpleIME ime1 = SimpleIME.this;
                    ime1.currentWord = "";
                    ime1.addWordLayout.setVisibility(8);
                    SimpleIME.this.defaultPanel.setVisibility(0);
                }
            }
        }
    };

    public SimpleIME() {
        super();
        // The static inputService is set on construction so static code, including the suggestion
        // click handler, can reach the current input connection.
        inputService = this;
    }

    private void applyKeyboardLayout() {
        // keyboardReady stays false from here until updateKeyIcons or other code sets it, so
        // readers see the keyboard as not ready while keys are rebuilt.
        keyboardReady = false;
        // keyboardStyle chooses the table of layout resources and languageIndex chooses the entry
        // in it, so every table must have an entry for each language index. Any style outside 0 to
        // 4 leaves currentKeyboard as it was and keeps the previous keyboard.
        if (AppSettings.keyboardStyle == 0) {
            currentKeyboard = new KeyboardLayout(SimpleIME.this, keyboardLayouts[AppSettings.languageIndex], currentLayoutIndex, 1);
            keyboardView.setKeyboard(currentKeyboard);
        } else if (AppSettings.keyboardStyle == 1) {
            currentKeyboard = new KeyboardLayout(SimpleIME.this, keyboard3KeyLayouts[AppSettings.languageIndex], currentLayoutIndex, 1);
            keyboardView.setKeyboard(currentKeyboard);
        } else if (AppSettings.keyboardStyle == 2) {
            currentKeyboard = new KeyboardLayout(SimpleIME.this, keyboardLayoutsAlt[AppSettings.languageIndex], currentLayoutIndex, 1);
            keyboardView.setKeyboard(currentKeyboard);
        } else if (AppSettings.keyboardStyle == 3) {
            currentKeyboard = new KeyboardLayout(SimpleIME.this, keyboardLayoutsCopy[AppSettings.languageIndex], currentLayoutIndex, 1);
            keyboardView.setKeyboard(currentKeyboard);
        } else if (AppSettings.keyboardStyle == 4) {
            // Style 4 uses qwertyXmlIds, which lists 46 layouts; languageIndex must stay below
            // that count.
            currentKeyboard = new KeyboardLayout(SimpleIME.this, qwertyXmlIds[AppSettings.languageIndex], currentLayoutIndex, 1);
            keyboardView.setKeyboard(currentKeyboard);

        }


        // Custom icons are put on the keys after setKeyboard, so invalidateAllKeys at the end is
        // what redraws them.
        List<Keyboard.Key> keyList = currentKeyboard.getKeys();
        for (Keyboard.Key k : keyList) {
            try {
                // Only the first code of each key decides its icon.
                int cd = Integer.parseInt(String.valueOf(k.codes[0]));
                // -978903 and -2264 are custom key codes that reuse the shift and delete icons.
                // -1, -5 and -4 are Keyboard.KEYCODE_SHIFT, KEYCODE_DELETE and KEYCODE_DONE, and
                // 32 is the space character.
                if (cd == -978903) {
                    k.icon = shiftIcon;
                } else if (cd == -2264) {
                    k.icon = deleteIcon;
                } else if (cd == -1) {
                    // A shift key resets keyboardReady again, so the flag is false after this loop
                    // whenever the layout contains a shift key.
                    keyboardReady = false;
                    k.icon = shiftIcon;
                } else if (cd == 32) {
                    k.icon = spaceIcon;
                } else switch (cd) {
                    case -5:
                        k.icon = deleteIcon;
                        break;
                    case -4:
                        k.icon = doneIcon;
                        break;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

        }

        // Icons are refreshed after the per-key assignments, so updateKeyIcons can override or
        // finish them before the redraw.
        updateKeyIcons();
        keyboardView.invalidateAllKeys();
    }
}
