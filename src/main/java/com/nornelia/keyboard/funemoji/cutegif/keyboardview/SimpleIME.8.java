package com.nornelia.keyboard.funemoji.cutegif.keyboardview;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.speech.RecognitionListener;
import android.text.method.MetaKeyKeyListener;
import android.util.Log;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputConnection;
import android.view.textservice.SpellCheckerSession;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.nornelia.keyboard.funemoji.cutegif.R;
import com.nornelia.keyboard.funemoji.cutegif.activities.SearchActivity;
import com.nornelia.keyboard.funemoji.cutegif.adapter.EmojiGridAdapter;
import com.nornelia.keyboard.funemoji.cutegif.common.AppSettings;
import com.nornelia.keyboard.funemoji.cutegif.common.EmojiTables;
import com.nornelia.keyboard.funemoji.cutegif.common.ShakeDetector;
import com.nornelia.keyboard.funemoji.cutegif.common.ShakeListener;
import com.nornelia.keyboard.funemoji.cutegif.wordloader.WordFileLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;

@SuppressLint({ "NewApi", "WrongConstant" })
public class SimpleIME extends InputMethodService implements
		KeyboardView.OnKeyboardActionListener, RecognitionListener,
		SpellCheckerSession.SpellCheckerSessionListener, ShakeListener {

	public static MyKeyboardView keyboardView;

	static final boolean ENABLED = true;

	static FrameLayout candidateContainer;

	static boolean sessionFlag;

	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;

	static String composingText = "";

	public static InputMethodService inputService;

	public KeyboardLayout currentKeyboard;

	View inputView;
	public long lastKeyTime2;

	public RelativeLayout contentsLayout1, animatedContainer;
	public ProgressBar loadingBar;

	ListView candidateList3;

	RelativeLayout emojiLayout;

	public static boolean active;

	LinearLayout bottomBar, bottomLayout;

	boolean capsLocked2 = false;

	Drawable shiftIcon, doneIcon, spaceIcon, deleteIcon;

	EmojiGridAdapter emojiAdapter = null;

	ArrayList<ImageButton> keyButtons = new ArrayList<ImageButton>();

	private boolean autoCapital = false;
	boolean capitalPending = false;

	GridView emojiGrid = null;

	public ArrayList<String> errorMessages = null;

	int currentLayoutIndex = 0;

	public static boolean keyboardReady = false;

	private StringBuilder composingBuffer = new StringBuilder();
	boolean capsLocked = false;
	boolean composing = false;
	String pendingText = "";

	public boolean heightDirty = true;

	// Orders strings by length, shorter first, and breaks ties by natural String order. Two
	// strings compare equal only when they are identical. Casting a non-String argument throws
	// ClassCastException.
	public class LengthComparator implements java.util.Comparator {
		public int compare(Object a, Object b) {
			return compareByLength((String) a, (String) b);
		}

		public int compareByLength(String a, String b) {

			// b comes first
			if (a.length() > b.length()) {
				return 1;
			}

			// a comes first
			else if (a.length() < b.length()) {
				return -1;
			}

			return a.compareTo(b);
		}
	}

	// Every branch has the same body, so the layout value only decides whether anything runs. Any
	// value outside 0..8 is a no-op.
	public void highlightButton(int keyCode, int layout) {

		if (layout == 0) {
			try {
				for (ImageButton b : keyButtons) {
					// Each button's tag must be a numeric String that can be used as an index into
					// both icon arrays. A non-numeric tag stops the whole loop, and the buttons
					// after it keep their old backgrounds. A null tag is also caught here, since
					// parseInt(null) throws NumberFormatException.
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

	// If the bottom bar is hidden, this shows it and hides the keys, but only when panelMode is 0.
	// Otherwise it hides the bar and shows the keyboard again.
	public void closeEmojiPanel() {

		updateLayoutButton();
		refreshInputState(inputView);

		if (animatedContainer.getVisibility() == View.VISIBLE) {
			animatedContainer.setVisibility(View.GONE);
		}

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

		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			if (event.getRepeatCount() == 0) {

				// Only the first down event of a Back press is offered to the keyboard view.
				// Auto-repeats and unhandled presses fall through to the service.
				if (keyboardView != null && keyboardView.handleBack()) {
					return true;
				}
			}

			break;

		case KeyEvent.KEYCODE_DEL:

			// Delete goes through onKey only while there is local composing text. With an empty
			// buffer the key is left to the service, so it edits the field directly.
			if (composingBuffer.length() > 0) {
				onKey(Keyboard.KEYCODE_DELETE, null);
				return true;
			}
			break;

		case KeyEvent.KEYCODE_ENTER:

			return false;

		// This case has no break. A plain Space, or Alt+Space without an input connection, falls
		// into default and is handled as a character key.
		case KeyEvent.KEYCODE_SPACE:
			// Alt+Space types the word "ANDROID"
			if ((event.getMetaState() & KeyEvent.META_ALT_ON) != 0) {
				InputConnection ic = getCurrentInputConnection();
				if (ic != null) {
					// The Alt state is cleared before the letters are sent, so they arrive
					// unmodified.
					ic.clearMetaKeyStates(KeyEvent.META_ALT_ON);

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
			// Character handling here, and meta tracking in onKeyUp, only run while heightDirty is
			// true.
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

		// While the search activity is open, a Back release is forwarded to it. This only happens
		// when searchBackEnabled is set, and the first down event is ignored.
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

		if (ShakeDetector.isRunning()) {
			ShakeDetector.stop();
		}

		// Any key release drops pendingText, so it never outlives a single key press.
		pendingText = "";

		if (heightDirty) {
			lastKeyTime2 = MetaKeyKeyListener.handleKeyUp(lastKeyTime2,
					keyCode, event);
		}
		return super.onKeyUp(keyCode, event);
	}

	// Sends a full down/up pair so the receiving editor sees a complete key press. There is no
	// null check, so callers must first confirm a current input connection exists.
	private void sendKeyPress(int keyCode) {
		getCurrentInputConnection().sendKeyEvent(
				new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		getCurrentInputConnection().sendKeyEvent(
				new KeyEvent(KeyEvent.ACTION_UP, keyCode));
	}

	private boolean handleCharKey(int keyCode, final KeyEvent event) {

		lastKeyTime2 = MetaKeyKeyListener.handleKeyDown(lastKeyTime2, keyCode,
				event);

		int c = event.getUnicodeChar(MetaKeyKeyListener
				.getMetaState(lastKeyTime2));

		// Clears one-shot meta states after the character has been read. If this moved above
		// getUnicodeChar, a tapped shift would be gone before it could apply.
		lastKeyTime2 = MetaKeyKeyListener.adjustMetaAfterKeypress(lastKeyTime2);

		InputConnection ic = getCurrentInputConnection();

		// A code of 0 means the key has no printable character, and a null connection means no
		// editor is bound. Returning false in either case lets the platform handle the key.
		if ((c == 0) || (ic == null))
			return false;

		// A dead key comes back with the COMBINING_ACCENT flag set. Masking leaves only the bare
		// accent code point, which is what getDeadChar expects when the next key arrives.
		if ((c & KeyCharacterMap.COMBINING_ACCENT) != 0) {
			c = c & KeyCharacterMap.COMBINING_ACCENT_MASK;
		}

		// When the last buffered char and this one combine, the pair is replaced by the composed
		// char. getDeadChar returns 0 when they don't combine, and then c passes through
		// unchanged.
		if (composingBuffer.length() > 0) {
			char accent = composingBuffer.charAt(composingBuffer.length() - 1);

			int composed = KeyEvent.getDeadChar(accent, c);

			if (composed != 0) {
				c = composed;
				composingBuffer.setLength(composingBuffer.length() - 1);
			}
		}

		onKey(c, null);

		return true;
	}

	// Rebuilds the keyboard from the table picked by selectedLayout, indexed by keyboardIndex. Any
	// selectedLayout outside 0..4 leaves currentKeyboard unchanged. If currentKeyboard was never
	// set, that means the loop below dereferences null.
	public void reloadKeyboard() {

		keyboardReady = true;
		autoCapital = false;
		if (AppSettings.selectedLayout == 0) {
			currentKeyboard = new KeyboardLayout(this,
					capsonQwertyLayouts[AppSettings.keyboardIndex],
					currentLayoutIndex, 1);
			keyboardView.setKeyboard(currentKeyboard);
		} else if (AppSettings.selectedLayout == 1) {
			currentKeyboard = new KeyboardLayout(this,
					capsOnKeyboardXmls[AppSettings.keyboardIndex],
					currentLayoutIndex, 1);
			keyboardView.setKeyboard(currentKeyboard);
		} else if (AppSettings.selectedLayout == 2) {
			currentKeyboard = new KeyboardLayout(this,
					capsonLayouts[AppSettings.keyboardIndex], currentLayoutIndex, 1);
			keyboardView.setKeyboard(currentKeyboard);
		} else if (AppSettings.selectedLayout == 3) {
			currentKeyboard = new KeyboardLayout(this,
					capsonLayoutsLower[AppSettings.keyboardIndex], currentLayoutIndex,
					1);
			keyboardView.setKeyboard(currentKeyboard);
		} else if (AppSettings.selectedLayout == 4) {
			currentKeyboard = new KeyboardLayout(this,
					capsonLayoutsUpper[AppSettings.keyboardIndex], currentLayoutIndex,
					1);
			keyboardView.setKeyboard(currentKeyboard);
		}

		// Only the first code of each key is checked when swapping in themed icons. Icons are
		// replaced in place, so invalidateAllKeys at the end is needed to redraw them.
		for (Keyboard.Key key : currentKeyboard.getKeys()) {
			try {
				int keyID = Integer.parseInt((String.valueOf(key.codes[0])));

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

			} catch (java.lang.NumberFormatException e) {
				e.printStackTrace();
			}

		}

		keyboardView.invalidateAllKeys();
	}

	// Layout switches persist the choice under "layout" with commit, which is a synchronous write.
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

		// capsLocked was just set to false, so this check only depends on autoCapitalize. When it
		// is on, a synthetic shift press puts the new layout into capital state.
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

	public void switchToLayout1() {
		composing = false;
		capsLocked = false;
		// Layouts 1 to 4 send the -2830 code before the shift press, while layout 0 and the reset
		// do not. Layouts 2 to 4 also leave composing as it was.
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
		}
		Animation anim = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.fadein);
		keyboardView.setAnimation(anim);
	}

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
		}
		Animation anim = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.fadein);
		keyboardView.setAnimation(anim);
	}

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
		}
		Animation anim = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.fadein);
		keyboardView.setAnimation(anim);
	}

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
		}
		Animation anim = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.fadein);
		keyboardView.setAnimation(anim);
	}

	// Like switchToLayout0, but it also resets the view's own state first.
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

	// The index must be within the matching EmojiTables array, and an input connection must be
	// bound. Neither is checked here.
	public void commitEmojiGroupE(int index) {
		String mNewText;
		mNewText = EmojiTables.fifthSet[index];
		getCurrentInputConnection().commitText(mNewText, 1);
	}

	public void commitEmojiGroupD(int index) {
		String mNewText;
		mNewText = EmojiTables.fourthSet[index];
		getCurrentInputConnection().commitText(mNewText, 1);
	}

	public void commitEmojiGroupB(int index) {
		String mNewText;
		mNewText = EmojiTables.secondSet[index];
		getCurrentInputConnection().commitText(mNewText, 1);
	}

	public void commitEmojiGroupA(int index) {
		String mNewText;
		mNewText = EmojiTables.firstSet[index];
		getCurrentInputConnection().commitText(mNewText, 1);
	}

	public void commitEmojiGroupC(int index) {
		String mNewText;
		mNewText = EmojiTables.thirdSet[index];
		getCurrentInputConnection().commitText(mNewText, 1);
	}

	public void commitEmojiGroupF(int index) {
		String mNewText;
		mNewText = EmojiTables.sixthSet[index];
		getCurrentInputConnection().commitText(mNewText, 1);
	}

	// Maps category numbers to entries in errorMessages in a fixed, non-sequential order. Any
	// unknown category falls back to entry 9, so the list needs at least 10 entries.
	public String getCategoryLabel(int category) {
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
		return errorMessages.get(9);
	}

	// The fade-out is attached before the switch and the container is emptied afterwards. Indexes
	// outside 0..4 do nothing.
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
		// The bar switches to a determinate range of 0..10 once speech begins.
		loadingBar.setIndeterminate(false);
		loadingBar.setMax(10);

	}

	// Drops any text from the first "(" onward. If there is no "(", it drops the text from the
	// first "." onward instead. For example, "en(US)" and "en.dic" both become "en", which loads
	// basePath/dictionaries/en.txt.
	private void loadDictionary() {

		try {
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

			// A missing file is not an error; no loader is started. Any exception while building
			// the path, such as a null dictionaryName, is only printed.
			if (file.exists()) {
				File[] files = { file };
				new WordFileLoader(getApplicationContext()).execute(files);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
