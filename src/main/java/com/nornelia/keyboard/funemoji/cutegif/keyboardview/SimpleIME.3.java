package com.nornelia.keyboard.funemoji.cutegif.keyboardview;

import android.annotation.SuppressLint;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.KeyboardView;
import android.speech.RecognitionListener;
import android.view.textservice.SpellCheckerSession;
import com.nornelia.keyboard.funemoji.cutegif.R;
import com.nornelia.keyboard.funemoji.cutegif.common.ShakeListener;
import java.util.Comparator;

@SuppressLint({"NewApi", "WrongConstant"})
public class SimpleIME extends InputMethodService implements KeyboardView.OnKeyboardActionListener, RecognitionListener, SpellCheckerSession.SpellCheckerSessionListener, ShakeListener {

    // Each entry is an R.xml layout resource ID, listed in the same 46-slot order as the capson
    // arrays below. Any entry added, removed or moved here must be matched at the same position in
    // those arrays, or the arrays no longer line up slot by slot.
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

    // Same order as capsLayouts, but holding the capson variant of each layout. The same slot in
    // every array names the same layout, for example slot 3 is the arabic entry in all four.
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

    // Holds exactly the same IDs in the same order as capsonLayoutsLower, so for now it makes no
    // difference which of the two is read at a given slot.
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
    // Starts false for every new service instance, so any setup it guards runs again after the
    // system recreates the service.
    boolean initialized = false;

    // A third copy of the capson IDs in the shared order. Keep its length at 46 along with the
    // other arrays so the same slot is valid in all of them.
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

    // Starts false, so a new instance begins with no capital pending.
    boolean capitalPending = false;

    // Orders strings by length first, then lexicographically.
    public class LengthComparator implements Comparator {


        /**
         * A raw Comparator, so the compiler does not check element types. Sorting a collection
         * that holds anything other than String fails here with a ClassCastException rather than
         * at compile time.
         */
        @Override
        public int compare(Object o1, Object o2) {
            // A null element is allowed through the cast, but compareByLength then throws a
            // NullPointerException when it calls length() on it.
            String o_1 = (String) o1;
            String o_2 = (String) o2;
            return compareByLength(o_1, o_2);
        }

        /**
         * Shorter strings sort first, and lexicographic order only decides between strings of
         * equal length. For example, "zz" comes before "abc" because 2 < 3, and "abc" comes before
         * "abd" because they tie on length 3 and then compareTo decides.
         */
        public int compareByLength(String o1, String o2) {
            // The length test must come before compareTo. Reversing the order would sort "abc"
            // before "zz", because compareTo alone compares characters first.
            if (o1.length() > o2.length()) {
                return 1;
            } else if (o1.length() < o2.length()) {
                return -1;
            }
            // Returns 0 only when the two strings are equal, so the ordering stays consistent with
            // String.equals. A sorted set using this comparator therefore still drops only true
            // duplicates, not different words that happen to share a length.
            return o1.compareTo(o2);
        }
    }

}
