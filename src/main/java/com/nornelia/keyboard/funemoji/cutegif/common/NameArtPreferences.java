/*
 * Saves and reads two strings, an art name and a menu screen value, in the private "NameArtPref"
 * preferences file. One editor is created per instance and reused by every save.
 */
package com.nornelia.keyboard.funemoji.cutegif.common;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

public class NameArtPreferences
{
    Context context;
    SharedPreferences preferences;
    private static final String PREFS_NAME = "NameArtPref";
    int mode = Context.MODE_PRIVATE;
    SharedPreferences.Editor editor;

    public static final String KEY_MENU_SCREEN = "MenuScreen";

    public static final String KEY_ART_NAME = "0";

    public NameArtPreferences(Context context)
    {
        this.context=context;
        preferences=this.context.getSharedPreferences(PREFS_NAME, mode);
        editor=preferences.edit();
        // Commits an edit with no changes, so nothing new is written here.
        editor.commit();
    }

    public void saveNames(String artName,
                          String menuScreen)
    {
        editor.putString(KEY_ART_NAME, artName);
        editor.putString(KEY_MENU_SCREEN, menuScreen);
        // commit writes synchronously, so both values are stored by the time saveNames returns.
        editor.commit();
    }

    /**
     * Both keys are always present in the map; a value is null when it was never saved.
     */
    public HashMap<String, String> loadNames()
    {
        HashMap<String, String> returnData = new HashMap<String, String>();
        returnData.put(KEY_MENU_SCREEN, preferences.getString(KEY_MENU_SCREEN, null));
        returnData.put(KEY_ART_NAME, preferences.getString(KEY_ART_NAME,null));
        return returnData;

    }


}
