package com.nornelia.keyboard.funemoji.cutegif.keyboardview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.KeyboardView;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.util.Log;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;
import android.view.textservice.SentenceSuggestionsInfo;
import android.view.textservice.SpellCheckerSession;
import android.view.textservice.SuggestionsInfo;
import android.view.textservice.TextInfo;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;
import com.nornelia.keyboard.funemoji.cutegif.R;
import com.nornelia.keyboard.funemoji.cutegif.adapter.TemplateAdapter;
import com.nornelia.keyboard.funemoji.cutegif.common.AppSettings;
import com.nornelia.keyboard.funemoji.cutegif.common.GestureHandler;
import com.nornelia.keyboard.funemoji.cutegif.common.HorizontalListView;
import com.nornelia.keyboard.funemoji.cutegif.common.ShakeDetector;
import com.nornelia.keyboard.funemoji.cutegif.common.ShakeListener;
import com.nornelia.keyboard.funemoji.cutegif.common.WordPairTable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;

@SuppressLint({"NewApi", "WrongConstant"})
public class SimpleIME extends InputMethodService implements KeyboardView.OnKeyboardActionListener
        ,RecognitionListener,SpellCheckerSession.SpellCheckerSessionListener,ShakeListener  {

    public static InputMethodService inputService;
    boolean inputViewSet;

    public static MyKeyboardView keyboardView;
    static final boolean enabled = true;
    public static boolean active;
    static boolean ready = true, addingTemplate;
    private GestureHandler actionHandler;

    public long lastKeyTime2;

    public static boolean active2;
    RelativeLayout defaultPanel;
    ListView candidateList2;
    TemplateAdapter suggestionAdapter;
    public RelativeLayout emptyPanel;
    static FrameLayout candidateContainer;

    public ToggleButton micButton;
    public TextView micStatusText;
    public ProgressBar loadingBar;

    LinearLayout addWordLayout;
   HorizontalListView candidateList ;
    public SpellCheckerSession spellSession;
    RelativeLayout popupContainer;
    boolean initialized = false;
    private long lastKeyTime = -1;
    static String composingText = "";
    int themeIndex = 0;
    String pendingText = "";
    View inputView;
    boolean pendingCommit = false;
    String currentWord = "";
    boolean flagE = false;
    ArrayList<String> candidates = null;

    ArrayList<String> suggestions = new ArrayList<String>();

    @Override
    public void onGetSuggestions(SuggestionsInfo[] results) {
        // Replaces the previous spell-checker results rather than adding to them; entries are
        // lowercased and empty ones are skipped, so the list holds only non-empty lowercase words.
        suggestions.clear();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < results.length; ++i) {

            final int len = results[i].getSuggestionsCount();
            for (int j = 0; j < len; ++j) {
                sb.append(results[i].getSuggestionAt(j) + ",");
                if (results[i].getSuggestionAt(j).length() > 0 && results[i].getSuggestionAt(j) != null) {
                    suggestions.add(results[i].getSuggestionAt(j).toLowerCase());
                }
            }
        }
    }


    @SuppressLint("WrongConstant")
    public void sendKeyToConnection(int paramInt1, InputConnection connection) {

        currentWord = "";
        // Reads all text before the cursor. A null result leaves currentWord empty and changes
        // nothing else.
        CharSequence localCharSequence = connection.getTextBeforeCursor(Integer.MAX_VALUE, 0);
        if (localCharSequence != null) {
            String str = localCharSequence.toString();
            // Comma, period and newline end a word and restore the default panel. Space only
            // records the finished word and starts no lookup.
            switch (paramInt1) {
                case 44:
                case 46:
                case 10:
                    AppSettings.textChanged = true;
                    if (AppSettings.suggestionsEnabled) {
                        addWordLayout.setVisibility(View.GONE);
                        defaultPanel.setVisibility(View.VISIBLE);
                    }
                    return;
                case 32:
                    if (AppSettings.suggestionsEnabled) {
                        str = str.trim().toLowerCase();
                        if (str.contains(" ")) {
                            // Keeps the text after the last space. For example, "hello wor" gives
                            // "wor".
                            currentWord = str.substring(str.lastIndexOf(" ") + 1, str.length());
                        } else {
                            currentWord = str;
                        }
                        if (AppSettings.isAlternateScript()) {
                            // With the alternate script, no finished word is kept on space.
                            currentWord.toCharArray();
                            currentWord = "";
                        }
                        currentWord = currentWord.trim();
                    }
                    return;
            }
            AppSettings.textChanged = true;
            if (str.contains(" ")) {
                currentWord = str.substring(str.lastIndexOf(" ") + 1, str.length());
            } else {
                currentWord = str;
            }
            currentWord = currentWord.trim();
            if (AppSettings.suggestionsEnabled) {
                addWordLayout.setVisibility(View.VISIBLE);
                defaultPanel.setVisibility(View.GONE);
            }
            // Only words of 1 to 20 characters start a lookup. Longer input hides the add-word
            // row.
            if ((currentWord.length() >= 1)) {
                if ((currentWord.length() <= 20)) {
                    SuggestionTask task = new SuggestionTask();
                    // On the thread pool, lookups from fast typing can run side by side instead of
                    // waiting in AsyncTask's default serial queue.
                    if (AppSettings.isNewApi) {
                        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    } else {
                        task.execute();
                    }
                } else {
                    addWordLayout.setVisibility(View.GONE);
                    defaultPanel.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @SuppressLint("WrongConstant")
    private void initHintViews() {
        // The divider drawable is set only on the newer API, while the 2-pixel divider width is
        // always applied.
        addWordLayout = (LinearLayout) inputView.findViewById(R.id.hintword);
        candidateList = (HorizontalListView) inputView.findViewById(R.id.horizontalListView1);
        candidateList.setVisibility(View.VISIBLE);
        Drawable divider = this.getResources().getDrawable(R.drawable.divider);
        if (AppSettings.isNewApi) {
            candidateList.setDivider(divider);
        }
        candidateList.setDividerWidth(2);
        candidateList.setOnItemClickListener(suggestionClickListener);
    }
    public String getLastWord() {
        // Returns the text after the later of the last '.' and the last '?', trimmed, or the whole
        // trimmed text when neither appears. For example, "Hi. how are" gives "how are".
        String lword = composingText.trim();
        if (composingText.contains(".") || composingText.contains("?")) {
            if (composingText.lastIndexOf(".", composingText.length() - 1) > composingText
                    .lastIndexOf("?", composingText.length() - 1))
                lword = composingText.substring(composingText.lastIndexOf(".",
                        composingText.length() - 1) + 1, composingText.length()).trim();
            else
                lword = composingText.substring(composingText.lastIndexOf("?",
                        composingText.length() - 1) + 1, composingText.length()).trim();
        }
        return lword.trim();
    }
    @Override
    public void onPress(int keyCode) {
        // Sound and vibration are separate settings; either can run without the other.
        if(AppSettings.soundEnabled){
            playKeyFeedback(keyCode);
        }

        if (AppSettings.vibrationEnabled) {
            performKeyFeedback();
        }
    }

    @Override
    public void onRelease(int keyCode) {
        // Closes the key popup and redraws 22 ms after release, on the thread that delivered the
        // release.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                keyboardView.closePopup();
                keyboardView.invalidate();
            }
        },22);
    }
    @Override
    public void onText(CharSequence paramCharSequence) {
    }
    public void swipeRight() {
    }
    public void swipeLeft() {
    }
    public void swipeDown() {
    }
    public void swipeUp() {
    }

    @Override
    public void onResults(Bundle results) {
        // Only the first recognition result is used. With no results, an empty string is
        // committed.
        Iterator localIterator = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION).iterator();
        String str = "";
        if (localIterator.hasNext()) {
            str = ((String) localIterator.next());
        }
        // Puts the mic label and button back in their idle state before the text is committed.
        micStatusText.setText("Tap Mic & Speak");
        micButton.setBackgroundResource(R.drawable.speakpressxml);
        InputConnection localInputConnection = getCurrentInputConnection();
        localInputConnection.commitText(str, 1);

    }
    @Override
    public void onBufferReceived(byte[] paramArrayOfByte) {

    }
    @Override
    public void onEvent(int paramInt, Bundle paramBundle) {

    }
    @Override
    public void onPartialResults(Bundle paramBundle) {

    }
    @Override
    public void onReadyForSpeech(Bundle paramBundle) {
    }
    @Override
    public void onRmsChanged(float rmsdB) {


        // The decibel level is truncated to an int to drive the progress bar.
        loadingBar.setProgress((int) rmsdB);

    }

    @Override
    public void onShake(float force) {


        // Works only while some text is pending, and only when the field's text contains a space.
        if (!pendingText.equals("")) {
            try {
                CharSequence extractedText = getCurrentInputConnection().getExtractedText(new ExtractedTextRequest(), 0).text;
                if (extractedText.toString().contains(" ")) {
                    CharSequence localCharSequence = getCurrentInputConnection().getTextBeforeCursor(
                            2147483647, 0);
                    // Deletes as many characters before the cursor as the extracted text holds,
                    // then commits the pending text in their place.
                    getCurrentInputConnection().deleteSurroundingText(
                            extractedText.toString().length(), 0);
                    // Without flagE, the text up to the last space is kept in front of the pending text
                    if (!flagE && localCharSequence.toString().contains(" ")) {
                        // For example, "good morn" with pending text "morning" becomes "good
                        // morning".
                        pendingText = localCharSequence.toString().substring(0, localCharSequence
                                .toString().lastIndexOf(" ")) + " " + pendingText;
                    }
                    getCurrentInputConnection().commitText(pendingText, 0);
                    // Clears the pending state only after a commit, so a shake that finds no space
                    // leaves it to retry.
                    flagE = false;
                    pendingText = "";
                    pendingCommit = false;

                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onAcceleration(float paramFloat1, float paramFloat2, float paramFloat3) {

    }

    @Override
    @SuppressLint("NewApi")
    public void onStartInputView(EditorInfo info, boolean restarting) {


        super.onStartInputView(info, restarting);
        // The timer resets only on a fresh start, not when the same field restarts.
        if (!restarting) {
            lastKeyTime2 = 0;
        }

        // Shake detection starts only on devices that have the sensor.
        if (ShakeDetector.isSensorAvailable((Context) this)) {
            ShakeDetector.start((ShakeListener)this);
        }

        Log.d("main", "start inpitview");

        if (!inputViewSet) {
            Log.d("tag2", "PopupView");
            setInputView(onCreateInputView());
            inputViewSet = false;
        }
    }
    public void commitSuggestion(String word) {
        ready = true;
        // Removes the partly typed composing word before committing the chosen word with a
        // trailing space, then resets every composing state and hides the candidate container.
        inputService.getCurrentInputConnection().deleteSurroundingText(AppSettings.composingWord.length(), 0);
        inputService.getCurrentInputConnection().commitText(word + " ", 0);
        AppSettings.composingWord = "";
        composingText = "";
        candidateContainer.setVisibility(View.GONE);
        active = false;
        addingTemplate = false;
    }
    public void updateLayoutButton(){
        if (AppSettings.layoutIndex == 3 || AppSettings.layoutIndex == 13 || AppSettings.layoutIndex == 17 || AppSettings.layoutIndex == 21 || AppSettings.layoutIndex == 22 ||
                AppSettings.layoutIndex == 23 || AppSettings.layoutIndex == 27 || AppSettings.layoutIndex == 32 || AppSettings.layoutIndex == 37 || AppSettings.layoutIndex == 41
                || AppSettings.layoutIndex == 42 || AppSettings.layoutIndex == 43 || AppSettings.layoutIndex == 44 || AppSettings.layoutIndex == 45) {
            inputView.findViewById(R.id.setKeyboardLay2Btn).setVisibility(View.GONE);
        }
        else {
            if (inputView.findViewById(R.id.setKeyboardLay2Btn).getVisibility() == View.GONE) {
                inputView.findViewById(R.id.setKeyboardLay2Btn).setVisibility(View.GONE);
            }
        }
    }
    public void showSuggestions() {
        // Swaps the candidate list for the empty panel only when the container is showing and the
        // empty panel is still hidden.
        if ((suggestionAdapter != null) && (candidateContainer.getVisibility() == View.VISIBLE) && (emptyPanel.getVisibility() == View.GONE)) {
            emptyPanel.setVisibility(View.VISIBLE);
            candidateList2.setVisibility(View.GONE);
        }
    }
    public void performKeyFeedback() {
        // A negative lastKeyTime means the view's own keyboard haptic is used, ignoring the global
        // setting. Otherwise the gesture handler gets the time.
        if (lastKeyTime < 0) {
            if (keyboardView != null) {
                keyboardView.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
            }
        } else if (actionHandler != null) {
            actionHandler.perform(lastKeyTime);
        }
    }
    private void onCharacterKey(String ch, char ch2) {
    }

@Override
public void onGetSentenceSuggestions(SentenceSuggestionsInfo[] results) {
}

    // Runs one suggestion lookup for currentWord. The spell-checker request in doInBackground
    // answers through onGetSuggestions, so onPostExecute reads whatever the suggestions field
    // holds at that moment.
    class SuggestionTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            // A one-item list holding an empty string blanks the candidate strip while the lookup
            // runs.
            ArrayList<String> ss = new ArrayList<String>();
            ss.add("");
            candidateList.setAdapter(AppSettings.createSuggestionAdapter(getApplicationContext(), ss, themeIndex, candidateList.getWidth()));
            Log.w("msgt", "hlist " + candidateList);
            super.onPreExecute();
        }

        public Void doInBackground(Void... paramVarArgs) {
            try {
                if (!currentWord.equals("")) {

                    if (AppSettings.isAlternateScript()) {
                        if (AppSettings.spellCheckEnabled && (AppSettings.layoutIndex == 0 || AppSettings.layoutIndex == 1 || AppSettings.layoutIndex == 2)) {
                            if (AppSettings.spellCheckEnabled) {
                                spellSession.getSuggestions(new TextInfo(currentWord.trim().toLowerCase()), 5);
                            }
                        }

                    } else {
                        if (AppSettings.spellCheckEnabled && (AppSettings.layoutIndex == 0 || AppSettings.layoutIndex == 1 || AppSettings.layoutIndex == 2)) {
                            if (AppSettings.spellCheckEnabled) {
                                spellSession.getSuggestions(new TextInfo(currentWord.trim()), 5);

                            }
                        }
                    }
                    // With spell checking off, clearing currentWord makes onPostExecute show the
                    // blank list instead of dictionary candidates.
                    if (!AppSettings.spellCheckEnabled) {
                        currentWord = "";

                    }
                    // Dictionary lookup needs at least two characters, so a one-letter word keeps
                    // the previous candidates list.
                    if (currentWord.length() > 1) candidates = AppSettings.lookupWords(currentWord);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @SuppressLint("WrongConstant")
        @Override
        protected void onPostExecute(Void result) {
            try {
                if (currentWord.equals("")) {
                    ArrayList<String> sme = new ArrayList<String>();
                    sme.add("");
                    candidateList.setAdapter(AppSettings.createSuggestionAdapter(getApplicationContext(), sme, themeIndex, candidateList.getWidth()));
                    suggestions.clear();

                } else {
                    if (candidates.size() >= 1 && candidates != null) {
                        try {
                            if (candidates.contains(currentWord.toLowerCase())) {
                                // The HashSet drops duplicates but loses order, so the sort below
                                // is what fixes the final order.
                                HashSet h2 = new HashSet();
                                h2.addAll(candidates);
                                candidates.clear();
                                candidates.addAll(h2);

                                Log.w("msgt", "result " + candidates);
                                Collections.sort(candidates, new LengthComparator());

                                if(AppSettings.wordPairsEnabled()){
                                // Each paired word goes right after its partner and is never added
                                // twice. For example, with [a, b, c] where b pairs with x, the
                                // result is [a, b, x, c].
                                for (int i = 0; i < WordPairTable.words.size(); i++) {
                                    String swid = WordPairTable.words.get(i);
                                    if (candidates.contains(swid)) {
                                        int index = candidates.indexOf(swid);
                                        if (!candidates.contains(WordPairTable.pairedWords.get(i))) {
                                            candidates.add(index + 1, WordPairTable.pairedWords.get(i));
                                        }
                                    }
                                }
                                }
                                // Spell-checker words go in from index 1, so the entry at index 0
                                // stays first. For example, [top, tip] plus suggestions [tap,
                                // tape] gives [top, tap, tape, tip].
                                int slno = 1;
                                if ((AppSettings.layoutIndex == 0 || AppSettings.layoutIndex == 1 || AppSettings.layoutIndex == 2) && AppSettings.spellCheckEnabled) {
                                    // Spell-checker words are merged only when there are at least
                                    // two of them.
                                    if (suggestions.size() >= 2) {
                                        // Drops the typed word before the spell-checker words go
                                        // in, so it is not listed next to them.
                                        candidates.remove(currentWord);
                                        for (int k = 0; k < suggestions.size(); k++) {
                                            if (suggestions.get(k).length() > 0) {
                                                candidates.add(slno, suggestions.get(k));
                                                slno = slno + 1;
                                            }
                                        }
                                    }
                                }
                            } else {
                                HashSet h2 = new HashSet();
                                h2.addAll(candidates);
                                candidates.clear();
                                candidates.addAll(h2);
                                Collections.sort(candidates, new LengthComparator());
                                try {
                                    if ((AppSettings.layoutIndex == 0 || AppSettings.layoutIndex == 1 || AppSettings.layoutIndex == 2) && AppSettings.spellCheckEnabled) {


                                        if (suggestions.size() >= 2) {
                                            int slno = 1;
                                            for (int k = 0; k < suggestions.size(); k++) {
                                                if (suggestions.get(k).length() > 0) {
                                                    candidates.add(slno, suggestions.get(k));
                                                    slno = slno + 1;
                                                }
                                            }
                                        }
                                    }
                                }catch (Exception e){}
                                // The typed word, lowercased and wrapped in quotes, always comes
                                // first when the dictionary does not contain it.
                                candidates.add(0, "\"" + currentWord.toLowerCase() + "\"");
                                candidateList.setAdapter(AppSettings.createSuggestionAdapter(getApplicationContext(), candidates, themeIndex, candidateList.getWidth()));
                            }
                        } catch (Exception ee) {
                            // On any failure nothing is shown from this branch, because the
                            // adapter below is set only for a non-null list.
                            candidates = null;
                        }

                        if (candidates != null) {
                            candidateList.setAdapter(AppSettings.createSuggestionAdapter(getApplicationContext(), candidates, themeIndex, candidateList.getWidth()));
                        }
                    } else {
                        if (candidates.size() > 0) {

                        } else {
                            candidates = null;
                            candidates = new ArrayList<String>();
                            // Used only when the dictionary returned nothing: the list is built
                            // from the spell checker alone, or from the typed word with an offer
                            // to add it.
                            if (AppSettings.layoutIndex == 0 || AppSettings.layoutIndex == 1 || (AppSettings.layoutIndex == 2 && AppSettings.spellCheckEnabled)) {
                                if (suggestions.size() >= 2) {
                                    for (int k = 0; k < suggestions.size(); k++) {
                                        if (suggestions.get(k).length() > 0) {
                                            candidates.add(suggestions.get(k));
                                        }
                                    }
                                    // Removes the typed word from the spell-checker list so it
                                    // appears once, in quotes, at the front.
                                    if (candidates.contains(currentWord.toLowerCase())) {
                                        candidates.remove(currentWord.toLowerCase());
                                    }
                                    candidates.add(0, "\"" + currentWord.toLowerCase() + "\"");
                                } else {
                                    candidates.add(currentWord.toLowerCase());
                                    candidates.add("Touch to add");
                                }
                            } else {
                                candidates.add(currentWord.toLowerCase());
                                candidates.add("Touch to add");
                            }
                            candidateList.setAdapter(AppSettings.createSuggestionAdapter(getApplicationContext(), candidates, themeIndex, candidateList.getWidth()));
                        }
                    }

                }
                super.onPostExecute(result);
            }
            catch (Exception e) {
                // Any error in building the list hides the add-word row and brings back the
                // default panel.
                currentWord = "";
                addWordLayout.setVisibility(View.GONE);
                defaultPanel.setVisibility(View.VISIBLE);
            }
        }
    }
    // Orders shorter words first and breaks ties alphabetically. For example, [cat, a, bat]
    // becomes [a, bat, cat].
    public class LengthComparator implements Comparator {

        @Override
        public int compare(Object left, Object right) {
            return compareByLength((String) left, (String) right);
        }

        public int compareByLength(String itemA, String itemB) {
            if (itemA.length() > itemB.length()) return 1;
            if (itemA.length() < itemB.length()) return -1;

            return itemA.compareTo(itemB);
        }
    }

}
