package com.nornelia.keyboard.funemoji.cutegif.keyboardview;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.net.Uri;
import android.os.Handler;
import android.speech.RecognitionListener;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;
import android.view.textservice.SpellCheckerSession;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.nornelia.keyboard.funemoji.cutegif.R;
import com.nornelia.keyboard.funemoji.cutegif.activities.SearchActivity;
import com.nornelia.keyboard.funemoji.cutegif.adapter.TemplateAdapter;
import com.nornelia.keyboard.funemoji.cutegif.common.AppSettings;
import com.nornelia.keyboard.funemoji.cutegif.common.ShakeListener;
import java.util.Comparator;
import java.util.Map;

@SuppressLint({"NewApi", "WrongConstant"})
public class SimpleIME extends InputMethodService
        implements KeyboardView.OnKeyboardActionListener, RecognitionListener,
        SpellCheckerSession.SpellCheckerSessionListener,
        ShakeListener {

    public static MyKeyboardView keyboardView;
    static final boolean enabled = true;
    static FrameLayout candidateContainer;
    public static InputMethodService inputService;
    public static boolean active;
    static boolean ready = true;
    static boolean addingTemplate;
    static String composingText = "";
    Drawable doneIcon;
    LinearLayout bottomLayout;
    LinearLayout bottomBar;
    boolean keyboardReady;
    boolean toolPanelShown;
    public KeyboardLayout currentKeyboard;
    LinearLayout addWordLayout;
    private Map<Keyboard.Key, View> keyViewMap;
    ListView candidateList;
    ListView candidateList2;
    RelativeLayout toolbarLayout;
    public RelativeLayout animatedContainer;
    public RelativeLayout contentsLayout1;
    TemplateAdapter suggestionAdapter;
    public RelativeLayout emptyPanel;
    ListView suggestionList;
    RelativeLayout popupContainer;
    boolean capsLocked2 = false;
    private boolean autoCapital = false;
    boolean capitalPending = false;
    boolean initialized = false;
    boolean editorMode = false;
    boolean candidatesShown = false;
    GridView emojiGrid = null;
    int currentLayoutIndex = 0;
    boolean capsLocked = false;
    boolean composing = false;
    String pendingText = "";
    boolean pendingCommit = false;
    boolean capsLockOn = false;
    public boolean tmpShowSuggestion = true;
    String currentWord = "";
    boolean backspacePressed = false;
    boolean specialKeyPressed = false;

    // Orders strings by length first, so shorter strings sort ahead of longer ones; strings of
    // equal length fall back to natural String order, e.g. "ab" < "abc" and "ab" < "ac".
    public class LengthComparator implements Comparator {
        @Override
        public int compare(Object obj1, Object obj2) {
            return compareByLength((String)obj1, (String)obj2);
        }

        /**
         * Both arguments must be non-null; a null throws NullPointerException at the first
         * length() call. The cast in compare throws ClassCastException for anything that is not a
         * String.
         */
        public int compareByLength(String str1, String str2) {
            if (str1.length() > str2.length()) {
                return 1;
            } else if (str1.length() < str2.length()) {
                return -1;
            } else {
                return str1.compareTo(str2);
            }
        }
    }

    // Entry point for every key press. Each branch returns on its own, so the state resets at the
    // top of the method apply to every key, including the ones that only switch layouts.
    @Override
    @SuppressLint({"NewApi", "ResourceType"})
    public void onKey(int primaryCode, int[] keyCodes) {
        new StringBuilder().append("N : ").append(primaryCode);
        InputConnection ic = getCurrentInputConnection();
        int delay = 0;
        // The composing flag and the special-key flag are cleared on every key. The -5000 branch
        // turns composing back on when it opens the emoji panel.
        composing = false;
        specialKeyPressed = false;
        // Any key press takes the emoji grid off the content layout and shows the key view again.
        // The -5000 branch adds the grid back after this step has run.
        contentsLayout1.removeView(emojiGrid);
        keyboardView.setVisibility(View.VISIBLE);

        if (bottomLayout.getVisibility() == View.VISIBLE) {
            bottomLayout.setVisibility(View.GONE);
        }
        // A failed delete only needs the keys redrawn
        if (AppSettings.deleteFailed) {
            keyboardView.invalidateAllKeys();
            AppSettings.deleteFailed = false;
            return;
        }
        // Starting value for the -2259 branch. That branch adds the length of the text before the
        // cursor to this base of 1, so the new selection lands one character past the old cursor.
        int cursorPos = 1;
        switch (primaryCode) {
            // Same state change as the caps-lock branch of SHIFT at the end of onKey, but without
            // touching capsLockOn.
            case -978903:
                AppSettings.keyTouched = true;
                reloadKeyboard();
                autoCapital = true;
                capitalPending = true;
                capsLocked = true;
                return;
            case -978902:
                AppSettings.keyTouched = true;
                initialized = true;
                currentKeyboard = new KeyboardLayout(this, R.xml.sym_querty1, currentLayoutIndex, 1);
                keyboardView.setKeyboard(currentKeyboard);
                updateKeyIcons();
                keyboardView.invalidateAllKeys();
                return;
            case -978901:
                AppSettings.keyTouched = true;
                initialized = true;
                currentKeyboard = new KeyboardLayout(this, R.xml.sym_querty, currentLayoutIndex, 1);
                keyboardView.setKeyboard(currentKeyboard);
                updateKeyIcons();
                keyboardView.invalidateAllKeys();
                return;
            case -6003:
                initialized = true;
                AppSettings.keyTouched = true;
                // Layout type 1 has no match here, so currentKeyboard keeps its old value. That
                // old keyboard is then set and redrawn again.
                if (AppSettings.layoutType == 0) {
                    currentKeyboard = new KeyboardLayout(this, R.xml.numeric_querty, currentLayoutIndex, 1);
                } else if (AppSettings.layoutType == 2) {
                    currentKeyboard = new KeyboardLayout(this, R.xml.layout3_numeric_querty, currentLayoutIndex, 1);
                } else if (AppSettings.layoutType == 3) {
                    currentKeyboard = new KeyboardLayout(this, R.xml.right_numeric_querty, currentLayoutIndex, 1);
                } else if (AppSettings.layoutType == 4) {
                    currentKeyboard = new KeyboardLayout(this, R.xml.left_numeric_querty, currentLayoutIndex, 1);
                }
                keyboardView.setKeyboard(currentKeyboard);
                updateKeyIcons();
                keyboardView.invalidateAllKeys();
                autoCapital = false;
                return;
            case -6002:
                AppSettings.keyTouched = true;
                initialized = true;
                currentKeyboard = new KeyboardLayout(this, R.xml.num_querty, currentLayoutIndex, 1);
                keyboardView.setKeyboard(currentKeyboard);
                updateKeyIcons();
                keyboardView.invalidateAllKeys();
                autoCapital = false;
                return;
            // Brings back the alphabetic layout for the current layout type. Only type 0 goes on
            // to set, redraw and re-check capitals. Types 1 to 4 assign currentKeyboard and return
            // before setKeyboard runs, so the view keeps showing the layout it had.
            case -2831:
            case -2830:
                AppSettings.keyTouched = true;
                initialized = false;
                if (AppSettings.layoutType != 0) {
                    if (AppSettings.layoutType == 1) {
                        // AppSettings.keyboardIndex must be a valid index into the layout array
                        // for the current type. An index out of range throws, and no catch here
                        // handles it.
                        currentKeyboard = new KeyboardLayout(this, secondLayouts[AppSettings.keyboardIndex],
                                currentLayoutIndex, 1);
                    }
                    if (AppSettings.layoutType == 2) {
                        currentKeyboard = new KeyboardLayout(this, layout3Layouts[AppSettings.keyboardIndex],
                                currentLayoutIndex, 1);
                    }
                    if (AppSettings.layoutType == 3) {
                        currentKeyboard = new KeyboardLayout(this, rightLayouts[AppSettings.keyboardIndex],
                                currentLayoutIndex, 1);
                    }
                    if (AppSettings.layoutType == 4) {
                        currentKeyboard = new KeyboardLayout(this, leftLayouts[AppSettings.keyboardIndex],
                                currentLayoutIndex, 1);
                        return;
                    }
                    return;
                }
                currentKeyboard = new KeyboardLayout(this, defaultLayouts[AppSettings.keyboardIndex],
                        currentLayoutIndex, 1);
                keyboardView.setKeyboard(currentKeyboard);
                updateKeyIcons();
                keyboardView.invalidateAllKeys();
                // If the cursor is at the very start, getTextBeforeCursor returns empty text and
                // charAt(0) throws. The catch below treats that case as the start of a sentence
                // and switches auto-capitalisation on.
                try {
                    if (capsLocked) {
                        reloadKeyboard();
                        capitalPending = true;
                        autoCapital = true;
                    }
                    char lastChar = getCurrentInputConnection().getTextBeforeCursor(1, 0).charAt(0);
                    // If the letter before the cursor is already uppercase, a simulated SHIFT
                    // press (-1) flips the auto-capital state. The int array is only a placeholder
                    // and the SHIFT branch never reads it.
                    if (Character.isLetter(lastChar) && Character.isUpperCase(lastChar) && !capsLocked
                            && AppSettings.autoCapitalize) {
                        capitalPending = false;
                        autoCapital = false;
                        // This recursive call goes into the SHIFT branch, which returns without
                        // coming back to this case, so it cannot loop.
                        onKey(-1, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
                        return;
                    }
                    return;
                } catch (Exception e) {
                    if (!capsLocked) {
                        autoCapital = true;
                        capitalPending = false;
                        refreshKeyboard();
                        return;
                    }
                    return;
                }
            case -2264: {
                if (toolbarLayout.getVisibility() == View.GONE) {
                    bottomBar.setVisibility(View.GONE);
                    toolbarLayout.setVisibility(View.VISIBLE);
                }
                capsLocked2 = false;
                getCurrentInputConnection().clearMetaKeyStates(KeyEvent.META_SHIFT_ON | KeyEvent.META_SYM_ON);
                ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                return;
            }
            case -2263: {
                capsLocked2 = false;
                getCurrentInputConnection().clearMetaKeyStates(KeyEvent.META_SHIFT_ON | KeyEvent.META_SYM_ON);

                InputConnection myConnection = getCurrentInputConnection();
                // getExtractedText can return null when the editor does not support it. The field
                // reads on the next lines would then throw, and this branch has no catch.
                ExtractedText myText = myConnection.getExtractedText(new ExtractedTextRequest(), 0);
                final int selectionStartAt = myText.selectionStart;
                final int selectionEndAt = myText.selectionEnd;
                // Moves the selection to five characters past the old selection start. The end
                // argument is 0, so the range runs back to the start of the text. The result is
                // not clamped to the text length.
                myConnection.setSelection(selectionStartAt + 5, 0);
                keyViewMap.clear();
                return;
            }
            case -2262: //paste text
                capsLocked2 = false;
                getCurrentInputConnection().clearMetaKeyStates(KeyEvent.META_SHIFT_ON | KeyEvent.META_SYM_ON);
                getCurrentInputConnection().performContextMenuAction(android.R.id.paste);
                return;
            case -2261: //cut text
                capsLocked2 = false;
                getCurrentInputConnection().clearMetaKeyStates(KeyEvent.META_SHIFT_ON | KeyEvent.META_SYM_ON);
                getCurrentInputConnection().performContextMenuAction(android.R.id.cut);
                return;
            case -2260: //copy text
                capsLocked2 = false;
                getCurrentInputConnection().clearMetaKeyStates(KeyEvent.META_SHIFT_ON | KeyEvent.META_SYM_ON);
                getCurrentInputConnection().performContextMenuAction(android.R.id.copy);
                return;
            case -2259: {
                keyViewMap.clear();
                // When the ctrl/shift toggle is on, the selection is extended from its current
                // start to the end of the text instead of moving the cursor.
                if (capsLocked2) {
                    capsLocked2 = true;
                    InputConnection myConnection = getCurrentInputConnection();
                    ExtractedText myText = myConnection.getExtractedText(new ExtractedTextRequest(),
                            InputConnection.GET_EXTRACTED_TEXT_MONITOR);
                    myConnection.setSelection(myText.selectionStart, myText.text.length());
                    return;
                }
                if (getCurrentInputConnection() != null) {
                    CharSequence charSequence = getCurrentInputConnection().getTextAfterCursor(1024, 0);
                    // Only continues when exactly one character follows the cursor. The inner
                    // check for a length below 1 can never be true at that point, so cursorPos
                    // stays at 1.
                    if (!TextUtils.isEmpty(charSequence) && 1 >= charSequence.length()) {
                        if (1 > charSequence.length()) {
                            cursorPos = charSequence.length();
                        }
                        try {
                            CharSequence before = getCurrentInputConnection()
                                    .getTextBeforeCursor(Integer.MAX_VALUE, 0);
                            if (!TextUtils.isEmpty(before)) {
                                cursorPos += before.length();
                            }
                            // Example: with 10 characters before the cursor and 1 after, cursorPos
                            // is 1 + 10 = 11, which is the end of the text.
                            getCurrentInputConnection().setSelection(cursorPos, cursorPos);
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                    return;
                }
                return;
            }
            case -2258: //down text
                try {
                    getCurrentInputConnection().sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
                    keyViewMap.clear();
                    return;
                } catch (Exception e) {
                    return;
                }
            case -2257:
                // With the toggle on, the selection is extended from the cursor back to position
                // 0. With it off, the cursor just moves to the start of the text.
                if (capsLocked2) {
                    capsLocked2 = true;

                    String bstor5 = getCurrentInputConnection().getTextBeforeCursor(Integer.MAX_VALUE, 0).toString();
                    if (bstor5.length() > 0) {
                        getCurrentInputConnection().setSelection(bstor5.length(), 0);
                    }
                } else {
                    getCurrentInputConnection().setSelection(0, 0);
                }
                keyViewMap.clear();
                return;
            case -2256: //"abc"
                capsLocked2 = false;
                getCurrentInputConnection().clearMetaKeyStates(KeyEvent.META_SHIFT_ON | KeyEvent.META_SYM_ON);

                animatedContainer.setVisibility(View.GONE);
                animatedContainer.removeAllViews();

                popupContainer.setVisibility(View.GONE);
                popupContainer.removeAllViews();

                addWordLayout.setVisibility(View.GONE);
                keyboardView.setVisibility(View.VISIBLE);
                loadKeyboardLayout();
                keyboardView.setKeyboard(currentKeyboard);
                keyboardView.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fadein));
                editorMode = false;
                toolPanelShown = false;
                return;
            case -2255: //right text
                try {
                    // Compares the length of the text before the cursor with the length of the
                    // whole extracted text. When they are equal the cursor is already at the end,
                    // so no right arrow is sent.
                    if (ic.getTextBeforeCursor(Integer.MAX_VALUE, 1).toString().length()
                            == ic.getExtractedText(new ExtractedTextRequest(), 0).text.toString().length()) {
                        return;
                    }
                    ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
                    keyViewMap.clear();
                    return;
                } catch (Exception e) {
                    return;
                }
            case -2254: { //"ctrl"
                // Pressing the key a second time clears the toggle and the shift meta state. A
                // Toast duration of 100 is not one of the two Toast constants.
                boolean wasLocked = capsLocked2;
                if (!wasLocked) {
                    capsLocked2 = true;
                    getCurrentInputConnection().sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SHIFT_LEFT));
                    Toast.makeText(getApplicationContext(), "Shift on", 100).show();
                    return;
                }
                if (wasLocked) {
                    capsLocked2 = false;
                    keyViewMap.clear();
                    getCurrentInputConnection().clearMetaKeyStates(KeyEvent.META_SHIFT_ON | KeyEvent.META_SYM_ON);
                    Toast.makeText(getApplicationContext(), "Shift off", 100).show();
                    return;
                }
                return;
            }
            case -2253: //left text
                try {
                    // Nothing is sent when the cursor is at position 0, so the editor never
                    // receives a left arrow it cannot act on.
                    if (ic.getTextBeforeCursor(Integer.MAX_VALUE, 1).toString().length() <= 0) {
                        return;
                    }
                    ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
                    keyViewMap.clear();
                    return;
                } catch (Exception e1) {
                    return;
                }
            case -2252:
                capsLocked2 = false;
                getCurrentInputConnection().clearMetaKeyStates(KeyEvent.META_SHIFT_ON | KeyEvent.META_SYM_ON);
                // Selects everything and then commits an empty string over it, which clears the
                // whole field.
                ic.performContextMenuAction(android.R.id.selectAll);
                ic.commitText("", 1);
                return;
            case -2251:
                // An up arrow is sent only when a line break comes before the cursor. On the first
                // line this key does nothing.
                if (ic.getTextBeforeCursor(Integer.MAX_VALUE, 1).toString().contains("\n")) {
                    ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
                    return;
                }
                return;
            case -2250: //select all text
                ic.setSelection(0, ic.getExtractedText(new ExtractedTextRequest(),
                        InputConnection.GET_EXTRACTED_TEXT_MONITOR).text.length());
                return;
            case -1763:
                initialized = true;
                AppSettings.keyTouched = true;
                if (AppSettings.layoutType == 0) {
                    currentKeyboard = new KeyboardLayout(this, R.xml.numeric_shift_querty, currentLayoutIndex, 1);
                } else if (AppSettings.layoutType == 2) {
                    currentKeyboard = new KeyboardLayout(this, R.xml.layout3_numeric_shift_querty, currentLayoutIndex, 1);
                } else if (AppSettings.layoutType == 3) {
                    currentKeyboard = new KeyboardLayout(this, R.xml.right_numeric_shift_querty, currentLayoutIndex, 1);
                } else if (AppSettings.layoutType == 4) {
                    currentKeyboard = new KeyboardLayout(this, R.xml.left_numeric_shift_querty, currentLayoutIndex, 1);
                }
                keyboardView.setKeyboard(currentKeyboard);
                updateKeyIcons();
                keyboardView.invalidateAllKeys();
                autoCapital = false;
                return;
            case -1762:
                AppSettings.keyTouched = true;
                initialized = true;
                currentKeyboard = new KeyboardLayout(this, R.xml.sym_querty, currentLayoutIndex, 1);
                keyboardView.setKeyboard(currentKeyboard);
                updateKeyIcons();
                keyboardView.invalidateAllKeys();
                autoCapital = false;
                return;
            // Key code 66 matches KeyEvent.KEYCODE_ENTER, but it is handled here as a delete, not
            // an enter.
            case -5: // BACK SPACE
            case 66:
                AppSettings.keyTouched = true;

                if (toolbarLayout.getVisibility() == View.GONE) {
                    bottomBar.setVisibility(View.GONE);
                    toolbarLayout.setVisibility(View.VISIBLE);
                }

                try {
                    // Deletion is skipped for an empty field. If the cursor is at position 0 in a
                    // non-empty field, charAt(0) throws and deleteFailed is set.
                    if (ic.getExtractedText(new ExtractedTextRequest(), 0).text.toString().length() >= 1) {
                        char c = ic.getTextBeforeCursor(1, 0).charAt(0);

                        // Saves the text that was there before the first of a run of deletes. The
                        // default branch resets pendingCommit when the next character is typed.
                        if (!pendingCommit) {
                            backspacePressed = true;
                            pendingText = getCurrentInputConnection().getTextBeforeCursor(Integer.MAX_VALUE, 0).toString();
                            pendingCommit = true;
                        }
                        if (suggestionAdapter != null
                                && candidateContainer.getVisibility() == View.VISIBLE
                                && composingText.length() > 0) {
                            candidateList2.setVisibility(View.VISIBLE);
                            emptyPanel.setVisibility(View.GONE);
                            // Removes every copy of the deleted character from the composing text,
                            // not just the last one. For example, "aba" with 'a' deleted becomes
                            // "b".
                            composingText = composingText.replace(String.valueOf(c), "");
                            suggestionAdapter.getFilter().filter(composingText);
                        }
                        if (Character.isLetter(c)) {
                            Log.d("main", "isLetter");
                            ic.deleteSurroundingText(1, 0);
                            // In fields whose enter key has an action such as go, search, send,
                            // next or done, no capitalisation check runs after a deleted letter.
                            switch (getCurrentInputEditorInfo().imeOptions
                                    & (EditorInfo.IME_MASK_ACTION | EditorInfo.IME_FLAG_NO_ENTER_ACTION)) {
                                case EditorInfo.IME_ACTION_GO:
                                case EditorInfo.IME_ACTION_SEARCH:
                                case EditorInfo.IME_ACTION_SEND:
                                case EditorInfo.IME_ACTION_NEXT:
                                case EditorInfo.IME_ACTION_DONE:
                                    return;
                                default:
                                    if (!capsLocked && !initialized && AppSettings.autoCapitalize) {
                                        onCharacterKey(ic.getExtractedText(new ExtractedTextRequest(),
                                                0).text.toString(), c);
                                        return;
                                    }
                                    return;
                            }
                        }
                        // A high surrogate means an emoji made of two chars
                        if (Character.isHighSurrogate(ic.getTextBeforeCursor(2, 0).charAt(0))) {
                            Log.d("main", "isEmoji");
                            ic.deleteSurroundingText(2, 0);
                            return;
                        }
                        ic.deleteSurroundingText(1, 0);
                        return;
                    }
                    return;
                } catch (final Exception e) {
                    AppSettings.deleteFailed = true;
                    Log.d("main", "Exception deleting no char " + e);
                    return;
                }
            case -4: // ENTER
                AppSettings.keyTouched = true;

                if (toolbarLayout.getVisibility() == View.GONE) {
                    bottomBar.setVisibility(View.GONE);
                    toolbarLayout.setVisibility(View.VISIBLE);
                }

                switch (getCurrentInputEditorInfo().imeOptions
                        & (EditorInfo.IME_MASK_ACTION | EditorInfo.IME_FLAG_NO_ENTER_ACTION)) {
                    case EditorInfo.IME_ACTION_GO:
                        if (AppSettings.browserSearch) {
                            if (SearchActivity.activeInstance != null) {
                                SearchActivity.activeInstance.finish();
                            }
                            // The field text is added to the query string without URL encoding.
                            // Characters such as '&' or a space reach Uri.parse as they are.
                            final String gosearch = "http://www.google.co.in/search?hl=en&ie=ISO-8859-1&q="
                                    + getCurrentInputConnection()
                                    .getExtractedText(new ExtractedTextRequest(), 0).text
                                    .toString();
                            final Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setData(Uri.parse(gosearch));
                            startActivity(intent);
                            return;
                        }
                        ic.performEditorAction(EditorInfo.IME_ACTION_GO);
                        return;
                    case EditorInfo.IME_ACTION_SEARCH:
                        ic.performEditorAction(EditorInfo.IME_ACTION_SEARCH);
                        return;
                    case EditorInfo.IME_ACTION_SEND:
                        ic.performEditorAction(EditorInfo.IME_ACTION_SEND);
                        return;
                    case EditorInfo.IME_ACTION_NEXT:
                        ic.performEditorAction(EditorInfo.IME_ACTION_NEXT);
                        return;
                    case EditorInfo.IME_ACTION_DONE:
                        ic.performEditorAction(EditorInfo.IME_ACTION_DONE);
                        return;
                    default:
                        // Only ACTION_DOWN is sent, with no matching ACTION_UP. After the newline,
                        // the next letter is set to be capitalised when auto-capitalise is on.
                        ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));

                        if (!capsLocked && AppSettings.autoCapitalize) {
                            capitalPending = false;
                            autoCapital = true;
                            currentWord = "";
                            refreshKeyboard();
                            return;
                        }
                        return;
                }
            case -9789020:
                AppSettings.keyTouched = true;
                initialized = true;
                currentKeyboard = new KeyboardLayout(this, R.xml.sym_querty2, currentLayoutIndex, 1);
                keyboardView.setKeyboard(currentKeyboard);
                updateKeyIcons();
                keyboardView.invalidateAllKeys();
                return;
            case -9789001:
                AppSettings.keyTouched = true;
                initialized = true;
                currentKeyboard = new KeyboardLayout(this, R.xml.sym_querty2, currentLayoutIndex, 1);
                keyboardView.setKeyboard(currentKeyboard);
                updateKeyIcons();
                keyboardView.invalidateAllKeys();
                return;
            case -972550:
                AppSettings.keyTouched = true;
                initialized = true;
                currentKeyboard = new KeyboardLayout(this, R.xml.sym_querty3, currentLayoutIndex, 1);
                keyboardView.setKeyboard(currentKeyboard);
                updateKeyIcons();
                keyboardView.invalidateAllKeys();
                return;
            case -99255:
                AppSettings.keyTouched = true;
                initialized = true;
                currentKeyboard = new KeyboardLayout(this, R.xml.sym_querty, currentLayoutIndex, 1);
                keyboardView.setKeyboard(currentKeyboard);
                updateKeyIcons();
                keyboardView.invalidateAllKeys();
                return;
            case -97890:
                AppSettings.keyTouched = true;
                initialized = true;
                currentKeyboard = new KeyboardLayout(this, R.xml.sym_querty1, currentLayoutIndex, 1);
                keyboardView.setKeyboard(currentKeyboard);
                updateKeyIcons();
                keyboardView.invalidateAllKeys();
                return;
            case -97255:
                AppSettings.keyTouched = true;
                initialized = true;
                currentKeyboard = new KeyboardLayout(this, R.xml.sym_querty3, currentLayoutIndex, 1);
                keyboardView.setKeyboard(currentKeyboard);
                updateKeyIcons();
                keyboardView.invalidateAllKeys();
                return;
            // Toggles the emoji panel. The first press shows it and sets candidatesShown. The
            // second press hides the candidates and restores the key view, and reloads the layout
            // only in editor mode.
            case -5000:
                ready = true;
                candidateContainer.setVisibility(View.GONE);
                active = false;
                addingTemplate = false;

                if (candidatesShown) {
                    if (popupContainer.getVisibility() == View.VISIBLE) {
                        popupContainer.removeAllViews();
                        popupContainer.setVisibility(View.GONE);
                    }
                    candidatesShown = false;
                    composing = false;

                    keyboardView.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fadein));

                    if (editorMode) {
                        loadKeyboardLayout();
                        keyboardView.setKeyboard(currentKeyboard);
                        return;
                    }
                    return;
                }
                candidatesShown = true;
                composing = true;

                AppSettings.keyTouched = true;

                if (toolbarLayout.getVisibility() == View.GONE) {
                    bottomBar.setVisibility(View.GONE);
                    toolbarLayout.setVisibility(View.VISIBLE);
                }
                if (addWordLayout.getVisibility() == View.VISIBLE) {
                    addWordLayout.setVisibility(View.GONE);
                }
                if (animatedContainer.getVisibility() == View.VISIBLE) {
                    animatedContainer.setVisibility(View.GONE);
                }
                if (popupContainer.getVisibility() == View.VISIBLE) {
                    popupContainer.removeAllViews();
                    popupContainer.setVisibility(View.GONE);
                }

                bottomLayout.setVisibility(View.VISIBLE);
                AppSettings.emojiPage = 0;
                showPeopleEmojis();

                keyboardView.setVisibility(View.GONE);
                contentsLayout1.setAnimation(AnimationUtils.loadAnimation(
                        getApplicationContext(), android.R.anim.fade_in));
                // If the grid is still attached to a parent, addView throws. The removeView at the
                // top of onKey detaches it from contentsLayout1 before this point.
                contentsLayout1.addView(emojiGrid);
                return;
            case -1: // SHIFT
                AppSettings.keyTouched = true;
                // With auto-capitalise on, SHIFT only flips the one-shot capital state. Without
                // it, SHIFT switches a persistent caps lock on and off through capsLockOn.
                if (AppSettings.autoCapitalize) {
                    capsLocked = false;
                    autoCapital ^= true;
                    if (autoCapital) {
                        refreshKeyboard();
                        capitalPending = false;
                        keyboardView.invalidateAllKeys();
                        return;
                    }
                    applyKeyboardLayout();
                    capitalPending = true;
                    keyboardView.invalidateAllKeys();
                    return;
                }
                if (capsLockOn) {
                    capsLockOn = false;
                    applyKeyboardLayout();
                    autoCapital = false;
                    capitalPending = true;
                    capsLocked = false;
                    keyboardView.invalidateAllKeys();
                    return;
                }
                capsLockOn = true;
                reloadKeyboard();
                autoCapital = true;
                capitalPending = true;
                capsLocked = true;
                return;
            default: {
                if (addingTemplate) {
                    composingText = "";
                    addingTemplate = false;
                }
                // Treats the key code as a single UTF-16 char. Codes above 0xFFFF would be cut
                // down to their low 16 bits.
                char c = (char) primaryCode;
                pendingCommit = false;
                if (Character.isLetter(c) && autoCapital) {
                    char upperCase = Character.toUpperCase(c);
                    ic.commitText(String.valueOf(upperCase), 1);
                    // capitalPending guards the posted shift reset, so only one is queued for each
                    // capital letter. Layout type 1 waits 800 ms when caps lock is off, and every
                    // other case waits 0 ms.
                    if (!capitalPending) {
                        int shiftDelay = AppSettings.layoutType == 1 && !capsLocked ? 800 : delay;
                        capitalPending = true;
                        // Drop the automatic shift once the capital letter is typed
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (AppSettings.autoCapitalize) {
                                    SimpleIME.this.onKey(-1,
                                            new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
                                }
                            }
                        }, shiftDelay);
                    }
                    Log.d("tag", "SuggestionView : " + AppSettings.suggestionView);
                    Log.d("tag", "tmpShowSuggestion : " + tmpShowSuggestion);
                    if (suggestionAdapter != null && candidateContainer.getVisibility() == View.VISIBLE) {
                        composingText = composingText + upperCase;
                        suggestionAdapter.getFilter().filter(composingText);
                        return;
                    }
                    composingText = "";
                    return;
                }
                ic.commitText(String.valueOf(c), 1);
                if (suggestionAdapter != null && candidateContainer.getVisibility() == View.VISIBLE) {
                    composingText = composingText + c;
                    suggestionAdapter.getFilter().filter(composingText);
                } else {
                    composingText = "";
                }
                switch (getCurrentInputEditorInfo().imeOptions
                        & (EditorInfo.IME_MASK_ACTION | EditorInfo.IME_FLAG_NO_ENTER_ACTION)) {
                    case EditorInfo.IME_ACTION_GO:
                    case EditorInfo.IME_ACTION_SEARCH:
                    case EditorInfo.IME_ACTION_SEND:
                    case EditorInfo.IME_ACTION_NEXT:
                    case EditorInfo.IME_ACTION_DONE:
                        break;
                    default:
                        // A full stop capitalizes the next letter
                        if (primaryCode == 46 && AppSettings.autoCapitalize && tmpShowSuggestion) {
                            autoCapital = true;
                            capitalPending = false;
                            refreshKeyboard();
                        }
                        break;
                }
                onCharacterCommitted(primaryCode, ic);
                Log.d("tag", "SuggestionView : " + AppSettings.suggestionView);
                Log.d("tag", "tmpShowSuggestion : " + tmpShowSuggestion);
                // Codes 97 to 122 are 'a' to 'z'. After a lowercase letter, capitalPending is set,
                // so a later capital letter queues no extra shift reset.
                if (primaryCode >= 97 && primaryCode <= 122) {
                    capitalPending = true;
                    return;
                }
                return;
            }
        }
    }
}
