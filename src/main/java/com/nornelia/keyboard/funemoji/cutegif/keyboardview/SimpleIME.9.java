package com.nornelia.keyboard.funemoji.cutegif.keyboardview;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.preference.PreferenceManager;
import android.speech.RecognitionListener;
import android.view.View;
import android.view.textservice.SpellCheckerSession;
import android.view.textservice.TextInfo;
import android.view.textservice.TextServicesManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;
import com.nornelia.keyboard.funemoji.cutegif.R;
import com.nornelia.keyboard.funemoji.cutegif.common.AppSettings;
import com.nornelia.keyboard.funemoji.cutegif.common.ShakeDetector;
import com.nornelia.keyboard.funemoji.cutegif.common.ShakeListener;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

@SuppressLint({ "NewApi", "WrongConstant" })
public class SimpleIME extends InputMethodService implements
		KeyboardView.OnKeyboardActionListener, RecognitionListener,
		SpellCheckerSession.SpellCheckerSessionListener, ShakeListener {

	public ToggleButton micButton;
	public RelativeLayout contentsLayout1;
	public ProgressBar loadingBar;
	public TextView micStatusText;
	public KeyboardLayout currentKeyboard;
	public static MyKeyboardView keyboardView;
	private Map<Keyboard.Key, View> keyViewMap;
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	boolean suggestionSelected;
	View inputView;
	LinearLayout bottomLayout, bottomBar;
	private RelativeLayout contentsLayout;
	
	boolean textEdited = false;
	ArrayList<String> suggestions = new ArrayList<String>();
	boolean wordCompleted = false;
	public SpellCheckerSession spellSession;
	
	boolean capsLocked2 = false;
	private boolean autoCapital = false;
	boolean capitalPending = false;

	static final boolean enabled = true;

	static boolean ready = true;

	static ArrayList<String> recentWords;
	static boolean addingTemplate = false;
	static String composingText = "";
	boolean initialized = false;
	boolean editorMode = false;
	boolean candidatesShown = false;
	int themeIndex = 0;
	boolean composing = false;
	String pendingText = "";
	boolean pendingCommit = false;

	Drawable defaultKeyIcon, shiftIcon, deleteIcon, spaceIcon, doneIcon;
	
	
	@Override
	public View onCreateInputView() {
		// Static state is reset here because it outlives any single input view; a new view must
		// not inherit the previous session's recent words or composing text.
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
		if (prefs == null) {
			prefs = PreferenceManager.getDefaultSharedPreferences(this);
		}
		// The editor is created after prefs is guaranteed non-null, and the catch below depends on
		// it to save the auto-spell flag.
		this.prefsEditor = prefs.edit();

		loadKeyboardLayout();

		// The theme number read here selects both the icon set and the layout below, and overrides
		// whatever loadSettings placed in AppSettings.themeNo.
		int theme = prefs.getInt("theme_no", 0);
		AppSettings.loadSettings(getApplicationContext());
		this.themeIndex = theme;
		AppSettings.themeNo = theme;
		// The dictionary is shared through AppSettings, so it is loaded only on the first view
		// creation and reused afterwards.
		if (AppSettings.dictionaryWords.size() < 1)
			loadDictionary();

		if (AppSettings.autoSpellEnabled) {
			try {
				// Failure here is only logged, which leaves spellSession null; the probe below
				// then throws and disables auto-spell.
				this.spellSession = ((TextServicesManager) this.getSystemService("textservices")).newSpellCheckerSession(null,
						Locale.ENGLISH, this, true);
			} catch (Exception e) {

				e.printStackTrace();
			}
		}

		try {
			if (AppSettings.autoSpellEnabled
					&& (AppSettings.languageMode == 0
							|| AppSettings.languageMode == 1 || AppSettings.languageMode == 2)) {
				// Probe call with a fixed misspelled word; if the session is null or the checker
				// service rejects it, the catch below turns auto-spell off and saves that choice,
				// so later calls never depend on a missing spell checker. The suggestion list is
				// cleared so the probe leaves no stale entries behind.
				this.spellSession.getSuggestions(new TextInfo("hellp"), 5);
				this.suggestions.clear();
			}
		} catch (Exception e) {
			// Once this runs, auto-spell stays off in the saved preferences until the user enables
			// it again; the toast tells them which system setting is needed.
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

		// All five icon arrays are indexed by the saved theme number, so each must hold at least
		// as many entries as the highest theme_no that can be stored, or this throws before the
		// layout switch's default branch is reached.
		defaultKeyIcon = getResources().getDrawable(keyBackgrounds[theme]);
		shiftIcon = getResources().getDrawable(keyBackgroundsAlt[theme]);
		spaceIcon = getResources().getDrawable(keyBackgroundsShift[theme]);
		doneIcon = getResources().getDrawable(keyIconsAlt[theme]);
		deleteIcon = getResources().getDrawable(keyIcons[theme]);

		keyViewMap = new HashMap<Keyboard.Key, View>();

		capsLocked2 = false;
		AppSettings.setService(this);
		initialized = false;
		// Every case does the same lookups and differs only in the layout inflated and the index
		// passed to setupEmojiTabs. Each layout must define rl_headertext, contents, contents1,
		// keyboardly and keyboard with these view types. The default branch falls back to theme
		// 0's layout.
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
		// A user-supplied background image is read from app storage, with separate files for
		// portrait and landscape. A missing or undecodable file gives null and keeps the layout's
		// own background.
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
		// Gives special keys their themed icons by their first key code. Only codes[0] is
		// examined, so a key with several codes is matched on its primary one.
		for (Keyboard.Key key : currentKeyboard.getKeys()) {
			int k;

			try {
				// key.codes[0] is already an int, so this round trip only yields the same value;
				// the catch is not reached for ordinary codes.
				k = Integer.parseInt(String.valueOf(key.codes[0]));
				if (k == -978903) {
					key.icon = defaultKeyIcon;
				} else if (k == -2264) {
					key.icon = deleteIcon;
				} else if (k == -1) {
					key.icon = defaultKeyIcon;
				} else {
					switch (k) {
					case 32:
						key.icon = spaceIcon;
						break;

					case -5:
						key.icon = deleteIcon;
						break;

					case -4:
						key.icon = doneIcon;
						break;
					default:
						break;
					}
				}

			} catch (NumberFormatException e) {

				e.printStackTrace();
			}

		}
		// An empty BitmapDrawable clears the view's own background so the contents background set
		// above shows through.
		keyboardView.setBackgroundDrawable(new BitmapDrawable());
		keyboardView.setKeyboard(currentKeyboard);

		keyboardView.setOnKeyboardActionListener(this);
		keyboardView.invalidate();
		// Published through AppSettings so other code can reach the live input view.
		AppSettings.inputView = inputView;

		return inputView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The shake detector is static, so it is stopped here so it does not keep running after
		// the service is gone.
		if (ShakeDetector.isRunning()) {
			ShakeDetector.stop();
		}
		pendingText = "";
	}

	@Override
	public void onEndOfSpeech() {
		// These speech callbacks use micButton, loadingBar and micStatusText, which
		// onCreateInputView never assigns; they must be set before recognition starts.
		loadingBar.setIndeterminate(true);
		micButton.setChecked(false);
	}

	@Override
	public void onError(int errorCode) {
		String errorMessage = getCategoryLabel(errorCode);
		micStatusText.setText(errorMessage);
		micButton.setChecked(false);
		micButton.setBackgroundResource(R.drawable.speakpressxml);
	}

	// Reapplies the custom background each time the system asks whether to show the keyboard, so a
	// file saved or an orientation change since creation is picked up. The result is still the
	// default decision.
	@Override
	public boolean onEvaluateInputViewShown() {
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
	// Orders suggestions shortest first, with alphabetical order between equal lengths, so the
	// result is a total order consistent with String equality. For example, "cat" comes before
	// "apple", and "bat" before "cat".
	public class LengthComparator implements Comparator {

		public int compare(Object _suggest1, Object _suggest2) {
			String suggest1 = (String) _suggest1;
			String suggest2 = (String) _suggest2;

			return compareByLength(suggest1, suggest2);

		}

		/**
		 * Both arguments must be non-null Strings; any other type fails in compare's cast.
		 */
		public int compareByLength(String suggest1, String suggest2) {
			if (suggest1.length() > suggest2.length())
				return 1;
			else if (suggest1.length() < suggest2.length())
				return -1;
			return suggest1.compareTo(suggest2);
		}
	}
}
