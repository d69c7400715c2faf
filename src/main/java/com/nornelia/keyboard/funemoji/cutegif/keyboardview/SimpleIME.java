package com.nornelia.keyboard.funemoji.cutegif.keyboardview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.media.AudioManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.text.TextUtils;
import android.text.method.MetaKeyKeyListener;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View.OnClickListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;
import android.view.textservice.SentenceSuggestionsInfo;
import android.view.textservice.SpellCheckerSession;
import android.view.textservice.SuggestionsInfo;
import android.view.textservice.TextInfo;
import android.view.textservice.TextServicesManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;
import com.nornelia.keyboard.funemoji.cutegif.R;
import com.nornelia.keyboard.funemoji.cutegif.activities.SearchActivity;
import com.nornelia.keyboard.funemoji.cutegif.activities.SettingActivity;
import com.nornelia.keyboard.funemoji.cutegif.activities.ThemeStoreActivity;
import com.nornelia.keyboard.funemoji.cutegif.adapter.CustomGridAdapter;
import com.nornelia.keyboard.funemoji.cutegif.adapter.EmojiGridAdapter;
import com.nornelia.keyboard.funemoji.cutegif.adapter.TemplateAdapter;
import com.nornelia.keyboard.funemoji.cutegif.common.AppSettings;
import com.nornelia.keyboard.funemoji.cutegif.common.CustomTextView;
import com.nornelia.keyboard.funemoji.cutegif.common.EmojiTables;
import com.nornelia.keyboard.funemoji.cutegif.common.GestureHandler;
import com.nornelia.keyboard.funemoji.cutegif.common.HorizontalListView;
import com.nornelia.keyboard.funemoji.cutegif.common.ShakeDetector;
import com.nornelia.keyboard.funemoji.cutegif.common.ShakeListener;
import com.nornelia.keyboard.funemoji.cutegif.common.WordPairTable;
import com.nornelia.keyboard.funemoji.cutegif.wordloader.WordFileLoader;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Input method service that also handles key presses, speech recognition results, spell checker
 * results and shake events through the interfaces it implements.
 * The annotation only silences the NewApi and WrongConstant lint checks for this class. It has no effect at run
 * time, so API-level guards are still needed where newer calls are made.
 */
@SuppressLint({ "NewApi", "WrongConstant" })
public class SimpleIME extends InputMethodService  implements   
																						KeyboardView.OnKeyboardActionListener,
																						RecognitionListener,
																						SpellCheckerSession.SpellCheckerSessionListener,
																						ShakeListener		{

	// Looked up in bindKeyView and used only by playKeyFeedback, which plays a key sound for each
	// press while AppSettings.soundEnabled is on.
	private AudioManager audioManager;
		
 // Static, and reassigned from the freshly inflated layout on every onCreateInputView. Nearly
 // every method dereferences it, so none of them can run before the first input view has been
 // built.
 public static   MyKeyboardView keyboardView;
	// Obtained in bindKeyView. performKeyFeedback hands vibration to it only when lastKeyTime is
	// zero or more; otherwise the view's own haptic tap is used.
	private GestureHandler actionHandler;
	static final boolean enabled = true;   
	// True while the text-editing keyboard (R.xml.editor) from the menu's edit button is shown.
	// Every panel-closing path checks it and reloads the letters for the current style, and the
	// -2256 key clears it.
	boolean editorMode = false;
	// True while a full panel (voice, number grid or emoji grid) replaces the keys. The toggle
	// listeners read it to decide whether a tap opens or closes their panel, and they flip it on
	// the way.
	boolean candidatesShown = false;
	// icons of the special keys
	Drawable defaultKeyIcon, spaceIcon, deleteIcon, shiftIcon, doneIcon;

	// Set to true when the template list opens and to false when the search, emoji or add-template
	// actions close it. It is static, so every instance shares one value.
	public static boolean active  = false;
	// Gates the key preview in playKeyFeedback. Each assignment in this class sets it to true, so
	// the preview depends only on AppSettings.keyPreviewEnabled.
	static boolean ready=true;
	// Horizontal strip that SuggestionTask fills with dictionary and spell-checker candidates.
	// initHintViews routes its taps to suggestionClickListener.
	HorizontalListView candidateList;
	// Root container of the theme layout. Its background is replaced by the saved keyboard image
	// in onCreateInputView and again in onEvaluateInputViewShown.
	public RelativeLayout contentsLayout;
	// bottomLayout is the emoji tab bar, shown only when the -5000 key opens the emoji grid.
	// bottomBar is the strip that toggleLanguageList shows in place of the keys. Most panel
	// switches hide both.
	LinearLayout bottomLayout, bottomBar;
	LinearLayout headerLayout;
	// Default shared preferences, loaded lazily in onCreateInputView. The layout switches and the
	// add-template button write through prefsEditor, which is recreated with prefs.edit() before
	// each batch of writes.
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	// Overlay that every panel switch hides and empties, so that no stale popup sits above the new
	// panel.
	RelativeLayout popupContainer;
	EmojiGridAdapter emojiAdapter = null;
	// The current emoji grid. Each show*Emojis call builds a new GridView into this field, so
	// removeView has to run on the old instance before the field is overwritten; otherwise the old
	// grid stays inside contentsLayout1.
	GridView emojiGrid=null;  
	// The view returned by onCreateInputView. Every findViewById for panels, buttons and the toast
	// container goes through it, so it must be set before bindKeyView and initHintViews run.
	View inputView;
	View inputView2;

	// Set after a template is saved. The next typed character sees it, empties composingText and
	// clears it, so the saved text is not filtered a second time.
	static boolean addingTemplate = false;
	
	// Cleared at the start of every onKey call and set by the panel openers. It therefore reads
	// true only while a panel has been opened and no key has been pressed since, which is the test
	// toggleMenuListener uses.
	boolean composing = false;
	// Static text typed while the template list is open. It is the filter string for
	// suggestionAdapter, the text the add-template button saves, and the length commitSuggestion
	// deletes before inserting a template.
	static String composingText="";
	// Set when the settings activity is opened from the menu.
	public static boolean active2  = false;  
	
	// Opened in onCreateInputView while auto-spell is on and closed in onDestroy. Its answers
	// arrive asynchronously in onGetSuggestions, which fills the suggestions list.
	public SpellCheckerSession spellSession;
	// Toolbar row (mainMenuLay) that alternates with addWordLayout. Typing a letter shows the
	// suggestion strip instead, while punctuation, adding a word or a failed lookup brings this
	// row back.
	private RelativeLayout defaultPanel;
	ListView candidateList2;// used in templateview
	// Language list, bound to AppSettings.languageAdapter in refreshInputState whenever that
	// adapter exists.
	ListView candidateList3;
	// Meta-key state for hardware keyboards. handleCharKey updates it on key down, onKeyUp on key
	// up, and onStartInputView resets it to 0 unless the editor is only restarting.
	public long metaState ;  
	String lastCommittedText;  
	boolean keyboardFlag;
	boolean panelShown;
	boolean layoutFlag;
 
	// Filterable template adapter. It stays null until the template list is first opened, so every
	// filter call checks it, and each filter() call narrows the list to the entries matching
	// composingText.
	TemplateAdapter suggestionAdapter; 
	// Pixel height of the emoji tab bar: 40 dp, converted in updateKeyboardHeight. It is
	// subtracted from the keyboard view's height to size every emoji grid.
	int emojiTabBarHeight;

	private Map<Keyboard.Key, View> keyPreviews;
	boolean pendingUpdate = false;
	ArrayList<ImageButton> tabButtons = new ArrayList<>();
	private boolean keyboardShown = false;

	// Orders candidate words shortest first and, at equal length, in String order, so short
	// completions lead the strip. For example "cat" sorts before "cart", and "bat" before "cat".
	public class LengthComparator implements Comparator
	{
		 @Override
		 public int compare(Object p1, Object p2)
		 {
		 // The raw Comparator casts both arguments, so the list being sorted must hold only
		 // Strings or a ClassCastException is thrown.
		 return compareByLength((String)p1, (String)p2);
		 }
		 public int compareByLength(String s, String t)
		 {
		 if (s.length() > t.length())
		 {
		 return 1;
		 }
		 else if (s.length() < t.length())
		 {
		 return -1;
		 }
		 // At equal length the natural String order compares UTF-16 code units, so every
		 // upper-case ASCII letter sorts before every lower-case one.
		 return s.compareTo(t);
		 }
	}

	// Toggles between the menu panel and the keys, with composing as the open flag. When it is
	// true the panel is torn down and the keys fade back in; otherwise showMenuPanel builds the
	// menu. Because onKey clears composing, pressing any key in between makes the next tap open
	// the menu again.
	View.OnClickListener toggleMenuListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View nil)
		{ 
			// The template list and any popup are closed in both directions, so the menu never
			// opens on top of them.
			candidateContainer.setVisibility(View.GONE);
			addingTemplate = false;
			candidatesShown = false;
			AppSettings.panelChanged = true;
			
			if(popupContainer.getVisibility()==View.VISIBLE)
				popupContainer.setVisibility(View.GONE);
			// removeAllViews runs even when the popup was already hidden, which drops any child
			// left over from before.
			popupContainer.removeAllViews();
 
			if(composing){   /* close emoji grid */ 
				
				// In editor mode the editing keys are replaced by the letters of the current style
				// and language before the keyboard fades back in.
				if(editorMode){
					loadKeyboardLayout();
					keyboardView.setKeyboard(currentKeyboard);
					keyboardView.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), com.nornelia.keyboard.funemoji.cutegif.R.anim.fadein));
				}
		
				composing = false;
				// The menu lives in animatedContainer, so hiding and emptying that container is
				// what closes it.
				animatedContainer.setVisibility(View.GONE);
				animatedContainer.removeAllViews();
		  
				bottomBar.setVisibility(View.GONE);
		 
				keyboardView.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), com.nornelia.keyboard.funemoji.cutegif.R.anim.fadein));
				keyboardView.setVisibility(View.VISIBLE);
	 
				// The emoji grid is removed too, in case it was open beneath the menu.
				contentsLayout1.removeView(emojiGrid);

			     bottomLayout.setVisibility(View.GONE);
			   
			}
			else{

				// composing and panelShown are set only after showMenuPanel returns, so if
				// that call throws, the flags still describe the closed state.
				showMenuPanel();
			
				composing = true;
				panelShown= true;
			}  
		}
	};
	 
	// Opens the theme store as a new task, with the "flgbool" extra set to true, then empties
	// animatedContainer so the menu is gone when the keyboard returns.
	View.OnClickListener openThemeStoreListener =  new View.OnClickListener()
	{
		@Override
		public void onClick(View nil)
		{
	   		// Only panelShown is reset here. composing and candidatesShown keep their values until
	   		// the next key press or toggle.
	   		panelShown= false;
			Intent intent = new Intent(getApplicationContext(), ThemeStoreActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("flgbool", true);
			startActivity(intent); 
			animatedContainer.removeAllViews();
		}
	};

	// Closes the menu and resets panelShown before toggleLanguageList runs. The animated container is
	// cleared afterwards, so the next menu starts empty.
	View.OnClickListener languageListListener =  new View.OnClickListener()
	{
		@Override
		public void onClick(View nil)
		{
	   		panelShown= false;
			toggleLanguageList();
			animatedContainer.removeAllViews();
		}
	};
 
	// Toggles the voice panel, with candidatesShown as the state. When a panel is up, every
	// container is cleared, the keys fade back in and the method returns. Otherwise every other
	// panel is closed and showVoicePanel builds the voice controls into animatedContainer.
	View.OnClickListener voiceToggleListener =  new View.OnClickListener()
	{
		@Override
		public void onClick(View nil)
		{ 
		    // Closing path. Each panel view is removed and each container hidden, whichever one
		    // was open, so the keys come back on a clean area.
		    if(candidatesShown)	{
			
		    	candidatesShown = false;
				composing = false;
		    	
		    	if(bottomBar.getVisibility()==View.VISIBLE)
		    		bottomBar.setVisibility(View.GONE); 
		    	// removeView does nothing for a view that is not a child, so the grid, inputView2
		    	// and the clipboard list can each be removed without checking which one is
		    	// present.
		    	contentsLayout1.removeView(emojiGrid);
		    	contentsLayout1.removeView(inputView2);
			    contentsLayout1.removeView(clipboardList);
			    bottomLayout.setVisibility(View.GONE);
				candidateContainer.setVisibility(View.GONE);
			    animatedContainer.setVisibility(View.GONE);
		    	  
				keyboardView.setVisibility(View.VISIBLE);
				popupContainer.setVisibility(View.GONE);
		    	keyboardView.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), com.nornelia.keyboard.funemoji.cutegif.R.anim.fadein));
	                
	    		if(editorMode){
	    			loadKeyboardLayout();
	    			keyboardView.setKeyboard(currentKeyboard);		
	    		}
		    	
		    	return;
		    }
		    else  	{
		    	// Opening path. The flags are set before the views change, so the next tap on this
		    	// button takes the closing branch.
		    	panelShown= false;
				candidatesShown = true;
				composing = true;
				
				AppSettings.panelChanged=true;

				// The keyboard is hidden before the other panels are cleared and showVoicePanel is
				// called, so the keys and the voice panel are never visible together.
				keyboardView.setVisibility(View.GONE);
	    		if(bottomBar.getVisibility()==View.VISIBLE)
	    			bottomBar.setVisibility(View.GONE); 
		    		contentsLayout1.removeView(emojiGrid);

			    	contentsLayout1.removeView(inputView2);
				  contentsLayout1.removeView(clipboardList);
				  bottomLayout.setVisibility(View.GONE);
					candidateContainer.setVisibility(View.GONE);
				  animatedContainer.setVisibility(View.GONE);
				  popupContainer.setVisibility(View.GONE);
					popupContainer.removeAllViews();
		    		showVoicePanel();
		    }
		}
	};

	// Caps variants of the three-key style (selectedLayout 1), read by refreshKeyboard at
	// AppSettings.languageIndex. Like the other tables it has 46 entries, so languageIndex must be
	// between 0 and 45.
	int[] capsKeyboardXmls = {
		com.nornelia.keyboard.funemoji.cutegif.R.xml.caps_eng_default_querty3key0,
		com.nornelia.keyboard.funemoji.cutegif.R.xml.caps_eng_default_querty3key1,
		com.nornelia.keyboard.funemoji.cutegif.R.xml.caps_eng_default_querty3key2,
		com.nornelia.keyboard.funemoji.cutegif.R.xml.caps_arabic_default_querty3key7,
		com.nornelia.keyboard.funemoji.cutegif.R.xml.caps_bulgarian_default_querty3key4,
		com.nornelia.keyboard.funemoji.cutegif.R.xml.caps_catalan_default_querty3key12,
		com.nornelia.keyboard.funemoji.cutegif.R.xml.caps_croatian_default_querty3key17,
		com.nornelia.keyboard.funemoji.cutegif.R.xml.caps_czech_default_querty3key41,
		com.nornelia.keyboard.funemoji.cutegif.R.xml.caps_danish_default_querty3key13,
		com.nornelia.keyboard.funemoji.cutegif.R.xml.caps_dutch_default_querty3key23,
		com.nornelia.keyboard.funemoji.cutegif.R.xml.caps_dutch1_default_querty3key43,
		com.nornelia.keyboard.funemoji.cutegif.R.xml.caps_french_default_querty3key16,
		com.nornelia.keyboard.funemoji.cutegif.R.xml.caps_finnish_default_querty3key29,
		com.nornelia.keyboard.funemoji.cutegif.R.xml.caps_german_default_querty3key14,
		com.nornelia.keyboard.funemoji.cutegif.R.xml.caps_german_default_querty3key14,
		com.nornelia.keyboard.funemoji.cutegif.R.xml.caps_greek_default_querty3key3,
		com.nornelia.keyboard.funemoji.cutegif.R.xml.caps_hebrew_default_querty3key9,
		com.nornelia.keyboard.funemoji.cutegif.R.xml.caps_hindi_default_querty3key8,
		com.nornelia.keyboard.funemoji.cutegif.R.xml.caps_hun_default_querty3key21,
		com.nornelia.keyboard.funemoji.cutegif.R.xml.caps_indonesian_default_querty3key18,
		com.nornelia.keyboard.funemoji.cutegif.R.xml.caps_italian_default_querty3key19,
		com.nornelia.keyboard.funemoji.cutegif.R.xml.caps_japanese_default_querty3key39,
		com.nornelia.keyboard.funemoji.cutegif.R.xml.caps_korean_default_querty3key11,
		com.nornelia.keyboard.funemoji.cutegif.R.xml.caps_korean1_default_querty3key45,
		com.nornelia.keyboard.funemoji.cutegif.R.xml.caps_lithu_default_querty3key20,
		com.nornelia.keyboard.funemoji.cutegif.R.xml.caps_malay_default_querty3key22,
		com.nornelia.keyboard.funemoji.cutegif.R.xml.caps_norwe_default_querty3key24,
		com.nornelia.keyboard.funemoji.cutegif.R.xml.caps_persian_default_querty3key34,
		com.nornelia.keyboard.funemoji.cutegif.R.xml.caps_polish_default_querty3key25,
		com.nornelia.keyboard.funemoji.cutegif.R.xml.caps_portug_default_querty3key26,
		com.nornelia.keyboard.funemoji.cutegif.R.xml.caps_roman_default_querty3key27,
		com.nornelia.keyboard.funemoji.cutegif.R.xml.caps_russian_default_querty3key5,
		com.nornelia.keyboard.funemoji.cutegif.R.xml.caps_serbian_default_querty3key33,   
		com.nornelia.keyboard.funemoji.cutegif.R.xml.caps_spanish_default_querty3key15, 
		com.nornelia.keyboard.funemoji.cutegif.R.xml.caps_slovak_default_querty3key28,
		com.nornelia.keyboard.funemoji.cutegif.R.xml.caps_swedish_default_querty3key30,
		com.nornelia.keyboard.funemoji.cutegif.R.xml.caps_tagalog_default_querty3key31,
		com.nornelia.keyboard.funemoji.cutegif.R.xml.caps_thai_default_querty3key35,
		com.nornelia.keyboard.funemoji.cutegif.R.xml.caps_turkish_default_querty3key37,
		com.nornelia.keyboard.funemoji.cutegif.R.xml.caps_turkishfkey_default_querty3key42,
		com.nornelia.keyboard.funemoji.cutegif.R.xml.caps_ukrai_default_querty3key32,
		com.nornelia.keyboard.funemoji.cutegif.R.xml.caps_urdu_default_querty3key6,
		com.nornelia.keyboard.funemoji.cutegif.R.xml.caps_viet_default_querty3key40,
		com.nornelia.keyboard.funemoji.cutegif.R.xml.caps_chai1_default_querty3key36, 
		com.nornelia.keyboard.funemoji.cutegif.R.xml.caps_chai2_default_querty3key38,
		com.nornelia.keyboard.funemoji.cutegif.R.xml.caps_chai3_default_querty3key44,
}; 
	
	// Caps-lock variants of the three-key style, read by reloadKeyboard when selectedLayout is 1.
	// The table has 46 entries, indexed by languageIndex.
	int[] capsOnKeyboardXmls = {
			com.nornelia.keyboard.funemoji.cutegif.R.xml.capson_eng_default_querty3key0,
			com.nornelia.keyboard.funemoji.cutegif.R.xml.capson_eng_default_querty3key1, 
			com.nornelia.keyboard.funemoji.cutegif.R.xml.capson_eng_default_querty3key2, 
		    com.nornelia.keyboard.funemoji.cutegif.R.xml.capson_arabic_default_querty3key7,  
			com.nornelia.keyboard.funemoji.cutegif.R.xml.capson_bulgarian_default_querty3key4, 
			com.nornelia.keyboard.funemoji.cutegif.R.xml.capson_catalan_default_querty3key12, 
			com.nornelia.keyboard.funemoji.cutegif.R.xml.capson_croatian_default_querty3key17,	
			com.nornelia.keyboard.funemoji.cutegif.R.xml.capson_czech_default_querty3key41,
			com.nornelia.keyboard.funemoji.cutegif.R.xml.capson_danish_default_querty3key13,  
			com.nornelia.keyboard.funemoji.cutegif.R.xml.capson_dutch_default_querty3key23,
			com.nornelia.keyboard.funemoji.cutegif.R.xml.capson_dutch1_default_querty3key43, 
			com.nornelia.keyboard.funemoji.cutegif.R.xml.capson_french_default_querty3key16,
			com.nornelia.keyboard.funemoji.cutegif.R.xml.capson_finnish_default_querty3key29,
			com.nornelia.keyboard.funemoji.cutegif.R.xml.capson_german_default_querty3key14,
			com.nornelia.keyboard.funemoji.cutegif.R.xml.capson_german_default_querty3key14,  
			com.nornelia.keyboard.funemoji.cutegif.R.xml.capson_greek_default_querty3key3, 
			com.nornelia.keyboard.funemoji.cutegif.R.xml.capson_hebrew_default_querty3key9, 
			com.nornelia.keyboard.funemoji.cutegif.R.xml.capson_hindi_default_querty3key8,	
			com.nornelia.keyboard.funemoji.cutegif.R.xml.capson_hun_default_querty3key21,
			com.nornelia.keyboard.funemoji.cutegif.R.xml.capson_indonesian_default_querty3key18,  
			com.nornelia.keyboard.funemoji.cutegif.R.xml.capson_italian_default_querty3key19,
			com.nornelia.keyboard.funemoji.cutegif.R.xml.capson_japanese_default_querty3key39, 
			com.nornelia.keyboard.funemoji.cutegif.R.xml.capson_korean_default_querty3key11,
			com.nornelia.keyboard.funemoji.cutegif.R.xml.capson_korean1_default_querty3key45,
			com.nornelia.keyboard.funemoji.cutegif.R.xml.capson_lithu_default_querty3key20,
			com.nornelia.keyboard.funemoji.cutegif.R.xml.capson_malay_default_querty3key22,  
			com.nornelia.keyboard.funemoji.cutegif.R.xml.capson_norwe_default_querty3key24, 
			com.nornelia.keyboard.funemoji.cutegif.R.xml.capson_persian_default_querty3key34, 
			com.nornelia.keyboard.funemoji.cutegif.R.xml.capson_polish_default_querty3key25,	
			com.nornelia.keyboard.funemoji.cutegif.R.xml.capson_portug_default_querty3key26,
			com.nornelia.keyboard.funemoji.cutegif.R.xml.capson_roman_default_querty3key27,  
			com.nornelia.keyboard.funemoji.cutegif.R.xml.capson_russian_default_querty3key5,
			com.nornelia.keyboard.funemoji.cutegif.R.xml.capson_serbian_default_querty3key33, 
			com.nornelia.keyboard.funemoji.cutegif.R.xml.capson_spanish_default_querty3key15,
			com.nornelia.keyboard.funemoji.cutegif.R.xml.capson_slovak_default_querty3key28,
			com.nornelia.keyboard.funemoji.cutegif.R.xml.capson_swedish_default_querty3key30,
			com.nornelia.keyboard.funemoji.cutegif.R.xml.capson_tagalog_default_querty3key31,
			com.nornelia.keyboard.funemoji.cutegif.R.xml.capson_thai_default_querty3key35,
			com.nornelia.keyboard.funemoji.cutegif.R.xml.capson_turkish_default_querty3key37,
			com.nornelia.keyboard.funemoji.cutegif.R.xml.capson_turkishfkey_default_querty3key42,
			com.nornelia.keyboard.funemoji.cutegif.R.xml.capson_ukrai_default_querty3key32,
			com.nornelia.keyboard.funemoji.cutegif.R.xml.capson_urdu_default_querty3key6,
			com.nornelia.keyboard.funemoji.cutegif.R.xml.capson_viet_default_querty3key40,
			com.nornelia.keyboard.funemoji.cutegif.R.xml.capson_chai1_default_querty3key36,
			com.nornelia.keyboard.funemoji.cutegif.R.xml.capson_chai2_default_querty3key38,
			com.nornelia.keyboard.funemoji.cutegif.R.xml.capson_chai3_default_querty3key44, 
};


    // Caps-lock variants of style 0, read by reloadKeyboard. Entry n is the one built for
    // languageIndex n.
    int capsonQwertyLayouts[] = new int[]{
            R.xml.capson_eng_default_querty0,
            R.xml.capson_eng_default_querty1,
            R.xml.capson_eng_default_querty2,
            R.xml.capson_arabic_default_querty7,
            R.xml.capson_bulgarian_default_querty4,
            R.xml.capson_catalan_default_querty12,
            R.xml.capson_croatian_default_querty17,
            R.xml.capson_czech_default_querty41,
            R.xml.capson_danish_default_querty13,
            R.xml.capson_dutch_default_querty23,
            R.xml.capson_dutch1_default_querty43,
            R.xml.capson_french_default_querty16,
            R.xml.capson_finnish_default_querty29,
            R.xml.capson_georgian_default_querty10,
            R.xml.capson_german_default_querty14,
            R.xml.capson_greek_default_querty3,
            R.xml.capson_hebrew_default_querty9,
            R.xml.capson_hindi_default_querty8,
            R.xml.capson_hun_default_querty21,
            R.xml.capson_indonesian_default_querty18,
            R.xml.capson_italian_default_querty19,
            R.xml.capson_japanese_default_querty39,
            R.xml.capson_korean_default_querty11,
            R.xml.capson_korean1_default_querty45,
            R.xml.capson_lithu_default_querty20,
            R.xml.capson_malay_default_querty22,
            R.xml.capson_norwe_default_querty24,
            R.xml.capson_persian_default_querty34,
            R.xml.capson_polish_default_querty25,
            R.xml.capson_portug_default_querty26,
            R.xml.capson_roman_default_querty27,
            R.xml.capson_russian_default_querty5,
            R.xml.capson_serbian_default_querty33,
            R.xml.capson_spanish_default_querty15,
            R.xml.capson_slovak_default_querty28,
            R.xml.capson_swedish_default_querty30,
            R.xml.capson_tagalog_default_querty31,
            R.xml.capson_thai_default_querty35,
            R.xml.capson_turkish_default_querty37,
            R.xml.capson_turkishfkey_default_querty42,
            R.xml.capson_ukrai_default_querty32,
            R.xml.capson_urdu_default_querty6,
            R.xml.capson_viet_default_querty40,
            R.xml.capson_chai1_default_querty36,
            R.xml.capson_chai2_default_querty38,
            R.xml.capson_chai3_default_querty44};
    // Single-shift caps variants of style 2, read by refreshKeyboard.
    int capsQwertyLayouts[] = new int[]{
            R.xml.caps_eng_default_querty0,
            R.xml.caps_eng_default_querty1,
            R.xml.caps_eng_default_querty2,
            R.xml.caps_arabic_default_querty7,
            R.xml.caps_bulgarian_default_querty4,
            R.xml.caps_catalan_default_querty12,
            R.xml.caps_croatian_default_querty17,
            R.xml.caps_czech_default_querty41,
            R.xml.caps_danish_default_querty13,
            R.xml.caps_dutch_default_querty23,
            R.xml.caps_dutch1_default_querty43,
            R.xml.caps_french_default_querty16,
            R.xml.caps_finnish_default_querty29,
            R.xml.caps_georgian_default_querty10,
            R.xml.caps_german_default_querty14,
            R.xml.caps_greek_default_querty3,
            R.xml.caps_hebrew_default_querty9,
            R.xml.caps_hindi_default_querty8,
            R.xml.caps_hun_default_querty21,
            R.xml.caps_indonesian_default_querty18,
            R.xml.caps_italian_default_querty19,
            R.xml.caps_japanese_default_querty39,
            R.xml.caps_korean_default_querty11,
            R.xml.caps_korean1_default_querty45,
            R.xml.caps_lithu_default_querty20,
            R.xml.caps_malay_default_querty22,
            R.xml.caps_norwe_default_querty24,
            R.xml.caps_persian_default_querty34,
            R.xml.caps_polish_default_querty25,
            R.xml.caps_portug_default_querty26,
            R.xml.caps_roman_default_querty27,
            R.xml.caps_russian_default_querty5,
            R.xml.caps_serbian_default_querty33,
            R.xml.caps_spanish_default_querty15,
            R.xml.caps_slovak_default_querty28,
            R.xml.caps_swedish_default_querty30,
            R.xml.caps_tagalog_default_querty31,
            R.xml.caps_thai_default_querty35,
            R.xml.caps_turkish_default_querty37,
            R.xml.caps_turkishfkey_default_querty42,
            R.xml.caps_ukrai_default_querty32,
            R.xml.caps_urdu_default_querty6,
            R.xml.caps_viet_default_querty40,
            R.xml.caps_chai1_default_querty36,
            R.xml.caps_chai2_default_querty38,
            R.xml.caps_chai3_default_querty44};
    // Caps variants of style 3, read by refreshKeyboard. The entries are the same resources as
    // capsQwertyLayouts.
    int capsQwertyLayoutsB[] = new int[]{
            R.xml.caps_eng_default_querty0,
            R.xml.caps_eng_default_querty1,
            R.xml.caps_eng_default_querty2,
            R.xml.caps_arabic_default_querty7,
            R.xml.caps_bulgarian_default_querty4,
            R.xml.caps_catalan_default_querty12,
            R.xml.caps_croatian_default_querty17,
            R.xml.caps_czech_default_querty41,
            R.xml.caps_danish_default_querty13,
            R.xml.caps_dutch_default_querty23,
            R.xml.caps_dutch1_default_querty43,
            R.xml.caps_french_default_querty16,
            R.xml.caps_finnish_default_querty29,
            R.xml.caps_georgian_default_querty10,
            R.xml.caps_german_default_querty14,
            R.xml.caps_greek_default_querty3,
            R.xml.caps_hebrew_default_querty9,
            R.xml.caps_hindi_default_querty8,
            R.xml.caps_hun_default_querty21,
            R.xml.caps_indonesian_default_querty18,
            R.xml.caps_italian_default_querty19,
            R.xml.caps_japanese_default_querty39,
            R.xml.caps_korean_default_querty11,
            R.xml.caps_korean1_default_querty45,
            R.xml.caps_lithu_default_querty20,
            R.xml.caps_malay_default_querty22,
            R.xml.caps_norwe_default_querty24,
            R.xml.caps_persian_default_querty34,
            R.xml.caps_polish_default_querty25,
            R.xml.caps_portug_default_querty26,
            R.xml.caps_roman_default_querty27,
            R.xml.caps_russian_default_querty5,
            R.xml.caps_serbian_default_querty33,
            R.xml.caps_spanish_default_querty15,
            R.xml.caps_slovak_default_querty28,
            R.xml.caps_swedish_default_querty30,
            R.xml.caps_tagalog_default_querty31,
            R.xml.caps_thai_default_querty35,
            R.xml.caps_turkish_default_querty37,
            R.xml.caps_turkishfkey_default_querty42,
            R.xml.caps_ukrai_default_querty32,
            R.xml.caps_urdu_default_querty6,
            R.xml.caps_viet_default_querty40,
            R.xml.caps_chai1_default_querty36,
            R.xml.caps_chai2_default_querty38,
            R.xml.caps_chai3_default_querty44};
    // Caps variants of style 4, read by refreshKeyboard. The entries are the same resources as
    // capsQwertyLayouts.
    int capsQwertyLayoutsC[] = new int[]{
            R.xml.caps_eng_default_querty0,
            R.xml.caps_eng_default_querty1,
            R.xml.caps_eng_default_querty2,
            R.xml.caps_arabic_default_querty7,
            R.xml.caps_bulgarian_default_querty4,
            R.xml.caps_catalan_default_querty12,
            R.xml.caps_croatian_default_querty17,
            R.xml.caps_czech_default_querty41,
            R.xml.caps_danish_default_querty13,
            R.xml.caps_dutch_default_querty23,
            R.xml.caps_dutch1_default_querty43,
            R.xml.caps_french_default_querty16,
            R.xml.caps_finnish_default_querty29,
            R.xml.caps_georgian_default_querty10,
            R.xml.caps_german_default_querty14,
            R.xml.caps_greek_default_querty3,
            R.xml.caps_hebrew_default_querty9,
            R.xml.caps_hindi_default_querty8,
            R.xml.caps_hun_default_querty21,
            R.xml.caps_indonesian_default_querty18,
            R.xml.caps_italian_default_querty19,
            R.xml.caps_japanese_default_querty39,
            R.xml.caps_korean_default_querty11,
            R.xml.caps_korean1_default_querty45,
            R.xml.caps_lithu_default_querty20,
            R.xml.caps_malay_default_querty22,
            R.xml.caps_norwe_default_querty24,
            R.xml.caps_persian_default_querty34,
            R.xml.caps_polish_default_querty25,
            R.xml.caps_portug_default_querty26,
            R.xml.caps_roman_default_querty27,
            R.xml.caps_russian_default_querty5,
            R.xml.caps_serbian_default_querty33,
            R.xml.caps_spanish_default_querty15,
            R.xml.caps_slovak_default_querty28,
            R.xml.caps_swedish_default_querty30,
            R.xml.caps_tagalog_default_querty31,
            R.xml.caps_thai_default_querty35,
            R.xml.caps_turkish_default_querty37,
            R.xml.caps_turkishfkey_default_querty42,
            R.xml.caps_ukrai_default_querty32,
            R.xml.caps_urdu_default_querty6,
            R.xml.caps_viet_default_querty40,
            R.xml.caps_chai1_default_querty36,
            R.xml.caps_chai2_default_querty38,
            R.xml.caps_chai3_default_querty44};


    // Caps variants of style 0, read by refreshKeyboard when auto-capitals or a full stop raise
    // the shift.
    int[] capsLayouts = {
            R.xml.caps_eng_default_querty0,     //english
            R.xml.caps_eng_default_querty1,
            R.xml.caps_eng_default_querty2,
            R.xml.caps_arabic_default_querty7,  //arabic
            R.xml.caps_bulgarian_default_querty4,  //bulgarian
            R.xml.caps_catalan_default_querty12, //catalan
            R.xml.caps_croatian_default_querty17, //cro
            R.xml.caps_czech_default_querty41, //czk
            R.xml.caps_danish_default_querty13,//danish
            R.xml.caps_dutch_default_querty23,//dutch
            R.xml.caps_dutch1_default_querty43,//dutch
            R.xml.caps_french_default_querty16, //french
            R.xml.caps_finnish_default_querty29, //fin
            R.xml.caps_georgian_default_querty10, //geo
            R.xml.caps_german_default_querty14, //german
            R.xml.caps_greek_default_querty3, //greek
            R.xml.caps_hebrew_default_querty9, //hebrew
            R.xml.caps_hindi_default_querty8,  //hindi
            R.xml.caps_hun_default_querty21,  //hun
            R.xml.caps_indonesian_default_querty18,  //indo
            R.xml.caps_italian_default_querty19,  //italian
            R.xml.caps_japanese_default_querty39,  //japanese
            R.xml.caps_korean_default_querty11,  //korean
            R.xml.caps_korean1_default_querty45, //korean1
            R.xml.caps_lithu_default_querty20, //lith
            R.xml.caps_malay_default_querty22, //malay
            R.xml.caps_norwe_default_querty24, //norwe
            R.xml.caps_persian_default_querty34, //persian
            R.xml.caps_polish_default_querty25,  //polish
            R.xml.caps_portug_default_querty26,  //portu
            R.xml.caps_roman_default_querty27,  // romani
            R.xml.caps_russian_default_querty5,  //russian
            R.xml.caps_serbian_default_querty33,  //serbian
            R.xml.caps_spanish_default_querty15,  //spanish
            R.xml.caps_slovak_default_querty28,  //slovak
            R.xml.caps_swedish_default_querty30,  //swedish
            R.xml.caps_tagalog_default_querty31,  //tagalog
            R.xml.caps_thai_default_querty35,  //thai
            R.xml.caps_turkish_default_querty37,  //turkish
            R.xml.caps_turkishfkey_default_querty42,  //turkish
            R.xml.caps_ukrai_default_querty32,  //ukrai
            R.xml.caps_urdu_default_querty6,  //urdu
            R.xml.caps_viet_default_querty40, //viet
            R.xml.caps_chai1_default_querty36, //chai1
            R.xml.caps_chai2_default_querty38, //chai2
            R.xml.caps_chai3_default_querty44, //chai3
    };

    // Caps-lock variants of style 3, read by reloadKeyboard.
    int[] capsonLayoutsLower = {
            R.xml.capson_eng_default_querty0,     //english
            R.xml.capson_eng_default_querty1,
            R.xml.capson_eng_default_querty2,
            R.xml.capson_arabic_default_querty7,  //arabic
            R.xml.capson_bulgarian_default_querty4,  //bulgarian
            R.xml.capson_catalan_default_querty12, //catalan
            R.xml.capson_croatian_default_querty17, //cro
            R.xml.capson_czech_default_querty41, //czk
            R.xml.capson_danish_default_querty13,//danish
            R.xml.capson_dutch_default_querty23,//dutch
            R.xml.capson_dutch1_default_querty43,//dutch
            R.xml.capson_french_default_querty16, //french
            R.xml.capson_finnish_default_querty29, //fin
             R.xml.capson_georgian_default_querty10, //geo
            R.xml.capson_german_default_querty14, //german
            R.xml.capson_greek_default_querty3, //greek
            R.xml.capson_hebrew_default_querty9, //hebrew
            R.xml.capson_hindi_default_querty8,  //hindi
            R.xml.capson_hun_default_querty21,  //hun
            R.xml.capson_indonesian_default_querty18,  //indo
            R.xml.capson_italian_default_querty19,  //italian
            R.xml.capson_japanese_default_querty39,  //japanese
            R.xml.capson_korean_default_querty11,  //korean
            R.xml.capson_korean1_default_querty45, //korean1
            R.xml.capson_lithu_default_querty20, //lith
            R.xml.capson_malay_default_querty22, //malay
            R.xml.capson_norwe_default_querty24, //norwe
            R.xml.capson_persian_default_querty34, //persian
            R.xml.capson_polish_default_querty25,  //polish
            R.xml.capson_portug_default_querty26,  //portu
            R.xml.capson_roman_default_querty27,  // romani
            R.xml.capson_russian_default_querty5,  //russian
            R.xml.capson_serbian_default_querty33,  //serbian
            R.xml.capson_spanish_default_querty15,  //spanish
            R.xml.capson_slovak_default_querty28,  //slovak
            R.xml.capson_swedish_default_querty30,  //swedish
            R.xml.capson_tagalog_default_querty31,  //tagalog
            R.xml.capson_thai_default_querty35,  //thai
            R.xml.capson_turkish_default_querty37,  //turkish
            R.xml.capson_turkishfkey_default_querty42,  //turkish
            R.xml.capson_ukrai_default_querty32,  //ukrai
            R.xml.capson_urdu_default_querty6,  //urdu
            R.xml.capson_viet_default_querty40, //viet
            R.xml.capson_chai1_default_querty36, //chai1
            R.xml.capson_chai2_default_querty38, //chai2
            R.xml.capson_chai3_default_querty44, //chai3
    };

    // Caps-lock variants of style 4, read by reloadKeyboard.
    int[] capsonLayoutsUpper = {
            R.xml.capson_eng_default_querty0,     //english
            R.xml.capson_eng_default_querty1,
            R.xml.capson_eng_default_querty2,
            R.xml.capson_arabic_default_querty7,  //arabic
            R.xml.capson_bulgarian_default_querty4,  //bulgarian
            R.xml.capson_catalan_default_querty12, //catalan
            R.xml.capson_croatian_default_querty17, //cro
            R.xml.capson_czech_default_querty41, //czk
            R.xml.capson_danish_default_querty13,//danish
            R.xml.capson_dutch_default_querty23,//dutch
            R.xml.capson_dutch1_default_querty43,//dutch
            R.xml.capson_french_default_querty16, //french
            R.xml.capson_finnish_default_querty29, //fin
            R.xml.capson_georgian_default_querty10, //geo
            R.xml.capson_german_default_querty14, //german
            R.xml.capson_greek_default_querty3, //greek
            R.xml.capson_hebrew_default_querty9, //hebrew
            R.xml.capson_hindi_default_querty8,  //hindi
            R.xml.capson_hun_default_querty21,  //hun
            R.xml.capson_indonesian_default_querty18,  //indo
            R.xml.capson_italian_default_querty19,  //italian
            R.xml.capson_japanese_default_querty39,  //japanese
            R.xml.capson_korean_default_querty11,  //korean
            R.xml.capson_korean1_default_querty45, //korean1
            R.xml.capson_lithu_default_querty20, //lith
            R.xml.capson_malay_default_querty22, //malay
            R.xml.capson_norwe_default_querty24, //norwe
            R.xml.capson_persian_default_querty34, //persian
            R.xml.capson_polish_default_querty25,  //polish
            R.xml.capson_portug_default_querty26,  //portu
            R.xml.capson_roman_default_querty27,  // romani
            R.xml.capson_russian_default_querty5,  //russian
            R.xml.capson_serbian_default_querty33,  //serbian
            R.xml.capson_spanish_default_querty15,  //spanish
            R.xml.capson_slovak_default_querty28,  //slovak
            R.xml.capson_swedish_default_querty30,  //swedish
            R.xml.capson_tagalog_default_querty31,  //tagalog
            R.xml.capson_thai_default_querty35,  //thai
            R.xml.capson_turkish_default_querty37,  //turkish
            R.xml.capson_turkishfkey_default_querty42,  //turkish
            R.xml.capson_ukrai_default_querty32,  //ukrai
            R.xml.capson_urdu_default_querty6,  //urdu
            R.xml.capson_viet_default_querty40, //viet
            R.xml.capson_chai1_default_querty36, //chai1
            R.xml.capson_chai2_default_querty38, //chai2
            R.xml.capson_chai3_default_querty44, //chai3
    };
    // True while a symbol or number keyboard from onKey is shown, and false after the letters
    // return or refreshInputState runs. The delete path auto-capitalizes an emptied field only
    // while it is false.
    boolean initialized = false;

    // Caps-lock variants of style 2, read by reloadKeyboard.
    int[] capsonLayouts = {
            R.xml.capson_eng_default_querty0,     //english
            R.xml.capson_eng_default_querty1,
            R.xml.capson_eng_default_querty2,
            R.xml.capson_arabic_default_querty7,  //arabic
            R.xml.capson_bulgarian_default_querty4,  //bulgarian
            R.xml.capson_catalan_default_querty12, //catalan
            R.xml.capson_croatian_default_querty17, //cro
            R.xml.capson_czech_default_querty41, //czk
            R.xml.capson_danish_default_querty13,//danish
            R.xml.capson_dutch_default_querty23,//dutch
            R.xml.capson_dutch1_default_querty43,//dutch
            R.xml.capson_french_default_querty16, //french
            R.xml.capson_finnish_default_querty29, //fin
            R.xml.capson_georgian_default_querty10, //geo
            R.xml.capson_german_default_querty14, //german
            R.xml.capson_greek_default_querty3, //greek
            R.xml.capson_hebrew_default_querty9, //hebrew
            R.xml.capson_hindi_default_querty8,  //hindi
            R.xml.capson_hun_default_querty21,  //hun
            R.xml.capson_indonesian_default_querty18,  //indo
            R.xml.capson_italian_default_querty19,  //italian
            R.xml.capson_japanese_default_querty39,  //japanese
            R.xml.capson_korean_default_querty11,  //korean
            R.xml.capson_korean1_default_querty45, //korean1
            R.xml.capson_lithu_default_querty20, //lith
            R.xml.capson_malay_default_querty22, //malay
            R.xml.capson_norwe_default_querty24, //norwe
            R.xml.capson_persian_default_querty34, //persian
            R.xml.capson_polish_default_querty25,  //polish
            R.xml.capson_portug_default_querty26,  //portu
            R.xml.capson_roman_default_querty27,  // romani
            R.xml.capson_russian_default_querty5,  //russian
            R.xml.capson_serbian_default_querty33,  //serbian
            R.xml.capson_spanish_default_querty15,  //spanish
            R.xml.capson_slovak_default_querty28,  //slovak
            R.xml.capson_swedish_default_querty30,  //swedish
            R.xml.capson_tagalog_default_querty31,  //tagalog
            R.xml.capson_thai_default_querty35,  //thai
            R.xml.capson_turkish_default_querty37,  //turkish
            R.xml.capson_turkishfkey_default_querty42,  //turkish
            R.xml.capson_ukrai_default_querty32,  //ukrai
            R.xml.capson_urdu_default_querty6,  //urdu
            R.xml.capson_viet_default_querty40, //viet
            R.xml.capson_chai1_default_querty36, //chai1
            R.xml.capson_chai2_default_querty38, //chai2
            R.xml.capson_chai3_default_querty44, //chai3
    };

    // Records whether the automatic capital has already been handled. The default branch of onKey
    // schedules the shift-off press only while it is false and then sets it, so one capital letter
    // triggers one reset.
    boolean capitalPending = false;



  // Lower-case three-key layouts (style 1), one per language index. onKey reads the same array
  // through the alias secondLayouts.
  int keyboard3KeyLayouts[] = { R.xml.eng_default_querty3key0, R.xml.eng_default_querty3key1, R.xml.eng_default_querty3key2, R.xml.arabic_default_querty3key7, R.xml.bulgarian_default_querty3key4, R.xml.catalan_default_querty3key12, R.xml.croatian_default_querty3key17, R.xml.czech_default_querty3key41, R.xml.danish_default_querty3key13, R.xml.dutch_default_querty3key23, R.xml.dutch1_default_querty3key43, R.xml.french_default_querty3key16, R.xml.finnish_default_querty3key29, R.xml.german_default_querty3key14, R.xml.german_default_querty3key14, R.xml.greek_default_querty3key3, R.xml.hebrew_default_querty3key9, R.xml.hindi_default_querty3key8, R.xml.hun_default_querty3key21, R.xml.indonesian_default_querty3key18, R.xml.italian_default_querty3key19, R.xml.japanese_default_querty3key39, R.xml.korean_default_querty3key11, R.xml.korean1_default_querty3key45, R.xml.lithu_default_querty3key20, R.xml.malay_default_querty3key22, R.xml.norwe_default_querty3key24, R.xml.persian_default_querty3key34, R.xml.polish_default_querty3key25, R.xml.portug_default_querty3key26, R.xml.roman_default_querty3key27, R.xml.russian_default_querty3key5, R.xml.serbian_default_querty3key33, R.xml.spanish_default_querty3key15, R.xml.slovak_default_querty3key28, R.xml.swedish_default_querty3key30, R.xml.tagalog_default_querty3key31, R.xml.thai_default_querty3key35, R.xml.turkish_default_querty3key37, R.xml.turkishfkey_default_querty3key42, R.xml.ukrai_default_querty3key32, R.xml.urdu_default_querty3key6, R.xml.viet_default_querty3key40, R.xml.chai1_default_querty3key36, R.xml.chai2_default_querty3key38, R.xml.chai3_default_querty3key44};
  // Lower-case layouts of style 0, read by applyKeyboardLayout and loadKeyboardLayout, and by
  // onKey through defaultLayouts.
  int keyboardLayouts[] = { R.xml.eng_default_querty0, R.xml.eng_default_querty1, R.xml.eng_default_querty2, R.xml.arabic_default_querty7, R.xml.bulgarian_default_querty4, R.xml.catalan_default_querty12, R.xml.croatian_default_querty17, R.xml.czech_default_querty41, R.xml.danish_default_querty13, R.xml.dutch_default_querty23, R.xml.dutch1_default_querty43,R.xml.french_default_querty16, R.xml.finnish_default_querty29, R.xml.georgian_default_querty10, R.xml.german_default_querty14, R.xml.greek_default_querty3, R.xml.hebrew_default_querty9, R.xml.hindi_default_querty8, R.xml.hun_default_querty21, R.xml.indonesian_default_querty18, R.xml.italian_default_querty19, R.xml.japanese_default_querty39, R.xml.korean_default_querty11, R.xml.korean1_default_querty45, R.xml.lithu_default_querty20, R.xml.malay_default_querty22, R.xml.norwe_default_querty24, R.xml.persian_default_querty34, R.xml.polish_default_querty25, R.xml.portug_default_querty26, R.xml.roman_default_querty27, R.xml.russian_default_querty5, R.xml.serbian_default_querty33, R.xml.spanish_default_querty15, R.xml.slovak_default_querty28, R.xml.swedish_default_querty30, R.xml.tagalog_default_querty31, R.xml.thai_default_querty35, R.xml.turkish_default_querty37, R.xml.turkishfkey_default_querty42, R.xml.ukrai_default_querty32, R.xml.urdu_default_querty6, R.xml.viet_default_querty40, R.xml.chai1_default_querty36, R.xml.chai2_default_querty38, R.xml.chai3_default_querty44};
  // Drawables chosen by theme number in onCreateInputView (keyIcons gives deleteIcon). The array
  // has 21 entries, so a saved theme_no above 20 throws when the icons are loaded.
  private int keyIcons[] = { R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key};

  // Gives doneIcon, by theme number. Like keyIcons it has 21 entries.
  private int keyIconsAlt[] = { R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key};

  public ArrayList<String>errorMessages=null;

  ArrayList<String> wordList = new ArrayList<String>();

  int num=0;

  // Lower-case layouts of style 2. loadKeyboardLayout and onKey reach the same array as
  // qwertyLayouts and layout3Layouts.
  int keyboardLayoutsAlt[] = { R.xml.eng_default_querty0, R.xml.eng_default_querty1, R.xml.eng_default_querty2, R.xml.arabic_default_querty7, R.xml.bulgarian_default_querty4, R.xml.catalan_default_querty12, R.xml.croatian_default_querty17, R.xml.czech_default_querty41, R.xml.danish_default_querty13, R.xml.dutch_default_querty23, R.xml.dutch1_default_querty43,R.xml.french_default_querty16, R.xml.finnish_default_querty29, R.xml.georgian_default_querty10, R.xml.german_default_querty14, R.xml.greek_default_querty3, R.xml.hebrew_default_querty9, R.xml.hindi_default_querty8, R.xml.hun_default_querty21, R.xml.indonesian_default_querty18, R.xml.italian_default_querty19, R.xml.japanese_default_querty39, R.xml.korean_default_querty11, R.xml.korean1_default_querty45, R.xml.lithu_default_querty20, R.xml.malay_default_querty22, R.xml.norwe_default_querty24, R.xml.persian_default_querty34, R.xml.polish_default_querty25, R.xml.portug_default_querty26, R.xml.roman_default_querty27, R.xml.russian_default_querty5, R.xml.serbian_default_querty33, R.xml.spanish_default_querty15, R.xml.slovak_default_querty28, R.xml.swedish_default_querty30, R.xml.tagalog_default_querty31, R.xml.thai_default_querty35, R.xml.turkish_default_querty37, R.xml.turkishfkey_default_querty42, R.xml.ukrai_default_querty32, R.xml.urdu_default_querty6, R.xml.viet_default_querty40, R.xml.chai1_default_querty36, R.xml.chai2_default_querty38, R.xml.chai3_default_querty44};
  // Lower-case layouts of style 3, also reached as qwertyLayoutsB and rightLayouts.
  int keyboardCopy[] = { R.xml.eng_default_querty0, R.xml.eng_default_querty1, R.xml.eng_default_querty2, R.xml.arabic_default_querty7, R.xml.bulgarian_default_querty4, R.xml.catalan_default_querty12, R.xml.croatian_default_querty17, R.xml.czech_default_querty41, R.xml.danish_default_querty13, R.xml.dutch_default_querty23, R.xml.dutch1_default_querty43,R.xml.french_default_querty16, R.xml.finnish_default_querty29, R.xml.georgian_default_querty10, R.xml.german_default_querty14, R.xml.greek_default_querty3, R.xml.hebrew_default_querty9, R.xml.hindi_default_querty8, R.xml.hun_default_querty21, R.xml.indonesian_default_querty18, R.xml.italian_default_querty19, R.xml.japanese_default_querty39, R.xml.korean_default_querty11, R.xml.korean1_default_querty45, R.xml.lithu_default_querty20, R.xml.malay_default_querty22, R.xml.norwe_default_querty24, R.xml.persian_default_querty34, R.xml.polish_default_querty25, R.xml.portug_default_querty26, R.xml.roman_default_querty27, R.xml.russian_default_querty5, R.xml.serbian_default_querty33, R.xml.spanish_default_querty15, R.xml.slovak_default_querty28, R.xml.swedish_default_querty30, R.xml.tagalog_default_querty31, R.xml.thai_default_querty35, R.xml.turkish_default_querty37, R.xml.turkishfkey_default_querty42, R.xml.ukrai_default_querty32, R.xml.urdu_default_querty6, R.xml.viet_default_querty40, R.xml.chai1_default_querty36, R.xml.chai2_default_querty38, R.xml.chai3_default_querty44};

    static final boolean KEYBOARDENABLED = true;
    // Set to false whenever a lower-case or single-shift keyboard is built, and to true only in
    // reloadKeyboard, which builds the caps-lock keys.
    public static boolean keyboardReady = false;
    // Static reference that the constructor sets to the newest instance. commitSuggestion and the
    // suggestion click reach the editor through it.
    public static InputMethodService inputService = null;
    static String newString = "";
    // Static alias of candidateContainer, set in bindKeyView. The suggestion click checks its
    // visibility before refiltering templates.
    static FrameLayout keyboardLayout;
    public static boolean showkeyboard = false;
    // Pixel height passed to every KeyboardLayout. updateKeyboardHeight computes it, and it must
    // run before loadKeyboardLayout in onCreateInputView or the first keys are built with height
    // 0.
    int keyboardHeight = 0;
    // Lower-case layouts of style 4, also reached as qwertyLayoutsC and leftLayouts.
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
    // Lower-case tables of styles 2..4 (loadKeyboardLayout) and 0..4 (onKey -2830): the same lists
    // that applyKeyboardLayout reads for each style.
    int[] qwertyLayouts = keyboardLayoutsAlt, qwertyLayoutsB = keyboardCopy, qwertyLayoutsC = qwertyXmlIds;
    // Aliases used only by the -2830 and -2831 case of onKey: style 0 reads defaultLayouts, 1
    // secondLayouts, 2 layout3Layouts, 3 rightLayouts and 4 leftLayouts. They share their arrays
    // with the fields they name, so a change made through one name shows through all of them.
    int[] defaultLayouts = keyboardLayouts, secondLayouts = keyboard3KeyLayouts, layout3Layouts = keyboardLayoutsAlt,
            rightLayouts = keyboardCopy, leftLayouts = qwertyXmlIds;

    // Dead-key buffer for hardware input. handleCharKey combines its last char with the next key,
    // and a hardware delete goes to onKey only while the buffer is not empty.
    private StringBuilder composingBuffer = new StringBuilder();
    // -1 makes performKeyFeedback use the keyboard view's own haptic tap; a value of zero or more
    // hands the vibration to actionHandler instead.
    private long lastKeyTime = -1;
    // True while caps lock is on, set by the -978903 key or by SHIFT with auto-capitals off. Every
    // auto-capital path checks it first and leaves the keys alone while it holds.
    boolean capsLocked = false;
    boolean recognizerStopped = false;
    // Tab backgrounds indexed by each tab button's numeric tag. highlightButton uses this array
    // for the selected tab and unpressedThemeIcons for the others, so the tags must be 0 to 4.
    private int[] pressedThemeIcons = {
            R.drawable.emoji_presedtheme4,
            R.drawable.flower_presed4,
            R.drawable.bell_presed4,
            R.drawable.car_presed4,
            R.drawable.sign_presed4};
    // Theme number read from the "theme_no" preference in onCreateInputView and passed to every
    // suggestion adapter.
    int themeIndex = 0;
    private int[] unpressedThemeIcons = {
            R.drawable.emoji_unpresedtheme4,
            R.drawable.flower_unpresed4,
            R.drawable.bell_unpresed4,
            R.drawable.car_unpresed4,
            R.drawable.sign_unpresed4};
    // Keeps the word the user had typed when they picked a suggestion.
    String prefWord = "";
    // Set by the first delete of a run, when pendingText takes a snapshot of the text before the
    // cursor. Any typed character clears it, so the next delete takes a fresh snapshot.
    boolean pendingCommit = false;
    // Gives defaultKeyIcon by theme number. keyBackgroundsAlt below gives shiftIcon and
    // keyBackgroundsShift gives spaceIcon.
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
    // Used only with auto-capitals off: each SHIFT press alternates it between the caps-lock keys
    // and the lower-case keys.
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
    // Created anew each time the voice panel is built, after the previous one is destroyed. The
    // mic toggle starts and stops it with launchIntent.
    public SpeechRecognizer speechRecognizer = null;
    // Set by updateKeyboardHeight. onKeyDown turns unhandled hardware keys into characters, and
    // onKeyUp updates the meta state, only while it is true.
    public boolean heightDirty = true;
    // The word being typed, taken by onCharacterCommitted from the text before the cursor.
    // SuggestionTask looks it up, and suggestionClickListener replaces it in the editor or saves
    // it as a user word.
    String currentWord = "";
    boolean flagE = false, flagR = false;
    // List shown in the suggestion strip. SuggestionTask rebuilds it, and it stays null until the
    // first lookup assigns it.
    ArrayList<String> candidates = null;
    // Spell-checker words, lower-cased, from onGetSuggestions. SuggestionTask merges them into
    // candidates only when the list holds two or more.
    ArrayList<String> suggestions = new ArrayList<>();
    boolean firstSuggestionCommitted = false;
    // The suggestion strip row (hintword). It is shown while a word is typed and swapped back for
    // defaultPanel when the word ends.
    LinearLayout addWordLayout;
    // Snapshot of the text before the cursor, taken just before a suggestion is committed.
    String previousText;

    // Handles a tap on a suggestion: either adds the typed word to the user's words
    // or replaces/appends the chosen suggestion in the editor.
    AdapterView.OnItemClickListener suggestionClickListener = new AdapterView.OnItemClickListener() {
        @Override
        @SuppressLint("WrongConstant")
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // A pick ends any run of deletes, so the flag that onShake reads no longer holds.
            SimpleIME.this.backspacePressed = false;
            String selected = (String) parent.getItemAtPosition(position);
            // Nothing happens unless a word is being typed. onCharacterCommitted resets
            // currentWord to empty on a comma, full stop or newline.
            if (!SimpleIME.this.currentWord.equals("")) {
                SimpleIME.this.prefWord = SimpleIME.this.currentWord;
                // SuggestionTask shows the typed word in quotes and offers "Touch to add" as a
                // prompt. Both fall to the else branch, which saves currentWord as a user word;
                // any other entry is a real suggestion.
                if (!selected.equals("Touch to add")
                        && (!selected.startsWith("\"") || !selected.endsWith("\""))) {
                    // When the strip holds the add prompt, its only other entry is the plain typed
                    // word, so tapping that word also saves it rather than committing anything.
                    if (SimpleIME.this.candidates.contains("Touch to add")) {
                        // User words are stored lower-cased and only once.
                        if (!AppSettings.userWords.contains(SimpleIME.this.currentWord.toLowerCase())) {
                            AppSettings.userWords.add(SimpleIME.this.currentWord.toLowerCase());
                        }
                        View toastView = SimpleIME.this.getLayoutInflater()
                                .inflate(R.layout.custom_toast,
                                        (ViewGroup) SimpleIME.this.inputView.findViewById(R.id.custom_toast_layout));
                        ((CustomTextView) toastView.findViewById(R.id.txt_toast))
                                .setText("Word Added Successfully");
                        Toast toast = new Toast(SimpleIME.this.getApplicationContext());
                        // The toast sits 150 px above the bottom edge.
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.BOTTOM, 0, 150);
                        toast.setView(toastView);
                        toast.show();
                        SimpleIME.this.currentWord = "";
                        // The add-word strip hides and the default panel returns.
                        SimpleIME.this.addWordLayout.setVisibility(View.GONE);
                        SimpleIME.this.defaultPanel.setVisibility(View.VISIBLE);
                    } else {
                        // The first commit replaces the last word already in the editor; later
                        // commits only append until a typed key (onCharacterCommitted) clears the flag
                        // again.
                        if (!SimpleIME.this.firstSuggestionCommitted) {
                            // The whole text before the cursor is read, so the last word can be
                            // found; previousText keeps a copy of it.
                            CharSequence textBeforeCursor = SimpleIME.this.getCurrentInputConnection()
                                    .getTextBeforeCursor(Integer.MAX_VALUE, 0);
                            SimpleIME.this.previousText = "" + textBeforeCursor;
                            String trimmed = ("" + textBeforeCursor).trim();
                            String toCommit;
                            // With a space, only the last word is removed: for "hello wor",
                            // trimmed.substring(lastIndexOf(" ")) is " wor", so the 4 characters
                            // before the cursor are deleted, and " " + selected restores the
                            // separating space.
                            if (trimmed.contains(" ")) {
                                SimpleIME.this.getCurrentInputConnection()
                                        .deleteSurroundingText(trimmed.substring(trimmed.lastIndexOf(" "), trimmed.length()).length(), 0);
                                toCommit = " " + selected;
                            } else {
                                // Without a space the whole trimmed text is the word. It is
                                // deleted and the choice committed with its first letter
                                // upper-cased and a trailing space, so "helo" replaced by "hello"
                                // becomes "Hello ".
                                SimpleIME.this.getCurrentInputConnection().deleteSurroundingText(trimmed.length(), 0);
                                toCommit = selected.substring(0, 1).toUpperCase()
                                        + selected.substring(1, selected.length()) + " ";
                            }
                            // A cursor position of 1 leaves the cursor just after the inserted
                            // text.
                            SimpleIME.this.getCurrentInputConnection().commitText(toCommit, 1);
                            SimpleIME.this.firstSuggestionCommitted = true;
                        } else {
                            // Later picks only append. A space goes in front only when the trimmed
                            // text before the cursor already contains one.
                            CharSequence textBeforeCursor = SimpleIME.this.getCurrentInputConnection()
                                    .getTextBeforeCursor(Integer.MAX_VALUE, 0);
                            SimpleIME.this.previousText = "" + textBeforeCursor;
                            String toCommit = ("" + textBeforeCursor).trim().contains(" ") ? " " + selected
                                    : selected;
                            SimpleIME.this.getCurrentInputConnection().commitText(toCommit, 1);
                        }
                        SimpleIME.this.currentWord = "";
                        // If the chosen word is a key of WordPairTable, currentWord becomes the
                        // paired value of its last occurrence; otherwise it becomes the chosen
                        // word itself.
                        if (WordPairTable.keyWords.contains(selected.trim())) {
                            int index = WordPairTable.keyWords.lastIndexOf(selected.trim());
                            SimpleIME.this.currentWord = WordPairTable.valueWords.get(index).trim();
                        } else {
                            SimpleIME.this.currentWord = selected.trim();
                        }
                        // Suggestions are refreshed only while the keyboard layout is visible and
                        // earlier text has been recorded in composingText.
                        if (SimpleIME.this.suggestionAdapter != null && SimpleIME.keyboardLayout.getVisibility() == View.VISIBLE
                                && SimpleIME.composingText.length() > 0) {
                            SimpleIME.this.candidateList2.setVisibility(View.VISIBLE);
                            SimpleIME.this.emptyPanel.setVisibility(View.GONE);
                            // composingText is swapped for the editor's full extracted text only when
                            // it no longer contains that text, so it keeps following the field as
                            // it grows.
                            if (!SimpleIME.composingText.contains((String) SimpleIME.inputService.getCurrentInputConnection()
                                    .getExtractedText(new ExtractedTextRequest(), 0).text)) {
                                SimpleIME.composingText = (String) SimpleIME.inputService.getCurrentInputConnection()
                                        .getExtractedText(new ExtractedTextRequest(), 0).text;
                            }
                            SimpleIME.this.suggestionAdapter.getFilter().filter(SimpleIME.this.getTypedWord());
                        }
                    }
                } else {
                    // Saving path. The typed word is added to the strip's list, where a failure is
                    // only printed, and then to AppSettings.userWords; each step is skipped when
                    // the word is already a user word.
                    if (!AppSettings.userWords.contains(SimpleIME.this.currentWord.toLowerCase())) {
                        try {
                            SimpleIME.this.candidates.add(SimpleIME.this.currentWord.toLowerCase());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (!AppSettings.userWords.contains(SimpleIME.this.currentWord.toLowerCase())) {
                        AppSettings.userWords.add(SimpleIME.this.currentWord.toLowerCase());
                    }
                    View toastView = SimpleIME.this.getLayoutInflater()
                            .inflate(R.layout.custom_toast,
                                    (ViewGroup) SimpleIME.this.inputView.findViewById(R.id.custom_toast_layout));
                    ((CustomTextView) toastView.findViewById(R.id.txt_toast))
                            .setText("Word Added Successfully");
                    Toast toast = new Toast(SimpleIME.this.getApplicationContext());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.BOTTOM, 0, 150);
                    toast.setView(toastView);
                    toast.show();
                    SimpleIME.this.currentWord = "";
                    SimpleIME.this.addWordLayout.setVisibility(View.GONE);
                    SimpleIME.this.defaultPanel.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    // Stores this instance in the static inputService, so code without a reference can reach its
    // input connection.
    public SimpleIME() {
        super();
        inputService = this;
    }

    // Rebuilds the lower-case keyboard for the current style and language, gives the special keys
    // their theme icons and redraws. toggleLanguageList, the SHIFT case and the layout switches
    // call it.
    private void applyKeyboardLayout() {
        // false marks the keys as not caps-locked. Only reloadKeyboard sets it to true.
        keyboardReady = false;
        // selectedLayout chooses the table of layout resources and languageIndex chooses the entry
        // in it, so every table must have an entry for each language index. Any style outside 0 to
        // 4 leaves currentKeyboard as it was and keeps the previous keyboard.
        if (AppSettings.selectedLayout == 0) {
            currentKeyboard = new KeyboardLayout(SimpleIME.this, keyboardLayouts[AppSettings.languageIndex], keyboardHeight, 1);
            keyboardView.setKeyboard(currentKeyboard);
        } else if (AppSettings.selectedLayout == 1) {
            currentKeyboard = new KeyboardLayout(SimpleIME.this, keyboard3KeyLayouts[AppSettings.languageIndex], keyboardHeight, 1);
            keyboardView.setKeyboard(currentKeyboard);
        } else if (AppSettings.selectedLayout == 2) {
            currentKeyboard = new KeyboardLayout(SimpleIME.this, keyboardLayoutsAlt[AppSettings.languageIndex], keyboardHeight, 1);
            keyboardView.setKeyboard(currentKeyboard);
        } else if (AppSettings.selectedLayout == 3) {
            currentKeyboard = new KeyboardLayout(SimpleIME.this, keyboardCopy[AppSettings.languageIndex], keyboardHeight, 1);
            keyboardView.setKeyboard(currentKeyboard);
        } else if (AppSettings.selectedLayout == 4) {
            currentKeyboard = new KeyboardLayout(SimpleIME.this, qwertyXmlIds[AppSettings.languageIndex], keyboardHeight, 1);
            keyboardView.setKeyboard(currentKeyboard);

        }


        // Icons are set on the Key objects after setKeyboard. The view draws from those same Key
        // objects, so invalidateAllKeys below is enough to show them.
        List<Keyboard.Key> keyList = currentKeyboard.getKeys();
        for (Keyboard.Key k : keyList) {
            int code = k.codes[0];
            // -978903 and -2264 are custom key codes that reuse the shift and delete icons.
            // 32 is the space character.
            if (code == -978903) {
                k.icon = shiftIcon;
            } else if (code == -2264) {
                k.icon = deleteIcon;
            } else if (code == Keyboard.KEYCODE_SHIFT) {
                keyboardReady = false;
                k.icon = shiftIcon;
            } else if (code == 32) {
                k.icon = spaceIcon;
            } else switch (code) {
                case Keyboard.KEYCODE_DELETE:
                    k.icon = deleteIcon;
                    break;
                case Keyboard.KEYCODE_DONE:
                    k.icon = doneIcon;
                    break;
            }
        }

        // updateKeyIcons runs after the loop and gives both shift codes (KEYCODE_SHIFT and
        // -978903) defaultKeyIcon, so the shiftIcon set above does not last.
        updateKeyIcons();
        keyboardView.invalidateAllKeys();
    }




	// Static holder of the template list (fl_template). Its visibility is the open state that
	// toggleTemplateView reads, and it decides whether typed characters feed the template filter.
	static FrameLayout candidateContainer = null;

	// True while the next letter will be committed upper-cased. The default branch of onKey
	// upper-cases letters while it holds, and the SHIFT case toggles it when auto-capitals are on.
	private boolean autoCapital = false;




	// The keyboard built last. Every layout method replaces it and the icon loops read its keys,
	// so it must be non-null before any of them runs. onCreateInputView first sets it through
	// loadKeyboardLayout.
	public KeyboardLayout currentKeyboard = null;




	// Recognizer intent built in showVoicePanel and reused each time the mic is switched on.
	public Intent launchIntent = null;

	// The mic toggle of the voice panel. It is reassigned each time showVoicePanel inflates the
	// panel, and the recognizer callbacks write to it, so the panel must exist before any callback
	// arrives.
	public ToggleButton micButton = null;

	// Empty-state view of the template panel (templateLayout). showSuggestions shows it, and
	// typing with the list open hides it again.
	public RelativeLayout emptyPanel = null;
	public RelativeLayout contentsLayout1 = null;
	// Container (customMenulay) above the keys that hosts the menu, number and voice panels. Each
	// panel sizes it to keyboardView.getHeight(), so it needs a keyboard view that has already
	// been laid out.
	public RelativeLayout animatedContainer = null;
	public TextView micStatusText = null;
	public ProgressBar loadingBar = null;

	// Rebuilds the keyboard from the caps variant of the active layout style and language, then
	// reassigns key icons. languageIndex must be a valid index into the chosen array. A
	// selectedLayout outside 0 to 4 leaves currentKeyboard unchanged, and it must already be non-null
	// before the key loop.
	private void refreshKeyboard() {
		keyboardReady = false;
		if (AppSettings.selectedLayout == 0) {
			currentKeyboard = new KeyboardLayout(this, capsLayouts[AppSettings.languageIndex], keyboardHeight, 1);
			keyboardView.setKeyboard(currentKeyboard);
		} else if (AppSettings.selectedLayout == 1) {
			currentKeyboard = new KeyboardLayout(this, capsKeyboardXmls[AppSettings.languageIndex], keyboardHeight, 1);
			keyboardView.setKeyboard(currentKeyboard);
		} else if (AppSettings.selectedLayout == 2) {
			currentKeyboard = new KeyboardLayout(this, capsQwertyLayouts[AppSettings.languageIndex], keyboardHeight, 1);
			keyboardView.setKeyboard(currentKeyboard);
		}else if (AppSettings.selectedLayout == 3) {

			currentKeyboard = new KeyboardLayout(this, capsQwertyLayoutsB[AppSettings.languageIndex], keyboardHeight, 1);
			keyboardView.setKeyboard(currentKeyboard);
		}else if (AppSettings.selectedLayout == 4) {

			currentKeyboard = new KeyboardLayout(this, capsQwertyLayoutsC[AppSettings.languageIndex], keyboardHeight, 1);
			keyboardView.setKeyboard(currentKeyboard);
		}
		// This loop only sets icons. Unlike applyKeyboardLayout it does not call updateKeyIcons
		// afterwards, so the shift keys keep shiftIcon here.
		for (Keyboard.Key key : currentKeyboard.getKeys()) {
			int code = key.codes[0];
			if (code == -978903) {
				key.icon = shiftIcon;
			} else if (code == -2264) {
				key.icon = deleteIcon;
			} else if (code == Keyboard.KEYCODE_SHIFT) {
				keyboardReady = false;
				key.icon = shiftIcon;
			} else if (code == 32) {
				key.icon = spaceIcon;
			} else {
				switch (code) {
					case Keyboard.KEYCODE_DELETE:
						key.icon = deleteIcon;
						break;
					case Keyboard.KEYCODE_DONE:
						key.icon = doneIcon;
						break;
				}
			}
		}
		keyboardView.invalidateAllKeys();
	}

	// Builds currentKeyboard for the current style and language without touching the view. Callers
	// must hand it to keyboardView.setKeyboard, and no icons are set here. A style outside 0 to 4
	// keeps the previous keyboard, which before the first build is null.
	public void loadKeyboardLayout() {
		if (AppSettings.selectedLayout == 0) {
			currentKeyboard = new KeyboardLayout(this, keyboardLayouts[AppSettings.languageIndex], keyboardHeight, 1);
		} else if (AppSettings.selectedLayout == 1) {
			currentKeyboard = new KeyboardLayout(this, keyboard3KeyLayouts[AppSettings.languageIndex], keyboardHeight, 1);
		} else if (AppSettings.selectedLayout == 2) {
			currentKeyboard = new KeyboardLayout(this, qwertyLayouts[AppSettings.languageIndex], keyboardHeight, 1);
		} else if (AppSettings.selectedLayout == 3) {
			currentKeyboard = new KeyboardLayout(this, qwertyLayoutsB[AppSettings.languageIndex], keyboardHeight, 1);
		} else if (AppSettings.selectedLayout == 4) {
			currentKeyboard = new KeyboardLayout(this, qwertyLayoutsC[AppSettings.languageIndex], keyboardHeight, 1);
		}
	}

	// Writes autoCapital on the given instance.
	static void setAutoCapital(SimpleIME ime, boolean value) {
		ime.autoCapital = value;
	}

	// Marks the menu panel as closed once the emoji tab button has replaced it.
	static void setPanelState(SimpleIME ime, boolean value) {
		ime.panelShown = value;
	}

	// Called by the mic toggle with true when listening stops and false when it starts.
	static void setRecognizerStopped(SimpleIME ime, boolean value) {
		ime.recognizerStopped = value;
	}


	// Replaces animatedContainer's content with a three-column grid of layout choices. The number
	// of items depends on the language, and the strings are the labels handed to
	// CustomGridAdapter.
	public void showNumberPopup() {
		animatedContainer.removeAllViews();
		LinearLayout layout = new LinearLayout(getApplicationContext());
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		// Margins in pixels: 10 on the left and right, 15 at the bottom.
		params.setMargins(10, 0, 10, 15);
		layout.setGravity(Gravity.CENTER);
		layout.setBackgroundResource(R.drawable.popup_bg);
		layout.setLayoutParams(params);
		GridView grid = new GridView(getApplicationContext());
		grid.setNumColumns(3);
		grid.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		grid.setVerticalSpacing(15);
		ArrayList<String> items = new ArrayList<String>();
		// Index 0 gets five items and the listed indexes get one; every other language gets two.
		// The listed indexes are the same ones for which updateLayoutButton hides the second
		// layout button.
		if (AppSettings.languageIndex == 0) {
			try {
				items.add("1");
				items.add("2");
				items.add("3");
				items.add("4");
				items.add("5");
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (AppSettings.languageIndex == 3 || AppSettings.languageIndex == 13 || AppSettings.languageIndex == 17 || AppSettings.languageIndex == 21
				|| AppSettings.languageIndex == 22 || AppSettings.languageIndex == 23 || AppSettings.languageIndex == 27
				|| AppSettings.languageIndex == 32 || AppSettings.languageIndex == 37 || AppSettings.languageIndex == 41
				|| AppSettings.languageIndex == 42 || AppSettings.languageIndex == 43 || AppSettings.languageIndex == 44
				|| AppSettings.languageIndex == 45) {
			try {
				items.add("1");
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			try {
				items.add("1");
				items.add("2");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// The grid takes a new adapter each time, so the items always match the current language.
		grid.setAdapter(new CustomGridAdapter(getApplicationContext(), items));
		layout.addView(grid);
		layout.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.fadein));
		// The panel takes the keyboard view's current height, so the input area keeps its size
		// while the keys are hidden. getHeight is 0 before the first layout pass.
		animatedContainer.setLayoutParams(new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, keyboardView.getHeight()));
		animatedContainer.setBackgroundDrawable(null);
		animatedContainer.setVisibility(View.VISIBLE);
		animatedContainer.addView(layout);
	}


	// Builds the voice panel into animatedContainer and sets up a fresh SpeechRecognizer that
	// reports back to this service's RecognitionListener methods. The mic ToggleButton drives the
	// recognizer: checking it starts listening and unchecking it stops. The abc button repeats the
	// open-or-close logic of voiceToggleListener, and the delete button removes one char before
	// the cursor.
	public void showVoicePanel() {
		animatedContainer.removeAllViews();
		LinearLayout layout = new LinearLayout(getApplicationContext());
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		params.setMargins(0, 0, 0, 0);
		layout.setGravity(Gravity.CENTER);
		layout.setWeightSum(2);
		layout.setLayoutParams(params);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setBackgroundResource(R.drawable.popup_bg);
		View inflateView = getLayoutInflater().inflate(R.layout.voice_input_layout,
				null);
		ToggleButton toggleButton = (ToggleButton) inflateView.findViewById(R.id.toggleButton1);
		((RelativeLayout) inflateView.findViewById(R.id.btn_voiceabc)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// With a panel open this restores the keys; otherwise it rebuilds the voice panel.
				// The open path sets AppSettings.panelOpened, while voiceToggleListener sets
				// panelChanged.
				if (candidatesShown) {
					candidatesShown = false;
					composing = false;
					if (bottomBar.getVisibility() == View.VISIBLE) {
						bottomBar.setVisibility(View.GONE);
					}
					contentsLayout1.removeView(emojiGrid);
					contentsLayout1.removeView(inputView2);
					contentsLayout1.removeView(clipboardList);
					bottomLayout.setVisibility(View.GONE);
					candidateContainer.setVisibility(View.GONE);
					animatedContainer.setVisibility(View.GONE);
					keyboardView.setVisibility(View.VISIBLE);
					popupContainer.setVisibility(View.GONE);
					keyboardView.setAnimation(AnimationUtils.loadAnimation(SimpleIME.this.getApplicationContext(),
							R.anim.fadein));
					if (editorMode) {
						loadKeyboardLayout();
						keyboardView.setKeyboard(currentKeyboard);
					}
				} else {
					menuShown = false;
					candidatesShown = true;
					composing = true;
					AppSettings.panelOpened = true;
					keyboardView.setVisibility(View.GONE);
					if (bottomBar.getVisibility() == View.VISIBLE) {
						bottomBar.setVisibility(View.GONE);
					}
					contentsLayout1.removeView(emojiGrid);
					contentsLayout1.removeView(inputView2);
					contentsLayout1.removeView(clipboardList);
					bottomLayout.setVisibility(View.GONE);
					candidateContainer.setVisibility(View.GONE);
					animatedContainer.setVisibility(View.GONE);
					popupContainer.setVisibility(View.GONE);
					popupContainer.removeAllViews();
					showVoicePanel();
				}
			}
		});
		((RelativeLayout) inflateView.findViewById(R.id.btn_voicedelete)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Deletes one char before the cursor. Unlike deleteLastChar it makes no
				// surrogate-pair check.
				getCurrentInputConnection().deleteSurroundingText(1, 0);
			}
		});
		micButton = toggleButton;
		micButton.setBackgroundResource(R.drawable.speakpressxml);
		micButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton view, boolean isChecked) {
				// Checking the button starts listening. onEndOfSpeech and onError uncheck it,
				// which runs the else branch and stops the recognizer.
				if (isChecked) {
					micStatusText.setText("Listening ...");
					setRecognizerStopped(SimpleIME.this, false);
					loadingBar.setVisibility(View.VISIBLE);
					loadingBar.setIndeterminate(true);
					// speechRecognizer and launchIntent are created further down in this method,
					// before the user can tap the mic.
					speechRecognizer.startListening(launchIntent);
					micButton.setBackgroundResource(R.drawable.speak_presed);
				} else {
					composing = false;
					micStatusText.setText("Please Wait");
					setRecognizerStopped(SimpleIME.this, true);
					loadingBar.setIndeterminate(false);
					loadingBar.setVisibility(View.INVISIBLE);
					speechRecognizer.stopListening();
					micButton.setBackgroundResource(R.drawable.speak_unpresed);
				}
			}
		});
		// These views are looked up here because onRmsChanged, onResults and onError write to
		// them.
		micStatusText = (CustomTextView) inflateView.findViewById(R.id.speacktext);
		loadingBar = (ProgressBar) inflateView.findViewById(R.id.progressBar1);
		loadingBar.setVisibility(View.INVISIBLE);
		// Recognition results and errors come back through this service's RecognitionListener
		// methods. The recognizer of an earlier opening of the panel is released first.
		if (speechRecognizer != null) speechRecognizer.destroy();
		speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
		speechRecognizer.setRecognitionListener(this);
		launchIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
		// Asks for English, the web-search language model and at most three alternatives;
		// onResults commits only the first.
		launchIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE, "en");
		launchIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, getPackageName());
		launchIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_WEB_SEARCH);
		launchIntent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 3);
		populateErrorMessages();
		layout.addView(inflateView);
		layout.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.fadein));
		animatedContainer.setLayoutParams(new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, keyboardView.getHeight()));
		animatedContainer.setBackgroundDrawable(null);
		animatedContainer.setVisibility(View.VISIBLE);
		animatedContainer.addView(layout);
	}

	// Rebuilds the message list in a fixed order. getErrorMessage picks entries by position, so
	// this order and that switch have to change together.
	private void populateErrorMessages() {
		errorMessages = null;
		errorMessages = new ArrayList();
		errorMessages.add("Audio Recording Error");
		errorMessages.add("Couldn't Connect");
		errorMessages.add("Enable Voice Permission");
		errorMessages.add("Network Error");
		errorMessages.add("Network Timeout");
		errorMessages.add("Tap Mic & Speak");
		errorMessages.add("Service Nusy");
		errorMessages.add("Server Not Responding");
		errorMessages.add("No Speech Input");
		errorMessages.add("Please ! Try Again");
	}

	// Inflates the menu panel over the keyboard area and wires each button. menuShown is set to true
	// once the panel is shown, and every button that leaves the panel clears it.
	public void showMenuPanel() {
		// The menu layout is inflated fresh on each call, so new listeners are set on new views
		// every time.
		View rootView = getLayoutInflater().inflate(R.layout.poup, null);
		rootView.findViewById(R.id.btnTheme).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				SimpleIME.this.menuShown = false;
				Intent themeIntent = new Intent(SimpleIME.this.getApplicationContext(), ThemeStoreActivity.class);
				// Starting an activity from a service context needs a new task, or startActivity
				// throws.
				themeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				themeIntent.putExtra("flgbool", true);
				SimpleIME.this.startActivity(themeIntent);
				SimpleIME.this.animatedContainer.removeAllViews();
			}
		});
		rootView.findViewById(R.id.btnSetting).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				// active2 records that the settings were opened from the keyboard, and the
				// activity gets the "backflg" extra set to true.
				SimpleIME.this.menuShown = false;
				active2 = true;
				Intent intent = new Intent(SimpleIME.this.getApplicationContext(), SettingActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("backflg", true);
                startActivity(intent);
				SimpleIME.this.animatedContainer.removeAllViews();
			}
		});

		rootView.findViewById(R.id.btnFonts).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

			}
		});

		// toggleLanguageList also hides animatedContainer, so the menu disappears without being
		// emptied here.
		rootView.findViewById(R.id.btnLanguage).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				SimpleIME.this.menuShown = false;
				toggleLanguageList();
			}
		});
		// Shows the editor keyboard in place of the menu and sets editorMode, so the panel-closing
		// paths and the -2256 key bring the letters back later. The toolbar row is restored if the
		// suggestion strip had replaced it.
		rootView.findViewById(R.id.btnEdit).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				SimpleIME.this.menuShown = false;
				if (defaultPanel.getVisibility() == View.GONE) {
					addWordLayout.setVisibility(View.GONE);
					defaultPanel.setVisibility(View.VISIBLE);
				}
				if (bottomBar.getVisibility() == View.VISIBLE) {
					bottomBar.setVisibility(View.GONE);
				}
				contentsLayout1.removeView(emojiGrid);
				contentsLayout1.removeView(inputView2);
				contentsLayout1.removeView(clipboardList);
				bottomLayout.setVisibility(View.GONE);
				animatedContainer.setVisibility(View.GONE);
				popupContainer.setVisibility(View.GONE);
				keyboardView.setVisibility(View.VISIBLE);
				currentKeyboard = new KeyboardLayout(getApplicationContext(), R.xml.editor, keyboardHeight, 1);
				// Icons are set on the new keys before setKeyboard, so the view shows them as soon
				// as it takes the keyboard.
				updateKeyIcons();
				keyboardView.setKeyboard(currentKeyboard);
				editorMode = true;
			}
		});
		// Toggles the number grid from showNumberPopup, with the same open-or-close logic as the
		// voice button below.
		rootView.findViewById(R.id.btnLayout).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (candidatesShown) {
					candidatesShown = false;
					composing = false;
					if (bottomBar.getVisibility() == View.VISIBLE) {
						bottomBar.setVisibility(View.GONE);
					}
					contentsLayout1.removeView(emojiGrid);
					contentsLayout1.removeView(inputView2);
					contentsLayout1.removeView(clipboardList);
					bottomLayout.setVisibility(View.GONE);
					animatedContainer.setVisibility(View.GONE);
					keyboardView.setVisibility(View.VISIBLE);
					popupContainer.setVisibility(View.GONE);
					keyboardView.setAnimation(AnimationUtils.loadAnimation(SimpleIME.this.getApplicationContext(),
							R.anim.fadein));
					if (editorMode) {
						loadKeyboardLayout();
						keyboardView.setKeyboard(currentKeyboard);
					}
				} else {
					menuShown = false;
					candidatesShown = true;
					composing = true;
					AppSettings.panelOpened = true;
					keyboardView.setVisibility(View.GONE);
					if (bottomBar.getVisibility() == View.VISIBLE) {
						bottomBar.setVisibility(View.GONE);
					}
					contentsLayout1.removeView(emojiGrid);
					contentsLayout1.removeView(inputView2);
					contentsLayout1.removeView(clipboardList);
					bottomLayout.setVisibility(View.GONE);
					animatedContainer.setVisibility(View.GONE);
					popupContainer.setVisibility(View.GONE);
					popupContainer.removeAllViews();
					showNumberPopup();
				}
			}
		});
		// Toggles the voice panel from inside the menu, in the same way as voiceToggleListener.
		rootView.findViewById(R.id.btnvoice).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (candidatesShown) {
					candidatesShown = false;
					composing = false;
					if (bottomBar.getVisibility() == View.VISIBLE) {
						bottomBar.setVisibility(View.GONE);
					}
					contentsLayout1.removeView(emojiGrid);
					contentsLayout1.removeView(inputView2);
					contentsLayout1.removeView(clipboardList);
					bottomLayout.setVisibility(View.GONE);
					animatedContainer.setVisibility(View.GONE);
					keyboardView.setVisibility(View.VISIBLE);
					popupContainer.setVisibility(View.GONE);
					keyboardView.setAnimation(AnimationUtils.loadAnimation(SimpleIME.this.getApplicationContext(),
							R.anim.fadein));
					if (editorMode) {
						loadKeyboardLayout();
						keyboardView.setKeyboard(currentKeyboard);
					}
				} else {
					menuShown = false;
					candidatesShown = true;
					composing = true;
					AppSettings.panelOpened = true;
					keyboardView.setVisibility(View.GONE);
					if (bottomBar.getVisibility() == View.VISIBLE) {
						bottomBar.setVisibility(View.GONE);
					}
					contentsLayout1.removeView(emojiGrid);
					contentsLayout1.removeView(inputView2);
					contentsLayout1.removeView(clipboardList);
					bottomLayout.setVisibility(View.GONE);
					animatedContainer.setVisibility(View.GONE);
					popupContainer.setVisibility(View.GONE);
					popupContainer.removeAllViews();
					showVoicePanel();
				}
			}
		});
		// Opening the menu: the keys are hidden and the other panels cleared. Hiding the keys does
		// not change getHeight until the next layout pass, so the height read below is still the
		// keys' height.
		keyboardView.setVisibility(View.GONE);

		if (popupContainer.getVisibility() == View.VISIBLE) {
			popupContainer.setVisibility(View.GONE);
		}

		popupContainer.removeAllViews();
		if (bottomBar.getVisibility() == View.VISIBLE) {
			bottomBar.setVisibility(View.GONE);
		}
		contentsLayout1.removeView(emojiGrid);
		bottomLayout.setVisibility(View.GONE);
		animatedContainer.setVisibility(View.VISIBLE);
		animatedContainer.removeAllViews();
		animatedContainer.setGravity(Gravity.CENTER);
		animatedContainer.setLayoutParams(new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, keyboardView.getHeight()));
		animatedContainer.setAnimation(AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.fadein));
		animatedContainer.addView(rootView);
		// Set last, so the flag is raised only once the menu is in place.
		menuShown = true;
	}


    // Reset to an empty list when the input view is created and when the template button is
    // tapped.
    static ArrayList<String> recentWords = null;
    // bindKeyView fills this list with all five emoji tab buttons (people, flower, bell, car and
    // symbol), and highlightButton goes through them.
    ArrayList<ImageButton> keyButtons = new ArrayList<>();// used in emojitabs
    boolean isLongPressing;
    ListView clipboardList;
    // ~~ Emoji Related ~~ //
    boolean menuShown = false;
    // Item names for the current emoji grid, rebuilt by each show*Emojis method and handed to its
    // adapter.
    ArrayList<String> composingWords = new ArrayList<>();
    // Text before the cursor, captured at the first delete of a run. onShake restores it, while
    // onKeyUp, the close button and onDestroy discard it.
    String pendingText = "";
    // Selection mode of the editor keys. -2254 toggles it; while it is on, -2259 and -2257 extend
    // the selection instead of moving the cursor.
    boolean selectionShift = false;

    /**
     * Sets up the click listeners of the emoji keypad tabs.
     *
     * @param type passed on to {@code highlightButton} together with the tab index
     */
    private void setupEmojiTabs(int type) {
        // type is the theme number from onCreateInputView, and only highlightButton reads it.
        View view;

        // 0 button for Smileys
        inputView.findViewById(R.id.btn_emoji)
                .setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        // The smileys tab goes through onKey(-5000), which toggles the emoji
                        // panel, instead of building a grid here.
                        bottomBar.setVisibility(View.GONE);
                        candidateContainer.setVisibility(View.GONE);
                        highlightButton(0, type);
                        // The -5000 case never reads the codes array, so its contents do not
                        // matter.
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
                // The tab views carry numeric string tags, and parseInt turns them into the index
                // that highlightButton compares and uses to pick icons.
                showFlowerEmojis();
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
            public void onClick(View v) {
                composingWords = null;
                composingWords = new ArrayList<String>();
                // The old grid has to be removed before showPeopleEmojis overwrites the field;
                // after that the old view could no longer be reached to remove it.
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
            // Only each key's first code is checked, and keys with any other code keep their icon.
            // Unlike the loops in applyKeyboardLayout and refreshKeyboard, this one gives both
            // shift codes defaultKeyIcon.
            switch (k.codes[0]) {
                case Keyboard.KEYCODE_DONE:
                    k.icon = doneIcon;
                    break;
                case Keyboard.KEYCODE_DELETE:
                    k.icon = deleteIcon;
                    break;
                case 32:    // space key
                    k.icon = spaceIcon;
                    break;
                // Both this code and KEYCODE_DELETE show the delete icon.
                case -2264:
                    k.icon = deleteIcon;
                    break;
                case -978903:
                    k.icon = defaultKeyIcon;
                    break;
                case Keyboard.KEYCODE_SHIFT:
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
            // At the start of the field the text read is empty and charAt(0) throws, so the catch
            // logs it and nothing is deleted.
            char c = inputConnection.getTextBeforeCursor(1, 0).charAt(0);

            // Letters and control chars are deleted as one unit. The Log calls only trace which
            // class of char was found.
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

        // Replaces the grid with 120 items named "fg1" to "fg120". Eight columns make 15 rows, and
        // the adapter receives 2 as its last argument; the other tabs pass 0, 1, 3 and 4.
        composingWords = null;
        composingWords = new ArrayList<String>();
        contentsLayout1.removeView(emojiGrid);
        for (int i = 1; i <= 120; i++) composingWords.add("fg" + i);
        emojiGrid = null;
        emojiGrid = new GridView(this);
        emojiGrid.setNumColumns(8);
        // Grid height is the keyboard view height minus emojiTabBarHeight, which updateKeyboardHeight
        // sets to 40 dp in pixels; e.g. 600 px view and 2.75 density gives 600 - 110 = 490 px.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, keyboardView.getHeight() - emojiTabBarHeight);
        emojiGrid.setLayoutParams(params);
        emojiAdapter = new EmojiGridAdapter(getApplicationContext(), composingWords, 2);
        emojiGrid.setAdapter(emojiAdapter);
        contentsLayout1.addView(emojiGrid);
    }

    public void showFlowerEmojis() {

        // 110 items, "fl1" to "fl110", in eight columns (14 rows, the last one six wide), with
        // adapter argument 1.
        composingWords = null;
        composingWords = new ArrayList<String>();
        contentsLayout1.removeView(emojiGrid);
        for (int i = 1; i <= 110; i++) composingWords.add("fl" + i);
        emojiGrid = null;
        emojiGrid = new GridView(this);
        emojiGrid.setNumColumns(8);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, keyboardView.getHeight() - emojiTabBarHeight);
        emojiGrid.setLayoutParams(params);
        emojiAdapter = new EmojiGridAdapter(getApplicationContext(), composingWords, 1);
        emojiGrid.setAdapter(emojiAdapter);
        contentsLayout1.addView(emojiGrid);
    }

    public void showSymbolEmojis() {

        // 72 items, "sy1" to "sy72", in nine full rows of eight, with adapter argument 4.
        composingWords = null;
        composingWords = new ArrayList<String>();
        contentsLayout1.removeView(emojiGrid);
        for (int i = 1; i <= 72; i++) composingWords.add("sy" + i);
        emojiGrid = null;
        emojiGrid = new GridView(this);
        emojiGrid.setNumColumns(8);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, keyboardView.getHeight() - emojiTabBarHeight);
        emojiGrid.setLayoutParams(params);
        emojiAdapter = new EmojiGridAdapter(getApplicationContext(), composingWords, 4);
        emojiGrid.setAdapter(emojiAdapter);
        contentsLayout1.addView(emojiGrid);
    }

    public void showCarEmojis() {

        // 70 items, "tr1" to "tr70", in eight columns (9 rows, the last one six wide), with
        // adapter argument 3.
        composingWords = null;
        composingWords = new ArrayList<String>();
        contentsLayout1.removeView(emojiGrid);
        for (int i = 1; i <= 70; i++) composingWords.add("tr" + i);
        emojiGrid = null;
        emojiGrid = new GridView(this);
        emojiGrid.setNumColumns(8);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, keyboardView.getHeight() - emojiTabBarHeight);
        emojiGrid.setLayoutParams(params);
        emojiAdapter = new EmojiGridAdapter(getApplicationContext(), composingWords, 3);
        emojiGrid.setAdapter(emojiAdapter);
        contentsLayout1.addView(emojiGrid);
    }

    // Finds the shared panels of the freshly inflated input view and wires the toolbar buttons.
    // Every theme case in onCreateInputView calls it right after inflating, so each panel field
    // points into the newest view. The view argument is always that same inputView.
    private void bindKeyView(View view) {
        candidateContainer = (FrameLayout) this.inputView.findViewById(R.id.fl_template);
        emptyPanel = (RelativeLayout) this.inputView.findViewById(R.id.templateLayout);
        animatedContainer = (RelativeLayout) this.inputView.findViewById(R.id.customMenulay);
        popupContainer = (RelativeLayout) this.inputView.findViewById(R.id.customText_option_pad);
        ImageView imeClose = (ImageView) this.inputView.findViewById(R.id.closeImeButton);
        // Closing the keyboard also ends template mode, finishes any open SearchActivity, stops
        // shake detection and drops pendingText, so nothing is restored after the keyboard
        // returns.
        imeClose.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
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

                // switchToLayout0 and switchToLayout1 save the new style and rebuild the keys.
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
        emojiToggle.setOnClickListener(toggleMenuListener);
        ImageView themeSetting = (ImageView) this.inputView.findViewById(R.id.btn_theme);
        themeSetting.setOnClickListener(openThemeStoreListener);
        ImageView languageSetting = (ImageView) this.inputView.findViewById(R.id.btn_language);
        languageSetting.setOnClickListener(languageListListener);
        ImageView picture = (ImageView) this.inputView.findViewById(R.id.btn_voice);
        picture.setOnClickListener(voiceToggleListener);

        // keyButtons and the local tabButtons name one new list, so all five adds below go into
        // keyButtons; the field named tabButtons is left untouched.
        keyButtons = null;
        ArrayList<ImageButton> tabButtons = keyButtons = new ArrayList<ImageButton>();
        // initHintViews reads inputView, which the caller has already set.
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
        // toolbarLayout and defaultPanel name one view, and keyboardLayout names the same view as
        // candidateContainer.
        toolbarLayout = defaultPanel;
        keyboardLayout = candidateContainer;
        ImageView btn_search = (ImageView) this.inputView.findViewById(R.id.btn_Search);
        btn_search.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ready = true;
                candidateContainer.setVisibility(View.GONE);
                active = false;
                menuShown = false;
                // With search disabled, the tap still closes the template list but opens nothing.
                // NEW_TASK combined with CLEAR_TASK starts the activity in a task cleared of its
                // earlier activities.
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
                // One leading space is dropped from the template text.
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
                // The whole template list is saved as a string set under "templates", so
                // duplicates collapse in storage while the in-memory list keeps them.
                set.addAll(AppSettings.templates);
                prefsEditor.putStringSet("templates", set);
                prefsEditor.commit();
                // A new adapter is bound so that the list shows the saved template, and a space is
                // then committed to the field.
                suggestionAdapter = new TemplateAdapter(getApplicationContext(), AppSettings.templates);
                candidateList2.setAdapter(suggestionAdapter);
                candidateList2.setTextFilterEnabled(true);
                getCurrentInputConnection().commitText(" ", 1);
                LayoutInflater inflater = getLayoutInflater();
                View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) inputView.findViewById(R.id.custom_toast_layout));
                CustomTextView tv = (CustomTextView) layout.findViewById(R.id.txt_toast);
                tv.setText("Template Added Successfully");
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setGravity(Gravity.BOTTOM, 0, 150);
                toast.setView(layout);
                toast.show();
            }
        });
        ImageView btn_template = (ImageView) this.inputView.findViewById(R.id.btn_template);
        btn_template.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the other panels, then toggles the template list.
                recentWords = null;
                recentWords = new ArrayList<String>();
                ready = true;
                composing = false;
                menuShown = false;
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

        // Builds 133 items, "emoji1" to "emoji133" (17 rows of eight, the last one five wide),
        // with adapter argument 0 and centred gravity.
        composingWords = null;
        composingWords = new ArrayList<String>();
        for (int i = 1; i <= 133; i++) composingWords.add("emoji" + i);
        contentsLayout1.removeView(emojiGrid);
        emojiGrid = null;
        emojiGrid = new GridView(this);
        emojiGrid.setNumColumns(8);
        emojiGrid.setGravity(Gravity.CENTER);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, keyboardView.getHeight() - emojiTabBarHeight);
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
        // Computes keyboardHeight: a third of the screen height in portrait and half in landscape,
        // unless the user saved a height (-1 means none). A 2400 px portrait screen gives 800 px;
        // a 1080 px landscape height gives 540 px, which is also stored as savedLandscapeHeight.
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (AppSettings.portraitHeight == -1) {
                // if setting is default, just initialize
                keyboardHeight = metrics.heightPixels / 3;
            } else {
                // else use saved setting
                keyboardHeight = AppSettings.portraitHeight;
            }
        } else {
            if (AppSettings.landscapeHeight == -1) {
                keyboardHeight = metrics.heightPixels / 2;
                AppSettings.savedLandscapeHeight = keyboardHeight;
            } else keyboardHeight = AppSettings.landscapeHeight;
        }
        emojiTabBarHeight = AppSettings.dpToPixels(getApplicationContext(), 40);
        // Marks the height as set, which lets onKeyDown and onKeyUp process hardware keys.
        heightDirty = true;
    }

    /**
     * Binds the language list and syncs the shift state
     * with the character before the cursor
     *
     * @param inputView
     */
    private void refreshInputState(View inputView) {
        // initialized is cleared, so the delete path may auto-capitalize again.
        initialized = false;

        candidateList3 = (ListView) inputView.findViewById(R.id.keyboardlang);

        if (AppSettings.languageAdapter != null) {
            candidateList3.setAdapter(AppSettings.languageAdapter);
        }
        try {
            // With caps lock on, the keys stay as they are and only the capital flags are set.
            if (capsLocked) {
                autoCapital = true;
                capitalPending = true;
                return;
            }
            InputConnection c = getCurrentInputConnection();
            // Throws when the field is empty or there is no connection, which leads to the catch
            // that turns on auto capital (with auto-capitals on).
            char character = c.getTextBeforeCursor(1, 0).charAt(0);

            // Both flags are cleared first, so the simulated SHIFT flips autoCapital to true and
            // refreshKeyboard shows the caps keys.
            if (Character.isLetter(character)) {
                if (Character.isUpperCase(character)) {
                    if (AppSettings.autoCapitalize) {
                        capitalPending = false;
                        autoCapital = false;
                        onKey(Keyboard.KEYCODE_SHIFT, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
                    }
                }
            }
        } catch (Exception ex) {
            // user has deleted all characters in field
            if (!capsLocked && AppSettings.autoCapitalize) {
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
        // The view's built-in preview is switched off in both branches. With the setting on,
        // showKeyPreview is called directly for the pressed code.
        if (AppSettings.keyPreviewEnabled && ready) {
            keyboardView.setPreviewEnabled(false);
            keyboardView.showKeyPreview(primaryCode);
        } else {
            keyboardView.setPreviewEnabled(false);
        }
        // play sound when a key is pressed
        if (AppSettings.soundEnabled) {
            int key = AudioManager.FX_KEYPRESS_STANDARD;
            // Delete, done and space get their own sound effects, and every other key plays the
            // standard click.
            switch (primaryCode) {
                case Keyboard.KEYCODE_DELETE:
                    key = AudioManager.FX_KEYPRESS_DELETE;
                    break;
                case Keyboard.KEYCODE_DONE:
                    key = AudioManager.FX_KEYPRESS_RETURN;
                    break;
                case 32:
                    key = AudioManager.FX_KEYPRESS_SPACEBAR;
                    break;
            }
            audioManager.playSoundEffect(key, AppSettings.soundVolume);
        }
    }

    public void toggleTemplateView() {
        // Visibility of candidateContainer is the toggle state: when hidden, the template list
        // opens beside the keyboard, which stays for typing the filter; when shown, the list
        // closes and the keyboard gets currentKeyboard again.
        if (candidateContainer.getVisibility() == View.GONE) {
            // The template list opens beside the keys and isLongPressing is set.
            candidateContainer.setVisibility(View.VISIBLE);
            active = true;
            isLongPressing = true;
            bottomBar.setVisibility(View.GONE);
            // The list and a new adapter over AppSettings.templates are bound on every opening, so
            // newly saved templates appear.
            candidateList2 = (ListView) inputView.findViewById(R.id.list_view);
            suggestionAdapter = new TemplateAdapter(getApplicationContext(), AppSettings.templates);
            candidateList2.setAdapter(suggestionAdapter);
            candidateList2.setTextFilterEnabled(true);
        } else {
            candidateContainer.setVisibility(View.GONE);
            keyboardView.setKeyboard(currentKeyboard);
            keyboardView.setVisibility(View.VISIBLE);
        }
    }




	static final boolean ENABLED = true;

	static boolean sessionFlag;

	RelativeLayout emojiLayout;

	// Paints the tab whose tag equals keyCode with its pressed drawable and every other tab with
	// its unpressed one. The nine branches for layout 0 to 8 run the same loop, and a larger
	// layout number (themes 9 to 11 pass theirs) paints nothing. A tag that is not a number ends
	// the loop in the catch.
	public void highlightButton(int keyCode, int layout) {

		if (layout == 0) {
			try {
				for (ImageButton b : keyButtons) {
					int btnId = Integer.parseInt((String) b.getTag());
					if (btnId == keyCode) {
						b.setBackgroundResource(pressedThemeIcons[keyCode]);
					} else {
						b.setBackgroundResource(unpressedThemeIcons[btnId]);
					}
				}
			} catch (java.lang.NumberFormatException e) {
				e.printStackTrace();
			}

		} else if (layout == 1) {
			try {
				for (ImageButton b : keyButtons) {
					int btnId = Integer.parseInt((String) b.getTag());
					if (btnId == keyCode) {
						b.setBackgroundResource(pressedThemeIcons[keyCode]);
					} else {
						b.setBackgroundResource(unpressedThemeIcons[btnId]);
					}
				}
			} catch (java.lang.NumberFormatException e) {
				e.printStackTrace();
			}

		} else if (layout == 2) {

			try {
				for (ImageButton b : keyButtons) {
					int btnId = Integer.parseInt((String) b.getTag());
					if (btnId == keyCode) {
						b.setBackgroundResource(pressedThemeIcons[keyCode]);
					} else {
						b.setBackgroundResource(unpressedThemeIcons[btnId]);
					}
				}
			} catch (java.lang.NumberFormatException e) {
				e.printStackTrace();
			}

		} else if (layout == 3) {

			try {
				for (ImageButton b : keyButtons) {
					int btnId = Integer.parseInt((String) b.getTag());
					if (btnId == keyCode) {
						b.setBackgroundResource(pressedThemeIcons[keyCode]);
					} else {
						b.setBackgroundResource(unpressedThemeIcons[btnId]);
					}
				}
			} catch (java.lang.NumberFormatException e) {
				e.printStackTrace();
			}
		} else if (layout == 4) {
			try {
				for (ImageButton b : keyButtons) {
					int btnId = Integer.parseInt((String) b.getTag());
					if (btnId == keyCode) {
						b.setBackgroundResource(pressedThemeIcons[keyCode]);
					} else {
						b.setBackgroundResource(unpressedThemeIcons[btnId]);
					}
				}
			} catch (java.lang.NumberFormatException e) {
				e.printStackTrace();
			}

		} else if (layout == 5) {

			try {
				for (ImageButton b : keyButtons) {
					int btnId = Integer.parseInt((String) b.getTag());
					if (btnId == keyCode) {
						b.setBackgroundResource(pressedThemeIcons[keyCode]);
					} else {
						b.setBackgroundResource(unpressedThemeIcons[btnId]);
					}
				}
			} catch (java.lang.NumberFormatException e) {
				e.printStackTrace();
			}
		} else if (layout == 6) {

			try {
				for (ImageButton b : keyButtons) {
					int btnId = Integer.parseInt((String) b.getTag());
					if (btnId == keyCode) {
						b.setBackgroundResource(pressedThemeIcons[keyCode]);
					} else {
						b.setBackgroundResource(unpressedThemeIcons[btnId]);
					}
				}
			} catch (java.lang.NumberFormatException e) {
				e.printStackTrace();
			}
		} else if (layout == 7) {

			try {
				for (ImageButton b : keyButtons) {
					int btnId = Integer.parseInt((String) b.getTag());
					if (btnId == keyCode) {
						b.setBackgroundResource(pressedThemeIcons[keyCode]);
					} else {
						b.setBackgroundResource(unpressedThemeIcons[btnId]);
					}
				}
			} catch (java.lang.NumberFormatException e) {
				e.printStackTrace();
			}
		} else if (layout == 8) {

			try {
				for (ImageButton b : keyButtons) {
					int btnId = Integer.parseInt((String) b.getTag());
					if (btnId == keyCode) {
						b.setBackgroundResource(pressedThemeIcons[keyCode]);
					} else {
						b.setBackgroundResource(unpressedThemeIcons[btnId]);
					}
				}
			} catch (java.lang.NumberFormatException e) {
				e.printStackTrace();
			}
		}
	}

	// Shows or hides the language strip (bottomBar) in place of the keys. It first rebuilds the
	// keys for the language now selected, using the caps-lock variant when caps lock is on, and
	// re-syncs shift with the text. The strip opens only when AppSettings.panelMode is 0; in any
	// other mode, a call while it is hidden only rebuilds the keys.
	public void toggleLanguageList() {

		// Hides or shows the second layout button for the language now selected.
		updateLayoutButton();
		// The keys of the language just chosen in the list
		if (capsLocked) reloadKeyboard(); else applyKeyboardLayout();
		// Also rebinds the language list's adapter.
		refreshInputState(inputView);

		if (animatedContainer.getVisibility() == View.VISIBLE) {
			animatedContainer.setVisibility(View.GONE);
		}

		// bottomBar's own visibility is the toggle state.
		if (bottomBar.getVisibility() == View.GONE) {

			if (AppSettings.panelMode == 0) {
				try {
					bottomBar.setVisibility(View.VISIBLE);
					candidateContainer.setVisibility(View.GONE);
					Animation anim = AnimationUtils.loadAnimation(
							getApplicationContext(), R.anim.fadein);
					bottomBar.setAnimation(anim);

					keyboardView.setVisibility(View.GONE);
					contentsLayout1.removeView(emojiGrid);
					bottomLayout.setVisibility(View.GONE);
					autoCapital = false;

				} catch (Resources.NotFoundException e) {
					e.printStackTrace();
				}
			}

		} else {

			bottomBar.setVisibility(View.GONE);
			keyboardView.setVisibility(View.VISIBLE);

		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back is consumed only when the keyboard view handles it on the first press, not on
		// repeats. Delete goes to onKey only while dead-key text is buffered. Enter returns false,
		// which leaves it to the editor.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			if (event.getRepeatCount() == 0) {

				if (keyboardView != null && keyboardView.handleBack()) {
					return true;
				}
			}

			break;

		case KeyEvent.KEYCODE_DEL:

			if (composingBuffer.length() > 0) {
				onKey(Keyboard.KEYCODE_DELETE, null);
				return true;
			}
			break;

		case KeyEvent.KEYCODE_ENTER:

			return false;

		// Without Alt, or without a connection, control falls through into default and the space
		// is handled as a character.
		case KeyEvent.KEYCODE_SPACE:
			// Alt+Space types the word "ANDROID"
			if ((event.getMetaState() & KeyEvent.META_ALT_ON) != 0) {
				InputConnection ic = getCurrentInputConnection();
				if (ic != null) {
					ic.clearMetaKeyStates(KeyEvent.META_ALT_ON);

					// Each letter is sent as a down and up event pair, so the editor receives
					// seven key presses.
					sendKeyPress(KeyEvent.KEYCODE_A);
					sendKeyPress(KeyEvent.KEYCODE_N);
					sendKeyPress(KeyEvent.KEYCODE_D);
					sendKeyPress(KeyEvent.KEYCODE_R);
					sendKeyPress(KeyEvent.KEYCODE_O);
					sendKeyPress(KeyEvent.KEYCODE_I);
					sendKeyPress(KeyEvent.KEYCODE_D);
					return true;
				}
			}

		default:
			// Other keys become characters through handleCharKey; a key it does not handle goes to
			// the superclass.
			if (heightDirty) {
				if (handleCharKey(keyCode, event))
					return true;
			}
			break;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(final int keyCode, final KeyEvent event) {

		// On every hardware key release, a Back release is forwarded to an open SearchActivity
		// when AppSettings.searchBackEnabled is on.
		if (SearchActivity.activeInstance != null) {
			if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
				if (event.getAction() == KeyEvent.ACTION_DOWN
						&& event.getRepeatCount() == 0) {
					// do nothing
				} else {
					if (event.getAction() == KeyEvent.ACTION_UP) {
						if (AppSettings.searchBackEnabled) {
							SearchActivity.activeInstance.onBackPressed();
						}
					}
				}

			}
		}

		// Any hardware key release stops shake detection and drops pendingText, so a shake after
		// it restores nothing.
		if (ShakeDetector.isRunning()) {
			ShakeDetector.stop();
		}

		pendingText = "";

		// Releases update the tracked meta state so the next handleCharKey sees the right
		// modifiers.
		if (heightDirty) {
			metaState = MetaKeyKeyListener.handleKeyUp(metaState,
					keyCode, event);
		}
		return super.onKeyUp(keyCode, event);
	}

	private void sendKeyPress(int keyCode) {
		// A down event followed by an up event makes one complete press.
		getCurrentInputConnection().sendKeyEvent(
				new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		getCurrentInputConnection().sendKeyEvent(
				new KeyEvent(KeyEvent.ACTION_UP, keyCode));
	}

	private boolean handleCharKey(int keyCode, final KeyEvent event) {

		// Turns a hardware key into a character: the tracked meta state gives the Unicode value,
		// and onKey receives it. The method returns false for keys with no character or when there
		// is no connection, so onKeyDown falls back to the default handling.
		metaState = MetaKeyKeyListener.handleKeyDown(metaState, keyCode,
				event);

		int c = event.getUnicodeChar(MetaKeyKeyListener
				.getMetaState(metaState));

		// adjustMetaAfterKeypress clears one-shot modifiers after this key, while locked ones
		// remain.
		metaState = MetaKeyKeyListener.adjustMetaAfterKeypress(metaState);

		InputConnection ic = getCurrentInputConnection();

		if ((c == 0) || (ic == null))
			return false;

		// A combining accent carries a flag bit; masking it off leaves the plain accent char.
		if ((c & KeyCharacterMap.COMBINING_ACCENT) != 0) {
			c = c & KeyCharacterMap.COMBINING_ACCENT_MASK;
		}

		if (composingBuffer.length() > 0) {
			char accent = composingBuffer.charAt(composingBuffer.length() - 1);

			// getDeadChar combines the buffered accent with this key; a non-zero result replaces
			// the key and the accent leaves the buffer.
			int composed = KeyEvent.getDeadChar(accent, c);

			if (composed != 0) {
				c = composed;
				composingBuffer.setLength(composingBuffer.length() - 1);
			}
		}

		// From here the character takes the same path as a soft key press.
		onKey(c, null);

		return true;
	}

	// Rebuilds the keyboard from the table picked by selectedLayout, indexed by languageIndex. Any
	// selectedLayout outside 0..4 leaves currentKeyboard unchanged. If currentKeyboard was never
	// set, that means the loop below dereferences null.
	public void reloadKeyboard() {

		// keyboardReady true marks the caps-lock keys. autoCapital is cleared here, and the onKey
		// callers set it back to true after this returns.
		keyboardReady = true;
		autoCapital = false;
		if (AppSettings.selectedLayout == 0) {
			currentKeyboard = new KeyboardLayout(this,
					capsonQwertyLayouts[AppSettings.languageIndex],
					keyboardHeight, 1);
			keyboardView.setKeyboard(currentKeyboard);
		} else if (AppSettings.selectedLayout == 1) {
			currentKeyboard = new KeyboardLayout(this,
					capsOnKeyboardXmls[AppSettings.languageIndex],
					keyboardHeight, 1);
			keyboardView.setKeyboard(currentKeyboard);
		} else if (AppSettings.selectedLayout == 2) {
			currentKeyboard = new KeyboardLayout(this,
					capsonLayouts[AppSettings.languageIndex], keyboardHeight, 1);
			keyboardView.setKeyboard(currentKeyboard);
		} else if (AppSettings.selectedLayout == 3) {
			currentKeyboard = new KeyboardLayout(this,
					capsonLayoutsLower[AppSettings.languageIndex], keyboardHeight,
					1);
			keyboardView.setKeyboard(currentKeyboard);
		} else if (AppSettings.selectedLayout == 4) {
			currentKeyboard = new KeyboardLayout(this,
					capsonLayoutsUpper[AppSettings.languageIndex], keyboardHeight,
					1);
			keyboardView.setKeyboard(currentKeyboard);
		}

		// As in refreshKeyboard, the icons are set without updateKeyIcons, so the shift keys keep
		// shiftIcon.
		for (Keyboard.Key key : currentKeyboard.getKeys()) {
			int keyID = key.codes[0];

			// -978903 and -2264 are the layouts' own shift and delete codes
			if (keyID == -978903) {
				key.icon = shiftIcon;
			} else if (keyID == -2264) {
				key.icon = deleteIcon;
			} else if (keyID == Keyboard.KEYCODE_SHIFT) {
				keyboardReady = true;
				key.icon = shiftIcon;
			} else if (keyID == 32) {
				key.icon = spaceIcon;
			} else {
				switch (keyID) {
				case Keyboard.KEYCODE_DONE:
					key.icon = doneIcon;
					break;
				case Keyboard.KEYCODE_DELETE:
					key.icon = deleteIcon;
					break;
				default:
					break;
				}
			}
		}

		keyboardView.invalidateAllKeys();
	}

	// Switches to style 0 and saves it under "layout". With auto-capitals on, the keys are built
	// by a simulated SHIFT: autoCapital is cleared first, so the toggle sets it to true and
	// refreshKeyboard shows the caps keys of the new style, ready for the start of a sentence.
	public void switchToLayout0() {
		composing = false;
		capsLocked = false;

		bottomBar.setVisibility(View.GONE);
		keyboardView.setVisibility(View.VISIBLE);
		contentsLayout1.removeView(emojiGrid);
		bottomLayout.setVisibility(View.GONE);

		prefsEditor = prefs.edit();
		AppSettings.selectedLayout = 0;
		prefsEditor.putInt("layout", AppSettings.selectedLayout);
		prefsEditor.commit();

		// capsLocked was just cleared, so only the auto-capital setting decides the branch.
		if (!capsLocked && AppSettings.autoCapitalize) {
			capitalPending = false;
			autoCapital = false;
			// The SHIFT case does not read the codes array; its entries only fill the parameter.
			onKey(
					Keyboard.KEYCODE_SHIFT,
					new int[] { Keyboard.KEYCODE_SHIFT, Keyboard.KEYCODE_SHIFT,
							Keyboard.KEYCODE_SHIFT, Keyboard.KEYCODE_SHIFT,
							Keyboard.KEYCODE_SHIFT, Keyboard.KEYCODE_SHIFT,
							Keyboard.KEYCODE_SHIFT, Keyboard.KEYCODE_SHIFT,
							Keyboard.KEYCODE_SHIFT, Keyboard.KEYCODE_SHIFT,
							Keyboard.KEYCODE_SHIFT, Keyboard.KEYCODE_SHIFT });
		} else {
			// Without auto-capitals the keys of the new style are loaded here
			applyKeyboardLayout();
		}

		Animation anim = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.fadein);
		keyboardView.setAnimation(anim);
	}

	// Like switchToLayout0 for style 1, except that -2830 is sent first, while the old style is
	// still saved. That call rebuilds the letters of the old style and re-checks capitals before
	// the new style is stored and built.
	public void switchToLayout1() {
		composing = false;
		capsLocked = false;
		onKey(
				-2830,
				new int[] { Keyboard.KEYCODE_SHIFT, Keyboard.KEYCODE_SHIFT,
						Keyboard.KEYCODE_SHIFT, Keyboard.KEYCODE_SHIFT,
						Keyboard.KEYCODE_SHIFT, Keyboard.KEYCODE_SHIFT,
						Keyboard.KEYCODE_SHIFT, Keyboard.KEYCODE_SHIFT,
						Keyboard.KEYCODE_SHIFT, Keyboard.KEYCODE_SHIFT,
						Keyboard.KEYCODE_SHIFT, Keyboard.KEYCODE_SHIFT });
		bottomBar.setVisibility(View.GONE);
		keyboardView.setVisibility(View.VISIBLE);
		contentsLayout1.removeView(emojiGrid);
		bottomLayout.setVisibility(View.GONE);

		prefsEditor = prefs.edit();
		AppSettings.selectedLayout = 1;
		prefsEditor.putInt("layout", AppSettings.selectedLayout);
		prefsEditor.commit();

		if (!capsLocked && AppSettings.autoCapitalize) {
			capitalPending = false;
			autoCapital = false;
			onKey(
					Keyboard.KEYCODE_SHIFT,
					new int[] { Keyboard.KEYCODE_SHIFT, Keyboard.KEYCODE_SHIFT,
							Keyboard.KEYCODE_SHIFT, Keyboard.KEYCODE_SHIFT,
							Keyboard.KEYCODE_SHIFT, Keyboard.KEYCODE_SHIFT,
							Keyboard.KEYCODE_SHIFT, Keyboard.KEYCODE_SHIFT,
							Keyboard.KEYCODE_SHIFT, Keyboard.KEYCODE_SHIFT,
							Keyboard.KEYCODE_SHIFT, Keyboard.KEYCODE_SHIFT });
		} else {
			// Without auto-capitals the keys of the new style are loaded here
			applyKeyboardLayout();
		}
		Animation anim = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.fadein);
		keyboardView.setAnimation(anim);
	}

	// Style 2 in the same way. composing is not cleared here, but the -2830 call clears it at the
	// start of onKey.
	public void switchToLayout2() {

		capsLocked = false;
		onKey(
				-2830,
				new int[] { Keyboard.KEYCODE_SHIFT, Keyboard.KEYCODE_SHIFT,
						Keyboard.KEYCODE_SHIFT, Keyboard.KEYCODE_SHIFT,
						Keyboard.KEYCODE_SHIFT, Keyboard.KEYCODE_SHIFT,
						Keyboard.KEYCODE_SHIFT, Keyboard.KEYCODE_SHIFT,
						Keyboard.KEYCODE_SHIFT, Keyboard.KEYCODE_SHIFT,
						Keyboard.KEYCODE_SHIFT, Keyboard.KEYCODE_SHIFT });
		bottomBar.setVisibility(View.GONE);
		keyboardView.setVisibility(View.VISIBLE);
		contentsLayout1.removeView(emojiGrid);
		bottomLayout.setVisibility(View.GONE);

		prefsEditor = prefs.edit();
		AppSettings.selectedLayout = 2;
		prefsEditor.putInt("layout", AppSettings.selectedLayout);
		prefsEditor.commit();

		if (!capsLocked && AppSettings.autoCapitalize) {
			capitalPending = false;
			autoCapital = false;
			onKey(
					Keyboard.KEYCODE_SHIFT,
					new int[] { Keyboard.KEYCODE_SHIFT, Keyboard.KEYCODE_SHIFT,
							Keyboard.KEYCODE_SHIFT, Keyboard.KEYCODE_SHIFT,
							Keyboard.KEYCODE_SHIFT, Keyboard.KEYCODE_SHIFT,
							Keyboard.KEYCODE_SHIFT, Keyboard.KEYCODE_SHIFT,
							Keyboard.KEYCODE_SHIFT, Keyboard.KEYCODE_SHIFT,
							Keyboard.KEYCODE_SHIFT, Keyboard.KEYCODE_SHIFT });
		} else {
			// Without auto-capitals the keys of the new style are loaded here
			applyKeyboardLayout();
		}
		Animation anim = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.fadein);
		keyboardView.setAnimation(anim);
	}

	// Style 3 in the same way as switchToLayout2.
	public void switchToLayout3() {

		capsLocked = false;
		onKey(
				-2830,
				new int[] { Keyboard.KEYCODE_SHIFT, Keyboard.KEYCODE_SHIFT,
						Keyboard.KEYCODE_SHIFT, Keyboard.KEYCODE_SHIFT,
						Keyboard.KEYCODE_SHIFT, Keyboard.KEYCODE_SHIFT,
						Keyboard.KEYCODE_SHIFT, Keyboard.KEYCODE_SHIFT,
						Keyboard.KEYCODE_SHIFT, Keyboard.KEYCODE_SHIFT,
						Keyboard.KEYCODE_SHIFT, Keyboard.KEYCODE_SHIFT });
		bottomBar.setVisibility(View.GONE);
		keyboardView.setVisibility(View.VISIBLE);
		contentsLayout1.removeView(emojiGrid);
		bottomLayout.setVisibility(View.GONE);

		prefsEditor = prefs.edit();
		AppSettings.selectedLayout = 3;
		prefsEditor.putInt("layout", AppSettings.selectedLayout);
		prefsEditor.commit();

		if (!capsLocked && AppSettings.autoCapitalize) {
			capitalPending = false;
			autoCapital = false;
			onKey(
					Keyboard.KEYCODE_SHIFT,
					new int[] { Keyboard.KEYCODE_SHIFT, Keyboard.KEYCODE_SHIFT,
							Keyboard.KEYCODE_SHIFT, Keyboard.KEYCODE_SHIFT,
							Keyboard.KEYCODE_SHIFT, Keyboard.KEYCODE_SHIFT,
							Keyboard.KEYCODE_SHIFT, Keyboard.KEYCODE_SHIFT,
							Keyboard.KEYCODE_SHIFT, Keyboard.KEYCODE_SHIFT,
							Keyboard.KEYCODE_SHIFT, Keyboard.KEYCODE_SHIFT });
		} else {
			// Without auto-capitals the keys of the new style are loaded here
			applyKeyboardLayout();
		}
		Animation anim = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.fadein);
		keyboardView.setAnimation(anim);
	}

	// Style 4 in the same way as switchToLayout2.
	public void switchToLayout4() {
		capsLocked = false;
		onKey(
				-2830,
				new int[] { Keyboard.KEYCODE_SHIFT, Keyboard.KEYCODE_SHIFT,
						Keyboard.KEYCODE_SHIFT, Keyboard.KEYCODE_SHIFT,
						Keyboard.KEYCODE_SHIFT, Keyboard.KEYCODE_SHIFT,
						Keyboard.KEYCODE_SHIFT, Keyboard.KEYCODE_SHIFT,
						Keyboard.KEYCODE_SHIFT, Keyboard.KEYCODE_SHIFT,
						Keyboard.KEYCODE_SHIFT, Keyboard.KEYCODE_SHIFT });
		bottomBar.setVisibility(View.GONE);
		keyboardView.setVisibility(View.VISIBLE);
		contentsLayout1.removeView(emojiGrid);
		bottomLayout.setVisibility(View.GONE);

		prefsEditor = prefs.edit();
		AppSettings.selectedLayout = 4;
		prefsEditor.putInt("layout", AppSettings.selectedLayout);
		prefsEditor.commit();

		if (!capsLocked && AppSettings.autoCapitalize) {
			capitalPending = false;
			autoCapital = false;
			onKey(
					Keyboard.KEYCODE_SHIFT,
					new int[] { Keyboard.KEYCODE_SHIFT, Keyboard.KEYCODE_SHIFT,
							Keyboard.KEYCODE_SHIFT, Keyboard.KEYCODE_SHIFT,
							Keyboard.KEYCODE_SHIFT, Keyboard.KEYCODE_SHIFT,
							Keyboard.KEYCODE_SHIFT, Keyboard.KEYCODE_SHIFT,
							Keyboard.KEYCODE_SHIFT, Keyboard.KEYCODE_SHIFT,
							Keyboard.KEYCODE_SHIFT, Keyboard.KEYCODE_SHIFT });
		} else {
			// Without auto-capitals the keys of the new style are loaded here
			applyKeyboardLayout();
		}
		Animation anim = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.fadein);
		keyboardView.setAnimation(anim);
	}

	// Resets the view and returns to style 0. Without auto-capitals nothing rebuilds the keys
	// here, so the previous keyboard object stays on the view.
	public void resetToDefaultLayout() {
		composing = false;
		keyboardView.reset();
		capsLocked = false;

		bottomBar.setVisibility(View.GONE);
		keyboardView.setVisibility(View.VISIBLE);
		contentsLayout1.removeView(emojiGrid);
		bottomLayout.setVisibility(View.GONE);

		prefsEditor = prefs.edit();
		AppSettings.selectedLayout = 0;
		prefsEditor.putInt("layout", AppSettings.selectedLayout);
		prefsEditor.commit();

		// With auto-capitals on, the simulated SHIFT builds the caps keys of style 0.
		if (!capsLocked && AppSettings.autoCapitalize) {
			capitalPending = false;
			autoCapital = false;
			onKey(
					Keyboard.KEYCODE_SHIFT,
					new int[] { Keyboard.KEYCODE_SHIFT, Keyboard.KEYCODE_SHIFT,
							Keyboard.KEYCODE_SHIFT, Keyboard.KEYCODE_SHIFT,
							Keyboard.KEYCODE_SHIFT, Keyboard.KEYCODE_SHIFT,
							Keyboard.KEYCODE_SHIFT, Keyboard.KEYCODE_SHIFT,
							Keyboard.KEYCODE_SHIFT, Keyboard.KEYCODE_SHIFT,
							Keyboard.KEYCODE_SHIFT, Keyboard.KEYCODE_SHIFT });
		}

		Animation anim = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.fadein);
		keyboardView.setAnimation(anim);
	}

	// Commits entry index of EmojiTables.fifthSet; index must lie within that set.
	public void commitEmojiGroupE(int index) {
		getCurrentInputConnection().commitText(EmojiTables.fifthSet[index], 1);
	}

	// Commits entry index of EmojiTables.fourthSet.
	public void commitEmojiGroupD(int index) {
		getCurrentInputConnection().commitText(EmojiTables.fourthSet[index], 1);
	}

	// Commits entry index of EmojiTables.secondSet.
	public void commitEmojiGroupB(int index) {
		getCurrentInputConnection().commitText(EmojiTables.secondSet[index], 1);
	}

	// Commits entry index of EmojiTables.firstSet.
	public void commitEmojiGroupA(int index) {
		getCurrentInputConnection().commitText(EmojiTables.firstSet[index], 1);
	}

	// Commits entry index of EmojiTables.thirdSet.
	public void commitEmojiGroupC(int index) {
		getCurrentInputConnection().commitText(EmojiTables.thirdSet[index], 1);
	}

	// Commits entry index of EmojiTables.sixthSet.
	public void commitEmojiGroupF(int index) {
		getCurrentInputConnection().commitText(EmojiTables.sixthSet[index], 1);
	}

	// Maps a recognizer error code to a message by its position in errorMessages. Codes 1 to 9
	// follow SpeechRecognizer's ERROR_ constants: ERROR_NETWORK_TIMEOUT (1) gives "Network
	// Timeout" at position 4, and ERROR_AUDIO (3) gives "Audio Recording Error" at position 0.
	// Code 0 and any code above 9 give "Please ! Try Again". errorMessages must have been filled
	// by showVoicePanel.
	public String getErrorMessage(int category) {
		switch (category) {
		case 0:
			return errorMessages.get(9);
		case 1:
			return errorMessages.get(4);
		case 2:
			return errorMessages.get(3);
		case 3:
			return errorMessages.get(0);
		case 4:
			return errorMessages.get(7);
		case 5:
			return errorMessages.get(1);
		case 6:
			return errorMessages.get(8);
		case 7:
			return errorMessages.get(5);
		case 8:
			return errorMessages.get(6);
		case 9:
			return errorMessages.get(2);
		default:
			break;
		}
		// Reached only for codes outside 0 to 9.
		return errorMessages.get(9);
	}

	// Gives animatedContainer a fade-out animation, switches to the given style and empties the
	// container. An index outside 0 to 4 does nothing.
	public void switchLayoutWithFade(int layoutIndex) {
		switch (layoutIndex) {
		case 0:

			Animation out = AnimationUtils.loadAnimation(
					getApplicationContext(), R.anim.fadeout);
			animatedContainer.setAnimation(out);
			switchToLayout0();
			animatedContainer.removeAllViews();
			break;

		case 1:

			out = AnimationUtils.loadAnimation(getApplicationContext(),
					R.anim.fadeout);
			animatedContainer.setAnimation(out);
			switchToLayout1();
			animatedContainer.removeAllViews();
			break;
		case 2:

			out = AnimationUtils.loadAnimation(getApplicationContext(),
					R.anim.fadeout);
			animatedContainer.setAnimation(out);
			switchToLayout2();
			animatedContainer.removeAllViews();
			break;

		case 3:

			out = AnimationUtils.loadAnimation(getApplicationContext(),
					R.anim.fadeout);
			animatedContainer.setAnimation(out);
			switchToLayout3();
			animatedContainer.removeAllViews();
			break;
		case 4:

			out = AnimationUtils.loadAnimation(getApplicationContext(),
					R.anim.fadeout);
			animatedContainer.setAnimation(out);
			switchToLayout4();
			animatedContainer.removeAllViews();
			break;
		}

	}

	@Override
	public void onBeginningOfSpeech() {
		// The bar becomes determinate with a maximum of 10, and onRmsChanged shows the sound level
		// as progress on it.
		loadingBar.setIndeterminate(false);
		loadingBar.setMax(10);

	}

	private void loadDictionary() {

		try {
			// Cuts the name at the first '(' or, if there is none, at the first '.', then loads
			// basePath/dictionaries/<name>.txt through WordFileLoader when the file exists.
			// "English (US)" becomes "English ", keeping the space, so the file is "English .txt".
			// Any failure, such as a null name, is only printed.
			String dictionaryName = AppSettings.dictionaryName;
			if (dictionaryName.contains("(")) {
				dictionaryName = dictionaryName.substring(0,
						dictionaryName.indexOf("(", 0));
			} else if (dictionaryName.indexOf(".", 0) >= 0) {
				dictionaryName = dictionaryName.substring(0,
						dictionaryName.indexOf(".", 0));
			}

			final String curPath = AppSettings.basePath + "/dictionaries/" + dictionaryName + ".txt";

			File file = new File(curPath);
			Log.d("main", "file exist? " + file.exists() + "  FilePAth: " + file.getAbsolutePath());

			// The file is passed as a one-element array, since the loader's execute takes its
			// inputs as varargs.
			if (file.exists()) {
				File[] files = { file };
				new WordFileLoader(getApplicationContext()).execute(files);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}


	private Map<Keyboard.Key, View> keyViewMap;
	boolean suggestionSelected;
	
	boolean textEdited = false;
	boolean wordCompleted = false;
	
	
	@Override
	public View onCreateInputView() {
		// Resets the per-session state before anything is built: templates, panels, delete
		// tracking and composing text start empty.
		recentWords = null;
		recentWords = new ArrayList<String>();
		ready = true;
		addingTemplate = false;
		updateKeyboardHeight();
		editorMode = false;
		wordCompleted = false;
		suggestionSelected = false;
		candidatesShown = false;

		textEdited = false;
		pendingCommit = false;
		pendingText = "";

		AppSettings.keyboardOpened = true;
		composing = false;
		composingText = "";
		// Preferences are fetched once and kept; the editor is recreated for each new view.
		if (prefs == null) {
			prefs = PreferenceManager.getDefaultSharedPreferences(this);
		}
		this.prefsEditor = prefs.edit();

		loadKeyboardLayout();

		// theme_no picks both the icon drawables and the layout. The drawable arrays hold 21
		// entries and the switch below covers 0 to 11, with any other number falling to
		// mykeyboard0.
		int theme = prefs.getInt("theme_no", 0);
		AppSettings.loadSettings(getApplicationContext());
		this.themeIndex = theme;
		AppSettings.themeNo = theme;
		// The dictionary is loaded only while AppSettings.dictionaryWords is empty, so reopening
		// the keyboard does not load it again.
		if (AppSettings.dictionaryWords.size() < 1)
			loadDictionary();

		if (AppSettings.autoSpellEnabled) {
			try {
				// Failure here is only logged, which leaves spellSession null; the probe below
				// then throws and disables auto-spell. The session of an earlier input view is
				// closed first.
				if (this.spellSession != null) this.spellSession.close();
				this.spellSession = ((TextServicesManager) this.getSystemService(Context.TEXT_SERVICES_MANAGER_SERVICE)).newSpellCheckerSession(null,
						Locale.ENGLISH, this, true);
			} catch (Exception e) {

				e.printStackTrace();
			}
		}

		try {
			// The probe runs only for language indexes 0 to 2. Its answer arrives later in
			// onGetSuggestions, so the list is cleared right away.
			if (AppSettings.autoSpellEnabled
					&& (AppSettings.languageIndex == 0
							|| AppSettings.languageIndex == 1 || AppSettings.languageIndex == 2)) {
				this.spellSession.getSuggestions(new TextInfo("hellp"), 5);
				this.suggestions.clear();
			}
		} catch (Exception e) {
			// A failed probe turns auto-spell off and saves that under "isAutoSpellEnable", with
			// apply or commit as AppSettings.useApply says, then asks the user to enable the
			// system spell checker.
			AppSettings.autoSpellEnabled = false;
			this.prefsEditor.putBoolean("isAutoSpellEnable", AppSettings.autoSpellEnabled);
			if (AppSettings.useApply)
				this.prefsEditor.apply();
			else
				this.prefsEditor.commit();
			Toast.makeText(getApplicationContext(),
					"Please! Enable Android Spell Checker From Android Setting",
					Toast.LENGTH_LONG).show();

		}

		// The icons have to be loaded before the layout is inflated and before the key loop below
		// uses them.
		defaultKeyIcon = getResources().getDrawable(keyBackgrounds[theme]);
		shiftIcon = getResources().getDrawable(keyBackgroundsAlt[theme]);
		spaceIcon = getResources().getDrawable(keyBackgroundsShift[theme]);
		doneIcon = getResources().getDrawable(keyIconsAlt[theme]);
		deleteIcon = getResources().getDrawable(keyIcons[theme]);

		// Fresh map for each view; the editor cursor keys clear it.
		keyViewMap = new HashMap<Keyboard.Key, View>();

		selectionShift = false;
		// AppSettings keeps a reference to this service.
		AppSettings.setService(this);
		initialized = false;
		// The cases differ only in the layout inflated (mykeyboard0 to mykeyboard11) and the
		// number passed to setupEmojiTabs. In themes 3 and above bottomBar is looked up after
		// keyboardView, but every case sets both before bindKeyView runs.
		switch (theme) {
		case 0:

			this.autoCapital = false;
			inputView = getLayoutInflater().inflate(R.layout.mykeyboard0,
					null);
			bottomLayout = (LinearLayout) inputView
					.findViewById(R.id.rl_headertext);

			contentsLayout = (RelativeLayout) inputView
					.findViewById(R.id.contents);
			contentsLayout1 = (RelativeLayout) inputView
					.findViewById(R.id.contents1);
			bottomBar = (LinearLayout) inputView
					.findViewById(R.id.keyboardly);
			keyboardView = (MyKeyboardView) inputView
					.findViewById(R.id.keyboard);

			bindKeyView(inputView);
			setupEmojiTabs(0);
			break;

		case 1:

			this.autoCapital = false;
			inputView = getLayoutInflater().inflate(R.layout.mykeyboard1,
					null);
			bottomLayout = (LinearLayout) inputView
					.findViewById(R.id.rl_headertext);

			contentsLayout = (RelativeLayout) inputView
					.findViewById(R.id.contents);
			contentsLayout1 = (RelativeLayout) inputView
					.findViewById(R.id.contents1);
			bottomBar = (LinearLayout) inputView
					.findViewById(R.id.keyboardly);
			keyboardView = (MyKeyboardView) inputView
					.findViewById(R.id.keyboard);

			bindKeyView(inputView);
			setupEmojiTabs(1);
			break;

		case 2:

			this.autoCapital = false;
			inputView = getLayoutInflater().inflate(R.layout.mykeyboard2,
					null);
			bottomLayout = (LinearLayout) inputView
					.findViewById(R.id.rl_headertext);

			contentsLayout = (RelativeLayout) inputView
					.findViewById(R.id.contents);
			contentsLayout1 = (RelativeLayout) inputView
					.findViewById(R.id.contents1);
			bottomBar = (LinearLayout) inputView
					.findViewById(R.id.keyboardly);
			keyboardView = (MyKeyboardView) inputView
					.findViewById(R.id.keyboard);

			bindKeyView(inputView);
			setupEmojiTabs(2);
			break;

		case 3:

			this.autoCapital = false;
			inputView = getLayoutInflater().inflate(R.layout.mykeyboard3,
					null);
			bottomLayout = (LinearLayout) inputView
					.findViewById(R.id.rl_headertext);

			contentsLayout = (RelativeLayout) inputView
					.findViewById(R.id.contents);
			contentsLayout1 = (RelativeLayout) inputView
					.findViewById(R.id.contents1);
			keyboardView = (MyKeyboardView) inputView
					.findViewById(R.id.keyboard);
			
			bottomBar = (LinearLayout) inputView
					.findViewById(R.id.keyboardly);
			bindKeyView(inputView);
			setupEmojiTabs(3);
			break;

		case 4:

			this.autoCapital = false;
			inputView = getLayoutInflater().inflate(R.layout.mykeyboard4,
					null);
			bottomLayout = (LinearLayout) inputView
					.findViewById(R.id.rl_headertext);

			contentsLayout = (RelativeLayout) inputView
					.findViewById(R.id.contents);
			contentsLayout1 = (RelativeLayout) inputView
					.findViewById(R.id.contents1);
			keyboardView = (MyKeyboardView) inputView
					.findViewById(R.id.keyboard);
			
			bottomBar = (LinearLayout) inputView
					.findViewById(R.id.keyboardly);
			bindKeyView(inputView);
			setupEmojiTabs(4);
			break;

		case 5:

			this.autoCapital = false;
			inputView = getLayoutInflater().inflate(R.layout.mykeyboard5,
					null);
			bottomLayout = (LinearLayout) inputView
					.findViewById(R.id.rl_headertext);

			contentsLayout = (RelativeLayout) inputView
					.findViewById(R.id.contents);
			contentsLayout1 = (RelativeLayout) inputView
					.findViewById(R.id.contents1);
			keyboardView = (MyKeyboardView) inputView
					.findViewById(R.id.keyboard);
			
			bottomBar = (LinearLayout) inputView
					.findViewById(R.id.keyboardly);
			bindKeyView(inputView);
			setupEmojiTabs(5);
			break;

		case 6:

			this.autoCapital = false;
			inputView = getLayoutInflater().inflate(R.layout.mykeyboard6,
					null);
			bottomLayout = (LinearLayout) inputView
					.findViewById(R.id.rl_headertext);

			contentsLayout = (RelativeLayout) inputView
					.findViewById(R.id.contents);
			contentsLayout1 = (RelativeLayout) inputView
					.findViewById(R.id.contents1);
			keyboardView = (MyKeyboardView) inputView
					.findViewById(R.id.keyboard);
			bottomBar = (LinearLayout) inputView
					.findViewById(R.id.keyboardly);
			bindKeyView(inputView);
			setupEmojiTabs(6);
			break;

		case 7:

			this.autoCapital = false;
			inputView = getLayoutInflater().inflate(R.layout.mykeyboard7,
					null);
			bottomLayout = (LinearLayout) inputView
					.findViewById(R.id.rl_headertext);

			contentsLayout = (RelativeLayout) inputView
					.findViewById(R.id.contents);
			contentsLayout1 = (RelativeLayout) inputView
					.findViewById(R.id.contents1);
			keyboardView = (MyKeyboardView) inputView
					.findViewById(R.id.keyboard);
			bottomBar = (LinearLayout) inputView
					.findViewById(R.id.keyboardly);
			bindKeyView(inputView);
			setupEmojiTabs(7);
			break;

		case 8:

			this.autoCapital = false;
			inputView = getLayoutInflater().inflate(R.layout.mykeyboard8,
					null);
			bottomLayout = (LinearLayout) inputView
					.findViewById(R.id.rl_headertext);

			contentsLayout = (RelativeLayout) inputView
					.findViewById(R.id.contents);
			contentsLayout1 = (RelativeLayout) inputView
					.findViewById(R.id.contents1);
			keyboardView = (MyKeyboardView) inputView
					.findViewById(R.id.keyboard);
			bottomBar = (LinearLayout) inputView
					.findViewById(R.id.keyboardly);
			bindKeyView(inputView);
			setupEmojiTabs(8);
			break;

		case 9:

			this.autoCapital = false;
			inputView = getLayoutInflater().inflate(R.layout.mykeyboard9,
					null);
			bottomLayout = (LinearLayout) inputView
					.findViewById(R.id.rl_headertext);

			contentsLayout = (RelativeLayout) inputView
					.findViewById(R.id.contents);
			contentsLayout1 = (RelativeLayout) inputView
					.findViewById(R.id.contents1);
			keyboardView = (MyKeyboardView) inputView
					.findViewById(R.id.keyboard);
			bottomBar = (LinearLayout) inputView
					.findViewById(R.id.keyboardly);
			bindKeyView(inputView);
			setupEmojiTabs(9);
			break;

		case 10:

			this.autoCapital = false;
			inputView = getLayoutInflater().inflate(R.layout.mykeyboard10,
					null);
			bottomLayout = (LinearLayout) inputView
					.findViewById(R.id.rl_headertext);

			contentsLayout = (RelativeLayout) inputView
					.findViewById(R.id.contents);
			contentsLayout1 = (RelativeLayout) inputView
					.findViewById(R.id.contents1);
			keyboardView = (MyKeyboardView) inputView
					.findViewById(R.id.keyboard);
			bottomBar = (LinearLayout) inputView
					.findViewById(R.id.keyboardly);
			bindKeyView(inputView);
			setupEmojiTabs(10);
			break;

		case 11:

			this.autoCapital = false;
			inputView = getLayoutInflater().inflate(R.layout.mykeyboard11,
					null);
			bottomLayout = (LinearLayout) inputView
					.findViewById(R.id.rl_headertext);

			contentsLayout = (RelativeLayout) inputView
					.findViewById(R.id.contents);
			contentsLayout1 = (RelativeLayout) inputView
					.findViewById(R.id.contents1);
			keyboardView = (MyKeyboardView) inputView
					.findViewById(R.id.keyboard);
			bottomBar = (LinearLayout) inputView
					.findViewById(R.id.keyboardly);
			bindKeyView(inputView);
			setupEmojiTabs(11);
			break;

		default:
			this.autoCapital = false;
			inputView = getLayoutInflater().inflate(R.layout.mykeyboard0,
					null);
			bottomLayout = (LinearLayout) inputView
					.findViewById(R.id.rl_headertext);

			contentsLayout = (RelativeLayout) inputView
					.findViewById(R.id.contents);
			contentsLayout1 = (RelativeLayout) inputView
					.findViewById(R.id.contents1);
			bottomBar = (LinearLayout) inputView
					.findViewById(R.id.keyboardly);
			keyboardView = (MyKeyboardView) inputView
					.findViewById(R.id.keyboard);

			bindKeyView(inputView);
			setupEmojiTabs(0);
			break;

		}
		// A background saved in the app's files directory, keyboard_image.png for portrait or
		// keyboard_image_land.png for landscape, replaces the layout's own. decodeFile returns
		// null when the file is missing or unreadable, and the default background then stays.
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			Bitmap bmp = BitmapFactory.decodeFile(String.valueOf(getFilesDir()
					.getAbsolutePath())
					+ "/keyboard_image.png");
			if (bmp != null) {
				contentsLayout.setBackgroundDrawable(new BitmapDrawable(
						bmp));

			}

		} else {

			Bitmap bmp = BitmapFactory.decodeFile(String.valueOf(getFilesDir()
					.getAbsolutePath())
					+ "/keyboard_image_land.png");
			if (bmp != null) {
				contentsLayout.setBackgroundDrawable(new BitmapDrawable(
						bmp));

			}
		}
		// The keys from loadKeyboardLayout get their icons before they are set on the view. Here
		// both shift codes get defaultKeyIcon.
		for (Keyboard.Key key : currentKeyboard.getKeys()) {
			int k = key.codes[0];
			if (k == -978903) {
				key.icon = defaultKeyIcon;
			} else if (k == -2264) {
				key.icon = deleteIcon;
			} else if (k == Keyboard.KEYCODE_SHIFT) {
				key.icon = defaultKeyIcon;
			} else {
				switch (k) {
				case 32:
					key.icon = spaceIcon;
					break;

				case Keyboard.KEYCODE_DELETE:
					key.icon = deleteIcon;
					break;

				case Keyboard.KEYCODE_DONE:
					key.icon = doneIcon;
					break;
				default:
					break;
				}
			}
		}
		// A BitmapDrawable without a bitmap draws nothing, so the keyboard view has no background
		// of its own and contentsLayout's image shows through.
		keyboardView.setBackgroundDrawable(new BitmapDrawable());
		keyboardView.setKeyboard(currentKeyboard);

		// The view reports key presses and releases to this service's onKey, onPress and
		// onRelease.
		keyboardView.setOnKeyboardActionListener(this);
		keyboardView.invalidate();
		// AppSettings keeps the newest input view.
		AppSettings.inputView = inputView;

		return inputView;
	}

	// Stops shake detection and closes the spell session when the service goes away.
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (ShakeDetector.isRunning()) {
			ShakeDetector.stop();
		}
		if (spellSession != null) spellSession.close();
		pendingText = "";
	}

	@Override
	public void onEndOfSpeech() {
		// Unchecking the mic runs its listener, which stops the recognizer and shows "Please Wait"
		// until onResults or onError replaces the text.
		loadingBar.setIndeterminate(true);
		micButton.setChecked(false);
	}

	@Override
	public void onError(int errorCode) {
		// If the mic is still checked, setChecked(false) runs its listener first, and its "Please
		// Wait" is then replaced by the error message.
		String errorMessage = getErrorMessage(errorCode);
		micButton.setChecked(false);
		micStatusText.setText(errorMessage);
		micButton.setBackgroundResource(R.drawable.speakpressxml);
	}

	@Override
	public boolean onEvaluateInputViewShown() {
		// Reapplies the saved background each time the framework asks whether to show the
		// keyboard, so a newly saved image or a new orientation takes effect. The answer itself
		// comes from the superclass.
		if (inputView != null) {
			if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
				Bitmap bmp = BitmapFactory.decodeFile(String
						.valueOf(getFilesDir().getAbsolutePath())
						+ "/keyboard_image.png");
				if (bmp != null) {
					contentsLayout
							.setBackgroundDrawable(new BitmapDrawable(bmp));

				}

			} else {

				Bitmap bmp = BitmapFactory.decodeFile(String
						.valueOf(getFilesDir().getAbsolutePath())
						+ "/keyboard_image_land.png");
				if (bmp != null) {
					contentsLayout
							.setBackgroundDrawable(new BitmapDrawable(bmp));
				}
			}
		}

		return super.onEvaluateInputViewShown();
	}

	@Override
	public void onFinishInput() {
		super.onFinishInput();
	}

	// Shake detection started in onStartInputView stops while the keyboard is hidden.
	@Override
	public void onFinishInputView(boolean finishingInput) {
		super.onFinishInputView(finishingInput);
		if (ShakeDetector.isRunning()) ShakeDetector.stop();
	}

    boolean toolPanelShown;
    // The same view as defaultPanel. Delete, done and the emoji key show it again when it has been
    // hidden.
    RelativeLayout toolbarLayout;
    ListView suggestionList;
    // The full-stop auto-capital in onKey runs only while this is true.
    public boolean tmpShowSuggestion = true;
    // Set by the first delete of a run, and cleared by a suggestion pick or a shake restore.
    // onShake adds the earlier words to the restored text only while it is false.
    boolean backspacePressed = false;
    boolean specialKeyPressed = false;

    // Handles soft keys, hardware characters from handleCharKey and simulated presses. Every call
    // first hides the emoji grid and shows the keys, then switches on the code: negative custom
    // codes swap keyboards or edit the text, KEYCODE_DELETE and KEYCODE_DONE act on the editor,
    // KEYCODE_SHIFT cycles the capitals, -5000 toggles the emoji panel, and any other code is
    // committed as a character. The keyCodes array is never read.
    @Override
    @SuppressLint({"NewApi", "ResourceType"})
    public void onKey(int primaryCode, int[] keyCodes) {
        InputConnection ic = getCurrentInputConnection();
        int delay = 0;
        // Because every press clears composing and removes the emoji grid, the panel toggles that
        // test composing treat the panel as closed after any key.
        composing = false;
        specialKeyPressed = false;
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
        // Used only by -2259 to work out the end-of-text position.
        int cursorPos = 1;
        switch (primaryCode) {
            // Caps lock on: the caps-lock keys are loaded and all three capital flags are set.
            case -978903:
                AppSettings.keyTouched = true;
                reloadKeyboard();
                autoCapital = true;
                capitalPending = true;
                capsLocked = true;
                return;
            // Each symbol code loads a fixed XML, whatever the style or language, and sets
            // initialized so that delete does not auto-capitalize. -978902 and -97890 load
            // sym_querty1; -978901, -99255 and -1762 load sym_querty; -9789020 and -9789001 load
            // sym_querty2; -972550 and -97255 load sym_querty3.
            case -978902:
                AppSettings.keyTouched = true;
                initialized = true;
                currentKeyboard = new KeyboardLayout(this, R.xml.sym_querty1, keyboardHeight, 1);
                keyboardView.setKeyboard(currentKeyboard);
                updateKeyIcons();
                keyboardView.invalidateAllKeys();
                return;
            case -978901:
                AppSettings.keyTouched = true;
                initialized = true;
                currentKeyboard = new KeyboardLayout(this, R.xml.sym_querty, keyboardHeight, 1);
                keyboardView.setKeyboard(currentKeyboard);
                updateKeyIcons();
                keyboardView.invalidateAllKeys();
                return;
            // Number keys for the current style. Style 1 has no branch, so its current keyboard is
            // simply set again.
            case -6003:
                initialized = true;
                AppSettings.keyTouched = true;
                if (AppSettings.selectedLayout == 0) {
                    currentKeyboard = new KeyboardLayout(this, R.xml.numeric_querty, keyboardHeight, 1);
                } else if (AppSettings.selectedLayout == 2) {
                    currentKeyboard = new KeyboardLayout(this, R.xml.layout3_numeric_querty, keyboardHeight, 1);
                } else if (AppSettings.selectedLayout == 3) {
                    currentKeyboard = new KeyboardLayout(this, R.xml.right_numeric_querty, keyboardHeight, 1);
                } else if (AppSettings.selectedLayout == 4) {
                    currentKeyboard = new KeyboardLayout(this, R.xml.left_numeric_querty, keyboardHeight, 1);
                }
                keyboardView.setKeyboard(currentKeyboard);
                updateKeyIcons();
                keyboardView.invalidateAllKeys();
                autoCapital = false;
                return;
            // num_querty is used for every style.
            case -6002:
                AppSettings.keyTouched = true;
                initialized = true;
                currentKeyboard = new KeyboardLayout(this, R.xml.num_querty, keyboardHeight, 1);
                keyboardView.setKeyboard(currentKeyboard);
                updateKeyIcons();
                keyboardView.invalidateAllKeys();
                autoCapital = false;
                return;
            // Brings back the alphabetic layout for the current layout style, then sets, redraws
            // and re-checks capitals.
            case -2831:
            case -2830:
                AppSettings.keyTouched = true;
                initialized = false;
                // The style chooses the alias table and languageIndex the entry.
                if (AppSettings.selectedLayout != 0) {
                    if (AppSettings.selectedLayout == 1) {
                        // AppSettings.languageIndex must be a valid index into the layout array
                        // for the current type. An index out of range throws, and no catch here
                        // handles it.
                        currentKeyboard = new KeyboardLayout(this, secondLayouts[AppSettings.languageIndex],
                                keyboardHeight, 1);
                    }
                    if (AppSettings.selectedLayout == 2) {
                        currentKeyboard = new KeyboardLayout(this, layout3Layouts[AppSettings.languageIndex],
                                keyboardHeight, 1);
                    }
                    if (AppSettings.selectedLayout == 3) {
                        currentKeyboard = new KeyboardLayout(this, rightLayouts[AppSettings.languageIndex],
                                keyboardHeight, 1);
                    }
                    if (AppSettings.selectedLayout == 4) {
                        currentKeyboard = new KeyboardLayout(this, leftLayouts[AppSettings.languageIndex],
                                keyboardHeight, 1);
                    }
                } else {
                    currentKeyboard = new KeyboardLayout(this, defaultLayouts[AppSettings.languageIndex],
                            keyboardHeight, 1);
                }
                keyboardView.setKeyboard(currentKeyboard);
                updateKeyIcons();
                keyboardView.invalidateAllKeys();
                // If the cursor is at the very start, getTextBeforeCursor returns empty text and
                // charAt(0) throws. The catch below treats that case as the start of a sentence
                // and, with auto-capitals on, switches auto-capitalisation on.
                try {
                    // With caps lock on, the caps-lock keys replace the letters just set, and the
                    // !capsLocked test below keeps the simulated SHIFT from running.
                    if (capsLocked) {
                        reloadKeyboard();
                        capitalPending = true;
                        autoCapital = true;
                    }
                    char lastChar = getCurrentInputConnection().getTextBeforeCursor(1, 0).charAt(0);
                    // If the letter before the cursor is already uppercase, a simulated SHIFT
                    // press flips the auto-capital state. The int array is only a placeholder
                    // and the SHIFT branch never reads it.
                    if (Character.isLetter(lastChar) && Character.isUpperCase(lastChar) && !capsLocked
                            && AppSettings.autoCapitalize) {
                        capitalPending = false;
                        autoCapital = false;
                        onKey(Keyboard.KEYCODE_SHIFT, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
                        return;
                    }
                    return;
                } catch (Exception e) {
                    if (!capsLocked && AppSettings.autoCapitalize) {
                        autoCapital = true;
                        capitalPending = false;
                        refreshKeyboard();
                        return;
                    }
                    return;
                }
            case -2264: {
                // Deletes by sending a single DEL key-down to the editor, after restoring the
                // toolbar and leaving selection mode.
                if (toolbarLayout.getVisibility() == View.GONE) {
                    bottomBar.setVisibility(View.GONE);
                    toolbarLayout.setVisibility(View.VISIBLE);
                }
                selectionShift = false;
                getCurrentInputConnection().clearMetaKeyStates(KeyEvent.META_SHIFT_ON | KeyEvent.META_SYM_ON);
                ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                return;
            }
            case -2263: {
                selectionShift = false;
                getCurrentInputConnection().clearMetaKeyStates(KeyEvent.META_SHIFT_ON | KeyEvent.META_SYM_ON);

                InputConnection myConnection = getCurrentInputConnection();
                // getExtractedText can return null when the editor does not support it; the key
                // then does nothing.
                ExtractedText myText = myConnection.getExtractedText(new ExtractedTextRequest(), 0);
                if (myText == null) return;
                final int selectionStartAt = myText.selectionStart;
                final int selectionEndAt = myText.selectionEnd;
                // Passes the selection start plus 5 as start and 0 as end; with the selection
                // starting at 3 the call is setSelection(8, 0).
                myConnection.setSelection(selectionStartAt + 5, 0);
                keyViewMap.clear();
                return;
            }
            case -2262: //paste text
                // Each clipboard key leaves selection mode and clears the shift and sym meta
                // states before the editor's context-menu action runs.
                selectionShift = false;
                getCurrentInputConnection().clearMetaKeyStates(KeyEvent.META_SHIFT_ON | KeyEvent.META_SYM_ON);
                getCurrentInputConnection().performContextMenuAction(android.R.id.paste);
                return;
            case -2261: //cut text
                selectionShift = false;
                getCurrentInputConnection().clearMetaKeyStates(KeyEvent.META_SHIFT_ON | KeyEvent.META_SYM_ON);
                getCurrentInputConnection().performContextMenuAction(android.R.id.cut);
                return;
            case -2260: //copy text
                selectionShift = false;
                getCurrentInputConnection().clearMetaKeyStates(KeyEvent.META_SHIFT_ON | KeyEvent.META_SYM_ON);
                getCurrentInputConnection().performContextMenuAction(android.R.id.copy);
                return;
            // Moves the cursor to the end of the text. In selection mode it selects from the
            // current selection start to the length of the extracted text instead.
            case -2259: {
                keyViewMap.clear();
                if (selectionShift) {
                    selectionShift = true;
                    InputConnection myConnection = getCurrentInputConnection();
                    ExtractedText myText = myConnection.getExtractedText(new ExtractedTextRequest(),
                            InputConnection.GET_EXTRACTED_TEXT_MONITOR);
                    if (myText != null) myConnection.setSelection(myText.selectionStart, myText.text.length());
                    return;
                }
                if (getCurrentInputConnection() != null) {
                    CharSequence charSequence = getCurrentInputConnection().getTextAfterCursor(1024, 0);
                    // Continues when text follows the cursor; cursorPos becomes the length of that
                    // text (at least 1).
                    if (!TextUtils.isEmpty(charSequence) && 1 <= charSequence.length()) {
                        if (1 < charSequence.length()) {
                            cursorPos = charSequence.length();
                        }
                        // The end is the length before the cursor plus the length after it (read
                        // up to 1024 chars): 4 chars before and 6 after give setSelection(10, 10).
                        try {
                            CharSequence before = getCurrentInputConnection()
                                    .getTextBeforeCursor(Integer.MAX_VALUE, 0);
                            if (!TextUtils.isEmpty(before)) {
                                cursorPos += before.length();
                            }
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
            // Sends one DPAD_DOWN key-down; failures are swallowed.
            case -2258: //down text
                try {
                    getCurrentInputConnection().sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
                    keyViewMap.clear();
                    return;
                } catch (Exception e) {
                    return;
                }
            case -2257:
                // In selection mode, setSelection(len, 0), with len the length of the text before
                // the cursor, selects back to the start. Otherwise the cursor goes to position 0.
                if (selectionShift) {
                    selectionShift = true;

                    String textBefore = getCurrentInputConnection().getTextBeforeCursor(Integer.MAX_VALUE, 0).toString();
                    if (textBefore.length() > 0) {
                        getCurrentInputConnection().setSelection(textBefore.length(), 0);
                    }
                } else {
                    getCurrentInputConnection().setSelection(0, 0);
                }
                keyViewMap.clear();
                return;
            case -2256: //"abc"
                // Leaves the editor keys: the menu, popup and suggestion strip close, and the
                // letters of the current style and language are loaded.
                selectionShift = false;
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
                // Right arrow, unless the cursor is already at the end, which is when the text
                // before it is as long as the whole extracted text. Any failure, such as a null
                // extracted text, is swallowed.
                try {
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
                // Toggles selection mode. Entering sends a SHIFT_LEFT key-down, so the arrow keys
                // extend the selection; leaving clears the shift meta state.
                boolean wasLocked = selectionShift;
                if (!wasLocked) {
                    selectionShift = true;
                    getCurrentInputConnection().sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SHIFT_LEFT));
                    Toast.makeText(getApplicationContext(), "Shift on", 100).show();
                    return;
                }
                if (wasLocked) {
                    selectionShift = false;
                    keyViewMap.clear();
                    getCurrentInputConnection().clearMetaKeyStates(KeyEvent.META_SHIFT_ON | KeyEvent.META_SYM_ON);
                    Toast.makeText(getApplicationContext(), "Shift off", 100).show();
                    return;
                }
                return;
            }
            case -2253: //left text
                // Left arrow, unless nothing precedes the cursor.
                try {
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
                // Selects everything and replaces it with empty text, clearing the field.
                selectionShift = false;
                getCurrentInputConnection().clearMetaKeyStates(KeyEvent.META_SHIFT_ON | KeyEvent.META_SYM_ON);
                ic.performContextMenuAction(android.R.id.selectAll);
                ic.commitText("", 1);
                return;
            case -2251:
                // Up arrow only when a newline precedes the cursor, that is, when the cursor is
                // not on the first line.
                if (ic.getTextBeforeCursor(Integer.MAX_VALUE, 1).toString().contains("\n")) {
                    ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
                    return;
                }
                return;
            case -2250: { //select all text
                // Selects the whole field, from 0 to the extracted text's length.
                ExtractedText allText = ic.getExtractedText(new ExtractedTextRequest(),
                        InputConnection.GET_EXTRACTED_TEXT_MONITOR);
                if (allText != null) ic.setSelection(0, allText.text.length());
                return;
            }
            case -1763:
                // Shifted number keys for the current style. As with -6003, style 1 keeps its
                // current keyboard.
                initialized = true;
                AppSettings.keyTouched = true;
                if (AppSettings.selectedLayout == 0) {
                    currentKeyboard = new KeyboardLayout(this, R.xml.numeric_shift_querty, keyboardHeight, 1);
                } else if (AppSettings.selectedLayout == 2) {
                    currentKeyboard = new KeyboardLayout(this, R.xml.layout3_numeric_shift_querty, keyboardHeight, 1);
                } else if (AppSettings.selectedLayout == 3) {
                    currentKeyboard = new KeyboardLayout(this, R.xml.right_numeric_shift_querty, keyboardHeight, 1);
                } else if (AppSettings.selectedLayout == 4) {
                    currentKeyboard = new KeyboardLayout(this, R.xml.left_numeric_shift_querty, keyboardHeight, 1);
                }
                keyboardView.setKeyboard(currentKeyboard);
                updateKeyIcons();
                keyboardView.invalidateAllKeys();
                autoCapital = false;
                return;
            case -1762:
                AppSettings.keyTouched = true;
                initialized = true;
                currentKeyboard = new KeyboardLayout(this, R.xml.sym_querty, keyboardHeight, 1);
                keyboardView.setKeyboard(currentKeyboard);
                updateKeyIcons();
                keyboardView.invalidateAllKeys();
                autoCapital = false;
                return;
            case Keyboard.KEYCODE_DELETE:
                AppSettings.keyTouched = true;

                // A delete brings the toolbar back if the language strip had replaced it.
                if (toolbarLayout.getVisibility() == View.GONE) {
                    bottomBar.setVisibility(View.GONE);
                    toolbarLayout.setVisibility(View.VISIBLE);
                }

                try {
                    // Deletion is skipped for an empty field (an editor that gives no extracted
                    // text deletes as well). If the cursor is at position 0 in a non-empty field,
                    // charAt(0) throws and deleteFailed is set.
                    ExtractedText fieldText = ic.getExtractedText(new ExtractedTextRequest(), 0);
                    if (fieldText == null || fieldText.text.toString().length() >= 1) {
                        char c = ic.getTextBeforeCursor(1, 0).charAt(0);

                        // Only the first delete of a run takes the snapshot that onShake restores;
                        // the next typed character clears pendingCommit.
                        if (!pendingCommit) {
                            backspacePressed = true;
                            pendingText = getCurrentInputConnection().getTextBeforeCursor(Integer.MAX_VALUE, 0).toString();
                            pendingCommit = true;
                        }
                        // With the template list open, the deleted char also leaves composingText
                        // and the list is refiltered.
                        if (suggestionAdapter != null
                                && candidateContainer.getVisibility() == View.VISIBLE
                                && composingText.length() > 0) {
                            candidateList2.setVisibility(View.VISIBLE);
                            emptyPanel.setVisibility(View.GONE);
                            // Removes the last copy of the deleted character from the composing
                            // text. For example, "aba" with 'a' deleted becomes "ab".
                            int deletedAt = composingText.lastIndexOf(c);
                            if (deletedAt >= 0) composingText = new StringBuilder(composingText).deleteCharAt(deletedAt).toString();
                            suggestionAdapter.getFilter().filter(composingText);
                        }
                        // A letter is deleted as one unit. In fields whose Enter key is an action
                        // (Go, Search, Send, Next, Done) the method stops there; otherwise
                        // onCharacterKey restores capitals when the field is now empty.
                        if (Character.isLetter(c)) {
                            Log.d("main", "isLetter");
                            ic.deleteSurroundingText(1, 0);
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
                                        ExtractedText leftText = ic.getExtractedText(new ExtractedTextRequest(), 0);
                                        if (leftText != null) onCharacterKey(leftText.text.toString(), c);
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
            case Keyboard.KEYCODE_DONE:
                // Enter. In a field with an action, the action is performed instead of a newline.
                // Go with AppSettings.browserSearch on opens a web search for the whole field text
                // in a browser, after finishing any open SearchActivity.
                AppSettings.keyTouched = true;

                if (toolbarLayout.getVisibility() == View.GONE) {
                    bottomBar.setVisibility(View.GONE);
                    toolbarLayout.setVisibility(View.VISIBLE);
                }

                // Masking with IME_MASK_ACTION and IME_FLAG_NO_ENTER_ACTION means a field flagged
                // no-enter-action matches no case and falls to default.
                switch (getCurrentInputEditorInfo().imeOptions
                        & (EditorInfo.IME_MASK_ACTION | EditorInfo.IME_FLAG_NO_ENTER_ACTION)) {
                    case EditorInfo.IME_ACTION_GO:
                        if (AppSettings.browserSearch) {
                            if (SearchActivity.activeInstance != null) {
                                SearchActivity.activeInstance.finish();
                            }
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
                        // Plain fields get a newline as an ENTER key-down. With auto-capitals on,
                        // the word ends and the caps keys are loaded for the new line.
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
                currentKeyboard = new KeyboardLayout(this, R.xml.sym_querty2, keyboardHeight, 1);
                keyboardView.setKeyboard(currentKeyboard);
                updateKeyIcons();
                keyboardView.invalidateAllKeys();
                return;
            case -9789001:
                AppSettings.keyTouched = true;
                initialized = true;
                currentKeyboard = new KeyboardLayout(this, R.xml.sym_querty2, keyboardHeight, 1);
                keyboardView.setKeyboard(currentKeyboard);
                updateKeyIcons();
                keyboardView.invalidateAllKeys();
                return;
            case -972550:
                AppSettings.keyTouched = true;
                initialized = true;
                currentKeyboard = new KeyboardLayout(this, R.xml.sym_querty3, keyboardHeight, 1);
                keyboardView.setKeyboard(currentKeyboard);
                updateKeyIcons();
                keyboardView.invalidateAllKeys();
                return;
            case -99255:
                AppSettings.keyTouched = true;
                initialized = true;
                currentKeyboard = new KeyboardLayout(this, R.xml.sym_querty, keyboardHeight, 1);
                keyboardView.setKeyboard(currentKeyboard);
                updateKeyIcons();
                keyboardView.invalidateAllKeys();
                return;
            case -97890:
                AppSettings.keyTouched = true;
                initialized = true;
                currentKeyboard = new KeyboardLayout(this, R.xml.sym_querty1, keyboardHeight, 1);
                keyboardView.setKeyboard(currentKeyboard);
                updateKeyIcons();
                keyboardView.invalidateAllKeys();
                return;
            case -97255:
                AppSettings.keyTouched = true;
                initialized = true;
                currentKeyboard = new KeyboardLayout(this, R.xml.sym_querty3, keyboardHeight, 1);
                keyboardView.setKeyboard(currentKeyboard);
                updateKeyIcons();
                keyboardView.invalidateAllKeys();
                return;
            case -5000:
                // Toggles the emoji panel, with candidatesShown as the state. Closing resets only
                // the flags and the popup, because the start of onKey has already removed the
                // grid, hidden the tab bar and shown the keys.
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
                // Opening: the other panels close, AppSettings.emojiPage is reset to 0, the tab
                // bar is shown and the people grid built; then the keys are hidden and the grid is
                // added with a fade.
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
                contentsLayout1.addView(emojiGrid);
                return;
            case Keyboard.KEYCODE_SHIFT:
                // With auto-capitals on, each press flips autoCapital. True loads the single-shift
                // caps keys with capitalPending cleared, so the next capital schedules a SHIFT
                // that turns it off again; false loads the lower-case keys with capitalPending
                // set.
                AppSettings.keyTouched = true;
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
                // With auto-capitals off, capsLockOn alternates between the lower-case keys and
                // the caps-lock keys.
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
                // The first character after a template is saved starts a new composingText.
                if (addingTemplate) {
                    composingText = "";
                    addingTemplate = false;
                }
                // primaryCode is narrowed to a char, so only codes up to 0xFFFF pass through
                // unchanged.
                char c = (char) primaryCode;
                pendingCommit = false;
                // Auto-capital path. The letter is upper-cased, and the first capital after a
                // shift schedules a simulated SHIFT that turns autoCapital off: after 800 ms on
                // the three-key style without caps lock, at once (0 ms) otherwise.
                if (Character.isLetter(c) && autoCapital) {
                    char upperCase = Character.toUpperCase(c);
                    ic.commitText(String.valueOf(upperCase), 1);
                    if (!capitalPending) {
                        int shiftDelay = AppSettings.selectedLayout == 1 && !capsLocked ? 800 : delay;
                        capitalPending = true;
                        // Drop the automatic shift once the capital letter is typed
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (AppSettings.autoCapitalize) {
                                    SimpleIME.this.onKey(Keyboard.KEYCODE_SHIFT,
                                            new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
                                }
                            }
                        }, shiftDelay);
                    }
                    Log.d("tag", "SuggestionView : " + AppSettings.suggestionView);
                    Log.d("tag", "tmpShowSuggestion : " + tmpShowSuggestion);
                    // With the template list open, the capital letter extends composingText and
                    // the list is refiltered.
                    if (suggestionAdapter != null && candidateContainer.getVisibility() == View.VISIBLE) {
                        composingText = composingText + upperCase;
                        suggestionAdapter.getFilter().filter(composingText);
                        return;
                    }
                    // This path returns before onCharacterCommitted, so an auto-capitalized letter
                    // starts no suggestion lookup.
                    composingText = "";
                    return;
                }
                // Any other code is committed as a single char.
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
                // Updates currentWord and starts the suggestion lookup.
                onCharacterCommitted(primaryCode, ic);
                Log.d("tag", "SuggestionView : " + AppSettings.suggestionView);
                Log.d("tag", "tmpShowSuggestion : " + tmpShowSuggestion);
                // A lower-case ASCII letter, 97 ('a') to 122 ('z'), sets capitalPending, so no
                // shift-off is scheduled until a new shift clears it.
                if (primaryCode >= 97 && primaryCode <= 122) {
                    capitalPending = true;
                    return;
                }
                return;
            }
        }
    }

    // onStartInputView rebuilds the input view while this is false.
    boolean inputViewSet;

    @Override
    public void onGetSuggestions(SuggestionsInfo[] results) {
        suggestions.clear();
        for (int i = 0; i < results.length; ++i) {

            final int len = results[i].getSuggestionsCount();
            for (int j = 0; j < len; ++j) {
                if (results[i].getSuggestionAt(j).length() > 0 && results[i].getSuggestionAt(j) != null) {
                    suggestions.add(results[i].getSuggestionAt(j).toLowerCase());
                }
            }
        }
    }


    @SuppressLint("WrongConstant")
    public void onCharacterCommitted(int primaryCode, InputConnection connection) {

        currentWord = "";
        firstSuggestionCommitted = false;
        // Every call starts from an empty word, and the next suggestion pick replaces the last
        // word again. A comma, full stop or newline ends the word and brings back the toolbar. A
        // space takes the last word of the trimmed text without a lookup. Any other character
        // takes the last space-separated word and looks it up when it is 1 to 20 chars long: after
        // "see yo" the word is "yo".
        CharSequence localCharSequence = connection.getTextBeforeCursor(Integer.MAX_VALUE, 0);
        if (localCharSequence != null) {
            String str = localCharSequence.toString();
            switch (primaryCode) {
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
                        // The space case lower-cases the word; an alternate-script language gets
                        // no word.
                        str = str.trim().toLowerCase();
                        if (str.contains(" ")) {
                            currentWord = str.substring(str.lastIndexOf(" ") + 1, str.length());
                        } else {
                            currentWord = str;
                        }
                        if (AppSettings.isAlternateScript()) {
                            currentWord = "";
                        }
                        currentWord = currentWord.trim();
                    }
                    return;
            }
            // Any other character marks the text as changed.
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
            // A word longer than 20 chars closes the strip instead of being looked up.
            if ((currentWord.length() >= 1)) {
                if ((currentWord.length() <= 20)) {
                    SuggestionTask task = new SuggestionTask();
                    // With the thread-pool executor several lookups can run at once, and each
                    // writes candidates when it finishes.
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
        // Binds the suggestion strip. The divider drawable is set only when AppSettings.isNewApi
        // is on, while the 2 px divider width is always set.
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
    public String getTypedWord() {
        // Returns the part of composingText after its last '.' or '?', trimmed; "Hi. how ar" gives
        // "how ar". Text containing neither mark is returned whole, trimmed.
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
        // playKeyFeedback checks the preview and sound settings itself.
        playKeyFeedback(keyCode);

        if (AppSettings.vibrationEnabled) {
            performKeyFeedback();
        }
    }

    @Override
    public void onRelease(int keyCode) {
        // Closes the key popup 22 ms after release, through a Handler on the calling thread, so
        // the release is handled first.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                keyboardView.closePopup();
                keyboardView.invalidate();
            }
        },22);
    }
    @Override
    public void onText(CharSequence text) {
    }
    public void swipeRight() {
    }
    public void swipeLeft() {
    }
    public void swipeDown() {
    }
    public void swipeUp() {
    }

    // Commits the first recognized phrase, or an empty string when there is none, and resets the
    // mic status text and background.
    @Override
    public void onResults(Bundle results) {
        Iterator localIterator = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION).iterator();
        String str = "";
        if (localIterator.hasNext()) {
            str = ((String) localIterator.next());
        }
        micStatusText.setText("Tap Mic & Speak");
        micButton.setBackgroundResource(R.drawable.speakpressxml);
        InputConnection localInputConnection = getCurrentInputConnection();
        localInputConnection.commitText(str, 1);

    }
    @Override
    public void onBufferReceived(byte[] buffer) {

    }
    @Override
    public void onEvent(int eventType, Bundle params) {

    }
    @Override
    public void onPartialResults(Bundle partialResults) {

    }
    @Override
    public void onReadyForSpeech(Bundle params) {
    }
    // The sound level in dB is truncated to an int for the progress bar, whose maximum
    // onBeginningOfSpeech set to 10.
    @Override
    public void onRmsChanged(float rmsdB) {


        loadingBar.setProgress((int) rmsdB);

    }

    // Undoes a run of deletes on a shake. pendingText is the text before the cursor at the first
    // delete, and only fields that contain a space are handled. With "hello world" and three
    // deletes, the field holds "hello wo": its 8 chars before the cursor are deleted and "hello
    // world" is committed again.
    @Override
    public void onShake(float force) {


        // An empty pendingText means no delete run is pending, so a shake does nothing.
        if (!pendingText.equals("")) {
            try {
                CharSequence extractedText = getCurrentInputConnection().getExtractedText(new ExtractedTextRequest(), 0).text;
                if (extractedText.toString().contains(" ")) {
                    CharSequence localCharSequence = getCurrentInputConnection().getTextBeforeCursor(
                            Integer.MAX_VALUE, 0);
                    getCurrentInputConnection().deleteSurroundingText(
                            extractedText.toString().length(), 0);
                    // Without a run of deletes (backspacePressed), the text up to the last space is
                    // kept in front of the pending text
                    if (!backspacePressed && localCharSequence.toString().contains(" ")) {
                        pendingText = localCharSequence.toString().substring(0, localCharSequence
                                .toString().lastIndexOf(" ")) + " " + pendingText;
                    }
                    // After the restore the run is over: the flags clear, and the next delete
                    // takes a new snapshot.
                    getCurrentInputConnection().commitText(pendingText, 1);
                    backspacePressed = false;
                    pendingText = "";
                    pendingCommit = false;

                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onAcceleration(float x, float y, float z) {

    }

    @Override
    @SuppressLint("NewApi")
    public void onStartInputView(EditorInfo info, boolean restarting) {


        // Starts shake detection while the keyboard is shown; onFinishInputView stops it.
        super.onStartInputView(info, restarting);
        if (!restarting) {
            metaState = 0;
        }

        if (ShakeDetector.isSensorAvailable(this)) {
            ShakeDetector.start(this);
        }

        Log.d("main", "start inpitview");

        // inputViewSet is reset to false after the rebuild, so the view is rebuilt on every call,
        // which applies theme and layout changes each time the keyboard opens.
        if (!inputViewSet) {
            Log.d("tag2", "PopupView");
            // setInputView replaces the view the framework shows with the new one.
            setInputView(onCreateInputView());
            inputViewSet = false;
        }
        refreshInputState(inputView);
    }
    // Replaces the typed template text with the chosen entry: composingText.length() chars before
    // the cursor are deleted and the word is committed with a space. With composingText "hel" and
    // word "hello", 3 chars go and "hello " is inserted, then the list closes.
    public void commitSuggestion(String word) {
        ready = true;
        inputService.getCurrentInputConnection().deleteSurroundingText(composingText.length(), 0);
        inputService.getCurrentInputConnection().commitText(word + " ", 1);
        AppSettings.composingWord = "";
        composingText = "";
        candidateContainer.setVisibility(View.GONE);
        active = false;
        addingTemplate = false;
    }
    // Hides the second layout button for fourteen language indexes (3, 13, 17, 21, 22, 23, 27, 32,
    // 37 and 41 to 45) and shows it again for any other index.
    public void updateLayoutButton(){
        if (AppSettings.languageIndex == 3 || AppSettings.languageIndex == 13 || AppSettings.languageIndex == 17 || AppSettings.languageIndex == 21 || AppSettings.languageIndex == 22 ||
                AppSettings.languageIndex == 23 || AppSettings.languageIndex == 27 || AppSettings.languageIndex == 32 || AppSettings.languageIndex == 37 || AppSettings.languageIndex == 41
                || AppSettings.languageIndex == 42 || AppSettings.languageIndex == 43 || AppSettings.languageIndex == 44 || AppSettings.languageIndex == 45) {
            inputView.findViewById(R.id.setKeyboardLay2Btn).setVisibility(View.GONE);
        }
        else {
            if (inputView.findViewById(R.id.setKeyboardLay2Btn).getVisibility() == View.GONE) {
                inputView.findViewById(R.id.setKeyboardLay2Btn).setVisibility(View.VISIBLE);
            }
        }
    }
    // Shows the empty-state panel in place of the template list, but only while the list is open
    // and the empty panel is hidden.
    public void showSuggestions() {
        if ((suggestionAdapter != null) && (candidateContainer.getVisibility() == View.VISIBLE) && (emptyPanel.getVisibility() == View.GONE)) {
            emptyPanel.setVisibility(View.VISIBLE);
            candidateList2.setVisibility(View.GONE);
        }
    }
    // lastKeyTime decides the path: a negative value uses the view's haptic tap, and zero or more
    // goes to actionHandler.
    public void performKeyFeedback() {
        if (lastKeyTime < 0) {
            if (keyboardView != null) {
                keyboardView.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
            }
        } else if (actionHandler != null) {
            actionHandler.perform(lastKeyTime);
        }
    }
    private void onCharacterKey(String ch, char ch2) {
        // A delete that empties the field starts a sentence again
        if (ch.length() == 0) {
            autoCapital = true;
            capitalPending = false;
            refreshKeyboard();
        }
    }

// Sentence-level results are not used; only onGetSuggestions feeds the suggestions list.
@Override
public void onGetSentenceSuggestions(SentenceSuggestionsInfo[] results) {
}

    // Looks up candidates for currentWord off the main thread and shows them in candidateList.
    // onPreExecute blanks the strip, doInBackground asks the spell checker and
    // AppSettings.lookupWords, and onPostExecute merges, sorts and binds. The task reads and
    // writes the service fields currentWord, candidates and suggestions.
    class SuggestionTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            // A single blank entry empties the strip while the lookup runs.
            ArrayList<String> ss = new ArrayList<String>();
            ss.add("");
            candidateList.setAdapter(AppSettings.createSuggestionAdapter(getApplicationContext(), ss, themeIndex, candidateList.getWidth()));
            Log.w("msgt", "hlist " + candidateList);
            super.onPreExecute();
        }

        /**
         * The spell-checker request is asynchronous, so its words reach suggestions through
         * onGetSuggestions, possibly only after onPostExecute has run.
         */
        public Void doInBackground(Void... params) {
            try {
                if (!currentWord.equals("")) {

                    // For alternate-script languages the word is sent lower-cased.
                    if (AppSettings.isAlternateScript()) {
                        if (AppSettings.autoSpellEnabled && (AppSettings.languageIndex == 0 || AppSettings.languageIndex == 1 || AppSettings.languageIndex == 2)) {
                            if (AppSettings.autoSpellEnabled) {
                                spellSession.getSuggestions(new TextInfo(currentWord.trim().toLowerCase()), 5);
                            }
                        }

                    } else {
                        if (AppSettings.autoSpellEnabled && (AppSettings.languageIndex == 0 || AppSettings.languageIndex == 1 || AppSettings.languageIndex == 2)) {
                            if (AppSettings.autoSpellEnabled) {
                                spellSession.getSuggestions(new TextInfo(currentWord.trim()), 5);

                            }
                        }
                    }
                    // With suggestions off, clearing currentWord makes onPostExecute show the
                    // blank list instead of dictionary candidates.
                    if (!AppSettings.suggestionsEnabled) {
                        currentWord = "";

                    }
                    // A one-char word gets no lookup, so candidates keeps the list of the previous
                    // task.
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
                // An empty word shows the blank strip and drops the spell-checker words.
                if (currentWord.equals("")) {
                    ArrayList<String> sme = new ArrayList<String>();
                    sme.add("");
                    candidateList.setAdapter(AppSettings.createSuggestionAdapter(getApplicationContext(), sme, themeIndex, candidateList.getWidth()));
                    suggestions.clear();

                } else {
                    // A null candidates list, when no lookup has run yet, ends in the outer catch,
                    // which clears currentWord and closes the strip.
                    if (candidates.size() >= 1 && candidates != null) {
                        try {
                            if (candidates.contains(currentWord.toLowerCase())) {
                                // The typed word is a known word. A HashSet removes duplicates,
                                // which loses the order, and the sort below puts the shortest
                                // words first.
                                HashSet h2 = new HashSet();
                                h2.addAll(candidates);
                                candidates.clear();
                                candidates.addAll(h2);

                                Log.w("msgt", "result " + candidates);
                                Collections.sort(candidates, new LengthComparator());

                                // Each paired word goes right after the first occurrence of its
                                // partner, unless it is already listed: [go, good] becomes [go,
                                // good, morning] when "good" is paired with "morning".
                                if(AppSettings.wordPairsEnabled()){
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
                                // Spell-checker words go in from index 1, behind the shortest
                                // candidate.
                                int slno = 1;
                                if ((AppSettings.languageIndex == 0 || AppSettings.languageIndex == 1 || AppSettings.languageIndex == 2) && AppSettings.autoSpellEnabled) {
                                    if (suggestions.size() >= 2) {
                                        // Drops the typed word before the spell-checker words go
                                        // in, so it is not listed next to them; when it was the
                                        // only entry, they go in from index 0.
                                        candidates.remove(currentWord.toLowerCase());
                                        slno = Math.min(slno, candidates.size());
                                        for (int k = 0; k < suggestions.size(); k++) {
                                            if (suggestions.get(k).length() > 0) {
                                                candidates.add(slno, suggestions.get(k));
                                                slno = slno + 1;
                                            }
                                        }
                                    }
                                }
                            } else {
                                // The typed word is unknown. The list gets the same deduplication
                                // and sort, two or more spell-checker words go in from index 1,
                                // and the typed word goes first in quotes; tapping that entry
                                // saves it as a user word.
                                HashSet h2 = new HashSet();
                                h2.addAll(candidates);
                                candidates.clear();
                                candidates.addAll(h2);
                                Collections.sort(candidates, new LengthComparator());
                                try {
                                    if ((AppSettings.languageIndex == 0 || AppSettings.languageIndex == 1 || AppSettings.languageIndex == 2) && AppSettings.autoSpellEnabled) {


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
                                // Failures while merging are ignored above, so the quoted word and
                                // the list are shown in any case.
                                candidates.add(0, "\"" + currentWord.toLowerCase() + "\"");
                                candidateList.setAdapter(AppSettings.createSuggestionAdapter(getApplicationContext(), candidates, themeIndex, candidateList.getWidth()));
                            }
                        } catch (Exception ee) {
                            // Any failure drops the list, and the binding below is skipped.
                            candidates = null;
                        }

                        if (candidates != null) {
                            candidateList.setAdapter(AppSettings.createSuggestionAdapter(getApplicationContext(), candidates, themeIndex, candidateList.getWidth()));
                        }
                    } else {
                        // No dictionary matches. A new list is built: with two or more
                        // spell-checker words it is the quoted typed word followed by them;
                        // otherwise the typed word and the "Touch to add" prompt.
                        if (candidates.size() > 0) {

                        } else {
                            candidates = null;
                            candidates = new ArrayList<String>();
                            // Spell-checker words are used for indexes 0 and 1, and for 2 only
                            // with auto-spell on.
                            if (AppSettings.languageIndex == 0 || AppSettings.languageIndex == 1 || (AppSettings.languageIndex == 2 && AppSettings.autoSpellEnabled)) {
                                if (suggestions.size() >= 2) {
                                    for (int k = 0; k < suggestions.size(); k++) {
                                        if (suggestions.get(k).length() > 0) {
                                            candidates.add(suggestions.get(k));
                                        }
                                    }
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
                // Any failure ends the word and brings back the toolbar row.
                currentWord = "";
                addWordLayout.setVisibility(View.GONE);
                defaultPanel.setVisibility(View.VISIBLE);
            }
        }
    }


}
