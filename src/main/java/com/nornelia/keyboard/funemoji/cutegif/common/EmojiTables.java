package com.nornelia.keyboard.funemoji.cutegif.common;

import java.util.ArrayList;

/**
 * The emoji of the keyboard's tabs, one code point each, read by SimpleIME.commitEmojiGroupA..F.
 * Each set is as long as its tab's grid: people 133, flower 110, bell 120, car 70, symbol 72;
 * the sixth set holds food.
 */
public class EmojiTables {

    /**
     * Ranges are inclusive. 0x1F600..0x1F64F gives 80 emoji, 0x1F910..0x1F92F gives 32 and
     * 0x1F466..0x1F47A gives 21, so 133 in all.
     */
    public static final String[] firstSet = build(0x1F600, 0x1F64F, 0x1F910, 0x1F92F, 0x1F466, 0x1F47A);

    public static final String[] secondSet = build(0x1F330, 0x1F335, 0x1F337, 0x1F344, 0x1F400, 0x1F43E,
            0x1F300, 0x1F31A);

    public static final String[] thirdSet = build(0x1F508, 0x1F532, 0x1F4B0, 0x1F4FC);

    public static final String[] fourthSet = build(0x1F680, 0x1F6C5);

    /**
     * A pair with equal ends, such as 0x26CE, 0x26CE, adds a single code point.
     */
    public static final String[] fifthSet = build(0x1F493, 0x1F49F, 0x2648, 0x2653, 0x26CE, 0x26CE,
            0x1F191, 0x1F19A, 0x1F534, 0x1F53D, 0x1F7E0, 0x1F7EB, 0x2705, 0x2705, 0x274C, 0x274C,
            0x274E, 0x274E, 0x2753, 0x2755, 0x2757, 0x2757, 0x2795, 0x2797, 0x27B0, 0x27B0,
            0x27BF, 0x27BF, 0x2B50, 0x2B50, 0x2B55, 0x2B55);

    public static final String[] sixthSet = build(0x1F345, 0x1F37C);

    // Pairs of first and last code point; every code point of each range becomes one emoji.
    private static String[] build(int... ranges) {
        // The ranges array must have an even length, or ranges[i + 1] runs past the end.
        ArrayList<String> emojis = new ArrayList<>();
        for (int i = 0; i < ranges.length; i += 2)
            for (int c = ranges[i]; c <= ranges[i + 1]; c++)
                emojis.add(new String(Character.toChars(c)));
        return emojis.toArray(new String[0]);
    }
}
