package com.nornelia.keyboard.funemoji.cutegif.keyboardview;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.textservice.SpellCheckerSession;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;
import com.nornelia.keyboard.funemoji.cutegif.R;
import com.nornelia.keyboard.funemoji.cutegif.activities.SettingActivity;
import com.nornelia.keyboard.funemoji.cutegif.activities.ThemeStoreActivity;
import com.nornelia.keyboard.funemoji.cutegif.adapter.CustomGridAdapter;
import com.nornelia.keyboard.funemoji.cutegif.common.AppSettings;
import com.nornelia.keyboard.funemoji.cutegif.common.CustomTextView;
import com.nornelia.keyboard.funemoji.cutegif.common.ShakeListener;
import java.util.ArrayList;
import java.util.Comparator;

@SuppressLint({"NewApi", "WrongConstant"})
public class SimpleIME extends InputMethodService implements
		KeyboardView.OnKeyboardActionListener, RecognitionListener,
		SpellCheckerSession.SpellCheckerSessionListener, ShakeListener {
	Drawable shiftIcon, spaceIcon, doneIcon, deleteIcon;

	public static boolean active = false;
	public static boolean active2 = false;

	public static boolean keyboardReady = false;
	public static MyKeyboardView keyboardView = null;
	static final boolean enabled = true;


	boolean flagR;
	boolean flagS;



	static FrameLayout candidateContainer = null;

	LinearLayout bottomLayout;
	LinearLayout addWordLayout;
	LinearLayout bottomBar;
	View inputView2;
	ListView clipboardList;
	RelativeLayout defaultPanel;
	RelativeLayout popupContainer;

	private boolean autoCapital = false;
	boolean editorMode = false;

	boolean candidatesShown = false;
	GridView emojiGrid = null;
	public ArrayList<String> errorMessages = null;




	public KeyboardLayout currentKeyboard = null;
	int currentLayoutIndex = 0;


	boolean recognizerStopped = false;
	boolean composing = false;




	public Intent launchIntent = null;

	public ToggleButton micButton = null;

	public RelativeLayout emptyPanel = null;
	public RelativeLayout contentsLayout1 = null;
	public RelativeLayout animatedContainer = null;
	public TextView micStatusText = null;
	public ProgressBar loadingBar = null;
	public static InputMethodService inputService = null;


	public SpeechRecognizer speechRecognizer = null;


	// Orders strings by length first, then alphabetically.
	public class LengthComparator implements Comparator {
		@Override
		public int compare(Object string1, Object string2) {
			return compareByLength((String) string1, (String) string2);
		}

		public int compareByLength(String string1, String string2) {
			if (string1.length() > string2.length()) {
				return 1;
			} else if (string1.length() < string2.length()) {
				return -1;
			} else {
				return string1.compareTo(string2);
			}
		}


	}

	// Rebuilds the keyboard from the caps variant of the active layout style and language, then
	// reassigns key icons. languageIndex must be a valid index into the chosen array. A
	// layoutStyle outside 0 to 4 leaves currentKeyboard unchanged, and it must already be non-null
	// before the key loop.
	private void refreshKeyboard() {
		keyboardReady = false;
		if (AppSettings.layoutStyle == 0) {
			currentKeyboard = new KeyboardLayout(this, capsLayouts[AppSettings.languageIndex], currentLayoutIndex, 1);
			keyboardView.setKeyboard(currentKeyboard);
		} else if (AppSettings.layoutStyle == 1) {
			currentKeyboard = new KeyboardLayout(this, capsKeyboardXmls[AppSettings.languageIndex], currentLayoutIndex, 1);
			keyboardView.setKeyboard(currentKeyboard);
		} else if (AppSettings.layoutStyle == 2) {
			currentKeyboard = new KeyboardLayout(this, capsQwertyLayouts[AppSettings.languageIndex], currentLayoutIndex, 1);
			keyboardView.setKeyboard(currentKeyboard);
		}else if (AppSettings.layoutStyle == 3) {

			currentKeyboard = new KeyboardLayout(this, capsQwertyLayoutsB[AppSettings.languageIndex], currentLayoutIndex, 1);
			keyboardView.setKeyboard(currentKeyboard);
		}else if (AppSettings.layoutStyle == 4) {

			currentKeyboard = new KeyboardLayout(this, capsQwertyLayoutsC[AppSettings.languageIndex], currentLayoutIndex, 1);
			keyboardView.setKeyboard(currentKeyboard);
		}
		// Icons are set after the layout is loaded, so each key drawn with an icon matches its
		// first key code; keys whose code matches none of these keep their own label or icon.
		for (Keyboard.Key key : currentKeyboard.getKeys()) {
			try {
				// Only the first code of each key decides its icon; any other codes on the key are
				// ignored here.
				int code = Integer.parseInt(String.valueOf(key.codes[0]));
				if (code == -978903) {
					key.icon = shiftIcon;
				} else if (code == -2264) {
					key.icon = deleteIcon;
				} else if (code == -1) {
					keyboardReady = false;
					key.icon = shiftIcon;
				} else if (code == 32) {
					key.icon = spaceIcon;
				} else {
					switch (code) {
						// -5 and -4 are Keyboard.KEYCODE_DELETE and Keyboard.KEYCODE_DONE.
						case -5:
							key.icon = deleteIcon;
							break;
						case -4:
							key.icon = doneIcon;
							break;
					}
				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
		// Invalidating every key forces a redraw, so the icons assigned above appear without
		// waiting for a key press.
		keyboardView.invalidateAllKeys();
	}

	// Loads the normal (non-caps) layout for the current style and language into currentKeyboard
	// without attaching it to the view; callers must call setKeyboard themselves. Styles outside 0
	// to 4 leave currentKeyboard as it was.
	public void loadKeyboardLayout() {
		if (AppSettings.layoutStyle == 0) {
			currentKeyboard = new KeyboardLayout(this, keyboardLayouts[AppSettings.languageIndex], currentLayoutIndex, 1);
		} else if (AppSettings.layoutStyle == 1) {
			currentKeyboard = new KeyboardLayout(this, keyboardLayoutsAlt[AppSettings.languageIndex], currentLayoutIndex, 1);
		} else if (AppSettings.layoutStyle == 2) {
			currentKeyboard = new KeyboardLayout(this, qwertyLayouts[AppSettings.languageIndex], currentLayoutIndex, 1);
		} else if (AppSettings.layoutStyle == 3) {
			currentKeyboard = new KeyboardLayout(this, qwertyLayoutsB[AppSettings.languageIndex], currentLayoutIndex, 1);
		} else if (AppSettings.layoutStyle == 4) {
			currentKeyboard = new KeyboardLayout(this, qwertyLayoutsC[AppSettings.languageIndex], currentLayoutIndex, 1);
		}
	}

	// Static setter so anonymous listener classes can change the private flag through the
	// enclosing instance.
	static void setAutoCapital(SimpleIME ime, boolean value) {
		ime.autoCapital = value;
	}

	static void setRecognizerStopped(SimpleIME ime, boolean value) {
		ime.recognizerStopped = value;
	}


	// Replaces whatever animatedContainer holds with a three-column grid laid over the keyboard's
	// area. The number of entries depends on the language: five for index 0, one for the listed
	// indexes, and two for all others.
	public void showNumberPopup() {
		animatedContainer.removeAllViews();
		LinearLayout layout = new LinearLayout(getApplicationContext());
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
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
		grid.setAdapter(new CustomGridAdapter(getApplicationContext(), items));
		layout.addView(grid);
		layout.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.fadein));
		// The container height is copied from keyboardView, so the keyboard must have been laid
		// out first; if it has not, getHeight() returns 0 and the popup collapses.
		animatedContainer.setLayoutParams(new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, keyboardView.getHeight()));
		animatedContainer.setBackgroundDrawable(null);
		animatedContainer.setVisibility(View.VISIBLE);
		animatedContainer.addView(layout);
	}


	// Builds the voice input panel in place of the keyboard. Each call creates a new
	// SpeechRecognizer and launch intent and rebuilds errorMessages, replacing the old references.
	public void showEmojiPanel() {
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
				// The ABC button toggles: if a panel is showing it returns to the keyboard,
				// otherwise it hides everything and reopens this panel.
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
					// Editor mode swaps in the editor layout, so the normal layout has to be
					// reloaded when leaving a panel.
					if (editorMode) {
						loadKeyboardLayout();
						keyboardView.setKeyboard(currentKeyboard);
					}
				} else {
					flagS = false;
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
					showEmojiPanel();
				}
			}
		});
		((RelativeLayout) inflateView.findViewById(R.id.btn_voicedelete)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Deletes one character before the cursor and none after it.
				getCurrentInputConnection().deleteSurroundingText(1, 0);
			}
		});
		micButton = toggleButton;
		micButton.setBackgroundResource(R.drawable.speakpressxml);
		micButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton view, boolean isChecked) {
				// micStatusText, loadingBar and speechRecognizer are assigned further down in this
				// method; that works only because the listener fires later, after the panel is
				// built.
				if (isChecked) {
					micStatusText.setText("Listening ...");
					setRecognizerStopped(SimpleIME.this, false);
					loadingBar.setVisibility(View.VISIBLE);
					loadingBar.setIndeterminate(true);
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
		micStatusText = (CustomTextView) inflateView.findViewById(R.id.speacktext);
		loadingBar = (ProgressBar) inflateView.findViewById(R.id.progressBar1);
		loadingBar.setVisibility(View.INVISIBLE);
		// Recognition results and errors come back through this service's RecognitionListener
		// methods.
		speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
		speechRecognizer.setRecognitionListener(this);
		launchIntent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
		// Recognition is requested in English with the web-search model and at most three
		// candidate results.
		launchIntent.putExtra("android.speech.extra.LANGUAGE_PREFERENCE", "en");
		launchIntent.putExtra("calling_package", getPackageName());
		launchIntent.putExtra("android.speech.extra.LANGUAGE_MODEL", "web_search");
		launchIntent.putExtra("android.speech.extra.MAX_RESULTS", 3);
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

	// Recreated on every call, so the list always holds exactly these ten messages in this order;
	// a lookup by position depends on that order.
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

	// Inflates the menu panel over the keyboard area and wires each button. flagS is set to true
	// once the panel is shown, and every button that leaves the panel clears it.
	public void showCandidatePanel() {
		View rootView = getLayoutInflater().inflate(R.layout.poup, null);
		rootView.findViewById(R.id.btnTheme).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				SimpleIME.this.flagS = false;
				Intent themeIntent = new Intent(SimpleIME.this.getApplicationContext(), ThemeStoreActivity.class);
				// 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK; starting an activity from a service
				// context needs a new task, or startActivity throws.
				themeIntent.addFlags(268435456);
				themeIntent.putExtra("flgbool", true);
				SimpleIME.this.startActivity(themeIntent);
				SimpleIME.this.animatedContainer.removeAllViews();
			}
		});
		rootView.findViewById(R.id.btnSetting).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				SimpleIME.this.flagS = false;
				active2 = true;
				Intent intent = new Intent(SimpleIME.this.getApplicationContext(), SettingActivity.class);
				// Same new-task flag as the theme button, needed because this is started from the
				// input method service rather than an activity.
				intent.addFlags(268435456);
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

		rootView.findViewById(R.id.btnLanguage).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				SimpleIME.this.flagS = false;
				closeEmojiPanel();
			}
		});
		rootView.findViewById(R.id.btnEdit).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				SimpleIME.this.flagS = false;
				// Entering editor mode restores the default panel if the add-word layout was
				// showing.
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
				// The editor layout replaces the current one; editorMode tells the panel toggles
				// to reload the normal layout on the way back.
				currentKeyboard = new KeyboardLayout(getApplicationContext(), R.xml.editor, currentLayoutIndex, 1);
				// Icons are set before setKeyboard so the first draw already shows them.
				updateKeyIcons();
				keyboardView.setKeyboard(currentKeyboard);
				editorMode = true;
			}
		});
		rootView.findViewById(R.id.btnLayout).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Same toggle pattern as the voice panel, but it opens the number popup instead.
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
					flagS = false;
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
					showEmojiPanel();
				}
			}
		});
		// The keyboard is hidden before the height is read below; getHeight() still returns the
		// last laid-out height, because hiding a view does not reset it until a new layout pass.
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
		// Any earlier popup is cleared so that only this menu is shown in the container.
		animatedContainer.removeAllViews();
		animatedContainer.setGravity(Gravity.CENTER);
		animatedContainer.setLayoutParams(new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, keyboardView.getHeight()));
		animatedContainer.setAnimation(AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.fadein));
		animatedContainer.addView(rootView);
		flagS = true;
	}

}
