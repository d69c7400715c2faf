package com.nornelia.keyboard.funemoji.cutegif.keyboardview;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.media.AudioManager;
import android.speech.RecognitionListener;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.textservice.SpellCheckerSession;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;
import com.nornelia.keyboard.funemoji.cutegif.activities.ThemeStoreActivity;
import com.nornelia.keyboard.funemoji.cutegif.adapter.EmojiGridAdapter;
import com.nornelia.keyboard.funemoji.cutegif.adapter.TemplateAdapter;
import com.nornelia.keyboard.funemoji.cutegif.common.AppSettings;
import com.nornelia.keyboard.funemoji.cutegif.common.GestureHandler;
import com.nornelia.keyboard.funemoji.cutegif.common.HorizontalListView;
import com.nornelia.keyboard.funemoji.cutegif.common.ShakeListener;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Map;

@SuppressLint({ "NewApi", "WrongConstant" })
public class SimpleIME extends InputMethodService  implements   
																						KeyboardView.OnKeyboardActionListener,
																						RecognitionListener,
																						SpellCheckerSession.SpellCheckerSessionListener,
																						ShakeListener		{
																				
	public KeyboardLayout currentKeyboard;

	private AudioManager audioManager;
		
 // Static fields such as keyboardView, inputService and candidateContainer are shared by every
 // instance of this class and live for the whole process. They point to the most recently assigned
 // views until something overwrites them.
 public static   MyKeyboardView keyboardView;
	private GestureHandler actionHandler;
	static final boolean enabled = true;   
	boolean editorMode = false;
	public static boolean keyboardReady;
	static FrameLayout candidateContainer;
	boolean candidatesShown = false;
	Drawable defaultKeyIcon, spaceIcon, deleteIcon, shiftIcon, doneIcon;
	public static  InputMethodService inputService;

	public static boolean active  = false;
	static boolean ready=true;
	public ToggleButton micButton;   
	public TextView micStatusText;
	HorizontalListView candidateList;
	public RelativeLayout contentsLayout1;
	public RelativeLayout contentsLayout;
	LinearLayout bottomLayout, bottomBar;
	LinearLayout headerLayout;
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	public ProgressBar loadingBar;
	public RelativeLayout animatedContainer;
	RelativeLayout popupContainer;
	public Intent launchIntent;
	EmojiGridAdapter emojiAdapter = null;
	GridView emojiGrid=null;  
	View inputView;
	View inputView2;

	static ArrayList<String> recentWords;

	static boolean addingTemplate = false;
	
	boolean composing = false;
	static String composingText="";
	public static boolean active2  = false;  
	
	public SpellCheckerSession spellSession;
	ListView clipboardList;
	private RelativeLayout defaultPanel;
	RelativeLayout addWordLayout;
	ListView candidateList2;
	ListView candidateList3;
	public long lastKeyTime2 ;  
	String lastCommittedText;  
	boolean keyboardFlag;
	boolean panelShown;
	boolean layoutFlag;
 
	TemplateAdapter suggestionAdapter; 
	int selectedIndex;

	private Map<Keyboard.Key, View> keyPreviews;
	boolean pendingUpdate = false;
	ArrayList<ImageButton> tabButtons = new ArrayList<>();
	private boolean keyboardShown = false;

	// Orders strings first by length, shortest first, and only breaks ties with String.compareTo.
	// For example, "ab" sorts before "abc", and "ab" sorts before "ac".
	public class LengthComparator implements Comparator
	{
		 @Override
		 public int compare(Object p1, Object p2)
		 {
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
		 return s.compareTo(t);
		 }
	}

	// Toggles between the emoji grid and the candidate panel, using composing as the state flag.
	// The popup is cleared on both paths so that a stale popup never survives a switch.
	View.OnClickListener toggleEmojiListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View nil)
		{ 
			candidateContainer.setVisibility(View.GONE);
			addingTemplate = false;
			candidatesShown = false;
			AppSettings.panelChanged = true;
			
			if(popupContainer.getVisibility()==View.VISIBLE)
				popupContainer.setVisibility(View.GONE);
			popupContainer.removeAllViews();
 
			// On the closing path, editorMode reloads the layout before setKeyboard, so the view
			// never shows a layout that has not been rebuilt. The emoji grid is then detached from
			// contentsLayout1 so that reopening it does not add a second copy.
			if(composing){   /* close emoji grid */ 
				
				if(editorMode){
					loadKeyboardLayout();
					keyboardView.setKeyboard(currentKeyboard);
					keyboardView.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), com.nornelia.keyboard.funemoji.cutegif.R.anim.fadein));
				}
		
				composing = false;
				animatedContainer.setVisibility(View.GONE);
				animatedContainer.removeAllViews();
		  
				bottomBar.setVisibility(View.GONE);
		 
				keyboardView.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), com.nornelia.keyboard.funemoji.cutegif.R.anim.fadein));
				keyboardView.setVisibility(View.VISIBLE);
	 
				contentsLayout1.removeView(emojiGrid);

			     bottomLayout.setVisibility(View.GONE);
			   
			}
			else{

				// composing and panelShown are set only after showCandidatePanel returns, so if
				// that call throws, the flags still describe the closed state.
				showCandidatePanel();
			
				composing = true;
				panelShown= true;
			}  
		}
	};
	 
	// Because this launches an Activity from the service context, which is not an Activity,
	// FLAG_ACTIVITY_NEW_TASK is required; without it startActivity throws.
	View.OnClickListener openThemeStoreListener =  new View.OnClickListener()
	{
		@Override
		public void onClick(View nil)
		{
	   		panelShown= false;
			Intent intent = new Intent(getApplicationContext(), ThemeStoreActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// The extra "flgbool" is passed as true, and the receiving screen is expected to read
			// it under that exact key.
			intent.putExtra("flgbool", true);
			startActivity(intent); 
			animatedContainer.removeAllViews();
		}
	};

	// Closes the menu and resets panelShown before closeEmojiPanel runs. The animated container is
	// cleared afterwards, so the next menu starts empty.
	View.OnClickListener closeMenuListener =  new View.OnClickListener()
	{
		@Override
		public void onClick(View nil)
		{
	   		panelShown= false;
			closeEmojiPanel();
			animatedContainer.removeAllViews();
		}
	};
 
	// Both branches first detach emojiGrid, inputView2 and clipboardList from contentsLayout1 and
	// hide the other panels. This guarantees that at most one content panel is attached at a time.
	// removeView on a child that is not attached does nothing, so repeating these calls is
	// harmless.
	View.OnClickListener emojiToggleListener =  new View.OnClickListener()
	{
		@Override
		public void onClick(View nil)
		{ 
		    if(candidatesShown)	{
			
		    	candidatesShown = false;
				composing = false;
		    	
		    	if(bottomBar.getVisibility()==View.VISIBLE)
		    		bottomBar.setVisibility(View.GONE); 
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
		    	
		    	// This return ends the closing path, so the opening code below never runs in the
		    	// same click.
		    	return;
		    }
		    else  	{
		    	panelShown= false;
				candidatesShown = true;
				composing = true;
				
				// Both opening paths set AppSettings.panelChanged to true, but the closing path of
				// this listener leaves it unchanged.
				AppSettings.panelChanged=true;

				// The keyboard is hidden before the other panels are cleared and showEmojiPanel is
				// called, so the keys and the emoji panel are never visible together.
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
		    		showEmojiPanel();
		    }
		}
	};

	// The two layout tables are parallel: entry i of capsKeyboardXmls and entry i of
	// capsOnKeyboardXmls must be the same language and variant, so adding, removing or reordering
	// a row in one requires the same change in the other. Both currently hold 46 entries.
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
	
	// Caps-on counterpart of capsKeyboardXmls; it must keep the same length and order so that one
	// index picks matching layouts in both arrays.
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
}
