/*
 * Process-wide static fields holding the current selection's name, URL, category, show name and
 * index, with no synchronization.
 */
package com.nornelia.keyboard.funemoji.cutegif.common;

public class GlobalState {
    public static String selectedName;
    public static String selectedUrl;
    public static String selectedCategory;
    public static String selectedShowName;
    public static int selectedIndex;
}
