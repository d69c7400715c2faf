package com.nornelia.keyboard.funemoji.cutegif.keyboardview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.media.AudioManager;
import android.speech.RecognitionListener;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputConnection;
import android.view.textservice.SpellCheckerSession;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.Toast;

import com.nornelia.keyboard.funemoji.cutegif.R;
import com.nornelia.keyboard.funemoji.cutegif.activities.SearchActivity;
import com.nornelia.keyboard.funemoji.cutegif.adapter.EmojiGridAdapter;
import com.nornelia.keyboard.funemoji.cutegif.adapter.TemplateAdapter;
import com.nornelia.keyboard.funemoji.cutegif.common.AppSettings;
import com.nornelia.keyboard.funemoji.cutegif.common.CustomTextView;
import com.nornelia.keyboard.funemoji.cutegif.common.GestureHandler;
import com.nornelia.keyboard.funemoji.cutegif.common.ShakeDetector;
import com.nornelia.keyboard.funemoji.cutegif.common.ShakeListener;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@SuppressLint({"WrongConstant", "NewApi"})
public class SimpleIME extends InputMethodService implements KeyboardView.OnKeyboardActionListener, RecognitionListener, SpellCheckerSession.SpellCheckerSessionListener, ShakeListener {
    static final boolean enabled = true;
    static boolean ready = true;
    static boolean addingTemplate;
    public static boolean active;
    public static boolean active2;
    static String composingText = "";
    public static MyKeyboardView keyboardView;
    public RelativeLayout emptyPanel;
    public RelativeLayout animatedContainer;
    static FrameLayout candidateContainer;
    static ArrayList<String> recentWords = null;
    View inputView;
    public KeyboardLayout currentKeyboard;
    int currentLayoutIndex = 0;
    public boolean heightDirty = true;
    View inputView2;
    public RelativeLayout contentsLayout1;
    ListView candidateList3;
    ArrayList<ImageButton> keyButtons = new ArrayList<>();// used in emojitabs
    boolean isLongPressing;
    LinearLayout bottomLayout;
    LinearLayout bottomBar;
    TemplateAdapter suggestionAdapter;
    ListView candidateList2;// used in templateview
    ListView clipboardList;
    EmojiGridAdapter emojiAdapter = null;
    private boolean autoCapital = false;
    // icons of the special keys
    Drawable doneIcon, deleteIcon, spaceIcon, defaultKeyIcon;
    RelativeLayout defaultPanel;
    RelativeLayout popupContainer;
    // ~~ Emoji Related ~~ //
    boolean flagS = false;
    boolean flagR = false;
    GridView emojiGrid = null;
    boolean capitalPending = false;
    boolean initialized = false;
    int selectedIndex;
    ArrayList<String> composingWords = new ArrayList<>();
    private AudioManager audioManager;
    private GestureHandler actionHandler;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;

    boolean capsLocked = false;
    boolean composing = false;
    String pendingText = "";
    boolean capsLocked2 = false;
    OnClickListener closeMenuListener = new OnClickListener() {
        public void onClick(View v) {
            flagS = false;
            closeEmojiPanel();
            animatedContainer.removeAllViews();
        }
    };

    /**
     * Sets up the click listeners of the emoji keypad tabs.
     *
     * @param type passed on to {@code highlightButton} together with the tab index
     */
    private void setupEmojiTabs(int type) {
        View view;

        // 0 button for Smileys
        inputView.findViewById(R.id.btn_emoji)
                .setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        bottomBar.setVisibility(View.GONE);
                        candidateContainer.setVisibility(View.GONE);
                        highlightButton(0, type);
                        // The codes array is only a placeholder of twelve -1 values passed along
                        // with the emoji key code.
                        int[] codes = {-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1};
                        onKey(-5000, codes);// -5000 emoji button
                        setPanelState(SimpleIME.this, false);
                    }
                });
        // Delete button
        view = inputView.findViewById(R.id.emojis_tab_1_delete);
        view.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                deleteLastChar();
            }
        });
        // Button for Flowers
        view = inputView.findViewById(R.id.emojis_tab_1_flower);
        view.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                showFlowerEmojis();
                // The tab index comes from the view's tag, which must be a numeric string or
                // parseInt throws.
                highlightButton(Integer.parseInt((String)v.getTag()), type);
            }
        });
        // Button for Cars
        view = inputView.findViewById(R.id.emojis_tab_1_car);
        view.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                showCarEmojis();
                highlightButton(Integer.parseInt((String)v.getTag()), type);
            }
        });
        // Button for Symbols
        view = inputView.findViewById(R.id.emojis_tab_1_symbol);
        view.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                showSymbolEmojis();
                highlightButton(Integer.parseInt((String)v.getTag()), type);
            }
        });

        // Button for Bells
        view = inputView.findViewById(R.id.emojis_tab_1_bell);
        view.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                showBellEmojis();
                highlightButton(Integer.parseInt((String)v.getTag()), type);
            }
        });

        // Button for People
        view = inputView.findViewById(R.id.emojis_tab_1_people);
        view.setOnClickListener(new OnClickListener() {
            // Removing before the rebuild matters: showPeopleEmojis replaces emojiGrid, so the old
            // instance could no longer be removed afterwards.
            public void onClick(View v) {
                composingWords = null;
                composingWords = new ArrayList<String>();
                contentsLayout1.removeView(emojiGrid);
                highlightButton(Integer.parseInt((String)v.getTag()), type);
                showPeopleEmojis();
                contentsLayout1.addView(emojiGrid);
            }
        });
    }


    /***
     * Sets the icons of the special keys of the current layout
     */
    public void updateKeyIcons() {
        List<Keyboard.Key> keys = currentKeyboard.getKeys();
        for (Keyboard.Key k : keys) {
            // Only codes[0] is checked; keys with other codes keep their icons.
            switch (Integer.parseInt(String.valueOf(k.codes[0]))) {
                case -4:    // done key
                    k.icon = doneIcon;
                    break;
                case -5:    // delete key
                    k.icon = deleteIcon;
                    break;
                case 32:    // space key
                    k.icon = spaceIcon;
                    break;
                // Both this code and -5 show the delete icon.
                case -2264:
                    k.icon = deleteIcon;
                    break;
                case -978903:
                    k.icon = defaultKeyIcon;
                    break;
                case -1:
                    k.icon = defaultKeyIcon;
                    break;
            }
        }
    }

    /**
     * Handles the Backspace key of the emoji panel
     */
    public void deleteLastChar() {
        InputConnection inputConnection = getCurrentInputConnection();
        try {
            // Throws when nothing precedes the cursor or there is no input connection; the catch
            // below then ends the call without deleting.
            char c = inputConnection.getTextBeforeCursor(1, 0).charAt(0);

            if (Character.isLetter(c)) {
                Log.d("main", "isLetter");
            } else if (Character.isISOControl(c)) {
                Log.d("main", "isIsoCHar");
            } else {
                if (Character.isDigit(c)) {

                    Log.d("main", "isDigit");
                }
                if (Character.isHighSurrogate(c)) {

                    Log.d("main", "isHigh Surrigate");
                }
                // The result is not used; only the log line follows.
                Character.isDefined(c);
                Log.d("main", "isDefined");
                // a surrogate pair takes two chars
                if (Character.isHighSurrogate(inputConnection.getTextBeforeCursor(2, 0).charAt(0))) {
                    inputConnection.deleteSurroundingText(2, 0);
                    return;
                }
            }
            inputConnection.deleteSurroundingText(1, 0);
        } catch (Exception e) {
            Log.d("main", "Exception deleting no char " + e);
        }
    }

    // ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~ //
    // ** Emoji   Related            * //
    // ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~ //

    public void showBellEmojis() {

        composingWords = null;
        composingWords = new ArrayList<String>();
        contentsLayout1.removeView(emojiGrid);
        // Item names run fg1 to fg120, fifteen rows of 8 columns; the last argument to
        // EmojiGridAdapter differs per tab (2 here).
        for (int i = 1; i <= 120; i++) composingWords.add("fg" + i);
        emojiGrid = null;
        emojiGrid = new GridView(this);
        emojiGrid.setNumColumns(8);
        // Grid height is the keyboard view height minus selectedIndex, which updateKeyboardHeight
        // sets to 40 dp in pixels; e.g. 600 px view and 2.75 density gives 600 - 110 = 490 px.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, keyboardView.getHeight() - selectedIndex);
        emojiGrid.setLayoutParams(params);
        emojiAdapter = new EmojiGridAdapter(getApplicationContext(), composingWords, 2);
        emojiGrid.setAdapter(emojiAdapter);
        contentsLayout1.addView(emojiGrid);
    }

    public void showFlowerEmojis() {

        composingWords = null;
        composingWords = new ArrayList<String>();
        contentsLayout1.removeView(emojiGrid);
        // fl1 to fl110; 110 items in 8 columns leave a last row of 6.
        for (int i = 1; i <= 110; i++) composingWords.add("fl" + i);
        emojiGrid = null;
        emojiGrid = new GridView(this);
        emojiGrid.setNumColumns(8);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, keyboardView.getHeight() - selectedIndex);
        emojiGrid.setLayoutParams(params);
        emojiAdapter = new EmojiGridAdapter(getApplicationContext(), composingWords, 1);
        emojiGrid.setAdapter(emojiAdapter);
        contentsLayout1.addView(emojiGrid);
    }

    public void showSymbolEmojis() {

        composingWords = null;
        composingWords = new ArrayList<String>();
        contentsLayout1.removeView(emojiGrid);
        // sy1 to sy72, exactly nine rows of 8.
        for (int i = 1; i <= 72; i++) composingWords.add("sy" + i);
        emojiGrid = null;
        emojiGrid = new GridView(this);
        emojiGrid.setNumColumns(8);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, keyboardView.getHeight() - selectedIndex);
        emojiGrid.setLayoutParams(params);
        emojiAdapter = new EmojiGridAdapter(getApplicationContext(), composingWords, 4);
        emojiGrid.setAdapter(emojiAdapter);
        contentsLayout1.addView(emojiGrid);
    }

    public void showCarEmojis() {

        composingWords = null;
        composingWords = new ArrayList<String>();
        contentsLayout1.removeView(emojiGrid);
        // tr1 to tr70; the last row holds 6.
        for (int i = 1; i <= 70; i++) composingWords.add("tr" + i);
        emojiGrid = null;
        emojiGrid = new GridView(this);
        emojiGrid.setNumColumns(8);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, keyboardView.getHeight() - selectedIndex);
        emojiGrid.setLayoutParams(params);
        emojiAdapter = new EmojiGridAdapter(getApplicationContext(), composingWords, 3);
        emojiGrid.setAdapter(emojiAdapter);
        contentsLayout1.addView(emojiGrid);
    }

    private void bindKeyView(View view) {
        candidateContainer = (FrameLayout) this.inputView.findViewById(R.id.fl_template);
        emptyPanel = (RelativeLayout) this.inputView.findViewById(R.id.templateLayout);
        animatedContainer = (RelativeLayout) this.inputView.findViewById(R.id.customMenulay);
        popupContainer = (RelativeLayout) this.inputView.findViewById(R.id.customText_option_pad);
        ImageView imeClose = (ImageView) this.inputView.findViewById(R.id.closeImeButton);
        imeClose.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Static state such as addingTemplate and pendingText is reset as well, since it
                // outlives the hidden view.
                requestHideSelf(0);
                addingTemplate = false;
                keyboardView.closing();
                if (SearchActivity.activeInstance != null) SearchActivity.activeInstance.finish();
                if (ShakeDetector.isRunning()) ShakeDetector.stop();
                pendingText = "";
            }
        });
        Button btn_one = (Button) this.inputView.findViewById(R.id.setKeyboardLay1Btn);
        btn_one.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {

                switchToLayout0();
            }
        });
        Button btn_two = (Button) this.inputView.findViewById(R.id.setKeyboardLay2Btn);
        btn_two.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                switchToLayout1();


            }
        });
        ImageView emojiToggle = (ImageView) this.inputView.findViewById(R.id.btnTheme);
        emojiToggle.setOnClickListener(toggleEmojiListener);
        ImageView themeSetting = (ImageView) this.inputView.findViewById(R.id.btn_theme);
        themeSetting.setOnClickListener(openThemeStoreListener);
        ImageView languageSetting = (ImageView) this.inputView.findViewById(R.id.btn_language);
        languageSetting.setOnClickListener(closeMenuListener);
        ImageView picture = (ImageView) this.inputView.findViewById(R.id.btn_voice);
        picture.setOnClickListener(emojiToggleListener);

        // keyButtons and tabButtons are the same list, so the People button added through
        // tabButtons is the first entry.
        keyButtons = null;
        ArrayList<ImageButton> tabButtons = keyButtons = new ArrayList<ImageButton>();
        initHintViews();
        // emoji tab buttons
        tabButtons.add((ImageButton) view.findViewById(R.id.emojis_tab_1_people));
        keyButtons.add((ImageButton) view.findViewById(R.id.emojis_tab_1_flower));
        keyButtons.add((ImageButton) view.findViewById(R.id.emojis_tab_1_bell));
        keyButtons.add((ImageButton) view.findViewById(R.id.emojis_tab_1_car));
        keyButtons.add((ImageButton) view.findViewById(R.id.emojis_tab_1_symbol));
        actionHandler = GestureHandler.getInstance(this);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        defaultPanel = (RelativeLayout) this.inputView.findViewById(R.id.mainMenuLay);
        ImageView btn_search = (ImageView) this.inputView.findViewById(R.id.btn_Search);
        btn_search.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ready = true;
                candidateContainer.setVisibility(View.GONE);
                active = false;
                flagS = false;
                // The search screen is started from the service context, so it needs
                // FLAG_ACTIVITY_NEW_TASK; CLEAR_TASK also drops any earlier instance of that task.
                if (!AppSettings.searchDisabled) {
                    Intent i = new Intent(getApplicationContext(), SearchActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    i.putExtra("fontflg", true);
                    startActivity(i);
                }
            }
        });
        Button addTemplateButton = (Button) this.inputView.findViewById(R.id.addTemplate);
        addTemplateButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Only one leading space is dropped before the text is saved as a template.
                if (composingText.startsWith(" ")) composingText = composingText.substring(1, composingText.length());
                prefsEditor = prefs.edit();
                Set<String> set = new HashSet<String>();
                AppSettings.templates.add(composingText);
                composingText = "";
                addingTemplate = true;
                ready = true;
                emptyPanel.setVisibility(View.GONE);
                candidateContainer.setVisibility(View.GONE);
                active = false;
                candidateList2.setVisibility(View.VISIBLE);
                // The whole template list is copied into a new set, so duplicate templates
                // collapse in the stored preferences but stay in AppSettings.templates.
                set.addAll(AppSettings.templates);
                prefsEditor.putStringSet("templates", set);
                // commit writes synchronously on the UI thread before the list is rebuilt.
                prefsEditor.commit();
                suggestionAdapter = new TemplateAdapter(getApplicationContext(), AppSettings.templates);
                candidateList2.setAdapter(suggestionAdapter);
                candidateList2.setTextFilterEnabled(true);
                // A space is committed to the field after the template is saved.
                getCurrentInputConnection().commitText(" ", 1);
                LayoutInflater inflater = getLayoutInflater();
                View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) inputView.findViewById(R.id.custom_toast_layout));
                CustomTextView tv = (CustomTextView) layout.findViewById(R.id.txt_toast);
                tv.setText("Template Added Successfully");
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_LONG);
                // Toast sits at the bottom, 150 px up from the edge.
                toast.setGravity(Gravity.BOTTOM, 0, 150);
                toast.setView(layout);
                toast.show();
            }
        });
        ImageView btn_template = (ImageView) this.inputView.findViewById(R.id.btn_template);
        btn_template.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new empty recentWords list is made on each opening of the templates.
                recentWords = null;
                recentWords = new ArrayList<String>();
                ready = true;
                composing = false;
                flagS = false;
                addingTemplate = false;
                contentsLayout1.removeView(emojiGrid);
                contentsLayout1.removeView(inputView2);
                contentsLayout1.removeView(clipboardList);
                bottomLayout.setVisibility(View.GONE);
                animatedContainer.setVisibility(View.GONE);
                toggleTemplateView();
            }
        });
    }

    /**
     * Builds the people emoji grid; the caller adds it to the layout
     */
    public void showPeopleEmojis() {

        composingWords = null;
        composingWords = new ArrayList<String>();
        // emoji1 to emoji133; 133 items in 8 columns fill 16 rows plus 5 in the last.
        for (int i = 1; i <= 133; i++) composingWords.add("emoji" + i);
        contentsLayout1.removeView(emojiGrid);
        emojiGrid = null;
        emojiGrid = new GridView(this);
        emojiGrid.setNumColumns(8);
        emojiGrid.setGravity(Gravity.CENTER);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, keyboardView.getHeight() - selectedIndex);
        emojiGrid.setLayoutParams(params);
        emojiAdapter = new EmojiGridAdapter(getApplicationContext(), composingWords, 0);
        emojiGrid.setAdapter(emojiAdapter);
    }

    // ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~ //
    // ** Menu Related   Methods          * //
    // ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~ //
    private void updateKeyboardHeight() {
        // update height vars
        WindowManager wm = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (AppSettings.portraitHeight == -1) {
                // if setting is default, just initialize
                currentLayoutIndex = metrics.heightPixels / 3;
            } else {
                // else use saved setting
                currentLayoutIndex = AppSettings.portraitHeight;
            }
        } else {
            if (AppSettings.landscapeHeight == -1) {
                // Landscape default is half the screen height, e.g. 1080 px gives 540 px, and is
                // also stored in savedLandscapeHeight; the portrait branch stores nothing.
                currentLayoutIndex = metrics.heightPixels / 2;
                AppSettings.savedLandscapeHeight = currentLayoutIndex;
            } else currentLayoutIndex = AppSettings.landscapeHeight;
        }
        selectedIndex = AppSettings.dpToPixels(getApplicationContext(), 40);
        // Marks the height as needing to be applied again.
        heightDirty = true;
    }

    /**
     * Binds the language list and syncs the shift state
     * with the character before the cursor
     *
     * @param inputView
     */
    private void refreshInputState(View inputView) {
        initialized = false;

        candidateList3 = (ListView) inputView.findViewById(R.id.keyboardlang);

        if (AppSettings.languageAdapter != null) {
            candidateList3.setAdapter(AppSettings.languageAdapter);
        }
        try {
            // With caps lock on, shift state is kept and the cursor is not read.
            if (capsLocked) {
                autoCapital = true;
                capitalPending = true;
                return;
            }
            InputConnection c = getCurrentInputConnection();
            // Throws when the field is empty or there is no connection, which leads to the catch
            // that turns on auto capital.
            char character = c.getTextBeforeCursor(1, 0).charAt(0);

            if (Character.isLetter(character)) {
                if (Character.isUpperCase(character)) {
                    if (AppSettings.autoCapitalize) {
                        capitalPending = false;
                        autoCapital = false;
                        // Sends the shift key code only when the char before the cursor is an
                        // uppercase letter and auto-capitalize is on.
                        onKey(-1, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
                    }
                }
            }
        } catch (Exception ex) {
            // user has deleted all characters in field
            if (!capsLocked) {
                autoCapital = true;
                capitalPending = false;
                // refresh keyboard
                refreshKeyboard();
            }
        }

    }

    // ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~ //
    // ** Helper Methods                  * //
    // ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~ //

    /**
     * Method called to play the pressed keys preview and sound effect
     *
     * @param primaryCode the character code of the key pressed
     */
    private void playKeyFeedback(int primaryCode) {
        // Preview is turned off in both branches; showKeyPreview is called directly and only when
        // previews are enabled and ready is set.
        if (AppSettings.keyPreviewEnabled && ready) {
            keyboardView.setPreviewEnabled(false);
            keyboardView.showKeyPreview(primaryCode);
        } else {
            keyboardView.setPreviewEnabled(false);
        }
        // play sound when a key is pressed
        if (AppSettings.soundEnabled) {
            // These values are passed to AudioManager.playSoundEffect as effect types: 7 for
            // delete, 8 for done, 6 for space, 5 for every other key.
            int key = 5;    // Standard key code
            switch (primaryCode) {
                case -5:
                    key = 7;
                    break;
                case -4:
                    key = 8;
                    break;
                case 32:
                    key = 6;
                    break;
            }
            audioManager.playSoundEffect(key, AppSettings.soundVolume);
        }
    }

    // Orders strings by length first and equal lengths alphabetically, e.g. "ab" before "abc" and
    // "ab" before "ba". Casts to String, so other element types throw ClassCastException.
    public class LengthComparator
            implements java.util.Comparator {

        public int compareByLength(final String str1, final String str2) {
            if (str1.length() > str2.length()) return 1;
            if (str1.length() < str2.length()) return -1;
            return str1.compareTo(str2);
        }

        @Override
        public int compare(Object arg0, Object arg1) {
            return compareByLength((String) arg0, (String) arg1);
        }

    }

    public void toggleTemplateView() {
        // Visibility of candidateContainer is the toggle state: when hidden, the template list
        // replaces the keyboard; when shown, the keyboard comes back with currentKeyboard.
        if (candidateContainer.getVisibility() == View.GONE) {
            candidateContainer.setVisibility(View.VISIBLE);
            active = true;
            isLongPressing = true;
            keyboardView.setVisibility(View.GONE);
            bottomBar.setVisibility(View.GONE);
            // The list and a new adapter are set up on every open so they show the current
            // AppSettings.templates.
            candidateList2 = (ListView) inputView.findViewById(R.id.list_view);
            suggestionAdapter = new TemplateAdapter(getApplicationContext(), AppSettings.templates);
            candidateList2.setAdapter(suggestionAdapter);
            candidateList2.setTextFilterEnabled(true);
        } else {
            // The close path does not reset active or show bottomBar again.
            candidateContainer.setVisibility(View.GONE);
            keyboardView.setKeyboard(currentKeyboard);
            keyboardView.setVisibility(View.VISIBLE);
        }
    }


}
