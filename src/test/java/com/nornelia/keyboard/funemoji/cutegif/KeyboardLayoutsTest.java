/*
 * Robolectric tests of layout switching, driven through a KeyboardHarness and checked against
 * keyboards inflated straight from XML resources. Each keyboard is reduced to a string of labels
 * and first codes, so the shown keyboard and an expected resource can be compared with one
 * equality. One test walks every layout-loading key from the letter keyboard in each of five
 * styles. Another drives the toolbar style buttons and the theme menu's layout grid. The third
 * picks a language from the keyboard's list. AppSettings.autoCapitalize is static state that one
 * test changes, so it is restored after every test.
 */
package com.nornelia.keyboard.funemoji.cutegif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.inputmethodservice.Keyboard;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import com.nornelia.keyboard.funemoji.cutegif.common.AppSettings;
import com.nornelia.keyboard.funemoji.cutegif.keyboardview.SimpleIME;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class KeyboardLayoutsTest {
    // Every code in onKey that loads a keyboard
    static final List<Integer> LOADERS = Arrays.asList(-978901, -1762, -99255, -978902, -97890, -9789020,
            -9789001, -972550, -97255, -6002, -6003, -1763, -2830, -2831);

    /**
     * Appends each key's label, its first code and a space, so two keyboards compare equal only
     * when labels and primary codes match in the same order; a key with a null label contributes
     * the text null.
     */
    static String keys(Keyboard keyboard) {
        StringBuilder b = new StringBuilder();
        for (Keyboard.Key key : keyboard.getKeys()) b.append(key.label).append(key.codes[0]).append(' ');
        return b.toString();
    }

    static String shown() {
        // Serialises whatever keyboard is currently set on SimpleIME's static keyboard view.
        return keys(SimpleIME.keyboardView.getKeyboard());
    }

    static String xml(int id) {
        // Inflates the layout resource afresh with the application context, giving the expected
        // string for that id.
        return keys(new Keyboard(RuntimeEnvironment.getApplication(), id));
    }

    static void click(int id) {
        // Runs the main looper's pending tasks after the click, so work the click posted is
        // finished before the caller reads the keyboard.
        AppSettings.inputView.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    @After
    public void autoCapitalsBackOn() {
        // The style test switches this static flag off, and restoring it keeps later tests from
        // inheriting that setting.
        AppSettings.autoCapitalize = true;
    }

    @Test
    public void everyLayoutKeyLoadsItsKeyboardAndAbcGoesBack() {
        KeyboardHarness k = new KeyboardHarness();
        // The final check that the field reads X proves that none of the many layout keys pressed
        // afterwards inserted any text.
        k.type("x");
        Set<Integer> reached = new HashSet<>();
        for (int style = 0; style < 5; style++) {
            k.ime.switchLayoutWithFade(style);
            // Pressing -2830 first settles on this style's letter keyboard, whose string becomes
            // the reference for the walk.
            k.press(-2830);
            String letters = shown();
            ArrayDeque<Integer> todo = new ArrayDeque<>();
            Set<Integer> seen = new HashSet<>();
            todo.add(-2830);
            // Breadth-first walk: pop takes from the front while add appends at the back, and seen
            // skips codes already pressed, so the loop ends once no keyboard reached offers a new
            // loader code.
            while (!todo.isEmpty()) {
                int code = todo.pop();
                if (!seen.add(code)) continue;
                k.press(code);
                // -2830 and -2831 must bring the letter keyboard back, while any other loader must
                // show something that differs from it.
                if (code == -2830 || code == -2831) assertEquals(letters, shown());
                else assertNotEquals("code " + code, letters, shown());
                for (Keyboard.Key key : SimpleIME.keyboardView.getKeyboard().getKeys())
                    if (LOADERS.contains(key.codes[0])) todo.add(key.codes[0]);
            }
            reached.addAll(seen);
        }
        // Only LOADERS codes are ever queued, so equality here means that every one of them was
        // reachable in at least one of the five styles.
        assertEquals(new HashSet<>(LOADERS), reached);
        assertEquals("X", k.text());
    }

    @Test
    public void styleButtonsAndNumberPopupChangeTheKeys() {
        int[] numbers = {R.xml.numeric_querty, R.xml.num_querty, R.xml.layout3_numeric_querty,
                R.xml.right_numeric_querty, R.xml.left_numeric_querty};
        KeyboardHarness k = new KeyboardHarness();
        k.type("x");
        // Both toggle buttons are checked with auto capitals on and off; with it on the expected
        // names carry the caps_ prefix, for example caps_eng_default_querty0 instead of
        // eng_default_querty0.
        for (boolean autoCapitals : new boolean[]{true, false}) {
            AppSettings.autoCapitalize = autoCapitals;
            String prefix = autoCapitals ? "caps_" : "";
            click(R.id.setKeyboardLay2Btn);
            assertEquals(xml(resource(prefix + "eng_default_querty3key0")), shown());
            click(R.id.setKeyboardLay1Btn);
            assertEquals(xml(resource(prefix + "eng_default_querty0")), shown());
        }
        for (int style = 0; style < 5; style++) {
            click(R.id.btnTheme);
            ViewGroup menu = (ViewGroup) AppSettings.inputView.findViewById(R.id.customMenulay);
            menu.findViewById(R.id.btnLayout).performClick();
            GridView grid = find(menu, GridView.class);
            // The style's cell view is taken from the grid's adapter at index style and clicked,
            // which must store that index in AppSettings.selectedLayout.
            grid.getAdapter().getView(style, null, grid).performClick();
            // Style 1 opens its number keyboard with -6002 and every other style with -6003; the
            // result must equal numbers[style].
            k.press(style == 1 ? -6002 : -6003);
            assertEquals(xml(numbers[style]), shown());
            assertEquals(style, AppSettings.selectedLayout);
        }
    }

    @Test
    public void languageChosenInTheKeyboardListIsShown() {
        KeyboardHarness k = new KeyboardHarness();
        k.type("xy");
        click(R.id.btn_language);
        ListView list = (ListView) AppSettings.inputView.findViewById(R.id.keyboardlang);
        assertEquals(View.VISIBLE, ((View) list.getParent()).getVisibility());
        // Row 31 of the language list comes from its adapter and its name view is clicked; after
        // the language button is clicked again, languageIndex must be 31 and the Russian layout
        // shown.
        View row = list.getAdapter().getView(31, null, list);
        row.findViewById(R.id.tvNameForLangItem).performClick();
        click(R.id.btn_language);
        assertEquals(31, AppSettings.languageIndex);
        assertEquals(xml(R.xml.russian_default_querty5), shown());
        // Twelve keys of 8.33%p round to 27 px each, past the 320 px screen, unless the keyboard keeps them within it
        for (Keyboard.Key key : SimpleIME.keyboardView.getKeyboard().getKeys())
            assertTrue(key.x + key.width <= RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().widthPixels);
        // The Cyrillic letter must reach the field through the shown layout, appended after Xy.
        k.type("\u0444");
        assertEquals("Xy\u0444", k.text());
    }

    /**
     * Finds an XML resource id by name at run time; getIdentifier returns 0 when no resource has
     * that name.
     */
    static int resource(String name) {
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "xml",
                RuntimeEnvironment.getApplication().getPackageName());
    }

    /**
     * Depth-first search that returns the first view in child order that is an instance of type,
     * the starting view included, or null when the tree holds none.
     */
    static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        return null;
    }
}
