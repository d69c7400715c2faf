package com.nornelia.keyboard.funemoji.cutegif.common;

/**
 * Text styles for TextStyleAdapter: charMaps (mode 1) give each of a..z its styled form, and
 * templates (mode 2) wrap the text, which takes the place of every "abc". Both hold the same number
 * of styles.
 */
public class ShareUtils {

    /**
     * The index picks a style and the entry is indexed by letter - 'a'. Blocks above 0xFFFF, such
     * as 0x1D41A, give two chars per letter, so a styled word can be longer than the typed one.
     */
    public static final String[][] charMaps = {
            letters(0x24D0),   // circled
            letters(0xFF41),   // fullwidth
            letters(0x1D41A),  // bold
            letters(0x1D482),  // bold italic
            letters(0x1D5BA),  // sans-serif
            letters(0x1D5EE),  // sans-serif bold
            letters(0x1D622),  // sans-serif italic
            letters(0x1D68A),  // monospace
            letters(0x249C),   // parenthesized
            letters(0x1F150),  // negative circled
            letters(0x1F170),  // negative squared
            marked("\u0336"),  // struck through
    };

    public static final String[] templates = {
            "\u2605\u5F61 abc \u5F61\u2605",
            "\u2022\u00B4\u00AF`\u2022. abc .\u2022`\u00AF\u00B4\u2022",
            "\u2661 abc \u2661",
            "\u300E abc \u300F",
            "\u2730 abc \u2730",
            ".o0O abc O0o.",
            "-=[ abc ]=-",
            "\u2192 abc \u2190",
            "\u266B\u266A abc \u266A\u266B",
            "\u273F abc \u273F",
            "(\u3063\u25D4\u25E1\u25D4)\u3063 \u2665 abc \u2665",
            "\u00AB abc \u00BB",
    };

    // The 26 letters of a Unicode block that runs a..z from first.
    private static String[] letters(int first) {
        String[] map = new String[26];
        // Character.toChars returns a surrogate pair for code points above 0xFFFF: for bold,
        // 0x1D41A + 0 is 'a' and 0x1D41A + 25 is 'z', each two chars.
        for (int i = 0; i < 26; i++) map[i] = new String(Character.toChars(first + i));
        return map;
    }

    // Each letter followed by a combining mark.
    private static String[] marked(String mark) {
        String[] map = new String[26];
        // Because mark is a String, the char is joined to it as text rather than added as a
        // number, so each entry is one letter followed by the mark.
        for (int i = 0; i < 26; i++) map[i] = (char) ('a' + i) + mark;
        return map;
    }
}
